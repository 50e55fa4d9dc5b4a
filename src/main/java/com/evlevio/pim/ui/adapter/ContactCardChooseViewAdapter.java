/*
 * Shows a grid of a fixed set of system card pictures and returns the chosen one to the calling
 * activity. doSetup inflates the layout and stores the header, action bar and grid in the model.
 * gridViewDatabind attaches the grid adapter and the tap handler, and setupAction adds the Cancel
 * and Done buttons. The selected position is kept in resId, which the tap handler, the check-box
 * drawing and the Done handler all share. The grid adapter and the only writer of resId are both
 * set up in gridViewDatabind, so Done can only return a picture after that call.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.TextButton;

public class ContactCardChooseViewAdapter extends ViewAdapter<ContactCardChooseViewAdapter.ContactCardChooseModel> {
	public GridViewAdapter gridViewAdapter;
	/**
	 * Selected grid position, or -1 while nothing is chosen; the Done handler will not finish
	 * while it is negative.
	 */
	public int resId = -1;
	
	public ContactCardChooseViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		toastTool = ToastTool.getToast(activity);
	}
	
	ToastTool toastTool;

	@Override
	protected ContactCardChooseModel doSetup() {
		getActivity().setContentView(R.layout.contact_card_choose_activity);
		
		ContactCardChooseModel model = new ContactCardChooseModel();
		model.setHeaderView((HeaderView)getActivity().findViewById(R.id.header_view));
		model.setActionView((ActionView)getActivity().findViewById(R.id.layout_action));
		model.setGridImages((GridView)getActivity().findViewById(R.id.grid_content));
		model.getHeaderView().setMiddleView("系统头像");
		return model;
	}
	
	public void gridViewDatabind(){
		gridViewAdapter = new GridViewAdapter(getActivity());
		getModel().getGridImages().setAdapter(gridViewAdapter);
		
		getModel().getGridImages().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Store the tapped position and redraw every cell so that only this cell's check
				// box shows as checked; for example, tapping the third card sets resId to 2.
				resId = position;
				gridViewAdapter.notifyDataSetChanged();
			}

		});
	}
	
	public void setupAction(){
		ActionView actionView =  (ActionView)getActivity().findViewById(R.id.layout_action);
		actionView.appendChild(new TextButton(getActivity(), "取消", new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		})).appendChild(new TextButton(getActivity(), "完成", new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no selection, the screen stays open and shows a toast instead of returning
				// an empty result.
				if(resId < 0){
					Toast.makeText(getActivity(),"请先选择头像！",Toast.LENGTH_SHORT).show();
				}else{
					Intent intent = new Intent();
					// getItem maps the position to a drawable resource id, so the caller receives
					// R.drawable.icon_card3, not 2, for the third card.
					intent.putExtra("extra_choose_card_photo", (Integer)gridViewAdapter.getItem(resId));
					getActivity().setResult(getActivity().RESULT_OK, intent);
					getActivity().finish();
				}
			}
		}));
	}
	
	/**
	 * Supplies the four fixed card drawables to the grid; each cell shows its card as background
	 * plus a check box whose state follows resId.
	 */
	public class GridViewAdapter extends BaseAdapter{
		protected Context context;
		public GridViewAdapter(Context context) {
			this.context = context;
		}

		private Integer[] systemCard = {R.drawable.icon_card1,R.drawable.icon_card2,R.drawable.icon_card3,R.drawable.icon_card4};
		@Override
		public int getCount() {
			return systemCard.length;
		}

		@Override
		public Object getItem(int position) {
			return systemCard[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridItem item;
			// Child views are inflated and cached in a GridItem tag only for a new cell; a
			// recycled cell reuses its tag and skips findViewById.
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.contact_card_choose_item, null);
				item = new GridItem();
				item.imageLayout = (RelativeLayout) convertView.findViewById(R.id.card_photo);
				item.checkBox = (ImageView) convertView.findViewById(R.id.image_checkbox);
				convertView.setTag(item);
			}else{
				item = (GridItem)convertView.getTag();
			}
			// Both branches set the check box because a recycled cell may still show the previous
			// selection.
			if(resId == position){
				item.checkBox.setBackgroundResource(R.drawable.ic_checkbox_checked);
			}else{
				item.checkBox.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
			}
			item.imageLayout.setBackgroundResource(systemCard[position]);
			return convertView;
		}
		
		public class GridItem{
			RelativeLayout imageLayout;
			ImageView checkBox;
		}
	}

	public static class ContactCardChooseModel extends ViewModel {

		HeaderView headerView;
		ActionView actionView;
		GridView gridImages;


		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public ActionView getActionView() {
			return actionView;
		}

		public void setActionView(ActionView actionView) {
			this.actionView = actionView;
		}

		public GridView getGridImages() {
			return gridImages;
		}

		public void setGridImages(GridView gridImages) {
			this.gridImages = gridImages;
		}


	}
}
