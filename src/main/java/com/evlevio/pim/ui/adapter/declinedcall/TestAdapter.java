/*
 * Binds a small test screen with one text view and one button into TestModel. doSetup sets the
 * layout as the activity's content before finding the views, stores both in a new model and
 * returns it. No listener is attached here.
 */
package com.evlevio.pim.ui.adapter.declinedcall;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

public class  TestAdapter extends ViewAdapter<TestAdapter.TestModel>{
    public TestAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected TestModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.activity_test_clean);
        TestModel viewModel = new TestModel();
        viewModel.setTv_test((TextView) activity.findViewById(R.id.tv_test));
        viewModel.setBtnClean((Button) activity.findViewById(R.id.btn_clean));
        return viewModel;
    }

    /**
     * Plain holder; both getters return null until doSetup calls the setters.
     */
    public static class TestModel extends ViewModel {
        private TextView tv_test;
        private Button btnClean;

        public TextView getTv_test() {
            return tv_test;
        }

        public void setTv_test(TextView tv_test) {
            this.tv_test = tv_test;
        }

        public Button getBtnClean() {
            return btnClean;
        }

        public void setBtnClean(Button btnClean) {
            this.btnClean = btnClean;
        }
    }


}
