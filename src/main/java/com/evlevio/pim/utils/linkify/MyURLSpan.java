/*
 * A clickable link span that, when the contextClick message setting is off, acts on a tap
 * according to mask. On every such tap it builds an ordered list of labelled actions for the
 * number: dial, send an SMS, and either view or create a contact, depending on whether the number
 * matches a stored contact. Only a mask of 4 shows that list in a choose dialog, and the chosen
 * index runs the matching action. Masks 1 and 2 open a web page or an e-mail draft instead.
 */
package com.evlevio.pim.utils.linkify;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.contact.ContactEditActivity;
import com.evlevio.pim.ui.contact.ContactInfoActivity;
import com.evlevio.pim.utils.IntentFactory;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * If mask equals 1, open the web page; if mask equals 2, write an e-mail;
 * if mask equals 4, show a choice of actions for the phone number.
 */
public class MyURLSpan extends URLSpan {
    private int                    mask;
    private Context                context;
    private ItemActionFactory      itemActionFactory;
    private AddressBookManager     addressBookManager  = ManagerFactory.getInstance().getAddressBookManager();
    private PreferenceKeyManager   preferenceKeyManager= ManagerFactory.getInstance().getPreferenceKeyManager();
    
    private String address;

    /**
     * The url goes both to URLSpan, where getURL reads it back, and to address, from which the
     * phone number is taken.
     */
    public MyURLSpan(Context context, String url, int mask) {
        super(url);
        this.mask = mask;
        this.context = context;
        this.address = url;
    }

    @Override
    public void onClick(View widget) {
		// With the setting on, the tap does nothing here.
		if (!preferenceKeyManager.getMessageSettings().contextClick().get()) {
			final String url = getURL();
			Log.v("@@MyURLSpan@@", url + "");

			itemActionFactory = new ItemActionFactory();
			final String urlAdd = address.replace("tel:", "");
			// A null or non-positive id means no match, which selects the create-contact action
			// below.
			final Long contactId = addressBookManager.findContactIdByPhone(urlAdd);
			itemActionFactory.addItemAction("拨号", new Closure<Void>() {
				@Override
				public void execute(Void obj) {
					context.startActivity(IntentFactory.createCallIntent(urlAdd));
				}
			}).addItemAction("发短信", new Closure<Void>() {
				@Override
				public void execute(Void obj) {
					context.startActivity(IntentFactory.createSendSMSIntent(urlAdd, ""));
				}
			});

			if (contactId != null && contactId > 0) {
				itemActionFactory.addItemAction("查看联系人", new Closure<Void>() {
					@Override
					public void execute(Void obj) {
						// The contact id is resolved to a raw contact id only when the action
						// runs, and is passed to the info screen as an extra.
						long rawContactId = getRawContactIdOrThrow(contactId);
						Intent intent = new Intent(context, ContactInfoActivity.class);
						intent.putExtra("extra_rawcontactid", rawContactId);
						context.startActivity(intent);
					}

				});
			} else {
				itemActionFactory.addItemAction("新建联系人", new Closure<Void>() {
					@Override
					public void execute(Void obj) {
						Intent intent = new Intent(context, ContactEditActivity.class);
						intent.putExtra("extra_contactphone_number", urlAdd);
						context.startActivity(intent);
					}

				});
			}

			if (mask == 4) {
				DialogFactory.createChooseDialog(context, url.replace("tel:", ""),
						itemActionFactory.getItems(), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// which is a position in getItems, which keeps insertion order: 0
								// dials, 1 sends an SMS, and 2 views or creates the contact.
								itemActionFactory.onClick(which);
								try {
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).show();

			} else if (mask == 1) {
				context.startActivity(IntentFactory.createWeb(url));
			} else if (mask == 2) { 
				// mailto:webmaster@example.com
				String address = url.replace("mailto:", "");
				// The local address shadows the field; only the mailto prefix is removed, and the
				// rest becomes the sole recipient.
				context.startActivity(IntentFactory.createSendEmailIntent(new String[] { address }, "", ""));
			}
		}
    }

    private long getRawContactIdOrThrow(long contactId) {
        return addressBookManager.findRawContactId(String.valueOf(contactId));
    }

    /**
     * Keeps labels and closures as pairs in one list, so getItems and onClick share the same index
     * order.
     */
    public class ItemActionFactory {
        List<ItemAction> itemActions = new ArrayList<ItemAction>();

        public ItemActionFactory addItemAction(String item, Closure<Void> closure) {
            itemActions.add(new ItemAction(item, closure));
            return this;
        }

        public String[] getItems() {
            List<String> items = new ArrayList<String>();
            for (ItemAction itemAction : itemActions) {
                items.add(itemAction.item);
            }
            return ArrayUtils.toArray(items, String.class);
        }

        public void onClick(int index) {
            // The closures take Void, so null is passed; an index outside the list makes List.get
            // throw.
            itemActions.get(index).closure.execute(null);
        }

        class ItemAction {
            public String     item;
            public Closure<Void> closure;

            private ItemAction(String item, Closure<Void> closure) {
                this.item = item;
                this.closure = closure;
            }
        }

    }

}
