package com.evlevio.pim.manager.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.UserManager;
import com.evlevio.pim.utils.IntentFactory;
import com.britero.foundation.share.contact.model.Category;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.utils.ContactUtils;
import com.britero.foundation.utils.DefinitionUtils;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.ByteArrayOutputStream;

/**
 * Builds a plain-text contact card and sends it by SMS, and checks for a saved name card file.
 * createContactVcard writes a name line, then one "label:value" line per non-blank phone and
 * email, taking labels from DefinitionUtils categories.
 */
public class UserManagerImpl extends BaseManager implements UserManager {

	/**
	 * File name under the app's private files directory.
	 */
	private static final String MY_NAMECARD_FILE = "mynamecard";

	@Override
	public String createContactVcard(Contact contact) {
		DefinitionUtils du = new DefinitionUtils();

		StringBuilder buffer = new StringBuilder();

		buffer.append("姓名:").append(contact.getDisplayName()).append("\n");

		for (Phone phone : contact.getPhones()) {
			if (StringUtils.isNotBlank(phone.getNumber())) {
				// phones without a category default to type 2
				Category category = DefinitionUtils.getCategory(DefinitionUtils.Type.PHONE,
						phone.getCategory() == null ? 2 : phone.getCategory().getType());
				Category phoneCategory;
				// VPN numbers take the VPN category; others take the category findNextCategory
				// returns for the phone type.
				if (ContactUtils.isVPNPhone(phone)) {
					phoneCategory = du.findVPNCategory();
				} else {
					phoneCategory = du.findNextCategory(DefinitionUtils.Type.PHONE, category);
				}
				// A blank category label falls back to the default phone label, so a number 555
				// gives a line such as "label:555".
				buffer.append(StringUtils.isNotBlank(phoneCategory.getLabel()) ? phoneCategory.getLabel() : "电话").append(":")
						.append(phone.getNumber()).append("\n");
			}
		}

		for (Email email : contact.getEmails()) {
			if (StringUtils.isNotBlank(email.getAddress())) {
				// Email category type 0 maps to 1; this assumes each email has a non-null
				// category.
				Category category = DefinitionUtils.getCategory(DefinitionUtils.Type.EMAIL,
						email.getCategory().getType() == 0 ? 1 : email.getCategory().getType());
				Category emailCategory = du.findNextCategory(DefinitionUtils.Type.EMAIL, category);
				buffer.append(StringUtils.isNotBlank(emailCategory.getLabel()) ? emailCategory.getLabel() : "邮箱").append(":")
						.append(email.getAddress()).append("\n");
			}
		}
		return buffer.toString();
	}

	@Override
	public boolean isNameCardExist() {
		// getFileStreamPath resolves the name inside the app's files directory without creating
		// the file.
		return context.getFileStreamPath(MY_NAMECARD_FILE).exists();
	}

	@Override
	public void sendNameCard(Activity activity, NameCard nameCard) {
		if (nameCard != null) {
			// The empty first argument leaves the recipient open; the card text becomes the
			// message body.
			Intent shareIntent = IntentFactory.createSendSMSIntent("", createContactVcard(nameCard.getContact()));
			activity.startActivity(shareIntent);
		} else {
			// A null card shows a toast instead of starting an activity.
			Toast.makeText(activity, R.string.message_vcard_none_empty, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns null for a null bitmap; otherwise PNG-encodes it, for which the quality value 100
	 * has no effect.
	 */
	private byte[] Bitmap2Bytes(Bitmap bm) {
		if (bm == null)
			return null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

}
