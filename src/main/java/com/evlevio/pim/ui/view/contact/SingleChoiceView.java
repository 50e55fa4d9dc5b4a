/*
 * Shows the current choice as one line of text over a 1dp underline. When tapped, it opens a
 * single-choice dialog that lists the keys of the given pairs. Three pieces of state work
 * together. selectedIndex.tag holds the committed index. A fresh SingleChoiceListener for each
 * dialog records the latest tap and previews the ringtone at that index. The confirm button copies
 * that tap into the display text, selectedRingTone and selectedIndex.tag, while cancelling leaves
 * all three as they were.
 */
package com.evlevio.pim.ui.view.contact;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.contact.Ring;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;
import com.evlevio.pim.ui.sound.DefaultSoundManager;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.List;

/**
 * 单选控件
 */

class SingleChoiceView extends RightPanelUnitView {
    /**
     * Stays an empty pair until the user confirms a choice; populateList does not fill it from the
     * initial index.
     */
    private KeyValuePare selectedRingTone = new KeyValuePare();
    private TextView displayTxt;
    /**
     * Only its tag is used, as a boxed Integer that holds the committed index.
     */
    private KeyValuePare selectedIndex = new KeyValuePare();
    private ImageView underLine;
    private RelativeLayout layoutRoot;

    public SingleChoiceView(Context context) {
        super(context);
    }

    public SingleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        setVerticalGravity(Gravity.CENTER_VERTICAL);

        layoutRoot = new RelativeLayout(context);
        layoutRoot.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        addView(layoutRoot);

        displayTxt = new TextView(context);
        RelativeLayout.LayoutParams txtLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        txtLp.addRule(RelativeLayout.CENTER_VERTICAL);
        displayTxt.setHint("默认");
        displayTxt.setSingleLine();
        displayTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        displayTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        displayTxt.setTextColor(WidgetUtils.setContactListEditState());
        displayTxt.setHintTextColor(getResources().getColor(R.color.text_gray_f_color));
        layoutRoot.addView(displayTxt, txtLp);

        underLine = new ImageView(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.text_gray_g_color));
        RelativeLayout.LayoutParams dvrrLineLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dip2px(context, 1));
        dvrrLineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutRoot.addView(underLine, dvrrLineLp);
    }

    /**
     * Each call replaces the click listener. For example, three pairs with selected 1 make the
     * dialog open with the second key checked.
     */
    protected void populateList(final KeyValuePare[] list, int selected, final String dialogTitle) {

        final String[] displayItems = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            displayItems[i] = list[i].key;
        }
        selectedIndex.tag = selected;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View target) {
                final SingleChoiceListener singleChoiceListener = new SingleChoiceListener();
                // Seeding which with the committed index means that confirming without a tap keeps
                // the current choice.
                singleChoiceListener.which = (Integer) selectedIndex.tag;
                final Dialog dialog = DialogFactory.createSingleChoiceDialog(context, 0, dialogTitle, "确定", "取消", displayItems, (Integer) selectedIndex.tag, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the listener's recorded tap, not this callback's which
                                // argument, because the recorded tap is the chosen item.
                                displayTxt.setText(displayItems[singleChoiceListener.getWhich()]);
                                selectedRingTone = list[singleChoiceListener.getWhich()];
                                selectedIndex.tag = singleChoiceListener.getWhich();
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, singleChoiceListener
                );
                dialog.show();
            }
        });
    }

    protected TextView getDisplayTxt() {
        return displayTxt;
    }

    public KeyValuePare getSelectedRingTone() {
        return selectedRingTone;
    }

    /**
     * Plays the ringtone at the tapped position in the ring manager's TYPE_RINGTONE list, and
     * skips playback when that list is too short. Any exception is printed and ignored. which is
     * stored after the try block, so a failed preview still records the tap.
     */
    public class SingleChoiceListener implements DialogInterface.OnClickListener {
        private int which = 0;

        public int getWhich() {
            return which;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                List<Ring> rings = CoreManagerFactory.getInstance().getRingManager().getRingtoneList(RingtoneManager.TYPE_RINGTONE, context);
                if(rings.size() > which) {
                    DefaultSoundManager defaultSoundManager = new DefaultSoundManager();
                    defaultSoundManager.play(rings.get(which).getUri());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.which = which;
        }
    }
}
