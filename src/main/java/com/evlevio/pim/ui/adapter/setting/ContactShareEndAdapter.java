/*
 * Builds the screen shown after a contact-share link has been created. doSetup inflates the
 * contact_share_end_activity layout and looks up the header, the copy button, the link and
 * extraction-code text views, and six share-target layouts. It stores them all in a
 * ContactShareEndViewModel and sets the header's middle title. The model only holds view
 * references: nothing here fills in the link text or attaches click handlers, so that work goes
 * through the model's getters once setup has returned.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * Adapter whose model type is the nested ContactShareEndViewModel, which holds the views that
 * doSetup finds.
 */
public class ContactShareEndAdapter  extends ViewAdapter<ContactShareEndAdapter.ContactShareEndViewModel> {
	
	private ToastTool toastTool;

	public ContactShareEndAdapter(Activity activity, Theme theme){
		super(activity, theme);
		toastTool = ToastTool.getToast(activity);
	}
	
	@Override
	protected ContactShareEndViewModel doSetup() {
		Activity activity = getActivity();
		// The content view must be set before the findViewById lookups below, because those
		// searches run over the views this layout inflates.
		activity.setContentView(R.layout.contact_share_end_activity);
		ContactShareEndViewModel model = new ContactShareEndViewModel();
		model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
		model.setCopyButton((Button)activity.findViewById(R.id.copy_url_code));
		model.setShareUrl((TextView)activity.findViewById(R.id.share_url));
		model.setShareExtractCode((TextView)activity.findViewById(R.id.extract_code));
		model.setWeixinShare((LinearLayout)activity.findViewById(R.id.share_to_weichat_layout));
		model.setEmailShare((LinearLayout)activity.findViewById(R.id.share_to_email_layout));
		model.setQqShare((LinearLayout)activity.findViewById(R.id.share_to_qq_layout));
		model.setHaoBuShare((LinearLayout)activity.findViewById(R.id.share_to_haobu_layout));
		model.setMoreShare((LinearLayout)activity.findViewById(R.id.share_to_more_layout));
		model.setYiXinShare((LinearLayout)activity.findViewById(R.id.share_to_yixin_layout));
		// The title is set only after the header has been stored, since it is reached through the
		// model's getter; this relies on header_view being present in this layout.
		model.getHeaderView().setMiddleView("成功创建通讯录分享链接");
		return model;
	}
	
	/**
	 * Static nested class, so a model can be created without an enclosing adapter instance, as
	 * doSetup does.
	 */
	public static class ContactShareEndViewModel  extends ViewModel {
		// 头部
		private HeaderView headerView;
		/**
		 * Holds the view passed to setHaoBuShare, which is the share_to_haobu_layout view; no
		 * accessor uses this field's own name.
		 */
		private LinearLayout msgShare;
		// 长按复制
		private Button copyButton;
		// 离线更新链接
		private TextView shareUrl;
		// 离线更新提取码
		private TextView shareExtractCode;
		// 分享到微信、易信、QQ、邮箱、更多
		private LinearLayout weixinShare,yiXinShare,qqShare,emailShare,moreShare;
		
		public LinearLayout getMoreShare() {
			return moreShare;
		}
		public void setMoreShare(LinearLayout moreShare) {
			this.moreShare = moreShare;
		}
		public HeaderView getHeaderView() {
			return headerView;
		}
		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		
		public TextView getShareUrl() {
			return shareUrl;
		}
		public void setShareUrl(TextView shareUrl) {
			this.shareUrl = shareUrl;
		}
		public TextView getShareExtractCode() {
			return shareExtractCode;
		}
		public void setShareExtractCode(TextView shareExtractCode) {
			this.shareExtractCode = shareExtractCode;
		}
		public Button getCopyButton() {
			return copyButton;
		}
		public void setCopyButton(Button copyButton) {
			this.copyButton = copyButton;
		}
		public LinearLayout getWeixinShare() {
			return weixinShare;
		}
		public void setWeixinShare(LinearLayout weixinShare) {
			this.weixinShare = weixinShare;
		}
		public LinearLayout getYiXinShare() {
			return yiXinShare;
		}
		public void setYiXinShare(LinearLayout yiXinShare) {
			this.yiXinShare = yiXinShare;
		}
		public LinearLayout getQqShare() {
			return qqShare;
		}
		public void setQqShare(LinearLayout qqShare) {
			this.qqShare = qqShare;
		}
		/**
		 * getHaoBuShare and setHaoBuShare read and write msgShare rather than a field of the same
		 * name.
		 */
		public LinearLayout getHaoBuShare() {
			return msgShare;
		}
		public void setHaoBuShare(LinearLayout msgShare) {
			this.msgShare = msgShare;
		}
		public LinearLayout getEmailShare() {
			return emailShare;
		}
		public void setEmailShare(LinearLayout emailShare) {
			this.emailShare = emailShare;
		}
	}	
}
