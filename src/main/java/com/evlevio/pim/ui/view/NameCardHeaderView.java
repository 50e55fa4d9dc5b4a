/*
 * Shows a header that switches between a logged-out panel with login and register views and a
 * logged-in panel with name, number, VIP badge and right-side buttons. Callers choose the panel
 * with setIsLogin and fill the avatar, name and number through setters that skip empty input.
 * Getters expose some child views directly. Only the constructor that takes attributes inflates
 * the layout and looks up the child views that the setters and getters use.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.bitmapUtils.CircleImageView;

public class NameCardHeaderView extends RelativeLayout {

	private Context context;

	private CircleImageView avatarImage;
	private LinearLayout unLoginLayout;
	private TextView login;
	private TextView register;

	private LinearLayout namecardDetailLaout;
	private TextView namecardName;
	private TextView namecardNumber;
	private LinearLayout namecardRightButtonLayout;
	private ImageView namecardQrcode;
	private ImageView namecardRightArrow;
	private ImageView isVIP;

	public NameCardHeaderView(Context context) {
		super(context);
	}

	public NameCardHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupView(context, attrs);
	}

	private void setupView(Context context, AttributeSet attrs) {

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with no root, so the FILL_PARENT width and WRAP_CONTENT height passed to
		// addView below decide its size.
		View parent = inflater.inflate(R.layout.namecard_header_view,
				null, false);

		avatarImage = (CircleImageView) parent.findViewById(R.id.namecard_header_avatar_image);
		
		unLoginLayout = (LinearLayout) parent.findViewById(R.id.layout_namecard_header_unlogin);
		login = (TextView) parent.findViewById(R.id.namecard_header_login);
		register = (TextView) parent.findViewById(R.id.namecard_header_register);

		namecardDetailLaout = (LinearLayout) parent.findViewById(R.id.layout_namecard_header_namecard_detail);
		namecardName = (TextView) parent.findViewById(R.id.namecard_header_namecard_detail_name);
		namecardNumber = (TextView) parent.findViewById(R.id.namecard_header_namecard_detail_number);

		namecardRightButtonLayout = (LinearLayout) parent.findViewById(R.id.namecard_header_right_button_layout);
		namecardQrcode = (ImageView) parent.findViewById(R.id.namecard_header_qrcode);
		namecardRightArrow = (ImageView) parent.findViewById(R.id.namecard_header_right_arrow);
		isVIP = (ImageView) parent.findViewById(R.id.setting_home_mycard_isvip);
		addView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * The flag chooses between the two VIP badge images.
	 */
	public void setIsVIP(boolean vip){
		if(vip){
			isVIP.setImageResource(R.drawable.vip_user);
		}else{
			isVIP.setImageResource(R.drawable.no_vip_user);
		}
	}
	
	/**
	 * Logging out also resets the avatar to the default image; logging in only swaps the panels
	 * and leaves name, number and avatar as they were.
	 */
	public void setIsLogin(boolean isLogin){
		if(isLogin){
			unLoginLayout.setVisibility(View.GONE);
			namecardDetailLaout.setVisibility(View.VISIBLE);
		}else{
			unLoginLayout.setVisibility(View.VISIBLE);
			avatarImage.setImageResource(R.drawable.icon_default_namecard_avartar);
			namecardDetailLaout.setVisibility(View.GONE);
		}
	}

	public LinearLayout getNamecardRightButtonLayout() {
		return namecardRightButtonLayout;
	}
	public ImageView getNamecardQrcode() {
		return namecardQrcode;
	}
	public ImageView getRightArrow() {
		return namecardRightArrow;
	}
	
	/**
	 * A null bitmap is ignored and keeps the current image; a non-null one also makes the avatar
	 * visible.
	 */
	public void setAvatarImage(Bitmap countryFlagImage){
		if (countryFlagImage != null) {
			avatarImage.setVisibility(View.VISIBLE);
			avatarImage.setImageBitmap(countryFlagImage);
		}
	}
	
	/**
	 * Only positive resource ids are applied; zero or negative ids leave the avatar unchanged.
	 */
	public void setAvatarImage(int countryFlagResId){
		if (countryFlagResId > 0) {
			avatarImage.setVisibility(View.VISIBLE);
			avatarImage.setImageResource(countryFlagResId);
		}
	} 
	
	/**
	 * Null or empty data keeps the current image; unlike the other overloads, this one does not
	 * change the avatar's visibility.
	 */
	public void setAvatarImage(byte[] avatar){
		if (avatar == null || avatar.length == 0) {
			return ;
		}
		Bitmap photo = BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
		avatarImage.setImageBitmap(photo);
		return ;
	}
	
	/**
	 * Empty names are ignored, so the previous text stays instead of being cleared.
	 */
	public void setName(String name){
		if (TextUtils.isEmpty(name)) {
			return;
		}
		namecardName.setText(name);
	}
	
	public void setNumber(String number){
		// Same rule as setName: an empty number keeps the current text.
		if (TextUtils.isEmpty(number)) {
			return;
		}
		namecardNumber.setText(number);
	}
	
	public TextView getLogin() {
		return login;
	}
	
	public TextView getRegister() {
		return register;
	}
	
}
