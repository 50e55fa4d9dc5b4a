/*
 * Binds one call-log row: setupChildView looks up child views by id in this row's already inflated
 * hierarchy and stores them through the setters. After that, the content methods fill those
 * children. The call-type icon, SIM badge, number text and huangYe title each have their own
 * content method, and the getters hand the stored children to callers that style them directly.
 * Clicks are delegated to two children rather than to the row itself. Every content and listener
 * method dereferences a stored child, so setupChildView has to run first, while those fields are
 * still null.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;

public class CallLogItemView extends LinearLayout implements FoundationListItem{

    private TextView contactView;
    private TextView attributionView;
    private ImageView callType;
    private ImageView rightImage;
    private TextView timeView;
    private ImageView simType;
    private TextView numberView;
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private TextView lastTextView;
    private TextView markView;
    private RelativeLayout markLayout;
    private ImageView item_view_vip; 
    private TextView missedView;
    private RelativeLayout cplllpg_item_view;
    private TextView huangYe;
	
	private int numberSize;

    public CallLogItemView(Context context){
        super(context);
    }

    public CallLogItemView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        // findViewById searches only this row's own children, so the layout must already be
        // inflated into it; an id the layout lacks leaves the matching field null and later calls
        // on it fail.
        setNameView((TextView)findViewById(R.id.display_name));
        setAttributionView((TextView)findViewById(R.id.attribution));
        setCallType((ImageView) findViewById(R.id.image_call_type));
        setRightImage((ImageView) findViewById(R.id.image_right));
        setTimeView((TextView) findViewById(R.id.text_time));
        setSimType((ImageView) findViewById(R.id.image_sim));
        setNumberView((TextView) findViewById(R.id.number_view));
        setRightLayout((RelativeLayout)findViewById(R.id.layout_right));
        setLeftLayout((RelativeLayout)findViewById(R.id.layout_left));
        setMissedView((TextView) findViewById(R.id.missed_num));
        setLastTextView((TextView)findViewById(R.id.last_text));
        setMarkView((TextView) findViewById(R.id.mark));
        setItem_view_vip((ImageView)findViewById(R.id.item_view_vip));
        setcplllpg_item_view((RelativeLayout)findViewById(R.id.cplllpg_item_view));
        setMarkLayout((RelativeLayout)findViewById(R.id.layout_mark));
        setHuangYe((TextView)findViewById(R.id.huang_ye));
    }


    /**
     * The icon is chosen from type.getValue(): null and value 3 share ic_call_missing, 1 gives
     * ic_call_incoming, and every other value, for example 2, falls through to ic_call_call_out.
     * The icon is made visible on each call, so a row that hid it through getCallType is shown
     * again.
     */
    public void setCallType(Calllog.Type type) {
    	callType.setVisibility(VISIBLE);
    	 if(type == null){
    		 callType.setImageResource(R.drawable.ic_call_missing);
         }else if(type.getValue() == 3){
        	 callType.setImageResource(R.drawable.ic_call_missing);
         }else if(type.getValue() == 1){
        	 callType.setImageResource(R.drawable.ic_call_incoming);
         }else{
             callType.setImageResource(R.drawable.ic_call_call_out);
         }
    }
    
    public RelativeLayout getMarkLayout() {
		return markLayout;
	}

	public void setMarkLayout(RelativeLayout markLayout) {
		this.markLayout = markLayout;
	}

	public ImageView getItem_view_vip() {
		return item_view_vip;
	}

	public void setItem_view_vip(ImageView item_view_vip) {
		this.item_view_vip = item_view_vip;
	}

	public TextView getLastTextView() {
		return lastTextView;
	}

	public void setLastTextView(TextView lastTextView) {
		this.lastTextView = lastTextView;
	}

	public TextView getMissedView() {
		return missedView;
	}

	public void setMissedView(TextView missedView) {
		this.missedView = missedView;
	}

	public void setNameView(TextView contactView) {
        this.contactView = contactView;
    }

    public void setAttributionView(TextView attributionView) {
        this.attributionView = attributionView;
    }

    public void setTimeView(TextView timeView) {
        this.timeView = timeView;
    }

    /**
     * This overload only stores the ImageView; the Calllog.Type overload above is the one that
     * changes its image.
     */
    public void setCallType(ImageView callType) {
        this.callType = callType;
    }

    public ImageView getCallType() {
        return callType;
    }

    public ImageView getSimType() {
        return simType;
    }

    public TextView getNumberView() {
        return numberView;
    }

    public void setNumberView(TextView numberView) {
        this.numberView = numberView;
    }
    
    /**
     * The number view is made visible on each call, undoing any hiding done earlier through
     * getNumberView.
     */
    public void setNumber(CharSequence number) {
        numberView.setText(number);
        numberView.setVisibility(VISIBLE);
    }

    /**
     * On dual-SIM devices the badge follows the slot index that the device factory maps subId to:
     * index 1 shows ic_sim_type_f_on, and any other index, 0 or 2 alike, shows ic_sim_type_s_on.
     * On other devices subId is ignored and the badge is set to GONE, so it takes no space.
     */
    public void setSimView(int subId) {
        if(Device.isDualSimSupport()){
            int index = CoreManagerFactory.getInstance().getDeviceFactory().GetIndexFromSubId(subId);
            Drawable drawableFirst = getResources().getDrawable(R.drawable.ic_sim_type_f_on);
            Drawable drawableSecond = getResources().getDrawable(R.drawable.ic_sim_type_s_on);
            simType.setImageDrawable(index == 1?drawableFirst:drawableSecond);
            simType.setVisibility(VISIBLE);
        }else {
            simType.setVisibility(GONE);
        }
    }

    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    public void setLeftLayout(RelativeLayout leftLayout) {
        this.leftLayout = leftLayout;
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    public void setRightLayout(RelativeLayout rightLayout) {
        this.rightLayout = rightLayout;
    }
    public void setRightImage(ImageView rightImage) {
        this.rightImage = rightImage;
    }
    public void setSimType(ImageView simType) {
        this.simType = simType;
    }

    /**
     * The listener is attached to rightImage, not to a layout, so the click area is that image
     * alone.
     */
    public void setRightViewGroupOnClickListener(OnClickListener l) {
    	rightImage.setOnClickListener(l);
    }
    
    /**
     * The listener goes on the name view (contactView), not on numberView.
     */
    public void setCallLogNumberOnClickListener(OnClickListener l) {
    	contactView.setOnClickListener(l);
    }

    public TextView getNameView() {
        return contactView;
    }

    public TextView getAttributionView() {
        return attributionView;
    }

    /**
     * This only sets the text; unlike setNumber, it leaves the view's visibility as it was.
     */
    public void setAttribution(String attribution) {
        this.attributionView.setText(attribution);
    }

    public TextView getTimeView() {
        return timeView;
    }

    /**
     * Returns the same view as getCallType.
     */
    public ImageView getLeftImage() {
        return callType;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getMarkView() {
        return markView;
    }

    public void setMarkView(TextView markView) {
        this.markView = markView;
    }
    

    /**
     * Fixes the cplllpg_item_view height at 80 in layout params, which are in pixels, and then
     * shows huangYe with the given title. setLayoutParams is called again so the changed height is
     * laid out. No shown method restores the height, so a reused row keeps it.
     */
    public void setNumberSize(String huangYeTitle) {
    	ViewGroup.LayoutParams params = getCplllpg_item_view().getLayoutParams();
    	params.height = 80;
    	getCplllpg_item_view().setLayoutParams(params);
    	getHuangYe().setVisibility(View.VISIBLE);
    	getHuangYe().setText(huangYeTitle);
	}
	
	/**
	 * An empty name hides huangYe with GONE so it takes no space, and any other text shows it.
	 * name must be non-null, since isEmpty is called on it directly. Unlike setNumberSize, this
	 * method leaves the row height untouched.
	 */
	public void setHuangYeTitle(String name) {
		if(name.isEmpty()){
			getHuangYe().setVisibility(View.GONE);
		}else{
			getHuangYe().setVisibility(View.VISIBLE);
			getHuangYe().setText(name);
		}
	} 
	public void setcplllpg_item_view(RelativeLayout cplllpg_item_view) {
		this.cplllpg_item_view = cplllpg_item_view;
	}

	public RelativeLayout getCplllpg_item_view() {
		return cplllpg_item_view;
	}

	/**
	 * This setter is private, unlike the other child setters, so huangYe is assigned only by
	 * setupChildView.
	 */
	private void setHuangYe(TextView huangYe) {
		this.huangYe = huangYe;
	}

	public TextView getHuangYe() {
		return huangYe;
	}
}
