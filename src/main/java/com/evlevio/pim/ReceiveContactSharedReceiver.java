/*
 * Does the periodic background work of a broadcast receiver that reacts only to the system's
 * minute tick. Each tick starts a locked background job that re-uploads pending name cards and
 * fetches a promotional "life" message, then posts that message as a notification. The same tick
 * also polls for shared contact lists at most once per five minutes, and fetches encrypted
 * messages when an account exists. Fields written on worker threads (icon, titles, url) are read
 * back in completion callbacks. The notification helpers that read the context field need the
 * receiver built with the one-argument constructor.
 */
package com.evlevio.pim;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.evlevio.pim.activity.message.EncryptionMessageConversationActivity;
import com.evlevio.pim.activity.message.EncryptionMessageListActivity;
import com.evlevio.pim.activity.setting.AddressListSharedActivity;
import com.evlevio.pim.activity.setting.SharedContactDetailActivity;
import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.service.DelEncryptionMessageService;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.EncryptionMessageJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.SharedBean;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.utils.NotificationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dalvavex.proto.message.CuMycardShareProto;
import dalvavex.proto.message.GetContactShareProto;
import dalvavex.proto.message.GetSysMsgProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReceiveContactSharedReceiver extends BroadcastReceiver {

    /**
     * Set only by the one-argument constructor; the notification helpers and the encrypted-message
     * service start read it rather than the context passed to onReceive.
     */
    private Context context;
    /**
     * Cache file on external storage whose JSON array of SharedBean gives the ids of shares
     * already received, sent to the server so it can leave them out.
     */
    private final String receiveFileName ="receiveData.txt";
    private Gson gson = new Gson();
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private NotificationManager notificationManager;
    private AddressBookManager addressBookManager;
    private NameCardWallet nameCardWallet;
    private PimAccountManager accountManager;
    AsyncTask <Void, Void, Void> execute;
    private Bitmap icon;
    private String mainTitle;
    private String subTitle;
    private String url;
    /**
     * Serialises uploadNameCard and requestWebLifeNotification across overlapping tick jobs, so
     * two jobs do not write icon and the title fields at once.
     */
    private Object _lock = new Object();
    /**
     * 5 * 60 * 1000 = 300000 ms, the minimum gap between contact-share polls.
     */
    private  long FIVE_MINUTE_TIME = 5*60*1000;

    /**
     * Pulls the shared managers from the CoreManagerFactory singleton and creates a fresh name
     * card wallet; context stays null here.
     */
    public ReceiveContactSharedReceiver() {
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        notificationManager = CoreManagerFactory.getInstance().getNotificationManager();
        addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
        nameCardWallet = NameCardWallet.newInstance();
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
    }

    /**
     * Same wiring as the no-argument constructor, plus the context used to build intents and
     * notifications.
     */
    public ReceiveContactSharedReceiver(Context context) {
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        notificationManager = CoreManagerFactory.getInstance().getNotificationManager();
        addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
        nameCardWallet = NameCardWallet.newInstance();
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
        this.context = context;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Any other action is ignored; the time tick arrives about once a minute, so everything
        // below runs at that rate.
        if(StringUtils.equals(Intent.ACTION_TIME_TICK, intent.getAction())){
            // The network calls run in the job's run step off the calling thread; onComplete then
            // uses whatever requestWebLifeNotification left in the fields.
            new Runner<>(new BackgroundJob() {
                @Override
                public void prepare(Runner.Info info) {

                }

                @Override
                public Object run(Runner.Info info) {
                    // The name card upload only launches its own AsyncTask here, so the lock
                    // covers starting it, not the upload itself.
                    synchronized (_lock){
                        //传递名片
                        uploadNameCard();
                        //活动接口
                        requestWebLifeNotification();
                    }

                    return null;
                }

                // The three fields are never cleared, so once a qualifying message has been seen
                // the notification is posted again on later ticks until a newer message overwrites
                // them.
                @Override
                public void onComplete(Runner.Info info, Object result) {
                    //生活提醒
                    if(!TextUtils.isEmpty(mainTitle) && !TextUtils.isEmpty(subTitle) && !TextUtils.isEmpty(url)){
                        // Opens the message's detail url in the in-app web view, flagged as a life
                        // item.
                        Intent mIntent = null;
                        mIntent = new Intent(context, WebViewActivity.class);
                        mIntent.putExtra("intent_web_url",url);
                        mIntent.putExtra("life_flag",true);
                        mIntent.putExtra("intent_web_title", "生活");
                        // FLAG_UPDATE_CURRENT with the STAY_STATUSBAR request code swaps the
                        // extras of an existing pending intent for WebViewActivity instead of
                        // adding another.
                        PendingIntent mPIntent = PendingIntent.getActivity(context, Notification.TYPE.STAY_STATUSBAR.getNotificationId(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationUtils utils = new NotificationUtils();
                        // A null icon means getBitmap failed or returned nothing, so the type's
                        // default icon resource is used; both branches post under notification id
                        // 123.
                        if(icon == null){
                            utils.createNotificationU(context.getApplicationContext(),subTitle,mainTitle, Notification.TYPE.STAY_STATUSBAR.getIcon(), subTitle,true,System.currentTimeMillis(),mPIntent, 123);
                        }else{
                            utils.createNotificationU(context.getApplicationContext(),subTitle,mainTitle, icon, subTitle,true,System.currentTimeMillis(),mPIntent, 123);
                        }

                    }
                }
            }).execute();
            //通讯录分享
            requestReceiveContactShared();
            //加密短信
            requestEncryptionMessageListAndDel();
        }
    }
    /**
     * 请求加密短信数据
     */
    private void requestEncryptionMessageListAndDel() {
        // hasAccount returns the account pair or null; without an account no encrypted messages
        // are requested.
        if(accountManager.hasAccount()!=null){
            // newEncryptMessages is filled by EncryptionMessageJob's own work; super.onComplete
            // runs first so its handling happens before the notification.
            new Runner<>(new EncryptionMessageJob(null,null) {
                @Override
                public void onComplete(Runner.Info info, Object result) {
                    super.onComplete(info,result);
                    // The notification is shown only when the user's encrypted-message notify
                    // setting is on.
                    if(IntentFactory.preferenceKeyManager.getSysMsgSetting().
                            encryptionMessageNotify().get()){
                        createEncryptionMessageNotifycation(newEncryptMessages);
                    }

                    // Any save-time setting other than keep-forever starts
                    // DelEncryptionMessageService, which runs after every fetch regardless of
                    // whether new messages came in.
                    if(IntentFactory.preferenceKeyManager.getSysMsgSetting().
                            encryptionMessageSaveTime().get() != PreferenceKeyManager.SyncSetting.
                            SyncEncryptionMessageSaveTimeType.TYPE_FOREVER){
                        Intent intent = new Intent(context, DelEncryptionMessageService.class);

                        context.startService(intent);
                    }
                }
            }).execute();
        }
    }

    private void createEncryptionMessageNotifycation(List<EncodeMessageResponseMsgList.EncryptMessage> newEncryptMessages) {
        // An empty list posts nothing; one message opens its conversation, and several open the
        // list screen with a count.
        if(newEncryptMessages.size() == 1){
            Intent intent = new Intent(context, EncryptionMessageConversationActivity.class);
            intent.putExtra("flag_encryption_message_smssign",newEncryptMessages.get(0).getSmssign());
            intent.putExtra("flag_encryption_message_phonen_number",newEncryptMessages.get(0).getSendmobile());
            String strName;
            // Shows the contact name when the sender number is in the address book, else the raw
            // number.
            if(TextUtils.isEmpty(addressBookManager.findNameByNumber(newEncryptMessages.get(0).getSendmobile()))){
                strName = newEncryptMessages.get(0).getSendmobile();
            }else{
               strName = addressBookManager.findNameByNumber(newEncryptMessages.get(0).getSendmobile());
            }
            // Request code and notification id are both the ENCRYPTION_MESSAGE id, so a newer
            // alert replaces the older one.
            PendingIntent mPIntent = PendingIntent.getActivity(context, Notification.TYPE.ENCRYPTION_MESSAGE.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationUtils utils = new NotificationUtils();
            utils.createNotificationU(context,"您的好友" +strName+"给您发送了一条加密短信，请点击查看","收到来自"+strName+"的加密短信",
                    Notification.TYPE.ENCRYPTION_MESSAGE.getIcon(), "您收到了一条来自"+strName+"的加密短信",true,
                    System.currentTimeMillis(),mPIntent, Notification.TYPE.ENCRYPTION_MESSAGE.getNotificationId());
        }else if(newEncryptMessages.size() > 1){

            // For more than one message the alert only carries the count, e.g. three messages
            // gives "您收到了3条加密短信".
            Intent intent = new Intent();
            intent.setClass(context, EncryptionMessageListActivity.class);
            PendingIntent mPIntent = PendingIntent.getActivity(context, Notification.TYPE.ENCRYPTION_MESSAGE.getNotificationId(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationUtils utils = new NotificationUtils();
            utils.createNotificationU(context,"您收到了"+ newEncryptMessages.size()+ "条加密短信，请点击查看","号簿助手",
                    Notification.TYPE.ENCRYPTION_MESSAGE.getIcon(), "您收到了"+ newEncryptMessages.size()+ "条加密短信",true,
                    System.currentTimeMillis(),mPIntent, Notification.TYPE.ENCRYPTION_MESSAGE.getNotificationId());
        }
    }

    /**
     * 生活活动图标通知
     */
    public SyncResponse<GetSysMsgProto.GetSysMsgResponse> lifeMessageResponse;
    /**
     * Runs on the tick job's worker thread under _lock; it fills icon, mainTitle, subTitle and url
     * for onComplete to read.
     */
    private void requestWebLifeNotification(){
        KeyValuePare<String,String> account = accountManager.hasAccount();
        String sid = "";
        // The account key is used as the session id; without an account sid stays empty and
        // nothing is fetched.
        if(account != null){
            sid = account.key;
        }

        if(!TextUtils.isEmpty(sid)){
            lifeMessageResponse = syncAndroidDeviceManager.getLifeMessageResponse(sid,new HashMap(0));
            if(lifeMessageResponse!=null&&lifeMessageResponse.getBody()!=null){
                List<GetSysMsgProto.SysMsg> messagesList = lifeMessageResponse.getBody().getMessagesList();
                // Every message with all four fields non-empty overwrites the fields, so the last
                // qualifying message in the list wins; e.g. with messages A and B both complete, B
                // is shown.
                if(messagesList!=null&&messagesList.size()>0){
                    for(int i = 0;i<messagesList.size();i++){
                        GetSysMsgProto.SysMsg sysMsg = messagesList.get(i);
                        if(!TextUtils.isEmpty(sysMsg.getImgTitleUrl()) && !TextUtils.isEmpty(sysMsg.getMainTitle())&&
                                !TextUtils.isEmpty(sysMsg.getSubTitle()) && !TextUtils.isEmpty(sysMsg.getUrlDetail())){
                            // The image download is synchronous and happens for each qualifying
                            // message, not only the last one.
                            icon = getBitmap(sysMsg.getImgTitleUrl());
                            mainTitle = sysMsg.getMainTitle();
                            subTitle = sysMsg.getSubTitle();
                            url = sysMsg.getUrlDetail();
                        }
                    }
                }
            }
        }

    }
    /**
     * Downloads and decodes an image from an http(s) url; any exception (bad url, network error)
     * is printed and yields null, as does an undecodable stream.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bm = null;
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();  //打开连接
            // Limits only connecting to 6000 ms; reading the body has no timeout set here.
            conn.setConnectTimeout(6000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存
            InputStream is = conn.getInputStream();
            bm = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }
    /**
     * 传递本人电子名片
     */
    @SuppressLint("StaticFieldLeak")
    private void uploadNameCard() {
        // The cast unboxes the stored preference; the catch also clears the flag if reading or
        // launching fails.
        try{
            // The upload flag is a one-shot request: it is cleared after the task finishes
            // whatever the result.
            if((boolean) IntentFactory.preferenceKeyManager.getNameCardSetting().isUploadNameCard().get()){
                new AsyncTask<Void, Void, Void>() {
                    public SyncResponse<CuMycardShareProto.CuMycardShareResponse> updateMycardShareResponse;
                    public SyncResponse<UploadPortraitProto.UploadPortraitResponse> myCardUploadBehaviorResponse;
                    @Override
                    protected Void doInBackground(Void... v) {
                        // Re-read on the worker thread in case the flag was cleared between
                        // scheduling and running.
                        if((boolean) IntentFactory.preferenceKeyManager.getNameCardSetting().isUploadNameCard().get()){
                            ArrayList<NameCard> nameCards = nameCardWallet.getItems();
                            for(int i = 0;i< nameCards.size();i++){
                                // Cards already marked uploaded are skipped; e.g. with card 0
                                // uploaded and card 1 not, only index 1 is sent.
                                if(!nameCards.get(i).isUploadToService()){
                                    // Sends the card contact with the previous failure time so the
                                    // manager can use it.
                                    updateMycardShareResponse = syncAndroidDeviceManager.uploadNameCardBySid(nameCards.get(i).getContact(),"1", nameCards.get(i).getUpoadToServiceFailTime());
                                    // A card without a server id (0 or below) takes the cardSid
                                    // the server returned, so the portrait upload below can
                                    // reference it.
                                    if(nameCards.get(i).getContact().getNameCardId() <=0 && updateMycardShareResponse != null && updateMycardShareResponse.getBody() != null){
                                        nameCards.get(i).getContact().setNameCardId(updateMycardShareResponse.getBody().getCardSid());
                                    }
                                    // A missing portrait is sent as an empty byte array rather
                                    // than null.
                                    myCardUploadBehaviorResponse = syncAndroidDeviceManager.uploadNameCardBehaviorByIdResponse(nameCards.get(i).getPortrait() == null ? new byte[0]: nameCards.get(i).getPortrait(), nameCards.get(i).getContact().
                                            getNameCardId(), nameCards.get(i).getUpoadToServiceFailTime());
                                    // Success needs both calls: the card response's recCode of 0
                                    // and the portrait response's code of 0, each with a body.
                                    if(updateMycardShareResponse !=null && updateMycardShareResponse.getBody()!=null&&updateMycardShareResponse.getBody().getRecCode()==0 && myCardUploadBehaviorResponse!=null&&myCardUploadBehaviorResponse.getBody()!=null && myCardUploadBehaviorResponse.getCode()==0){
                                        nameCards.get(i).setUploadToService(true);
                                    }else {
                                        // Failure stamps the current time as the card's last
                                        // failed upload.
                                        nameCards.get(i).setUploadToService(false);
                                        nameCards.get(i).setUpoadToServiceFailTime(System.currentTimeMillis());
                                    }
                                    // Writes the updated card back into the wallet at the same
                                    // index so the uploaded state and id are kept.
                                    nameCardWallet.setNameCardByIndex(i, nameCards.get(i));
                                }
                            }
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // Runs after the loop, so cards that failed are not retried until
                        // something sets the flag to true again.
                        IntentFactory.preferenceKeyManager.getNameCardSetting().isUploadNameCard().set(false);
                    }
                }.execute();
            }
        }catch (Exception e){
            e.printStackTrace();
            IntentFactory.preferenceKeyManager.getNameCardSetting().isUploadNameCard().set(false);
        }

    }


    /**
     * 请求通讯录分享
     */
    private void requestReceiveContactShared() {
        // The poll time is stored only after a successful fetch, so failed polls are retried on
        // each later tick.
        long currentTimeShared = System.currentTimeMillis();
        long lastTimeShared = (long) IntentFactory.preferenceKeyManager.getContactSettings().lastReceiveContactSharedTime().get();

        long value = currentTimeShared - lastTimeShared;

        // A difference of exactly zero only records the current time and returns without fetching.
        if(value == 0){
            IntentFactory.preferenceKeyManager.getContactSettings().lastReceiveContactSharedTime().set(System.currentTimeMillis());
            return;
        }
        //5分钟间隔大于等于5分钟的时候进去
        if(System.currentTimeMillis() - (long)IntentFactory.preferenceKeyManager.getContactSettings().lastReceiveContactSharedTime()
                .get() >= FIVE_MINUTE_TIME){
            // E.g. last poll at T: a tick at T+4 minutes does nothing, a tick at T+5 minutes
            // fetches.
            getReceiveDateFromService();
        }
    }

    /**
     * Reads the ids of already received shares from the local cache file, asks the server for
     * shares, and turns a successful reply into one notification.
     */
    public void getReceiveDateFromService(){
        new Runner<>(new BackgroundJob() {
            private SyncResponse<GetContactShareProto.contactShareUserResponse> receiveContactSharedList;
            private ArrayList<SharedBean> list;
            public FileInputStream in;
            public ByteArrayOutputStream out;
            public byte[] bytes;
            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {
                // getEditorDirectory creates the folder if needed and throws when external storage
                // is not mounted.
                File file = new File(getEditorDirectory().toString());
                if(file.exists()){
                    try {
                        File dataFile = new File(file,receiveFileName);
                        // No cache file leaves list null, so an empty id list is sent.
                        if(dataFile.exists()){
                            in = new FileInputStream(dataFile);
                            out = new ByteArrayOutputStream();
                            String json = "";
                            // Copies the file in 1024-byte chunks; the buffer is decoded with the
                            // platform default charset before parsing.
                            bytes = new byte[1024];
                            int len = -1;
                            while((len=in.read(bytes)) != -1){
                                out.write(bytes,0,len);
                                out.flush();
                            }
                            json = out.toString();
                            // Parses the trimmed text with Gson into a list of SharedBean; only
                            // non-empty text is parsed.
                            if(!TextUtils.isEmpty(json)){
                                Type listType = new TypeToken<ArrayList<SharedBean>>(){}.getType();
                                list = gson.fromJson(json.trim(), listType);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }finally {
                        try {
                            if(out != null) out.close();
                            if(in != null) in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Collects the id of each cached share to send with the request.
                ArrayList<Long> receiveIdList = new ArrayList<>();
                if(list!=null&&list.size()>0) {
                    for (int i = 0; i < list.size(); i++) {
                        receiveIdList.add(list.get(i).getId());
                    }
                }

                // Without an account no request is made and onComplete finds a null response.
                if( accountManager.hasAccount()!=null) {
                    receiveContactSharedList = syncAndroidDeviceManager.getReceiveContactSharedList(receiveIdList);
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                // Only code 0 with a body counts as success; only then is the poll time refreshed
                // and a notification considered.
                if(receiveContactSharedList != null && receiveContactSharedList.getBody() != null && receiveContactSharedList.getCode()==0){
                    IntentFactory.preferenceKeyManager.getContactSettings().lastReceiveContactSharedTime().
                            set(System.currentTimeMillis());
                    List<GetContactShareProto.ContactShareUser> contactShareUserList = receiveContactSharedList.getBody().getContactShareUserList();
                    if(contactShareUserList!=null&&contactShareUserList.size()>0){

                        // One sharer opens the detail screen directly; more than one opens the
                        // shared-list screen with a count.
                        if(contactShareUserList.size()==1){
                            GetContactShareProto.ContactShareUser sharerUser = contactShareUserList.get(0);
                            Intent intent = new Intent(context,SharedContactDetailActivity.class);
                            intent.putExtra("extra_shared_receive",true);
                            intent.putExtra("extra_from_shared_phone_number",sharerUser.getFrommobilenum());
                            // Keeps only the text after the last '/': "a/b/xyz" gives "xyz", and a
                            // url without '/' is kept whole since lastIndexOf gives -1 and the
                            // start becomes 0.
                            intent.putExtra("extra_shared_url",sharerUser.getShareurl().
                                    substring(sharerUser.getShareurl().lastIndexOf("/")+1));
                            intent.putExtra("extra_shared_code",sharerUser.getExtractcode());
                            intent.putExtra("extra_shared_time",sharerUser.getCrdt());
                            createChatNotificationOneLength(contactShareUserList.get(0).getFrommobilenum(),intent);

                        }else{
                            Intent intent = new Intent(context,AddressListSharedActivity.class);
                            intent.putExtra("from_receive_contactshared_receiver",true);
                            createChatNotification(contactShareUserList.size(),intent);
                        }



                    }
                }
            }
        }).execute();
    }

    /**
     * 接收到的分享只有一个的通知
     * @param number 分享者号码
     */
    private void createChatNotificationOneLength(String number,Intent intent) {
        // Replaces the sharer's number with the address-book name when one is found.
        if(!TextUtils.isEmpty(addressBookManager.findNameByNumber(number))){
            number = addressBookManager.findNameByNumber(number);
        }
        // Uses the STAY_STATUSBAR id for both request code and notification id, so a new share
        // alert replaces the previous one.
        PendingIntent mPIntent = PendingIntent.getActivity(context, Notification.TYPE.STAY_STATUSBAR.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils utils = new NotificationUtils();
        utils.createNotificationU(context.getApplicationContext(),"您的好友"+number+"给您分享了通讯录，请点击查看","收到来自"+number+"的分享",
                Notification.TYPE.STAY_STATUSBAR.getIcon(), "您收到了一条来自"+number+"的通讯录分享",true,
                System.currentTimeMillis(),mPIntent, Notification.TYPE.STAY_STATUSBAR.getNotificationId());
    }
    /**
     * 接收到的分享有多个的通知
     * @param size 分享数量
     */
    private void createChatNotification(int size,Intent intent) {
        // Same ids as the single-share alert, so the single and multiple forms replace each other.
        PendingIntent mPIntent = PendingIntent.getActivity(context, Notification.TYPE.STAY_STATUSBAR.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils utils = new NotificationUtils();
        utils.createNotificationU(context.getApplicationContext(),"您收到了"+size+"条通讯录分享，请点击查看","号簿助手",
                Notification.TYPE.STAY_STATUSBAR.getIcon(), "您收到了"+size+"条通讯录分享",true,
                System.currentTimeMillis(),mPIntent, Notification.TYPE.STAY_STATUSBAR.getNotificationId());
    }

    /**
     * 得到分享数据所在的目录，不存在时创建
     * @return 目录
     */

    public static final String ROOT_DIRECTORY = "ctpim";
    /**
     * Resolves ctpim/contacts under external storage and creates it if missing.
     */
    public File getEditorDirectory(){
        return mkdirs(new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator + "contacts"));
    }

    /**
     * Returns the folder unchanged when it exists, otherwise the value from
     * FileUtils.createFolder.
     */
    private File mkdirs(File file){
        if(!file.exists()){
            // Creating the folder requires a mounted card; otherwise a RuntimeException is thrown
            // to the caller.
            if(FileUtils.isCardMounted()){
                file = FileUtils.createFolder(file.getAbsolutePath());
            } else{
                throw new RuntimeException("SD卡未装载");
            }
        }
        return file;
    }
}
