/*
 * Builds and fills a read-only contact detail screen: doSetup inflates the layout and stores every
 * looked-up view in a ContactDetailViewModel, and the other methods reach those views through
 * getModel(). setupView must run before initAllView, because it loads the contact field from the
 * intent's "CONTACT" extra, and initAllView, loadPhoto, setupHeadView and the photo methods all
 * read that field. initAllView picks a header background, sets the name and title, loads the
 * avatar and passes the rest of the contact to PreviewContactInfoContainer. Call-log rows, photo
 * save and delete, and the ad that can take over the avatar are filled in from background jobs or
 * Handler posts, which return to the UI thread before touching views.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.ContactADResponseList;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.model.PreviewContactInfoContainer;
import com.evlevio.pim.ui.utils.CallUtils;
import com.evlevio.pim.ui.utils.DropDownDialog;
import com.evlevio.pim.ui.view.ContactCallLogDetailItemView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.bitmapUtils.CircleImageView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.scroll.DampScrollView;

import dalvavex.proto.message.GetContactAdProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fields below hold state shared by the setup methods, the UI callbacks and background jobs:
 * the contact, the current avatar bitmap, the chosen ad and the call books found so far.
 */
public class SyncPreviewDetailViewAdapter extends ViewAdapter<SyncPreviewDetailViewAdapter.ContactDetailViewModel> {

    /**
     * The four photo-action menu items carry ids 0 to 3 in declaration order, each with its own
     * drawable and label.
     */
    public final static DropDownDialog.Item SYSTEM_PHOTO_ITEM = new DropDownDialog.Item(0, R.drawable.pick2_image,
            "系统头像");
    public final static DropDownDialog.Item TAKE_PHOTO_ITEM = new DropDownDialog.Item(1,
            R.drawable.ic_window_take_photo, "拍照上传");
    public final static DropDownDialog.Item PICK_PHOTO_ITEM = new DropDownDialog.Item(2, R.drawable.pick_image,
            "从相册选择");
    public final static DropDownDialog.Item DELETE_PHOTO = new DropDownDialog.Item(3, R.drawable.delete, "删除");

    /**
     * Caps the rows setCallView draws; with five logs, three rows appear and the more button
     * becomes visible.
     */
    private static final int CALL_LOG_NUM = 3;

    private static final Log logger = Log.build(SyncPreviewDetailViewAdapter.class);

    private Contact contact;
    private List<Calllog> calllogs;
    private GetContactAdProto.NewContactAd newContactAd;
    private ContactADResponseList contactADResponseListList;
    /**
     * Holds the bitmap currently shown as the avatar. loadPhoto sets it, DeletePhoto clears it
     * from its background job, and getMediaFile exposes it.
     */
    public Bitmap mediaFile;
    private Bitmap contactBg;
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    private CallBookManager callBookManager = CoreManagerFactory.getInstance().getCallBookManager();
    public AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
    public UserManager userManager = CoreManagerFactory.getInstance().getUserManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();
    private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
    private ImageCacheManager imageCacheManager = CoreManagerFactory.getInstance().getImageCacheManager();
    /**
     * Comes from the launching intent's "extra_rawcontactid" extra and stays -1 when that extra is
     * absent; setupContact uses the id on its argument instead.
     */
    private long rawContactId = -1L;
    /**
     * Gets one entry for each call-log row whose call book is found in setupCallBook's background
     * work; this class only ever appends to it.
     */
    private List<CallBook> callBookList = new ArrayList<CallBook>();
    private Context context = CoreManagerFactory.getInstance().getContext();
    /**
     * Stays -1 until distinctionActivity copies the intent's "FROM" extra into it.
     */
    private int from = -1;
    /**
     * Becomes true only when loadPhoto shows a decoded or stored bitmap, not the default icon.
     */
    private boolean hasGetBackGround = false;
    /**
     * Holds the contact's first phone number after initAllView strips it down; stays "" when the
     * contact has no phones.
     */
    private String phoneNumber = "";
    /**
     * Ten header backgrounds, indexed 0 to 9 by a digit or by a value taken modulo 10 in
     * initAllView.
     */
    private int[] contactBgImages = new int[] { R.drawable.contact_bg0, R.drawable.contact_bg1, R.drawable.contact_bg2,
            R.drawable.contact_bg3, R.drawable.contact_bg4, R.drawable.contact_bg5, R.drawable.contact_bg6,
            R.drawable.contact_bg7, R.drawable.contact_bg8, R.drawable.contact_bg9 };
    public PreferenceKeyManager preferenceKeyManager;
    public PreferenceKeyManager.DialSettings dialSettings;
    private Handler handler;
    private ToastTool toastTool;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so runnables posted
     * in setContactAD and setupMoreView run on that thread.
     */
    public SyncPreviewDetailViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        rawContactId = activity.getIntent().getLongExtra("extra_rawcontactid", -1L);

        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        dialSettings = preferenceKeyManager.getDialSettings();
        handler = new Handler();
        toastTool = ToastTool.getToast(activity);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    protected ContactDetailViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.sync_preview_detail_activity);
        ContactDetailViewModel model = new ContactDetailViewModel();

        // head
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setHeaderTitle((TextView) activity.findViewById(R.id.contact_detail_header_title));

        // scroll
        model.setScrollView((DampScrollView) activity.findViewById(R.id.layout_scroll));

        // contact info
        model.setContactAvatarLayout((RelativeLayout) activity.findViewById(R.id.contact_avatar_layout));
        model.setContactAvatarBg((ImageView) activity.findViewById(R.id.contact_avatar_bg));
        model.setContactAvatar((CircleImageView) activity.findViewById(R.id.contact_avatar));
        model.setContactName((TextView) activity.findViewById(R.id.contact_name));
        model.setContactUri((TextView) activity.findViewById(R.id.contact_jump_uri));
        model.setContactPositionTitle((TextView) activity.findViewById(R.id.contact_position_title));
        model.setContactCompanyName((TextView) activity.findViewById(R.id.contact_company_name));

        // contact list
        model.setContactListLayout((LinearLayout) activity.findViewById(R.id.contact_list_layout));
        model.setContactMainLists((LinearLayout) activity.findViewById(R.id.contact_main_list));
        model.setCallLogListLayout((LinearLayout) activity.findViewById(R.id.call_log_list_layout));
        model.setCallLogLists((LinearLayout) activity.findViewById(R.id.call_log_list));
        model.setCallLogMoreButton((TextView) activity.findViewById(R.id.call_log_more_button));

        // float button
        model.setFloatWriteNfcLayout((RelativeLayout) activity.findViewById(R.id.float_write_nfc_layout));
        model.setFloatWriteNfc((ImageView) activity.findViewById(R.id.float_write_nfc_icon));

        // head初始化透明度
        model.getHeaderView().getLayout().getBackground().setAlpha(0);
        setViewAlpha(model.getHeaderTitle(), 0);

        // 头部渐变阴影
        model.getScrollView().setImageView(model.getContactAvatarBg());
        model.getScrollView().setFadingEdgeLength(0);
        // SDK is the API level as a string; setOverScrollMode exists only from API 9, hence the
        // strict greater-than-8 test.
        if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() > 8) {
            model.getScrollView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // The title starts empty; setupHeadView later puts the display name into it.
        model.getHeaderTitle().setText("");
        return model;
    }

    /**
     * Decodes the transparent resource, which DeletePhoto also uses to blank the avatar.
     */
    public Bitmap getDefaultPhoto(Activity activity) {
        return BitmapFactory.decodeResource(activity.getResources(), R.color.transparent);
    }

    /**
     * Runs as a Runner job: prepare shows the loading dialog, run removes the stored photo off the
     * UI thread, and onComplete blanks the avatar and dismisses the dialog. Needs contact to be
     * set, since run reads its raw id.
     */
    public void DeletePhoto() {
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(getActivity(),
                getActivity().getResources().getString(R.string.delete_avatar_hint_message));
        new Runner(new BackgroundJob() {

            @Override
            public void prepare(Runner.Info info) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadingDialog.show();
                    }
                });
            }

            @Override
            public Object run(Runner.Info info) {
                try {
                    // Delays the removal by 800 ms before the address-book write.
                    Thread.sleep(800);
                    addressBookManager.removeContactPhoto(contact.getRawContactId());
                    // Clears the cached avatar so getMediaFile returns null after a delete.
                    mediaFile = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // View changes must happen on the UI thread, so the result is applied
                        // through runOnUiThread.
                        Bitmap resource = BitmapFactory.decodeResource(getActivity().getResources(),
                                R.color.transparent);
                        getModel().getContactAvatar().setImageBitmap(resource);
                        getModel().getContactAvatar().invalidate();
                        loadingDialog.dismiss();
                    }
                });
            }

        }).execute();
    }

    /**
     * Picks the avatar source by whether the contact has a raw id. Without one, it decodes the
     * contact's embedded photo bytes, and if those bytes fail to decode the avatar is left as it
     * was. With one, the PhotoManager bitmap only decides whether a photo exists; the bitmap
     * ContactUtils loads by contact id replaces it whenever that load succeeds. Either path falls
     * back to the default avatar icon.
     */
    private void loadPhoto() {
        PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
        if (contact.getRawContactId() == null) {
            if (contact.getPhotoByte() != null && contact.getPhotoByte().length > 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(contact.getPhotoByte(), 0, contact.getPhotoByte().length);
                if (bitmap != null) {
                    mediaFile = bitmap;
                    getModel().getContactAvatar().setImageBitmap(bitmap);
                    hasGetBackGround = true;
                }
            } else {
                getModel().getContactAvatar().setImageResource(R.drawable.icon_default_avartar);
                getModel().getContactAvatar().invalidate();
            }

        } else {

            Bitmap bitmap = photoManager.loadPhtoByContactRawId(contact.getRawContactId());
            if (bitmap != null) {
                // Looked up by contact id, not raw id, and preferred over the PhotoManager result
                // when non-null.
                Bitmap loadPhoto = ContactUtils.loadPhoto(context, contact.getContactId());
                if (loadPhoto != null) {
                    bitmap = loadPhoto;
                }
                mediaFile = bitmap;
                getModel().getContactAvatar().setImageBitmap(bitmap);
                hasGetBackGround = true;
            } else {
                getModel().getContactAvatar().setImageResource(R.drawable.icon_default_avartar);
                getModel().getContactAvatar().invalidate();
            }
        }

    }

    public Bitmap getMediaFile() {
        return mediaFile;
    }

    /**
     *
     * @param photo
     *            保存头像
     */
    public void savePhoto(final Bitmap photo) {
        if (photo != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getModel().getContactAvatar().setImageBitmap(photo);
                    byte[] bytes = BitmapUtils.toByteArray(photo);
                    addressBookManager.setContactPhoto(contact.getRawContactId(), bytes);
                    getModel().getContactAvatar().invalidate();
                }
            });
        }
    }

    /**
     * 设置通话记录
     * 
     * @param logs
     */
    private void setCallView(List<Calllog> logs) {
        getModel().getCallLogLists().removeAllViews();
        for (int i = 0; i < CALL_LOG_NUM && i < logs.size(); i++) {
            Calllog log = logs.get(i);
            ContactCallLogDetailItemView listItem = new ContactCallLogDetailItemView(context);
            if (i == 0) {
                listItem.getLeftImage().setVisibility(View.VISIBLE);
            } else {
                listItem.getLeftImage().setVisibility(View.GONE);
            }
            listItem.setCallDateText(DateUtils.currentDataFormat(new Date(log.getTime())).toString());
            listItem.setCallPhoneNumberText(log.getNumber());
            listItem.setCallTimeText(DateUtils.currentTimeFormat(new Date(log.getTime())).toString());
            listItem.setCallTypeText(CallUtils.getCallTypeString(log.getType()));
            listItem.setCallDurationText(CallUtils.getCallTimes(log.getDuration()));
            // Each row starts its own lookup, so the icons on the right fill in after the row is
            // already on screen.
            setupCallBook(listItem, log.getId(), log.getDisplayName());
            getModel().getCallLogLists().addView(listItem);
        }
        if (logs.size() > CALL_LOG_NUM) {
            getModel().getCallLogMoreButton().setTag(logs);
            getModel().getCallLogMoreButton().setVisibility(View.VISIBLE);
        } else {
            getModel().getCallLogMoreButton().setVisibility(View.GONE);
        }
    }

    public List<CallBook> getCallBookList() {
        return callBookList;
    }

    /**
     * 设置是否通话录音和通话记事
     * 
     * @param listItem
     * @param id
     * @param name
     */
    private void setupCallBook(final ContactCallLogDetailItemView listItem, final String id, final String name) {
        new AsyncTask<Void, Void, Void>() {
            private CallBook callBook = null;
            private boolean haveRecord = false;
            private boolean haveRemark = false;

            @Override
            protected Void doInBackground(Void... v) {
                haveRecord = false;
                haveRemark = false;
                // The call book is added to the shared list here, on the background thread.
                callBook = callBookManager.findCallBookItemByLogId(id);
                if (callBook != null) {
                    callBookList.add(callBook);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (callBook != null && StringUtils.isNotEmpty(callBook.getRecordFile())) {
                    haveRecord = false;
                    listItem.getRightImageRadio().setVisibility(View.GONE);
                } else {
                    haveRecord = false;
                    listItem.getRightImageRadio().setVisibility(View.GONE);
                }
                if (callBook != null && StringUtils.isNotEmpty(callBook.getBookContent())) {
                    haveRemark = true;
                    listItem.getRightImageRemark().setVisibility(View.VISIBLE);
                } else {
                    haveRemark = false;
                    listItem.getRightImageRemark().setVisibility(View.GONE);
                }
                // The separator line is shown only when both flags are true.
                if (haveRecord && haveRemark) {
                    listItem.getRightImageSeparatorLine().setVisibility(View.VISIBLE);
                } else {
                    listItem.getRightImageSeparatorLine().setVisibility(View.GONE);
                }
                if (callBook != null && StringUtils.isNotEmpty(callBook.getRecordFile())) {
                    callBook.setDisplayName(name);
                    listItem.getRightImageRadio().setTag(callBook);
                    listItem.getRightImageRadio().setOnClickListener(getModel().getOnRecordClickListener());
                }
                if (callBook != null && StringUtils.isNotEmpty(callBook.getBookContent())) {
                    callBook.setDisplayName(name);
                    listItem.getRightImageRemark().setTag(callBook);
                    listItem.getRightImageRemark().setOnClickListener(getModel().getOnBookClickListener());
                }
            }
        }.execute();
    }

    /**
     * Resolves a full contact by raw id. The id comes from the argument when it has one, otherwise
     * from the last "/"-separated segment of the intent's data string; for data ending in
     * "/raw/42" it looks up 42. A non-numeric last segment makes Long.valueOf throw
     * NumberFormatException.
     */
    private Contact setupContact(Contact tmpContact) {
        Contact contact = null;
        Long rawContactId = tmpContact.getRawContactId();
        if (rawContactId != null) {
            Long valueOf2 = Long.valueOf(rawContactId.toString());
            contact = addressBookManager.getContactByRawId(valueOf2, false);
        } else {
            String dataString = getActivity().getIntent().getDataString();
            String[] split = StringUtils.split(dataString, "/");
            Long valueOf = Long.valueOf(split[split.length - 1]);
            contact = addressBookManager.getContactByRawId(valueOf, false);
        }
        return contact;
    }

    public Contact getContact() {
        return this.contact;
    }

    /**
     * Loads the contact from the serialized SearchContact under "CONTACT" and closes the activity
     * when none is available. finish() only asks the activity to close, so callers still run
     * afterwards with contact null.
     */
    public void setupView() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            SearchContact searchContact = (SearchContact) getActivity().getIntent().getSerializableExtra(
                    "CONTACT");
            contact = searchContact.getContactDetail();

            if (contact == null) {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * Records the "FROM" extra into the from field and maps the value 9 to "localRecovery"; any
     * other value, including a missing extra read as -1, returns null.
     */
    public String distinctionActivity() {

        from = getActivity().getIntent().getIntExtra("FROM", -1);

        if (from == 9) {
            return "localRecovery";
        }
        return null;
    }

    public int getFrom() {
        return from;
    }

    /**
     * Clears both lists, chooses the header background, then fills the header, name, avatar and
     * info sections. With phones, the first number is normalised and a leading +86 is removed; a
     * normalised +8612345 becomes 12345, the scan from the end finds 5, and contact_bg5 is used.
     * If the number has no digit, the background is left unchanged. Without phones, the
     * display-name length modulo 10 picks the image, so a 13-character name gives contact_bg3. A
     * null contact gets contact_bg0.
     */
    public void initAllView() {
        getModel().getContactMainLists().removeAllViews();
        getModel().getCallLogLists().removeAllViews();
        if (contact != null && contact.getPhones().size() > 0) {
            phoneNumber = contact.getPhones().get(0).getNumber();
            phoneNumber = DeviceUtils.phoneReplaceAll(phoneNumber);
            if (StringUtils.startsWith(phoneNumber, "+86")) {
                phoneNumber = StringUtils.substring(phoneNumber, 3);
            }

            for (int i = phoneNumber.length() - 1; i >= 0; i--) {
                if (Character.isDigit(phoneNumber.charAt(i))) {

                    getModel().getContactAvatarBg().setImageResource(
                            contactBgImages[(Integer.parseInt(String.valueOf(phoneNumber.charAt(i))) % 10)]);
                    break;
                }
            }
        } else if (contact != null) {
            getModel().getContactAvatarBg().setImageResource(
                    contactBgImages[(contact.getDisplayName().length() % 10)]);
        } else {
            getModel().getContactAvatarBg().setImageResource(contactBgImages[0]);
        }
        // setupHeadView reads the contact's display name without a null check, so contact must
        // already be set at this point.
        setupHeadView();
        setupTopView();
        if (contact != null) {
            loadPhoto();
            setupContactInfoView();
        }

    }

    /**
     * The middle view gets a single space, and the title receives the display name, which stays
     * invisible while its alpha is still 0 from doSetup.
     */
    protected void setupHeadView() {
        getModel().getHeaderView().setMiddleView(" ");
        getModel().getHeaderTitle().setText(contact.getDisplayName());
    }

    /**
     * Loads the stored ad list and sorts each entry by its parsed start and end times. It is
     * active when start < now < end, strictly, and expired when now > end. Entries not yet started
     * or with an unparsable date are kept but not eligible. The store is rewritten without the
     * expired entries, and one active ad becomes newContactAd. For example, with one active, one
     * expired and one future ad, the saved list keeps the active and future ones, the active ad is
     * chosen, and the method returns true. It returns false when the list is null or nothing is
     * active.
     */
    private boolean getBackgroundRes() {

        boolean flag = false;
        contactADResponseListList = mediaFileManager.findContactADList();
        if (contactADResponseListList != null) {

            List<GetContactAdProto.NewContactAd> newAdList = new ArrayList<GetContactAdProto.NewContactAd>();
            List<GetContactAdProto.NewContactAd> expiredAd = new ArrayList<GetContactAdProto.NewContactAd>();
            Date systemDate = new Date();
            for (GetContactAdProto.NewContactAd newContactAd : contactADResponseListList.getNewContactAD()) {
                logger.debug(newContactAd.getStartDate() + "=========" + newContactAd.getStartDate());
                Date startDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", newContactAd.getStartDate());
                Date endDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", newContactAd.getEndDate());
                if (startDate != null && endDate != null) {
                    if (startDate.getTime() < systemDate.getTime() && systemDate.getTime() < endDate.getTime()) {
                        newAdList.add(newContactAd);
                    } else if (systemDate.getTime() > endDate.getTime()) {
                        expiredAd.add(newContactAd);
                    }
                }
            }
            // 将已到期广告从附加广告列表中移除
            List<GetContactAdProto.NewContactAd> alreadyContactAd = new ArrayList<GetContactAdProto.NewContactAd>();
            alreadyContactAd.addAll(contactADResponseListList.getNewContactAD());
            // removeAll compares entries with equals, so only entries equal to a collected expired
            // ad are dropped.
            alreadyContactAd.removeAll(expiredAd);
            contactADResponseListList.setNewContactAD(alreadyContactAd);
            // 不管是否获得了广告都要保存资源
            if (contactADResponseListList != null) {
                // The old record is deleted before the save, so the store holds just the filtered
                // list.
                mediaFileManager.deleteContactAD();
                mediaFileManager.saveContactAD(contactADResponseListList);
            }
            if (!newAdList.isEmpty()) {
                flag = true;
                // 只有一个广告时候
                if (newAdList.size() == 1) {
                    newContactAd = newAdList.get(0);
                } else {
                    // contactRandom must return an index within newAdList; the single-ad case
                    // skips that call.
                    newContactAd = newAdList.get(mediaFileManager.contactRandom(newAdList));
                }
            }
        }
        return flag;
    }

    /**
     * Works only after newContactAd has been chosen. It first wires the avatar click to the ad's
     * URL, then, if the ad has an image URL, posts a runnable that loads that image into the
     * avatar and records event 12 for the ad's job id.
     */
    private void setContactAD() {
        if (null != newContactAd) {
            final String imgUrl = newContactAd.getContactAd().getImgUrl();
            setupMoreView(newContactAd.getContactAd().getAdurl(), newContactAd.getTitle(), newContactAd.getJobServerId());
            if (imgUrl != null) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        imageCacheManager.getCacheImageLoader().DisplayImage(imgUrl, getModel().getContactAvatar(), false);
                        // 广告展示后记录事件
                        CoreManagerFactory.getInstance().getEventLogManager()
                                .insertEvent(newContactAd.getJobServerId(), 12);
                    }
                });
            }
        }

    }

    /**
     * Returns true only when both strings are non-blank, both parse with the same pattern
     * getBackgroundRes uses, and the current time lies strictly between them.
     */
    private boolean checkTime(String startDateStr, String endDateStr) {
        boolean flag = false;
        if (StringUtils.isNotBlank(startDateStr) && StringUtils.isNotBlank(endDateStr)) {
            Date startDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", startDateStr);
            Date endDate = DateUtils.parse("yyyy-MM-dd HH:mm:ss", endDateStr);
            Date systemDate = new Date();
            if (startDate != null && endDate != null) {
                if (startDate.getTime() < systemDate.getTime() && systemDate.getTime() < endDate.getTime()) {
                    flag = true;
                }
            }

        }
        return flag;
    }

    /**
     * Posted to the handler so the listener is attached on the handler's thread. No listener is
     * set when adUrl is blank. On click, event 13 is logged only for a positive job id, and the
     * URL and title go into the model's bgResIntent. That intent must be set through
     * setBgResIntent before the click, and the same Intent object gets new extras on every click.
     */
    private void setupMoreView(final String adUrl, final String advertiserName, final int jobServerId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isNotBlank(adUrl)) {
                    getModel().getContactAvatar().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 此处需要记事处理
                            if (jobServerId > 0) {

                                CoreManagerFactory.getInstance().getEventLogManager()
                                        .insertEvent(jobServerId, 13);
                            }

                            Intent i = getModel().getBgResIntent();
                            i.putExtra("intent_web_url", adUrl);
                            i.putExtra("intent_web_title", advertiserName);
                            getActivity().startActivity(i);
                        }
                    });
                }
            }
        });

    }

    /**
     * Only sets the name text; the null check lets it run even without a contact.
     */
    private void setupTopView() {

        if (contact != null) {
            getModel().getContactName().setText(contact.getDisplayName());
        }
    }

    /**
     * Hands the activity, the model and the contact to PreviewContactInfoContainer, which builds
     * the remaining info views.
     */
    private void setupContactInfoView() {
        PreviewContactInfoContainer infoContainer = new PreviewContactInfoContainer(getActivity(), getModel(), contact);
        infoContainer.buildAll();
    }

    /**
     * Takes alpha on a 0 to 255 scale, clamps it, then scales it to 0 to 1, so 128 becomes about
     * 0.502 and 300 becomes 1. From API 11 it calls setAlpha directly. Older levels use a
     * zero-length AlphaAnimation whose fillAfter keeps the final value applied.
     */
    public void setViewAlpha(View v, float alpha) {
        float toAlpha = (alpha > 255 ? 255 : alpha < 0 ? 0 : alpha) / 255f;
        if (Build.VERSION.SDK_INT >= 11)
            v.setAlpha(toAlpha);
        else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(toAlpha, toAlpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
    }

    /**
     * Plain holder for the views doSetup finds, plus the click listeners and intent that outside
     * code supplies through the setters; the getters and setters do nothing beyond field access.
     */
    public static class ContactDetailViewModel extends ViewModel {
        // head
        private HeaderView headerView;

        private TextView HeaderTitle;

        // scroll
        private DampScrollView scrollView;

        // contact info
        private RelativeLayout contactAvatarLayout;

        private ImageView contactAvatarBg;

        private CircleImageView contactAvatar;

        private TextView contactName;

        private TextView contactPositionTitle;

        private TextView contactCompanyName;

        private TextView contactUri;

        // contact list
        private LinearLayout contactListLayout;

        private LinearLayout contactMainLists;

        private LinearLayout callLogListLayout;

        private LinearLayout callLogLists;

        private TextView callLogMoreButton;

        /**
         * Attached by setupCallBook to a row's record icon when the call book has a record file;
         * the icon's tag carries that call book.
         */
        private View.OnClickListener onRecordClickListener;

        /**
         * Attached by setupCallBook to a row's remark icon when the call book has content; the
         * icon's tag carries that call book.
         */
        private View.OnClickListener onBookClickListener;

        /**
         * setupMoreView adds the ad's URL and title to this intent and starts it when the avatar
         * is clicked, so it must be set before that click.
         */
        private Intent bgResIntent;

        // float button
        private RelativeLayout floatWriteNfcLayout;

        private ImageView floatWriteNfc;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public TextView getHeaderTitle() {
            return HeaderTitle;
        }

        public void setHeaderTitle(TextView headerTitle) {
            this.HeaderTitle = headerTitle;
        }

        public DampScrollView getScrollView() {
            return scrollView;
        }

        public void setScrollView(DampScrollView scrollView) {
            this.scrollView = scrollView;
        }

        public RelativeLayout getContactAvatarLayout() {
            return contactAvatarLayout;
        }

        public void setContactAvatarLayout(RelativeLayout contactAvatarLayout) {
            this.contactAvatarLayout = contactAvatarLayout;
        }

        public ImageView getContactAvatarBg() {
            return contactAvatarBg;
        }

        public void setContactAvatarBg(ImageView contactAvatarBg) {
            this.contactAvatarBg = contactAvatarBg;
        }

        public CircleImageView getContactAvatar() {
            return contactAvatar;
        }

        public void setContactAvatar(CircleImageView contactAvatar) {
            this.contactAvatar = contactAvatar;
        }

        public TextView getContactName() {
            return contactName;
        }

        public void setContactName(TextView contactName) {
            this.contactName = contactName;
        }

        public TextView getContactPositionTitle() {
            return contactPositionTitle;
        }

        public void setContactPositionTitle(TextView contactPositionTitle) {
            this.contactPositionTitle = contactPositionTitle;
        }

        public TextView getContactCompanyName() {
            return contactCompanyName;
        }

        public void setContactCompanyName(TextView contactCompanyName) {
            this.contactCompanyName = contactCompanyName;
        }

        public TextView getContactUri() {
            return contactUri;
        }

        public void setContactUri(TextView contactUri) {
            this.contactUri = contactUri;
        }

        public LinearLayout getContactListLayout() {
            return contactListLayout;
        }

        public void setContactListLayout(LinearLayout contactListLayout) {
            this.contactListLayout = contactListLayout;
        }

        public LinearLayout getContactMainLists() {
            return contactMainLists;
        }

        public void setContactMainLists(LinearLayout contactMainLists) {
            this.contactMainLists = contactMainLists;
        }

        public LinearLayout getCallLogListLayout() {
            return callLogListLayout;
        }

        public void setCallLogListLayout(LinearLayout callLogListLayout) {
            this.callLogListLayout = callLogListLayout;
        }

        public LinearLayout getCallLogLists() {
            return callLogLists;
        }

        public void setCallLogLists(LinearLayout callLogLists) {
            this.callLogLists = callLogLists;
        }

        public TextView getCallLogMoreButton() {
            return callLogMoreButton;
        }

        public void setCallLogMoreButton(TextView callLogMoreButton) {
            this.callLogMoreButton = callLogMoreButton;
        }

        public Intent getBgResIntent() {
            return bgResIntent;
        }

        public void setBgResIntent(Intent bgResIntent) {
            this.bgResIntent = bgResIntent;
        }

        public View.OnClickListener getOnBookClickListener() {
            return onBookClickListener;
        }

        public void setOnBookClickListener(View.OnClickListener onBookClickListener) {
            this.onBookClickListener = onBookClickListener;
        }

        public View.OnClickListener getOnRecordClickListener() {
            return onRecordClickListener;
        }

        public void setOnRecordClickListener(View.OnClickListener onRecordClickListener) {
            this.onRecordClickListener = onRecordClickListener;
        }

        public RelativeLayout getFloatWriteNfcLayout() {
            return floatWriteNfcLayout;
        }

        public void setFloatWriteNfcLayout(RelativeLayout floatWriteNfcLayout) {
            this.floatWriteNfcLayout = floatWriteNfcLayout;
        }

        public ImageView getFloatWriteNfc() {
            return floatWriteNfc;
        }

        public void setFloatWriteNfc(ImageView floatWriteNfc) {
            this.floatWriteNfc = floatWriteNfc;
        }

    }
}
