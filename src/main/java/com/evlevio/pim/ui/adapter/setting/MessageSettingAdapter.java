/*
 * Builds the message settings screen and writes the user's choices to stored preferences. doSetup
 * inflates the layout and stores the header and the two row containers (SMS and news) in a
 * MessageSettingModel. addItemView then uses those containers, so it relies on doSetup having run
 * first. It creates one list-item builder per row, fills each row from values read through
 * PreferenceKeyManager, attaches it to a container, and wires click listeners. Most listeners flip
 * a stored flag and swap the row's right icon. The label helpers and index setters translate
 * between the display arrays and the stored enum values.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RingManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Ring;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

import java.util.List;

/**
 * Screen adapter typed on its own nested model. The base ViewAdapter supplies getActivity,
 * getModel and the logger used below.
 */
public class MessageSettingAdapter extends ViewAdapter<MessageSettingAdapter.MessageSettingModel> {

    /**
     * Both managers are fetched once per adapter from the factory singleton and shared by every
     * listener created in addItemView.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private RingManager ringManager = CoreManagerFactory.getInstance().getRingManager();

    /**
     * Holds the signature text between the signature row and its edit dialog. It is loaded in
     * addItemView and replaced when the dialog's confirm button is pressed, so the next dialog
     * opens with the latest text.
     */
    private String prefix = "";
    private final String NOT_SETTING ="未设置";
    /**
     * Name shown on the ringtone row when no URI resolves to a Ringtone.
     */
    private final String DEFAULT_RING = "默认铃音";

    /**
     * Labels in index order 0 to 3, matching the cases of setRemindValues and the strings returned
     * by getRemindValues.
     */
    public String[] allfrequency = new String[]{"不提醒","每天","每周","每月"};

    /**
     * Labels in index order 0 to 3, matching setEncryptionMessageSaveTimeValues and the strings
     * from getEncryptionMessageSaveTimeValues.
     */
    public String[] encryptionMessageSaveTime = new String[]{"对方阅读后删除","1天","1周","永久"};
    /**
     * Labels in index order 0 to 2, matching setEncryptionMessageSchemeValues. Index 0 is the same
     * text getEncryptionMessageSchemeValues returns for TYPE_3DES.
     */
    public String[] encryptionMessageScheme = new String[]{"MD5","AES128","AES256"};
    
    /**
     * Read once when the adapter is built; addItemView uses it to label the backup frequency row
     * with the current remind type.
     */
    public PreferenceKeyManager.SyncSetting syncSetting = preferenceKeyManager.getSyncSetting();
    public MessageSettingAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * setContentView must come before the findViewById calls, because they look up views in that
     * layout; otherwise they would not find these ids in it.
     */
    @Override
    protected MessageSettingModel doSetup() {

        Activity activity = getActivity();
        activity.setContentView(R.layout.message_setting_activity);

        MessageSettingModel model = new MessageSettingModel();
        // The casts assume the layout declares these ids with these view types; a mismatch fails
        // here with a ClassCastException.
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setSmsListLayout((LinearLayout)activity.findViewById(R.id.sms_list_layout));
        model.setNewsListLayout((LinearLayout)activity.findViewById(R.id.news_list_layout));
        model.getHeaderView().setMiddleView("信息设置");
        return model;
    }

    /**
     * Creates, fills and attaches every row; rows appear in each container in the order attach is
     * called. The given context is used for the signature row and its dialog, while the other rows
     * are built with the activity.
     */
    public void addItemView(final Context context){

        // All builders are stored in the model before any listener is wired, because several
        // listeners reach sibling rows through getModel, for example the new-SMS listener updates
        // the popup, shake, bell and ringtone rows.
        getModel().setNewSmsHint(new SettingListItem(getActivity()).builder());
        getModel().setFastReplySmsSetting(new SettingListItem(getActivity()).builder());
        getModel().setCustomSmsSignature(new SettingListItem(context).builder());
        getModel().setOnlyUseSystemSendSms(new SettingListItem(getActivity()).builder());
        getModel().setNewSmsPopupHint(new SettingListItem(getActivity()).builder());
        getModel().setNewSmsShakeHint(new SettingListItem(getActivity()).builder());
        getModel().setNewSmsBellHint(new SettingListItem(getActivity()).builder());
        getModel().setNewBellSetting(new SettingListItem(getActivity()).builder());
        getModel().setAcceptNewsInfrom(new SettingListItem(getActivity()).builder());
        getModel().setOnlywifiUpdateNewsPictrue(new SettingListItem(getActivity()).builder());
        getModel().setBackupHint(new SettingListItem(getActivity()).builder());
        getModel().setBackupHintFrequency(new SettingListItem(getActivity()).builder());


        // Captured as finals so the anonymous listeners can use them. Every listener reads the
        // flag with get() at click time instead of caching a boolean, so repeated clicks keep
        // alternating correctly.
        final PreferenceKeyManager.SysMsgSetting syncSmsSetting = preferenceKeyManager.getSysMsgSetting();
        final PreferenceKeyManager.MessageSettings smsSetting = this.preferenceKeyManager.getMessageSettings();
        //快速回复短信设置
        getModel().getFastReplySmsSetting().setDisplayName("快速回复短信设置")
                .setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getSmsListLayout(), false);
        //自定义短信签名
        prefix = preferenceKeyManager.getMessageSettings().signature().get();
        // The description shows a placeholder when no signature is stored. A click opens an editor
        // dialog prefilled with the current prefix.
        getModel().getCustomSmsSignature().setRightImage(R.drawable.ic_list_item_child_32)
                .setDisplayName("自定义短信签名",context.getResources().getColor(R.color.content_edit_input))
                .setDescription(StringUtils.isEmpty(prefix)?"未设置":prefix)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
                        builder.setIcon(0);
                        builder.setTitle("设置短信签名");
                        LayoutInflater inflater= LayoutInflater.from(context);
                        // Inflated with a null parent and attachToRoot false, because the view is
                        // handed to the dialog through setView rather than placed in a layout
                        // here.
                        View add = inflater.inflate(R.layout.add_text_layout, null,false);
                        final EditText ipEditText=(EditText)add.findViewById(R.id.text_add_edit_name);
                        TextView warmPrompt =(TextView)add.findViewById(R.id.ip_dial_warm_prompt_text);
                        // The shared input layout carries a prompt text view that this dialog
                        // hides.
                        warmPrompt.setVisibility(View.GONE);
                        ipEditText.setSingleLine();
                        ipEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                        // A null or empty prefix gives an empty field, so the hint text is shown
                        // instead. For example, with no stored signature the field starts blank
                        // and shows the hint.
                        String getString = (StringUtils.isEmpty(prefix)?"":prefix);
                        ipEditText.setText(getString);
                        ipEditText.setHint(getActivity().getResources().getString(R.string.message_sign_setting));
                        // Focus is requested so the field is the active input when the dialog
                        // appears.
                        ipEditText.requestFocus();
                        builder.setView(add);
                        builder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The new text is kept in prefix before it is stored, so
                                        // the next dialog opens with the newly entered text.
                                        prefix = ipEditText.getText().toString();
                                        // The row description switches to the description colour
                                        // and shows the entered text.
                                        getModel().getCustomSmsSignature().setDescription(prefix,context.getResources().getColor(R.color.contact_list_item_description));
                                        // Stores the text, writing an empty string when the input
                                        // is empty.
                                        preferenceKeyManager.getMessageSettings().signature().set(StringUtils.isEmpty(prefix)?"":prefix);
                                        dialog.dismiss();
                                    }
                                });
                        // Cancel only closes the dialog; neither prefix nor the stored signature
                        // changes.
                        builder.setNegativeButton("取消",
                                        new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                        builder.create().show();
                    }
                }).setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getSmsListLayout(), false);

        //只使用系统发送短信

        getModel().getOnlyUseSystemSendSms().setDisplayName("只使用系统发送短信")
                .setRightImage(smsSetting.enableUseSystem().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Standard toggle pattern used by the switch rows: read the stored flag,
                        // invert it, store it, then redraw the icon. For example, a stored false
                        // becomes true and the row shows the open icon.
                        boolean isUse = !smsSetting.enableUseSystem().get();
                        smsSetting.enableUseSystem().set(isUse);
                        // MessageSettingAdapter.this.getModel() is the same call the other
                        // listeners make as plain getModel().
                        MessageSettingAdapter.this.getModel().getOnlyUseSystemSendSms().setRightImage(isUse?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
                    }
                }).attach(getModel().getSmsListLayout(), false);

        //新的短信提醒
        getModel().getNewSmsHint().setDisplayName("新短信提醒")
                .setRightImage(smsSetting.newMessageNotification().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The master switch for new-message alerts; the popup, shake, bell and
                        // ringtone rows depend on it.
                        boolean isUse = !smsSetting.newMessageNotification().get();
                        smsSetting.newMessageNotification().set(isUse);
                        getModel().getNewSmsHint().setRightImage(isUse?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
                        // Turning on also forces the shake flag to true. The three sub-switches
                        // are shown with icons read back from storage, and the ringtone row
                        // appears only if the sound flag is set.
                        if (isUse){
                            smsSetting.newMessageNotification().set( true);
                            smsSetting.shakeNewMessage().set(true);
                            getModel().getNewSmsPopupHint().setRightImage(smsSetting.newMessagePop().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close).setShow(true);
                            getModel().getNewSmsShakeHint().setRightImage(smsSetting.shakeNewMessage().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close).setShow(true);
                            getModel().getNewSmsBellHint().setRightImage(smsSetting.newMessageSound().get()?R.drawable.ic_call_details_black_open: R.drawable.ic_call_details_black_close).setShow(true);
                            getModel().getNewBellSetting().setRightImage(R.drawable.ic_list_item_child_32).setShow(smsSetting.newMessageSound().get());
                        }else{
                            // Turning off clears the popup, shake and sound flags as well and
                            // hides all four dependent rows. For example, if the user turns it off
                            // with sound on and then turns it back on, shake is true, popup and
                            // sound are false, and the ringtone row stays hidden.
                            smsSetting.newMessageNotification().set(false);
                            smsSetting.newMessagePop().set(false);
                            smsSetting.shakeNewMessage().set(false);
                            smsSetting.newMessageSound().set(false);
                            getModel().getNewSmsPopupHint().setShow(false);
                            getModel().getNewSmsShakeHint().setShow(false);
                            getModel().getNewSmsBellHint().setShow(false);
                            getModel().getNewBellSetting().setShow(false);
                        }
                    }
                }).attach(getModel().getSmsListLayout(), false);

        //新短信弹窗提醒
        getModel().getNewSmsPopupHint().setDisplayName("新短信弹窗提醒")
                .setRightImage(smsSetting.newMessagePop().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Popup toggle. The row is only shown at build time when new-message
                        // notification is on, matching what the master switch does on click.
                        boolean isUse = !smsSetting.newMessagePop().get();
                        smsSetting.newMessagePop().set(isUse);
                        getModel().getNewSmsPopupHint().setRightImage(isUse?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
                    }
                }).setShow(smsSetting.newMessageNotification().get()).attach(getModel().getSmsListLayout(), false);

        //新短信震动提醒
        getModel().getNewSmsShakeHint().setDisplayName("新短信震动提醒")
                .setRightImage(smsSetting.shakeNewMessage().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shake toggle. Like the popup row, it is hidden at build time while
                        // new-message notification is off.
                        boolean isUse = !smsSetting.shakeNewMessage().get();
                        smsSetting.shakeNewMessage().set(isUse);
                        getModel().getNewSmsShakeHint().setRightImage(isUse?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
                    }
                }).setShow(smsSetting.newMessageNotification().get()).attach(getModel().getSmsListLayout(), false);
                

        // Sound toggle. Besides its own flag, it controls whether the ringtone row below is
        // visible.
        getModel().getNewSmsBellHint().setDisplayName("新短信铃音提醒")
                .setRightImage(smsSetting.newMessageSound().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isUse = !smsSetting.newMessageSound().get();
                        // Debug trace of the new sound flag before it is stored.
                        logger.debug("@@@@ NewMessageSound set to" + isUse);
                        smsSetting.newMessageSound().set(isUse);
                        getModel().getNewSmsBellHint().setRightImage(isUse?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
                        // The ringtone row follows the sound flag, so turning sound off hides the
                        // ringtone choice immediately.
                        getModel().getNewBellSetting().setShow(isUse);
                    }
                }).setShow(smsSetting.newMessageNotification().get()).attach(getModel().getSmsListLayout(), false);

        // Picks the URI for the ringtone row label. The stored URI is used first; if it is empty,
        // the first entry of the ringtone list is used.
        String uriPath = preferenceKeyManager.getMessageSettings().newMessageSoundUri().get();
        if (StringUtils.isEmpty(uriPath)) {
            List<Ring> rings = ringManager.getRingtoneList(RingtoneManager.TYPE_RINGTONE, context);
            // An empty ringtone list leaves uriPath empty, which keeps the default name below. The
            // fallback URI is only used for the label here and is not written back to
            // newMessageSoundUri.
            uriPath = rings.size() > 0 ? rings.get(0).getUri():"";
        }

        // Resolution order: stored URI, then the first listed ringtone, then DEFAULT_RING. For
        // example, with no stored URI and an empty ringtone list, no lookup runs and the row shows
        // DEFAULT_RING.
        String ringName = DEFAULT_RING;
        if (StringUtils.isNotEmpty(uriPath)) {
            Ringtone ringtone = ringManager.getRingtoneByUriPath(RingtoneManager.TYPE_RINGTONE, uriPath, context);
            // A URI that does not resolve to a Ringtone also leaves DEFAULT_RING in place.
            if (null != ringtone) {
                ringName = ringtone.getTitle(context);
            }
        }
        // The ringtone row shows the resolved name and is visible only while the sound flag is
        // set, the same rule the sound toggle applies on click.
        getModel().getNewBellSetting().setDisplayName("新短信铃音设置").setDescription(ringName)
                .setRightImage(R.drawable.ic_list_item_child_32).setShow(smsSetting.newMessageSound().get())
                .attach(getModel().getSmsListLayout(), false);

        //消息通知
        getModel().getAcceptNewsInfrom().setDisplayName("接受消息通知")
                .setRightImage(syncSmsSetting.newSysMsgInform().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The news-section switches store their flags in SysMsgSetting rather than
                        // MessageSettings and are attached to the news container.
                        boolean isUse = !syncSmsSetting.newSysMsgInform().get();
                        syncSmsSetting.newSysMsgInform().set(isUse);
                        getModel().getAcceptNewsInfrom().setRightImage(isUse?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
                    }
                }).attach(getModel().getNewsListLayout(), false);

        getModel().getOnlywifiUpdateNewsPictrue().setDisplayName("仅在WIFI下更新消息图片")
                .setRightImage(syncSmsSetting.wifiInform().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same toggle pattern for the Wi-Fi picture-update flag.
                        boolean isUse = !syncSmsSetting.wifiInform().get();
                        syncSmsSetting.wifiInform().set(isUse);
                        getModel().getOnlywifiUpdateNewsPictrue().setRightImage(isUse?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
                    }
                }).attach(getModel().getNewsListLayout(), false);

        getModel().getBackupHint().setDisplayName("备份提醒")
                .setRightImage(syncSmsSetting.backupHint().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Backup hint toggle; it also shows or hides the frequency row.
                        boolean isUse = !syncSmsSetting.backupHint().get();
                        syncSmsSetting.backupHint().set(isUse);
                        getModel().getBackupHint().setRightImage(isUse?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);

                        // Reads the value just written, so the frequency row's built view is
                        // visible exactly when the backup hint is on.
                        getModel().getBackupHintFrequency().build().setVisibility(syncSmsSetting.backupHint().get()?View.VISIBLE:View.GONE);


                    }
                }).attach(getModel().getNewsListLayout(), false);

        // The description comes from the stored remind type through getRemindValues; an unmatched
        // type shows the same text as REMIND_NOT.
        getModel().getBackupHintFrequency().setDisplayName("备份提示频率设置").setDescription(getRemindValues(syncSetting.syncRemindType().get()))
                .setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getNewsListLayout(), false);
        // The initial visibility is applied after attach, using the same rule as the backup hint
        // listener.
        getModel().getBackupHintFrequency().build().setVisibility(syncSmsSetting.backupHint().get()?View.VISIBLE:View.GONE);
    }

    /**
     * Maps a stored scheme to its display label; constants without a case keep the initial
     * fallback text. Passing null throws a NullPointerException, because a Java switch on a null
     * enum does.
     */
    private String getEncryptionMessageSchemeValues(PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme typeName){
        String result = "无";
        switch (typeName) {
            case TYPE_3DES:
                result = "MD5";
                break;
            case TYPE_AES128:
                result = "AES128";
                break;
            case TYPE_AES256:
                result = "AES256";
                break;
            default:
                break;
        }
        return result;
    }
    /**
     * Stores the scheme for a label index: 0 gives TYPE_3DES, 1 gives TYPE_AES128 and 2 gives
     * TYPE_AES256. Any other index writes nothing. For example, choosing
     * encryptionMessageScheme[1] passes 1 and stores TYPE_AES128.
     */
    public void setEncryptionMessageSchemeValues(int i) {
        switch (i) {
            case 0:
                preferenceKeyManager.getSysMsgSetting().encryptionMessageScheme().set(PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme.TYPE_3DES);
                break;
            case 1:
                preferenceKeyManager.getSysMsgSetting().encryptionMessageScheme().set( PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme.TYPE_AES128);
                break;
            case 2:
                preferenceKeyManager.getSysMsgSetting().encryptionMessageScheme().set( PreferenceKeyManager.SyncSetting.SyncEncryptionMessageScheme.TYPE_AES256);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a stored save-time type to the same labels as encryptionMessageSaveTime; unmatched
     * constants keep the fallback text, and null throws as in the scheme helper.
     */
    private String getEncryptionMessageSaveTimeValues(PreferenceKeyManager.SyncSetting.SyncEncryptionMessageSaveTimeType typeName){
        String result = "无";
        switch (typeName) {
            case READ_DELETE:
                result = "对方阅读后删除";
                break;
            case TYPE_DAY:
                result = "1天";
                break;
            case TYPE_WEEK:
                result = "1周";
                break;
            case TYPE_FOREVER:
                result = "永久";
                break;
            default:
                break;
        }
        return result;
    }
    /**
     * Stores the save-time type for a label index from 0 to 3. For example, 2 stores TYPE_WEEK; an
     * index outside 0 to 3 leaves the stored value unchanged.
     */
    public void setEncryptionMessageSaveTimeValues(int i) {
        switch (i) {
            case 0:
                preferenceKeyManager.getSysMsgSetting().encryptionMessageSaveTime().set(PreferenceKeyManager.SyncSetting.SyncEncryptionMessageSaveTimeType.READ_DELETE);
                break;
            case 1:
                preferenceKeyManager.getSysMsgSetting().encryptionMessageSaveTime().set(PreferenceKeyManager.SyncSetting.SyncEncryptionMessageSaveTimeType.TYPE_DAY);
                break;
            case 2:
                preferenceKeyManager.getSysMsgSetting().encryptionMessageSaveTime().set( PreferenceKeyManager.SyncSetting.SyncEncryptionMessageSaveTimeType.TYPE_WEEK);
                break;
            case 3:
                preferenceKeyManager.getSysMsgSetting().encryptionMessageSaveTime().set(PreferenceKeyManager.SyncSetting.SyncEncryptionMessageSaveTimeType.TYPE_FOREVER);
                break;
            default:
                break;
        }
    }
    
    /**
     * Stores the backup remind type for an allfrequency index: 0 gives REMIND_NOT and 3 gives
     * REMIND_MONTH. Other indices write nothing.
     */
    public void setRemindValues(int i) {
        switch (i) {
            case 0:
                preferenceKeyManager.getSyncSetting().syncRemindType().set(PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_NOT);
                break;
            case 1:
                preferenceKeyManager.getSyncSetting().syncRemindType().set(PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_DAY);
                break;
            case 2:
                preferenceKeyManager.getSyncSetting().syncRemindType().set( PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_WEEK);
                break;
            case 3:
                preferenceKeyManager.getSyncSetting().syncRemindType().set(PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_MONTH);
                break;
            default:
                break;
        }
    }

    /**
     * Inverse of setRemindValues for display. The result starts as the REMIND_NOT label, so any
     * unmatched constant reads the same as REMIND_NOT, while null still throws at the switch.
     */
    private String getRemindValues(PreferenceKeyManager.SyncSetting.SyncRemindType typeName){
        String result = "不提醒";
        switch (typeName) {
            case REMIND_NOT:
                result = "不提醒";
                break;
            case REMIND_DAY:
                result = "每天";
                break;
            case REMIND_WEEK:
                result = "每周";
                break;
            case REMIND_MONTH:
                result = "每月";
                break;
            default:
                break;
        }
        return result;
    }
    /**
     * Plain holder for the screen's views and row builders, with no logic of its own. Setters
     * store references as given, and getters return whatever was last set, which is null until
     * set.
     */
    public static class MessageSettingModel extends ViewModel{

        private HeaderView headerView;

        private LinearLayout smsListLayout;
        private LinearLayout newsListLayout;

        private SettingListItem.ListItemBuilder fastReplySmsSetting;
        /**
         * Backs getOnlyUseSystemSendSms and setOnlyUseSystemSendSms despite the differing field
         * name.
         */
        private SettingListItem.ListItemBuilder nolyUseSystemSendSms;
        private SettingListItem.ListItemBuilder newSmsHint;
        /**
         * Backs getOnlywifiUpdateNewsPictrue and setOnlywifiUpdateNewsPictrue despite the
         * differing field name.
         */
        private SettingListItem.ListItemBuilder nolywifiUpdateNewsPictrue;
        private SettingListItem.ListItemBuilder acceptNewsInfrom;
        private SettingListItem.ListItemBuilder newSmsPopupHint;
        private SettingListItem.ListItemBuilder newSmsShakeHint;
        private SettingListItem.ListItemBuilder newSmsBellHint;

        private SettingListItem.ListItemBuilder newBellSetting;
        private SettingListItem.ListItemBuilder customSmsSignature;
        private SettingListItem.ListItemBuilder backupHint;
        private SettingListItem.ListItemBuilder backupHintFrequency;
        
        
        private LinearLayout smsHintLayout;
        private LinearLayout encryptionMessageListLayout;
        
        private SettingListItem.ListItemBuilder encryptionMessageReceiveNotify;
        private SettingListItem.ListItemBuilder encryptionMessageShowIsRead;
        private SettingListItem.ListItemBuilder encryptionMessageDefaultSaveTime;
        private SettingListItem.ListItemBuilder encryptionMessageScheme;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getSmsListLayout() {
            return smsListLayout;
        }

        public void setSmsListLayout(LinearLayout smsListLayout) {
            this.smsListLayout = smsListLayout;
        }

        public LinearLayout getNewsListLayout() {
            return newsListLayout;
        }

        public void setNewsListLayout(LinearLayout newsListLayout) {
            this.newsListLayout = newsListLayout;
        }

        public SettingListItem.ListItemBuilder getFastReplySmsSetting() {
            return fastReplySmsSetting;
        }

        public void setFastReplySmsSetting(SettingListItem.ListItemBuilder fastReplySmsSetting) {
            this.fastReplySmsSetting = fastReplySmsSetting;
        }

        public SettingListItem.ListItemBuilder getCustomSmsSignature() {
            return customSmsSignature;
        }

        public void setCustomSmsSignature(SettingListItem.ListItemBuilder customSmsSignature) {
            this.customSmsSignature = customSmsSignature;
        }

        public SettingListItem.ListItemBuilder getOnlyUseSystemSendSms() {
            return nolyUseSystemSendSms;
        }

        public void setOnlyUseSystemSendSms(SettingListItem.ListItemBuilder nolyUseSystemSendSms) {
            this.nolyUseSystemSendSms = nolyUseSystemSendSms;
        }

        public SettingListItem.ListItemBuilder getNewSmsHint() {
            return newSmsHint;
        }

        public void setNewSmsHint(SettingListItem.ListItemBuilder newSmsHint) {
            this.newSmsHint = newSmsHint;
        }

        public SettingListItem.ListItemBuilder getNewSmsPopupHint() {
            return newSmsPopupHint;
        }

        public void setNewSmsPopupHint(SettingListItem.ListItemBuilder newSmsPopupHint) {
            this.newSmsPopupHint = newSmsPopupHint;
        }

        public SettingListItem.ListItemBuilder getNewSmsShakeHint() {
            return newSmsShakeHint;
        }

        public void setNewSmsShakeHint(SettingListItem.ListItemBuilder newSmsShakeHint) {
            this.newSmsShakeHint = newSmsShakeHint;
        }

        public SettingListItem.ListItemBuilder getNewSmsBellHint() {
            return newSmsBellHint;
        }

        public void setNewSmsBellHint(SettingListItem.ListItemBuilder newSmsBellHint) {
            this.newSmsBellHint = newSmsBellHint;
        }

        public SettingListItem.ListItemBuilder getNewBellSetting() {
            return newBellSetting;
        }

        public void setNewBellSetting(SettingListItem.ListItemBuilder newBellSetting) {
            this.newBellSetting = newBellSetting;
        }

        public SettingListItem.ListItemBuilder getAcceptNewsInfrom() {
            return acceptNewsInfrom;
        }

        public void setAcceptNewsInfrom(SettingListItem.ListItemBuilder acceptNewsInfrom) {
            this.acceptNewsInfrom = acceptNewsInfrom;
        }

        public SettingListItem.ListItemBuilder getOnlywifiUpdateNewsPictrue() {
            return nolywifiUpdateNewsPictrue;
        }

        public void setOnlywifiUpdateNewsPictrue(SettingListItem.ListItemBuilder nolywifiUpdateNewsPictrue) {
            this.nolywifiUpdateNewsPictrue = nolywifiUpdateNewsPictrue;
        }

        public SettingListItem.ListItemBuilder getBackupHint(){
            return backupHint;
        }

        public void setBackupHint(SettingListItem.ListItemBuilder backupHint){
            this.backupHint = backupHint;
        }

        public SettingListItem.ListItemBuilder getBackupHintFrequency(){
            return backupHintFrequency;
        }

        public void setBackupHintFrequency(SettingListItem.ListItemBuilder backupHintFrequency){
            this.backupHintFrequency = backupHintFrequency;
        }

        public LinearLayout getSmsHintLayout() {
            return smsHintLayout;
        }

        public void setSmsHintLayout(LinearLayout smsHintLayout) {
            this.smsHintLayout = smsHintLayout;
        }

        public void setEncryptionMessageListLayout(LinearLayout encryptionMessageListLayout) {
            this.encryptionMessageListLayout = encryptionMessageListLayout;
        }

        public LinearLayout getEncryptionMessageListLayout() {
            return encryptionMessageListLayout;
        }

        public void setEncryptionMessageReceiveNotify(SettingListItem.ListItemBuilder encryptionMessageReceiveNotify) {
            this.encryptionMessageReceiveNotify = encryptionMessageReceiveNotify;
        }

        public SettingListItem.ListItemBuilder getEncryptionMessageReceiveNotify() {
            return encryptionMessageReceiveNotify;
        }

        public void setEncryptionMessageShowIsRead(SettingListItem.ListItemBuilder encryptionMessageShowIsRead) {
            this.encryptionMessageShowIsRead = encryptionMessageShowIsRead;
        }

        public SettingListItem.ListItemBuilder getEncryptionMessageShowIsRead() {
            return encryptionMessageShowIsRead;
        }

        public void setEncryptionMessageDefaultSaveTime(SettingListItem.ListItemBuilder encryptionMessageDefaultSaveTime) {
            this.encryptionMessageDefaultSaveTime = encryptionMessageDefaultSaveTime;
        }

        public SettingListItem.ListItemBuilder getEncryptionMessageDefaultSaveTime() {
            return encryptionMessageDefaultSaveTime;
        }

        public void setEncryptionMessageScheme(SettingListItem.ListItemBuilder encryptionMessageScheme) {
            this.encryptionMessageScheme = encryptionMessageScheme;
        }

        public SettingListItem.ListItemBuilder getEncryptionMessageScheme() {
            return encryptionMessageScheme;
        }
    }


}
