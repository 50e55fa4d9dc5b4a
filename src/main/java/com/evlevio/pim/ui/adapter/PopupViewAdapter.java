/*
 * Binds the widgets of the message popup screen to a PopupViewModel, so callers get typed
 * references instead of repeating findViewById lookups. The constructor sets the popup layout on
 * the activity. doSetup then looks up each widget by id in that layout and stores it through the
 * model's setters. The model only holds references: it reads no text and attaches no listeners, so
 * showing content, paging and replies are handled by whatever receives the model.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

/**
 * Each doSetup call builds a new model and looks every widget up again, so a model from an earlier
 * call is never updated.
 */
public class PopupViewAdapter extends ViewAdapter<PopupViewAdapter.PopupViewModel> {

	public PopupViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		// The layout is set here, after super returns, while the other adapters set it inside
		// doSetup. Every findViewById in doSetup relies on this layout being the activity's
		// content view; otherwise the lookups return null.
		getActivity().setContentView(R.layout.message_popup_layout);
	}
	
	@Override
	protected PopupViewModel doSetup() {
		
		// Each lookup is cast to the widget type the model expects. If an id in the layout belongs
		// to a different view class, the cast throws ClassCastException. If an id is absent from
		// the layout, that field is left null.
		PopupViewModel viewModel = new PopupViewModel();
		viewModel.setvPager((ViewPager)getActivity().findViewById(R.id.vPager));
		viewModel.setReadButton((Button)getActivity().findViewById(R.id.btn_read));
		viewModel.setReplyButton((Button)getActivity().findViewById(R.id.btn_reply));
		viewModel.setSendButton((Button)getActivity().findViewById(R.id.btn_send));
		viewModel.setCancelButton((Button)getActivity().findViewById(R.id.btn_cancel));
		// The close control is stored as an ImageView rather than a Button, so getCloseButton
		// returns an ImageView.
		viewModel.setCloseButton((ImageView)getActivity().findViewById(R.id.message_pop_close));
		viewModel.setMessageCountText((TextView)getActivity().findViewById(R.id.tv_message_count));
		viewModel.setSendText((EditText)getActivity().findViewById(R.id.edit_send));
		// Three LinearLayout containers are bound next: the send-edit area, the button row and the
		// reply area. Each is held as a whole group rather than as its child views.
		viewModel.setSendMessage((LinearLayout)getActivity().findViewById(R.id.layout_send_edit));
		viewModel.setBtnMessage((LinearLayout)getActivity().findViewById(R.id.layout_btn));
		viewModel.setReplayLinear((LinearLayout)getActivity().findViewById(R.id.layout_answer_reply));
		viewModel.setMessageTitle((TextView)getActivity().findViewById(R.id.message_pop_title));
		viewModel.setMessageNumber((TextView)getActivity().findViewById(R.id.message_pop_type));
		viewModel.setMessageTime((TextView)getActivity().findViewById(R.id.text_date));
		// The left and right arrow images are stored as the previous-page and next-page controls
		// that sit beside the ViewPager.
		viewModel.setLastPagerView((ImageView)getActivity().findViewById(R.id.btn_left));
		viewModel.setNextPagerView((ImageView)getActivity().findViewById(R.id.btn_right));
		viewModel.setSubIdIcon((ImageView) getActivity().findViewById(R.id.subId_icon));
		return viewModel;
	}
	
	/**
	 * Plain holder of widget references. Every setter overwrites its field without checks, and
	 * every getter returns the stored reference, which is null until doSetup has set it.
	 */
	public static class PopupViewModel extends ViewModel {
        
        private ViewPager vPager;
        private TextView messageTitle;
        private TextView messageNumber;
        private TextView messageTime;
    	private ImageView lastPagerView;
    	private ImageView nextPagerView;
    	private ImageView subIdIcon;

    	//显示短信内容
    	private Button readButton;
    	/**
    	 * The fields declared without private (btnMessage, replayLinear, sendMessage, sendText)
    	 * can also be read and written directly by other classes in this package, bypassing the
    	 * getters.
    	 */
    	LinearLayout btnMessage;
    	//短信回复状态
    	LinearLayout replayLinear;
    	
    	private Button replyButton;
    	//填写短信信息
    	LinearLayout sendMessage;
    	EditText sendText;
    	private Button sendButton;
    	private Button cancelButton;
    	private ImageView closeButton;
    	private TextView messageCountText;
    	public ViewPager getvPager() {
    		return vPager;
    	}
    	public void setvPager(ViewPager vPager) {
    		this.vPager = vPager;
    	}
    	
    	public TextView getMessageTitle() {
    		return messageTitle;
    	}
    	public void setMessageTitle(TextView messageTitle) {
    		this.messageTitle = messageTitle;
    	}
    	
    	
    	public TextView getMessageNumber() {
    		return messageNumber;
    	}
    	public void setMessageNumber(TextView messageNumber) {
    		this.messageNumber = messageNumber;
    	}
    	public TextView getMessageTime() {
    		return messageTime;
    	}
    	public void setMessageTime(TextView messageTime) {
    		this.messageTime = messageTime;
    	}
    	public ImageView getLastPagerView() {
    		return lastPagerView;
    	}
    	public void setLastPagerView(ImageView lastPagerView) {
    		this.lastPagerView = lastPagerView;
    	}
    	public ImageView getNextPagerView() {
    		return nextPagerView;
    	}
    	public void setNextPagerView(ImageView nextPagerView) {
    		this.nextPagerView = nextPagerView;
    	}
    	public Button getReadButton() {
    		return readButton;
    	}
    	public void setReadButton(Button readButton) {
    		this.readButton = readButton;
    	}
    	public Button getReplyButton() {
    		return replyButton;
    	}
    	public void setReplyButton(Button replyButton) {
    		this.replyButton = replyButton;
    	}
    	public Button getSendButton() {
    		return sendButton;
    	}
    	public void setSendButton(Button sendButton) {
    		this.sendButton = sendButton;
    	}
    	public Button getCancelButton() {
    		return cancelButton;
    	}
    	public void setCancelButton(Button cancelButton) {
    		this.cancelButton = cancelButton;
    	}
    	public ImageView getCloseButton() {
    		return closeButton;
    	}
    	public void setCloseButton(ImageView closeButton) {
    		this.closeButton = closeButton;
    	}
    	public EditText getSendText() {
    		return sendText;
    	}
    	public void setSendText(EditText sendText) {
    		this.sendText = sendText;
    	}
    	public LinearLayout getSendMessage() {
    		return sendMessage;
    	}
    	public void setSendMessage(LinearLayout sendMessage) {
    		this.sendMessage = sendMessage;
    	}
    	public LinearLayout getBtnMessage() {
    		return btnMessage;
    	}
    	public void setBtnMessage(LinearLayout btnMessage) {
    		this.btnMessage = btnMessage;
    	}
    	public LinearLayout getReplayLinear() {
    		return replayLinear;
    	}
    	public void setReplayLinear(LinearLayout replayLinear) {
    		this.replayLinear = replayLinear;
    	}
    	public TextView getMessageCountText() {
    		return messageCountText;
    	}
    	public void setMessageCountText(TextView messageCountText) {
    		this.messageCountText = messageCountText;
    	}
		public ImageView getSubIdIcon() {
			return subIdIcon;
		}
		public void setSubIdIcon(ImageView subIdIcon) {
			this.subIdIcon = subIdIcon;
		}
    	
    }


}
