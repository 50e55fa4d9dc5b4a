/*
 * Binds one call-list row showing an avatar, name, number, attribution, call count, last call time
 * and call-type icon. setupChildView looks up the children by id in this row's inflated hierarchy,
 * stores them in fields and fixes the call button's image. The other methods then fill those
 * children or hand them out. Clicks are routed to the right-hand group, the avatar and the number
 * text, each through its own method, and all these calls need setupChildView to have run first.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;

import java.util.Date;

public class CalllogListItemView extends LinearLayout implements FoundationListItem {

    private ImageView callType;
    private TextView contact;
    private TextView attribution;
    private TextView number;
    private TextView callCount;
    private ViewGroup rightViewGroup;
    private ImageView callImage;
    private TextView lastCallTime;
    private AvatarView avatar;
    private ImageView simImage;
    
    private LinearLayout callListCountLinear;
    private TextView callListCountText;
    
    public CalllogListItemView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        avatar = (AvatarView)findViewById(R.id.iv_avatar);
        contact = (TextView)findViewById(R.id.display_name);
        number = (TextView)findViewById(R.id.description);
        attribution =(TextView) findViewById(R.id.attribution);
        lastCallTime = (TextView)findViewById(R.id.last_time);
        callCount = (TextView)findViewById(R.id.call_number);
        callType = (ImageView)findViewById(R.id.call_type);
        rightViewGroup = (ViewGroup)findViewById(R.id.call_layout);
        callImage = (ImageView)findViewById(R.id.call_list_call_image);
        // The call button's image is set once here, and no other method in this class changes it.
        callImage.setImageResource(R.drawable.icon_telephone_focus);
        
        callListCountLinear = (LinearLayout) findViewById(R.id.call_list_count_linear);
        callListCountText = (TextView) findViewById(R.id.call_list_count_text);
    }
    
    public void setAvatar(int avatarId) {
        avatar.setAvatar(avatarId);
    }

    public AvatarView getAvatar() {
        return avatar;
    }

    public void setContact(CharSequence displayName) {
        contact.setText(displayName);
    }

    public TextView getAttribution() {
		return attribution;
	}

	public void setAttribution(CharSequence attribution) {
		this.attribution.setText(attribution);
	}

	public void setNumber(CharSequence number) {
        this.number.setText(number);
    }

    /**
     * Wraps the count in parentheses, so 5 becomes "(5)".
     */
    public void setCallCount(int callCount) {
        this.callCount.setText(String.format("(%d)", callCount));
    }
	
	/**
	 * A date earlier than the current moment is shown as month/day, so 7 March reads 03/07. A date
	 * at or after now is shown as hh:mm on the 12-hour clock, so 14:05 reads 02:05. time must be
	 * non-null.
	 */
	public void setLastCallTime(Date time) {
	    if(time.before(new Date())) {
	        lastCallTime.setText(DateFormat.format("MM/dd", time));
	    }
	    else {
	        lastCallTime.setText(DateFormat.format("hh:mm", time));
	    }
	}

    /**
     * This overload shows preformatted text exactly as given and skips the date rule above.
     */
    public void setLastCallTime(String lastCallTime){
        this.lastCallTime.setText(lastCallTime);
    }

	/**
	 * Uses the same value mapping as CallLogItemView but with dropdown icons: null and 3 give
	 * ic_call_dropdown_dismiss, 1 gives ic_call_dropdown_receive, and anything else gives
	 * ic_call_dropdown_dial. Unlike that class, this method does not change visibility.
	 */
	public void setCallType(Calllog.Type type) {
		if(type == null){
	        callType.setImageResource(R.drawable.ic_call_dropdown_dismiss);
	    }else if(type.getValue() == 3){
	        callType.setImageResource(R.drawable.ic_call_dropdown_dismiss);
	    }else if(type.getValue() == 1){
	        callType.setImageResource(R.drawable.ic_call_dropdown_receive);
	    }else{
	        callType.setImageResource(R.drawable.ic_call_dropdown_dial);
	    }    
	}
    
	public TextView getLastCallTime() {
		return lastCallTime;
	}
    
	public ImageView getCallImage() {
		return callImage;
	}

	public ViewGroup getRightViewGroup() {
		return rightViewGroup;
	}

	/**
	 * Replacing the group does not move a listener already set on the old one, so set listeners
	 * after calling this.
	 */
	public void setRightViewGroup(ViewGroup rightViewGroup) {
		this.rightViewGroup = rightViewGroup;
	}

	public void setRightViewGroupOnClickListner(OnClickListener l) {
		rightViewGroup.setOnClickListener(l);
	}
	
	public void setAvatarOnClickListner(OnClickListener l) {
		avatar.setOnClickListener(l);
	}

	/**
	 * The listener goes on the number (description) view, not on the name view.
	 */
	public void setCallLogNumberOnClickListner(OnClickListener l) {
		number.setOnClickListener(l);
	}
	
	
    public LinearLayout getCallListCountLinear() {
        return callListCountLinear;
    }

    public void setCallListCountLinear(LinearLayout callListCountLinear) {
        this.callListCountLinear = callListCountLinear;
    }

    public TextView getCallListCountText() {
        return callListCountText;
    }

    public void setCallListCountText(TextView callListCountText) {
        this.callListCountText = callListCountText;
    }


}
