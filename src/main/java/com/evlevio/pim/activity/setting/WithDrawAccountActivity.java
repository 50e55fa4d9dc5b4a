/*
 * Confirms closing an account. The number arrives as the WITHDRAW_ACCOUNT_NUMBER extra and is
 * shown masked. On commit it is forwarded under the same key to WithDrawAccountVerifyActivity. The
 * cancel and back buttons just finish, and committing without a number shows a toast instead of
 * navigating.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.WithDrawAccountAdapter;

public class WithDrawAccountActivity extends ActivityView<WithDrawAccountAdapter> {

    /**
     * Replaced by the intent extra in initWithDrawNumber, and stays empty only when there is no
     * intent.
     */
    private String withdrawNumber = "";

    @Override
    protected WithDrawAccountAdapter initializeAdapter() {
        return new WithDrawAccountAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, WithDrawAccountAdapter adapter) {
        adapter.setup();
        adapter.getTheme();

        initListener();

        initWithDrawNumber();
    }

    private void initListener() {
        getAdapter().getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getAdapter().getModel().getBtnCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getAdapter().getModel().getBtnCommit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit does not finish this activity, so leaving the verification screen returns
                // here.
                if (StringUtils.isNoneBlank(withdrawNumber)) {
                    Intent intent = new Intent(WithDrawAccountActivity.this, WithDrawAccountVerifyActivity.class);
                    intent.putExtra("WITHDRAW_ACCOUNT_NUMBER", withdrawNumber);
                    startActivity(intent);
                } else {
                    ToastTool.getToast(WithDrawAccountActivity.this).showMessage("帐号类型为空，无法注销！！！");
                }
            }
        });
    }

    private void initWithDrawNumber() {
        Intent intent = getIntent();
        if (intent != null) {
            withdrawNumber = intent.getStringExtra("WITHDRAW_ACCOUNT_NUMBER");
        }
        if (StringUtils.isNoneBlank(withdrawNumber)) {
            getAdapter().getModel().getTvWithDrawNumber().setText("注销当前帐号:" + addSecret(withdrawNumber));
        }
    }

    /**
     * Masks the fourth to seventh characters of a number with at least 11 characters, so
     * 13812345678 becomes 138****5678; a 12-character number keeps its last five. Shorter or blank
     * input comes back unchanged.
     */
    public String addSecret(String number) {
        if (StringUtils.isNotBlank(number) && number.length() >= 11) {
            return number.substring(0, 3) + "****" + number.substring(7);
        }
        return number;
    }
}
