/*
 * Shows or edits a note attached to a call record passed in the intent. In view mode (FLAG extra
 * true) the text is read from a note file under the external "ctpim/upgrade" directory and the
 * field is read-only, and the header buttons delete the note or switch to editing. In edit mode
 * the text comes from the stored item's book content, loaded on a background task. Saving runs
 * setupUpdateBook, which writes the note file for the item id and updates the stored item off the
 * main thread, then broadcasts "intent_set_pop_visibile" and finishes. Blank text skips saving and
 * just broadcasts and finishes.
 */
package com.evlevio.pim.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.BookEditAdapter;
import com.evlevio.pim.ui.utils.MyFileUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class BookEditActivity extends ActivityView<BookEditAdapter> {

	private BookEditAdapter adapter;
	private ToastTool toastTool;
	private CallBookManager callBookManager = CoreManagerFactory.getInstance()
			.getCallBookManager();
	/**
	 * True when the intent's FLAG extra is set; it selects view mode and makes saving ask for
	 * confirmation first.
	 */
	private boolean justLook = false;
	private ArrayList<CallBook> callBookList = new ArrayList<CallBook>();
	/**
	 * Call record from the "CALLBOOK" extra; it is used without a null check, so the extra must be
	 * present.
	 */
	private CallBook intentBook;

	private MyFileUtils myFileUtils;
	/**
	 * Stream and buffer shared through getFileContent's read loop.
	 */
	private FileInputStream out;
	private byte[] bytes;
	public static final String ROOT_DIRECTORY = "ctpim";
	private Log logger = Log.build(BookEditActivity.class);
	private EditText et;
	/**
	 * Starts true and is set false by setFileName once an existing file for the id was rewritten,
	 * which stops a new file from being created.
	 */
	private Boolean isMyFlag = true;

	@Override
	protected BookEditAdapter initializeAdapter() {
		return new BookEditAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, BookEditAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		this.adapter = adapter;
		// Must be read before setupHeaderView, which uses intentBook straight away for the caption
		// and lookups.
		intentBook = (CallBook) getIntent().getSerializableExtra("CALLBOOK");
		justLook = getIntent().getBooleanExtra("FLAG", false);

		toastTool = ToastTool.getToast(BookEditActivity.this);
		setupHeaderView(adapter.getModel());
		myFileUtils = new MyFileUtils();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void doResume(BookEditAdapter adapter) {
		super.doResume(adapter);

		// Reapplied on every resume so the header is fully opaque (alpha 255) with the orange
		// colour.
		adapter.getModel().getHeaderViewPanel().getLayout().getBackground()
				.setAlpha(255);
		adapter.getModel()
				.getHeaderViewPanel()
				.setBackgroundColor(
						getResources().getColor(
								R.color.orange_main_normal_color));

	}

	private void setupHeaderView(final BookEditAdapter.BookModel model) {
		model.getHeaderViewPanel().setMiddleView("便笺");
		et = model.getEditText();
		model.getHeaderViewPanel().getLeftView()
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// The text is captured at click time, so ClickListener saves that snapshot
						// if confirmed, not any later text.
						if (justLook) {
							final String content = et.getText().toString();
							DialogFactory
									.createConfirmDialog(
											BookEditActivity.this,
											"是否保存修改?"
													+ et.getText().toString(),
											null, new ClickListener(et, content))
									.show();
						} else {
							
							// Edit mode saves non-blank text without asking; blank text leaves
							// without writing anything.
							String  content = et.getText().toString();
							if (StringUtils.isNotBlank(content)) {
								setupUpdateBook(content);
							} else {
								sendBroadcast(new Intent(
										"intent_set_pop_visibile"));
								BookEditActivity.this.finish();
							}
						}
					}
				});
		model.getShowText().setText(
				"与" + intentBook.getDisplayName() + "的通话 " + DateUtils.currentAllDateFormat
						(new Date(intentBook.getTime())));

		// Edit mode binds the right button to save; view mode sets delete and edit icons and makes
		// the field read-only.
		if (!justLook) {
			setupEditBook(model, et);
		} else {
			
	
			model.getHeaderViewPanel().getRightView()
					.setImageResource(R.drawable.ic_heard_del);
			model.getHeaderViewPanel().getRightNextView()
					.setBackgroundResource(R.drawable.ic_heard_edit);
			model.getHeaderViewPanel().getRightNextView()
					.setVisibility(View.VISIBLE);
			// TYPE_NULL keeps the keyboard from editing while the field still shows four wrapped
			// lines.
			setupEditInputType(model.getEditText(), InputType.TYPE_NULL);

			model.getHeaderViewPanel().getRightView()
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							DialogFactory
									.createConfirmDialog(
											BookEditActivity.this,
											0,
											"是否删除便笺？",
											"你将删除与"
													+ intentBook
															.getDisplayName()
													+ "的通话 "
													+ DateUtils
															.middleFormat(new Date(
																	intentBook
																			.getTime()))
													+ "的便笺。",
											null, "删除",
											"取消",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
													// Deleting is done by saving an empty string:
													// setupUpdateBook writes the empty text and then
													// removes the id's note files.
													setupUpdateBook("");
												}

											},
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}

											}).show();
						}
					});
			model.getHeaderViewPanel().getRightNextView()
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Switching to edit hides the edit button, shows the ok icon, enables
							// text input and rebinds the right button through setupEditBook,
							// replacing the delete listener; justLook stays true, so saving still
							// asks for confirmation.
							model.getHeaderViewPanel().getRightNextView()
									.setVisibility(View.GONE);
							model.getHeaderViewPanel().getRightView()
									.setImageResource(R.drawable.ic_heard_ok);
							setupEditInputType(model.getEditText(),
									InputType.TYPE_CLASS_TEXT);
							setupEditBook(model, model.getEditText());
						}
					});
			// Looks up the stored item for this book id; it may be missing.
			final CallBook item = callBookManager.findCallBookItemByBookId(
					intentBook.getId());
			// Without a stored item the text is empty; otherwise it comes from the note file
			// matched by the item id.
			et.setText(item == null ? "" : getFileContent(item.getId()));
		}

	}

	private void setupEditInputType(EditText e, int inputType) {
		e.setInputType(inputType);
		e.setLines(4);
		e.setSingleLine(false);
	}

	/**
	 * 保存更新
	 */
	private void setupEditBook(final BookEditAdapter.BookModel model,
			final EditText et) {
		model.getHeaderViewPanel().getRightView()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						if (justLook) {
							DialogFactory
									.createConfirmDialog(
											BookEditActivity.this,
											"是否保存修改?",
											null,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
													String content = et
															.getText()
															.toString();
													if (StringUtils
															.isNotBlank(content)) {
														setupUpdateBook(content);
													} else {
														sendBroadcast(new Intent(
																"intent_set_pop_visibile"));
														BookEditActivity.this
																.finish();
													}
												}
											}).show();
						} else {
							String content = et.getText().toString();
							if (StringUtils.isNotBlank(content)) {
								setupUpdateBook(content);
							} else {
								sendBroadcast(new Intent(
										"intent_set_pop_visibile"));
								BookEditActivity.this.finish();
							}
						}
					}
				});
		// Reloads the field from the stored item's book content rather than the note file,
		// overwriting what view mode showed; a missing item or null content gives "".
		new AsyncTask<Void, Void, Void>() {
			CallBook callBook = null;

			protected Void doInBackground(Void... params) {
				callBook = callBookManager
						.findCallBookItemByBookId(intentBook.getId());
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				model.getEditText()
						.setText(
								(callBook == null || callBook.getBookContent() == null) ? ""
										: callBook.getBookContent());
			}
		}.execute();
	}

	/**
	 * 更新便笺内容
	 */
	private void setupUpdateBook(final String content) {
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {

				// If no stored item matches the book id, nothing is written, yet onPostExecute
				// still broadcasts and finishes.
				if (content != null) {
					CallBook callbook = callBookManager
							.findCallBookItemByBookId(intentBook.getId());
					if (callbook != null) {
						callbook.setBookContent(content);
						if (content != null) {
							long id = callbook.getId();
							// Name used only if no file for the id exists; for id 42 and millis
							// 5000 it becomes "42upgrade5000.txt", which later lookups match by
							// the text before the first "u", "42".
							String fileName = id + "upgrade" + System.currentTimeMillis();
							setFileName(id, content, fileName);
							// Empty content is first written and then every file for the id is
							// deleted, so a deleted note leaves no file.
							if (content.equals("")) {
								delFileName(id);
							}
						}
						// Persists the item with the content set above, so book content and note
						// file stay in step.
						callBookManager.updateCallBookItem(callbook);
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs after the background work whatever it found, closing the screen.
				sendBroadcast(new Intent(
						"intent_set_pop_visibile"));
				BookEditActivity.this.finish();

			}
		}.execute();
	}

	/**
	 * Rewrites every existing file whose name prefix matches the id; only when none matched (and
	 * the flag is still true) does it create a file from fileName plus ".txt".
	 */
	private void setFileName(long id, String content, String fileName) {
		// listFiles() returns null if the directory cannot be read; that is treated as empty.
		File[] files = new File(getEditorDirectory().toString()).listFiles();
		for (File f : files == null ? new File[0] : files) {
			String str = f.getName();
			// The prefix is the text before the first 'u': "42upgrade5000.txt" gives "42", so id
			// 42 matches but id 420 does not; a name without 'u' is compared whole.
			String id_str = str.split("u")[0];
			if (id_str.equals(id + "")) {
				logger.debug("该文件已经存在了,在原文件上修改。。。。。。");
				try {
					myFileUtils.writeFiles(content, str, getEditorDirectory()
							.toString());
					isMyFlag = false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (isMyFlag) {
			try {
				String name = fileName + ".txt";
				myFileUtils.writeFiles(content, name, getEditorDirectory()
						.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Removes every file in the directory whose prefix equals the id, using the same matching as
	 * setFileName.
	 */
	private void delFileName(long id) {
		File[] files = new File(getEditorDirectory().toString()).listFiles();
		for (File f : files == null ? new File[0] : files) {
			String str = f.getName();
			String id_str = str.split("u")[0];
			if (id_str.equals(id + "")) {
				logger.debug("删除该文件");
				f.delete();
			}
		}
	}

	/**
	 * Reads the first matching file in 1024-byte chunks and decodes it with the platform default
	 * charset; returns "" when the directory cannot be listed or no name matches.
	 */
	private String getFileContent(long id) {
		File dir = new File(getEditorDirectory().toString());
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				String str = f.getName();
				String id_str = str.split("u")[0];
				if (id_str.equals(id + "")) {
					logger.debug("获取文件中的内容");
					ByteArrayOutputStream content = new ByteArrayOutputStream();
					try {
						out = new FileInputStream(f);
						bytes = new byte[1024];
						for (int c; (c = out.read(bytes)) != -1;) {
							System.out.write(bytes, 0, c);
							content.write(bytes, 0, c);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							out.close();
							// The return happens only after close succeeds; if close throws, the
							// loop goes on to the next matching file.
							return content.toString();
						} catch (IOException e) {
							// closing failed, try the next matching file
						}
					}
				}
			}
		}
		return "";
	}

	/**
	 * 获取便笺的文件路径
	 */
	private File getEditorDirectory() {
		// The path "ctpim/upgrade" is resolved under the external storage directory.
		File f = new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator
				+ "upgrade");
		// Every file helper goes through here, so each can throw a RuntimeException when the
		// directory is missing and the card is not mounted.
		f = mkdirs(f);
		return f;
	}

	private File mkdirs(File dir) {
		if (!dir.exists()) {
			if (!FileUtils.isCardMounted()) {
				throw new RuntimeException("SD卡未装载");
			}
			dir = FileUtils.createFolder(dir.getAbsolutePath());
		}
		return dir;
	}

	/**
	 * Confirm handler for the back button in view mode, holding the text captured when the dialog
	 * was built.
	 */
	class ClickListener implements DialogInterface.OnClickListener {
		EditText et;
		String content;

		public ClickListener(EditText et, String content) {
			this.et = et;
			this.content = content;
		}

		public void onClick(DialogInterface dialog, int which) {

			dialog.dismiss();

			if (StringUtils.isNotBlank(content)) {
				setupUpdateBook(content);
			} else {

				sendBroadcast(new Intent(
						"intent_set_pop_visibile"));
				BookEditActivity.this.finish();
			}

		}
	}
}
