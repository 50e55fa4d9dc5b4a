/*
 * Finds and merges duplicate contacts behind a progress dialog, with cancellation. The constructor
 * builds and shows the dialog. doInBackground calls mergeContacts, which polls the shared cancel
 * flag and reports progress into the dialog. If duplicates are found, a confirmation is posted
 * through the handler, and accepting it starts a nested task that batch-deletes the returned ids
 * while data-change notifications are paused. Each ending other than cancel leads to a dismiss and
 * a call to the subclass's onFinish.
 */
package com.galdador.foundation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.manager.AddressBookManager;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.ProgressBarDialog;

import java.util.Set;

public abstract class MergeContactsTask extends AsyncTask {
	/**
	 * Running progress total: listeners add each reported increment to it, and doMergerContacts
	 * resets it before the delete phase.
	 */
	private int current = 0;
	/**
	 * Set from the cancel confirmation and read by the CancelListener that the background work
	 * polls.
	 */
	private boolean cancel = false;
	private Context context;
	private ProgressBarDialog progressDialog;
	/**
	 * Bound to the constructing thread's Looper, so runnables posted from the background work run
	 * on that thread.
	 */
	protected Handler handler = new Handler();
	private SyncDataManager syncDataManager;
	protected AddressBookManager addressBookManager;
	private AsyncTask deleteContactAsyncTask;

	public MergeContactsTask(Context context) {
		syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();
		addressBookManager = ManagerFactory.getInstance()
				.getAddressBookManager();
		this.context = context;
		this.progressDialog = this.createProgressDialog();
	}

	@Override
	protected final Object doInBackground(Object... param) {
		doFindMergerContacts();
		// When the scan stops on cancel, the progress dialog is dismissed here; failures are only
		// printed.
		if (this.cancel) {

			try {
				this.progressDialog.dismiss();
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
		return null;

	}

	private ProgressBarDialog createProgressDialog() {
		ProgressBarDialog progressDialog = new ProgressBarDialog(this.context);
		// Not cancelable, so Back reaches the key listener below, which routes it to
		// showCancelDialog.
		progressDialog.setCancelable(false);
		progressDialog.setTitle("联系人去重");
		progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Search is consumed; Back opens the cancel confirmation but still returns false.
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					showCancelDialog();
				}
				return false;
			}
		});
		try {
			progressDialog.show();
		} catch (Exception e) {

			e.printStackTrace();
		}
		final Button cancelBtn = progressDialog
				.getButton(DialogInterface.BUTTON_POSITIVE);
		// A click opens the cancel confirmation and disables the button until the second choice
		// there re-enables it.
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCancelDialog();
				cancelBtn.setEnabled(false);
			}
		});
		return progressDialog;
	}

	private void showCancelDialog() {
		// The first choice sets cancel, which the polled CancelListener passes to the running
		// work, and dismisses the progress dialog; the second clears cancel and re-enables the
		// progress button.
		Dialog dialog = DialogFactory.createConfirmDialog(
				this.context,
				this.context.getString(R.string.warning),
				String.format(
						this.context
								.getString(R.string.sync_interrupt_warning),
						"联系人去重"),
				"返回", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						progressDialog.setMessage("取消中");
						cancel = true;
						try {
							progressDialog.dismiss();
						} catch (Exception e) {

							e.printStackTrace();
						}
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancel = false;
						try {
							dialog.dismiss();
						} catch (Exception e) {

							e.printStackTrace();
						}
						progressDialog.getButton(
								DialogInterface.BUTTON_POSITIVE)
								.setEnabled(true);
					}
				});

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back closes only this confirmation and is consumed; the cancel flag keeps its
				// current value.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					return true;
				}
				return false;
			}
		});
		dialog.show();
	}

	private void doFindMergerContacts() {
		this.progressDialog.setStyleType(SyncMetadata.StyleType.PROGRESS);
		this.progressDialog.setDescription("正在分析重复联系人，请稍候…");
		// The returned ids are what batchDeleteContacts later removes; the first listener is
		// polled for cancel, the second receives progress.
		final Set<Long> sets = this.addressBookManager.mergeContacts(
				new CancelListener() {

					@Override
					public boolean cancel() {
						return cancel;
					}
				}, new ProgressListener() {

					@Override
					public void onProgress(int progress, int max) {
						// progress is added as an increment: reports of 2 and then 3 with max 10
						// show 2/10 and then 5/10.
						current = current + progress;
						progressDialog.setFirstProgress(current);
						progressDialog.setFirstMax(max);
					}
				});
		// On cancel no result dialog is built; doInBackground dismisses the progress dialog.
		if (cancel) {
			return;
		}
		// A non-empty set leads to the merge confirmation, built on the handler thread; an empty
		// set leaves a no-duplicates message.
		if (sets.size() > 0) {
			this.handler.post(new Runnable() {
				@Override
				public void run() {
					Dialog dialog = DialogFactory
							.createConfirmDialog(
									context,
									"联系人去重",
									String.format(
											"扫描完成：您的手机中共有%d条重复联系人，是否立即合并?",
											sets.size()),
									"取消", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											try {
												dialog.dismiss();
											} catch (Exception e) {

												e.printStackTrace();
											}
											// This choice starts the merge in its own task and
											// leaves the progress dialog open to show delete
											// progress.
											deleteContactAsyncTask = new DeleteContactAsyncTask(
													sets);
											deleteContactAsyncTask
													.execute((Void) null);
										}
									},
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											try {
												dialog.dismiss();
												progressDialog.dismiss();
											} catch (Exception e) {

												e.printStackTrace();
											}
											// The other choice dismisses both dialogs and ends the
											// flow without deleting anything.
											onFinish();
										}
									});
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {
							// Back acts like declining, though returning false leaves the key
							// unconsumed.
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								try {
									dialog.dismiss();
									progressDialog.dismiss();
								} catch (Exception e) {

									e.printStackTrace();
								}

								onFinish();
							}
							return false;
						}
					});
					dialog.show();
				}
			});
		} else {
			this.progressDialog.setStyleType(SyncMetadata.StyleType.ONLYTEXT);
			this.progressDialog.setDescription("扫描完成：恭喜您，您的手机中没有重复联系人");
			// Back now only dismisses, since nothing is left to cancel.
			this.progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dialog.dismiss();
					}
					return false;
				}
			});
			final Button button = this.progressDialog
					.getButton(DialogInterface.BUTTON_POSITIVE);
			this.handler.post(new Runnable() {
				@Override
				public void run() {
					// The cancel button is relabeled and rewired to dismiss and call onFinish.
					button.setText("确定");
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							try {
								progressDialog.dismiss();
							} catch (Exception e) {

								e.printStackTrace();
							}
							onFinish();
						}
					});
				}
			});
		}
	}

	/**
	 * Runs on DeleteContactAsyncTask's background thread after the user confirms.
	 */
	private void doMergerContacts(Set<Long> sets) {
		this.progressDialog.setDescription("正在合并重复联系人，请耐心等待…");
		this.progressDialog.setStyleType(SyncMetadata.StyleType.PROGRESS);
		// Reset so delete progress starts from zero rather than adding to the scan's total.
		this.current = 0;
		// Cache notifications are paused during the batch delete, then resumed and followed by
		// update(); the CancelListener also resumes and updates each time it is polled.
		ManagerFactory.getInstance().getNdkCacheManager()
				.pauseDataChangedNotify(true);
		this.syncDataManager.batchDeleteContacts(sets, new ProgressListener() {
			@Override
			public void onProgress(int progress, int max) {
				current = current + progress;
				progressDialog.setFirstProgress(current);
				progressDialog.setFirstMax(max);
			}
		}, new CancelListener() {
			@Override
			public boolean cancel() {
				ManagerFactory.getInstance().getNdkCacheManager()
						.pauseDataChangedNotify(false);
				ManagerFactory.getInstance().getNdkCacheManager().update();
				return cancel;
			}
		});
		ManagerFactory.getInstance().getNdkCacheManager()
				.pauseDataChangedNotify(false);
		ManagerFactory.getInstance().getNdkCacheManager().update();
		this.progressDialog.setStyleType(SyncMetadata.StyleType.ONLYTEXT);
		// The count reported is the size of the id set passed in.
		this.progressDialog.setDescription(String.format(
				"合并完成：恭喜您，已成功合并%d个重复联系人！", sets.size()));
		final Button button = this.progressDialog
				.getButton(DialogInterface.BUTTON_POSITIVE);
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				button.setText("确定");
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							progressDialog.dismiss();
						} catch (Exception e) {

							e.printStackTrace();
						}
						onFinish();
					}
				});
			}
		});
	}

	protected abstract void onFinish();

	/**
	 * Runs deletion off the thread that received the confirmation click; it only forwards the id
	 * set to doMergerContacts.
	 */
	private class DeleteContactAsyncTask extends AsyncTask<Void, Void, Void> {

		Set<Long> sets;

		public DeleteContactAsyncTask(Set<Long> sets) {
			this.sets = sets;
		}

		@Override
		protected Void doInBackground(Void... params) {
			doMergerContacts(sets);
			return null;
		}

	}
}
