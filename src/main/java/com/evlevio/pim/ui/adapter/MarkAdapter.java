/*
 * Grid adapter for a fixed set of label tiles. Each position shows the text from datas with the
 * icon at the same index in imgs, or the icon from s_imgs and a different text colour when it is
 * the single selected position. setSelectPosition toggles that selection and redraws the grid.
 * After the first tile is laid out, its width is recorded and applied as the height of every tile,
 * making the tiles square.
 */
package com.evlevio.pim.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

public class MarkAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * datas, imgs and s_imgs are parallel arrays indexed by position, so an entry added to one
	 * must be added to all three.
	 */
	private String datas[] = { "高频呼叫", "诈骗电话", "骚扰电话", "业务推销", "房产中介",
			"保险理财", "猎头招聘", "快递外卖", "出租车" };
	private int[] imgs = { R.drawable.ic_gphj, R.drawable.ic_zpdh,
			R.drawable.ic_srdh, R.drawable.ic_ywtx, R.drawable.ic_fczj,
			R.drawable.ic_bxlc, R.drawable.ic_ltzp, R.drawable.ic_kdwm,
			R.drawable.ic_czc };

	private int[] s_imgs = { R.drawable.ic_gphj_press, R.drawable.ic_zpdh_press,
			R.drawable.ic_srdh_press, R.drawable.ic_ywtx_press, R.drawable.ic_fczj_press,
			R.drawable.ic_bxlc_press, R.drawable.ic_ltzp_press,
			R.drawable.ic_kdwm_press, R.drawable.ic_czc_press };
	/**
	 * -1 means nothing is selected and never matches a position.
	 */
	private int sPosition = -1;
	private GridView mGridView;
	/**
	 * Makes sure only one layout listener is registered, on the first position-0 view.
	 */
	private boolean isFirstGetHeight = true;
	private Context context;
	private int height;
	private boolean haveHeight;

	public MarkAdapter(Context context, GridView gridView) {
		super();
		this.context = context;
		this.mGridView = gridView;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return datas.length;
	}

	@Override
	public Object getItem(int position) {
		return datas[position];
	}

	/**
	 * Toggles the selection: selecting the current position clears it (3 then 3 gives -1), and any
	 * other value replaces it.
	 */
	public void setSelectPosition(int posion) {
		if (sPosition == posion)
			sPosition = -1;
		else
			sPosition = posion;

		notifyDataSetChanged();
	}

    public int getsPosition() {
        return sPosition;
    }

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		View view = null;
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.number_mark_item, viewGroup, false);
			viewHolder.icon = (ImageView) view.findViewById(R.id.iv_icon);
			viewHolder.desc = (TextView) view.findViewById(R.id.tv_desc);
			view.setTag(viewHolder);
		}else {
			view = convertView ;
			viewHolder = (ViewHolder) view.getTag() ;
		}
		viewHolder.desc.setText(datas[position]);
		if (position == sPosition) {
			viewHolder.icon.setImageResource(s_imgs[position]);
			viewHolder.desc.setTextColor(context.getResources().getColor(R.color.mark_color));
		} else {
			viewHolder.icon.setImageResource(imgs[position]);
			viewHolder.desc.setTextColor(context.getResources().getColor(R.color.mitem_color));
		}

		if (position == 0 && isFirstGetHeight) {
			isFirstGetHeight = false;
			viewHolder.getHeight(view);
		}
		
		// Until the listener has fired, views keep their layout height; afterwards each returned
		// view, new or recycled, gets the measured width as its height.
		if(haveHeight){
			ViewGroup.LayoutParams param = view.getLayoutParams();
			param.height = height;
			view.setLayoutParams(param);
		}
		return view;
	}

	class ViewHolder {
		ImageView icon;
		TextView desc;

		public void getHeight(View view) {

			ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
			viewTreeObserver
					.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
							view.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);

							// The width is stored as the height so tiles become square. The
							// listener removes itself first so it runs once, and
							// notifyDataSetChanged reapplies the size to the visible tiles.
							height = view.getWidth();
							haveHeight = true;
							notifyDataSetChanged();
						}
					});
		}
	}
}
