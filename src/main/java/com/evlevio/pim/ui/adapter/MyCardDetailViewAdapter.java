/*
 * Builds the view tree for a name card detail screen. doSetup inflates the layout detached,
 * without setting the activity's content view, and stores the root together with the name,
 * employment, alias, edit, more, list and QR code views in a MyCardDetailViewModel. Attaching the
 * root to a window is left to whoever receives the model. A ToastTool obtained for the activity is
 * kept alongside.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;

public class MyCardDetailViewAdapter extends ViewAdapter<MyCardDetailViewAdapter.MyCardDetailViewModel> {

    /**
     * Obtained once in the constructor from ToastTool.getToast with this activity.
     */
    private ToastTool toastTool;

    public MyCardDetailViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    @Override
    protected MyCardDetailViewModel doSetup() {
        // With a null parent, the root's own layout params are not resolved against any container
        // here, and the tree is not shown until it is added to a parent.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.my_card_detail_fragment, null);
        MyCardDetailViewModel myCardDetailViewModel = new MyCardDetailViewModel();
        // The root is stored first so the model carries the whole tree, not just the widgets
        // looked up below.
        myCardDetailViewModel.setRoot(root);
        myCardDetailViewModel.setNameCardDetailName((TextView) root.findViewById(R.id.namecard_detail_name));
        myCardDetailViewModel.setNameCardDetailEmploted((TextView) root.findViewById(R.id.namecard_detail_employed));
        myCardDetailViewModel.setNameCardDetailAlias((TextView) root.findViewById(R.id.namecard_detail_alias));
        myCardDetailViewModel.setNameCardDetailEdit((TextView) root.findViewById(R.id.namecard_detail_edit));
        myCardDetailViewModel.setNameCardDetailMore((ImageView) root.findViewById(R.id.namecard_detail_more));
        // Every lookup searches root, so each id must exist in my_card_detail_fragment, or the
        // setter receives null.
        myCardDetailViewModel.setNameCardDetailMainList((LinearLayout) root.findViewById(R.id.namecard_detail_list_layout));
        myCardDetailViewModel.setNameCardDetailQrcodeImageView((ImageView) root.findViewById(R.id.namecard_detail_qrcode_img));
        myCardDetailViewModel.setChangeQrcodeImageLayout((LinearLayout)root.findViewById(R.id.change_qr_code_layout));
        // Each call reads root independently, so the order among these lookups does not matter.
        myCardDetailViewModel.settNameCardDetailQrcodeIntroduce((ImageView) root.findViewById(R.id.namecard_detail_qrcode_introduce));

        return myCardDetailViewModel;
    }

    /**
     * A non-static inner class, so each model holds a reference to its enclosing adapter and can
     * only be created through an adapter instance, as doSetup does.
     */
    public class MyCardDetailViewModel extends ViewModel {

		/**
		 * Fields stay null until doSetup calls the matching setter; nothing here resets them
		 * afterwards.
		 */
		private TextView nameCardDetailName;
		private TextView nameCardDetailEmploted;
		private TextView nameCardDetailAlias;
		private TextView nameCardDetailEdit;
		private ImageView nameCardDetailMore;
		private LinearLayout nameCardDetailMainList;
		private ImageView nameCardDetailQrcodeImageView;
        /**
         * Both this layout and the next image are looked up from root alongside the other QR code
         * view.
         */
        private LinearLayout changeQrcodeImageLayout ;
        private ImageView tNameCardDetailQrcodeIntroduce;
		public void setNameCardDetailName(TextView nameCardDetailName) {
			this.nameCardDetailName = nameCardDetailName;
		}
		public TextView getNameCardDetailName() {
			return nameCardDetailName;
		}
		public void setNameCardDetailEmploted(TextView nameCardDetailEmploted) {
			this.nameCardDetailEmploted = nameCardDetailEmploted;
		}
		public TextView getNameCardDetailEmploted() {
			return nameCardDetailEmploted;
		}
		public void setNameCardDetailAlias(TextView nameCardDetailAlias) {
			this.nameCardDetailAlias = nameCardDetailAlias;
		}
		public TextView getNameCardDetailAlias() {
			return nameCardDetailAlias;
		}
		public void setNameCardDetailEdit(TextView nameCardDetailEdit) {
			this.nameCardDetailEdit = nameCardDetailEdit;
		}
		public TextView getNameCardDetailEdit() {
			return nameCardDetailEdit;
		}
		public void setNameCardDetailMore(ImageView nameCardDetailMore) {
			this.nameCardDetailMore = nameCardDetailMore;
		}
		public ImageView getNameCardDetailMore() {
			return nameCardDetailMore;
		}
		public void setNameCardDetailMainList(LinearLayout nameCardDetailMainList) {
			this.nameCardDetailMainList = nameCardDetailMainList;
		}
		public LinearLayout getNameCardDetailMainList() {
			return nameCardDetailMainList;
		}
		/**
		 * The accessors only store or return the reference without checks, so a null from
		 * findViewById passes through unchanged.
		 */
		public void setNameCardDetailQrcodeImageView(ImageView nameCardDetailQrcodeImageView) {
			this.nameCardDetailQrcodeImageView = nameCardDetailQrcodeImageView;
		}
		public ImageView getNameCardDetailQrcodeImageView() {
			return nameCardDetailQrcodeImageView;
		}

        public void setChangeQrcodeImageLayout(LinearLayout changeQrcodeImageLayout) {
            this.changeQrcodeImageLayout = changeQrcodeImageLayout;
        }

        public LinearLayout getChangeQrcodeImageLayout() {
            return changeQrcodeImageLayout;
        }

        public void settNameCardDetailQrcodeIntroduce(ImageView tNameCardDetailQrcodeIntroduce) {
            this.tNameCardDetailQrcodeIntroduce = tNameCardDetailQrcodeIntroduce;
        }

        public ImageView gettNameCardDetailQrcodeIntroduce() {
            return tNameCardDetailQrcodeIntroduce;
        }
    }
}
