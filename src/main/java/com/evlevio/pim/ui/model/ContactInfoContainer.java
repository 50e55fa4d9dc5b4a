/*
 * Fills a contact detail screen with one row per phone, email and other contact field, and lets
 * the user change the contact's groups and ringtone from two of those rows. buildAll drives
 * everything: it appends rows to the model's main list container and wires click handlers on the
 * group and ring rows. It then starts two background jobs that load all groups and ringtones into
 * parallel arrays and mark the entries the contact already has. The group and ring dialogs read
 * and edit those arrays and the selectRing index in place, and restore them on cancel. On confirm
 * they update the row text and start a background job that writes the choice into the contact and
 * saves it through the address book manager. Each buildAll call appends a fresh set of rows to the
 * container.
 */
package com.evlevio.pim.ui.model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RingManager;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Ring;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DefinitionUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.ContactDetailViewAdapter;
import com.evlevio.pim.ui.sound.DefaultSoundManager;
import com.evlevio.pim.ui.utils.SeparatorTemplate;
import com.evlevio.pim.ui.view.ContactDetailItemView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields written by Runner background jobs (groups, names, rings, selections) are later read by
 * click handlers and dialogs, so those fields are the link between loading, editing and saving.
 */
public class ContactInfoContainer {

    private Context context;

    /**
     * Resolves the attribution text for a phone number; buildPhone asks it only when the
     * attribution display setting is on.
     */
    private HcodeManager hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();

    private static boolean isFirstItem;

    /**
     * Supplies the main list container that every row is appended to, plus the title and company
     * text views that buildOther shows or hides.
     */
    private ContactDetailViewAdapter.ContactDetailViewModel model;

    private Contact contact;

    private ToastTool toastTool;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    private RingManager ringManager = CoreManagerFactory.getInstance().getRingManager();

    /**
     * Both views are created in buildOther only when a contact exists; setupListener needs both to
     * be non-null, and the dialogs rewrite their text after a confirmed choice.
     */
    ContactDetailItemView groupView = null;
    ContactDetailItemView ringView = null;

    /**
     * groups, allGroupNames and selectedGroups share indices, so entry i of each describes the
     * same group; saveGroups relies on this to turn checked boxes back into group ids.
     */
    private List<Group> groups = null;

    private String[] allGroupNames = null;

    private boolean[] selectedGroups = null;

    /**
     * ringList and allRings share indices and selectRing indexes both; selectRing stays 0 when the
     * contact has no ring or its uri matches no loaded entry.
     */
    List<Ring> ringList = null;

    private String[] allRings = null;
    //当前选中的铃声
    private int selectRing = 0;

    public ContactInfoContainer(Context context, ContactDetailViewAdapter.ContactDetailViewModel model, Contact contact){
        this.context = context;
        this.model = model;
        this.contact = contact;
        toastTool = ToastTool.getToast(context);
    }

    /**
     * Order matters here: buildOther creates groupView and ringView, so setupListener can attach
     * only after the rows exist. With a null contact no rows are built and no listeners attach,
     * yet both loaders still run and fill the full group and ring lists with nothing selected.
     */
    public void buildAll(){
        if (contact!=null){
            //电话
            buildPhone();
            //email
            buildEmail();
            //群组,铃声,网址
            buildOther();
        }
        if (groupView != null && ringView != null) setupListener();
        initGroups(contact);
        initRings(contact);
    }

    /**
     * Adds one row per phone with a non-empty number. The label comes from the category after the
     * phone's own, or from the VPN category. The number is shown without a leading +86; the left
     * icon and the body place a call, while the right icon opens an SMS draft.
     */
    private void buildPhone(){
        DefinitionUtils definitionUtils = new DefinitionUtils();
        isFirstItem = true;
        if (contact.getPhones().size()>0){
            new SeparatorTemplate<Phone>(contact.getPhonesLaw(), false){
                @Override
                protected void populate(Phone item, boolean isFirst) {

                    if (StringUtils.isNotEmpty(item.getNumber())){
                        ContactDetailItemView layout = new ContactDetailItemView(context);
                        layout.getContactBodyContentLayout().setBackgroundResource(R.drawable.message_list_item_selector);
                        final Phone phone = item;
                        // A phone without a category is treated as type 2 before its Category is
                        // looked up.
                        int type = item.getCategory() == null ? 2 : item.getCategory().getType();
                        Category mCategory = DefinitionUtils.getCategory(DefinitionUtils.Type.PHONE, type);
                        Category mNextCategory;
                        if (ContactUtils.isVPNPhone(item)) {
                            mNextCategory = definitionUtils.findVPNCategory();
                        }else {
                            mNextCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.PHONE, mCategory);
                        }
                        String attribution = "";
                        // When the setting is off, attribution stays an empty string, so
                        // setContactTextCity still receives a value instead of being skipped.
                        if (preferenceKeyManager.getContactSettings().displayAttribution().get()) {
                            attribution = hcodeManager.getAttributionOfNumber(item.getNumber());
                        }
                        // A null next category, from either lookup, falls back to the fixed '
                        // 其他电话' label.
                        if (mNextCategory!=null){
                            layout.setTypeNameText(mNextCategory.getLabel());
                        }else {
                            layout.setTypeNameText(" 其他电话");
                        }
                        // This rewrite is for display only: if phoneReplaceAll returns '+8612345',
                        // the row shows '12345'. The click handlers read phone.getNumber() again
                        // themselves.
                        String number = DeviceUtils.phoneReplaceAll(item.getNumber());
                        if (StringUtils.startsWith(number, "+86")){
                            number = StringUtils.substring(number, 3);
                        }
                        layout.setContactText(number);
                        layout.getContactText().setTextColor(context.getResources().getColor(R.color.text_green_i_color));
                        layout.getContactText().setSingleLine();
                        layout.setContactTextCity(attribution);

                        layout.setListLeftIcon(R.drawable.contact_list_phone);
                        layout.getListLeftIcon().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Returns early when ClickUtils reports a fast repeat click on
                                // this view, so one burst of taps starts at most one call.
                                if (ClickUtils.isFastClick(view)){
                                    return;
                                }
                                IntentFactory.createCallIntent(context,phone.getNumber());
                            }
                        });
                        layout.getContactDodyLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickUtils.isFastClick(view)){
                                    return;
                                }
                                IntentFactory.createCallIntent(context,phone.getNumber());
                            }
                        });

                        layout.setListRightIcon(R.drawable.ic_call_no_found_sendmsg);
                        layout.getListRightIcon().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickUtils.isFastClick(view)){
                                    return;
                                }
                                // The normalized, +86-stripped copy is only checked for being all
                                // digits. The SMS intent below still receives the raw
                                // phone.getNumber(), and an empty or non-digit number shows the
                                // '无效收件人' toast instead.
                                String number = phone.getNumber();
                                if (StringUtils.isNotEmpty(number)){
                                    number = DeviceUtils.phoneReplaceAll(number);
                                    if (StringUtils.startsWith(number, "+86")){
                                        number = StringUtils.substring(number, 3);
                                    }
                                    number = DeviceUtils.phoneReplaceAll(number);
                                    if (!NumberUtils.isDigits(number)){
                                        toastTool.showMessage("无效收件人");
                                        return;
                                    }
                                    Intent intent = IntentFactory.createSendSMSIntentByName(phone.getNumber(), ContactUtils.getName(contact), "");
                                    intent.putExtra("focus",true);
                                    context.startActivity(intent);
                                }else {
                                    toastTool.showMessage("无效收件人");
                                }
                            }
                        });


                        // Without a main list container the row is built and then discarded.
                        if (model.getContactMainLists()!=null){
                            model.getContactMainLists().addView(layout);
                        }

                    }
                }
            }.build();
        }
    }

    /**
     * Adds one row per email with a non-empty address, labelled by the category after the email's
     * own. Both the icon and the row body open a send-email intent for that single address.
     */
    private void buildEmail() {
        DefinitionUtils definitionUtils = new DefinitionUtils();
        isFirstItem = true;
        if (contact.getEmails().size()>0){
            new SeparatorTemplate<Email>(contact.getEmails(), false){
                @Override
                protected void populate(Email item, boolean isFirst) {
                    if (StringUtils.isNotEmpty(item.getAddress())){
                        ContactDetailItemView layout = new ContactDetailItemView(context);
                        layout.getContactBodyContentLayout().setBackgroundResource(R.drawable.message_list_item_selector);
                        // Type 0 is mapped to 1 before the lookup, so an email of type 0 is
                        // labelled from the category that follows type 1.
                        int type = item.getCategory().getType() == 0 ? 1 : item.getCategory().getType();
                        Category mCategory = DefinitionUtils.getCategory(DefinitionUtils.Type.EMAIL, type);
                        Category mNextCategory = definitionUtils.findNextCategory(DefinitionUtils.Type.EMAIL, mCategory);
                        // Returning here drops the whole row, whereas buildPhone falls back to a
                        // fixed label.
                        if (mNextCategory == null){
                            return;
                        }
                        layout.setContactText(item.getAddress());
                        layout.getContactText().setTextColor(context.getResources().getColor(R.color.text_green_i_color));
                        layout.setTypeNameText(mNextCategory.getLabel());

                        layout.setListLeftIcon(R.drawable.contact_list_mail);
                        // Handlers are attached only when a container exists to receive the row,
                        // since the row is discarded otherwise.
                        if (model.getContactMainLists()!=null){
                            final Email email = item;
                            layout.getListLeftIcon().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtils.isFastClick(view)){
                                        return;
                                    }
                                    String address = email.getAddress();
                                    if (StringUtils.isNotEmpty(address)){
                                        Intent intent = IntentFactory.createSendEmailIntent(new String[]{address}, null, null);
                                        context.startActivity(intent);
                                    }else {
                                        toastTool.showMessage("无效收件人");
                                    }
                                }
                            });

                            layout.getContactBodyContentLayout().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtils.isFastClick(view)){
                                        return;
                                    }
                                    String address = email.getAddress();
                                    if (StringUtils.isNotEmpty(address)){
                                        Intent intent = IntentFactory.createSendEmailIntent(new String[]{address}, null, null);
                                        context.startActivity(intent);
                                    }else {
                                        toastTool.showMessage("无效收件人");
                                    }
                                }
                            });

                        }

                        if (model.getContactMainLists()!=null){
                            model.getContactMainLists().addView(layout);
                        }
                    }
                }
            }.build();
        }
    }

    /**
     * Adds the remaining rows in a fixed order: department, nickname, group, ring, birthday, blood
     * type, constellation, instant messages, websites, addresses, note. Only the first employment
     * entry is read, and its title and company control the visibility of the header text views.
     */
    private void buildOther(){
        if (contact == null) return;
        List<Employed> employedList = contact.getEmployeds();
        if (employedList.size()>0 && employedList.get(0)!=null){
            if (StringUtils.isNotBlank(employedList.get(0).getDepartment())){
                ContactDetailItemView layout = new ContactDetailItemView(context);
                layout.setListLeftIcon(R.drawable.contact_list_department);
                layout.setContactText(employedList.get(0).getDepartment());
                model.getContactMainLists().addView(layout);
            }
            // Title and company are explicitly shown or hidden each time, so a blank value hides
            // the view rather than leaving its earlier state.
            if (StringUtils.isNotBlank(employedList.get(0).getTitle())) {
                model.getContactPositionTitle().setVisibility(View.VISIBLE);
                model.getContactPositionTitle().setText(employedList.get(0).getTitle());

            }else{
                model.getContactPositionTitle().setVisibility(View.GONE);
            }
            if (StringUtils.isNotBlank(employedList.get(0).getCompany())) {
                model.getContactCompanyName().setVisibility(View.VISIBLE);
                model.getContactCompanyName().setText(employedList.get(0).getCompany());
            }else {
                model.getContactCompanyName().setVisibility(View.GONE);
            }
        }
        if (contact.getName()!=null && StringUtils.isNotBlank(contact.getName().getNickName())){
            ContactDetailItemView layout = new ContactDetailItemView(context);
            layout.setListLeftIcon(R.drawable.contact_list_nick_name);
            layout.setContactText(contact.getName().getNickName());
            model.getContactMainLists().addView(layout);
        }

        // The group and ring rows are added even when the contact has no groups or ring, because
        // they are the entry points to the edit dialogs wired in setupListener.
        groupView = new ContactDetailItemView(context);
        groupView.setListLeftIcon(R.drawable.contact_list_group);
        groupView.setContactText(getGroupNameTranslate(contact.getGroupNames()));
        model.getContactMainLists().addView(groupView);
        // '默认' is shown until the contact has a ring. The title comes from the stored ring, not
        // from the ringtone list loaded later.
        String ringName = "默认";
        if (contact.getRing()!=null){
            ringName = contact.getRing().getTitle();
        }
        ringView = new ContactDetailItemView(context);
        ringView.setListLeftIcon(R.drawable.contact_list_ring);
        ringView.setContactText(ringName);
        model.getContactMainLists().addView(ringView);

        if (StringUtils.isNotBlank(contact.getBirthday())){
            ContactDetailItemView layout = new ContactDetailItemView(context);
            layout.setListLeftIcon(R.drawable.contact_list_birthday);
            // Lunar birthdays are converted by ChineseCalendar and suffixed with '(农历)'; other
            // birthdays are shown as stored.
            if (contact.isChineseCalendar()){
                String chineseDate = ChineseCalendar.getChineseData(contact.getBirthday());
                layout.setContactText(chineseDate + "(农历)");
            }else {
                layout.setContactText(contact.getBirthday());
            }
            model.getContactMainLists().addView(layout);
        }
        if (contact.getBloodType()!=null){
            ContactDetailItemView layout = new ContactDetailItemView(context);
            layout.setListLeftIcon(R.drawable.contact_list_blood_type);
            layout.setContactText(contact.getBloodType().toString());
            model.getContactMainLists().addView(layout);
        }
        if (contact.getConstellation()!=null){
            ContactDetailItemView layout = new ContactDetailItemView(context);
            layout.setListLeftIcon(R.drawable.contact_list_constellation);
            layout.setContactText(contact.getConstellation().toString());
            model.getContactMainLists().addView(layout);
        }
        if (contact.getInstantMessages()!=null && contact.getInstantMessages().size()>0){
            // Each account with text gets at most one row. Category types 4, 10 and 11 select the
            // qq, yixin and weixin icons; an account of any other type gets no row.
            for (InstantMessage inst:contact.getInstantMessages()){
                if (StringUtils.isNotEmpty(inst.getAccount())){
                    if (inst.getCategory().getType() == 4){
                        ContactDetailItemView layout = new ContactDetailItemView(context);
                        layout.setListLeftIcon(R.drawable.contact_list_qq);
                        layout.setContactText(inst.getAccount());
                        model.getContactMainLists().addView(layout);
                    }

                }
                if (StringUtils.isNotEmpty(inst.getAccount())){
                    if (inst.getCategory().getType() == 10){
                        ContactDetailItemView layout = new ContactDetailItemView(context);
                        layout.setListLeftIcon(R.drawable.contact_list_yixin);
                        layout.setContactText(inst.getAccount());
                        model.getContactMainLists().addView(layout);
                    }

                }
                if (StringUtils.isNotEmpty(inst.getAccount())){
                    if (inst.getCategory().getType() == 11){
                        ContactDetailItemView layout = new ContactDetailItemView(context);
                        layout.setListLeftIcon(R.drawable.contact_list_weixin);
                        layout.setContactText(inst.getAccount());
                        model.getContactMainLists().addView(layout);
                    }

                }
            }
        }
        if (contact.getWebsites()!=null){
            ContactDetailItemView home_layout = null;
            ContactDetailItemView work_layout = null;
            // HOME and WORK websites always get their own row. Any other type fills the home slot
            // if no home row exists yet, otherwise the work slot, otherwise it is dropped. For
            // example, three uncategorized urls give a web_me row, then a web row, then nothing.
            for (Website website:contact.getWebsites()){
                if (StringUtils.isNotEmpty(website.getUrl())){
                    if (website.getCategory().getType() == Website.Type.HOME.getValue()){
                        home_layout = new ContactDetailItemView(context);
                        home_layout.setListLeftIcon(R.drawable.contact_list_web_me);
                        home_layout.setContactText(website.getUrl());
                        model.getContactMainLists().addView(home_layout);
                    }else if (website.getCategory().getType() == Website.Type.WORK.getValue()){
                        work_layout = new ContactDetailItemView(context);
                        work_layout.setListLeftIcon(R.drawable.contact_list_web);
                        work_layout.setContactText(website.getUrl());
                        model.getContactMainLists().addView(work_layout);
                    }else{
                        if (home_layout == null){
                            home_layout = new ContactDetailItemView(context);
                            home_layout.setListLeftIcon(R.drawable.contact_list_web_me);
                            home_layout.setContactText(website.getUrl());
                            model.getContactMainLists().addView(home_layout);
                        }else if (work_layout == null){
                            work_layout = new ContactDetailItemView(context);
                            work_layout.setListLeftIcon(R.drawable.contact_list_web);
                            work_layout.setContactText(website.getUrl());
                            model.getContactMainLists().addView(work_layout);
                        }
                    }
                }
            }
        }
        if (contact.getAddresses()!=null){
            for (Address address:contact.getAddresses()){
                if (StringUtils.isNotEmpty(address.getValue())){
                    // Only address types 2 and 1 are shown, with the company and home icons
                    // respectively; other types get no row.
                    if (address.getCategory().getType() == 2){
                        ContactDetailItemView layout = new ContactDetailItemView(context);
                        layout.setListLeftIcon(R.drawable.contact_list_company_address);
                        layout.setContactText(address.getValue());
                        model.getContactMainLists().addView(layout);
                    }else if (address.getCategory().getType() == 1){
                        ContactDetailItemView layout = new ContactDetailItemView(context);
                        layout.setListLeftIcon(R.drawable.contact_list_home_address);
                        layout.setContactText(address.getValue());
                        model.getContactMainLists().addView(layout);
                    }
                }
            }
        }
        if (StringUtils.isNotBlank(contact.getNote())){
            ContactDetailItemView layout = new ContactDetailItemView(context);
            layout.setListLeftIcon(R.drawable.contact_list_remark);
            layout.setContactText(contact.getNote());
            model.getContactMainLists().addView(layout);
        }
    }


    /**
     * Joins the translated names with single spaces, so {'a','b'} becomes 'a b' after translation.
     * A null array gives '未分组', while an empty array gives an empty string. A separator is added
     * only once result already holds non-blank text.
     */
    private String getGroupNameTranslate(String[] groupNames){
        StringBuilder result = new StringBuilder();

        if(groupNames != null){
            for (String groupName : groupNames) {
                if(StringUtils.isNotBlank(result.toString()))
                    result.append(" ");
                result.append(ContactUtils.getGroupNameTranslate(groupName));
            }
        } else {
            result.append("未分组");
        }
        return result.toString();
    }

    /**
     * Both dialogs read fields that initGroups and initRings fill on background jobs. Until those
     * jobs finish, the name arrays are null and are passed to the dialogs as null.
     */
    private void setupListener(){
        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectGroupDialog();
            }
        });
        ringView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRingDialog();
            }
        });
    }

    /**
     * selectedGroups is handed to the dialog and is also written by the multi-choice listener, so
     * each checkbox tap changes shared state at once. The clone taken first is what cancel
     * restores.
     */
    private void showSelectGroupDialog(){
        final boolean[] groupsBefore = selectedGroups == null ? null : selectedGroups.clone();
        DialogFactory.createMultiChoiceDialog(context,0,"请选择群组","确定","取消",allGroupNames,selectedGroups,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm rebuilds the row text from the checked names before saving the
                        // ids. For example, names {A,B,C} with checks {true,false,true} show 'A C'
                        // after translation.
                        if(allGroupNames != null && selectedGroups != null){
                            List<String> items = new ArrayList<>();
                            for (int j = 0; j < selectedGroups.length; j++){
                                if(selectedGroups[j])items.add(allGroupNames[j]);
                            }
                            String groupName = getGroupNameTranslate(items.toArray(new String[items.size()]));
                            groupView.setContactText(groupName);
                        }
                        dialog.dismiss();
                        saveGroups();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel swaps the array back to the snapshot, so the next dialog opens
                        // with the checks as they were before this edit.
                        if (groupsBefore != null) selectedGroups = groupsBefore;
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                selectedGroups[which] = isChecked;
            }
        }).show();
    }

    /**
     * Tapping an item previews the ringtone and moves selectRing immediately through
     * SingleChoiceListener. Confirm labels the row with allRings at the tapped index and saves
     * ringList[selectRing]; cancel restores the index the dialog opened with.
     */
    private void showRingDialog(){
        SingleChoiceListener singleChoiceListener = new SingleChoiceListener(ringList);
        final int ringBefore = selectRing;

        DialogFactory.createSingleChoiceDialog(context,0,"铃声","确定","取消",allRings, selectRing,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (allRings != null) ringView.setContactText(allRings[singleChoiceListener.getWhich()]);

                        dialog.dismiss();
                        saveRings();
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectRing = ringBefore;
                dialog.dismiss();
            }
        }, singleChoiceListener).show();
    }

    /**
     * Loads every group on a Runner background job. The names array is built only the first time
     * groups exist, but selectedGroups is reallocated on every run. Group i is marked when its id
     * is among the contact's group ids: group ids [5,7,9] with contact ids [7] give
     * [false,true,false].
     */
    private void initGroups(final Contact contact){
        new Runner(new BaseBackgroundJob() {
            @Override
            public Object run(Runner.Info info) {
                groups = groupManager.findAllGroupList();
                if(allGroupNames == null && groups != null && groups.size() > 0){

                    allGroupNames = new String[groups.size()];
                    for (int i = 0; i < groups.size(); i++ ){

                        allGroupNames[i] = groups.get(i).getName();
                    }
                }
                // A zero-length array when there are no group names keeps selectedGroups non-null
                // for the dialog and for saveGroups.
                selectedGroups = new boolean[allGroupNames == null ? 0 : allGroupNames.length];
                if(groups != null && groups.size() > 0 && contact != null){
                    for (int i = 0; i < groups.size(); i++ ){
                        selectedGroups[i] = false;
                        if(contact.getGroupIds() != null){
                            for(Long groupId : contact.getGroupIds()){
                                if(groups.get(i).getGroupId().equals(groupId)){
                                    selectedGroups[i] = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                return null;
            }
        }).execute();
    }

    //初始化铃声
    private void initRings(final Contact contact){
        // Fetches TYPE_RINGTONE ringtones only while allRings is still null, so later runs reuse
        // the first list. The contact's current ring is located by comparing uris, and the first
        // match sets selectRing.
        new Runner(new BaseBackgroundJob() {
            @Override
            public Object run(Runner.Info info) {
                if(allRings == null){
                    ringList = ringManager.getRingtoneList(RingtoneManager.TYPE_RINGTONE, context);
                    if(ringList != null && ringList.size() > 0){
                        allRings = new String[ringList.size()];
                        int i = 0;
                        for (Ring ring : ringList){
                            allRings[i++] = ring.getTitle();
                        }
                        if(contact != null && contact.getRing() != null){
                            for (int k = 0; k < ringList.size(); k ++){
                                if(ringList.get(k).getUri() != null && ringList.get(k).getUri().equals(contact.getRing().getUri())){
                                    selectRing = k;
                                    break;
                                }
                            }
                        }
                    }
                }
                return null;
            }
        }).execute();
    }

    /**
     * Turns checked positions into group ids through the shared indices and writes them to the
     * contact before saveOrUpdate. With nothing checked, the contact gets an empty id array rather
     * than null.
     */
    private void saveGroups(){
        new Runner(new BaseBackgroundJob() {
            @Override
            public Object run(Runner.Info info) {
                List<Long> selectGroups = new ArrayList<>();
                if(groups != null && selectedGroups != null){
                    for (int i = 0; i < selectedGroups.length; i++){
                        if(selectedGroups[i])selectGroups.add(groups.get(i).getGroupId());
                    }
                    contact.setGroupIds(selectGroups.toArray(new Long[selectGroups.size()]));
                    CoreManagerFactory.getInstance().getAddressBookManager().saveOrUpdate(contact);
                }
                return null;
            }
        }).execute();
    }

    //保存新铃声
    private void saveRings(){
        // Stores the ring at selectRing, which the ring dialog's listener has already updated. The
        // size check skips saving when the list is missing or too short for the index.
        new Runner(new BaseBackgroundJob() {
            @Override
            public Object run(Runner.Info info) {
                if(ringList != null && ringList.size() > selectRing){
                    Ring ring = ringList.get(selectRing);
                    contact.setRing(ring);
                    CoreManagerFactory.getInstance().getAddressBookManager().saveOrUpdate(contact);
                }
                return null;
            }
        }).execute();
    }

    /**
     * Tracks the tapped ring index for one dialog. Its which field starts from selectRing at
     * construction. A tap plays the ring's uri through a new DefaultSoundManager and copies the
     * index into the outer selectRing. Any exception from playback is printed and swallowed.
     */
    private class SingleChoiceListener implements DialogInterface.OnClickListener {

        private int which = selectRing;
        private List<Ring> rings = null;
        public SingleChoiceListener(List<Ring> rings){
            this.rings = rings;
        }
        public int getWhich(){
            // Starts at the ring the dialog opened on, so confirming without tapping an item
            // labels the row with the same ring that saveRings stores at selectRing.
            return this.which;
        }
        @Override
        public void onClick(DialogInterface dialog, int _which) {
            try {
                if(rings != null && rings.size() >= _which){
                    DefaultSoundManager manager = new DefaultSoundManager();
                    manager.play(rings.get(_which).getUri());
                    selectRing = _which;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // which is recorded even when playback throws, while selectRing is set only after play
            // returns, so the confirm label always follows the last tap.
            this.which = _which;
        }
    }
}
