/*
 * Builds the message settings screen as a column of rounded sections, each holding one ListItem
 * whose right image shows an on/off state. The state is read from and written straight back to the
 * message settings in preferenceKeyManager. The master alert switch gates the popup, vibration,
 * sound and ringtone rows: their click handlers do nothing while it is off, and turning it off
 * clears those three flags and resets their icons. The ringtone row opens a picker, and
 * populateRingtone stores the chosen URI and refreshes the label.
 */
package com.evlevio.pim.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.ListItem;
import com.evlevio.pim.ui.view.RoundShapeItem;
import com.evlevio.pim.utils.IntentFactory;
import com.galdador.foundation.apache.lang.BooleanUtils;
import com.galdador.foundation.apache.lang.StringUtils;

public class MessageSettingActivity extends BaseSettingActivity {

	private Context context;
	private LinearLayout layout;
	/**
	 * These four rows are assigned by the build methods and read by the master switch's click
	 * handler, which resets their icons when alerts are turned off.
	 */
	ListItem popMessageItem;
	ListItem shakeMessageItem;
	ListItem soundMessageItem;
	ListItem soundChooseItem;
	/**
	 * Title text view of the ringtone row, kept so populateRingtone can update it after a ringtone
	 * is picked.
	 */
	private TextView ringView;
	/**
	 * Mirrors the stored master alert flag; every dependent row checks it before reacting to a
	 * click.
	 */
	boolean mainMessageAlert;

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.setting_activity);
		setHeaderTitleView("信息设置");
		context = this;
		setupView();
	}



	private void setupView() {
		layout = (LinearLayout) findViewById(R.id.layout_content);

		// All builders run here before the screen can take a click, so the row fields the master
		// handler uses are already set by the time it fires.
		buildMessagePrompt();
		buildNewMessagePop();
		buildShakeSetting();
		buildSoundSetting();

		buildUseSystemMessage();
	}

	private void buildMessagePrompt() {
		// Read once at build time; after that this field, not the preference, is what the other
		// handlers test.
		mainMessageAlert = preferenceKeyManager
				.getMessageSettings().mainMessageAlert().get();
		RoundShapeItem shapeItem = new RoundShapeItem(this);
		final ViewGroup parent = (ViewGroup) shapeItem.getView();
		ListItem listItem = new ListItem(this)
				.builder()
				.setDisplayName("信息提示")
				.setRightImageBackgroundResource(
						mainMessageAlert ? R.drawable.ic_message_pop_open
								: R.drawable.ic_message_pop_close,
						mainMessageAlert).attach(parent);
		// On each click this toggles the master switch and saves it. When the result is off, it
		// also writes false to the popup, vibration and sound flags and shows their unchecked
		// icons. Turning the switch back on restores none of them.
		listItem.setOnClickListener(new CheckBoxClickListener() {
			@Override
			public void onClick(View v) {
				mainMessageAlert = onListItemClick(v, mainMessageAlert,
						R.drawable.ic_message_pop_open,
						R.drawable.ic_message_pop_close);
				preferenceKeyManager
						.getMessageSettings().mainMessageAlert().set(mainMessageAlert);
				if (!mainMessageAlert) {
					preferenceKeyManager
							.getMessageSettings().newMessagePop().set(
									mainMessageAlert);
					preferenceKeyManager
							.getMessageSettings().shakeNewMessage().set(false);
					preferenceKeyManager
							.getMessageSettings().newMessageSound().set(false);
					// Resetting both the icon and the tag to false makes the next click on that
					// row read false from the tag and turn the row on.
					setListItemsResource(popMessageItem.getRightImage(), false,
							R.drawable.ic_message_setting_unchecked);
					setListItemsResource(shakeMessageItem.getRightImage(),
							false, R.drawable.ic_message_setting_unchecked);
					setListItemsResource(soundMessageItem.getRightImage(),
							false, R.drawable.ic_message_setting_unchecked);
					// Dims the ringtone row title to match the sound flag, which was just cleared.
					soundChooseItem.setDisplayNameColor(false);
				}
			}
		});
		parent.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.addView( shapeItem.build() );
	}

	private void buildNewMessagePop() {
		// A one-element array lets the anonymous listener update a value captured from this
		// method. The same pattern is used for the other toggles.
		final boolean[] popMessage = new boolean[] {preferenceKeyManager
				.getMessageSettings().newMessagePop().get() };
		RoundShapeItem shapeItem = new RoundShapeItem(this);
		final ViewGroup parent = (ViewGroup) shapeItem.getView();
		popMessageItem = new ListItem(this)
				.builder()
				.setDisplayName("新信息弹窗显示")
				.setRightImageBackgroundResource(
						popMessage[0] ? R.drawable.ic_message_setting_checked
								: R.drawable.ic_message_setting_unchecked,
						popMessage[0]).attach(parent);
		// add click listener
		popMessageItem.setOnClickListener(new CheckBoxClickListener() {
			@Override
			public void onClick(View v) {
				// While the master switch is off the click is ignored, leaving both the icon and
				// the stored flag unchanged.
				if (mainMessageAlert) {
					popMessage[0] = onListItemClick(v, popMessage[0],
							R.drawable.ic_message_setting_checked,
							R.drawable.ic_message_setting_unchecked);
					preferenceKeyManager
							.getMessageSettings().newMessagePop().set(popMessage[0]);
				}
			}
		});
		layout.addView( shapeItem.build() );
	}

	private void buildShakeSetting() {

		RoundShapeItem shapeItem = new RoundShapeItem(this);
		final ViewGroup parent = (ViewGroup) shapeItem.getView();
		final boolean[] shake = new boolean[]{preferenceKeyManager.getMessageSettings().shakeNewMessage().get().booleanValue()};

		// add new item
		shakeMessageItem = new ListItem(this)
				.builder()
				.setDisplayName("信息震动提示")
				.setRightImageBackgroundResource(
						shake[0] ? R.drawable.ic_message_setting_checked
								: R.drawable.ic_message_setting_unchecked,
						shake[0]).attach(parent);
		// add click listener
		shakeMessageItem.setOnClickListener(new CheckBoxClickListener() {

			@Override
			public void onClick(View v) {
				if (mainMessageAlert) {
					shake[0] = onListItemClick(v, shake[0],
							R.drawable.ic_message_setting_checked,
							R.drawable.ic_message_setting_unchecked);
					preferenceKeyManager
							.getMessageSettings().shakeNewMessage().set(shake[0]);
				}
			}
		});

		layout.addView( shapeItem.build() );
	}

	private void buildSoundSetting() {

		final boolean[] soundPop = new boolean[]{preferenceKeyManager
				.getMessageSettings().newMessageSound().get().booleanValue()};
		RoundShapeItem shape = new RoundShapeItem(this);
		// Created before the sound toggle's listener is set, because that listener recolours this
		// row. Its contents are only built further down in this method.
		soundChooseItem = new ListItem(this);

		// add new item
		soundMessageItem = new ListItem(this)
				.builder()
				.setDisplayName("信息声音提示")
				.setRightImageBackgroundResource(
						soundPop[0] ? R.drawable.ic_message_setting_checked
								: R.drawable.ic_message_setting_unchecked,
						soundPop[0]).attach((ViewGroup)shape.getView());
		// add click listener
		soundMessageItem.setOnClickListener(new CheckBoxClickListener() {

			@Override
			public void onClick(View v) {
				if (mainMessageAlert) {
					soundPop[0] = onListItemClick(v, soundPop[0],
							R.drawable.ic_message_setting_checked,
							R.drawable.ic_message_setting_unchecked);
					preferenceKeyManager
							.getMessageSettings().newMessageSound()
							.set(soundPop[0]);
					// Keeps the ringtone row title dark only while sound alerts are on.
					soundChooseItem.setDisplayNameColor(soundPop[0]);
				}
			}
		});
		layout.addView(shape.build());
		// new item
		RoundShapeItem shapeItem = new RoundShapeItem(this);
		String ringUri = preferenceKeyManager
				.getMessageSettings().newMessageSoundUri().get();
		String ringTitle = "未设置";
		// A blank stored URI keeps the placeholder title; otherwise getRingTitle turns the URI
		// into a display name.
		if (StringUtils.isNotBlank(ringUri)) {
			ringTitle = getRingTitle(ringUri);
		}
		// add new item

		soundChooseItem
				.builder()
				.setDisplayName("自定义信息铃声")
				.setDisplayName3(ringTitle)
				.setRightImage(R.drawable.ic_list_item_child_32)
				.setDisplayNameDark(soundPop[0])
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The picker opens only when both the master switch and the stored sound
						// flag are on. The current URI is passed so the picker can start from it,
						// with request code 100.
						if(mainMessageAlert){
							final boolean enable = preferenceKeyManager
									.getMessageSettings().newMessageSound().get()
									.booleanValue();
							if (enable) {
								String ringUri = preferenceKeyManager
										.getMessageSettings().newMessageSoundUri().get();
								startActivityForResult(IntentFactory
										.createRingIntent("请选择铃声", ringUri),
										100);
							}
						}
					}
				}).attach((ViewGroup)shapeItem.getView());

		// build view
		ringView = soundChooseItem.getDisplayName3();
		layout.addView(shapeItem.build());
	}

	private void buildMessageCenter() {
		RoundShapeItem shape = new RoundShapeItem(this);
		ViewGroup parent = (ViewGroup)shape.getView();
		// add new item
		new ListItem(this).builder()
				.setDisplayName("自定义短语中心")
				.setDisplayName3("未设置")
				.setRightImage(R.drawable.ic_list_item_child_32)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(context,
								MessageTemplateActivity.class));
					}
				}).attach(parent);
		layout.addView(shape.build());
	}

	private void buildUseSystemMessage() {
		final boolean[] popMessage = new boolean[] { preferenceKeyManager
				.getMessageSettings().enableUseSystem().get() };
		RoundShapeItem shapeItem = new RoundShapeItem(this);
		ViewGroup parent = (ViewGroup) shapeItem.getView();
		ListItem listItem = new ListItem(this)
				.builder()
				.setDisplayName("只用系统界面发送信息")
				.setRightImageBackgroundResource(
						popMessage[0] ? R.drawable.ic_message_setting_checked
								: R.drawable.ic_message_setting_unchecked,
						popMessage[0]).attach(parent, false);
		// add click listener
		listItem.setOnClickListener(new CheckBoxClickListener() {
			@Override
			public void onClick(View v) {
				popMessage[0] = onListItemClick(v, popMessage[0],
						R.drawable.ic_message_setting_checked,
						R.drawable.ic_message_setting_unchecked);
				preferenceKeyManager
						.getMessageSettings().enableUseSystem().set(popMessage[0]);
			}
		});

		layout.addView( shapeItem.build());
	}

	@Override
	protected void populateRingtone(Uri uri) {
		// A null URI is saved as an empty string, and the label is cleared and hidden. This blank
		// value is what buildSoundSetting later treats as not set.
		String str = uri == null ? "" : uri.toString();
		preferenceKeyManager.getMessageSettings().newMessageSoundUri().set(str);
		if (uri == null) {
			ringView.setText("");
			ringView.setVisibility(View.GONE);
		} else {
			ringView.setText(getRingTitle(str));
			ringView.setVisibility(View.VISIBLE);
		}
	}

	// Toggles the checked state kept in the right image's tag and returns the new state
	private boolean onListItemClick(View view, boolean flag, int checkedId,
			int unChecked) {
		boolean result = false;
		View rightImage = view.findViewById(R.id.item_right_image);
		// The new state is the negation of the boolean parsed from the right image's tag, not of
		// the flag argument. The tag must already exist, since toString is called on it. For
		// example, a tag of "true" yields false, the unchecked resource and a tag of false.
		result = !BooleanUtils.toBoolean(rightImage.getTag().toString());
		rightImage.setBackgroundResource(result ? checkedId : unChecked);
		rightImage.setTag(result);
		return result;
	}

	private void setListItemsResource(View view, boolean data, int unChecked) {
		View rightImage = view.findViewById(R.id.item_right_image);
		// Despite its name, the third argument is simply the resource applied; the callers pass
		// the unchecked icon together with false.
		rightImage.setBackgroundResource(unChecked);
		rightImage.setTag(data);
	}

}
