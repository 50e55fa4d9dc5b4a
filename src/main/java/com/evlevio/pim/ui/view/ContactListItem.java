/*
 * Contact list row with an optional selection marker, an avatar, a display name and a phone
 * number. setupChildView caches the child views that every setter relies on, and the avatar is the
 * inner ImageView of an Avatar child. The name and number setters can colour matched search text
 * with special_blue. Every display-name setter then applies a text size chosen from the contact
 * font-size preference, which is read through the PreferenceKeyManager fetched when the row is
 * constructed.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.ListItem;
import com.galdador.foundation.utils.BitmapUtils;

public class ContactListItem extends LinearLayout implements ListItem {

    protected ImageView leftCheckBoxView;
    protected ImageView leftImageView;
    protected TextView displayNameView;
    protected ImageView rightImageView;
    protected TextView phoneNumberView;

    /**
     * Both fields are resolved from ManagerFactory during field initialisation. setFontSize calls
     * get() on the setting each time rather than caching the value.
     */
    private PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
    private PreferenceKeyManager.ContactSettings contactSettings = preferenceKeyManager.getContactSettings();

    public ContactListItem(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setupChildView() {
        Avatar avatar = (Avatar) findViewById(R.id.avatar);
        leftImageView = avatar.getAvatar();
        displayNameView = (TextView) findViewById(R.id.display_name);
        phoneNumberView = (TextView) findViewById(R.id.description);
        leftCheckBoxView = (ImageView) findViewById(R.id.check_contacts);
    }

    public View getView() {
        return this;
    }

    /**
     * 设置默认大头像
     * 
     * @param bitmap
     *            大头像
     */
    public void setPhoto(Bitmap bitmap) {
        if (bitmap != null) {
            // 设置大头像
            getLeftImageView().setImageBitmap(bitmap);
        } else {
            // 设置默认大头像
            getLeftImageView().setImageResource(R.drawable.default_avatar2);
        }
    }

    /**
     * 设置大头像(带认证标识)
     * 
     * @param id
     *            认证Id
     * @param bitmap
     *            大头像
     */
    public void setPhoto(Integer id, Bitmap bitmap) {
        // Unlike setPhoto(Bitmap), this decodes the default into a Bitmap so the mark can be drawn
        // on it. A null id skips the mark.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.default_avatar2);
        }
        if (id == null) {
            // 设置头像
            getLeftImageView().setImageBitmap(bitmap);
        } else {
            // 设置认证标识
            Bitmap markBitmap = BitmapFactory.decodeResource(getResources(),id);
            Bitmap resultBitmap = BitmapUtils.addMarkImage(bitmap, markBitmap, BitmapUtils.DrawPosition.RIGHTBOTTOM);
            getLeftImageView().setImageBitmap(resultBitmap);
        }
    }

    public ImageView getLeftCheckBox() {
        return leftCheckBoxView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getDisplayNameView() {
        return displayNameView;
    }

    public void setDisplayNameView(TextView displayNameView) {
        this.displayNameView = displayNameView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    /**
     * setupChildView does not look up rightImageView; it gets a value only through this setter.
     */
    public void setRightImageView(ImageView rightImageView) {
        this.rightImageView = rightImageView;
    }

    public TextView getPhoneNumberView() {
        return phoneNumberView;
    }

    public void setPhoneNumberView(TextView phoneNumberView) {
        this.phoneNumberView = phoneNumberView;
    }

    public void setDisplayName(SpannableStringBuilder builder) {
        displayNameView.setText(builder);
        setFontSize();
    }

    public void setDisplayName(String displayName) {
        displayNameView.setText(displayName);
        setFontSize();
    }

    /**
     * A null names array shows the name plain. Otherwise each term is matched case-insensitively,
     * searching from the end of the previous match, so terms are highlighted left to right. A term
     * that is not found is skipped and does not move startIndex. Example: the name Ann Lee with
     * terms an and le finds AN at 0, giving span 0 to 2 and a next search from 2, then finds LE at
     * 4, giving span 4 to 6.
     */
    public void setDisplayName(String name, String[] names) {
        if (names == null) {
            setDisplayName(name);
        } else {
            int startIndex = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            
            for (int i = 0; i < names.length; i++) {
                int index = StringUtils.indexOf(name.toUpperCase(), names[i].toUpperCase(), startIndex);
                if (index > -1) {
                    startIndex = index + names[i].length();
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.special_blue));
                    builder.setSpan(span, index, index + names[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            
            setDisplayName(builder);
        }
    }

    public void setPhoneNumber(String preferPhoneNumber) {
        phoneNumberView.setText(preferPhoneNumber);
    }

    /**
     * An empty phone clears the view, and a blank keyword shows the phone plain. The match is
     * case-sensitive and only the first occurrence is coloured. For 13800138000 and keyword 800,
     * start is 2 and end is 5.
     */
    public void setPhoneNumber(String phone, String keyword) {
        if (StringUtils.isEmpty(phone)) {
            phoneNumberView.setText("");
        } else {
            if (StringUtils.isBlank(keyword)) {
                phoneNumberView.setText(phone);
            } else {
                int start = phone.indexOf(keyword);
                if (start == -1) {
                    phoneNumberView.setText(phone);
                } else {
                    int end = phone.indexOf(keyword) + keyword.length();
                    phoneNumberView.setText(highlight(phone, start, end));
                }
            }
        }
    }

    /**
     * start and end must lie within search. The span excludes end, and SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps the span from growing when text is inserted at either edge.
     */
    private SpannableStringBuilder highlight(String search, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(search);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.special_blue));
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * 设置联系人列表字体
     */
    private void setFontSize() {
        // The preference stores a string resource id that serves as a size key. Large gives name
        // and number 20 and 16 dp, small gives 16 and 12, and any other value gives 18 and 14. A
        // null value leaves the current sizes as they are. phoneNumberView is resized too, so
        // setupChildView must have run.
        Integer contactFontSize = contactSettings.contactFontSize().get();
        if (contactFontSize != null) {
            switch (contactFontSize) {
                case R.string.contact_large_size:
                    displayNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    phoneNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    break;
                case R.string.contact_small_size:
                    displayNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    phoneNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    break;
                default:
                    displayNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    phoneNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    break;
            }
        }
    }

    /**
     * Needs setupChildView first, because every cached view is dereferenced here before the row
     * itself is hidden.
     */
    public void hideView() {
        leftCheckBoxView.setVisibility(View.GONE);
        leftImageView.setVisibility(View.GONE);
        displayNameView.setVisibility(View.GONE);
        phoneNumberView.setVisibility(View.GONE);
        this.setVisibility(View.GONE);
    }

}
