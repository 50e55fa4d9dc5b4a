/*
 * Shows a QR code made from a contact. doSetup loads the layout and gathers the header, image and
 * two text views. initQrCodeImage asks QrcodeManager to render the contact and puts the bitmap in
 * the image view. When the starting intent's FROM extra equals 10, the header title becomes a
 * shortened display name or first phone number with a fixed suffix. The bitmap, contact and
 * shortened title are kept in fields for the getters.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.HeaderView;

public class QrcodeNameCardAdapter extends ViewAdapter<QrcodeNameCardAdapter.QrcodeNameCardModel> {

	private QrcodeManager qrcodeManager = CoreManagerFactory.getInstance().getQrcodeManager();
	
	/**
	 * Width budget for the header title: a Chinese character counts 2 and any other character
	 * counts 1.
	 */
	private final static int MIDDLE_LENGTH=8; 
	
	public QrcodeNameCardAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	private Bitmap bitmap = null;

	private Contact contact = null;
	
	private String titleValue = "";
	

	@Override
	protected QrcodeNameCardModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.qrcode_name_card);
		QrcodeNameCardModel model = new QrcodeNameCardModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setImgHqCodeNameCard((ImageView) activity.findViewById(R.id.img_qrcode_name_card));
		model.setDisplayName((TextView) activity.findViewById(R.id.txt_name));
		model.setNumber((TextView) activity.findViewById(R.id.txt_number));
		// Alpha 255 makes the header background fully opaque.
		model.getHeaderView().getLayout().getBackground().setAlpha(255);
		return model;
	}



	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public Contact getContact() {
		return contact;
	}

	public String getTitleValue() {
		return titleValue;
	}
	
	/**
	 * Must run after doSetup, because it writes into the model's image view. The bitmap is created
	 * and shown before any null check, and the contact check below affects only the header title.
	 */
	public void initQrCodeImage(Contact contact) {
		bitmap = this.qrcodeManager.createQrcodeImage(contact);
		this.contact = contact;
		getModel().getImgHqCodeNameCard().setImageBitmap(bitmap);
		Intent i = getActivity().getIntent();
		
		// getIntExtra returns -1 when FROM is absent, so in that case the header title is left as
		// it is.
		if (i.getIntExtra("FROM", -1) == 10 && this.contact != null) {
			String value = this.getMiddleValue();
			if (StringUtils.isNotBlank(value)) {
				getModel().getHeaderView().setMiddleView(value+"的名片");
			}
		} 
	}



	/**
     * 截取标题显示内容：汉字计2个宽度，其他字符计1个，最多8个宽度
     */
	private String getMiddleValue() {
		// Picks the display name, otherwise the first phone number, otherwise an empty string. For
		// example, "abcdefghij" adds 1 per character and stops once the width reaches 8, giving
		// "abcdefgh". Three Chinese characters followed by "ab" reach 2, 4, 6, 7, 8 and keep all
		// five characters.
		String value = "";
		if (StringUtils.isNotBlank(this.contact.getDisplayName())) {
			value = this.contact.getDisplayName();
		} else if (this.contact.getPhones() != null && this.contact.getPhones().size() > 0) {
			value = this.contact.getPhones().get(0).getNumber();
		}
		int length = 0;
		int number = 0;
		if (StringUtils.isNotBlank(value)) {
			char[] chars = value.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				length = length + 1;
				if (CharsUtils.isChinese(chars[i])) {
					number = number + 2;
				} else {
					number = number + 1;
				}
				if (number >= (MIDDLE_LENGTH)) {
					break;
				}
			}
			// length counts the characters taken, including the one that brought the width up to
			// the budget.
			value = String.valueOf(chars,0,length);
		}
		// Stored so that getTitleValue returns the last computed title, which is empty until this
		// method has run.
		titleValue = value;
		return value;
	}

	public static class QrcodeNameCardModel extends ViewModel {
	
		private HeaderView headerView;
		private ImageView imgHqCodeNameCard;
		private TextView displayName;
		private TextView number;
		
		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public ImageView getImgHqCodeNameCard() {
			return imgHqCodeNameCard;
		}

		public void setImgHqCodeNameCard(ImageView imgHqCodeNameCard) {
			this.imgHqCodeNameCard = imgHqCodeNameCard;
		}
		public TextView getNumber() {
			return number;
		}

		public void setNumber(TextView number) {
			this.number = number;
		}
		public TextView getDisplayName() {
			return displayName;
		}

		public void setDisplayName(TextView displayName) {
			this.displayName = displayName;
		}	
	}
}
