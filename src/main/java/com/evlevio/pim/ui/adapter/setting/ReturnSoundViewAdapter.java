/*
 * Sets up a screen that has a header and four rows, each with an ImageView check mark. doSetup
 * installs the layout into the activity, then looks up the header, the four check images and the
 * four row layouts by id. It returns them together in a ReturnSoundModel. The model only stores
 * references, and no listeners or check states are set anywhere in this class.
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

public class ReturnSoundViewAdapter extends ViewAdapter<ReturnSoundViewAdapter.ReturnSoundModel> {

    public ReturnSoundViewAdapter(Activity target, Theme theme) {
        super(target, theme);
    }

    /**
     * Each field is filled once in doSetup and read back through its getter. Nothing here checks
     * for null, so a view missing from the layout shows up as a null getter result.
     */
    public static class ReturnSoundModel extends ViewModel {
	
	private HeaderView headerView;
	private ImageView cb_checkBox;
	private ImageView cb_checkBox2;
	private ImageView cb_checkBox3;
	private ImageView cb_checkBox4;
	private RelativeLayout itemList;
	private RelativeLayout itemList2;
	private RelativeLayout itemList3;
	private RelativeLayout itemList4;
	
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
	
    }

    @Override
    protected ReturnSoundModel doSetup() {
	Activity target = getActivity();
	target.setContentView(R.layout.return_sound_activity);

	ReturnSoundModel model = new ReturnSoundModel();
	model.setHeaderView((HeaderView) target.findViewById(R.id.header_view));
	model.setCb_checkBox((ImageView) target.findViewById(R.id.cb_checkBox));
	model.setCb_checkBox2((ImageView) target.findViewById(R.id.cb_checkBox2));
	model.setCb_checkBox3((ImageView) target.findViewById(R.id.cb_checkBox3));
	model.setCb_checkBox4((ImageView) target.findViewById(R.id.cb_checkBox4));
	// The row containers are stored separately from their check images. Code holding the model can
	// therefore attach taps to a row and change only the image.
	model.setItemList((RelativeLayout) target.findViewById(R.id.rl_item_list));
	model.setItemList2((RelativeLayout) target.findViewById(R.id.rl_item_list2));
	model.setItemList3((RelativeLayout) target.findViewById(R.id.rl_item_list3));
	model.setItemList4((RelativeLayout) target.findViewById(R.id.rl_item_list4));
	return model;
    }

}
