/*
 * Binds the interceptor settings screen: doSetup inflates the layout into the hosting activity,
 * looks up its header, five row layouts and five check images by id, and stores them in an
 * InterceptorModel that other code reads through the getters. No listeners, text or state are
 * attached here, so every view comes back exactly as the layout defines it.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * Construction only forwards the activity and theme to ViewAdapter; the class adds no fields of
 * its own, and all view references live in the model built by doSetup.
 */
public class InterceptorListViewAdapter extends ViewAdapter<InterceptorListViewAdapter.InterceptorModel> {
	
	public InterceptorListViewAdapter(Activity context, Theme th) {
		super(context, th);
	}

	/**
	 * Holder for the views found in doSetup, numbered the same way as the layout ids they come
	 * from (itemList with rl_item_list, cb_checkBox2 with cb_checkBox2, and so on up to 5).
	 * Setters only store the reference, so each field stays null until doSetup fills it.
	 */
	public static class InterceptorModel extends ViewModel {
		private HeaderView headerView;
		
		private RelativeLayout itemList;
		
		private RelativeLayout itemList2;
		
		private RelativeLayout itemList3;
		
		private RelativeLayout itemList4;
		
		private RelativeLayout itemList5;
		
		private ImageView cb_checkBox;
		
		private ImageView cb_checkBox2;
		
		private ImageView cb_checkBox3;
		
		private ImageView cb_checkBox4;
		
		private ImageView cb_checkBox5;



		public ImageView getCb_checkBox2() {
			return cb_checkBox2;
		}

		public void setCb_checkBox2(ImageView cb_checkBox2) {
			this.cb_checkBox2 = cb_checkBox2;
		}

		public ImageView getCb_checkBox3() {
			return cb_checkBox3;
		}

		public void setCb_checkBox3(ImageView cb_checkBox3) {
			this.cb_checkBox3 = cb_checkBox3;
		}

		public ImageView getCb_checkBox4() {
			return cb_checkBox4;
		}

		public void setCb_checkBox4(ImageView cb_checkBox4) {
			this.cb_checkBox4 = cb_checkBox4;
		}

		public ImageView getCb_checkBox5() {
			return cb_checkBox5;
		}

		public void setCb_checkBox5(ImageView cb_checkBox5) {
			this.cb_checkBox5 = cb_checkBox5;
		}

		public ImageView getCb_checkBox() {
			return cb_checkBox;
		}

		public void setCb_checkBox(ImageView cb_checkBox) {
			this.cb_checkBox = cb_checkBox;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public RelativeLayout getItemList() {
			return itemList;
		}

		public void setItemList(RelativeLayout itemList) {
			this.itemList = itemList;
		}

		public RelativeLayout getItemList2() {
			return itemList2;
		}

		public void setItemList2(RelativeLayout itemList2) {
			this.itemList2 = itemList2;
		}

		public RelativeLayout getItemList3() {
			return itemList3;
		}

		public void setItemList3(RelativeLayout itemList3) {
			this.itemList3 = itemList3;
		}

		public RelativeLayout getItemList4() {
			return itemList4;
		}

		public void setItemList4(RelativeLayout itemList4) {
			this.itemList4 = itemList4;
		}

		public RelativeLayout getItemList5() {
			return itemList5;
		}

		public void setItemList5(RelativeLayout itemList5) {
			this.itemList5 = itemList5;
		}

	}

	/**
	 * Order matters: setContentView must run before any findViewById, because the lookups search
	 * the view tree it installs. A lookup returns null when an id is absent from the layout, and
	 * the cast throws ClassCastException if the view there is of another type. Each call builds a
	 * fresh model, so running setup again replaces the whole view tree and every reference.
	 */
	@Override
	protected InterceptorModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.interceptor_list_activity);
		InterceptorModel model = new InterceptorModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setCb_checkBox((ImageView)activity.findViewById(R.id.cb_checkBox));
		model.setCb_checkBox2((ImageView)activity.findViewById(R.id.cb_checkBox2));
		model.setCb_checkBox3((ImageView)activity.findViewById(R.id.cb_checkBox3));
		model.setCb_checkBox4((ImageView)activity.findViewById(R.id.cb_checkBox4));
		model.setCb_checkBox5((ImageView)activity.findViewById(R.id.cb_checkBox5));
		model.setItemList((RelativeLayout)activity.findViewById(R.id.rl_item_list));
		model.setItemList2((RelativeLayout)activity.findViewById(R.id.rl_item_list2));
		model.setItemList3((RelativeLayout)activity.findViewById(R.id.rl_item_list3));
		model.setItemList4((RelativeLayout)activity.findViewById(R.id.rl_item_list4));
		model.setItemList5((RelativeLayout)activity.findViewById(R.id.rl_item_list5));
		return model;
	}
}
