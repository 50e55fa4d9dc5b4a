/*
 * Row view for one call-log detail entry that caches references to its date, date-time, duration
 * and call-type texts and to its record, book and SIM-type icons. setupChildView fills these by id
 * once the layout is inflated; until then each getter returns null. Setters let other code swap a
 * cached reference, and the fields are protected so subclasses can read them directly.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;

public class CallLogDetailItemView extends LinearLayout implements FoundationListItem {

    /**
     * Only the attribute constructor exists, so the row is built by inflating XML, not by calling
     * new with a Context alone.
     */
    public CallLogDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected TextView callDateView;
    protected TextView callDateTimeView;
    protected TextView durationView;
    protected TextView callTextType;
    protected ImageView callRecordView;
    protected ImageView callBookView;
    protected ImageView simTypeView;

    @Override
    public void setupChildView() {
        callDateView = (TextView) findViewById(R.id.call_date);
        callDateTimeView = (TextView) findViewById(R.id.txt_date_time);
        durationView = (TextView) findViewById(R.id.duration);
        callTextType = (TextView) findViewById(R.id.text_call_type);

        callRecordView = (ImageView) findViewById(R.id.call_record);
        callBookView = (ImageView) findViewById(R.id.call_book);
        simTypeView = (ImageView) findViewById(R.id.call_gsm);
    }

    public TextView getCallDateView() {
        return callDateView;
    }

    /**
     * Replaces only the cached reference; the view inside the layout is not moved or changed.
     */
    public void setCallDateView(TextView callDateView) {
        this.callDateView = callDateView;
    }

    public TextView getDurationView() {
        return durationView;
    }

    public void setDurationView(TextView durationView) {
        this.durationView = durationView;
    }

    public TextView getCallDateTimeView() {
        return callDateTimeView;
    }

    public void setCallDateTimeView(TextView callDateTimeView) {
        this.callDateTimeView = callDateTimeView;
    }

    public TextView getCallTextType() {
        return callTextType;
    }

    public void setCallTextType(TextView callTextType) {
        this.callTextType = callTextType;
    }

    public ImageView getCallRecordView() {
        return callRecordView;
    }

    public void setCallRecordView(ImageView callRecordView) {
        this.callRecordView = callRecordView;
    }

    public ImageView getCallBookView() {
        return callBookView;
    }

    public void setCallBookView(ImageView callBookView) {
        this.callBookView = callBookView;
    }

    public ImageView getSimTypeView() {
        return simTypeView;
    }

    public void setSimTypeView(ImageView simTypeView) {
        this.simTypeView = simTypeView;
    }

    @Override
    public View getView() {
        // Returns itself, since the row is both the list item and its view.
        return this;
    }

}
