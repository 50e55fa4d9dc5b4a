/*
 * Shows the outcome of sharing contacts. It reads two lists of share results from the launching
 * intent, looks up each raw id in the cache manager, copies the send flag and message onto the
 * cached Contact, and hands the combined list to the view adapter. The lookup runs in a Runner
 * background job behind a loading dialog. prepare hides the "look all" view, and onComplete,
 * posted back to the UI thread, dismisses the dialog, shows that view again and fills the adapter.
 * contact_date is the state shared by the job, the completion callback and the "look all" click
 * handler.
 */
package com.evlevio.pim.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.ShareActivityManager;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.ContactShareUserResult;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.ContactSharedSendViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;

public class ContactSharedSendActivity extends ActivityView<ContactSharedSendViewAdapter> {

    /**
     * Created in initializeAdapter and returned to the base class, which then passes the same
     * instance into doCreate.
     */
    private ContactSharedSendViewAdapter adapter;
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    /**
     * Built on the background thread in run(), with failed results first and successful ones
     * after; the completion callback and the "look all" click both read this same list.
     */
    private ArrayList<Contact> contact_date;
    private ToastTool toastTool;
    private ShareActivityManager shareActivityManager = ShareActivityManager.getPimActivitysManagerInstance();

    @Override
    protected ContactSharedSendViewAdapter initializeAdapter() {
        this.adapter = new ContactSharedSendViewAdapter(this, null);
        this.toastTool = ToastTool.getToast(this);
        return adapter;
    }

    @Override
    protected void doCreate(final Bundle savedInstanceState, final ContactSharedSendViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());

        this.setupHeaderView(adapter);
        // The dialog stays on screen until onComplete dismisses it, so it covers the whole cache
        // lookup.
        final Dialog dialog = DialogFactory.createLoadingDialog(this);
        dialog.show();

        new Runner<Object>(new BackgroundJob<Object>() {

            @Override
            public void prepare(Runner.Info information) {
                // The view change is posted with runOnUiThread so it happens on the main thread,
                // whichever thread the Runner calls prepare on.
                ContactSharedSendActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Keeps the "look all" view hidden while contact_date is still being
                        // filled, so its click cannot hand a partly built list to the list
                        // adapter.
                        adapter.getModel().getLookAllContact().setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public Object run(Runner.Info information) {
                // A fresh list is made on each run; adding failures before successes decides the
                // order rows appear in.
                contact_date = new ArrayList<Contact>();
                // Both extras must be present, because iterating a null list in the loops below
                // throws NullPointerException.
                ArrayList<ContactShareUserResult> successResults = (ArrayList<ContactShareUserResult>) getIntent().getSerializableExtra("contact_date");
                ArrayList<ContactShareUserResult> failResults = (ArrayList<ContactShareUserResult>) getIntent().getSerializableExtra("fail_date");
                for (ContactShareUserResult contactShareUserResult : failResults) {
                    // The send flag and message are written onto whatever Contact object the cache
                    // returns for this raw id.
                    Contact contact = cacheManager.getContactByRawId(contactShareUserResult.getRawid());
                    contact.setSendShareSuccese(contactShareUserResult.isSendSucces());
                    contact.setSendPimUserFailedMsg(contactShareUserResult.getMsg());
                    contact_date.add(contact);
                }
                for (ContactShareUserResult contactShareUserResult : successResults) {
                    Contact contact = cacheManager.getContactByRawId(contactShareUserResult.getRawid());
                    contact.setSendShareSuccese(contactShareUserResult.isSendSucces());
                    contact.setSendPimUserFailedMsg(contactShareUserResult.getMsg());
                    contact_date.add(contact);
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info information, Object result) {
                ContactSharedSendActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Dismissing first and then filling the adapter means the list only
                        // appears once all results are merged.
                        dialog.dismiss();
                        adapter.getModel().getLookAllContact().setVisibility(View.VISIBLE);
                        adapter.initDate(contact_date);
                    }
                });
            }
        }).execute();
        // The listener is registered right away while the job may still be running; the view it
        // sits on is hidden in prepare until onComplete shows it.
        this.initListener(adapter);
    }

    private void initListener(final ContactSharedSendViewAdapter adapter) {
        adapter.getModel().getLookAllContact().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pushes the full merged list into the inner list adapter, then uses GONE so the
                // view also stops taking layout space.
                adapter.adapter.setData(contact_date);
                adapter.adapter.notifyDataSetChanged();
                adapter.getModel().getLookAllContact().setVisibility(View.GONE);

            }
        });
    }

    private void setupHeaderView(ContactSharedSendViewAdapter adapter) {
        adapter.getModel().getHeaderView().setMiddleView("分享成功");
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing goes through the share activity manager first, then finishes this
                // screen.
                shareActivityManager.exitTwoAllActivity();
                finish();
            }
        });
    }
}
