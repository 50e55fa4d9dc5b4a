/*
 * Inflates the backup-result screen into the given activity and gathers its views into a model so
 * other code can fill in the outcome. doSetup sets the layout, looks up the header, result image,
 * result text, three detail text views and the cloud-data button by id, and stores each one in a
 * ContactBackupResultModel. The model only holds these references and exposes them through getters
 * and setters.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * Binds the contact_operation_show layout to a ContactBackupResultModel; the constructor only
 * forwards the activity and theme to ViewAdapter.
 */
public class ContactBackupResultAdapter  extends ViewAdapter<ContactBackupResultAdapter.ContactBackupResultModel> {

    public ContactBackupResultAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }



    @Override
    protected ContactBackupResultModel doSetup() {

        Activity activity = getActivity();

        // The content view has to be set before any findViewById call below, otherwise the lookups
        // search a different view tree and may return null.
        activity.setContentView(R.layout.contact_operation_show);

        ContactBackupResultModel model = new ContactBackupResultModel();

        // Each lookup is cast to the view class that the setter takes, so a layout id that refers
        // to another widget type throws ClassCastException during setup.
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setResultPic((ImageView)activity.findViewById(R.id.iv_result_pic));
        model.setResultFont((TextView)activity.findViewById(R.id.tv_result_font));
        model.setChangeDatasDetailsText((TextView)activity.findViewById(R.id.change_datas_details_text));
        model.setShowTotalDatasText((TextView)activity.findViewById(R.id.show_total_datas_text));
        model.setSeeCloudDatasText((TextView)activity.findViewById(R.id.see_cloud_datas_text));
        model.setCheckServiceData((Button)activity.findViewById(R.id.btn_check_cloud_data));
        return model;
    }

    /**
     * Holds plain view references with no logic; every field stays null until doSetup fills it.
     */
    public  static class ContactBackupResultModel extends ViewModel {


        private HeaderView headerView ;

        private ImageView resultPic;
        private TextView resultFont;
        private TextView changeDatasDetailsText;
        private TextView showTotalDatasText;
        private TextView seeCloudDatasText;
        private Button checkServiceData;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ImageView getResultPic(ImageView resultPic) {
            return this.resultPic;
        }

        public void setResultPic(ImageView resultPic) {
            this.resultPic = resultPic;
        }

        public TextView getResultFont() {
            return resultFont;
        }

        public void setResultFont(TextView resultFont) {
            this.resultFont = resultFont;
        }

        public TextView getChangeDatasDetailsText() {
            return changeDatasDetailsText;
        }

        public void setChangeDatasDetailsText(TextView changeDatasDetailsText) {
            this.changeDatasDetailsText = changeDatasDetailsText;
        }

        public TextView getShowTotalDatasText() {
            return showTotalDatasText;
        }

        public void setShowTotalDatasText(TextView showTotalDatasText) {
            this.showTotalDatasText = showTotalDatasText;
        }

        public TextView getSeeCloudDatasText() {
            return seeCloudDatasText;
        }

        public void setSeeCloudDatasText(TextView seeCloudDatasText) {
            this.seeCloudDatasText = seeCloudDatasText;
        }

        public ImageView getResultPic() {
            return resultPic;
        }

        public Button getCheckServiceData() {
            return checkServiceData;
        }

        public void setCheckServiceData(Button checkServiceData) {
            this.checkServiceData = checkServiceData;
        }
    }
}
