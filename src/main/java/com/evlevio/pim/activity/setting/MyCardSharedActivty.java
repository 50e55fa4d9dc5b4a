package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.MyCardSharedViewAdapter;

/**
 * 名片/联系人云分享结果：显示名片、分享链接的二维码，可转发链接或存入通讯录
 */
public class MyCardSharedActivty extends ActivityView<MyCardSharedViewAdapter> {

	private QrcodeManager qrcodeManager = CoreManagerFactory.getInstance().getQrcodeManager();

	@Override
	protected MyCardSharedViewAdapter initializeAdapter() {
		return new MyCardSharedViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, final MyCardSharedViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.initAllView();
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter.getModel().getContactShared().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, adapter.getContact().getDisplayName() + "的名片：" + adapter.getUrl());
				startActivity(Intent.createChooser(share, "分享名片"));
			}
		});
		// The own card is already on this phone; a shared contact can be saved to the address book.
		adapter.getModel().getInsertAddressBook().setVisibility(
				getIntent().getBooleanExtra("ismycard", false) ? View.GONE : View.VISIBLE);
		adapter.getModel().getInsertAddressBook().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyCardSharedActivty.this, ContactEditActivity.class);
				intent.putExtra("CONTACT", adapter.getContact());
				startActivity(intent);
			}
		});
		showQrcode(adapter);
	}

	private void showQrcode(final MyCardSharedViewAdapter adapter) {
		if (adapter.getUrl() == null) {
			adapter.getModel().getTwoDimensionLayout().setVisibility(View.GONE);
			return;
		}
		new Runner<Bitmap>(new BackgroundJob<Bitmap>() {
			@Override
			public void prepare(Runner.Info info) {
			}

			@Override
			public Bitmap run(Runner.Info info) {
				return qrcodeManager.createQrcodeImage(adapter.getUrl(), Color.BLACK);
			}

			@Override
			public void onComplete(Runner.Info info, Bitmap bitmap) {
				if (bitmap != null) {
					adapter.getModel().getTwoDimensionImageview().setImageBitmap(bitmap);
				}
			}
		}).execute();
	}
}
