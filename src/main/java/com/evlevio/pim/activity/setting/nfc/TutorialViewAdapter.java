/*
 * Builds the view model for a full-window screen of tutorial overlays. The overlays cover name
 * cards, card sharing, contact backup, QR codes and call-log guides. doSetup inflates one layout,
 * looks up each overlay container and the button or image inside it, and stores them in a
 * TutorialViewModel. That model is a plain holder of view references with matching getters and
 * setters and no behaviour of its own. setContentView must run before any findViewById lookup,
 * because the lookups search the content that call installs.
 */
package com.evlevio.pim.activity.setting.nfc;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

/**
 * Adapter bound to TutorialViewModel through the generic parameter, so the model it builds in
 * doSetup is typed as TutorialViewModel rather than the base ViewModel.
 */
public class TutorialViewAdapter extends ViewAdapter<TutorialViewAdapter.TutorialViewModel>{

    /**
     * Hands the activity and theme to ViewAdapter and keeps no state of its own; getActivity in
     * doSetup reads the activity back from the base class.
     */
    public TutorialViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected TutorialViewModel doSetup() {
        Activity activity = getActivity();
        // 设置指向的布局文件
        activity.setContentView(R.layout.tutorial_view_layout);
        // Both arguments are -1, which is WindowManager.LayoutParams.MATCH_PARENT, so the window
        // fills the screen in width and height. This lets the overlays cover the whole display
        // rather than a dialog-sized window.
        activity.getWindow().setLayout(-1, -1);
        // The model starts with every field null, and each setter call below fills one reference.
        TutorialViewModel vm = new TutorialViewModel();
        // 我的名片提示页面
        vm.setNfcNameCardChangeLayout((RelativeLayout) activity.findViewById(R.id.nfc_change_calling_card_layout));
        vm.setConfirmBtn((Button) activity.findViewById(R.id.btn_confirm));

        // 交换名片提示页面
        vm.setNfcShareCallingCardLayout((RelativeLayout) activity.findViewById(R.id.nfc_share_calling_card_tutorial_layout));
        vm.setNfcShareCallingCardButton((Button) activity.findViewById(R.id.btn_nfc_share_calling_card_confirm));
        
        //通话记录列表设置回拨及报备的引导页
        vm.setCallLogListCrankAndReportingLayout((RelativeLayout) activity.findViewById(R.id.call_log_list_crank_and_reporting_layout));
        vm.setCallLogListCrankAndReportingButton((Button)activity.findViewById(R.id.btn_call_log_list_crank_and_reporting));

        // 交换个人名片提示页面
        vm.setNfcShareMyCallingCardLayout((RelativeLayout) activity.findViewById(R.id.nfc_share_my_calling_card_tutorial_layout));
        vm.setNfcShareMyCallingCardButton((Button) activity.findViewById(R.id.btn_nfc_share_my_calling_card_confirm));

        // 备份联系人提示页面
        vm.setContactBackupTutorialLayout((RelativeLayout) activity.findViewById(R.id.contact_backup_tutorial_layout));
        vm.setContactBackupButton((Button) activity.findViewById(R.id.btn_contact_backup_confirm));

        // The name-card wallet tutorial is stored here, and its button is looked up separately two
        // lines below. The layout and its button are linked only by these two calls.
        vm.setNameCardWalletAddNamecardTutorial((RelativeLayout)activity.findViewById(R.id.namecard_wallet_add_namecard_tutorial));


        vm.setBtnCreateNameCard((Button)activity.findViewById(R.id.btn_create_namecard));

        // The QR-code guide overlay follows the same layout-plus-confirm-button pattern as the
        // sections above.
        vm.setNameCardQrcodeGuideLayout((RelativeLayout)activity.findViewById(R.id.namecard_qrcode_guide_layout));
        vm.setBtnNameCardQrCode((Button)activity.findViewById(R.id.btn_qrcode_confirm));

        vm.setNameCardQrcodeDistinctionLayout((RelativeLayout)activity.findViewById(R.id.namecard_qrcode_distinction_layout));
        vm.setCloudQrcodeImage((ImageView)activity.findViewById(R.id.namecard_qrcode_default_one));
        vm.setLocalQrcodeImage((ImageView)activity.findViewById(R.id.namecard_qrcode_default_two));

        vm.setViewPageContactBackupTutorialLayout((RelativeLayout)activity.findViewById(R.id.view_page_contact_backup_tutorial_layout));

        vm.setBtnViewpageContactBackupTutorial((Button)activity.findViewById(R.id.btn_tutorial_contact_backup_confirm));

        vm.setCloseNameCardQrcodeDistinctionImg((ImageView)activity.findViewById(R.id.close_namecard_qrcode_distinction_img));
        
        //未知号码
        vm.setRlCrankIntercept((RelativeLayout)activity.findViewById(R.id.rl_tutorial_crank_intercept));
        vm.setIvTutorialCrankIntercept((ImageView)activity.findViewById(R.id.iv_tutorial_crank_intercept));
        
        
        //通话记录列表在线报备
        vm.setRlTutorialCalllogList((RelativeLayout)activity.findViewById(R.id.rl_tutorial_calllog_list));
        vm.setImageViewTutorialCalllogList((ImageView)activity.findViewById(R.id.iv_tutorial_calllog_list));
        
      // The model is returned fully populated from a single layout. Callers read views only
      // through its getters and never search the activity again.
      return vm;
    }

    /**
     * Holds the view references for every tutorial overlay, grouped as one container plus its
     * dismiss or action control. The fields are written only through the setters and carry no
     * validation, so any getter may return null if the lookup in doSetup found nothing.
     */
    public static class TutorialViewModel extends ViewModel {

        // 我的界面引导页面
        private RelativeLayout nfcNameCardChangeLayout;
        private Button confirmBtn;
        // 交换名片界面引导页面
        private RelativeLayout nfcShareCallingCardLayout;
        private Button nfcShareCallingCardButton;
        //设置回拨及报备引导
        private RelativeLayout callLogListCrankAndReportingLayout;
        private Button callLogListCrankAndReportingButton;
        // 交换个人名片界面引导页面
        private RelativeLayout nfcShareMyCallingCardLayout;
        private Button nfcShareMyCallingCardButton;
        // 备份联系人界面引导页面
        private RelativeLayout contactBackupTutorialLayout;
        private Button contactBackupButton;
        //名片夹首次创建名片教程
        private RelativeLayout nameCardWalletAddNamecardTutorial;
        private Button btnCreateNameCard;
        //名片扫描引导
        private RelativeLayout nameCardQrcodeGuideLayout;
        private Button btnNameCardQrCode;
        //名片扫描辨别
        private RelativeLayout nameCardQrcodeDistinctionLayout;
        private ImageView cloudQrcodeImage;
        private ImageView localQrcodeImage;
        private ImageView closeNameCardQrcodeDistinctionImg;
        //备份联系人界面引导页面
        private RelativeLayout viewPageContactBackupTutorialLayout;
        private Button btnViewpageContactBackupTutorial;
        
        /**未知号码-设置来电拦截*/
        private RelativeLayout rlCrankIntercept;
        private ImageView ivTutorialCrankIntercept;
        /**通话记录列表在线报备*/
        private RelativeLayout rlTutorialCalllogList;
        private ImageView imageViewTutorialCalllogList;

        /**
         * Confirm button of the name-card change overlay stored in nfcNameCardChangeLayout; the
         * two are paired only by being set together in doSetup.
         */
        public Button getConfirmBtn() {
            return confirmBtn;
        }

        public void setConfirmBtn(Button confirmBtn) {
            this.confirmBtn = confirmBtn;
        }

        public RelativeLayout getNfcNameCardChangeLayout() {
            return nfcNameCardChangeLayout;
        }

        public void setNfcNameCardChangeLayout(RelativeLayout nfcNameCardChangeLayout) {
            this.nfcNameCardChangeLayout = nfcNameCardChangeLayout;
        }

        public RelativeLayout getNfcShareCallingCardLayout() {
            return nfcShareCallingCardLayout;
        }

        public void setNfcShareCallingCardLayout(RelativeLayout nfcShareCallingCardLayout) {
            this.nfcShareCallingCardLayout = nfcShareCallingCardLayout;
        }

        /**
         * Container for the call-log callback and reporting guide. Its button is the field read by
         * getCallLogListCrankAndReportingButton.
         */
        public RelativeLayout getCallLogListCrankAndReportingLayout() {
            return callLogListCrankAndReportingLayout;
        }
        public void setCallLogListCrankAndReportingLayout(RelativeLayout callLogListCrankAndReportingLayout) {
            this.callLogListCrankAndReportingLayout = callLogListCrankAndReportingLayout;
        }
        public Button getCallLogListCrankAndReportingButton() {
            return callLogListCrankAndReportingButton;
        }
        public void setCallLogListCrankAndReportingButton(Button callLogListCrankAndReportingButton) {
            this.callLogListCrankAndReportingButton = callLogListCrankAndReportingButton;
        }
        public Button getNfcShareCallingCardButton() {
            return nfcShareCallingCardButton;
        }

        public void setNfcShareCallingCardButton(Button nfcShareCallingCardButton) {
            this.nfcShareCallingCardButton = nfcShareCallingCardButton;
        }

        public RelativeLayout getNfcShareMyCallingCardLayout() {
            return nfcShareMyCallingCardLayout;
        }

        public void setNfcShareMyCallingCardLayout(RelativeLayout nfcShareMyCallingCardLayout) {
            this.nfcShareMyCallingCardLayout = nfcShareMyCallingCardLayout;
        }

        public Button getNfcShareMyCallingCardButton() {
            return nfcShareMyCallingCardButton;
        }

        public void setNfcShareMyCallingCardButton(Button nfcShareMyCallingCardButton) {
            this.nfcShareMyCallingCardButton = nfcShareMyCallingCardButton;
        }

        public RelativeLayout getContactBackupTutorialLayout() {
            return contactBackupTutorialLayout;
        }

        public void setContactBackupTutorialLayout(RelativeLayout contactBackupTutorialLayout) {
            this.contactBackupTutorialLayout = contactBackupTutorialLayout;
        }

        public Button getContactBackupButton() {
            return contactBackupButton;
        }

        public void setContactBackupButton(Button contactBackupButton) {
            this.contactBackupButton = contactBackupButton;
        }

        /**
         * In this group the setter comes before the getter, unlike the sections above. Behaviour
         * is the same plain field assignment.
         */
        public void setNameCardWalletAddNamecardTutorial(RelativeLayout nameCardWalletAddNamecardTutorial) {
            this.nameCardWalletAddNamecardTutorial = nameCardWalletAddNamecardTutorial;
        }

        public RelativeLayout getNameCardWalletAddNamecardTutorial() {
            return nameCardWalletAddNamecardTutorial;
        }

        public void setBtnCreateNameCard(Button btnCreateNameCard){
            this.btnCreateNameCard = btnCreateNameCard;
        }

        /**
         * Returns the create button paired with nameCardWalletAddNamecardTutorial.
         */
        public Button getBtnCreateNameCard(){
            return this.btnCreateNameCard;
        }

        public void setNameCardQrcodeGuideLayout(RelativeLayout nameCardQrcodeGuideLayout){
            this.nameCardQrcodeGuideLayout = nameCardQrcodeGuideLayout;
        }

        public RelativeLayout getNameCardQrcodeGuideLayout(){
            return this.nameCardQrcodeGuideLayout;
        }

        public void setBtnNameCardQrCode(Button btnNameCardQrCode){
            this.btnNameCardQrCode = btnNameCardQrCode;
        }

        public Button getBtnNameCardQrCode(){
            return btnNameCardQrCode;
        }

        public void setNameCardQrcodeDistinctionLayout(RelativeLayout nameCardQrcodeDistinctionLayout){
            this.nameCardQrcodeDistinctionLayout = nameCardQrcodeDistinctionLayout;
        }

        public RelativeLayout getNameCardQrcodeDistinctionLayout(){
            return this.nameCardQrcodeDistinctionLayout;
        }

        /**
         * One of the two images shown inside the QR-code distinction overlay. localQrcodeImage is
         * the other, and both are looked up from neighbouring ids in doSetup.
         */
        public void setCloudQrcodeImage(ImageView cloudQrcodeImage){

            this.cloudQrcodeImage = cloudQrcodeImage;
        }

        public void setLocalQrcodeImage(ImageView localQrcodeImage){
            this.localQrcodeImage = localQrcodeImage;
        }

        public ImageView getCloudQrcodeImage(){
            return this.cloudQrcodeImage;
        }

        public ImageView getLocalQrcodeImage(){
            return this.localQrcodeImage;
        }
        /**
         * Second contact-backup container, kept apart from contactBackupTutorialLayout so each
         * overlay can be shown or hidden on its own.
         */
        public RelativeLayout getViewPageContactBackupTutorialLayout() {
            return viewPageContactBackupTutorialLayout;
        }

        public void setViewPageContactBackupTutorialLayout(RelativeLayout viewPageContactBackupTutorialLayout) {
            this.viewPageContactBackupTutorialLayout = viewPageContactBackupTutorialLayout;
        }

        public Button getBtnViewpageContactBackupTutorial() {
            return btnViewpageContactBackupTutorial;
        }

        public void setBtnViewpageContactBackupTutorial(Button btnViewpageContactBackupTutorial) {
            this.btnViewpageContactBackupTutorial = btnViewpageContactBackupTutorial;
        }

        /**
         * Close image for the QR-code distinction overlay, which has no Button of its own.
         */
        public void setCloseNameCardQrcodeDistinctionImg(ImageView closeNameCardQrcodeDistinctionImg){
            this.closeNameCardQrcodeDistinctionImg = closeNameCardQrcodeDistinctionImg;
        }

        public ImageView getCloseNameCardQrcodeDistinctionImg(){
            return this.closeNameCardQrcodeDistinctionImg;
        }

        /**
         * Container of the call-interception guide, paired with the ImageView returned by
         * getIvTutorialCrankIntercept.
         */
        public RelativeLayout getRlCrankIntercept() {
            return rlCrankIntercept;
        }

        public void setRlCrankIntercept(RelativeLayout rlCrankIntercept) {
            this.rlCrankIntercept = rlCrankIntercept;
        }

        public ImageView getIvTutorialCrankIntercept() {
            return ivTutorialCrankIntercept;
        }

        public void setIvTutorialCrankIntercept(ImageView ivTutorialCrankIntercept) {
            this.ivTutorialCrankIntercept = ivTutorialCrankIntercept;
        }

        /**
         * Container of the call-log online reporting guide. Its control is the ImageView returned
         * by getImageViewTutorialCalllogList.
         */
        public RelativeLayout getRlTutorialCalllogList() {
            return rlTutorialCalllogList;
        }

        public void setRlTutorialCalllogList(RelativeLayout rlTutorialCalllogList) {
            this.rlTutorialCalllogList = rlTutorialCalllogList;
        }

        public ImageView getImageViewTutorialCalllogList() {
            return imageViewTutorialCalllogList;
        }

        /**
         * Last setter called by doSetup, so after it returns every field of the model has been
         * assigned, possibly with null.
         */
        public void setImageViewTutorialCalllogList(ImageView imageViewTutorialCalllogList) {
            this.imageViewTutorialCalllogList = imageViewTutorialCalllogList;
        }
        
        
    }
}
