package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.plugin.ActionView;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * 商家详情界面：图片、名称、电话、地址、介绍和评论列表
 */
public class CompanyDetailAdapter extends ViewAdapter<CompanyDetailAdapter.CompanyDetailModel> {

    public CompanyDetailAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected CompanyDetailModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.company_detail_activity);
        CompanyDetailModel model = new CompanyDetailModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setImagePic((ImageView) activity.findViewById(R.id.image_pic));
        model.setTxtTitle((TextView) activity.findViewById(R.id.txt_title));
        model.setTxtPhoneNum((TextView) activity.findViewById(R.id.txt_phone_num));
        model.setTxtAddress((TextView) activity.findViewById(R.id.txt_address));
        model.setTxtDescription((TextView) activity.findViewById(R.id.txt_description));
        model.setCommentLayout((LinearLayout) activity.findViewById(R.id.comment_layout));
        model.setActionView((ActionView) activity.findViewById(R.id.action_view));
        return model;
    }

    public static class CompanyDetailModel extends ViewModel {
        private HeaderView headerView;
        private ImageView imagePic;
        private TextView txtTitle;
        private TextView txtPhoneNum;
        private TextView txtAddress;
        private TextView txtDescription;
        private LinearLayout commentLayout;
        private ActionView actionView;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ImageView getImagePic() {
            return imagePic;
        }

        public void setImagePic(ImageView imagePic) {
            this.imagePic = imagePic;
        }

        public TextView getTxtTitle() {
            return txtTitle;
        }

        public void setTxtTitle(TextView txtTitle) {
            this.txtTitle = txtTitle;
        }

        public TextView getTxtPhoneNum() {
            return txtPhoneNum;
        }

        public void setTxtPhoneNum(TextView txtPhoneNum) {
            this.txtPhoneNum = txtPhoneNum;
        }

        public TextView getTxtAddress() {
            return txtAddress;
        }

        public void setTxtAddress(TextView txtAddress) {
            this.txtAddress = txtAddress;
        }

        public TextView getTxtDescription() {
            return txtDescription;
        }

        public void setTxtDescription(TextView txtDescription) {
            this.txtDescription = txtDescription;
        }

        public LinearLayout getCommentLayout() {
            return commentLayout;
        }

        public void setCommentLayout(LinearLayout commentLayout) {
            this.commentLayout = commentLayout;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }
    }
}
