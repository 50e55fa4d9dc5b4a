/*
 * Shows and manages the list of quick-reply SMS texts. doSetup inflates the layout and stores the
 * header and list container in the model. addItemView rebuilds the list from the message array in
 * PreferenceKeyManager, first storing three default texts when that array is null or empty.
 * Tapping a row opens an editor activity by intent with a 1-based position; long-pressing asks for
 * confirmation, then removes that entry from the stored array and rebuilds the list. Every rebuild
 * and every delete reads the stored array afresh instead of keeping a copy.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ArrayUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class FastReplySmsSettingAdapter extends ViewAdapter<FastReplySmsSettingAdapter.FastReplySmsSettingModel> {

      /**
       * Created in the constructor from the activity and used to report the outcome of each delete
       * attempt.
       */
      private ToastTool toastTool;
      /**
       * These three default texts are written to preferences when nothing is stored, and they fill
       * positions 0 to 2, the ones the delete handler refuses to remove.
       */
      private String smsContentOne = "很抱歉,我现在不方便接电话.";
      private String smsContentTwo = "稍后给您打电话.";
      private String smsContentThree = "马上到.";
      private PreferenceKeyManager preferenceKeyManager;

      public FastReplySmsSettingAdapter(Activity activity, Theme theme) {
            super(activity, theme);
            preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
            toastTool = ToastTool.getToast(activity);
      }

      @Override
      protected FastReplySmsSettingModel doSetup() {
            Activity activity = getActivity();
            activity.setContentView(R.layout.fast_reply_sms_setting_activity);

            FastReplySmsSettingModel model = new FastReplySmsSettingModel();

            model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
            model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));

            model.getHeaderView().setMiddleView("快速回复短信设置");

            return model;
      }

      public void addItemView() {
            // Clearing first keeps the rows in step with the stored array, since this method runs
            // again after every delete.
            getModel().getListLayout().removeAllViews();

            // Null and empty are both treated as no messages, so the defaults are saved and the
            // read below gets them.
            if (preferenceKeyManager.getMessageSettings().fastReplyMessages().get() == null ||
                    preferenceKeyManager.getMessageSettings().fastReplyMessages().get().length == 0) {
                  String[] strings = {smsContentOne, smsContentTwo, smsContentThree};
                  preferenceKeyManager.getMessageSettings().fastReplyMessages().set(strings);
            }

            String[] messages = preferenceKeyManager.getMessageSettings().fastReplyMessages().get();
            // index counts rows in array order; it is copied into finalIndex because anonymous
            // listeners can only capture effectively final locals, so each row keeps its own
            // position.
            int index = 0;
            for (String string : messages) {
                  final int finalIndex = index;
                  new SettingListItem(getActivity()).builder().setDisplayName(string)
                          .setRightImage(R.drawable.ic_list_item_child_32)
                          .setShow(true)
                          .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                      Intent intent = new Intent();
                                      intent.setAction("com.evlevio.pim.fastReplyEdit");
                                      intent.addCategory(Intent.CATEGORY_DEFAULT);
                                      // The editor receives a 1-based position: the row at array
                                      // index 0 sends 1, and the row at index 3 sends 4.
                                      intent.putExtra("extra_fast_reply_index", finalIndex + 1);
                                      getActivity().startActivity(intent);
                                }
                          }).setOnLongClickListener(new View.OnLongClickListener() {
                              @Override
                              public boolean onLongClick(View v) {
                                    // The confirm dialog gets null for its view argument; the
                                    // first listener does the delete and the second only
                                    // dismisses.
                                    DialogFactory.createConfirmDialog(getActivity(), "是否删除此条快速回复？", (View) null, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                      dialog.dismiss();
                                                      // the first three entries are the built-in defaults
                                                      if (finalIndex > 2) {
                                                            // The array is re-read at confirm time and the text
                                                            // taken from it before removal so the toast can name
                                                            // it; for example, with five entries and finalIndex
                                                            // 3 the fourth text is shown and a four-entry array
                                                            // is saved.
                                                            String[] strings = preferenceKeyManager.getMessageSettings().fastReplyMessages().get();
                                                            String string = strings[finalIndex];
                                                            strings = ArrayUtils.remove(strings, finalIndex);
                                                            preferenceKeyManager.getMessageSettings().fastReplyMessages().set(strings);
                                                            toastTool.showMessage("成功删除快速回复：" + string);
                                                            // finalIndex was fixed when the rows were built, so
                                                            // rebuilding reassigns positions and the rows after
                                                            // the removed one move down by one with matching
                                                            // listeners.
                                                            addItemView();
                                                      } else {
                                                            toastTool.showMessage("默认快速回复不能删除！");
                                                      }
                                                }
                                          }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                      dialog.dismiss();
                                                }
                                          }
                                    ).show();
                                    // Returning true consumes the long press so no click follows.
                                    return true;
                              }
                        }
                  ).attach(getModel().getListLayout(), false);
                  // Advanced after attaching, so the next row's finalIndex is its array position.
                  index++;
            }
      }

      /**
       * Carries only the header and the list container found in doSetup; the rows themselves are
       * rebuilt from preferences each time.
       */
      public static class FastReplySmsSettingModel extends ViewModel {
            private HeaderView headerView;

            private LinearLayout listLayout;

            public HeaderView getHeaderView() {
                  return headerView;
            }

            public void setHeaderView(HeaderView headerView) {
                  this.headerView = headerView;
            }

            public LinearLayout getListLayout() {
                  return listLayout;
            }

            public void setListLayout(LinearLayout listLayout) {
                  this.listLayout = listLayout;
            }
      }
}
