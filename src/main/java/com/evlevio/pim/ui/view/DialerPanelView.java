/*
 * Provides an in-app phone dialer panel. It has a keypad (numeric with symbols, or a qwerty
 * layout) that types into one EditText through synthesized key events, with tone and vibration
 * feedback per key, a call button, long-press shortcuts and a dual-SIM selector. setup(Activity)
 * must run after inflation and before the other methods, because it looks up the child views,
 * creates the tone generator and wires every listener, and most other methods use those views.
 * Each text change passes through a TextWatcher that regroups the digits with a separator;
 * notifyListener then refreshes the call button and the number row and reports the separator-free
 * number to the DialNumberChangedListener. A horizontal fling on the keyboard area enters a
 * one-handed mode, whose side arrows slide the keyboard over and leave it at the new position.
 */
package com.evlevio.pim.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.text.method.QwertyKeyListener;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.sim.DualSimTelephonyUtils;
import com.evlevio.pim.core.adapter.sim.model.GaoTongDoubleInfo;
import com.evlevio.pim.core.adapter.sim.model.MtkDoubleInfo;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.listener.PimFastOnClickListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.utils.SystemIntentUtils;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.yanzhenjie.permission.AndPermission;

import java.util.LinkedHashMap;
import java.util.Map;

public class DialerPanelView extends LinearLayout implements View.OnClickListener {
    /**
     * Typing exactly this code, after separators are removed, opens the device identifier dialog
     * through setupImeiAction on the next text change.
     */
    private static final String DIAL_IMEI = "*#06#";
    /**
     * Used as the tone of the text_123 key. It has the same value as TONE_NONE, so
     * DialButton.feedback plays no tone and no vibration for that key.
     */
    private static final int D_123 = -1;
    private static final int ABC = -2;
    /**
     * Set in setup or lazily in getNumberText. Most methods dereference it, so they must not run
     * before one of those two has set it.
     */
    private EditText numberText;
    /**
     * 向上滑动的按钮
     */
    private ImageView dialUpBtn;
    private ImageView dialDelBtn;
    private ImageButton dialerButton;
    private ViewGroup layoutDialer;
    private DialNumberChangedListener dialNumberChangedListener;
    /**
     * Tracks the panel's visibility as set by hidePanel, showPanel, toggleVisible and
     * toggleAllVisible. It is not updated by show, hide or toggle, which go through ToggleView.
     */
    private boolean shown = true;
    private boolean isOneHandStyle = false;
    /**
     * Makes the first notifyListener call hide the number row whatever the number is. After that
     * call the flag is cleared, so later calls follow the number alone.
     */
    private boolean isFirstShow = true;
    private Log logger = Log.build(DialerPanelView.class);
    /**
     * True while the numeric dialer keyboard is active and false while the qwerty keyboard is
     * active. Only setKeyBroadStyle changes it.
     */
    private boolean isDial = true;
    private LinearLayout qwertyLayout;
    private LinearLayout symbolsLayout;
    private LinearLayout simTwoLayout;

    /**
     * Created at most once, under toneLock, in setup. It stays null if construction throws, and
     * dialSoundAndShark then returns silently.
     */
    private ToneGenerator toneGenerator;
    /**
     * Guards toneGenerator so that creating it in setup and playing a tone in dialSoundAndShark
     * never overlap.
     */
    private final Object toneLock = new Object();
    private static final int DIAL_TONE_STREAM_TYPE = AudioManager.STREAM_MUSIC;
    private static final int TONE_RELATIVE_VOLUME = 80;
    private static final int TONE_LENGTH_MS = 150;
    private static final int TONE_NONE = -1;

    private boolean enableTonePref = true;

    private Vibrator vibretor;
    /**
     * Each entry maps a view id to the ToneGenerator tone and the Android KeyEvent keycode it
     * types. KEYCODE_UNKNOWN types nothing, because keyPressed ignores it. The qwerty letters reuse
     * digit tones by their position in the row.
     */
    private Map<Integer, DialButton> buttons = new LinkedHashMap<Integer, DialButton>() {

        private void append(DialButton dialButton) {
            this.put(dialButton.id, dialButton);
        }

        private static final long serialVersionUID = -657962631039246781L;

        {
            append(new DialButton(R.id.dial_number_0, ToneGenerator.TONE_DTMF_0, KeyEvent.KEYCODE_0));
            append(new DialButton(R.id.dial_number_1, ToneGenerator.TONE_DTMF_1, KeyEvent.KEYCODE_1));
            append(new DialButton(R.id.dial_number_2, ToneGenerator.TONE_DTMF_2, KeyEvent.KEYCODE_2));
            append(new DialButton(R.id.dial_number_3, ToneGenerator.TONE_DTMF_3, KeyEvent.KEYCODE_3));
            append(new DialButton(R.id.dial_number_4, ToneGenerator.TONE_DTMF_4, KeyEvent.KEYCODE_4));
            append(new DialButton(R.id.dial_number_5, ToneGenerator.TONE_DTMF_5, KeyEvent.KEYCODE_5));
            append(new DialButton(R.id.dial_number_6, ToneGenerator.TONE_DTMF_6, KeyEvent.KEYCODE_6));
            append(new DialButton(R.id.dial_number_7, ToneGenerator.TONE_DTMF_7, KeyEvent.KEYCODE_7));
            append(new DialButton(R.id.dial_number_8, ToneGenerator.TONE_DTMF_8, KeyEvent.KEYCODE_8));
            append(new DialButton(R.id.dial_number_9, ToneGenerator.TONE_DTMF_9, KeyEvent.KEYCODE_9));
            append(new DialButton(R.id.dial_number_abc, TONE_NONE, KeyEvent.KEYCODE_UNKNOWN, R.drawable.ic_dial_new_s, R.drawable.ic_dial_new_s));
            append(new DialButton(R.id.dial_number_sharp, ToneGenerator.TONE_DTMF_P, KeyEvent.KEYCODE_POUND, R.drawable.ic_dial_j, R.drawable.ic_dial_j));
            append(new DialButton(R.id.dial_number_star, ToneGenerator.TONE_DTMF_S, KeyEvent.KEYCODE_STAR, R.drawable.ic_dial_j, R.drawable.ic_dial_j));
            append(new DialButton(R.id.dial_image_note, TONE_NONE, KeyEvent.KEYCODE_UNKNOWN, R.drawable.ic_dial_fast, R.drawable.ic_dial_fast));
            append(new DialButton(R.id.dial_image_delete, TONE_NONE, KeyEvent.KEYCODE_DEL, R.drawable.ic_dial_delete_large, R.drawable.ic_dial_delete_large));
            append(new DialButton(R.id.dialer_button, TONE_NONE, KeyEvent.KEYCODE_CALL, R.drawable.ic_call_phone, R.drawable.ic_call_phone));

            append(new DialButton(R.id.text_0, ToneGenerator.TONE_DTMF_0, KeyEvent.KEYCODE_0));
            append(new DialButton(R.id.text_1, ToneGenerator.TONE_DTMF_1, KeyEvent.KEYCODE_1));
            append(new DialButton(R.id.text_2, ToneGenerator.TONE_DTMF_2, KeyEvent.KEYCODE_2));
            append(new DialButton(R.id.text_3, ToneGenerator.TONE_DTMF_3, KeyEvent.KEYCODE_3));
            append(new DialButton(R.id.text_4, ToneGenerator.TONE_DTMF_4, KeyEvent.KEYCODE_4));
            append(new DialButton(R.id.text_5, ToneGenerator.TONE_DTMF_5, KeyEvent.KEYCODE_5));
            append(new DialButton(R.id.text_6, ToneGenerator.TONE_DTMF_6, KeyEvent.KEYCODE_6));
            append(new DialButton(R.id.text_7, ToneGenerator.TONE_DTMF_7, KeyEvent.KEYCODE_7));
            append(new DialButton(R.id.text_8, ToneGenerator.TONE_DTMF_8, KeyEvent.KEYCODE_8));
            append(new DialButton(R.id.text_9, ToneGenerator.TONE_DTMF_9, KeyEvent.KEYCODE_9));
            append(new DialButton(R.id.text_q, ToneGenerator.TONE_DTMF_0, KeyEvent.KEYCODE_Q));
            append(new DialButton(R.id.text_w, ToneGenerator.TONE_DTMF_1, KeyEvent.KEYCODE_W));
            append(new DialButton(R.id.text_e, ToneGenerator.TONE_DTMF_2, KeyEvent.KEYCODE_E));
            append(new DialButton(R.id.text_r, ToneGenerator.TONE_DTMF_3, KeyEvent.KEYCODE_R));
            append(new DialButton(R.id.text_t, ToneGenerator.TONE_DTMF_4, KeyEvent.KEYCODE_T));
            append(new DialButton(R.id.text_y, ToneGenerator.TONE_DTMF_5, KeyEvent.KEYCODE_Y));
            append(new DialButton(R.id.text_u, ToneGenerator.TONE_DTMF_6, KeyEvent.KEYCODE_U));
            append(new DialButton(R.id.text_i, ToneGenerator.TONE_DTMF_7, KeyEvent.KEYCODE_I));
            append(new DialButton(R.id.text_o, ToneGenerator.TONE_DTMF_8, KeyEvent.KEYCODE_O));
            append(new DialButton(R.id.text_p, ToneGenerator.TONE_DTMF_9, KeyEvent.KEYCODE_P));
            append(new DialButton(R.id.text_a, ToneGenerator.TONE_DTMF_0, KeyEvent.KEYCODE_A));
            append(new DialButton(R.id.text_s, ToneGenerator.TONE_DTMF_1, KeyEvent.KEYCODE_S));
            append(new DialButton(R.id.text_d, ToneGenerator.TONE_DTMF_2, KeyEvent.KEYCODE_D));
            append(new DialButton(R.id.text_f, ToneGenerator.TONE_DTMF_3, KeyEvent.KEYCODE_F));
            append(new DialButton(R.id.text_g, ToneGenerator.TONE_DTMF_4, KeyEvent.KEYCODE_G));
            append(new DialButton(R.id.text_h, ToneGenerator.TONE_DTMF_5, KeyEvent.KEYCODE_H));
            append(new DialButton(R.id.text_j, ToneGenerator.TONE_DTMF_6, KeyEvent.KEYCODE_J));
            append(new DialButton(R.id.text_k, ToneGenerator.TONE_DTMF_7, KeyEvent.KEYCODE_K));
            append(new DialButton(R.id.text_l, ToneGenerator.TONE_DTMF_8, KeyEvent.KEYCODE_L));
            append(new DialButton(R.id.text_z, ToneGenerator.TONE_DTMF_0, KeyEvent.KEYCODE_Z));
            append(new DialButton(R.id.text_x, ToneGenerator.TONE_DTMF_1, KeyEvent.KEYCODE_X));
            append(new DialButton(R.id.text_c, ToneGenerator.TONE_DTMF_2, KeyEvent.KEYCODE_C));
            append(new DialButton(R.id.text_v, ToneGenerator.TONE_DTMF_3, KeyEvent.KEYCODE_V));
            append(new DialButton(R.id.text_b, ToneGenerator.TONE_DTMF_4, KeyEvent.KEYCODE_B));
            append(new DialButton(R.id.text_n, ToneGenerator.TONE_DTMF_5, KeyEvent.KEYCODE_N));
            append(new DialButton(R.id.text_m, ToneGenerator.TONE_DTMF_6, KeyEvent.KEYCODE_M));
            append(new DialButton(R.id.text_123, D_123, KeyEvent.KEYCODE_UNKNOWN));
            append(new DialButton(R.id.qwerty_image_delete, TONE_NONE, KeyEvent.KEYCODE_DEL, R.drawable.ic_dial_delete_large, R.drawable.ic_dial_delete_large));
        }
    };

    /**
     * One keypad entry: the view id, the tone to play (TONE_NONE means silent) and the keycode
     * sent to the number field.
     */
    private class DialButton {
        private int id;
        private int tone;
        private int keycode;
        private int normalResId;
        private int smallResId;

        private DialButton(int id, int tone, int keycode, int normalResId, int smallResId) {
            this.id = id;
            this.tone = tone;
            this.keycode = keycode;
            this.normalResId = normalResId;
            this.smallResId = smallResId;
        }

        private DialButton(int id, int tone, int keycode) {
            this.id = id;
            this.tone = tone;
            this.keycode = keycode;
        }

        /**
         * Plays feedback only for keys that have a real tone. Because dialSoundAndShark also
         * handles vibration, silent keys such as delete and call get no vibration either.
         */
        private void feedback() {
            if (enableTonePref && tone != TONE_NONE) {
                dialSoundAndShark(tone);
            }
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stops the parent and its ancestors from intercepting this gesture, so swipes over the
        // keypad reach this panel and its gesture detector instead of a scrolling container.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // A key press is looked up by view id in the buttons map. Ids that are missing, such as
        // the number field itself, skip the feedback and typing step.
        DialButton dialButton = buttons.get(v.getId());
        if (dialButton != null) {
            dialButton.feedback();
            keyPressed(dialButton.keycode);
        }

        // Tapping the number field shows its cursor only when it already holds text.
        if (v.getId() == numberText.getId()) {
            if (numberText.length() != 0) {
                numberText.setCursorVisible(true);
            }
        }
    }

    private ImageView leftAnotherView, rightAnotherView;
    private RelativeLayout filingLayout;
    private LinearLayout leftLayout, rightLayout;
    public AddressBookManager addressBookManager;
    private PreferenceKeyManager preferenceKeyManager;
    private PreferenceKeyManager.DialSettings dialSettings;

    /**
     * Only fetches managers and the audio service. The child views are found later in setup, so
     * this view is not usable until setup has run.
     */
    public DialerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        dialSettings = preferenceKeyManager.getDialSettings();
        addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    }

    public boolean isDial() {
        return this.isDial;
    }

    public void setDialNumberChangedListener(DialNumberChangedListener dialNumberChangedListener) {
        this.dialNumberChangedListener = dialNumberChangedListener;
    }

    private Activity context;

    /**
     * Must be called once after inflation with the hosting activity. The order matters: numberText
     * and its listeners are set before setupDialerButtons and setupDialButton, and the final
     * setKeyBroadStyle(true) triggers notifyListener, which needs dialerButton and layoutDialer to
     * exist already.
     */
    public void setup(Activity context) {
        synchronized (toneLock) {
            if (toneGenerator == null) {
                try {
                    toneGenerator = new ToneGenerator(DIAL_TONE_STREAM_TYPE, TONE_RELATIVE_VOLUME);
                    // While this activity is in the foreground, the hardware volume keys control
                    // the same stream the key tones use.
                    context.setVolumeControlStream(DIAL_TONE_STREAM_TYPE);
                } catch (Exception e) {
                    // A failed ToneGenerator leaves the field null. Key presses then still type
                    // and vibrate, but make no sound.
                    toneGenerator = null;
                }
            }
        }
        this.context = context;
        this.layoutDialer = (ViewGroup) findViewById(R.id.dial_number_layout);
        // Keeps a field that getNumberText may have resolved earlier.
        if (numberText == null) {
            numberText = (EditText) findViewById(R.id.dialer_edittext);
        }
        dialDelBtn = (ImageView) findViewById(R.id.dial_image_delete);
        dialerButton = (ImageButton) findViewById(R.id.dialer_button);
        leftLayout = (LinearLayout) findViewById(R.id.layout_left);
        rightLayout = (LinearLayout) findViewById(R.id.layout_right);

        leftAnotherView = (ImageView) findViewById(R.id.image_left);
        rightAnotherView = (ImageView) findViewById(R.id.image_right);
        qwertyLayout = (LinearLayout) findViewById(R.id.layout_qwerty);
        symbolsLayout = (LinearLayout) findViewById(R.id.layout_symbols);
        simTwoLayout = (LinearLayout) findViewById(R.id.layout_sims);

        this.numberText.setOnClickListener(this);
        // Takes over every touch on the number field and always returns true, so the field's
        // normal click handling is bypassed.
        this.numberText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialerPanelView.this.numberText.setCursorVisible(true);

                // The input type is read before the field handles the touch and written back
                // afterwards, together with the selection the touch produced.
                final int inputType = DialerPanelView.this.numberText.getInputType(); // save
                // input
                // type

                DialerPanelView.this.numberText.onTouchEvent(event);

                final int start = DialerPanelView.this.numberText.getSelectionStart();
                final int end = DialerPanelView.this.numberText.getSelectionEnd();

                DialerPanelView.this.numberText.setInputType(inputType); // restore
                // input
                // type
                DialerPanelView.this.numberText.setSelection(start, end);

                // Despite the name, this only makes the panel visible. Any touch on the number
                // field therefore brings the panel back.
                DialerPanelView.this.toggleAllVisible();

                return true;
            }
        });

        // Caps the field at 200 characters. The cap counts the inserted separators too, so fewer
        // than 200 digits fit once separators are in the text.
        numberText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        // 退格时候数字位置的矫正
        numberText.addTextChangedListener(new TextWatcher() {

            // Length of the text just before the change, saved by beforeTextChanged. onTextChanged
            // compares it with the new length to tell a deletion from an insertion.
            int beforeText = 0;
            boolean isDeleting = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // numberText.setText below fires this watcher again. isRun is set before that
                // call, so the nested onTextChanged only resets the flag and returns, which stops
                // endless reformatting.
                if (isRun) {
                    isRun = false;
                    return;
                }

                isDeleting = (beforeText - s.length() > 0);

                int index = 0;
                String text = "";
                isRun = true;
                // The selection is captured before setText, because setText replaces the text and
                // moves the cursor.
                final int selectionStart = numberText.getSelectionStart();
                final int selectionEnd = numberText.getSelectionEnd();
                StringBuffer hesitationBuff;
                // Reformatting starts from the text with all existing separators removed, so the
                // grouping is rebuilt from scratch on each change.
                String ns = s.toString().replace(addString, "");
                // The first group has 3 characters, and each later group has 4. A separator is
                // added only when more characters follow. Example with 11 digits: 3 is less than
                // 11 so take 0..3 and index becomes 3; 7 is less than 11 so take 3..7 and index
                // becomes 7; 11 is not less than 11 so the loop stops and 7..11 is appended. The
                // result is groups of 3, 4 and 4.
                if (index + 3 < ns.length()) {
                    text = ns.substring(0, index + 3) + addString;
                    index = index + 3;
                }
                while (index + 4 < ns.length()) {

                    text += ns.substring(index, index + 4) + addString;
                    index = index + 4;
                }
                hesitationBuff = new StringBuffer(text);
                hesitationBuff.append(ns.substring(index, ns.length()));
                text = hesitationBuff.toString();
                numberText.setText(text);
                try {

                    // The cursor goes to the end unless this was a deletion made away from the end
                    // of the text. In that case the old selection is restored, so deleting a
                    // middle digit keeps the cursor where it was.
                    if (!(isDeleting && s.length() != selectionEnd)) {

                        numberText.setSelection(text.length());

                    } else {
                        numberText.setSelection(selectionStart, selectionEnd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs for both the nested and the outer change when reformatting happens, so the
            // listener can be notified more than once for a single keystroke.
            @Override
            public void afterTextChanged(Editable s) {
                logger.debug("####DialerPanel AfterTextchange==============");
                notifyListener();
                setupImeiAction();

            }
        });

        vibretor = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Per-key listeners are wired first and the call button's listener second. Both need
        // numberText, which is already set at this point.
        setupDialerButtons();
        setupDialButton();

        filingLayout = (RelativeLayout) findViewById(R.id.layout_filing);
        mGestureDetector = new GestureDetector(this.context, onGestureListener);

        // 为键盘布局增加滑动监听
        filingLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return mGestureDetector.onTouchEvent(event);
            }
        });

        setupOnHandedView();

        // Starts on the numeric keyboard. This also makes the first notifyListener call, which
        // consumes isFirstShow when a listener is already registered.
        setKeyBroadStyle(true);

        // Runs last. It may set simType to 1 when a dual-SIM device is detected.
        setupSimLayout();
    }

    /**
     * Called after every text change. Only an exact match on the separator-free number triggers
     * the dialog. Phone types other than GSM and CDMA show nothing.
     */
    private void setupImeiAction() {
        String number = getDialNumber();
        if (StringUtils.equals(DIAL_IMEI, number)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int phoneType = telephonyManager.getPhoneType();
            if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {// gsm,get imei
                showIMEIPanel(context);
            } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {// cdma,get
                // meid
                showMEIDPanel(context);
            }
        }
    }

    private Dialog alert;
    private int simType = 0;// 什么都没选中0，卡1选中1，卡2选中2

    /**
     * Any earlier dialog is dismissed first, so at most one identifier dialog is shown. When the
     * identifier is empty, the old dialog is still dismissed but no new one appears.
     */
    private void showIMEIPanel(Context context) {
        if (alert != null) {
            alert.dismiss();
        }
        String imeiStr = DeviceUtils.getMEID(context);
        if (StringUtils.isNotEmpty(imeiStr)) {
            alert = DialogFactory.createConfirmDialog(context, "IMEI", imeiStr, "确定", null, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alert.dismiss();
                }
            });
            // Not cancelable, so only the confirm button, which dismisses it through the alert
            // field, closes the dialog.
            alert.setCancelable(false);
            alert.show();
        }
    }

    /**
     * Works the same way as showIMEIPanel, reading the same DeviceUtils.getMEID value, and differs
     * only in the dialog title.
     */
    private void showMEIDPanel(Context context) {
        if (alert != null) {
            alert.dismiss();
        }
        String meidStr = DeviceUtils.getMEID(context);
        if (StringUtils.isNotEmpty(meidStr)) {
            alert = DialogFactory.createConfirmDialog(context, "MEID", meidStr, "确定", null, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alert.dismiss();
                }
            });
            alert.setCancelable(false);
            alert.show();
        }
    }

    /**
     * Wires the call button. It has three cases: an empty number collapses the panel, the number
     * "1" opens voicemail, and any other number places a call.
     */
    private void setupDialButton() {
        PimFastOnClickListener pfoc = new PimFastOnClickListener() {
            @Override
            public void onFastClick(View v) {
                // Moves the cursor to the end before reading the number. The number is read
                // without separators and trimmed, so spaces around "1" still select voicemail.
                numberText.setSelection(numberText.getText().length());
                String str = getDialNumber();
                if (StringUtils.isEmpty(str)) {
                    // On an empty number the button acts as a collapse control: it hides this
                    // panel and shows the dial-up button and title bar, if they were supplied.
                    setVisibility(GONE);
                    if (dialUpBtn != null) {
                        dialUpBtn.setVisibility(VISIBLE);
                    }
                    if (titleLayout != null)
                        titleLayout.setVisibility(VISIBLE);
                } else if (str.trim().equals("1")) {
                    // The voicemail intent is started only after the CALL_PHONE runtime permission
                    // is granted. A denial shows a toast instead.
                    if (hasVoicemail()) {
                        AndPermission.with(getContext()).runtime().permission(android.Manifest.permission.CALL_PHONE)
                                .onGranted(permissions -> getContext().startActivity(IntentFactory.createVoiceMailIntent()))
                                .onDenied(permissions -> Toast.makeText(getContext(), "无相关权限", Toast.LENGTH_SHORT).show())
                                .start();
                    } else {
                        Toast.makeText(getContext(), "无语音信箱", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // No call is placed while no DialNumberChangedListener is registered, even
                    // when a SIM is selected. A selected SIM (1 or 2) dials through
                    // DualSimTelephonyUtils; with no SIM selected (0) the listener's onCall
                    // handles it.
                    if (dialNumberChangedListener != null) {
                        if (simType != 0) {
                            DualSimTelephonyUtils.doCall(context, str, simType);
                        } else {
                            dialNumberChangedListener.onCall(str);
                        }
                    }
                }
            }
        };
        // Sets the initial icon and background from the current number. notifyListener repeats
        // this on each change so the button stays in step with the text.
        dialerButton.setImageResource(StringUtils.isNotEmpty(getDialNumber()) ? R.drawable.ic_call_dial_tel : R.drawable.ic_call_dial_down);
        dialerButton.setBackgroundResource(StringUtils.isNotEmpty(getDialNumber()) ? R.drawable.bg_dial_input_selector : R.drawable.bg_gray_selector);
        dialerButton.setOnClickListener(pfoc);
        dialerButton.setClickable(true);
    }

    public void setSimTwoLayoutVisible(boolean flag) {
        simTwoLayout.setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * Shows the two-SIM row only when DualSimTelephonyUtils reports a dual-SIM device. The
     * operator labels come from one of two info models. For the GaoTong model, a non-empty
     * operator name is preferred and the IMSI-based lookup is the fallback.
     */
    private void setupSimLayout() {

        LinearLayout sim_f_layout = (LinearLayout) findViewById(R.id.layout_sim_f);
        LinearLayout sim_s_layout = (LinearLayout) findViewById(R.id.layout_sim_s);

        TextView simFTv = (TextView) findViewById(R.id.text_sim_f);
        TextView simSTv = (TextView) findViewById(R.id.text_sim_s);

        GaoTongDoubleInfo tempInfo = null;
        Object doubleInfoObject = DualSimTelephonyUtils.isDoubleSim(context);
        setSimTwoLayoutVisible(doubleInfoObject != null);
        if (doubleInfoObject != null) {
            // On a dual-SIM device SIM 1 becomes the default choice. Note that the highlight drawn
            // by setupShowSimByOrder is not applied here.
            simType = 1;
            if (doubleInfoObject instanceof MtkDoubleInfo) {
                MtkDoubleInfo mtkDoubleInfo = (MtkDoubleInfo) doubleInfoObject;
                simFTv.setText(DeviceUtils.getOperator(mtkDoubleInfo.getImsi_1()));
                simSTv.setText(DeviceUtils.getOperator(mtkDoubleInfo.getImsi_2()));
            } else if (doubleInfoObject instanceof GaoTongDoubleInfo) {
                tempInfo = (GaoTongDoubleInfo) doubleInfoObject;
                if (StringUtils.isNotEmpty(tempInfo.getOperatorName_1())) {
                    simFTv.setText(tempInfo.getOperatorName_1());
                } else {
                    simFTv.setText(DeviceUtils.getOperator(tempInfo.getImsi_1()));
                }
                if (StringUtils.isNotEmpty(tempInfo.getOperatorName_2())) {
                    simSTv.setText(tempInfo.getOperatorName_2());
                } else {
                    simSTv.setText(DeviceUtils.getOperator(tempInfo.getImsi_2()));
                }
            }
        }

        // Each SIM label selects its card and redraws both highlights.
        sim_f_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setupShowSimByOrder(1);
            }
        });

        sim_s_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setupShowSimByOrder(2);
            }
        });
    }

    /**
     * sim=1,sim选中选中1;sim=2,卡2选中.如果什么都没选中，拨打的时候由系统决定
     *
     * @return
     */
    public int getSimType() {
        // Returns 0 when no SIM is chosen, otherwise 1 or 2. The value is passed directly to
        // DualSimTelephonyUtils.doCall.
        return simType;
    }

    /**
     * sim=1,sim选中选中1;sim=2,卡2选中.如果什么都没选中，拨打的时候由系统决定
     */
    public void setupShowSimByOrder(int sim) {
        // Any value other than 1 or 2 is stored as given and leaves both cards drawn in the
        // unselected grey. The SIM row is forced visible in every case.
        simType = sim;
        simTwoLayout.setVisibility(VISIBLE);
        ImageView imgT = (ImageView) findViewById(R.id.image_sim1_top);
        ImageView img2T = (ImageView) findViewById(R.id.image_sim2_top);

        TextView simFTv = (TextView) findViewById(R.id.text_sim_f);
        TextView simSTv = (TextView) findViewById(R.id.text_sim_s);
        ImageView imgSim_F = (ImageView) findViewById(R.id.image_sim_f);
        ImageView imgSim_S = (ImageView) findViewById(R.id.image_sim_s);

        imgT.setBackgroundColor(getResources().getColor(sim == 1 ? R.color.dialer_input_color : R.color.light_gray2));
        img2T.setBackgroundColor(getResources().getColor(sim == 2 ? R.color.dialer_input_color : R.color.light_gray2));
        simFTv.setTextColor(getResources().getColor(sim == 1 ? R.color.dialer_input_color : R.color.light_gray2));
        simSTv.setTextColor(getResources().getColor(sim == 2 ? R.color.dialer_input_color : R.color.light_gray2));
        imgSim_F.setBackgroundResource(sim == 1 ? R.drawable.ic_sim_type_f_on : R.drawable.ic_sim_type_f_un);
        imgSim_S.setBackgroundResource(sim == 2 ? R.drawable.ic_sim_type_s_on : R.drawable.ic_sim_type_s_un);
    }

    public void setDialUpBtn(ImageView dialUpBtn) {
        this.dialUpBtn = dialUpBtn;
    }

    private LinearLayout titleLayout;

    public void setTitleLayout(LinearLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    /**
     * hidePanel, showPanel and toggleVisible switch visibility at once with no animation. The
     * ToggleView-based show and hide methods further below are the animated path.
     */
    public void hidePanel() {
        setVisibility(View.GONE);
        shown = false;
    }

    public void showPanel() {
        setVisibility(View.VISIBLE);
        shown = true;
    }

    /**
     * Both GONE and INVISIBLE count as hidden, so a toggle from either state shows the panel.
     */
    public void toggleVisible() {
        if (getVisibility() == View.GONE || getVisibility() == View.INVISIBLE) {
            setVisibility(View.VISIBLE);
            shown = true;
        } else {
            setVisibility(View.GONE);
            shown = false;
        }
    }

    public void toggleAllVisible() {
        setVisibility(View.VISIBLE);
        shown = true;
    }

    /**
     * Resolves the field lazily, so callers that run before setup still get the view.
     */
    public EditText getNumberText() {
        if (numberText == null) {
            numberText = (EditText) findViewById(R.id.dialer_edittext);
        }
        return numberText;
    }

    /**
     * Returns the trimmed text with every separator removed. The separator goes through
     * replaceAll, so it is treated as a regular expression.
     */
    public String getDialNumber() {
        return StringUtils.trimToEmpty(numberText.getText().toString()).replaceAll(addString, "");
    }

    /**
     * Counts the raw text, including any separators, so it can be larger than
     * getDialNumber().length().
     */
    public int getDialEditTextLength() {
        return getNumberText().getText().length();
    }

    /**
     * Clearing the text already fires the TextWatcher. The explicit notifyListener also refreshes
     * the button when the text was already empty.
     */
    public void clearDialNumber() {
        if (numberText != null) {
            numberText.getText().clear();
        }
        notifyListener();
    }

    /**
     * Plays feedback for a hardware keycode, using the same tones as the on-screen keys. CALL also
     * moves focus to the call button. Keycodes not listed here produce no feedback.
     */
    public void setDialSoundAndShark(int keycode) {
        switch (keycode) {
            case KeyEvent.KEYCODE_CALL:
                dialerButton.requestFocus();
                dialSoundAndShark(TONE_NONE);
                break;
            case KeyEvent.KEYCODE_STAR:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_S);
                break;
            case KeyEvent.KEYCODE_POUND:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_P);
                break;
            case KeyEvent.KEYCODE_DEL:
                dialSoundAndShark(TONE_NONE);
                break;
            case KeyEvent.KEYCODE_0:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_0);
                break;
            case KeyEvent.KEYCODE_1:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_1);
                break;
            case KeyEvent.KEYCODE_2:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_2);
                break;
            case KeyEvent.KEYCODE_3:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_3);
                break;
            case KeyEvent.KEYCODE_4:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_4);
                break;
            case KeyEvent.KEYCODE_5:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_5);
                break;
            case KeyEvent.KEYCODE_6:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_6);
                break;
            case KeyEvent.KEYCODE_7:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_7);
                break;
            case KeyEvent.KEYCODE_8:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_8);
                break;
            case KeyEvent.KEYCODE_9:
                dialSoundAndShark(ToneGenerator.TONE_DTMF_9);
                break;
        }

    }

    /**
     * 隐藏系统键盘
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown explicitly open. It is called after
        // every synthesized key so the system keyboard does not cover the keypad.
        inputManager.hideSoftInputFromWindow(numberText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private AudioManager audioManager;

    /**
     * Vibration is checked first and does not depend on the ringer mode. Sound then needs the
     * sound preference to be on, the ringer to be in normal mode and a tone generator to exist.
     * With no preferenceKeyManager both preference checks are skipped.
     */
    private void dialSoundAndShark(int tone) {
        if (preferenceKeyManager != null) {
            boolean shark = preferenceKeyManager.getDialSettings().dialShark().get().booleanValue();
            if (shark == true) {
                try {
                    // A 50 ms buzz. A failure here is logged and does not stop the tone.
                    vibretor.vibrate(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            boolean sound = preferenceKeyManager.getDialSettings().dialSound().get().booleanValue();
            if (sound == false) {
                return;
            }
        }
        // Silent and vibrate ringer modes suppress the tone, even when the dial sound preference
        // is on.
        int ringerMode = audioManager.getRingerMode();
        if ((ringerMode == AudioManager.RINGER_MODE_SILENT) || (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
            return;
        }
        synchronized (toneLock) {
            if (toneGenerator == null) {
                return;
            }

            // Runs under toneLock, so it cannot see a generator that setup is still creating. Each
            // tone plays for TONE_LENGTH_MS.
            toneGenerator.startTone(tone, TONE_LENGTH_MS);
        }
    }

    /**
     * Edits the quick-dial entry at the given index in a freshly read map and writes the whole map
     * back. Passing empty strings and zero ids clears the slot.
     */
    public void savePreferenceKey(int number, String name, String phoneV, long contactId, long rawId) {
        PreferenceKeyManager.DialSettings.NineKeyMap nineKeyMap = dialSettings.fastDialKey().get();
        PreferenceKeyManager.DialSettings.NineKeyMap.NineKey nineKey = nineKeyMap.findByIndex(number);
        nineKey.title = name;
        nineKey.number = phoneV;
        nineKey.contactId = contactId;
        nineKey.rawContactId = rawId;
        dialSettings.fastDialKey().set(nineKeyMap);
    }

    /**
     * Separator placed between digit groups by the TextWatcher and removed again by getDialNumber.
     */
    private String addString = "";

    /**
     * Wires every entry of the buttons map in insertion order. Each view gets a click listener,
     * and some also get a long-click listener. A view can receive several listeners here, and each
     * later setOnClickListener or setOnLongClickListener call replaces the earlier one.
     */
    private void setupDialerButtons() {
        final PreferenceKeyManager.DialSettings.NineKeyMap nineKeyMap = preferenceKeyManager.getDialSettings().fastDialKey().get();
        // 注册点击事件
        int previousKeyIndex = -1;
        // Every id in the map must exist in the inflated layout. findViewById would otherwise
        // return null and the next line would throw.
        for (Map.Entry<Integer, DialButton> buttonEntry : buttons.entrySet()) {
            int buttonId = buttonEntry.getKey();

            View dialerButton = findViewById(buttonId);
            dialerButton.setSoundEffectsEnabled(false);
            dialerButton.setOnClickListener(this);
            // keyIndex is the entry's position in map order, so dial_number_0 is 0 and
            // dial_number_9 is 9. It is the quick-dial slot that the long press reads.
            final int keyIndex = previousKeyIndex + 1;
            // The quick-dial long press is attached only when the map has an entry at
            // previousKeyIndex, one less than this key's position.
            if (nineKeyMap.findByIndex(previousKeyIndex) != null) {
                dialerButton.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The slot is read again at press time, so changes made in the quick-dial
                        // settings after setup take effect.
                        PreferenceKeyManager.DialSettings.NineKeyMap.NineKey index = preferenceKeyManager.getDialSettings().fastDialKey().get().findByIndex(keyIndex);
                        if (index != null) {
                            Contact contact = null;
                            if (index.rawContactId > 0) {
                                contact = addressBookManager.getContactByRawId(index.rawContactId, true);
                            }
                            // A slot can be dialed when it has a number and either has no linked
                            // contact (rawContactId -1) or its linked contact still exists in the
                            // address book.
                            if (StringUtils.isNotBlank(index.number) && (index.rawContactId == -1 || contact != null)) {
                                // do-call
                                boolean isDoubleSim = DualSimTelephonyUtils.isDoubleSim(getContext()) != null;
                                // On a dual-SIM device the number is typed into the field and the
                                // SIM row is shown, so the user picks a card and presses call.
                                // Other devices go straight to IntentFactory.createCallIntent.
                                if (isDoubleSim) {
                                    setSimTwoLayoutVisible(true);
                                    layoutDialer.setVisibility(VISIBLE);
                                    numberText.setText(index.number);
                                    numberText.requestFocus();
                                } else {
                                    IntentFactory.createCallIntent(getContext(), index.number);
                                }
                            } else {
                                // A slot whose linked contact has been deleted is cleared before
                                // the prompt offers to set it up again.
                                if (contact == null && index.rawContactId > 0) savePreferenceKey(keyIndex, "", "", 0, 0);
                                DialogFactory.createConfirmDialog(getContext(), 0, "警告", "您还未设置" + keyIndex + "键快速拨号,是否现在设置？", null, "确认", "取消", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Class<?> clazz = null;
                                        try {
                                            // The settings screen is loaded by name. If the class
                                            // is missing, the trace is printed and the Intent is
                                            // built with a null class.
                                            clazz = Class.forName("com.evlevio.pim.activity.setting.SettingFastDialActivity");
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        getContext().startActivity(new Intent(getContext(), clazz));
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }
                        return true;
                    }
                });
            }

            // Only the call, note and delete buttons keep the system click sound. All other keys
            // rely on the DTMF tone instead.
            if (buttonId == R.id.dial_image_note) {
                dialerButton.setSoundEffectsEnabled(true);
            }
            if (buttonId == R.id.dialer_button) {
                dialerButton.setSoundEffectsEnabled(true);
            }
            // Both the dialer and the qwerty delete keys clear everything on a long press. This
            // replaces any quick-dial long press set above for these views.
            if (buttonId == R.id.dial_image_delete || buttonId == R.id.qwerty_image_delete) {
                dialerButton.setSoundEffectsEnabled(true);
                // 长按删除键清空号码
                dialerButton.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        numberText.getText().clear();
                        notifyListener();
                        layoutDialer.setVisibility(View.GONE);
                        return true;
                    }
                });
            }

            // A long press on 1 opens voicemail, replacing the quick-dial long press for slot 1.
            // With no voicemail number it does nothing, with no message.
            if (buttonId == R.id.dial_number_1) {
                dialerButton.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (hasVoicemail()) {
                            AndPermission.with(getContext()).runtime().permission(android.Manifest.permission.CALL_PHONE)
                                    .onGranted(permissions -> getContext().startActivity(SystemIntentUtils.createVoiceMailIntent()))
                                    .onDenied(permissions -> Toast.makeText(context, "需要先开启拨打电话相关权限", Toast.LENGTH_SHORT).show())
                                    .start();
                        }
                        return true;
                    }
                });
            }
            // A long press on 0 types a plus sign, with the 0 key's tone.
            if (buttonId == R.id.dial_number_0) {
                dialerButton.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        buttonEntry.getValue().feedback();
                        keyPressed(KeyEvent.KEYCODE_PLUS);
                        return true;
                    }
                });
            }
            // A long press on # sends the semicolon keycode and a long press on * sends the comma
            // keycode. Whether a character appears depends on the key listener currently set on
            // the field.
            if (buttonId == R.id.dial_number_sharp) {
                dialerButton.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        buttonEntry.getValue().feedback();
                        keyPressed(KeyEvent.KEYCODE_SEMICOLON);
                        return true;
                    }
                });
            }
            if (buttonId == R.id.dial_number_star) {
                dialerButton.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        buttonEntry.getValue().feedback();
                        keyPressed(KeyEvent.KEYCODE_COMMA);
                        return true;
                    }
                });
            }
            // The abc key's click listener is replaced, so onClick is never called for it. It only
            // switches to the qwerty keyboard.
            if (buttonId == R.id.dial_number_abc) {
                dialerButton.setOnClickListener(new PimFastOnClickListener() {

                    @Override
                    public void onFastClick(View v) {
                        setKeyBroadStyle(false);
                    }
                });

            }
            // The 123 key switches back to the numeric keyboard. Its click listener replaces this
            // class's onClick, so its map entry is never typed.
            if (buttonId == R.id.text_123) {
                dialerButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        setKeyBroadStyle(true);
                    }
                });
            }

            // The note key's click does nothing, because its listener is replaced by an empty one.
            if (buttonId == R.id.dial_image_note) {
                dialerButton.setOnClickListener(new PimFastOnClickListener() {
                    @Override
                    public void onFastClick(View v) {
                    }
                });
            }

            previousKeyIndex = keyIndex;
        }
    }

    @Override
    public boolean isShown() {
        // Checks only this view's own visibility. The ancestors are not consulted, so it can
        // return true while a parent is hidden.
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Chooses the animated hide or show from the current visibility. A new ToggleView is built on
     * each call.
     */
    public void toggle(ToggleView.onCompleteListener completeListener) {
        if (isShown()) {
            hide(completeListener);
        } else {
            show(completeListener);
        }
    }

    public void show(ToggleView.onCompleteListener completeListener) {
        ToggleView toggleView = new ToggleView(this, false);
        toggleView.setCompleteListener(completeListener);
        toggleView.show();
    }

    public void hide(ToggleView.onCompleteListener completeListener) {
        ToggleView toggleView = new ToggleView(this, false);
        toggleView.setCompleteListener(completeListener);
        toggleView.hide();
    }

    /**
     * Shared with the TextWatcher. It is true only between the reformatting setText call and the
     * nested onTextChanged call that it triggers.
     */
    private boolean isRun = false;

    /**
     * Types one key by feeding a synthetic ACTION_DOWN to the number field, so the field's current
     * key listener decides what, if anything, is inserted. UNKNOWN is ignored, so keys such as abc
     * and the note key type nothing.
     */
    public void keyPressed(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN)
            return;
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        numberText.onKeyDown(keyCode, event);
        // Runs after every typed key, including delete.
        hideSoftInputFromWindow();
    }

    /**
     * Does nothing at all while no DialNumberChangedListener is registered. Otherwise it refreshes
     * the call button, shows the number row only for a non-empty number, and reports the
     * separator-free number.
     */
    private void notifyListener() {
        logger.debug("####DialerPanelView notify Listener execute========");
        if (dialNumberChangedListener != null) {
            String number = getDialNumber();
            dialerButton.setImageResource(StringUtils.isNotEmpty(getDialNumber()) ? R.drawable.ic_call_dial_tel : R.drawable.ic_call_dial_down);
            dialerButton.setBackgroundResource(StringUtils.isNotEmpty(getDialNumber()) ? R.drawable.bg_dial_input_selector : R.drawable.bg_gray_selector);
            if (StringUtils.isEmpty(number)) {
                layoutDialer.setVisibility(View.GONE);
            } else {
                layoutDialer.setVisibility(View.VISIBLE);
                // Focus returns to the field whenever it holds a number, so hardware keys keep
                // typing into it.
                numberText.requestFocus();
            }
            // This check comes after the visibility update, so the very first notification always
            // ends with the number row hidden, even when the field already holds digits.
            if (isFirstShow) {
                layoutDialer.setVisibility(View.GONE);
                isFirstShow = false;
            }
            dialNumberChangedListener.onChange(number);
        }
    }

    /**
     * Implemented by the host. onChange receives every separator-free number, including the empty
     * one. onCall receives the number to dial when no SIM is selected.
     */
    public interface DialNumberChangedListener {

        void onChange(String number);

        void onCall(String number);
    }

    /**
     * Reports voicemail only for a number that is non-null, non-empty and not "*86". A missing
     * READ_PHONE_STATE permission or a null from the telephony service counts as no voicemail.
     */
    private boolean hasVoicemail() {
        TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String voicemail = telephonyManager.getVoiceMailNumber();
            if (voicemail != null && !voicemail.equals("") && !voicemail.equals("*86")) {
                return true;
            } else {
                return false;
            }
        } catch (SecurityException e) {
            // 没有读取电话状态的权限
        } catch (NullPointerException e) {
        }
        return false;
    }
    // 滑动手势检测部分代码
    private GestureDetector mGestureDetector;
    /**
     * Only onFling does anything. Every callback returns false.
     */
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            return false;
        }

        // Compares only the start and end X of the fling. A rightward fling shows the left-hand
        // side panel and a leftward fling shows the right-hand one. A fling with no horizontal
        // movement changes nothing.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            float endX = e2.getX();
            float beginX = e1.getX();
            // Once one-handed mode is on, further flings are ignored until backNormal resets it
            // after a slide animation.
            if (isOneHandStyle == false) {
                if (endX - beginX > 0) {
                    isOneHandStyle = true;
                    leftLayout.setVisibility(VISIBLE);
                    rightLayout.setVisibility(GONE);
                } else if (endX - beginX < 0) {
                    isOneHandStyle = true;
                    rightLayout.setVisibility(VISIBLE);
                    leftLayout.setVisibility(GONE);

                }
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }
    };

    /**
     * Builds the two slide animations once and reuses them. The left arrow plays the
     * negative-offset slide and the right arrow plays the positive-offset slide.
     */
    private void setupOnHandedView() {
        final TranslateAnimation left = inteTranAnimalAction(true);
        final TranslateAnimation right = inteTranAnimalAction(false);
        leftAnotherView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                filingLayout.startAnimation(right);

            }
        });
        rightAnotherView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                filingLayout.startAnimation(left);

            }
        });
    }

    /**
     * Leaves one-handed mode: both side panels are hidden and flings are accepted again.
     */
    private void backNormal() {
        isOneHandStyle = false;
        leftLayout.setVisibility(GONE);
        rightLayout.setVisibility(GONE);
    }

    /**
     * true selects the numeric keyboard and DialerKeyListener, false selects the qwerty keyboard
     * and a qwerty listener with no capitalization. The listener choice decides which characters
     * keyPressed can insert.
     */
    private void setKeyBroadStyle(boolean flag) {
        isDial = flag;

        numberText.setKeyListener(flag ? DialerKeyListener.getInstance() : QwertyKeyListener.getInstance(false, TextKeyListener.Capitalize.NONE));
        // Runs before the layouts swap, so the listener sees the number at each keyboard switch,
        // including the one made during setup.
        notifyListener();

        qwertyLayout.setVisibility(flag ? GONE : VISIBLE);
        symbolsLayout.setVisibility(flag ? VISIBLE : GONE);
    }

    // 平移键盘布局的动画，结束后把布局固定在新位置
    private TranslateAnimation inteTranAnimalAction(boolean isLeft) {
        // The offset is DeviceUtils.getPx(context, 80), taken as positive for the left variant and
        // negative for the right one. If getPx returns 160, the left variant moves the keyboard to
        // x = 160 and the right variant to x = -160.
        final int xOffset = isLeft ? DeviceUtils.getPx(context, 80) : -DeviceUtils.getPx(context, 80);
        // Animates only horizontally, from the current position by xOffset. The Y offsets are
        // zero.
        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, xOffset, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);

        // Each slide lasts 300 ms and starts after a 10 ms delay.
        anim.setDuration(300);
        anim.setStartOffset(10);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // 平移动画播放完毕后调用
            @Override
            public void onAnimationEnd(Animation animation) {

                // The new left edge is xOffset itself, not the current left plus xOffset. Repeated
                // taps therefore always land on the same position rather than adding up.
                final int l = xOffset;
                final int t = filingLayout.getTop();
                final int w = filingLayout.getWidth();
                final int h = filingLayout.getHeight();
                // The animation is cleared before the real layout moves. Otherwise the translation
                // would apply on top of the new bounds and show the keyboard doubly offset.
                filingLayout.clearAnimation();
                filingLayout.layout(l, t, l + w, t + h);
                // The side panels are hidden again after each slide, so the user must fling again
                // to bring the arrows back.
                backNormal();

            }

        });
        return anim;
    }
}
