/*
 * Builds a plain-text name card from a Contact and hands it to an SMS intent. The text has a name
 * line, then a "label:value" line for each non-blank phone number and email address. Each label
 * comes from the Type enum entry whose value matches the entry's category type, or from a fallback
 * word when no label results. isNameCardExist reports whether the app-private name card file is
 * present.
 */
package com.evlevio.pim.core.manager.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.ByteArrayOutputStream;

/**
 * UserManagerImpl 默认实现类
 */
public class UserManagerImpl extends BaseManager implements UserManager {
    private static final String MY_NAMECARD_FILE = "mynamecard";

    @Override
    public String createContactVcard(Contact contact) {
        // 采用设定格式，不含头像
        new DefinitionUtils();
        // 初始化名片VCARD信息
        StringBuilder nameCardVCard = new StringBuilder();

        // 获取编辑名片的姓名，追加至名片信息中
        nameCardVCard.append("姓名:").append(contact.getDisplayName()).append("\n");

        // 获取编辑名片的电话，追加至名片信息中
        for (Phone phone : contact.getPhones()) {
            if (StringUtils.isNotBlank(phone.getNumber())) {
                // Every Type value is checked. A match replaces the label with that type's
                // description, and no match keeps whatever label the category already had.
                for (Phone.Type type : Phone.Type.values()) {
                    if (type.getValue() == phone.getCategory().getType()) {
                        phone.getCategory().setLabel(type.getDesc());
                    }
                }
                // The fallback "电话" applies only when the label is still blank after the matching
                // step.
                String phoneTip = StringUtils.isNotBlank(phone.getCategory().getLabel()) ? phone.getCategory()
                        .getLabel()
                        : "电话";
                nameCardVCard.append(phoneTip).append(":").append(phone.getNumber()).append("\n");
            }
        }

        // 获取编辑名片的邮箱，追加至名片信息中
        for (Email email : contact.getEmails()) {
            if (StringUtils.isNotBlank(email.getAddress())) {
                // Same matching as for phones; the fallback label here is "邮箱".
                for (Email.Type type : Email.Type.values()) {
                    if (type.getValue() == email.getCategory().getType()) {
                        email.getCategory().setLabel(type.getDesc());
                    }
                }
                String emailTip = StringUtils.isNotBlank(email.getCategory().getLabel()) ? email.getCategory()
                        .getLabel()
                        : "邮箱";
                nameCardVCard.append(emailTip).append(":").append(email.getAddress()).append("\n");
            }
        }
        return nameCardVCard.toString();
    }

    @Override
    public boolean isNameCardExist() {
        // getFileStreamPath resolves the name inside the app's private files directory, so this
        // checks only for a file called "mynamecard" there.
        return context.getFileStreamPath(MY_NAMECARD_FILE).exists();
    }

    @Override
    public void sendNameCard(Activity activity, NameCard card) {
        // The SMS intent gets an empty recipient. A null card shows a short toast instead and
        // starts nothing.
        if (card != null) {
            activity.startActivity(IntentFactory.createSendSMSIntent("",
                    createContactVcard(card.getContact())));
        } else {
            Toast.makeText(activity, "名片内容不能为空！", Toast.LENGTH_SHORT).show();
        }

    }

    private byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
