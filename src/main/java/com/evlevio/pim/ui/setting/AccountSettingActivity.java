/*
 * Chooses between a login screen and a logout screen for the account, and runs whichever one it
 * shows. setupView picks the layout from whether accountManager reports a stored account and
 * whether the surfing-account preference flag is on. On the login side, the user name and password
 * go through accountManager.sendGet and processResult while a progress dialog is open, and the
 * result code then picks a sync hand-off, a closing prompt or an error prompt. A second login link
 * logs in through the surfing account manager on an AsyncTask and posts the outcome back with
 * postMainLooperHandler. On the logout side, either the surfing flag or the stored sync account is
 * cleared, the notify manager is told and the screen finishes. The syncType and syncing extras
 * read in doOnCreate decide whether a successful login starts SyncHandlerActivity.
 */
package com.evlevio.pim.ui.setting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.ui.SyncHandlerActivity;
import com.evlevio.pim.utils.IntentFactory;
import com.britero.foundation.share.model.KeyValuePare;
import com.britero.foundation.share.model.NameCard;
import com.britero.pim.share.model.SurfingAccount;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.utils.BitmapUtils;

public class AccountSettingActivity extends BaseSettingActivity{
	/**
	 * Holds the progress or confirm dialog shown most recently, so onDestroy can dismiss it. Each
	 * new dialog replaces the reference.
	 */
	private Dialog dialog;

	private int syncType;
	private boolean syncing; 
	
	/**
	 * State of the terms checkbox. It starts true, so a login attempt is allowed until the user
	 * unticks the box. The checkImage listener toggles it and the login button reads it.
	 */
	private boolean checked = true;
	
	/**
	 * Index 0 is the ticked image and index 1 the unticked one.
	 */
	protected int[] checkView2 = new int[] { R.drawable.ic_checkbox_checked2, R.drawable.ic_checkbox_unchecked2 };
	
	/**
	 * Set once in doOnCreate. It decides whether the surfing login link is shown and wired.
	 */
	private boolean surfingAccountPackageExists = false;
	
	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		
		// Without extras, syncType stays 0 and syncing stays false, so a successful login only
		// prompts and closes instead of starting a sync.
		if (getIntent().getExtras()!=null) {
			syncType = getIntent().getExtras().getInt(".EXTRA_SYNC_TYPE",0);
			syncing = getIntent().getExtras().getBoolean(".EXTRA_SYNCING",false);
		}
	
		// This must run before setupView. checkSurfingAccount can clear the surfing preference
		// that setupView reads to pick a layout, and setupLoginAccount reads the returned flag.
		surfingAccountPackageExists = checkSurfingAccount();

		setupView();
		
	}

	@Override
	protected void onDestroy() {
		// A dialog that is still showing is dismissed before the activity goes away, so its window
		// is not left attached to a destroyed activity.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	private void setupView() {
		KeyValuePare keyValuePare = accountManager.hasAccount();
		
		// The login layout is used only when no account is stored and the surfing flag is off.
		// With only the flag on, setupLogoutAccount gets null and takes its surfing branch. With a
		// stored account and the flag off, it gets the account key as the displayed name.
		if (keyValuePare == null && !preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().get()) {
			setContentView(R.layout.account_setting_activity);
			setHeaderTitleView("登录天翼帐号");
			setupLoginAccount();
		} else {
			setContentView(R.layout.account_logout_activity);
			setHeaderTitleView("注销天翼帐号");
			setupLogoutAccount(keyValuePare == null ? null : keyValuePare.key);
		}
	}

	private void setupLoginAccount() {

		final ImageView checkImage = (ImageView) findViewById(R.id.item_right_image);

		TextView textView = (TextView) findViewById(R.id.text_save);

		final EditText userNameEdit = (EditText) findViewById(R.id.phoneNumber);

		final EditText passwordEdit = (EditText) findViewById(R.id.password);

		checkImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checked = !checked;
				// The image swaps immediately, and the new state is checked the next time the
				// login button is pressed.
				checkImage.setImageResource(checked ? checkView2[0] : checkView2[1]);
			}
		});

		
		userNameEdit.setTextSize(18);
		// Returning true consumes the long press, so the field's own long-press handling does not
		// run. The same is done for the password field below.
		userNameEdit.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		
		passwordEdit.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});

		passwordEdit.setOnFocusChangeListener(new OnFocusChangeListener() { 
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The dot hint shows only while the field is unfocused, so it does not sit under
				// the text being typed.
				if (hasFocus) {
					passwordEdit.setHint("");
				} else {
					passwordEdit.setHint("••••••");
				}
			}
		});
		
		
		 TextView surfingLogin = (TextView) findViewById(R.id.text_surfing_login);
		 
		 if (surfingAccountPackageExists) {
			 surfingLogin.setVisibility(View.VISIBLE);
			 surfingLogin.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						hideKeyBoard(userNameEdit);
						hideKeyBoard(passwordEdit);
						Toast.makeText(AccountSettingActivity.this, "天翼帐号登录中，请稍候...", Toast.LENGTH_SHORT).show();
						// The login call runs in doInBackground, and every UI change is posted
						// back through postMainLooperHandler. A non-null account turns the flag
						// on, starts a sync if syncing is set, and finishes the screen. A null
						// account turns the flag off and keeps the screen. Any Throwable goes to
						// toastSurfingException.
						new AsyncTask() {
							@Override
							protected Object doInBackground(Object... params) {
								try {
									SurfingAccount surfingAccount = ManagerFactory.getInstance().getSurfingAccountManager().accountLogin();
									if (surfingAccount != null) {
										postMainLooperHandler(new Runnable() {
											@Override
											public void run() {
												preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().set(true);
												if (syncing) {
													startLauncherSync();
												} 
												Toast.makeText(AccountSettingActivity.this, "天翼帐号登录成功!", Toast.LENGTH_SHORT).show();
												finish();
											}
										});
									} else {
										postMainLooperHandler(new Runnable() {
											@Override
											public void run() {
												preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().set(false);
												Toast.makeText(AccountSettingActivity.this, "天翼帐号登录失败！", Toast.LENGTH_SHORT).show();
											}
										});
									}
								} catch (Throwable e) {
									toastSurfingException(e);
								}
								return null;
							}
						}.execute();
					}
				});
		 } else {
			 surfingLogin.setVisibility(View.GONE);
		 }
		 
		
		
		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				hideKeyBoard(userNameEdit);
				hideKeyBoard(passwordEdit);

				String userName = userNameEdit.getText().toString();

				String password = passwordEdit.getText().toString();

				// The terms check comes first and the empty-field check second. Either one failing
				// shows a toast and returns before any dialog is created.
				if (!checked) {
					Toast.makeText(AccountSettingActivity.this, "请先阅读服务条款和隐私声明！", Toast.LENGTH_SHORT).show();
					return;
				}else if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)) {
					Toast.makeText(AccountSettingActivity.this, "帐号和密码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}

				// onShow performs the request and stores the result code in type. onDismiss then
				// branches on that stored code.
				dialog = DialogFactory.createProgressDialog(AccountSettingActivity.this,
						"正在认证信息...", new DialogFactory.ProgressDialogCallback.Adapter() {

					// This starts at 0, which falls into the default branch. A 0 therefore reports
					// a connection error just like the 3 set in the catch below.
					int type;

					@Override
					public void onShow(ProgressDialog dialog) {
						try {
							type = accountManager.processResult(accountManager.sendGet(userName, password));
							 
						} catch (Exception e) {
							// reported as a connection error
							type = 3;
							e.printStackTrace();
						}
					}

					@Override
					public void onDismiss(ProgressDialog dialog) {

						super.onDismiss(dialog);

						switch (type) {
						// When syncing, the screen hands off to SyncHandlerActivity and closes
						// without a prompt. Otherwise the success prompt's OK button closes it.
						case 1: // login succeeded
							if (syncing) {
								startLauncherSync();
								finish();
							} else {
								promptDialog("帐号和密码设置成功", true);
							}
							break;
						case 2: // wrong account or password
							promptDialog(getString(R.string.error_account_fail), false);
							break;
						default:
							promptDialog(getString(R.string.error_connect_no), false);
							break;
						}

					}

					// When displayRegister is true, OK finishes the activity. When it is false, OK
					// clears the password and returns focus to the user name so the user can
					// retry.
					private void promptDialog(String message, final boolean displayRegister) {
						DialogFactory.createAlertDialog(
								AccountSettingActivity.this, message,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										if (displayRegister)
											finish();
										else {
											passwordEdit.getText().clear();
											userNameEdit.requestFocus();
										}
									}
								}
								).show();
					}
				});

				dialog.show();

			}

		});

		KeyValuePare keyValuePare = accountManager.hasAccount();

		// Pre-fills both fields from the stored account when accountManager reports one.
		if (keyValuePare != null) {

			userNameEdit.setText(keyValuePare.key);
			passwordEdit.setText(keyValuePare.value);

		}

		TextView textPrompt = (TextView) findViewById(R.id.text_forget_password);

		SpannableStringBuilder style=new SpannableStringBuilder(getString(R.string.login_read_text2));   

		// Colours the first five characters opaque blue (ARGB 0xFF0000FF). The string must be at
		// least five characters long, or setSpan throws.
		style.setSpan(new ForegroundColorSpan(0xFF0000FF),0,5,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		textPrompt.setText(style);

		setupReadText();

		setupTwoButton();

		// Replaces the back listener set by setHeaderTitleView. This one hides the keyboard for
		// both fields explicitly before finishing.
		headerView.getLeftView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyBoard(userNameEdit);
				hideKeyBoard(passwordEdit);
				finish();
			}
		});
	}

	private void startLauncherSync() {
		Intent intent = new Intent(AccountSettingActivity.this, SyncHandlerActivity.class);
		// The sync type is passed on under the same extra key it was read from, so
		// SyncHandlerActivity gets the value this screen was opened with.
		intent.putExtra(".EXTRA_SYNC_TYPE",this.syncType);
		startActivity(intent);
	}
	
	/**
	 * keyValue is the stored account key, or null when only the surfing flag led here. It is shown
	 * only in the non-surfing branch.
	 */
	private void setupLogoutAccount(final String keyValue) {

	    final TextView loginName = (TextView) findViewById(R.id.item_left_text);

		Button logoutBtn = (Button) findViewById(R.id.btn_logout);

		final ImageView cardImage = (ImageView) findViewById(R.id.item_card_image);
		
		Bitmap photo = null;
		// Surfing branch: shows the default avatar and a placeholder name, then fetches the real
		// user id in the background.
		if (preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().get()) {
			photo = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar2);;
			cardImage.setImageBitmap(photo);
			
			loginName.setText("当前帐号：获取中");
			logoutBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					dialog = DialogFactory.createConfirmDialog(
							AccountSettingActivity.this, "确实要注销天翼帐号？",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Surfing logout turns off only the preference flag and then
									// notifies the notify manager that the account changed.
									preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().set(false);
									ManagerFactory.getInstance().getPimNotifyManager().accountIsChanged();
									try {
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
									AccountSettingActivity.this.finish();
								}
							},
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									try {
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

					dialog.show();
				}
			});
			
			// Any exception in the login call leaves accountName null. The posted runnable runs
			// either way and shows either the id or the failure text.
			new AsyncTask() {
				private String accountName=null;
				@Override
				protected Object doInBackground(Object... params) {
					try {
						SurfingAccount surfingAccount = ManagerFactory.getInstance().getSurfingAccountManager().accountLogin();
						accountName = surfingAccount.getUserId();
					} catch (Exception e) {
						e.printStackTrace();
						accountName=null;
					}
					postMainLooperHandler(new Runnable() {
						@Override
						public void run() {
							loginName.setText(accountName==null?"当前帐号获取失败":("当前帐号："+accountName));
						}
					});
					return null;
				}
			}.execute();
			
			
		} else {
			
			final NameCard nameCard = mediaFileManager.findNameCard();
			if ((nameCard == null || nameCard.getContact() == null)) {
				// Both branches take the stored card photo and fall back to the default avatar
				// when there is none.
				photo = mediaFileManager.getMycardPhoto();
				if (photo == null) {
					photo = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar2);;
				}
				
			} else {
				photo = mediaFileManager.getMycardPhoto();
				if (photo == null) {
					photo = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar2);;
				}
			}
			
			// The chosen photo goes through BitmapUtils.getRoundedCornerBitmap before it is
			// displayed.
			photo = BitmapUtils.getRoundedCornerBitmap(getContext(), photo, 8, true, true, true, true);
			cardImage.setImageBitmap(photo);
			
			loginName.setText("当前帐号：" + keyValue);
			logoutBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog = DialogFactory.createConfirmDialog(
							AccountSettingActivity.this, "确实要注销天翼帐号？",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
		                            // Non-surfing logout clears the stored sync account by setting
		                            // it to null, then notifies the notify manager.
		                            preferenceKeyManager.getAccountSettings().syncAccount().set(null);
		                            ManagerFactory.getInstance().getPimNotifyManager().accountIsChanged();
									try {
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
									AccountSettingActivity.this.finish();
								}
							},
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									try {
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

					dialog.show();
				}
			});
		}
	}

	/**
	 * A clickable span that draws in the paint's link colour without an underline, and opens its
	 * stored URL through IntentFactory when tapped.
	 */
	private class NoLineClickSpan extends ClickableSpan {
		String text;
		public NoLineClickSpan(String text) {
			super();
			this.text = text;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(ds.linkColor);
			ds.setUnderlineText(false);
		}
		@Override
		public void onClick(View widget) {
			startActivity(IntentFactory.createAccessUrlIntent(text));
		}
	}

	/**
	 * Wires the register and forgotten-password buttons to open fixed web pages through
	 * IntentFactory.
	 */
	private void setupTwoButton() {
		Button registerBtn = (Button) findViewById(R.id.btn_get);

		Button passBtn = (Button) findViewById(R.id.btn_forget);

		//注册
		registerBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(IntentFactory.createAccessUrlIntent("http://passport.example/SelfS/Reg/Cellphone.aspx"));
			}
		});
		//忘记密码
		passBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                startActivity(IntentFactory.createAccessUrlIntent("http://passport.example/get.aspx"));
			}
		});
	}

	private void setupReadText() {

		TextView text = (TextView) findViewById(R.id.text_read);

		SpannableString spStr =  new SpannableString(getString(R.string.login_read));

		ClickableSpan  clickSpan1 = new NoLineClickSpan("http://passport.example/SelfS/About/Agreement.aspx");
		ClickableSpan  clickSpan2 = new NoLineClickSpan("http://passport.example/SelfS/About/Privacy.aspx");

		// The end index is exclusive, so the spans cover characters 4–7 and 9–12 of login_read.
		// The string must be at least 13 characters long.
		spStr.setSpan(clickSpan1, 4, 8,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spStr.setSpan(clickSpan2, 9, 13,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		text.append(spStr);                            

		// LinkMovementMethod is needed for taps to reach the ClickableSpans. Setting a movement
		// method can make the view focusable, so focus is turned off afterwards.
		text.setMovementMethod(LinkMovementMethod.getInstance());

		text.setFocusable(false);

	}

}
