/*
 * Drives a stepped screen for an unlimited recovery membership and the contact auto-upload
 * settings. initView branches on a stored membership flag. If the flag is set, it shows the finish
 * step with the stored opening time and may offer to turn on auto-upload. If not, it builds a
 * settings list inside a LinearLayout. That list is rebuilt from preference state after each
 * change, in this order: the auto-upload toggle, then an upload-method row when one of three
 * method flags is set, then a frequency row when the schedule method is chosen. Every click
 * handler and dialog writes preferences first and then rebuilds, so the rows always reflect the
 * stored settings.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.ContactBackupSettingActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.SettingListItem;
import com.evlevio.pim.ui.view.setting.SettingListItem.ListItemBuilder;

public class TimeMachineUnlimitedStepsViewAdapter extends ViewAdapter<TimeMachineUnlimitedStepsViewAdapter.TimeMachineUnlimitedStepsModel> {

	/**
	 * Java runs field initializers in textual order. This field must stay above setting, which
	 * reads from it during construction.
	 */
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private PreferenceKeyManager.ContactBackupSetting setting = preferenceKeyManager.getContactBackupSetting();
	
	/**
	 * Index i matches the upload-type code i returned by initAutoUploadContactType and the which
	 * passed to createUploadDialog's listener (0 launch, 1 update, 2 schedule).
	 */
	private final String[] updloadTypeDesCriptions = { "客户端启动后自动上传", "联系人修改后自动上传", "定时上传" };
	/**
	 * Parallel to autoFrequencyArray: the description at index i labels the day count at the same
	 * index. For example, index 1 pairs "每3天" with 3.
	 */
	private final String[] autoFrequencyDescriptions = {"每天", "每3天", "每7天"};
	private final int[] autoFrequencyArray = {1,3,7};
	
	/**
	 * Holds the widget references and the row builders. The builders are created once in doSetup
	 * and then configured and attached again on each rebuild of the settings list.
	 */
	public static class TimeMachineUnlimitedStepsModel extends ViewModel {
		private HeaderView headerView;
		private LinearLayout contactBackupSettingLayout;
		private ListItemBuilder autoSyncContact;
		private ListItemBuilder autoUploadByLaunch; 
		private ListItemBuilder autoUploadByUpdate;
		private ListItemBuilder autoUploadBySchedule;
		private ListItemBuilder autoSyncfrequency;
        private Button btUnlimitedRecoverNext;
        private Button btUnlimitedRecoverMoreEquity;//吸引更多权益
        
        private RelativeLayout rlUnlimitedStepFirst;
        private RelativeLayout rlUnlimitedStepSecond;
        private RelativeLayout rlUnlimitedStepFinish;
        
        private TextView tvUnlimitedSuccessNotes;
        private Button btUnlimitedRecoverHowtouse;
        private ImageView ivSuccessBg;

		public HeaderView getHeaderView() {
			return headerView;
		}
		
		public ImageView getIvSuccessBg() {
			return ivSuccessBg;
		}

		public void setIvSuccessBg(ImageView ivSuccessBg) {
			this.ivSuccessBg = ivSuccessBg;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public LinearLayout getContactBackupSettingLayout() {
			return contactBackupSettingLayout;
		}

		public void setContactBackupSettingLayout(LinearLayout contactBackupSettingLayout) {
			this.contactBackupSettingLayout = contactBackupSettingLayout;
		}

		
		public ListItemBuilder getAutoSyncContact() {
			return autoSyncContact;
		}

		public void setAutoSyncContact(ListItemBuilder autoSyncContact) {
			this.autoSyncContact = autoSyncContact;
		}

		public ListItemBuilder getAutoUploadByLaunch() {
			return autoUploadByLaunch;
		}

		public void setAutoUploadByLaunch(ListItemBuilder autoUploadByLaunch) {
			this.autoUploadByLaunch = autoUploadByLaunch;
		}

		public ListItemBuilder getAutoUploadByUpdate() {
			return autoUploadByUpdate;
		}

		public void setAutoUploadByUpdate(ListItemBuilder autoUploadByUpdate) {
			this.autoUploadByUpdate = autoUploadByUpdate;
		}

		public ListItemBuilder getAutoUploadBySchedule() {
			return autoUploadBySchedule;
		}

		public void setAutoUploadBySchedule(ListItemBuilder autoUploadBySchedule) {
			this.autoUploadBySchedule = autoUploadBySchedule;
		}

		public ListItemBuilder getAutoSyncfrequency() {
			return autoSyncfrequency;
		}

		public void setAutoSyncfrequency(ListItemBuilder autoSyncfrequency) {
			this.autoSyncfrequency = autoSyncfrequency;
		}

		public Button getBtUnlimitedRecoverNext() {
			return btUnlimitedRecoverNext;
		}

		public void setBtUnlimitedRecoverNext(Button btUnlimitedRecoverNext) {
			this.btUnlimitedRecoverNext = btUnlimitedRecoverNext;
		}

		public RelativeLayout getRlUnlimitedStepFirst() {
			return rlUnlimitedStepFirst;
		}

		public void setRlUnlimitedStepFirst(
				RelativeLayout rlUnlimitedStepFirst) {
			this.rlUnlimitedStepFirst = rlUnlimitedStepFirst;
		}

		public RelativeLayout getRlUnlimitedStepSecond() {
			return rlUnlimitedStepSecond;
		}

		public void setRlUnlimitedStepSecond(
				RelativeLayout rlUnlimitedStepSecond) {
			this.rlUnlimitedStepSecond = rlUnlimitedStepSecond;
		}

		public RelativeLayout getRlUnlimitedStepFinish() {
			return rlUnlimitedStepFinish;
		}

		public void setRlUnlimitedStepFinish(
				RelativeLayout rlUnlimitedStepFinish) {
			this.rlUnlimitedStepFinish = rlUnlimitedStepFinish;
		}

		public TextView getTvUnlimitedSuccessNotes() {
			return tvUnlimitedSuccessNotes;
		}

		public void setTvUnlimitedSuccessNotes(TextView tvUnlimitedSuccessNotes) {
			this.tvUnlimitedSuccessNotes = tvUnlimitedSuccessNotes;
		}

		public Button getBtUnlimitedRecoverHowtouse() {
			return btUnlimitedRecoverHowtouse;
		}

		public void setBtUnlimitedRecoverHowtouse(
				Button btUnlimitedRecoverHowtouse) {
			this.btUnlimitedRecoverHowtouse = btUnlimitedRecoverHowtouse;
		}
		
		public Button getBtUnlimitedRecoverMoreEquity() {
			return btUnlimitedRecoverMoreEquity;
		}

		public void setBtUnlimitedRecoverMoreEquity(
				Button btUnlimitedRecoverMoreEquity) {
			this.btUnlimitedRecoverMoreEquity = btUnlimitedRecoverMoreEquity;
		}
	}

	public TimeMachineUnlimitedStepsViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected TimeMachineUnlimitedStepsModel doSetup() {
		Activity activity = getActivity();
		TimeMachineUnlimitedStepsModel model = new TimeMachineUnlimitedStepsModel();
		activity.setContentView(R.layout.time_machine_unlimited_steps_activity);
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setIvSuccessBg((ImageView)activity.findViewById(R.id.iv_success_bg));
		model.setContactBackupSettingLayout((LinearLayout) activity.findViewById(R.id.contact_auto_backup_list_layout));
		model.setBtUnlimitedRecoverNext((Button) activity.findViewById(R.id.bt_unlimited_recover_next));
		model.setAutoSyncContact(new SettingListItem(getActivity()).builder());
		model.setAutoUploadByLaunch(new SettingListItem(getActivity()).builder());
		model.setAutoSyncfrequency(new SettingListItem(getActivity()).builder());
		
		model.setRlUnlimitedStepFirst((RelativeLayout) activity.findViewById(R.id.unlimited_step_first));
		model.setRlUnlimitedStepSecond((RelativeLayout) activity.findViewById(R.id.unlimited_step_second));
		model.setRlUnlimitedStepFinish((RelativeLayout) activity.findViewById(R.id.unlimited_step_finish));
		
		model.setTvUnlimitedSuccessNotes((TextView) activity.findViewById(R.id.tv_unlimited_success_notes));
		model.setBtUnlimitedRecoverHowtouse((Button) activity.findViewById(R.id.bt_unlimited_recover_howtouse));
		model.setBtUnlimitedRecoverMoreEquity((Button) activity.findViewById(R.id.bt_unlimited_vip_equity));
		return model;
	}

	public void initView() {
		// The stored membership flag alone decides which step is shown. The other steps'
		// visibility is changed only in the opened branch.
		if (preferenceKeyManager.getContactBackupSetting().openUnlimitedRecoveryMemberShip().get()) {
			//若成功开通，则显示成功信息
			showStepFinish();
			// Only the opened case hides the first two steps explicitly. In the other branch they
			// keep whatever visibility the layout declares.
			getModel().getRlUnlimitedStepFirst().setVisibility(View.GONE);
			getModel().getRlUnlimitedStepSecond().setVisibility(View.GONE);
			// The auto-upload prompt is offered only after the membership has been opened.
			popupSelectAutoUploadDialog();
		}else{
			//若未开通，则显示其他布局
			createUploadContactLayout();
		}
		
	}
	
	/**
	 * 提示打开 联系人自动上传
	 */
	private void popupSelectAutoUploadDialog(){
        // The prompt appears only while auto-backup is off. Confirming dismisses it and opens
        // ContactBackupSettingActivity, and the other button only dismisses it.
        if(!preferenceKeyManager.getContactBackupSetting().openAutoBackupContact().get()) {
            Dialog dialog = DialogFactory.createConfirmDialog(getActivity(),
                    "是否需要打开联系人自动上传？",
                    "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            getActivity().startActivity(new Intent(getActivity(), ContactBackupSettingActivity.class));
                        }
                    },new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
            dialog.show();
        }
	}

	public void showStepFinish() {
		// Shows the finish panel and then fills its note, so the text is set each time this panel
		// is shown.
		getModel().getRlUnlimitedStepFinish().setVisibility(View.VISIBLE);
		setSuccessNoteTime();
	}
	public void setSuccessNoteTime(){
		StringBuffer sBuffer = new StringBuffer();
		// Builds two lines separated by a newline. The stored opening time is inserted exactly as
		// read from preferences.
		sBuffer.append("- 您已于")
		.append(preferenceKeyManager.getContactBackupSetting().unlimitedRecoveryOpentedTime().get())
		.append("成功开通无限次时光倒流服务;")
		.append("\n")
		.append("- 如需查看或恢复历史通讯录，请登录号簿助手官网(http://portal.example）").append(" 进行操作。");
		getModel().getTvUnlimitedSuccessNotes().setText(sBuffer.toString());
	}
	

	/**
	 * 添加打开自动同步开关布局
	 */
	private void addAutoSyncContactLayout() {
        // Clears the layout so each rebuild starts empty. Every later row is appended after this
        // toggle, which keeps the fixed order: toggle, method, frequency.
        getModel().getContactBackupSettingLayout().removeAllViewsInLayout();
        //添加自动上传按钮
        getModel().getAutoSyncContact()
                .setDisplayName("自动上传")
                .setRightImage(setting.openAutoBackupContact().get() ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Flips the stored flag, resets the schedule timer for the new state, and
                        // then rebuilds. Turning backup off makes the method and frequency rows
                        // disappear.
                        setting.openAutoBackupContact().set(!setting.openAutoBackupContact().get().booleanValue());
                        resetScheduleExecuteTime();
                        createUploadContactLayout();
                    }
                }).attach(getModel().getContactBackupSettingLayout(), false);
    }
	
	/**
	 * Sets the last schedule execution time to 0 when auto-backup is off, or when it is on but
	 * schedule mode is not selected. The time is kept only when both backup and schedule mode are
	 * on.
	 */
	private void resetScheduleExecuteTime(){
		if(!setting.openAutoBackupContact().get()){
			preferenceKeyManager.getContactSettings().lastExecuteTimeByContactSchedule().set(0l);
		}else if(!setting.autoUploadBySchedule().get()){
			preferenceKeyManager.getContactSettings().lastExecuteTimeByContactSchedule().set(0l);
		}
	}	
	
	/**
	 * The checks run in priority order: launch, then update, then schedule. If several flags were
	 * true, the first one wins. The result is -1 when none is set. For example, launch false and
	 * update true gives 1.
	 */
	private int initAutoUploadContactType(){
		if(setting.autoUploadByLaunch().get()){
			return 0;
		}else if(setting.autoUploadByUpdate().get()){
			return 1;
		}else if(setting.autoUploadBySchedule().get()){
			return 2;
		}
		return -1;
	}
	

	private void createUploadContactLayout() {//创建上传方式列表选项
		addAutoSyncContactLayout();//自动备份选择项
		if (setting.openAutoBackupContact().get()) {
			int uploadType = initAutoUploadContactType();
			// When the type is -1, no method row is attached. Because -1 is not 2, the frequency
			// row is skipped as well, leaving only the toggle.
			if (uploadType >= 0 && uploadType <= 2) {
				getModel().getAutoUploadByLaunch()
						.setDisplayName("上传方式",
								Integer.valueOf(getActivity().getResources().getColor(R.color.content_edit_input)))
						.setDescription(
								updloadTypeDesCriptions[uploadType],
								Integer.valueOf(getActivity().getResources().getColor(
										R.color.content_edit_type_content)))
						.setBackgroundResource(R.drawable.bg_column_selector)
						.setRightImage(R.drawable.ic_list_item_child_32)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Opens the method chooser. Its selection rebuilds the whole list.
								createUploadDialog();
							}
						}).attach(getModel().getContactBackupSettingLayout(), false);
			}
			// upload by schedule
			if (uploadType == 2) {
				createAutoFrequecyLayout();
			}
		}
	}

	private void createAutoFrequecyLayout() {
		// Maps the stored day count back to an array index. A value other than 1, 3 or 7 (for
		// example 5) leaves the index at -1, and no frequency row is shown.
		int frequency = setting.contactBackupFrequency().get();
		int index = -1;
		if (frequency == autoFrequencyArray[0]) {
			index = 0;
		} else if (frequency == autoFrequencyArray[1]) {
			index = 1;
		} else if (frequency == autoFrequencyArray[2]) {
			index = 2;
		}
		if (index >= 0 && index <= 2) {
			getModel().getAutoSyncfrequency()
					.setDisplayName("上传周期",
							Integer.valueOf(getActivity().getResources().getColor(R.color.content_edit_input)))
					.setDescription(
							autoFrequencyDescriptions[index],
							Integer.valueOf(getActivity().getResources().getColor(
									R.color.content_edit_type_content)))
					.setBackgroundResource(R.drawable.bg_column_selector)
					.setRightImage(R.drawable.ic_list_item_child_32)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							createAutoFrequencyDialog();
						}
					}).attach(getModel().getContactBackupSettingLayout(), false);
		}
	}

	private void createAutoFrequencyDialog() {
		Dialog dialog = DialogFactory.createListDialog(getActivity(), 0, "选择上传频率", "",
				"", autoFrequencyDescriptions, null, null, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// If which falls outside 0 to 2, the value defaults to the first entry, 1
						// day.
						int value = autoFrequencyArray[0];
						if (which >= 0 && which <= 2) {
							value = autoFrequencyArray[which];
						}
						setting.contactBackupFrequency().set(value);
						// Only the frequency row is replaced, not the whole list, so the toggle
						// and method rows keep their place.
						getModel().getContactBackupSettingLayout().removeView(getModel().getAutoSyncfrequency().build());
						createAutoFrequecyLayout();//刷新上传频率列表项
					}
				});
		dialog.show();
	}

	private void createUploadDialog() {
		Dialog dialog = DialogFactory.createListDialog(getActivity(), 0, "选择默认上传方式", "",
				"", updloadTypeDesCriptions, null, null, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cases 0 to 2 set exactly one of the three flags true, so
						// initAutoUploadContactType gets an unambiguous answer. Any other which
						// leaves all three flags unchanged.
						switch (which) {
						case 0:
							setting.autoUploadByLaunch().set(true);
							setting.autoUploadByUpdate().set(false);
							setting.autoUploadBySchedule().set(false);
							break;
						case 1:
							setting.autoUploadByLaunch().set(false);
							setting.autoUploadByUpdate().set(true);
							setting.autoUploadBySchedule().set(false);
							break;
						case 2:
							setting.autoUploadByLaunch().set(false);
							setting.autoUploadByUpdate().set(false);
							setting.autoUploadBySchedule().set(true);
							break;
						default:
							break;
						}
						// Resets the timer and then rebuilds the whole list. Moving to schedule
						// mode adds the frequency row, and leaving it removes that row.
						resetScheduleExecuteTime();
						createUploadContactLayout();//刷新上传方式列表项
					}
				});
		dialog.show();
	}

}
