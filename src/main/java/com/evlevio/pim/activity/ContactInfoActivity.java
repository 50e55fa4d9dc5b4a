/*
 * Shows the detail page of one contact, whose id arrives as a long extra in the launching intent.
 * On create and again on each resume, it reloads the aggregate contact from pimFacadeManager,
 * converts the birthday to the system date format, and rebuilds the detail list through the inner
 * builder, which clears the layout and appends rows in a fixed order. A button bar set up once
 * offers IP dialing with a prefix kept in default shared preferences, editing through
 * ContactEditActivity, and deletion behind a confirm dialog and a progress dialog. The contact
 * field is the state shared by all of these: every handler reads whatever contact the latest
 * rebuild loaded.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ButtonBar;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.ListItem;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.BitmapUtils;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Address;
import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.Phone;
import com.evlevio.pim.model.PhoneDefinition;
import com.evlevio.pim.model.PhoneType;
import com.evlevio.pim.model.PhoneTypeMapping;
import com.evlevio.pim.model.Region;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * pimFacadeManager, getContactPhoto, getBirthday and formatBirthday are used here but not declared
 * in this class, so they come from BaseSyncPimActivity; doOnCreate, findQuickPanel and
 * isHintExitDialog override its hooks.
 */
public class ContactInfoActivity extends BaseSyncPimActivity {

    public static final String LOG_TAG = ContactInfoActivity.class.getName();
    /**
     * Key for the contact id: it is read from the incoming intent here and is also the key used to
     * pass the id on to ContactEditActivity.
     */
    public static final String EXTRA_CONTACT_ID = ".EXTRA_CONTACT_ID";
    /**
     * Prepended to a number only when a phone row of type VPN is tapped; IP dialing and SMS do not
     * use it.
     */
    public static final String VPN_PREFIX = "11889";
    private SharedPreferences pref;
    private long contactId;
    private Contact contact;
    /**
     * Filled by getBirthdayForDateType with the birthday in the system date format; it keeps its
     * previous value when the birthday is null or does not parse.
     */
    private String showBirthdayIntem; //按系统日期格式显示的生日

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {

        // The layout must be set before setupButtonBar and buildContactInfoUI look up their views
        // with findViewById, or those lookups find nothing.
        setContentView(R.layout.contact_info);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // getExtras() must not be null, so the caller has to pass extras; if the key itself is
        // missing, getLong yields 0.
        this.contactId = getIntent().getExtras().getLong(EXTRA_CONTACT_ID);
        // The bar is built only once; its click handlers read the contact field at click time, so
        // they follow later rebuilds.
        setupButtonBar();
        buildContactInfoUI();
    }

    private void buildContactInfoUI() {
        // Reloaded on every call so that changes saved in ContactEditActivity show when this
        // screen resumes.
        this.contact = pimFacadeManager.findAggregateContactByContactId(contactId);
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.contact_info_detail);
        // Must come after contact is assigned, because it reads contact.getBirthday(); the lookup
        // is expected to return a non-null contact.
        this.getBirthdayForDateType();
        // The builder's constructor empties the layout, so each call replaces the rows rather than
        // adding to them.
        new ContactInfoUIBuilder(layout).build();
    }

    @Override
    protected void onResume() {
        // Android calls onResume right after onCreate on first launch too, so the page is built
        // twice then; clearing the layout in the builder keeps rows from doubling.
        buildContactInfoUI();
        super.onResume();
    }

    private void setupButtonBar() {
        final ButtonBar buttonBar = (ButtonBar) this.findViewById(R.id.contact_info_button_bar);
        //IP拨号
        new ImageTextButton(this).builder().setIcon(R.drawable.ic_ipdial_36).setText(R.string.contact_quick_panel_ipdial)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Read at click time, so a prefix saved in the IP settings screen applies
                        // on the next click without rebuilding this activity.
                        final String prefix = pref.getString(getString(R.string.pref_key_ip_prefix), "");
                        // With no prefix set, the user is offered the IP settings screen and
                        // nothing is dialed; confirming only opens that screen.
                        if (prefix == null || prefix.equals("")) {
                            //如果未配置Ip拨号前缀， 提示用户 "当前未配置IP拨号,立即去配置?"
                            DialogFactory.createConfirmDialog(ContactInfoActivity.this, getString(R.string.contact_ipDial_noIp), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(ContactInfoActivity.this, IpSettingActivity.class));
                                }
                            }).show();
                            return;
                        }
                        // A contact with no phones gets a short toast instead of a dial.
                        if (contact.getPhones().isEmpty()) {
                            Toast.makeText(ContactInfoActivity.this, getString(R.string.contact_unavailable_phone), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        final Map<Region, Set<Phone>> phones = contact.getPhones().getPhones();
                        final List<String> numbers = new ArrayList<String>();
                        List<String> labels = new ArrayList<String>();

                        // Builds two parallel lists where index k of labels names the number at
                        // index k of numbers; a phone whose region and type pair has no
                        // PhoneDefinition is skipped in both, so the indexes stay aligned.
                        for (Region region : phones.keySet()) {
                            Set<Phone> setphones = phones.get(region);
                            for (Phone setphone : setphones) {
                                PhoneDefinition definition = PhoneDefinition.findByRegionType(region, setphone.getType());
                                if (definition != null) {
                                    numbers.add(setphone.getNumber());
                                    labels.add(definition.getLabel());
                                }
                            }
                        }
                        // Exactly one candidate is dialed at once; any other count, including zero
                        // when no phone matched a definition, goes to the chooser.
                        if (labels.size() == 1) {
                            // The prefix is joined to the number with no separator, e.g. prefix
                            // "900" and number "5551234" dial "9005551234".
                            startActivity(IntentFactory.createDialIntent(prefix + numbers.get(0)));
                        } else {
                            DialogFactory.createChooseDialog(ContactInfoActivity.this
                                    , ArrayUtils.toArray(labels, String.class)
                                    , new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The chooser passes the picked position i, which indexes
                                    // numbers because labels and numbers were filled together.
                                    startActivity(IntentFactory.createDialIntent(prefix + numbers.get(i)));
                                }
                            }).show();
                        }
                    }
                })
                .attach(buttonBar, true, true);

        //编辑按钮
        new ImageTextButton(this).builder().setIcon(R.drawable.ic_add_36).setText(R.string.button_edit)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent intent = new Intent(ContactInfoActivity.this, ContactEditActivity.class);
                        // The same id is handed on, and the rebuild in onResume shows the edits on
                        // return.
                        intent.putExtra(EXTRA_CONTACT_ID, contactId);
                        startActivity(intent);
                    }
                })
                .attach(buttonBar, true, false);

        //删除按钮
        new ImageTextButton(this).builder().setIcon(R.drawable.ic_delete_36).setText(R.string.button_delete)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        // The context comes from the clicked view so the dialogs attach to the
                        // window that holds the button.
                        final Context context = view.getContext();
                        DialogFactory.createConfirmDialog(context
                                , context.getString(R.string.contact_delete_confirm)
                                , new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //delete from storage
                                DialogFactory.createProgressDialog(context, context.getString(R.string.contact_delete_in_progress), new DialogFactory.ProgressDialogCallbackAdapter() {
                                    public void onShow(ProgressDialog dialog) {
                                        // The deletion is run from the progress dialog's onShow
                                        // callback, so the dialog is already up while it works.
                                        pimFacadeManager.deleteContactById(contactId);
                                    }

                                    public void onDismiss(ProgressDialog dialog) {
                                        // The activity closes once the progress dialog is
                                        // dismissed, so the user does not come back to the page of
                                        // a contact that no longer exists.
                                        finish();
                                    }
                                })
                                        .show();
                            }
                        })
                                .show();
                    }
                })
                .attach(buttonBar, false, false);
    }

    @Override
    protected QuickPanel findQuickPanel() {
        // This screen supplies no quick panel to the base class.
        return null;
    }

    @Override
    protected boolean isHintExitDialog() {
        return false;

    }

    /**
     * 按系统日期格式转换生日
     */
    private void getBirthdayForDateType() {
         // Nothing is converted for a contact without a birthday, and showBirthdayIntem is then
         // left as it was.
         if (contact.getBirthday() != null) {
        // Settings.System.DATE_FORMAT is null when the user has not picked a date format in system
        // settings.
        String strDateFormat = Settings.System.getString(this.getContentResolver(), Settings.System.DATE_FORMAT);
        String defaultDataFormat;
        if (strDateFormat != null) { //没有设置就为空
            defaultDataFormat = strDateFormat;
        } else {
            // The fallback pattern is written to both variables, so in either branch
            // defaultDataFormat and strDateFormat hold the same pattern.
            defaultDataFormat = "yyyy-MM-dd";
            strDateFormat = defaultDataFormat;
        }
        // df and sdf are therefore built from one pattern; with no system setting, a stored
        // "1990-05-17" parses and formats back to "1990-05-17".
        SimpleDateFormat df = new SimpleDateFormat(strDateFormat);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultDataFormat);
        try {
            Date date = sdf.parse(contact.getBirthday());
            showBirthdayIntem = df.format(date);
        } catch (ParseException e) {
            // A birthday that does not match the pattern only prints a stack trace;
            // showBirthdayIntem keeps its old value.
            e.printStackTrace();
        }
      }
    }

    /**
     * Builds the detail content in chained steps that each return this; title, photo and small
     * icons write into fixed views outside the list, and every other step appends ListItem rows to
     * layout.
     */
    private class ContactInfoUIBuilder {
        private Activity context;
        private LinearLayout layout;

        private ContactInfoUIBuilder(LinearLayout layout) {
            this.layout = layout;
            this.context = ContactInfoActivity.this;
            // Clears the rows left by an earlier build; the fixed title and icon views are not
            // touched here, which is why their builders reset them explicitly.
            layout.removeAllViews();
        }

        private void setContactFavorite(ImageView v) {
            // Called once while building and again after each toggle, so the star always reflects
            // the contact's current flag.
            v.setImageResource(contact.isFavorite() ? R.drawable.ic_favorite_on_32 : R.drawable.ic_favorite_off_32);
        }

        private ContactInfoUIBuilder buildPhoto() {
            ImageView contact_photo = (ImageView) findViewById(R.id.contact_photo);
            // A contact with a VPN phone gets a badge drawn over the bottom-right corner of the
            // photo; other contacts show the plain photo.
            if (StringUtils.isNotEmpty(contact.getPhones().findVPNPhone())) {
                Bitmap bitmap = getContactPhoto(contact.getContactId(), contact.getPhotoId());
                BitmapDrawable markMap = (BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_contact_friends_72);
                Bitmap source = BitmapUtils.addMarkImage(bitmap, markMap.getBitmap(), BitmapUtils.DrawPosition.RIGHTBOTTOM);
                contact_photo.setImageBitmap(source);
            } else {
                contact_photo.setImageBitmap(getContactPhoto(contact.getContactId(), contact.getPhotoId()));
            }
            return this;
        }

        //标题 名字,最爱,公司,性别
        private ContactInfoUIBuilder buildTitle() {
            TextView display_name = (TextView) findViewById(R.id.contact_display_name);

            // The name shown comes from pimFacadeManager, given both the stored display name and
            // the whole contact.
            String showName = pimFacadeManager.findDisplayName(contact.getDisplayName(), contact);
            // Names of 8 or more characters are cut to the first 7 plus "..", e.g. "Alexandra" (9)
            // becomes "Alexand.."; a 7-character name is shown whole and null passes through
            // unchanged.
            if (showName != null && showName.length() >= 8) {
                showName = showName.substring(0, 7) + "..";
            }
            display_name.setText(showName);

            final ImageView favorite = (ImageView) findViewById(R.id.contact_favorite);
            setContactFavorite(favorite);
            favorite.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The toggle goes through pimFacadeManager, then the icon is redrawn from
                    // contact.isFavorite().
                    pimFacadeManager.toggleContactFavorite(contact);
                    setContactFavorite(favorite);
                }
            });
            TextView company_name = (TextView) ContactInfoActivity.this.findViewById(R.id.contact_company_name);
            if (StringUtils.isNotBlank(contact.getOrganization())) {
                String s;
                // Up to 10 characters are kept whole; a 12-character organization shows its first
                // 10 plus ".." before the suffix.
                if (contact.getOrganization().length() <= 10) {
                    s = contact.getOrganization() + " (公司)";
                } else {
                    s = contact.getOrganization().substring(0, 10) + ".. (公司)";
                }
                // Newlines are stripped after truncation so the label stays on one line.
                s = s.replaceAll("\n", "");
                company_name.setText(s);
            } else {
                // These views survive rebuilds, so an empty value must be cleared here or the text
                // from the last contact state would remain.
                company_name.setText("");
            }

            TextView gender = (TextView) ContactInfoActivity.this.findViewById(R.id.contact_gender);
            if (contact.getGender() != null) {
                // Gender text is its description plus a suffix; with no gender the view is cleared
                // for the same reason as the company.
                gender.setText(contact.getGender().getDescription() + " (性别)");
            } else {
                gender.setText("");
            }
            return this;
        }

        private ContactInfoUIBuilder buildSmallIcon() {
            //是否有翼生活账号
            ImageView hasElive = (ImageView) findViewById(R.id.has_elive);
            if (StringUtils.isNotBlank(contact.getElive())) {
                hasElive.setImageResource(R.drawable.ic_elive_24);
            }
            ImageView hasBirthday = (ImageView) findViewById(R.id.has_birthday);
            // INVISIBLE rather than GONE keeps the icon's space, so the icons beside it do not
            // shift position.
            if (StringUtils.isNotBlank(contact.getBirthday())) {
                hasBirthday.setVisibility(View.VISIBLE);
                hasBirthday.setImageResource(R.drawable.ic_birthday_24);
            } else {
                hasBirthday.setVisibility(View.INVISIBLE);
            }

            ImageView hasQQ = (ImageView) findViewById(R.id.has_qq);
            if (StringUtils.isNotBlank(contact.getQQ())) {
                hasQQ.setVisibility(View.VISIBLE);
                hasQQ.setImageResource(R.drawable.ic_qq_24);
            } else {
                hasQQ.setVisibility(View.INVISIBLE);
            }
            return this;
        }

        private ContactInfoUIBuilder buildPhoneNumbers() {
            // The outer loop runs over the phone definitions, so rows follow the definition order
            // rather than the map's order, and a phone whose region and type match no definition
            // never gets a row.
            for (final PhoneDefinition phoneDefinition : PhoneDefinition.getDefinition()) {
                final PhoneType phoneType = phoneDefinition.getPhoneType();
                Region region = phoneDefinition.getRegion();
                for (Map.Entry<Region, Set<Phone>> entry : contact.getPhones().getPhones().entrySet()) {
                    Region key = entry.getKey();
                    final Set<Phone> values = entry.getValue();
                    for (final Phone phone : values) {
                        // Region and type are compared with ==, so a row is made only for the
                        // phone whose key and type equal this definition's.
                        if (region == key && phoneType == phone.getType()) {
                            // The mapping supplies the type description used in the row title
                            // after the dial text.
                            final PhoneTypeMapping mapping = PhoneTypeMapping.create(key, phone.getType());
                            //拨打号码按钮
                            new ListItem(context).builder()
                                    .setLeftImage(R.drawable.ic_phone_48)
                                    .setDisplayName(getString(R.string.contact_info_dial) + mapping.getDescription())
                                    .setDescription(phone.getNumber())
                                    .setRightImage(R.drawable.ic_message_48)
                                    .setRightImageOnClickListener(new View.OnClickListener() {
                                        //发送短信
                                        @Override
                                        public void onClick(View v) {
                                            // Sends an SMS to this one number; the second argument
                                            // is null, so no body is set here.
                                            startActivity(IntentFactory.createSendSMSIntent(new String[]{phone.getNumber()}, null));
                                        }
                                    })
                                    .setOnClickListener(new View.OnClickListener() {
                                        //拨打电话
                                        @Override
                                        public void onClick(View v) {
                                            // Only VPN-type phones get VPN_PREFIX, e.g. a VPN
                                            // number "8001" dials VPN_PREFIX + "8001",
                                            // "118898001"; other types dial the number as stored.
                                            String s = (phoneType != null && phoneType == PhoneType.VPN) ? VPN_PREFIX : "";
                                            startActivity(IntentFactory.createDialIntent(s + phone.getNumber()));
                                        }
                                    })
                                    .setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            //执行IP拨号
                                            if (StringUtils.isNotBlank(phone.getNumber())) {
                                                // The preference is read again at press time, so a
                                                // prefix just saved in IpSettingActivity is used.
                                                final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ContactInfoActivity.this);
                                                final String prefix = pref.getString(getString(R.string.pref_key_ip_prefix), "");
                                                if (prefix == null || prefix.equals("")) {
                                                    //如果未配置，则先进行配置
                                                    DialogFactory.createConfirmDialog(ContactInfoActivity.this, getString(R.string.contact_ipDial_noIp), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            startActivity(new Intent(ContactInfoActivity.this, IpSettingActivity.class));
                                                        }
                                                    }).show();
                                                    // Returning true after offering the settings screen
                                                    // consumes the long press without dialing.
                                                    return true;
                                                }
                                                startActivity(IntentFactory.createDialIntent(prefix + phone.getNumber()));
                                            }
                                            return true;
                                        }
                                    })
                                    .attach(layout);
                        }


                    }
                }
            }
            return this;
        }

        private ContactInfoUIBuilder buildGroup() {
            // Starts with the no-group text and replaces it only when the contact has at least one
            // group id.
            String group = getString(R.string.contact_info_no_group);
            if (contact.getGroups() != null && contact.getGroups().length > 0) {
                // Group ids are resolved to names and joined with single spaces into one row.
                group = StringUtils.join(pimFacadeManager.findGroupNamesWithId(contact.getGroups()), ' ');
            }

            // Unlike most rows, the group row is always added, even when the contact has no group.
            new ListItem(context).builder()
                    .setLeftImage(R.drawable.ic_group_48)
                    .setDisplayName(R.string.contact_info_group)
                    .setDescription(group)
                    .attach(layout);
            return this;
        }

        private ContactInfoUIBuilder buildNickName() {
            if (StringUtils.isNotBlank(contact.getNickName())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_nickname_48)
                        .setDisplayName(R.string.contact_info_nickname)
                        .setDescription(contact.getNickName())
                        .attach(layout);
            }
            return this;
        }

        private ContactInfoUIBuilder buildEmail() {
            if (StringUtils.isNotBlank(contact.getEmail())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_email_48)
                        .setDisplayName(R.string.contact_info_email1)
                        .setDescription(contact.getEmail())
                        .setRightImage(R.drawable.ic_list_item_child_32)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Opens an email intent to this one address with empty second and
                                // third arguments.
                                Intent intent = IntentFactory.createSendEmailIntent(new String[]{contact.getEmail()}, "", "");
                                startActivity(intent);
                            }
                        })
                        .attach(layout);
            }
            return this;
        }

        private ContactInfoUIBuilder buildEmailOther() {
            if (StringUtils.isNotBlank(contact.getEmailOther())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_email_48)
                        .setDisplayName(R.string.contact_info_email2)
                        .setDescription(contact.getEmailOther())
                        .setRightImage(R.drawable.ic_list_item_child_32)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent intent = IntentFactory.createSendEmailIntent(new String[]{contact.getEmailOther()}, "", "");
                                startActivity(intent);
                            }
                        })
                        .attach(layout);
            }
            return this;
        }
        //生日

        private ContactInfoUIBuilder buildBirthday() {
            //每次调用都是最新的数据
            getBirthdayForDateType();
            // The row text comes from formatBirthday applied to getBirthday of the raw stored
            // birthday; a blank birthday adds no row.
            if (StringUtils.isNotBlank(contact.getBirthday())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_birthday)
                        .setDisplayName(R.string.contact_info_birthday)
                        .setDescription(formatBirthday(getBirthday(contact.getBirthday())))
                        .attach(layout);
            }
            return this;
        }

        private ContactInfoUIBuilder buildConstellation() {
            if (StringUtils.isNotBlank(contact.getConstellation())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_constellation)
                        .setDisplayName(R.string.contact_info_constellation)
                        .setDescription(contact.getConstellation())
                        .attach(layout);
            }
            return this;
        }

        private ContactInfoUIBuilder buildIM() {
            // MSN and QQ are checked separately, so a contact can get zero, one or two rows here.
            if (StringUtils.isNotBlank(contact.getMsn())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_msn)
                        .setDisplayName(R.string.contact_info_msn)
                        .setDescription(contact.getMsn())
                        .attach(layout);
            }
            if (StringUtils.isNotBlank(contact.getQQ())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_qq)
                        .setDisplayName(R.string.contact_info_qq)
                        .setDescription(contact.getQQ())
                        .attach(layout);
            }

            return this;
        }

        private ContactInfoUIBuilder buildBloodType() {
            if (StringUtils.isNotBlank(contact.getBloodType())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_blood_type)
                        .setDisplayName(R.string.contact_info_bloodtype)
                        .setDescription(contact.getBloodType())
                        .attach(layout);
            }
            return this;
        }


        private ContactInfoUIBuilder buildWebsite() {
            if (StringUtils.isNotBlank(contact.getUrl())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_website_48)
                        .setDisplayName(R.string.contact_info_website)
                        .setDescription(contact.getUrl())
                        .setRightImage(R.drawable.ic_list_item_child_32)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // The URL is read from the contact at click time and handed to
                                // createAccessUrlIntent as stored.
                                startActivity(IntentFactory.createAccessUrlIntent(contact.getUrl()));
                            }
                        })
                        .attach(layout);
            }
            return this;
        }

        //公司
        private ContactInfoUIBuilder buildOrganization() {
            // Here the organization is shown in full, without the 10-character cut used in the
            // title.
            if (StringUtils.isNotBlank(contact.getOrganization())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_organization)
                        .setDisplayName(R.string.contact_info_organization)
                        .setDescription(contact.getOrganization())
                        .attach(layout);
            }

            // Department and title each get a row only when not blank, independent of the
            // organization.
            if (StringUtils.isNotBlank(contact.getDepartment())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_organization)
                        .setDisplayName(R.string.contact_info_department)
                        .setDescription(contact.getDepartment())
                        .attach(layout);
            }
            if (StringUtils.isNotBlank(contact.getTitle())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_title)
                        .setDisplayName(R.string.contact_info_title)
                        .setDescription(contact.getTitle())
                        .attach(layout);
            }
            return this;
        }
        //工作邮箱

        private ContactInfoUIBuilder buildWorkEmail() {
            if (StringUtils.isNotBlank(contact.getWorkEmail())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_email_48)
                        .setDisplayName(R.string.contact_info_work_email)
                        .setDescription(contact.getWorkEmail())
                        .setRightImage(R.drawable.ic_list_item_child_32)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Same email action as buildEmail, but addressed to the work
                                // email.
                                Intent intent = IntentFactory.createSendEmailIntent(new String[]{contact.getWorkEmail()}, "", "");
                                startActivity(intent);
                            }
                        })
                        .attach(layout);
            }
            return this;
        }
        //工作网站

        private ContactInfoUIBuilder buildWorkWebsite() {

            if (StringUtils.isNotBlank(contact.getWorkUrl())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_website_48)
                        .setDisplayName(R.string.contact_info_work_website)
                        .setDescription(contact.getWorkUrl())
                        .setRightImage(R.drawable.ic_list_item_child_32)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Same as buildWebsite, but opens the work URL.
                                startActivity(IntentFactory.createAccessUrlIntent(contact.getWorkUrl()));
                            }
                        })
                        .attach(layout);
            }
            return this;
        }

        /**
         * Shows only the addresses whose region is among the given ones; build calls it twice,
         * once for HOME and PERSONAL and once for WORK, so each address lands in its section.
         */
        private ContactInfoUIBuilder buildAddress(Region... regions) {
            if (!contact.getAddresses().getAddesses().isEmpty()) {
                Map<Region, Address> maps = contact.getAddresses().getAddesses();
                for (Map.Entry<Region, Address> regionAddressEntry : maps.entrySet()) {
                    Region region = regionAddressEntry.getKey();
                    // Within one call, rows follow the iteration order of the address map, not the
                    // order of the regions argument.
                    if (ArrayUtils.contains(regions, region)) {
                        Address address = regionAddressEntry.getValue();
                        // An address is shown when either the address text or the postal code is
                        // not blank; the two are joined with a newline, e.g. "1 Main St" and
                        // "100000" give two lines.
                        if (StringUtils.isNotBlank(address.getValue()) || StringUtils.isNotBlank(address.getPostalCode())) {
                            new ListItem(context).builder()
                                    .setLeftImage(R.drawable.ic_addr_48)
                                    .setDisplayName(region.getDescription() + getString(R.string.contact_info_address))
                                    .setDescription(StringUtils.join(new String[]{address.getValue(), address.getPostalCode()}, '\n'))
                                    .attach(layout);
                        }
                    }

                }
            }
            return this;
        }



        private ContactInfoUIBuilder buildNote() {
            if (StringUtils.isNotBlank(contact.getNote())) {
                new ListItem(context).builder()
                        .setLeftImage(R.drawable.ic_note_48)
                        .setDisplayName(R.string.contact_info_note)
                        .setDescription(contact.getNote())
                        .attach(layout);
            }
            return this;
        }

        private void build() {
            // The call order fixes the row order in the layout: phones and group first, then
            // personal details, then the organization block with the work email, work addresses
            // and work site, and the note last.
            buildTitle()
                    .buildPhoto()
                    .buildSmallIcon()
                    .buildPhoneNumbers()
                    .buildGroup()
                    .buildNickName()
                    .buildEmail()
                    .buildEmailOther()
                    .buildAddress(Region.HOME, Region.PERSONAL)
                    .buildIM()
                    .buildWebsite()     //网站

                    .buildBirthday()
                    .buildConstellation()
                    .buildBloodType()

                    .buildOrganization()
                    .buildWorkEmail()
                    .buildAddress(Region.WORK)
                    .buildWorkWebsite()

                    .buildNote();
        }
    }
}
