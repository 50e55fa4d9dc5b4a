/*
 * Sets up the quick-reply SMS editing screen: doSetup inflates its layout, stores the header and
 * the text field in an EditFastSmsModel, titles the header and asks the input method manager to
 * show the soft keyboard for the field's window token. The model only carries these view
 * references; no text is loaded or saved in this class.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class EditFastSmsAdapter extends ViewAdapter<EditFastSmsAdapter.EditFastSmsModel> {

      public EditFastSmsAdapter(Activity activity, Theme theme) {
            super(activity, theme);
      }

      @Override
      protected EditFastSmsModel doSetup() {
            Activity activity = getActivity();
            // The layout must be inflated before the lookups below, which search it for the header
            // and the text field.
            activity.setContentView(R.layout.edit_fast_sms_activity);

            EditFastSmsModel model = new EditFastSmsModel();
            model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
            model.getHeaderView().setMiddleView("编辑短信");
            model.setEditTextSms((EditText) activity.findViewById(R.id.et_fast_sms));
            
            // The text field is stored before this request because its window token is passed to
            // the keyboard call; if the lookup had returned null, getWindowToken would throw here.
            InputMethodManager inputManager = (InputMethodManager) 
            		activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInputFromInputMethod(model.getEditTextSms().getWindowToken(), 0);
            return model;
      }

      public static class EditFastSmsModel extends ViewModel {
            private HeaderView headerView;

            private EditText editTextSms;

            public HeaderView getHeaderView() {
                  return headerView;
            }

            public void setHeaderView(HeaderView headerView) {
                  this.headerView = headerView;
            }

            public EditText getEditTextSms() {
                  return editTextSms;
            }

            public void setEditTextSms(EditText editTextSms) {
                  this.editTextSms = editTextSms;
            }
      }
}
