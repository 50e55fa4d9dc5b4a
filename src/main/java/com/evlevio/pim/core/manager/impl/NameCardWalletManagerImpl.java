/*
 * Keeps a list of NameCard objects as one serialized ArrayList in an app-private file named by
 * MY_NAMECARD_WALLET. Every change reads the whole list with findAllNameCard, edits it in memory
 * and writes it all back with saveNameCardFile. Cards are addressed either by list position or by
 * the contact's name-card id. Reading also refreshes phone and email labels from their category
 * types, and any read failure, such as a missing file, gives an empty list.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;

import com.evlevio.pim.core.manager.NameCardWalletManager;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.foundation.lang.utils.SerializationUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 名片夹管理类
 *
 */
public class NameCardWalletManagerImpl extends BaseManager implements NameCardWalletManager {

    /**
     * File name shared by openFileOutput, openFileInput and deleteFile; all three must use the
     * same name.
     */
    public static final String MY_NAMECARD_WALLET = "namecard_wallet";

    @Override
    public void saveNameCardByIndex(int index, NameCard nameCard) {
        ArrayList<NameCard> nameCardList = findAllNameCard();
        if (nameCardList == null) {
            nameCardList = new ArrayList<NameCard>();
        }
        // An index inside the list replaces that card; an index equal to the size appends, and any
        // other index makes ArrayList.add throw IndexOutOfBoundsException.
        if (index >= 0 && index <= nameCardList.size() - 1) {
            nameCardList.set(index, nameCard);
        } else {
            nameCardList.add(index, nameCard);
        }
        saveNameCardFile(nameCardList);
    }

    @Override
    public void saveNameCardBySid(int sid, NameCard nameCard) {
        ArrayList<NameCard> nameCardList = findAllNameCard();
        int foundIndex = -1; // 记录被找到的位置
        // The loop does not stop at a match, so if several cards share the id, the last one is
        // replaced.
        for (int i = 0; i < nameCardList.size(); i++) {
            if (nameCardList.get(i).getContact().getNameCardId() == sid) {
                foundIndex = i;
            }
        }
        if (foundIndex != -1) { // 是更新操作
            nameCardList.set(foundIndex, nameCard);
        } else { // 是插入操作
            nameCardList.add(nameCard);
        }
        saveNameCardFile(nameCardList);
    }

    @Override
    public void saveNameCardFile(ArrayList<NameCard> nameCardList) {
        InputStream input;
        try {
            // MODE_PRIVATE overwrites the file, so the serialized list replaces everything stored
            // before.
            FileOutputStream fos = context.openFileOutput(MY_NAMECARD_WALLET, Context.MODE_PRIVATE);
            input = new ByteArrayInputStream(SerializationUtils.serialize(nameCardList));
            IOUtils.copy(input, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteNameCardBySid(int sid) {
        ArrayList<NameCard> nameCardList = findAllNameCard();
        NameCard foundNameCard = null; // 记录被找到的名片
        for (NameCard nc : nameCardList) {
            if (nc.getContact().getNameCardId() == sid) {
                foundNameCard = nc;
            }
        }
        // When no card matches, remove(null) drops nothing unless the list holds a null entry;
        // with several matches, only the last one found is removed.
        nameCardList.remove(foundNameCard);
        saveNameCardFile(nameCardList);
    }

    @Override
    public void deleteNameCardByIndex(int index) {
        ArrayList<NameCard> nameCardList = findAllNameCard();
        // An out-of-range index removes nothing, yet the list is still written back.
        if (nameCardList.size() > index && index >= 0) {
            nameCardList.remove(index);
        }
        saveNameCardFile(nameCardList);
    }

    @Override
    public void deleteAllNameCardFile() {
        // Removes the whole file; the next findAllNameCard then cannot open it and returns an
        // empty list.
        context.deleteFile(MY_NAMECARD_WALLET);
    }

    @Override
    public ArrayList<NameCard> findAllNameCard() {
        try {
            // The cast expects the file to hold the ArrayList written by saveNameCardFile.
            ArrayList<NameCard> nameCardList = (ArrayList<NameCard>) SerializationUtils
                    .deserialize(context.openFileInput(MY_NAMECARD_WALLET));

            for (int i = 0; i < nameCardList.size(); i++) {
                NameCard nameCard = nameCardList.get(i);
                if(nameCard.getContact() != null) {
                    List<Phone> phones = nameCard.getContact().getPhones();
                    for (int j = 0; j < phones.size(); j++) {
                        Phone phone = nameCard.getContact().getPhones().get(j);
                        if (phone.getCategory() == null) {
                            continue;
                        }
                        // Labels are recomputed from the stored category type rather than kept
                        // from the file; phones without a category keep whatever they had.
                        String label = Phone.Type.valueofSort(phone.getCategory().getType());
                        phone.getCategory().setLabel(label);
                    }
                    // Emails are rebuilt into a new list: ones without a category are kept
                    // unchanged, the rest are replaced through buildEmail.
                    List<Email> emails = new ArrayList<Email>();
                    for (Email email : nameCard.getContact().getEmails()) {
                        if (email.getCategory() == null) {
                            emails.add(email);
                            continue;
                        }
                        emails.add(this.buildEmail(email.getCategory().getType(), email.getCategory().getLabel(),
                                email.getAddress()));
                    }
                    nameCard.getContact().setEmails(emails);
                }
            }
            return nameCardList;
        } catch (Exception e) {
            return new ArrayList<NameCard>();
        }
    }

    @Override
    public NameCard findNameCardByIndex(int index) {
        ArrayList<NameCard> nameCardList = this.findAllNameCard();
        if (nameCardList != null && nameCardList.size() > 0) {
            // Because findAllNameCard never returns null, only the empty check matters; get still
            // throws for an index outside a non-empty list.
            return nameCardList.get(index);
        } else {
            return null;
        }
    }

    @Override
    public NameCard findNameCardBySid(int sid) {
        ArrayList<NameCard> nameCardList = this.findAllNameCard();
        if (nameCardList != null && nameCardList.size() > 0) {
            for (NameCard nc : nameCardList) {
                // Returns the first card with the id, while the save and delete methods act on the
                // last one.
                if (nc.getContact().getNameCardId() == sid) {
                    return nc;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    private Email buildEmail(int type, String label, String address) {
        // A known Email.Type value takes its description as the label; otherwise the stored label
        // is kept, or a fixed default label when it is blank.
        Email.Type[] types = Email.Type.values();
        for (Email.Type outerType : types) {
            if (outerType.getValue() == type) {
                return new Email(new Category(type, outerType.getDesc()), address);
            }
        }

        String typeName = StringUtils.isBlank(label) ? "其他邮箱" : label;
        return new Email(new Category(type, typeName), address);
    }
}
