/*
 * A LinearLayout that inflates a confirm layout into itself and hands out its avatar, name text,
 * phone text and checkbox so a caller can fill them and read the checkbox. Both constructors run
 * setupView, so the getters return the inflated views once construction ends, as long as the
 * layout has those ids.
 */
package com.evlevio.pim.ui.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.AvatarView;

public class CustomDialConfirmView extends LinearLayout {
  
  private AvatarView detailAvatar;
  private TextView contactName;
  private TextView phoneNumber;
  private CheckBox checkBoxConfirm;
  
  /**
   * The inflated layout, added as this view's only child.
   */
  private View rootView;
  
  public CustomDialConfirmView(Context context) {
    super(context);
    setupView(context);
  }
  
  public CustomDialConfirmView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView(context);
  }
  
  private void setupView(Context context) {
    // A null parent with attachToRoot false returns the layout unattached, so it is added below
    // with explicit params.
    rootView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_dial_confirm_layout, null, false);
    detailAvatar = (AvatarView) rootView.findViewById(R.id.dialog_contact_photo);
    contactName = (TextView) rootView.findViewById(R.id.dialog_contact_name);
    phoneNumber = (TextView) rootView.findViewById(R.id.dialog_contact_phone);
    checkBoxConfirm = (CheckBox) rootView.findViewById(R.id.dialog_cb_dial_confirm);
    // Fills the width and wraps the height to the content.
    addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public AvatarView getDetailAvatar() {
    return detailAvatar;
  }

  /**
   * Only replaces the stored reference; the inflated view stays on screen, so later getter calls
   * return the passed view instead of the one shown.
   */
  public void setDetailAvatar(AvatarView detailAvatar) {
    this.detailAvatar = detailAvatar;
  }

  public TextView getContactName() {
    return contactName;
  }

  public void setContactName(TextView contactName) {
    this.contactName = contactName;
  }

  public TextView getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(TextView phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public CheckBox getCheckBoxConfirm() {
    return checkBoxConfirm;
  }

  public void setCheckBoxConfirm(CheckBox checkBoxConfirm) {
    this.checkBoxConfirm = checkBoxConfirm;
  }

}
