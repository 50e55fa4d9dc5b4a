/*
 * Backs a ViewPager of name cards with two display modes chosen by isState. In card mode each page
 * shows a QR code built from the contact plus a logo bitmap, the display name and the first phone
 * number. In share mode each page shows a QR code of that card's entry in the parallel shareURLs
 * list; if the entry is empty, a button instead uploads the card in a background job and, on
 * success, fills that page in place and stores the returned URL. setDate supplies the cards, mode
 * and URLs together, and getItemPosition makes notifyDataSetChanged rebuild every page from them.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.MyCardSharedActivty;
import com.evlevio.pim.activity.setting.MyQRCodeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.google.zxing.WriterException;

import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.ArrayList;

public class QRCodePagerAdapter extends PagerAdapter {

	/**
	 * Cards shown as pages; index i here pairs with index i of shareURLs.
	 */
	private ArrayList<NameCard> list;
	/**
	 * Share URL per card, matched by position; an empty entry means the card has no share link
	 * yet, and createShared overwrites entries in place.
	 */
	private ArrayList<String> shareURLs;
	private LayoutInflater inflater;
	private MyQRCodeActivity context;
	/**
	 * True selects card mode (contact QR codes), false selects share mode (URL QR codes).
	 */
	private boolean isState;
	/**
	 * Passed to every QR generator call, so a new color reaches only pages instantiated
	 * afterwards.
	 */
	private int color;
	private QrcodeManager qrcodeManager = CoreManagerFactory.getInstance()
			.getQrcodeManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory
			.getInstance().getSyncAndroidDeviceManager();

	public static PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();

	public QRCodePagerAdapter(ArrayList<NameCard> list,
			LayoutInflater inflater, MyQRCodeActivity context) {
		this.list = list;
		this.inflater = inflater;
		this.context = context;
		// Kept as a field because the background failure path in createShared shows its message
		// through it.
		toastTool = ToastTool.getToast(context);
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * Pages change only after the caller runs notifyDataSetChanged. With state false, shareURLs
	 * needs at least getCount() entries, since instantiateItem reads it by position.
	 */
	public void setDate(ArrayList<NameCard> list, boolean state,ArrayList<String> shareURLs) {
		this.list = list;
		this.isState = state;
		this.shareURLs= shareURLs;
	}

	/**
	 * Changes only the mode; list and shareURLs are left as they were.
	 */
	public void setState(boolean state) {
		isState = state;
	}
	public boolean getState() {
		return isState;
	}
	public ArrayList<NameCard> getDate() {
		return this.list;
	}
	ToastTool toastTool;

	@Override
	public int getCount() {
		// A null list yields zero pages instead of throwing.
		return list == null ? 0 : list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity comparison is
		// enough.
		return view == object;
	}



	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Inflated without a parent and attached by hand at the end of this method; destroyItem
		// removes the same view.
		View view = inflater.inflate(R.layout.qrcode_viewpager_item, null);
		final ImageView qrcode_image = (ImageView) view
				.findViewById(R.id.img_qrcode_name_card);
		final TextView name_qrcode = (TextView) view
				.findViewById(R.id.name_qrcode);
		final TextView number_qrcode = (TextView) view
				.findViewById(R.id.number_qrcode);
		final TextView about_text = (TextView) view.findViewById(R.id.about_text);
		final Button create_live = (Button) view.findViewById(R.id.create_live);

		// Only the first phone number is shown; a null or empty array shows the placeholder text.
		if (isState) {
			number_qrcode.setText(list.get(position).getContact()
					.getPhoneNumbers() == null || list.get(position).getContact()
					.getPhoneNumbers().length == 0 ? "未设置电话号码" : list.get(position).getContact()
					.getPhoneNumbers()[0]);
			create_live.setVisibility(View.GONE);
			// The logo is decoded again for every page and passed with the contact and color to
			// build the QR image.
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.pim_logo);
			try {
				Bitmap currentBitmap = qrcodeManager.cretaeBitmap(list.get(position)
						.getContact(), bitmap, color);
				qrcode_image.setImageBitmap(currentBitmap);
			} catch (WriterException e) {
				e.printStackTrace();
			}
			name_qrcode.setText(list.get(position).getContact().getDisplayName());
		} else {
			// Empty or null URL: hide the text views and show the create button instead of a QR
			// code.
			if(TextUtils.isEmpty(shareURLs.get(position))){
				number_qrcode.setVisibility(View.GONE);
				name_qrcode.setVisibility(View.GONE);
				about_text.setVisibility(View.GONE);
				initNoCreateShared(qrcode_image, number_qrcode, create_live,position,about_text,name_qrcode);
			}else{
				number_qrcode.setVisibility(View.VISIBLE);
				name_qrcode.setVisibility(View.VISIBLE);
				about_text.setVisibility(View.VISIBLE);
				final String url =  shareURLs.get(position);
				// The URL is styled as a blue underlined link; tapping it opens
				// MyCardSharedActivty with the URL, the contact and this position as "index".
				number_qrcode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				number_qrcode.getPaint().setAntiAlias(true);
				number_qrcode.setTextColor(Color.BLUE);
				number_qrcode.setText(url);
				number_qrcode.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						context.setIsNotify(true);
						Intent intent = new Intent(context, MyCardSharedActivty.class);
						intent.putExtra("FROM",14);
						intent.putExtra("ismycard",true);
						intent.putExtra("url",url);
						intent.putExtra("mycard",list.get(position).getContact());
						intent.putExtra("index",position);
						context.startActivity(intent);
					}
				});
				create_live.setVisibility(View.GONE);



				// In share mode the QR code encodes the URL, not the contact.
				Bitmap currentBitmap = qrcodeManager.createQrcodeImage(
						url, color);
				qrcode_image.setImageBitmap(currentBitmap);
				// The name field shows the card type in this mode, not the display name.
				name_qrcode.setText(list.get(position).getContact().getNameCardType());
			}

		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Detaches the view that instantiateItem added; the adapter keeps no page cache.
		container.removeView((View) object);
	}

	/**
	 * Passes this page's views along so createShared can update the page directly once the upload
	 * finishes.
	 */
	public void initNoCreateShared(final ImageView qrcode_image, final TextView number_qrcode,
								   final Button create_live, final int position, final TextView about_text,
								   final TextView name_qrcode){
		create_live.setVisibility(View.VISIBLE);
		qrcode_image.setImageDrawable(context.getResources().getDrawable(R.drawable.no_create_mycard_shared));
		create_live.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				createShared(position,qrcode_image,number_qrcode,about_text,name_qrcode,create_live);
			}
		});
	}

	/**
	 * 创建共享链接
	 * @param position 位置
	 */
	private void createShared(final int position, final ImageView qrcode_image,
							  final TextView number_qrcode, final TextView about_text,
							  final TextView name_qrcode, final Button create_live){
		// The dialog is shown before the job starts and dismissed first thing in onComplete.
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(context);
		loadingDialog.show();
		new Runner<Object>(new BackgroundJob(){
			// Fields on the job object carry results from run to onComplete.
			public SyncResponse<CuMycardShareProto.CuMycardShareResponse> cuMycardShareResponse;
			public SyncResponse<UploadPortraitProto.UploadPortraitResponse> myCardUploadBehaviorResponse;
			@Override
			public void prepare(Runner.Info info) {

			}

			@Override
			public Object run(Runner.Info info) {
				try {
					// Uploads the card with "0" and the current time; the portrait goes up in a
					// second call only when the card has one.
					cuMycardShareResponse = syncAndroidDeviceManager.uploadNameCardBySid(list.get(position).getContact(), "0", System.currentTimeMillis());
					if (list.get(position).getPortrait() != null) {
						byte[] portrait = list.get(position).getPortrait();
						if (portrait != null) {
							myCardUploadBehaviorResponse = syncAndroidDeviceManager.uploadNameCardBehaviorByIdResponse(portrait, list.get(position).getContact().getNameCardId(), System.currentTimeMillis());
						}
					}
				} catch (final Exception e) {
					e.printStackTrace();
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							toastTool.showMessage("创建二维码失败，请稍后重试！");

						}
					});
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object o) {

				loadingDialog.dismiss();
					// Every level is null-checked; a missing body or URL only dismisses the
					// dialog.
					if(cuMycardShareResponse!=null&&cuMycardShareResponse.getBody()!=null&&cuMycardShareResponse.getBody().getShareUrl()!=null){
					final String url = cuMycardShareResponse.getBody()
							.getShareUrl();
					// The URL is stored before result is checked, so a page rebuilt later takes
					// the share branch of instantiateItem whenever a URL came back.
					shareURLs.set(position, url);
					// Result 1 repeats the share-mode setup of instantiateItem on this page's
					// existing views, so there is no need to rebuild pages.
					if (cuMycardShareResponse.getBody()
							.getResult() == 1) {
						// 显示二维码
						number_qrcode.setVisibility(View.VISIBLE);
						name_qrcode.setVisibility(View.VISIBLE);
						about_text.setVisibility(View.VISIBLE);
						name_qrcode.setText(list.get(position).getContact().getNameCardType());
						number_qrcode.setText(url);
						create_live.setVisibility(View.GONE);
						Bitmap bitmap = qrcodeManager.createQrcodeImage(url,
								color);
						qrcode_image.setImageBitmap(bitmap);
						number_qrcode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
						number_qrcode.getPaint().setAntiAlias(true);
						number_qrcode.setTextColor(Color.BLUE);
						number_qrcode.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								context.setIsNotify(true);
								Intent intent = new Intent(context, MyCardSharedActivty.class);
								intent.putExtra("FROM",14);
								intent.putExtra("ismycard",true);
								intent.putExtra("url",url);
								intent.putExtra("mycard",list.get(position).getContact());
								intent.putExtra("index",position);
								context.startActivity(intent);
							}
						});

					} else {
						// Any other result leaves the create button visible so the user can try
						// again.
						Toast.makeText(context, "创建失败,请重试", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}).execute();
	}

	@Override
	public int getItemPosition(Object object) {
		// 返回POSITION_NONE，使notifyDataSetChanged时重新创建页面
		return PagerAdapter.POSITION_NONE;
	}
}
