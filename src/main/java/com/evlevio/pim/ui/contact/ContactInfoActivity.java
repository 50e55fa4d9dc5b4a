/*
 * Shows one address-book contact's details and offers actions on it. Every onResume reloads the
 * contact from the raw-contact id in the intent, checks the cache to decide whether it belongs to
 * a local account, and rebuilds the whole screen. ContactInfoContainer binds the header views and
 * appends one ContactItem row per phone, email, IM, address and other field into a single
 * HighlightItem. setupAction adds delete, send-card and IP-dial buttons and wires the header. The
 * container's haveSeparator flag is threaded from one SeparatorTemplate to the next, and
 * subclasses can change behaviour through setupContact, setupChildView, showNameCard and
 * loadPhoto.
 */
package com.evlevio.pim.ui.contact;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.BasePimActivity;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.Avatar;
import com.evlevio.pim.ui.view.ContactItem;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ImageButton;
import com.evlevio.pim.utils.IntentFactory;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Category;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Ring;
import com.britero.foundation.share.contact.model.Website;
import com.britero.foundation.utils.ContactUtils;
import com.britero.foundation.utils.DefinitionUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.utils.BitmapUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ContactInfoActivity extends BasePimActivity {

    /**
     * avatar and favoriteView are assigned by ContactInfoContainer's constructor, so they stay
     * null until setupView has run on the current resume.
     */
    protected Avatar avatar;
    protected ActionView actionView;
    protected ImageView favoriteView;
    private TextView ringView;
    private Contact contact;
    private LinearLayout layout_phone_list;

    /**
     * Used both to parse and to re-format the stored birthday, so a value such as "1990-05-03"
     * comes back unchanged. SimpleDateFormat is lenient by default, so "1990-13-01" parses and is
     * shown as "1991-01-01".
     */
    public static final SimpleDateFormat BIRTHDAY_FMT = new SimpleDateFormat("yyyy-MM-dd");

    private HeaderView headerView;
    /**
     * Starts true and is only overwritten when a cache entry exists, so a contact without a raw id
     * or cache entry keeps the value from the previous resume.
     */
    private boolean isLocalAccount = true;//通讯录是否是本地

    /**
     * Left empty because all setup happens in onResume, which runs again after returning from the
     * edit screen, so the details shown reflect any edits.
     */
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        //ignore
    }

    @Override
    protected void onResume() {
        // The contact is re-read on every resume rather than kept from a previous one.
        super.onResume();
        contact = setupContact();
        // No contact for the given id means there is nothing to show, so the screen closes before
        // any view is touched.
        if (contact == null) {
            finish();
            return;
        }

        // The account origin comes from the local cache keyed by raw id; a missing entry leaves
        // isLocalAccount as it was.
        if (contact.getRawContactId() != null) {
            ContactCacheItem cacheItem = localCacheManager.getContactCacheItem(contact.getRawContactId());
            if (cacheItem != null) {
                isLocalAccount = cacheItem.isLocalAccount();
            }
        }
        // Order matters: setupView calls setContentView and assigns avatar and favoriteView,
        // setupAction fills actionView and assigns headerView, and setupAccountView then hides
        // parts of both. Running setupAccountView earlier would dereference views that are not yet
        // bound.
        setupView();
        setupChildView();
        setupAction();
        setupAccountView();
        // Moves focus to the back button so the screen does not open with focus on a row.
        if (headerView != null && headerView.getLeftView() != null) {
            headerView.getLeftView().requestFocus();
        }
    }

    /**
     * For contacts that are not in a local account, hides the first child of the action bar, the
     * header's right view (which opens ContactEditActivity) and the favorite toggle.
     */
    private void setupAccountView() {
        if (!isLocalAccount) {
            actionView.getChildAt(0).setVisibility(View.GONE);
            headerView.getRightView().setVisibility(View.GONE);
            favoriteView.setVisibility(View.GONE);
        }
    }

    /**
     * setContentView replaces the entire view tree, so each resume must look up every view again
     * and build fresh rows.
     */
    private void setupView() {
        setContentView(R.layout.contact_info_activity);
        actionView = (ActionView) findViewById(R.id.layout_action);
        layout_phone_list = (LinearLayout) findViewById(R.id.layout_phone_list);
        // The constructor binds the summary views and adds a new HighlightItem to
        // layout_phone_list. buildAll then appends rows to that item.
        ContactInfoContainer container = new ContactInfoContainer();
        container.buildAll();
        if (layout_phone_list.getChildCount() == 0) {
            layout_phone_list.setVisibility(View.GONE);
        }
    }

    /**
     * The extra is converted with toString and Long.valueOf, so "42" gives 42 and a non-numeric
     * value throws NumberFormatException. A null result from findContactById makes onResume finish
     * the activity.
     */
    protected Contact setupContact() {
        long rawContactId = Long.valueOf(getIntentExtraByKey("extra_rawcontactid").toString());
        return addressBookManager.findContactById(rawContactId);
    }

    /**
     * Empty hook for subclasses, called after the rows are built and before the action buttons are
     * added.
     */
    protected void setupChildView() {

    }

    /**
     * When a subclass returns true, phone rows lose their SMS and call icons, and the
     * constellation and blood-type rows are skipped.
     */
    protected boolean showNameCard() {
        return false;
    }

    /**
     * Only VPN contacts get the badge drawn at the bottom-right of the photo. If they have no
     * photo, the default avatar becomes the base so the badge still shows. A non-VPN contact
     * without a photo leaves the avatar view as the layout set it.
     */
    protected void loadPhoto() {
        Bitmap bitmap = ContactUtils.loadPhoto(ContactInfoActivity.this, contact);
        if (ContactUtils.isVPNPhone(contact)) {
            Bitmap mark = BitmapFactory.decodeResource(getResources(), R.drawable.ic_contact_friends_72);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar2);
                mark = BitmapFactory.decodeResource(getResources(), R.drawable.ic_contact_friends_72);
            }
            bitmap = BitmapUtils.addMarkImage(bitmap, mark, BitmapUtils.DrawPosition.RIGHTBOTTOM);
        }

        if (bitmap != null) {
            avatar.getAvatar().setImageBitmap(bitmap);
        }
    }


    /**
     * Receives the ringtone chosen through the picker. A null URI clears the label and stores an
     * empty ring. Otherwise the title and URI are saved by contact id, not raw id, and the
     * in-memory Ring is replaced so the next picker opens on it.
     */
    @Override
    protected void populateRingtone(Uri ring) {
        if (ring == null) {
            ringView.setText("");
            addressBookManager.updateContactRing(contact.getContactId(), "");
        } else {
            ringView.setText(getRingTitle(ring.toString()));
            addressBookManager.updateContactRing(contact.getContactId(), ring.toString());
            contact.setRing(new Ring(getRingTitle(ring.toString()), ring.toString()));
        }
    }

    /**
     * Unboxes the raw id once, so any contact reaching this point must have one. The three buttons
     * are chained through appendChild in the order delete, send card, IP dial.
     */
    protected void setupAction() {

        final long rawContactId = contact.getRawContactId();
        actionView.appendChild(new ImageButton(getApplicationContext(), R.drawable.ic_action_delete, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact is removed only when the user confirms the dialog.
                DialogFactory.createConfirmDialog(ContactInfoActivity.this, "确认要删除该联系人吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes from the address book first and then drops the cache entry, so
                        // later cache lookups do not return the removed contact.
                        addressBookManager.deleteContactById(rawContactId);
                        localCacheManager.removeContactCache(rawContactId);
                        Toast.makeText(ContactInfoActivity.this, R.string.message_delete_success, Toast.LENGTH_SHORT).show();
                        //如果是收藏的,就发送广播
                        if (contact.isFavorite()) {
                            // The broadcast is sent only for favorites, so screens listening for
                            // "intent_favorite_changed" refresh only when a favorite disappears.
                            sendBroadcast(new Intent("intent_favorite_changed"));
                        }
                        ContactInfoActivity.this.finish();
                    }
                }).show();
            }
        })).appendChild(new ImageButton(getApplicationContext(), R.drawable.ic_action_card, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vCard is built in onShow and stored in the card field, which onDismiss then
                // reads to start an SMS with no recipient and the card as body.
                DialogFactory.createProgressDialog(ContactInfoActivity.this, R.string.message_compute_contact, new DialogFactory.ProgressDialogCallback.Adapter() {
                    String card;
                    @Override
                    public void onShow(ProgressDialog dialog) {
                        card = userManager.createContactVcard(contact);
                    }

                    @Override
                    public void onDismiss(ProgressDialog dialog) {
                        startActivity(IntentFactory.createSendSMSIntent("", card));
                    }
                }).show();
            }
        })).appendChild(new ImageButton(getApplicationContext(), R.drawable.ic_action_ip, new OnClickListener() {

            // A blank number produces the "no phone" toast and false, so the caller never starts a
            // call with only the prefix.
            private boolean checkPhoneNumber(String number) {
                boolean pass = false;
                if (StringUtils.isBlank(number)) {
                    Toast.makeText(ContactInfoActivity.this, R.string.message_none_phone, Toast.LENGTH_SHORT).show();
                } else {
                    pass = true;
                }
                return pass;
            }

            @Override
            public void onClick(final View v) {
                // A contact with an empty phone list stops here; the prefix setting is not
                // checked.
                if (contact.getPhones().size() == 0) {
                    Toast.makeText(ContactInfoActivity.this, R.string.message_none_phone, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The first number is read up front but is used only in the single-phone branch
                // below.
                String phone = contact.getPhones().get(0).getNumber();
                // The prefix is trimmed, so a stored value of only spaces counts as unset and
                // leads to the setup prompt.
                final String prefix = StringUtils.trimToEmpty(preferenceKeyManager.getDialSettings().ipPrefix().get());
                if (StringUtils.isBlank(prefix)) {
                    DialogFactory.createConfirmDialog(ContactInfoActivity.this, "您尚未进行IP前缀设置,是否现在设置？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final PreferenceKeyManager.DialSettings dialSettings = preferenceKeyManager.getDialSettings();
                            String prefix = StringUtils.trimToEmpty(dialSettings.ipPrefix().get());
                            // The edit dialog is prefilled with the current trimmed prefix. After
                            // saving, the IME panel is toggled and the same button is clicked
                            // again, so a non-blank value goes on to dialing and a blank one
                            // brings the prompt back.
                            DialogFactory.createEditTextDialog(ContactInfoActivity.this,
                                    getString(R.string.message_dial_setting),
                                    getString(R.string.message_dial_setting),
                                    prefix,
                                    3,
                                    new Closure<String>() {
                                        @Override
                                        public void execute(String value) {
                                            dialSettings.ipPrefix().set(value);
                                            toggleIMEPanel();
                                            v.performClick();
                                        }
                                    }).show();
                        }
                    }).show();
                } else {
                    // With exactly one phone the prefix is concatenated directly, e.g. prefix
                    // "12593" and number "5550100" dial "125935550100". A SecurityException from
                    // the missing call permission becomes a toast instead of a crash.
                    if (contact.getPhones().size() == 1) {
                        if (checkPhoneNumber(phone)) {
                            try {
                                startActivity(IntentFactory.createCallIntent(prefix + phone));
                            } catch (SecurityException e) {
                                Toast.makeText(ContactInfoActivity.this, "拨号权限受限制!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // With several phones the user picks from getPhoneNumbers(), and the
                        // chosen index reads that array again, so both calls must return the
                        // numbers in the same order.
                        DialogFactory.createChooseDialog(ContactInfoActivity.this, "请选择电话", contact.getPhoneNumbers(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String number = contact.getPhoneNumbers()[which];
                                if (checkPhoneNumber(number)) {
                                    try {
                                        startActivity(IntentFactory.createCallIntent(prefix + number));
                                    } catch (SecurityException e) {
                                        Toast.makeText(ContactInfoActivity.this, "拨号权限受限制!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }).show();
                    }

                }
            }
        }));

        // headerView is first assigned here, which is why setupAccountView and the focus request
        // in onResume must run after setupAction.
        headerView = (HeaderView) findViewById(R.id.header_view);
        headerView.setMiddleView("联系人详情");
        // The edit screen gets the same raw-id extra that setupContact reads. On return, onResume
        // reloads and rebuilds everything.
        headerView.getRightView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactInfoActivity.this, ContactEditActivity.class);
                intent.putExtra("extra_rawcontactid", contact.getRawContactId());
                startActivity(intent);
            }
        });
        headerView.getLeftView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Inner helper that works directly on the activity's fields and contact. It must be created
     * after setContentView and after contact is loaded. haveSeparator records the separator value
     * last passed to a populate call and seeds the next SeparatorTemplate.
     */
    private class ContactInfoContainer {
        private TextView nameView;
        private ImageView genderImageView;
        private TextView groupView;
        private HighlightItem highlightItem;
        private boolean haveSeparator = false;

        public ContactInfoContainer() {
            avatar = (Avatar) findViewById(R.id.contact_photo);
            nameView = (TextView) findViewById(R.id.contact_name);
            genderImageView = (ImageView) findViewById(R.id.contact_gender);
            favoriteView = (ImageView) findViewById(R.id.contact_favorite);
            groupView = (TextView) findViewById(R.id.text_contact_group);
            ringView = (TextView) findViewById(R.id.text_contact_ring);
            // A new HighlightItem is created on every resume. Every detail row, from phones down
            // to the note, is appended to it.
            highlightItem = new HighlightItem(getApplicationContext());
            layout_phone_list.addView(highlightItem);
            groupView.setSingleLine(false);
            // A contact without a ring keeps the layout's default text.
            if (contact.getRing() != null) {
                ringView.setText(contact.getRing().getTitle());
            }

            View layout_ring = findViewById(R.id.layout_ring);
            // The picker opens on the contact's current ring URI, or on an empty string when there
            // is none. Any exception from building or starting the intent becomes a toast.
            layout_ring.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ringStr;
                    if (contact.getRing() != null) {
                        ringStr = contact.getRing().getUri();
                    } else {
                        ringStr = "";
                    }

                    try {
                        Intent ringIntent = IntentFactory.createRingIntent("请选择铃声", ringStr);
                        // Request code 100 identifies the ringtone picker result.
                        startActivityForResult(ringIntent, 100);
                    } catch (Exception e) {
                        Toast.makeText(ContactInfoActivity.this, "不支持调用系统铃声", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            });

            // The account row is always shown. Its text is set only when the contact's account
            // name differs from the module's account name, e.g. a contact synced from another
            // account.
            View layout_account = findViewById(R.id.layout_account);
            layout_account.setVisibility(View.VISIBLE);
            TextView textAccount = (TextView) findViewById(R.id.text_contact_phonetype);


            String moduleAccountName = contactQueryFactory.getAccountName();
            if (!StringUtils.equals(moduleAccountName, contact.getAccountName())) {
                textAccount.setText(contact.getAccountName());
            }
        }

        /**
         * The call order fixes the row order in the HighlightItem: phones, then emails, IMs,
         * addresses and the remaining fields.
         */
        private void buildAll() {
            if (contact != null) {
                buildPhoto();
                buildGender();
                buildSummary();
                buildPhone();
                buildEmail();
                buildIm();
                buildAddress();
                buildOther();
            }
        }

        private void buildPhoto() {
            loadPhoto();
        }

        /**
         * A null gender leaves the icon as the layout set it. Any value other than MALE or FEMALE
         * hides the icon.
         */
        private void buildGender() {
            if (contact.getGender() != null) {
                if (Contact.Gender.MALE == contact.getGender()) {
                    genderImageView.setImageResource(R.drawable.ic_gender_male2);
                } else if (Contact.Gender.FEMALE == contact.getGender()) {
                    genderImageView.setImageResource(R.drawable.ic_gender_female2);
                } else {
                    genderImageView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Group names are translated and joined with single spaces, e.g. two groups give "A B". A
         * null list shows "未分组", while an empty list leaves the text empty.
         */
        private void buildSummary() {
            nameView.setText(ContactUtils.getName(contact));
            StringBuilder groupNames = new StringBuilder();
            if (contact.getGroupNames() != null) {
                for (String groupName : contact.getGroupNames()) {
                    // A space is added only once the builder already holds non-blank text, which
                    // avoids a leading space.
                    if (StringUtils.isNotBlank(groupNames.toString())) {
                        groupNames.append(" ");
                    }
                    groupNames.append(ContactUtils.getGroupNameTranslate(groupName));
                }
            } else {
                groupNames.append("未分组");
            }
            favoriteView.setImageResource(contact.isFavorite() ? R.drawable.icon_favorite_focus : R.drawable.icon_favorite_normal);
            // Flips the favorite flag, stores it by raw id, and updates both the icon and the
            // in-memory contact, so the delete handler sees the current value.
            favoriteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean favorite = !contact.isFavorite();
                    // Only un-favoriting shows a toast; marking a favorite is signalled by the
                    // icon alone.
                    if (favorite == false) {
                        Toast.makeText(ContactInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                    }
                    addressBookManager.updateContactFavorite(contact.getRawContactId().longValue(), favorite);
                    favoriteView.setImageResource(favorite ? R.drawable.icon_favorite_focus : R.drawable.icon_favorite_normal);
                    contact.setFavorite(favorite);
                }
            });
            groupView.setText(groupNames.toString());
        }

        /**
         * The phone's category type defaults to 2 when it has none. The stored category is then
         * resolved through DefinitionUtils, with VPN numbers using a separate VPN category. A null
         * result skips the row.
         */
        private void buildPhone() {
            final DefinitionUtils definitionUtils = new DefinitionUtils();
            new SeparatorTemplate<Phone>(contact.getPhones(), haveSeparator) {
                @Override
                protected void populate(final Phone phone, boolean separator) {
                    haveSeparator = separator;
                    ContactItem.ContactItemBuilder builder = new ContactItem(getApplicationContext()).builder();
                    int phoneType = 2;
                    if (phone.getCategory() != null) {
                        phoneType = phone.getCategory().getType();
                    }

                    /*第一步，取出当前类型的定义*/
                    Category category1 = DefinitionUtils.getCategory(DefinitionUtils.Type.PHONE, phoneType);
                    /*第二步，取出这一步的定义信息*/
                    Category category;
                    if (ContactUtils.isVPNPhone(phone)) {
                        category = definitionUtils.findVPNCategory();
                    } else {
                        category = definitionUtils.findNextCategory(DefinitionUtils.Type.PHONE, category1);
                    }
                    if (category != null) {
                        // In name-card mode the row shows only the label and number. Otherwise it
                        // gets SMS and call icons with 80 of right padding.
                        if (showNameCard()) {
                            builder.withTextLabel(category.getLabel())
                                    .widthTextNumber(phone.getNumber())
                                    .appendTo(highlightItem, false);
                        } else {
                            builder.withTextLabel(category.getLabel())
                                    .widthTextNumber(phone.getNumber())
                                    .withRightImageView(R.drawable.icon_message_focus, new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //短信
                                            String name = ContactUtils.getName(contact);
                                            startActivity(IntentFactory.createSendSMSIntentByName(phone.getNumber(), name, ""));
                                        }
                                    })
                                    .withRightSecondImageView(R.drawable.icon_telephone_focus, new OnClickListener() {
                                        // This call uses the bare number without the IP prefix,
                                        // unlike the action-bar IP-dial button.
                                        @Override
                                        public void onClick(View v) {
                                            //拨号
                                            startActivity(IntentFactory.createCallIntent(phone.getNumber()));
                                        }
                                    })
                                    .withPaddingToRight(80)
                                    .appendTo(highlightItem, false);
                        }
                    }

                }
            }.build();
        }

        /**
         * Each email must carry a category, since its type is read without a null check. Type 0 is
         * treated as type 1 before the lookup.
         */
        private void buildEmail() {
            final DefinitionUtils definitionUtils = new DefinitionUtils();
            new SeparatorTemplate<Email>(contact.getEmails(), haveSeparator) {
                @Override
                protected void populate(Email email, boolean separator) {
                    haveSeparator = separator;
                    int emailType = email.getCategory().getType();
                    if (email.getCategory().getType() == 0) {
                        emailType = 1;
                    }
                    Category category1 = DefinitionUtils.getCategory(DefinitionUtils.Type.EMAIL, emailType);
                    /*第二步，取出这一步的定义信息*/
                    Category category = definitionUtils.findNextCategory(DefinitionUtils.Type.EMAIL, category1);
                    // Emails whose resolved category is null produce no row.
                    if (category != null) {
                        new ContactItem(getApplicationContext()).builder()
                                .withTextLabel("邮箱")
                                .withTextDetail(category.getLabel())
                                .widthTextNumber(email.getAddress())
                                .appendTo(highlightItem, false);
                    }
                }
            }.build();
        }

        /**
         * IM rows are looked up by the IM's category type and skipped when no definition matches.
         */
        private void buildIm() {

            new SeparatorTemplate<InstantMessage>(contact.getInstantMessages(), haveSeparator) {

                @Override
                protected void populate(InstantMessage im, boolean separator) {
                    haveSeparator = separator;
                    Category category = DefinitionUtils.getCategory(DefinitionUtils.Type.IM, im.getCategory().getType());

                    if (category != null) {
                        // StringUtils.isEmpty is true for null, so a null account is shown as an
                        // empty string.
                        new ContactItem(getApplicationContext()).builder()
                                .withTextLabel("通讯")
                                .withTextDetail(category.getLabel())
                                .widthTextNumber(StringUtils.isEmpty(im.getAccount()) ? "" : im.getAccount())
                                .appendTo(highlightItem, false);
                    }
                }
            }.build();
        }

        /**
         * Unlike phones and emails, address rows are never skipped: an unknown category falls back
         * to the label "其它".
         */
        private void buildAddress() {
            new SeparatorTemplate<Address>(contact.getAddresses(), haveSeparator) {
                @Override
                protected void populate(Address address, boolean separator) {
                    haveSeparator = separator;
                    Category category = DefinitionUtils.getCategory(DefinitionUtils.Type.ADDRESS, address.getCategory().getType());
                    String addressTypeLabel = "其它";
                    if (category != null) {
                        addressTypeLabel = category.getLabel();
                    }

                    // The text is the address value, a space and the postal code, so a missing
                    // postal code leaves a trailing space.
                    new ContactItem(getApplicationContext()).builder()
                            .withTextLabel("地址")
                            .withTextDetail(addressTypeLabel)
                            .widthTextNumber(address.getValue() + " " + (StringUtils.isEmpty(address.getPostalCode()) ? "" : address.getPostalCode()))
                            .appendTo(highlightItem, false);
                }
            }.build();
        }

        /**
         * Each field below is wrapped in a SeparatorTemplate, whose build does nothing for a null
         * value. A null nickname, birthday, note, website list or company therefore adds no row,
         * while an empty string still adds one.
         */
        private void buildOther() {
            if (contact.getName() != null) {
                // The name object is checked first because the nickname is read from it.
                new SeparatorTemplate<String>(contact.getName().getNickName(), haveSeparator) {
                    @Override
                    protected void populate(String nickname, boolean separator) {
                        haveSeparator = separator;
                        new ContactItem(getApplicationContext()).builder()
                                .withTextLabel("昵称")
                                .widthTextNumber(contact.getName().getNickName())
                                .appendTo(highlightItem, false);
                    }
                }.build();
            }
            new SeparatorTemplate<String>(contact.getBirthday(), haveSeparator) {
                @Override
                protected void populate(String birthday, boolean separator) {
                    haveSeparator = separator;
                    try {
                        // The birthday must match yyyy-MM-dd. A string that fails to parse is
                        // logged and produces no row.
                        Date date = BIRTHDAY_FMT.parse(contact.getBirthday());
                        new ContactItem(getApplicationContext()).builder()
                                .withTextLabel("生日")
                                .widthTextNumber(BIRTHDAY_FMT.format(date))
                                .appendTo(highlightItem, false);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }.build();
            // Constellation and blood type are skipped entirely in name-card mode.
            if (!showNameCard()) {
                if (contact.getConstellation() != null) {
                    new SeparatorTemplate<String>(contact.getConstellation().toString(), haveSeparator) {
                        @Override
                        protected void populate(String constellation, boolean separator) {
                            haveSeparator = separator;
                            new ContactItem(getApplicationContext()).builder()
                                    .withTextLabel("星座")
                                    .widthTextNumber(contact.getConstellation().toString())
                                    .appendTo(highlightItem, false);
                        }
                    }.build();
                }
                if (contact.getBloodType() != null) {
                    new SeparatorTemplate<String>(contact.getBloodType().name(), haveSeparator) {
                        @Override
                        protected void populate(String bloodType, boolean separator) {
                            haveSeparator = separator;
                            new ContactItem(getApplicationContext()).builder()
                                    .withTextLabel("血型")
                                    .widthTextNumber(contact.getBloodType().toString())
                                    .appendTo(highlightItem, false);
                        }
                    }.build();
                }
            }

            // Website rows fall back to "其它" when the category lookup returns null.
            new SeparatorTemplate<Website>(contact.getWebsites(), haveSeparator) {
                @Override
                protected void populate(Website website, boolean separator) {
                    haveSeparator = separator;
                    Category websiteCat = DefinitionUtils.getCategory(DefinitionUtils.Type.WEBSITE, website.getCategory().getType());
                    String websiteType = "其它";
                    if (websiteCat != null) {
                        websiteType = websiteCat.getLabel();
                    }
                    new ContactItem(getApplicationContext()).builder()
                            .withTextLabel("主页")
                            .withTextDetail(websiteType)
                            .widthTextNumber(website.getUrl())
                            .appendTo(highlightItem, false);
                }
            }.build();

            // StringUtils.equals(null, "") is false, so a null company, department or title also
            // passes this test.
            if (contact.getEmployed() != null
                    && (!StringUtils.equals(contact.getEmployed().getCompany(), "")
                    || !StringUtils.equals(contact.getEmployed().getDepartment(), "")
                    || !StringUtils.equals(contact.getEmployed().getTitle(), ""))) {
                // The template is keyed on the company alone, so an Employed with a null company
                // but a department still adds no row.
                new SeparatorTemplate<String>(contact.getEmployed().getCompany(), haveSeparator) {
                    @Override
                    protected void populate(String company, boolean separator) {
                        haveSeparator = separator;
                        // Produces three lines (name, department, title), each empty when its
                        // field is null or empty.
                        new ContactItem(getApplicationContext()).builder()
                                .withTextLabel("公司")
                                .widthTextNumber("名称：" + (StringUtils.isEmpty(contact.getEmployed().getCompany()) ? "" : contact.getEmployed().getCompany()) + "\n"
                                        + "部门：" + (StringUtils.isEmpty(contact.getEmployed().getDepartment()) ? "" : contact.getEmployed().getDepartment()) + "\n"
                                        + "职务：" + (StringUtils.isEmpty(contact.getEmployed().getTitle()) ? "" : contact.getEmployed().getTitle())
                                )
                                .appendTo(highlightItem, false);
                    }
                }.build();
            }

            // The note is added last, so it is always the final row when present.
            new SeparatorTemplate<String>(contact.getNote(), haveSeparator) {
                @Override
                protected void populate(String note, boolean separator) {
                    haveSeparator = separator;
                    new ContactItem(getApplicationContext()).builder()
                            .withTextLabel("备注")
                            .widthTextNumber(contact.getNote())
                            .appendTo(highlightItem, false);
                }
            }.build();
        }

    }

    /**
     * Runs populate once per element when the value is a List, once for any other non-null value,
     * and never for null. The first call gets the separator passed to the constructor and every
     * later call gets true.
     */
    private abstract class SeparatorTemplate<T> {

        /**
         * Held as Object so one template handles both lists and single values. The casts in build
         * are unchecked, so a mismatched type shows up as a ClassCastException only when populate
         * uses the item.
         */
        private Object obj;
        private boolean separator;

        protected SeparatorTemplate(Object obj, boolean separator) {
            this.obj = obj;
            this.separator = separator;
        }

        /**
         * Declared final so that subclasses supply only populate and keep this handling of null,
         * List and single values.
         */
        protected final void build() {
            if (obj != null) {
                if (obj instanceof List) {
                    List<T> list = (List<T>) obj;
                    for (int i = 0; i < list.size(); i++) {
                        T t = list.get(i);
                        populate(t, separator);
                        // After the first item, every following item is told to draw a separator.
                        separator = true;
                    }
                } else {
                    populate((T) obj, separator);
                    separator = true;
                }
            }
        }

        /**
         * Implementations receive the separator flag and store it back into haveSeparator, which
         * passes it on to the next template the container builds.
         */
        protected abstract void populate(T t, boolean separator);
    }
}
