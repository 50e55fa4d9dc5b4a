/*
 * Makes a tappable link that reacts to a tap in one of three ways, chosen by mask. When the
 * message setting for context clicks is off, a phone link gets a list dialog of actions: call,
 * SMS, and either view the matching contact or create a new one. A web link opens a web intent,
 * and a mail link opens an email intent. ItemActionFactory keeps each action's label and closure
 * in the order they were added, so the row index the dialog reports picks the closure at that same
 * position.
 */
package com.evlevio.pim.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.ArrayUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class MyURLSpan extends URLSpan {

    private int mask;

    private String address;

    private Context context;

    private ItemActionFactory itemActionFactory;

    private AddressBookManager addressBookManager;

    private PreferenceKeyManager preferenceKeyManager;

    private Activity activity;

    public MyURLSpan(Context context, Activity activity, String url, int mask) {
        super(url);
        // Both managers are looked up once, when the span is built, and then reused on every tap.
        addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        this.mask = mask;
        this.context = context;
        this.address = url;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {

        // When the context-click setting is on, the tap is ignored entirely and none of the
        // branches below run.
        Boolean isOpenContextClick = preferenceKeyManager.getMessageSettings().contextClick().get();
        if(!isOpenContextClick){
            String url = getURL();
            Log.v("@@MyURLSpan@@", "" + url);
            itemActionFactory = new ItemActionFactory();

            // Removes the scheme so that the lookup, call and SMS actions all use the bare number.
            // For example, "tel:5551234" becomes "5551234".
            final String urlAdd = address.replace("tel:", "");
            // A null or non-positive id counts as no match, and it decides whether the third
            // action is view contact or create contact.
            final Long contactId = addressBookManager.getContactIdByPhone(urlAdd);
            itemActionFactory.addItemAction("拨号", new Closure<Void>() {

                @Override
                public boolean execute(Void parameter) {
                    IntentFactory.createCallIntent(activity, urlAdd);
                    return true;
                }
            }).addItemAction("发短信", new Closure<Void>() {

                @Override
                public boolean execute(Void parameter) {
                    activity.startActivity(IntentFactory.createSendSMSIntent(
                            urlAdd, ""));
                    return true;
                }
            });

            // Call and SMS are always rows 0 and 1, so this entry is always row 2. The dialog's
            // index depends on that order.
            if(contactId != null && contactId > 0){
                itemActionFactory.addItemAction("查看联系人", new Closure<Void>() {

                    @Override
                    public boolean execute(Void parameter) {
                        // The raw contact id is looked up only when this row is tapped, because
                        // the detail screen is opened with a raw id rather than the contact id.
                        long RAWcontactId = getRawContactIdOrThrow(contactId);
                        Intent i = new Intent();
                        i.setAction("android.intent.action.ContactDetail");
                        i.putExtra("FROM", 7);
                        i.putExtra("extra_rawcontactid", RAWcontactId);
                        activity.startActivity(i);
                        return true;
                    }
                });
            } else {
                itemActionFactory.addItemAction("新建联系人", new Closure<Void>() {

                    @Override
                    public boolean execute(Void parameter) {
                        Contact contact = new Contact();
                        // Prefills the new contact with the tapped number as a mobile phone entry
                        // that has an empty label.
                        contact.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), ""), urlAdd));

                        Intent i = new Intent();
                        i.setAction("android.intent.action.ContactEdit");
                        i.putExtra("CONTACT", contact);
                        i.putExtra("FLAG", 2);
                        activity.startActivity(i);
                        return true;
                    }
                });
            }

            // mask: 4 电话, 1 网址, 2 邮件
            if (mask == 4) {
                DialogInterface.OnClickListener canceListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                DialogInterface.OnClickListener sureListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, and it lines up with the closures only because
                        // getItems lists the labels in insertion order.
                        itemActionFactory.onClick(which);
                        dialog.dismiss();
                    }
                };
                String number = url;
                number = number.replace("tel:", "");
                // The dialog title is the bare number, and its rows are the action labels in the
                // order they were added.
                DialogFactory.createListDialog(activity, 0, number, "", "取消", itemActionFactory.getItems(), null, canceListener, sureListener).show();

            } else if (mask == 1) {
                activity.startActivity(IntentFactory.createWeb(url));
            } else if (mask == 2) {
                String address = url;
                // Only the scheme is removed, and the remaining address becomes the single
                // recipient.
                address = address.replace("mailto:", "");
                activity.startActivity(IntentFactory.createSendEmailIntent(new String[] { address }, "", ""));
            }
        }
    }

    /**
     * 根据contactId返回long型的rawContactId
     * 
     * @param contactId 联系人ID
     * @return rawContactId
     */
    private long getRawContactIdOrThrow(long contactId) {
        return addressBookManager.findRawContactId(String.valueOf(contactId));
    }

    /**
     * Holds an ordered list of label and closure pairs. addItemAction returns the factory itself,
     * so calls can be chained.
     */
    public class ItemActionFactory {

        List<ItemAction> itemActions = new ArrayList<ItemAction>();

        public ItemActionFactory addItemAction(String item, Closure<Void> closure) {
            ItemAction action = new ItemAction(item, closure);
            itemActions.add(action);
            return this;
        }

        public String[] getItems() {
            List<String> items = new ArrayList<String>();
            for (ItemAction action : itemActions) {
                items.add(action.item);
            }

            // Builds a fresh array on each call, with labels in the same order as itemActions.
            return ArrayUtils.toArray(items, String.class);

        }

        public void onClick(int index) {
            // The index must lie within the list, or List.get throws. The closure always receives
            // null, because its parameter type is Void.
            itemActions.get(index).closure.execute(null);
        }

        class ItemAction {

            public String item;

            public Closure<Void> closure;

            private ItemAction(String item, Closure<Void> closure) {
                this.item = item;
                this.closure = closure;
            }
        }
    }
}
