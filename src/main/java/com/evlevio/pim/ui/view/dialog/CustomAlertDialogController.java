package com.evlevio.pim.ui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * CustomAlertDialogView 的内容：标题、图标、消息及提示、列表、自定义视图、勾选框和三个按钮。
 * 按钮点击只回调监听（需要时由监听自己关闭对话框），没有监听的按钮点击后关闭对话框；普通列表和图标列表点击后关闭。
 */
public class CustomAlertDialogController {

	private final Context context;
	private final DialogInterface dialogInterface;
	private final Window window;
	private final View contentView;

	private CharSequence title;
	private View customTitleView;
	private CharSequence message;
	private CharSequence messageHint;
	private int iconId = -1;
	private Drawable icon;
	private View view;
	private boolean viewSpacingSpecified;
	private int viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom;
	private ListAdapter adapter;
	private int checkedItem = -1;
	private boolean[] checkedItems;
	private int choiceMode = ListView.CHOICE_MODE_NONE;
	private AdapterView.OnItemClickListener onItemClickListener;
	private AdapterView.OnItemSelectedListener onItemSelectedListener;

	private final CharSequence[] buttonTexts = new CharSequence[3];
	private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
	private final Message[] buttonMessages = new Message[3];
	private final Button[] buttons = new Button[3];

	private boolean showCheckBox;
	private boolean isCheck;
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	private CharSequence checkBoxHintText;

	private boolean installed;
	private ImageView iconView;
	private TextView titleView;
	private View titleLayout;
	private TextView messageView;
	private TextView messageHintView;
	private View messageLayout;
	private ListView listView;
	private FrameLayout customLayout;
	private FrameLayout customTitleLayout;
	private View checkBoxLayout;
	private CheckBox mCheckBox;
	private TextView checkBoxText;

	public CustomAlertDialogController(Context context, DialogInterface dialogInterface, Window window) {
		this.context = context;
		this.dialogInterface = dialogInterface;
		this.window = window;
		View content = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null);
		mCheckBox = (CheckBox) content.findViewById(R.id.alert_checkbox);
		contentView = content;
	}

	public void installContent() {
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setContentView(contentView);
		View content = contentView;
		titleLayout = content.findViewById(R.id.alert_title_layout);
		iconView = (ImageView) content.findViewById(R.id.alert_icon);
		titleView = (TextView) content.findViewById(R.id.alert_title);
		customTitleLayout = (FrameLayout) content.findViewById(R.id.alert_custom_title);
		messageLayout = content.findViewById(R.id.alert_message_layout);
		messageView = (TextView) content.findViewById(R.id.alert_message);
		messageHintView = (TextView) content.findViewById(R.id.alert_message_hint);
		listView = (ListView) content.findViewById(R.id.alert_list);
		customLayout = (FrameLayout) content.findViewById(R.id.alert_custom);
		checkBoxLayout = content.findViewById(R.id.alert_checkbox_layout);
		checkBoxText = (TextView) content.findViewById(R.id.alert_checkbox_text);
		buttons[0] = (Button) content.findViewById(R.id.alert_button_positive);
		buttons[1] = (Button) content.findViewById(R.id.alert_button_negative);
		buttons[2] = (Button) content.findViewById(R.id.alert_button_neutral);
		installed = true;
		mCheckBox.setChecked(isCheck);
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
				isCheck = checked;
				if (checkedChangeListener != null) {
					checkedChangeListener.onCheckedChanged(buttonView, checked);
				}
			}
		});
		if (adapter != null) {
			listView.setAdapter(adapter);
			listView.setChoiceMode(choiceMode);
			if (checkedItem > -1) {
				listView.setItemChecked(checkedItem, true);
				listView.setSelection(checkedItem);
			}
			for (int i = 0; checkedItems != null && i < checkedItems.length; i++) {
				listView.setItemChecked(i, checkedItems[i]);
			}
			listView.setOnItemClickListener(onItemClickListener);
			listView.setOnItemSelectedListener(onItemSelectedListener);
		}
		if (view != null) {
			customLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			if (viewSpacingSpecified) {
				customLayout.setPadding(viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
			}
		}
		if (customTitleView != null) {
			customTitleLayout.addView(customTitleView);
		}
		for (int i = 0; i < 3; i++) {
			final int which = i == 0 ? DialogInterface.BUTTON_POSITIVE
					: i == 1 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
			final int index = i;
			buttons[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (buttonListeners[index] != null) {
						buttonListeners[index].onClick(dialogInterface, which);
					} else if (buttonMessages[index] != null) {
						Message.obtain(buttonMessages[index]).sendToTarget();
						dialogInterface.dismiss();
					} else {
						dialogInterface.dismiss();
					}
				}
			});
		}
		refresh();
	}

	/** 按当前内容显示或隐藏各部分。 */
	private void refresh() {
		if (!installed) {
			return;
		}
		if (icon != null) {
			iconView.setImageDrawable(icon);
		} else if (iconId > 0) {
			iconView.setImageResource(iconId);
		}
		iconView.setVisibility(icon != null || iconId > 0 ? View.VISIBLE : View.GONE);
		titleView.setText(title);
		titleLayout.setVisibility(customTitleView == null && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
		customTitleLayout.setVisibility(customTitleView != null ? View.VISIBLE : View.GONE);
		messageView.setText(message);
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
		messageHintView.setText(messageHint);
		messageHintView.setVisibility(TextUtils.isEmpty(messageHint) ? View.GONE : View.VISIBLE);
		messageLayout.setVisibility(TextUtils.isEmpty(message) && TextUtils.isEmpty(messageHint) ? View.GONE : View.VISIBLE);
		listView.setVisibility(adapter != null ? View.VISIBLE : View.GONE);
		customLayout.setVisibility(view != null ? View.VISIBLE : View.GONE);
		checkBoxLayout.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
		if (checkBoxHintText != null) {
			checkBoxText.setText(checkBoxHintText);
		}
		for (int i = 0; i < 3; i++) {
			buttons[i].setText(buttonTexts[i]);
			buttons[i].setVisibility(buttonTexts[i] != null ? View.VISIBLE : View.GONE);
		}
	}

	public void setTitle(CharSequence title) {
		this.title = title;
		refresh();
	}

	public void setCustomTitle(View customTitleView) {
		this.customTitleView = customTitleView;
	}

	public void setMessage(CharSequence message) {
		this.message = message;
		refresh();
	}

	public void setMessageHint(CharSequence messageHint) {
		this.messageHint = messageHint;
		refresh();
	}

	public void setIcon(int resId) {
		this.iconId = resId;
		this.icon = null;
		refresh();
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
		refresh();
	}

	public void setInverseBackgroundForced(boolean forceInverseBackground) {
	}

	public void setView(View view) {
		this.view = view;
		this.viewSpacingSpecified = false;
	}

	public void setView(View view, int left, int top, int right, int bottom) {
		this.view = view;
		this.viewSpacingSpecified = true;
		this.viewSpacingLeft = left;
		this.viewSpacingTop = top;
		this.viewSpacingRight = right;
		this.viewSpacingBottom = bottom;
	}

	public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg) {
		int i = indexOf(whichButton);
		buttonTexts[i] = text;
		buttonListeners[i] = listener;
		buttonMessages[i] = msg;
		refresh();
	}

	public Button getButton(int whichButton) {
		return buttons[indexOf(whichButton)];
	}

	private static int indexOf(int whichButton) {
		switch (whichButton) {
		case DialogInterface.BUTTON_POSITIVE:
			return 0;
		case DialogInterface.BUTTON_NEGATIVE:
			return 1;
		case DialogInterface.BUTTON_NEUTRAL:
			return 2;
		default:
			throw new IllegalArgumentException("Button does not exist: " + whichButton);
		}
	}

	public ListView getListView() {
		return listView;
	}

	public CheckBox getmCheckBox() {
		return mCheckBox;
	}

	public void setShowCheckBox(boolean showCheckBox) {
		this.showCheckBox = showCheckBox;
		refresh();
	}

	public void setCheckBoxHintText(CharSequence checkBoxHintText) {
		this.checkBoxHintText = checkBoxHintText;
		refresh();
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
		mCheckBox.setChecked(isCheck);
	}

	public boolean getIsCheck() {
		return isCheck;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Builder 收集的参数，create 时一次性交给控制器。
	 */
	public static class AlertParams {
		public final Context mContext;
		public CustomAlertDialogController dialog;
		public int mIconId = -1;
		public Drawable mIcon;
		public CharSequence mTitle;
		public View mCustomTitleView;
		public CharSequence mMessage;
		public CharSequence mMessageHint;
		public CharSequence mPositiveButtonText;
		public DialogInterface.OnClickListener mPositiveButtonListener;
		public CharSequence mNegativeButtonText;
		public DialogInterface.OnClickListener mNegativeButtonListener;
		public CharSequence mNeutralButtonText;
		public DialogInterface.OnClickListener mNeutralButtonListener;
		public boolean mCancelable = true;
		public DialogInterface.OnCancelListener mOnCancelListener;
		public DialogInterface.OnKeyListener mOnKeyListener;
		public CharSequence[] mItems;
		public int[] mImageListItems;
		public ListAdapter mAdapter;
		public DialogInterface.OnClickListener mOnClickListener;
		public View mView;
		public int mViewSpacingLeft;
		public int mViewSpacingTop;
		public int mViewSpacingRight;
		public int mViewSpacingBottom;
		public boolean mViewSpacingSpecified;
		public boolean[] mCheckedItems;
		public boolean mIsMultiChoice;
		public boolean mIsSingleChoice;
		public boolean mIsImageChoice;
		public int mCheckedItem = -1;
		public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;
		public Cursor mCursor;
		public String mLabelColumn;
		public String mIsCheckedColumn;
		public boolean mForceInverseBackground;
		public AdapterView.OnItemSelectedListener mOnItemSelectedListener;
		public boolean mRecycleOnMeasure = true;
		public boolean showCheckBoxLayout;
		public boolean isCheck;
		public CharSequence checkBoxHintText;
		public CompoundButton.OnCheckedChangeListener checkBoxChangeListener;
		public View.OnClickListener checkBoxClickListener;

		public AlertParams(Context context) {
			this.mContext = context;
		}

		public void apply(final CustomAlertDialogController controller) {
			this.dialog = controller;
			if (mCustomTitleView != null) {
				controller.setCustomTitle(mCustomTitleView);
			}
			if (mTitle != null) {
				controller.setTitle(mTitle);
			}
			if (mIcon != null) {
				controller.setIcon(mIcon);
			}
			if (mIconId > 0) {
				controller.setIcon(mIconId);
			}
			if (mMessage != null) {
				controller.setMessage(mMessage);
			}
			if (mMessageHint != null) {
				controller.setMessageHint(mMessageHint);
			}
			if (mPositiveButtonText != null) {
				controller.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener, null);
			}
			if (mNegativeButtonText != null) {
				controller.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener, null);
			}
			if (mNeutralButtonText != null) {
				controller.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, mNeutralButtonListener, null);
			}
			if (mItems != null || mCursor != null || mAdapter != null) {
				applyList(controller);
			}
			if (mView != null) {
				if (mViewSpacingSpecified) {
					controller.setView(mView, mViewSpacingLeft, mViewSpacingTop, mViewSpacingRight, mViewSpacingBottom);
				} else {
					controller.setView(mView);
				}
			}
			controller.setShowCheckBox(showCheckBoxLayout);
			if (checkBoxHintText != null) {
				controller.setCheckBoxHintText(checkBoxHintText);
			}
			controller.setIsCheck(isCheck);
			controller.checkedChangeListener = checkBoxChangeListener;
			if (checkBoxClickListener != null) {
				controller.getmCheckBox().setOnClickListener(checkBoxClickListener);
			}
		}

		private void applyList(final CustomAlertDialogController controller) {
			ListAdapter listAdapter = mAdapter;
			if (listAdapter == null && mCursor != null) {
				int layout = mIsMultiChoice ? android.R.layout.simple_list_item_multiple_choice
						: mIsSingleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
				listAdapter = new SimpleCursorAdapter(mContext, layout, mCursor, new String[] { mLabelColumn },
						new int[] { android.R.id.text1 }, 0);
			} else if (listAdapter == null && mIsImageChoice) {
				listAdapter = new ArrayAdapter<CharSequence>(mContext, R.layout.custom_alert_dialog_image_item, R.id.alert_item_text, mItems) {
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						View row = super.getView(position, convertView, parent);
						ImageView image = (ImageView) row.findViewById(R.id.alert_item_image);
						if (mImageListItems != null && position < mImageListItems.length) {
							image.setImageResource(mImageListItems[position]);
						}
						return row;
					}
				};
			} else if (listAdapter == null) {
				int layout = mIsMultiChoice ? android.R.layout.simple_list_item_multiple_choice
						: mIsSingleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
				listAdapter = new ArrayAdapter<CharSequence>(mContext, layout, android.R.id.text1, mItems);
			}
			controller.adapter = listAdapter;
			controller.onItemSelectedListener = mOnItemSelectedListener;
			if (mIsMultiChoice) {
				controller.choiceMode = ListView.CHOICE_MODE_MULTIPLE;
			} else if (mIsSingleChoice) {
				controller.choiceMode = ListView.CHOICE_MODE_SINGLE;
				controller.checkedItem = mCheckedItem;
			}
			controller.onItemClickListener = new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					if (mIsMultiChoice) {
						boolean checked = controller.listView.isItemChecked(position);
						if (mCheckedItems != null && position < mCheckedItems.length) {
							mCheckedItems[position] = checked;
						}
						if (mOnCheckboxClickListener != null) {
							mOnCheckboxClickListener.onClick(controller.dialogInterface, position, checked);
						}
						return;
					}
					if (mOnClickListener != null) {
						mOnClickListener.onClick(controller.dialogInterface, position);
					}
					if (!mIsSingleChoice) {
						controller.dialogInterface.dismiss();
					}
				}
			};
			if (mIsMultiChoice) {
				controller.checkedItems = mCheckedItems;
			}
		}
	}
}
