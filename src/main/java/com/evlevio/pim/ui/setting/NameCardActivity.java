/*
 * Shows the user's own name card by reusing the ContactInfoActivity screen, overriding its hooks
 * for the contact source, the layout, the photo and the action bar. The contact comes from the
 * name card that mediaFileManager finds, or is null if none exists. The header's right button
 * opens the editor and its left button closes the screen, while a single action button sends the
 * card.
 */
package com.evlevio.pim.ui.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.contact.ContactInfoActivity;
import com.evlevio.pim.ui.contact.NameCardEditActivity;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.TextButton;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.NameCard;

public class NameCardActivity extends ContactInfoActivity {

    private NameCard nameCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Contact setupContact() {
        // Kept in a field so loadPhoto can tell whether a card exists.
        nameCard = mediaFileManager.findNameCard();
        return nameCard == null ? null : nameCard.getContact();
    }

    @Override
    protected void setupChildView() {
        // Hides the contact's other section and the favourite control, since this is the user's
        // own card.
        View layoutOther = findViewById(R.id.layout_contact_other);
        layoutOther.setVisibility(View.GONE);
        favoriteView.setVisibility(View.GONE);
        HeaderView headerView = (HeaderView) findViewById(R.id.header_view);
        headerView.setMiddleView("我的名片");
        headerView.getRightView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NameCardActivity.this, NameCardEditActivity.class));
            }
        });
        headerView.getLeftView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean showNameCard() {
        return true;
    }

    @Override
    protected void loadPhoto() {
        Bitmap photo = mediaFileManager.getMycardPhoto();
        // With no card, the avatar is left as it is; with a card but no photo, the default avatar
        // is shown.
        if (nameCard != null) {
            if (photo != null) {
                avatar.getAvatar().setImageBitmap(photo);
            } else {
                avatar.getAvatar().setImageResource(R.drawable.default_avatar2);
            }
        }
    }

    @Override
    protected void setupAction() {
        TextButton textButton = new TextButton(this, getString(R.string.send_vcard), new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The card is looked up again on each click, so edits made after this screen
                // opened are the ones sent.
                userManager.sendNameCard(NameCardActivity.this, mediaFileManager.findNameCard());
            }
        });
        // Full width with weight 1, so the single button fills the action bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textButton.setLayoutParams(params);
        actionView.appendChild(textButton);
    }
}
