/*
 * Builds the screen for creating or editing one contact and turns what the user typed back into
 * that contact when they save. On create it loads the contact named by the intent, builds every
 * field section, and focuses the name field. Phone, email, company, group and the
 * name/ring/favorite/gender controls go into the main body. IM, nickname, birthday, the optional
 * constellation and blood type, addresses, websites and note go into a collapsible "more" layout.
 * Each section's init builds its views and fills them from the shared contact field, and its
 * populate writes the view state back into that same object. Saving requires a non-blank name,
 * populates every section in a fixed order, and passes the contact to the subclass's onSaveContact
 * while a progress dialog shows.
 */
package com.evlevio.pim.ui.contact;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.model.Region;
import com.evlevio.pim.ui.MediaSupportActivity;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.Avatar;
import com.evlevio.pim.ui.view.DynamicClosure;
import com.evlevio.pim.ui.view.DynamicEditableItem;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.RoundShapeItem;
import com.evlevio.pim.ui.view.ShadowEditText;
import com.evlevio.pim.ui.view.TextButton;
import com.evlevio.pim.utils.IntentFactory;
import com.britero.cache.model.GroupCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Category;
import com.britero.foundation.share.contact.model.CategorySupport;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.ContactField;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.Employed;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Name;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Ring;
import com.britero.foundation.share.contact.model.Website;
import com.britero.foundation.utils.ContactUtils;
import com.britero.foundation.utils.DefinitionUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.utils.BitmapUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ContactEditBasedActivity extends MediaSupportActivity {

    /**
     * One shared formatter both shows birthdays and parses them, so stored and displayed birthdays
     * use the same pattern. For example, 7 March 1990 is written as "1990-03-07".
     */
    public static final SimpleDateFormat BIRTHDAY_FMT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Stays null for a new contact until createContact creates it. Every section's init reads it
     * and every populate writes into it, so all sections share this one object.
     */
    protected Contact contact;

    /**
     * Created and built in setupView. createContact calls its populate on save.
     */
    protected ContactEditContainer  contactBuilder;
    protected HeaderView            headerView;
    protected Avatar                photoView;
    protected TextView              ringView;
    protected Handler               handler          = new Handler();
    /**
     * Filled by findContact with the stored photo, then replaced whenever onMedia receives action
     * code 3.
     */
    protected Bitmap                mediaFile;
    /**
     * The current ringtone choice. OtherBuilder.init seeds it from the contact, populateRingtone
     * replaces or clears it, and OtherBuilder.populate copies it onto the contact.
     */
    protected Ring                  ring;
    /**
     * Assigned in every BaseContactBuilder constructor. All the "more" sections append into it,
     * and the more/less button toggles its visibility.
     */
    protected ViewGroup             addMoreLayout;
    /**
     * Progress dialog shown while saving. The cancel buttons ignore taps while it is showing.
     */
    private AlertDialog saveContactDialog;
    /**
     * Holds the group multi-choice dialog so that onStop can dismiss it if it is still on screen.
     */
    private AlertDialog dialog;
    private boolean isNewContact;
    /**
     * Found in OtherBuilder.init. createContact checks it for a blank name before anything is
     * populated.
     */
    private EditText nameView;
    /**
     * Name of an existing contact as it was loaded, before any edits. It stays null for a new
     * contact.
     */
    protected String oldContactName;
    /**
     * Built before setupView so that a subclass's loadPhoto, which runs inside buildAll, can
     * already use it.
     */
    protected Bitmap defaultPhoto;
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // The layout must be set first because every builder looks up its views with findViewById.
        setContentView(R.layout.contact_edit_activity);
        defaultPhoto = getDefaultPhoto();
        // setupView builds all sections, which assigns nameView, so the requestFocus below must
        // come after it. It also overrides any focus that sections requested while filling
        // existing values.
        setupView();
        setupSummaryView();
        nameView.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The group dialog is dismissed here so it is not left showing after the activity stops.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Decodes the default avatar and the camera icon, then draws the icon onto the avatar's
     * right-bottom corner. This gives the placeholder image used when there is no photo.
     */
    private Bitmap getDefaultPhoto() {
        Bitmap photo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera_photo);
        Bitmap base = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar2);
        return BitmapUtils.addMarkImage(base,photo,BitmapUtils.DrawPosition.RIGHTBOTTOM_PHOTO);
    }

    @Override
    protected void onMedia(int action, Bitmap media) {
        // Only action code 3 is handled. It stores the bitmap, shows it in the avatar, then hands
        // it to the subclass. Other codes are ignored.
        switch (action) {
            case 3:
                mediaFile = media;
                photoView.getAvatar().setImageBitmap(media);
                doOnMedia(media);
                break;
            default: {
            }
        }
    }

    /**
     * Subclasses return true for the name-card layout. In that mode the constellation and
     * blood-type sections are skipped, phone and email use name-card category lists, and the
     * company section is always shown.
     */
    protected boolean showNameCard() {
        return false;
    }

    /**
     * 查找联系人
     */
    protected Contact findContact() {
        // The extra is read through toString and Long.valueOf, so a Long or a numeric String both
        // work, while a non-numeric string throws NumberFormatException. With no extra, contact
        // keeps its current value and the photo is still loaded for it.
        Object contactId = this.getIntentExtraByKey("extra_rawcontactid");
        if (contactId != null) {
            contact = addressBookManager.findContactById(Long.valueOf(contactId.toString()));
        }
        // 读取照片
        this.mediaFile = ContactUtils.loadPhoto(this, contact);
        return contact;
    }

    protected boolean isNewContact() {
        return isNewContact;
    }

    /**
     * Hook that runs after all sections are built. It does nothing by default.
     */
    protected void setupSummaryView() {

    }

    /**
     * 保存联系人时回调
     */
    protected abstract void onSaveContact(Contact contact);

    /**
     * 保存成功时回调
     */
    protected void onSaveContactSuccess(Contact contact) {

    }

    /**
     * Called from buildPhoto during buildAll, after defaultPhoto has been set.
     */
    protected abstract void loadPhoto(Avatar view);

    /**
     * Called after mediaFile and the avatar image have already been updated.
     */
    protected abstract void doOnMedia(Bitmap media);

    private void setupView() {
        contact = findContact();
        // A contact that loaded but has no raw contact id also counts as new. buildHeader,
        // however, only tests contact for null, so such a contact still gets the edit title.
        this.isNewContact = contact == null || contact.getRawContactId() == null;

        // The constructor only collects builders. buildAll then creates the views and fills them
        // from contact, so contact must be resolved before this point.
        contactBuilder = new ContactEditContainer(this);
        contactBuilder.buildAll();

        if (!isNewContact()) {
            oldContactName = ContactUtils.getName(contact);
        }
    }

    @Override
    protected void populateRingtone(Uri ringtone) {
        if (ringtone == null) {
            ringView.setText(StringUtils.EMPTY);
            ring = null;
        } else {
            String title = getRingTitle(ringtone.toString());
            ringView.setText(title);
            ring = new Ring(title, ringtone.toString());
        }
    }

    /**
     * Returns true when the contact has no phones and one of its groups is named exactly "ICE".
     * Groups chosen in the dialog are preferred, and the contact's stored group names are used
     * when nothing is selected. For example, selection ["ICE"] with an empty phone list gives
     * true, which blocks the save on devices where the save handler runs this check.
     */
    private boolean checkICEContact(Contact contact) {
        String[] groupNames = contactBuilder.selectedGroupItems;
        if (groupNames == null || groupNames.length == 0) {
            groupNames = contact.getGroupNames();
        }

        if (contact.getPhones().size() == 0 && groupNames != null && groupNames.length != 0) {
            for (String groupName : groupNames) {
                if (StringUtils.equals(groupName, "ICE")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 创建水平布局参数
     */
    protected LinearLayout.LayoutParams createHorizontalLayoutParams() {
        // Returns full-width, wrap-height params. Each call returns a new object, so a caller that
        // changes a margin does not affect other views.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 创建自适应内容的布局参数
     */
    protected LinearLayout.LayoutParams createMatchLayoutParams() {
        // Wrap-content in both directions, for views that should size to their content.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Date dialog whose second constructor rearranges the buttons depending on the platform check.
     * Passing the dialog itself as the listener for the set label sends that click through
     * DatePickerDialog's own handling, which reports the date to callBack. The cancel label gets a
     * null listener and only closes the dialog.
     */
    public class PimDatePickerDialog extends DatePickerDialog {

        public PimDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, callBack, year, monthOfYear, dayOfMonth);
        }

        public PimDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);

            if (Device.isAndroidSdk16()) {
                setButton("取消", (OnClickListener) null);
                setButton2("设置", this);
            } else {
                setButton("设置", this);
                setButton2("取消", (OnClickListener) null);
            }
        }
    }

    /**
     * Contract shared by every section. init creates the views and fills them from contact,
     * populate writes them back into contact, and validate decides whether populate runs.
     */
    private interface ContactEditBuilder {

        void init();

        /**
         * 填充联系人
         */
        void populate();

        /**
         * 校验
         */
        boolean validate();
    }

    /**
     * Base for the sections in the "more" layout. Every constructor looks up layout_body_more
     * again and uses it as parent, so all of these sections append into the same container.
     */
    private abstract class BaseContactBuilder implements ContactEditBuilder {

        /**
         * Placeholder shown by the picker-style sections. Blood type and constellation detect "no
         * choice" through a null tag, while BirthdayBuilder compares the text against this
         * placeholder.
         */
        final String DEFAULT_CHOICE_TEXT = "请选择";

        protected Context context;

        protected ViewGroup parent;

        protected BaseContactBuilder() {
            ContactEditBasedActivity.this.addMoreLayout = (ViewGroup) findViewById(R.id.layout_body_more);
            this.parent = addMoreLayout;
            this.context = ContactEditBasedActivity.this;
        }

        protected String getText(ShadowEditText shadowEditText) {

            // trimToEmpty turns a null or whitespace-only text into an empty string.
            return StringUtils.trimToEmpty(shadowEditText.getText().toString());
        }

        protected void setText(ShadowEditText shadowText, String text) {
            shadowText.setText(StringUtils.trimToEmpty(text));
        }

        /**
         * Plain 18-size text view used as the clickable value of the picker sections.
         */
        protected TextView getDefaultTextView() {
            TextView textView = new TextView(context);
            textView.setTextSize(18);
            return textView;
        }

        @Override
        public boolean validate() {
            return true;
        }
    }

    /**
     * Ordered list of the "more" sections. Its order is the order the sections are appended to
     * addMoreLayout and the order they are populated.
     */
    private class ContactUIBuilder {

        private List<ContactEditBuilder> builders = new ArrayList<ContactEditBuilder>();

        public ContactUIBuilder() {
            builders.add(new IMBuilder());
            builders.add(new NickNameBuilder());
            builders.add(new BirthdayBuilder());
            // Constellation and blood type exist only outside name-card mode. In name-card mode
            // those contact fields are neither shown nor written.
            if (!showNameCard()) {
                builders.add(new ConstellationBinder());
                builders.add(new BloodTypeBinder());
            }
            builders.add(new AddressBuilder(Region.HOME));
            builders.add(new AddressBuilder(Region.WORK));
            builders.add(new WebsiteBuilder(Region.HOME));
            builders.add(new WebsiteBuilder(Region.WORK));
            builders.add(new NoteBuilder());
        }

        /**
         * Runs after the main-body sections in buildAll, so the "more" sections are built last.
         */
        public void init() {
            for (ContactEditBuilder builder : builders) {
                builder.init();
            }
        }

        /**
         * Stops at the first section whose validate fails, so later sections are not populated and
         * false is returned. With the current sections every validate returns true, so all of them
         * run.
         */
        public boolean populate() {
            for (ContactEditBuilder builder : builders) {
                if (!builder.validate()) {
                    return false;
                }
                builder.populate();
            }
            return true;
        }

    }

    /**
     * 血型绑定
     */
    private class BloodTypeBinder extends BaseContactBuilder {
        /**
         * Clickable label that shows the chosen type. Its tag holds the enum constant name, or
         * null when nothing has been chosen.
         */
        private TextView             textView;
        private RoundShapeItem itemIntegrator;

        @Override
        public boolean validate() {
            return super.validate();
        }

        @Override
        public void init() {
            this.textView = getDefaultTextView();
            this.textView.setText(DEFAULT_CHOICE_TEXT);
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Both arrays come from the same values() order, so the dialog's "which" index
                    // picks the display text and the matching constant name at the same position.
                    final String[] keys = ContactUtils.enumNameToArrayString(Contact.BloodType.values());
                    String[] texts = ContactUtils.enumToArrayString(Contact.BloodType.values());

                    Dialog dialog = DialogFactory.createChooseDialog(context, "请选择血型", texts, new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Contact.BloodType type = Contact.BloodType.valueOf(keys[which]);
                            textView.setText(type.toString());
                            // The tag keeps the constant name because populate rebuilds the enum
                            // with valueOf, and the display text from toString may differ from
                            // that name.
                            textView.setTag(type.name());

                        }
                    });

                    dialog.show();
                }
            });

            itemIntegrator = new RoundShapeItem(context, "血型", textView);
            // setup fills existing values before the item's view is attached to parent.
            setup();

            parent.addView(itemIntegrator.getView());
        }

        /**
         * Only an existing blood type is shown. It sets the text, the tag and the highlight
         * colour, and calls itemIntegrator.addView. Otherwise the placeholder stays.
         */
        public void setup() {
            boolean isBlood = false;
            if (contact != null && contact.getBloodType() != null) {
                isBlood = true;
            }
            if (isBlood) {
                textView.setText(contact.getBloodType().toString());
                textView.setTag(contact.getBloodType().name());
                textView.setTextColor(getResources().getColor(R.color.special_blue));
               
                itemIntegrator.addView();
            }
        }

        @Override
        public void populate() {
            if (textView.getTag() != null) {
                Contact.BloodType type = Contact.BloodType.valueOf(textView.getTag().toString());
                contact.setBloodType(type);
            } else {
                contact.setBloodType(null);
            }
        }
    }

    /**
     * 星座绑定
     */
    private class ConstellationBinder extends BaseContactBuilder {
        /**
         * Same scheme as blood type: the text shows the choice and the tag holds the constant
         * name.
         */
        private TextView             textView;
        private RoundShapeItem itemIntegrator;

        @Override
        public boolean validate() {
            return super.validate();
        }

        @Override
        public void init() {
            this.textView = getDefaultTextView();
            this.textView.setText(DEFAULT_CHOICE_TEXT);
            this.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] keys = ContactUtils.enumNameToArrayString(Contact.Constellation.values());
                    String[] texts = ContactUtils.enumToArrayString(Contact.Constellation.values());

                    Dialog dialog = DialogFactory.createChooseDialog(context, "请选择星座", texts, new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // keys and texts share the values() order, so index "which" maps
                            // straight to the constant.
                            Contact.Constellation type = Contact.Constellation.valueOf(keys[which]);
                            textView.setText(type.toString());
                            textView.setTag(type.name());
                        }
                    });

                    dialog.show();
                }
            });
            itemIntegrator = new RoundShapeItem(context, "星座", textView);

            setup();

            parent.addView(itemIntegrator.getView());

        }

        /**
         * Shows an existing constellation with its tag and highlight, and calls
         * itemIntegrator.addView only in that case.
         */
        public void setup() {
            boolean isBlood = false;
            if (contact != null && contact.getConstellation() != null) {
                isBlood = true;
            }
            if (isBlood) {
                textView.setText(contact.getConstellation().toString());
                textView.setTag(contact.getConstellation().name());
                textView.setTextColor(getResources().getColor(R.color.special_blue));
                itemIntegrator.addView();
            }
            
        }

        @Override
        public void populate() {
            if (textView.getTag() != null) {
                Contact.Constellation type = Contact.Constellation.valueOf(textView.getTag().toString());
                contact.setConstellation(type);
            } else {
                contact.setConstellation(null);
            }

        }
    }

    /**
     * 生日绑定
     */
    private class BirthdayBuilder extends BaseContactBuilder {
        /**
         * Holds the birthday text in BIRTHDAY_FMT form, or the placeholder. populate reads the
         * text, not the tag.
         */
        private TextView             textView;
        private RoundShapeItem itemIntegrator;

        @Override
        public boolean validate() {
            return super.validate();
        }

        @Override
        public void init() {
            textView = getDefaultTextView();

            textView.setText(DEFAULT_CHOICE_TEXT);
            itemIntegrator = new RoundShapeItem(context, "生日", textView);

            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Calendar calendar = new GregorianCalendar();

                    try {
                        // The placeholder or any other unparsable text throws ParseException,
                        // which is swallowed, so the calendar stays at the current date. For
                        // example, "1985-06-15" opens the picker at year 1985, month index 5
                        // (Calendar months start at 0), day 15.
                        calendar.setTime(BIRTHDAY_FMT.parse(StringUtils.trimToEmpty(textView.getText().toString())));
                    } catch (ParseException e) {

                    }

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    PimDatePickerDialog dialog = new PimDatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            // A picked date is accepted only when its midnight is before the
                            // current moment. Today passes, while tomorrow or later shows the
                            // error toast and leaves the text unchanged.
                            Calendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                            Calendar today = Calendar.getInstance();

                            if (today.getTime().after(calendar.getTime())) {
                                String dateStr = BIRTHDAY_FMT.format(calendar.getTime());
                                textView.setText(dateStr);
                                textView.setTag(dateStr);
                            } else {
                                Toast.makeText(context, "生日设置有误！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, year, month, day);
                    dialog.show();
                }
            });

            setup();
            parent.addView(itemIntegrator.getView());
        }

        public void setup() {
            // A stored birthday is parsed and reformatted, which normalises it. The default
            // lenient parse reads "1990-3-7" and shows "1990-03-07". If parsing fails, the raw
            // text is shown without the highlight colour and without itemIntegrator.addView, and
            // the failure is logged.
            boolean showBirthday = contact != null && StringUtils.isNotBlank(contact.getBirthday());
            if (showBirthday) {
                try {
                    Date date = BIRTHDAY_FMT.parse(contact.getBirthday());
                    textView.setText(BIRTHDAY_FMT.format(date));
                    textView.setTextColor(getResources().getColor(R.color.special_blue));
                    
                    itemIntegrator.addView();
                } catch (Exception e) {
                    logger.error("error date format - {}", contact.getBirthday());
                    textView.setText(contact.getBirthday());
                }
            }
        }

        @Override
        public void populate() {
            // Blank text or the placeholder clears the birthday. Any other text is stored exactly
            // as shown, including an unparsable value that setup displayed raw.
            String text = textView.getText().toString();
            if (StringUtils.isNotBlank(text) && !StringUtils.equals(text, DEFAULT_CHOICE_TEXT)) {
                contact.setBirthday(text);
            } else {
                contact.setBirthday(null);
            }
        }

    }

    /**
     * 昵称绑定
     */
    private class NickNameBuilder extends BaseContactBuilder {
        /**
         * Single edit field, limited to the nickname field's maximum length.
         */
        private RoundShapeItem itemIntegrator;
        private ShadowEditText        nickText;

        @Override
        public boolean validate() {
            return super.validate();
        }

        @Override
        public void init() {
            nickText = new ShadowEditText(context, "昵称", 0, ContactField.Nickname.maxLength);
            itemIntegrator = new RoundShapeItem(context, "昵称", nickText);

            setup();
            parent.addView(itemIntegrator.getView());

        }

        public void setup() {
            // Needs both a Name and a non-blank nickname before filling and highlighting the
            // field.
            boolean showNickname = contact != null && contact.getName() != null && StringUtils.isNotBlank(contact.getName().getNickName());
            if (showNickname) {
                nickText.setText(contact.getName().getNickName());
                nickText.setTextColor(getResources().getColor(R.color.special_blue));
                nickText.setBackgroundResource(R.drawable.exit_bg);
                nickText.setPadding(5, 0, 5, 0);
                itemIntegrator.addView();
            }
        }

        @Override
        public void populate() {
            if (StringUtils.isNotBlank(nickText.getText().toString())) {
                Name name = contact.getName();
                if (name == null) {
                    name = new Name();
                }
                name.setNickName(nickText.getText().toString());
                contact.setName(name);
            } else {
                Name name = contact.getName();
                if (name == null) {
                    name = new Name();
                }
                name.setNickName(null);
                contact.setName(name);
            }
        }

    }

    /**
     * IM联系人构造器
     */
    private class IMBuilder extends BaseContactBuilder {

        /**
         * Editable list with one row per IM account. Each row's target is the category chosen for
         * it.
         */
        private DynamicEditableItem<Category> imCategories;

        @Override
        public boolean validate() {

            return super.validate();
        }

        @Override
        public void init() {

            // The row type choices come from the IM category list, and each account field is
            // capped at the IM maximum length.
            imCategories = new DynamicEditableItem<Category>(context, "即时消息", DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.IM));
            imCategories.setMaxLength( ContactField.IM.maxLength);
            setup();
            parent.addView(imCategories.getView());

        }

        /**
         * Adds a row only for accounts whose type resolves to a known IM category. Accounts with
         * other types get no row, and populate keeps them as they are.
         */
        public void setup() {
            if (contact != null) {
                for (final InstantMessage im : contact.getInstantMessages()) {
                    final Category category = DefinitionUtils.getCategory(DefinitionUtils.Type.IM, im.getCategory().getType());
                    if (category != null) {
                        imCategories.addView(new DynamicClosure<DynamicEditableItem<Category>.ChoiceView, Category>() {
                            @Override
                            public void execute(DynamicEditableItem<Category>.ChoiceView target, DynamicClosure.CallBackListener<Category> listener) {
                                target.target = category;
                                target.leftText.setText(category.getLabel());
                                target.editText1.setText(im.getAccount());
                                target.editText1.setTextColor(getResources().getColor(R.color.special_blue));
                                target.editText1.setBackgroundResource(R.drawable.exit_bg);
                                target.editText1.setPadding(5, 0, 5, 0);
                                listener.onCallBack(category);
                            }
                        });
                    }

                }
            }
        }

        @Override
        public void populate() {
            // Entries never shown as rows are kept. The rest of the list is rebuilt from the rows
            // on screen. Blank rows are dropped, and each saved category carries only its type
            // with an empty label.
            List<InstantMessage> hidden = new ArrayList<InstantMessage>();
            // The hidden accounts are gathered before the clear below, because clearing empties
            // the same list they are read from.
            for (InstantMessage old : contact.getInstantMessages()) {
                if (DefinitionUtils.getCategory(DefinitionUtils.Type.IM, old.getCategory().getType()) == null) {
                    hidden.add(old);
                }
            }
            contact.getInstantMessages().clear();
            contact.getInstantMessages().addAll(hidden);
            for (DynamicEditableItem<Category>.ChoiceView choiceView : this.imCategories.getChildren()) {
                if (StringUtils.isNotBlank(choiceView.editText1.getText().toString())) {
                    InstantMessage im = new InstantMessage();
                    im.setAccount(choiceView.editText1.getText().toString());

                    Category category = choiceView.target;
                    im.setCategory(new Category(category.getType(), StringUtils.EMPTY));
                    contact.getInstantMessages().add(im);
                }

            }

        }
    }

    /**
     * 地址构造器
     */
    private class AddressBuilder extends BaseContactBuilder {

        /**
         * Street field and zip-code field for one region, stacked vertically in one rounded item.
         */
        private ShadowEditText textAddress;
        private ShadowEditText textZipcode;
        private RoundShapeItem itemIntegrator;
        private Region       region;

        /**
         * region selects HOME or another value. init treats anything other than HOME as the
         * company address, and setup and populate match HOME and WORK explicitly.
         */
        private AddressBuilder(Region fieldCategory) {
            this.region = fieldCategory;
        }

        @Override
        public boolean validate() {

            return super.validate();
        }

        @Override
        public void init() {

            LinearLayout linearLayout = new LinearLayout(context);
            // The same params object is given to the container and to the address field, so the
            // 10-pixel bottom margin set below applies to both. The zip code gets its own fresh
            // params.
            LinearLayout.LayoutParams layout = createHorizontalLayoutParams();
            linearLayout.setLayoutParams(layout);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            String labelName = null;
            int maxLength = 0;
            if (region == Region.HOME) {
                labelName = "家庭地址";
                maxLength = ContactField.HomeAddress.maxLength;
            } else {
                labelName = "公司地址";
                maxLength = ContactField.CompanyAddress.maxLength;
            }
            this.textAddress = new ShadowEditText(context, labelName, 0, maxLength);

            this.textZipcode = new ShadowEditText(context, "邮编", InputType.TYPE_CLASS_NUMBER, ContactField.Zipcode.maxLength);

            layout.bottomMargin = 10;
            this.textAddress.setLayoutParams(layout);
            this.textZipcode.setLayoutParams(createHorizontalLayoutParams());

            linearLayout.addView(textAddress);
            linearLayout.addView(textZipcode);

            itemIntegrator = new RoundShapeItem(context, labelName, linearLayout);

            setup();
            parent.addView(itemIntegrator.getView());
        }

        /**
         * Looks up the existing home or work address through ContactUtils. If one exists, both
         * fields are filled, highlighted and itemIntegrator.addView is called.
         */
        public void setup() {
            if (contact != null) {
                Address address = null;
                if (Region.HOME == region) {
                    address = ContactUtils.getHomeAddress(contact);
                } else if (Region.WORK == region) {
                    address = ContactUtils.getWorkAddress(contact);
                }

                if (address != null) {
                    this.textAddress.setText(address.getValue());
                    this.textAddress.setTextColor(getResources().getColor(R.color.special_blue));
                    this.textAddress.setBackgroundResource(R.drawable.exit_bg);
                    this.textAddress.setPadding(5, 0, 5, 0);
                    // This focus request only holds until doOnCreate moves focus to nameView.
                    this.textAddress.requestFocus();

                    this.textZipcode.setText(address.getPostalCode());
                    this.textZipcode.setTextColor(getResources().getColor(R.color.special_blue));
                    this.textZipcode.setBackgroundResource(R.drawable.exit_bg);
                    this.textZipcode.setPadding(5, 0, 5, 0);

                    itemIntegrator.addView();
                }
            }

        }

        @Override
        public void populate() {
            // If either field has text, the existing address is updated and moved to the end of
            // the list (removed, then added), or a new one is created. Category type 1 is used for
            // home and 2 for work, with an empty label. For example, street text with a blank zip
            // code saves an address whose postal code is "".
            if (StringUtils.isNotBlank(this.textAddress.getText().toString()) || StringUtils.isNotBlank(this.textZipcode.getText().toString())) {

                Address address = null;
                Category category = null;

                if (Region.HOME == region) {
                    category = new Category(1, StringUtils.EMPTY);
                    address = ContactUtils.getHomeAddress(contact);
                } else if (Region.WORK == region) {
                    category = new Category(2, StringUtils.EMPTY);
                    address = ContactUtils.getWorkAddress(contact);
                }
                if (address == null) {
                    address = new Address();
                } else {
                    contact.getAddresses().remove(address);
                }

                address.setValue(this.textAddress.getText().toString());
                address.setPostalCode(this.textZipcode.getText().toString());
                address.setCategory(category);
                contact.getAddresses().add(address);
            } else {
                // With both fields blank, the region's existing address, if any, is removed from
                // the contact.
                Address address = null;
                if (Region.HOME == region) {
                    address = ContactUtils.getHomeAddress(contact);

                } else if (Region.WORK == region) {
                    address = ContactUtils.getWorkAddress(contact);
                }
                contact.getAddresses().remove(address);
            }

        }
    }

    /**
     * 主页联系人构造器
     */
    private class WebsiteBuilder extends BaseContactBuilder {

        /**
         * Single URL field for one region, limited to the personal or company URL length.
         */
        private ShadowEditText editText;

        private RoundShapeItem itemIntegrator;

        private Region      region;

        private WebsiteBuilder(Region fieldCategory) {
            super();
            region = fieldCategory;
        }

        @Override
        public boolean validate() {

            return super.validate();
        }

        @Override
        public void init() {
            String labelName = null;
            if (region == Region.HOME) {
                labelName = "个人主页";
            } else {
                labelName = "公司主页";
            }
            int maxLength = 0;
            
            // HOME uses the personal URL limit, and any other region uses the company URL limit.
            maxLength = (region == Region.HOME)?ContactField.URLPerson.maxLength:ContactField.URLCompany.maxLength;

            this.editText = new ShadowEditText(context, labelName, InputType.TYPE_TEXT_VARIATION_URI, maxLength);

            itemIntegrator = new RoundShapeItem(context, labelName, this.editText);

            setup();
            parent.addView(itemIntegrator.getView());

        }

        /**
         * Looks up the home or work website. If one exists, it fills and highlights the field and
         * calls itemIntegrator.addView.
         */
        public void setup() {
            if (contact != null) {
                Website website = null;
                if (Region.HOME == region) {
                    website = ContactUtils.getHomeWebsite(contact);
                } else if (Region.WORK == region) {
                    website = ContactUtils.getWorkWebsite(contact);
                }
                if (website != null) {
                    this.editText.setText(website.getUrl());
                    this.editText.setTextColor(getResources().getColor(R.color.special_blue));
                    this.editText.setBackgroundResource(R.drawable.exit_bg);
                    this.editText.setPadding(5, 0, 5, 0);
                    this.editText.requestFocus();
                    itemIntegrator.addView();
                }
            }
        }

        @Override
        public void populate() {
            // Non-blank text updates and re-appends the existing website, or creates one, with
            // category type 4 for home and 5 for work and an empty label. Blank text removes the
            // region's existing website.
            if (StringUtils.isNotBlank(this.editText.getText().toString())) {
                Website website = null;
                Category category = null;
                if (Region.HOME == region) {
                    category = new Category(4, StringUtils.EMPTY);
                    website = ContactUtils.getHomeWebsite(contact);
                } else if (Region.WORK == region) {
                    category = new Category(5, StringUtils.EMPTY);
                    website = ContactUtils.getWorkWebsite(contact);
                }

                if (website == null) {
                    website = new Website();
                } else {
                    contact.getWebsites().remove(website);
                }

                website.setUrl(this.editText.getText().toString());
                website.setCategory(category);
                contact.getWebsites().add(website);
            } else {
                Website website = null;
                if (Region.HOME == region) {
                    website = ContactUtils.getHomeWebsite(contact);
                } else if (Region.WORK == region) {
                    website = ContactUtils.getWorkWebsite(contact);
                }
                contact.getWebsites().remove(website);
            }

        }
    }

    /**
     * Free-text note field, limited to the note field's maximum length.
     */
    private class NoteBuilder extends BaseContactBuilder {
        private ShadowEditText editText;
        private RoundShapeItem itemIntegrator;

        @Override
        public boolean validate() {
            return super.validate();
        }

        @Override
        public void init() {
            editText = new ShadowEditText(context, "备注", 0, ContactField.Note.maxLength);

            itemIntegrator = new RoundShapeItem(context, "备注", this.editText);

            setup();
            parent.addView(itemIntegrator.getView());

        }

        /**
         * Fills, highlights and calls itemIntegrator.addView only for a non-blank stored note.
         */
        public void setup() {
            if (contact != null) {
                if (StringUtils.isNotBlank(contact.getNote())) {
                    editText.setText(contact.getNote());
                    editText.setTextColor(getResources().getColor(R.color.special_blue));
                    editText.setBackgroundResource(R.drawable.exit_bg);
                    editText.setPadding(5, 0, 5, 0);
                    editText.requestFocus();
                    itemIntegrator.addView();
                }
                
            }
        }

        @Override
        public void populate() {
            // Blank text clears the note, so a note made only of spaces is saved as null.
            if (StringUtils.isNotBlank(this.editText.getText().toString())) {
                contact.setNote(this.editText.getText().toString());
            } else {
                contact.setNote(null);
            }
        }
    }

    /**
     * 联系人编辑容器
     */
    private class ContactEditContainer {

        /**
         * Holds the main-body sections and the screen-level state they share: favorite, gender,
         * the group name-to-id map and the group selection.
         */
        private Context                    context;
        private ContactUIBuilder           builder;
        private DynamicEditableItem<Category> phoneItems;
        private DynamicEditableItem<Category> emailItems;
        private LinearLayout               layout;
        /**
         * Toggled by the favorite icon and loaded from an existing contact. OtherBuilder.populate
         * copies it onto the contact.
         */
        private boolean                    favorite         = false;
        /**
         * UNKNOWN until the user taps the gender icon or an existing contact supplies its gender.
         */
        private Contact.Gender             gender           = Contact.Gender.UNKNOWN;
        /**
         * Group display name to group id. It is rebuilt from the group cursor each time the dialog
         * opens and again on save.
         */
        private Map<String, Long>          groupMaps        = new HashMap<String, Long>();
        private TextView groupView;
        private TextView placeView;
        /**
         * null means the dialog has not been used or was cancelled. It is seeded from the
         * contact's groups the first time the dialog opens, and the dialog's checkboxes edit it
         * directly. GroupBuilder.populate treats null, empty and non-empty differently.
         */
        private String[]                   selectedGroupItems;

        private List<ContactEditBuilder> contactBuilders;

        /**
         * The order of this list is both the order the sections are built into the body and the
         * order they are populated. OtherBuilder comes last among these.
         */
        protected ContactEditContainer(Context context) {
            this.context = context;
            this.builder = new ContactUIBuilder();
            this.layout = (LinearLayout) findViewById(R.id.layout_body);
            this.contactBuilders = new ArrayList<ContactEditBuilder>();
            this.contactBuilders.add(new PhoneBuilder());
            this.contactBuilders.add(new EmailBuilder());
            this.contactBuilders.add(new CompanyBuilder());
            this.contactBuilders.add(new GroupBuilder());
            this.contactBuilders.add(new OtherBuilder());
        }

        /**
         * The steps run in order: header and photo first, then the main sections, then the
         * buttons, and finally the "more" sections. This is why nameView exists before the "more"
         * sections and before doOnCreate focuses it.
         */
        protected void buildAll() {

            buildHeader();

            buildPhoto();

            for (ContactEditBuilder contactEditBuilder : contactBuilders) {
                contactEditBuilder.init();
            }
            buildAction();
            builder.init();
        }

        /**
         * Unlike ContactUIBuilder.populate, a failing validate here skips only that section, and
         * the rest continue. The "more" sections then run after OtherBuilder, so NickNameBuilder
         * can add to the Name that OtherBuilder just created.
         */
        public void populate() {
            for (ContactEditBuilder contactEditBuilder : contactBuilders) {
                if (contactEditBuilder.validate()) {
                    contactEditBuilder.populate();
                }
            }
            builder.populate();
        }

        private void buildPhoto() {
            photoView = (Avatar) findViewById(R.id.contact_photo);
            loadPhoto(photoView);
        }

        /**
         * The title depends only on whether contact is null, unlike isNewContact, which also
         * checks the raw contact id.
         */
        private void buildHeader() {
            String title = null;
            if (contact == null) {
                title = "新建联系人";
            } else {
                title = "编辑联系人";
            }
            headerView = (HeaderView) findViewById(R.id.header_view);
            headerView.setMiddleView(title);

        }

        /**
         * Walks a contact's list of categorised items and resolves each item's category before
         * passing it on. A null list does nothing.
         */
        private abstract class ContactEditContainerTemplate<T extends CategorySupport> {

            private List<T> lst;

            protected ContactEditContainerTemplate(List<T> lst) {
                super();
                this.lst = lst;
            }

            protected final void build(final DefinitionUtils.Type definition) {
                if (lst != null) {
                    for (final T t : lst) {
                        // Type 0 is resolved together with the item's own label, and every other
                        // type is resolved by type alone.
                        final Category category = t.getCategory().getType() == 0 ? DefinitionUtils.getCategory(definition,
                                        t.getCategory().getType(), t.getCategory().getLabel())
                                : DefinitionUtils.getCategory(definition, t.getCategory().getType());
                        populate(category, t);
                    }
                }

            }

            protected abstract void populate(final Category category, final T item);

        }

        private class EmailBuilder implements ContactEditBuilder {
            @Override
            public void init() {
                // The choice list depends on showNameCard, so name-card mode offers a reduced set
                // of email categories.
                final DefinitionUtils definitionUtils = new DefinitionUtils();
                List<Category> choiceItems = null;
                if (showNameCard()) {
                    choiceItems = DefinitionUtils.findNameCardEmailCategoriesByType(DefinitionUtils.Type.EMAIL);
                } else {
                    choiceItems = DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.EMAIL);
                }
                emailItems = new DynamicEditableItem<Category>(context, "邮箱", choiceItems);
                emailItems.setMaxLength(ContactField.Email.maxLength);
                emailItems.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                // For an existing contact, one row is added per email, using the category returned
                // by findNextCategory. An email for which that lookup returns null gets no row,
                // and since populate rebuilds the list only from rows, it is not written back. A
                // new contact starts with one empty row.
                if (contact != null) {

                    new ContactEditContainerTemplate<Email>(contact.getEmails()) {
                        @Override
                        protected void populate(final Category category, final Email email) {
                            final Category prefer = definitionUtils.findNextCategory(DefinitionUtils.Type.EMAIL, category);
                            if (prefer != null) {
                                emailItems.addView(new DynamicClosure<DynamicEditableItem<Category>.ChoiceView, Category>() {
                                    @Override
                                    public void execute(DynamicEditableItem<Category>.ChoiceView target, DynamicClosure.CallBackListener<Category> listener) {
                                        target.target = prefer;
                                        target.leftText.setText(prefer.getLabel());
                                        target.editText1.setText(email.getAddress());
                                        target.editText1.setTextColor(getResources().getColor(R.color.special_blue));
                                        target.editText1.setBackgroundResource(R.drawable.exit_bg);
                                        target.editText1.setPadding(5, 0, 5, 0);
                                        listener.onCallBack(prefer);
                                    }
                                });
                            }

                        }
                    }.build(DefinitionUtils.Type.EMAIL);
                } else {
                    emailItems.addView();
                }
                layout.addView(emailItems.getView());

            }

            @Override
            public void populate() {
                // The email list is cleared and rebuilt from the rows on screen. Blank rows are
                // skipped, and each email keeps its row's category type and trimmed label.
                contact.getEmails().clear();
                for (DynamicEditableItem<Category>.ChoiceView choiceView : emailItems.getChildren()) {
                    if (StringUtils.isNotBlank(choiceView.editText1.getText().toString())) {
                        Email email = new Email();
                        email.setAddress(choiceView.editText1.getText().toString());

                        Category category = choiceView.target;
                        email.setCategory(new Category(category.getType(), StringUtils.trimToEmpty(category.getLabel())));
                        contact.getEmails().add(email);
                    }
                }
            }

            @Override
            public boolean validate() {
                return true;
            }
        }

        private class PhoneBuilder implements ContactEditBuilder {

            @Override
            public void init() {
                // Works like EmailBuilder, plus special handling for the phone recognised by
                // ContactUtils.isVPNPhone.
                final DefinitionUtils definitionUtils = new DefinitionUtils();
                List<Category> choiceItems = null;
                if (showNameCard()) {
                    choiceItems = DefinitionUtils.findNameCardPhoneCategoriesByType(DefinitionUtils.Type.PHONE);
                } else {
                    choiceItems = DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.PHONE);
                }

                if (contact != null) {
                    phoneItems = new DynamicEditableItem<Category>(context, "电话", choiceItems);
                    phoneItems.setMaxLength(ContactField.Phone.maxLength);
                    phoneItems.setInputType(InputType.TYPE_CLASS_PHONE);
                    new ContactEditContainerTemplate<Phone>(contact.getPhones()) {
                        @Override
                        protected void populate(final Category category, final Phone phone) {
                            // A recognised phone is kept aside instead of getting a normal row. If
                            // several are recognised, the last one wins because the field is
                            // overwritten each time.
                            boolean isVpn = ContactUtils.isVPNPhone(phone);
                            if (isVpn) {
                                vpnPhone = phone;
                            } else {
                                final Category prefer = definitionUtils.findNextCategory(DefinitionUtils.Type.PHONE, category);
                                if (prefer != null) {
                                    phoneItems.addView(new DynamicClosure<DynamicEditableItem<Category>.ChoiceView, Category>() {
                                        @Override
                                        public void execute(DynamicEditableItem<Category>.ChoiceView target, DynamicClosure.CallBackListener<Category> listener) {
                                            target.target = prefer;
                                            target.leftText.setText(prefer.getLabel());
                                            target.editText1.setText(phone.getNumber());
                                            target.editText1.setTextColor(getResources().getColor(R.color.special_blue));
                                            target.editText1.setBackgroundResource(R.drawable.exit_bg);
                                            target.editText1.setPadding(5, 0, 5, 0);
                                            listener.onCallBack(prefer);
                                        }
                                    });
                                }
                            }
                        }
                    }.build(DefinitionUtils.Type.PHONE);
                } else {
                    phoneItems = new DynamicEditableItem<Category>(context, "电话", choiceItems);
                    phoneItems.setMaxLength(ContactField.Phone.maxLength);
                    phoneItems.setInputType(InputType.TYPE_CLASS_PHONE);
                    phoneItems.addView();
                }
                // Runs after the rows exist, so the number passed in the intent can fill the right
                // row.
                setupExistPhone();
                layout.addView(phoneItems.getView());

                // add vpn phone
                if (vpnPhone != null) {
                    final DynamicEditableItem<Category>.ChoiceView choiceView = phoneItems.getChoiceView();
                    choiceView.editText1.setText(vpnPhone.getNumber());
                    choiceView.editText1.setTextColor(getResources().getColor(R.color.special_blue));
                    choiceView.editText1.setBackgroundResource(R.drawable.exit_bg);
                    choiceView.editText1.setPadding(5, 0, 5, 0);
                    choiceView.leftText.setText("好友圈");
                    // vpn 不能删除
                    choiceView.removeView.setVisibility(View.INVISIBLE);
                    choiceView.editText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            choiceView.editText1.setFocusable(false);
                        }
                    });
                    choiceView.editText1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "天翼好友圈电话不能编辑", Toast.LENGTH_SHORT).show();
                        }
                    });
                    layout.addView(choiceView.getView());
                }

            }

            /**
             * Set while rows are built in init and appended unchanged on each populate.
             */
            private Phone vpnPhone;

            @Override
            public void populate() {
                // The list is cleared and rebuilt from rows with non-blank text, each keeping its
                // row's category type and trimmed label. The kept phone is then appended last. For
                // example, rows "123" and "" plus a kept phone give two phones.
                contact.getPhones().clear();
                for (DynamicEditableItem<Category>.ChoiceView choiceView : phoneItems.getChildren()) {
                    	if (StringUtils.isNotBlank(choiceView.editText1.getText().toString())) {
                        Phone phone = new Phone();
                        phone.setNumber(choiceView.editText1.getText().toString());
                        Category category = choiceView.target;
                        phone.setCategory(new Category(category.getType(), StringUtils.trimToEmpty(category.getLabel())));
                        contact.getPhones().add(phone);
                    }
                }
                // add vpn phone
                if (vpnPhone != null) {
                    contact.getPhones().add(vpnPhone);
                }
            }

            @Override
            public boolean validate() {
                return true;
            }

            /**
             * Scans the contact's current phones for a category label equal to the given text.
             */
            public boolean hasVpnPhone() {
                for (Phone phone : contact.getPhones()) {
                    if (phone.getCategory() != null && phone.getCategory().getLabel().equals("好友圈电话")) {
                        return true;
                    }
                }
                return false;
            }
        }

        private class CompanyBuilder implements ContactEditBuilder {

            /**
             * Three stacked fields for company name, department and title.
             */
            private ShadowEditText textCompanyName;
            private ShadowEditText textDepartment;
            private ShadowEditText textOffice;

            private RoundShapeItem itemIntegrator;

            @Override
            public boolean validate() {

                return true;
            }

            @Override
            public void init() {

                LinearLayout linearLayout = new LinearLayout(context);
                // One params object is shared by the container and the first two fields, so all of
                // them get the 10-pixel bottom margin. The title field gets fresh params.
                LinearLayout.LayoutParams layoutFull = createHorizontalLayoutParams();
                linearLayout.setLayoutParams(layoutFull);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                layoutFull.bottomMargin = 10;
                textCompanyName = new ShadowEditText(context, "公司名称", 0, ContactField.Company.maxLength);
                textDepartment = new ShadowEditText(context, "部门", 0, ContactField.Department.maxLength);
                textOffice = new ShadowEditText(context, "职位", 0, ContactField.Title.maxLength);

                textCompanyName.setBackgroundResource(R.drawable.bg_edittext);
                textDepartment.setBackgroundResource(R.drawable.bg_edittext);
                textOffice.setBackgroundResource(R.drawable.bg_edittext);

                textCompanyName.setLayoutParams(layoutFull);
                textDepartment.setLayoutParams(layoutFull);
                textOffice.setLayoutParams(createHorizontalLayoutParams());

                linearLayout.addView(textCompanyName);
                linearLayout.addView(textDepartment);
                linearLayout.addView(textOffice);

                itemIntegrator = new RoundShapeItem(context, "公司", linearLayout);
                setup();
                layout.addView(itemIntegrator.getView());
            }

            /**
             * Fills each non-blank employment value, highlights it, and places the cursor at the
             * end of its text; for "abc" the cursor goes to position 3. Outside name-card mode,
             * itemIntegrator.addView is called only when at least one value exists.
             */
            public void setup() {
                if (contact != null && contact.getEmployed() != null) {
                    boolean showCompanyItem = false;
                    if (StringUtils.isNotBlank(contact.getEmployed().getCompany())) {
                        showCompanyItem = true;
                        this.textCompanyName.setText(contact.getEmployed().getCompany());
                        this.textCompanyName.setTextColor(getResources().getColor(R.color.special_blue));
                        this.textCompanyName.setBackgroundResource(R.drawable.exit_bg);
                        this.textCompanyName.setPadding(5, 0, 5, 0);
                        this.textCompanyName.setSelection(StringUtils.isEmpty(this.textCompanyName.getText().toString())?0:this.textCompanyName.getText().toString().length());
                    }
                    if (StringUtils.isNotBlank(contact.getEmployed().getDepartment())) {
                        showCompanyItem = true;
                        this.textDepartment.setText(contact.getEmployed().getDepartment());
                        this.textDepartment.setTextColor(getResources().getColor(R.color.special_blue));
                        this.textDepartment.setBackgroundResource(R.drawable.exit_bg);
                        this.textDepartment.setPadding(5, 0, 5, 0);
                        this.textDepartment.setSelection(StringUtils.isEmpty(this.textDepartment.getText().toString())?0:this.textDepartment.getText().toString().length());
                    }
                    if (StringUtils.isNotBlank(contact.getEmployed().getTitle())) {
                        showCompanyItem = true;
                        this.textOffice.setText(contact.getEmployed().getTitle());
                        this.textOffice.setTextColor(getResources().getColor(R.color.special_blue));
                        this.textOffice.setBackgroundResource(R.drawable.exit_bg);
                        this.textOffice.setPadding(5, 0, 5, 0);
                        this.textOffice.setSelection(StringUtils.isEmpty(this.textOffice.getText().toString())?0:this.textOffice.getText().toString().length());
                    }
                    
                    if (showCompanyItem && !showNameCard()) {
                        itemIntegrator.addView();
                    }
                }
                
                // 名片上强制显示
                if (showNameCard()) {
                    itemIntegrator.addView();
                }
            }

            @Override
            public void populate() {
                // If any field has text, a new Employed is built from all three raw texts, so
                // blank ones are stored as they are. Otherwise employment is cleared. The second
                // condition is the exact opposite of the first, so one branch always runs.
                if (StringUtils.isNotBlank(this.textCompanyName.getText().toString()) || StringUtils.isNotBlank(this.textDepartment.getText().toString())
                        || StringUtils.isNotBlank(this.textOffice.getText().toString())) {

                    Employed employed = new Employed();
                    employed.setCompany(this.textCompanyName.getText().toString());
                    employed.setDepartment(this.textDepartment.getText().toString());
                    employed.setTitle(this.textOffice.getText().toString());
                    contact.setEmployed(employed);
                } else if( StringUtils.isBlank(this.textCompanyName.getText().toString())
                        && StringUtils.isBlank(this.textDepartment.getText().toString())
                        && StringUtils.isBlank(this.textOffice.getText().toString()) ){
                    contact.setEmployed(null);
                }
            }
        }

        private class GroupBuilder implements ContactEditBuilder {

            @Override
            public void init() {
                ImageView imageGroup = (ImageView) findViewById(R.id.image_contact_group);
                imageGroup.setImageResource(R.drawable.icon_contact_drop);

                View layout = findViewById(R.id.layout_group);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.createProgressDialog(context, "正在读取群组,请稍候...", new DialogFactory.ProgressDialogCallback.Adapter() {

                            public void onShow(ProgressDialog dialog) {
                                refreshGroupMaps();
                            }

                            public void onDismiss(ProgressDialog dialog) {
                                createChoiceItemsDialog();
                            }
                        }).show();
                    }
                });

            }

            // 重新读取群组名称与ID的对应关系
            private void refreshGroupMaps() {
                // Maps each group's cached name to its id, skipping groups without a cache item
                // for their current version. If two groups share a name, the later id replaces the
                // earlier one.
                groupMaps.clear();
                CursorTemplate.each(addressBookManager.findAllGroups((Long) null), new Closure<Cursor>() {
                    @Override
                    public void execute(Cursor cursor) {
                        long id = CursorUtils.getLong(cursor, "_id");
                        int version = CursorUtils.getInt(cursor, "version");
                        GroupCacheItem groupCacheItem = localCacheManager.getGroupCacheItem(id, version);
                        if (groupCacheItem != null) {
                            groupMaps.put(groupCacheItem.getName(), id);
                        }
                    }
                });
            }

            @Override
            public void populate() {
                // 未打开过群组选择时保留原有群组
                if (selectedGroupItems != null && selectedGroupItems.length != 0) {
                    // The names are resolved through a freshly read map. A name not found leaves a
                    // null slot; for example, selection ["A","B"] with map {A:10} gives [10,
                    // null]. If groupView text is blank, groupIds stays null.
                    Long[] groupIds = null;
                    refreshGroupMaps();
                    if (StringUtils.isNotBlank(groupView.getText().toString())) {
                        groupIds = new Long[selectedGroupItems.length];
                        for (int i = 0; i < selectedGroupItems.length; i++) {
                            Long group = groupMaps.get(selectedGroupItems[i]);
                            if (group != null) {
                                groupIds[i] = group;
                            }
                        }
                    }
                    contact.setGroupIds(groupIds);
                } else if (selectedGroupItems == null) {
                    // No dialog interaction keeps the contact's own group ids. An empty selection
                    // clears them.
                    contact.setGroupIds(contact.getGroupIds());
                } else {
                    contact.setGroupIds(null);
                }
            }

            @Override
            public boolean validate() {

                return true;
            }

            public void createChoiceItemsDialog() {
                // The dialog choices are the current keys of groupMaps, whose order follows the
                // HashMap.
                final String[] items = ArrayUtils.toArray(groupMaps.keySet(), String.class);

                if (items == null) {
                    Toast.makeText(ContactEditBasedActivity.this, "无联系人群组", Toast.LENGTH_LONG).show();
                } else {

                    boolean[] select = new boolean[items.length];
                    // 初始化组
                    if (contact != null || selectedGroupItems != null) {
                        // This branch is only reached with a non-null contact, because the outer
                        // test passes with a null selection only when contact exists. Each stored
                        // group name is translated and matched against the choices, which both
                        // checks it and seeds the selection.
                        if (selectedGroupItems == null && contact.getGroupNames() != null) {
                            for (String groupName : contact.getGroupNames()) {
                                // 增加名字可读性
                                for (int i = 0; i < items.length; i++) {
                                    if (StringUtils.equals(ContactUtils.getGroupNameTranslate(groupName), items[i])) {
                                        select[i] = true;
                                        selectedGroupItems = ArrayUtils.add(selectedGroupItems, ContactUtils.getGroupNameTranslate(groupName), String.class);
                                        break;
                                    }
                                }
                            }
                        } else if (selectedGroupItems != null) {
                            // On later openings the checkboxes are restored from the current
                            // selection instead of from the contact.
                            for (String groupName : selectedGroupItems) {
                                for (int i = 0; i < items.length; i++) {
                                    if (StringUtils.equals(ContactUtils.getGroupNameTranslate(groupName), items[i])) {
                                        select[i] = true;
                                        break;
                                    }
                                }
                            }
                        }

                    }

                    // Each checkbox change edits selectedGroupItems at once, adding a name only if
                    // absent and removing its first match. Confirming only rewrites the group
                    // text, while cancelling sets the selection to null, which makes populate keep
                    // the contact's original group ids.
                    dialog = DialogFactory.createMultiChoiceItemsDialog(context, "请选择群组", items, select, new DialogInterface.OnMultiChoiceClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which, boolean selected) {

                            if (selected) {

                                String changed = items[which];

                                if (!ArrayUtils.contains(selectedGroupItems, changed)) {
                                    selectedGroupItems = ArrayUtils.add(selectedGroupItems, changed, String.class);
                                }
                            } else {

                                String changed = items[which];

                                if (ArrayUtils.contains(selectedGroupItems, changed)) {
                                    int index = -1;
                                    for (int i = 0; i < selectedGroupItems.length; i++) {
                                        if (StringUtils.equals(changed, selectedGroupItems[i])) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    if (-1 != index) {
                                        selectedGroupItems = ArrayUtils.remove(selectedGroupItems, index);
                                    }
                                }
                            }
                        }
                    }, new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The selected names are joined with single spaces; ["Family","Work"]
                            // becomes "Family Work". An empty or null selection shows the fixed
                            // no-group label.
                            StringBuilder buffer = new StringBuilder();
                            if (selectedGroupItems != null) {
                                for (String groupItem : selectedGroupItems) {
                                    if (StringUtils.isNotBlank(buffer.toString())) {
                                        buffer.append(" ");
                                    }
                                    buffer.append(groupItem);
                                }

                            }
                            if (StringUtils.isNotBlank(buffer.toString())) {
                                groupView.setText(buffer.toString());
                            } else {
                                groupView.setText("未分组");
                            }

                        }
                    }, new Dialog.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedGroupItems = null;
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    dialog.show();
                }

            }

        }

        private class OtherBuilder implements ContactEditBuilder {

            @Override
            public void init() {
                // Binds the fixed views in the main layout and loads name, ring, favorite, gender
                // and group text from an existing contact.
                groupView = (TextView) findViewById(R.id.text_contact_group);
                nameView = (EditText) findViewById(R.id.contact_name);
                // The name is capped by a length filter on input instead of being checked on save.
                nameView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(ContactField.Name.maxLength)});

                ringView = (TextView) findViewById(R.id.text_contact_ring);
                // A ring is loaded only when its uri is non-empty, which also leaves the field
                // null for contacts without a ring.
                if (contact != null && contact.getRing() != null && StringUtils.isNotEmpty(contact.getRing().getUri())) {
                    ring = contact.getRing();
                    ringView.setText(contact.getRing().getTitle());
                    ringView.setTextColor(getResources().getColor(R.color.special_blue));
                }
                View layoutView = findViewById(R.id.layout_ring);
                layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The picker is started with request code 100 and the current ring
                            // uri. If building or starting the intent throws, a toast is shown
                            // instead.
                            Intent intent = IntentFactory.createRingIntent("请选择铃声", ring != null ? ring.getUri() : null);
                            startActivityForResult(intent, 100);
                        } catch (Exception e) {
                            Toast.makeText(ContactEditBasedActivity.this, "不支持调用系统铃声", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });

                final ImageView imageFavorite = (ImageView) findViewById(R.id.contact_favorite);
                imageFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        favorite = favorite ? false : true;
                        if (favorite) {
                            imageFavorite.setImageResource(R.drawable.icon_favorite_focus);
                        } else {
                            imageFavorite.setImageResource(R.drawable.icon_favorite_normal);
                        }
                    }
                });

                final ImageView imageSex = (ImageView) findViewById(R.id.contact_sex);

                // On the devices matched by these two Device checks, gender is chosen by where the
                // touch lands instead of by toggling.
                if (Device.isLENOVO() || Device.isSamsung()) {
                    imageSex.setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event) {
                            boolean flag = false;
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                int X = (int) event.getRawX();
                                int Y = v.getRight();
                                v.playSoundEffect(0);
                                // On ACTION_DOWN, the screen x position is compared with the
                                // view's right edge. With right 300, a touch at 260 gives -40,
                                // which is greater than -60, so the result is female. A touch at
                                // 200 gives -100, so the result is male. Only the female branch
                                // consumes the event.
                                if (X - Y > -60) {

                                    imageSex.setImageResource(R.drawable.ic_gender_female);
                                    gender = Contact.Gender.FEMALE;
                                    flag = true;
                                } else {

                                    imageSex.setImageResource(R.drawable.ic_gender_male);
                                    gender = Contact.Gender.MALE;
                                }
                            }
                            return flag;
                        }
                    });
                } else {
                    imageSex.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap cycles the gender: UNKNOWN or FEMALE becomes MALE, and MALE
                            // becomes FEMALE.
                            gender = gender == Contact.Gender.UNKNOWN || gender == Contact.Gender.FEMALE ? Contact.Gender.MALE : Contact.Gender.FEMALE;
                            imageSex.setImageResource(gender == Contact.Gender.MALE ? R.drawable.ic_gender_male3 : R.drawable.ic_gender_female3);

                        }
                    });
                }

                if (contact != null) {
                    nameView.setText(ContactUtils.getName(contact));
                    nameView.setTextColor(getResources().getColor(R.color.special_blue));
                    nameView.setBackgroundResource(R.drawable.exit_bg);
                    nameView.setPadding(5, 0, 5, 0);
                    favorite = contact.isFavorite();
                    if (contact.isFavorite()) {
                        imageFavorite.setImageResource(R.drawable.icon_favorite_focus);
                    } else {
                        imageFavorite.setImageResource(R.drawable.icon_favorite_normal);
                    }
                    // gender is copied even when it is UNKNOWN, and in that case the layout's
                    // default icon stays.
                    gender = contact.getGender();
                    if (Contact.Gender.MALE == contact.getGender()) {
                        imageSex.setImageResource(R.drawable.ic_gender_male3);
                    } else if (Contact.Gender.FEMALE == contact.getGender()) {
                        imageSex.setImageResource(R.drawable.ic_gender_female3);
                    }

                    // The translated group names are joined with spaces, the same format the
                    // dialog's confirm button writes.
                    if (contact.getGroupNames() != null) {
                        StringBuilder buffer = new StringBuilder();
                        for (String group : contact.getGroupNames()) {
                            if (StringUtils.isNotBlank(buffer.toString())) {
                                buffer.append(" ");
                            }
                            String groupName = ContactUtils.getGroupNameTranslate(group);
                            buffer.append(groupName);
                        }
                        groupView.setText(buffer.toString());
                        groupView.setTextColor(getResources().getColor(R.color.special_blue));
                    }
                }
            }

            @Override
            public void populate() {
                // A new Name is built on each save, with the whole name field as the given name.
                // NickNameBuilder runs afterwards and sets the nickname on this same object.
                Name name = new Name();
                name.setGivenName(nameView.getText().toString());
                contact.setName(name);
                contact.setFavorite(favorite);
                contact.setGender(gender);
                contact.setRing(ring);
            }

            @Override
            public boolean validate() {
                return true;
            }
        }

        /**
         * For an existing contact a new row is added for the intent's number. For a new contact
         * the number fills the empty row PhoneBuilder already added. In both cases the last row
         * receives the number.
         */
        private void setupExistPhone() {
            Object number = getIntentExtraByKey("extra_contactphone_number");
            if (number != null && !StringUtils.isBlank(number.toString())) {
                if (contact != null) {
                    phoneItems.addView();
                }
                phoneItems.getLastChildren().editText1.setText((number.toString()));
            }
        }

        /**
         * Wires the more/less toggle and the save and cancel buttons. The two buttons are appended
         * in opposite order depending on the platform check.
         */
        private void buildAction() {
            final ScrollView scrollView = (ScrollView) findViewById(R.id.layout_scroll);
            final Button addMoreButton = (Button) findViewById(R.id.contact_choose_more);
            addMoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The current state is read from the button's own label. When it shows the
                    // "show more" text, the section is opened and the label is flipped.
                    boolean isShow = StringUtils.equals("显示更多属性", addMoreButton.getText().toString());
                    addMoreButton.setText(isShow ? "隐藏更多属性" : "显示更多属性");
                    addMoreLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    if (isShow) {

                        // The scroll is posted 100 ms later, so the newly visible section has been
                        // laid out before addMoreButton.getTop() is read. It then scrolls to 5
                        // pixels above the button.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                scrollView.smoothScrollTo(0, addMoreButton.getTop() - 5);
                            }
                        }, 100);
                    }
                }
            });

            ActionView actionView = (ActionView) findViewById(R.id.layout_action);
            if (Device.isAndroidSdk16()) {
                actionView.appendChild(new TextButton(context, "取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Taps on cancel while the save progress dialog is showing are ignored.
                        if (saveContactDialog == null || !saveContactDialog.isShowing()) {
                            hideKeyBoard(nameView);
                            hideIMEPanel(findViewById(R.id.layout_contact));
                            finish();
                        }

                    }
                })).appendChild(new TextButton(context, "保存", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // createContact returns null after showing a toast when the name is blank.
                        // In that case nothing else happens.
                        final Contact saveContact = createContact();
                        if (saveContact != null) {
                            hideKeyBoard(nameView);
                            if (Device.isSamsung() && checkICEContact(saveContact)) {
                                Toast.makeText(context, R.string.message_ice_none_name, Toast.LENGTH_SHORT).show();
                            } else {
                                saveContactDialog = DialogFactory.createProgressDialog(ContactEditBasedActivity.this, R.string.message_save,
                                        new DialogFactory.ProgressDialogCallback.Adapter() {

                                            @Override
                                            public void onShow(ProgressDialog dialog) {
                                                // The subclass saves while the progress dialog is
                                                // showing. When it is dismissed the screen finishes
                                                // and the success hook receives the field contact,
                                                // which is the same object as saveContact.
                                                onSaveContact(saveContact);
                                            }

                                            @Override
                                            public void onDismiss(ProgressDialog dialog) {
                                                hideIMEPanel(findViewById(R.id.layout_contact));
                                                finish();
                                                onSaveContactSuccess(contact);
                                            }
                                        });
                                saveContactDialog.show();
                            }
                        }
                    }
                }));
            } else {
                actionView.appendChild(new TextButton(context, "保存", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Same save sequence as the other button order.
                        final Contact saveContact = createContact();
                        if (saveContact != null) {
                            hideKeyBoard(nameView);
                            if (Device.isSamsung() && checkICEContact(saveContact)) {
                                Toast.makeText(context, R.string.message_ice_none_name, Toast.LENGTH_SHORT).show();
                            } else {
                                saveContactDialog = DialogFactory.createProgressDialog(ContactEditBasedActivity.this, R.string.message_save,
                                        new DialogFactory.ProgressDialogCallback.Adapter() {

                                            @Override
                                            public void onShow(ProgressDialog dialog) {
                                                onSaveContact(saveContact);
                                            }

                                            @Override
                                            public void onDismiss(ProgressDialog dialog) {
                                                hideIMEPanel(findViewById(R.id.layout_contact));
                                                finish();
                                                onSaveContactSuccess(contact);
                                            }
                                        });
                                saveContactDialog.show();
                            }
                        }
                    }
                })).appendChild(new TextButton(context, "取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same cancel rule: it does nothing while a save is in progress.
                        if (saveContactDialog == null || !saveContactDialog.isShowing()) {
                            hideKeyBoard(nameView);
                            hideIMEPanel(findViewById(R.id.layout_contact));
                            finish();
                        }

                    }
                }));
            }

        }

        /**
         * A new contact gets its Contact object here before the name check, so the field stays
         * non-null even if this save is refused. With a non-blank name every section populates
         * that object, which is then returned.
         */
        private Contact createContact() {
            if (contact == null) {

                contact = new Contact();
            }

            if (StringUtils.isBlank(nameView.getText().toString())) {
                Toast.makeText(context, R.string.message_none_name, Toast.LENGTH_SHORT).show();
                return null;
            } else {
                contactBuilder.populate();
                return contact;
            }
        }

    }
}
