/*
 * Builds the display settings screen as four rows attached to one HighlightItem, which is then
 * appended to layout_content. Each row reads its current value from the ContactSettings
 * preferences when it is built. Toggles and dialogs write new values back at once. The two choice
 * rows turn a dialog position into a stored value, through a fixed label array or an ordered map,
 * and relabel themselves to match.
 */
package com.evlevio.pim.ui.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public class DisplaySettingActivity extends BaseSettingActivity {

    /**
     * The row group itself; the LinearLayout that holds it is only a local variable in setupView.
     */
    private HighlightItem layout;
    private PreferenceKeyManager.ContactSettings contactSettings;
    private ListItem tagListItem;
    private ListItem fontListItem;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("界面设置");
        setupView();
    }

    private void setupView() {
        // Must be assigned before the builders run, since each one reads its key from it.
        contactSettings = preferenceKeyManager.getContactSettings();
        LinearLayout parent = (LinearLayout) findViewById(R.id.layout_content);
        layout = new HighlightItem(this);
        buildDefaultWindow();
        buildDisplayPhoto();
        buildFontSize();
        buildStayOnStatusBar();
        // Appended only after all four rows have been attached to the group.
        parent.addView(layout);
    }

    // 状态栏常驻快捷入口
    private void buildStayOnStatusBar() {
        // The listener holds this Key, so each tap writes the same preference that set the
        // starting image.
        final PreferenceKeyManager.Key<Boolean> key = contactSettings.stayOnStatusBar();
        final boolean enable = key.get();
        new ListItem(this).builder().setLeftImage(R.drawable.ic_dial_confirm)
                .setRightImageBackgroundResource(getCheckViewResourceId(enable), enable)
                .setDisplayName("状态栏常驻快捷入口").setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        key.set(isChecked());
                        // Called after key.set, so it runs once the new value has been stored.
                        androidDeviceManager.stayOnStatus();
                    }
                }).attach(layout, false);
    }

    // 默认首界面
    private void buildDefaultWindow() {
        final PreferenceKeyManager.Key<Integer> displayKey = contactSettings.displayTabOnBoot();
        // The stored value is a position in this array: 1 gives "拨号界面" and 3 gives "短信". A stored
        // index outside 0–3 throws ArrayIndexOutOfBoundsException when the label is built.
        final String[] items = new String[] { "记住上次界面", "拨号界面", "联系人", "短信" };
        tagListItem = new ListItem(this).builder().setLeftImage(R.drawable.ic_window_default)
                .setRightImageBackgroundResource(R.drawable.ic_list_item_child_32).setDisplayName("默认首界面: " + items[displayKey.get()])
                .setOnClickListener(new View.OnClickListener() {
                    // Kept in the listener. It is reset to the stored index each time the dialog
                    // opens and changes when a radio is tapped, and confirming saves whatever it
                    // holds.
                    private int radioIndex;

                    @Override
                    public void onClick(View v) {
                        // Resets the pending choice on each open, so a choice left from a dialog
                        // that was dismissed earlier is not saved.
                        radioIndex = displayKey.get();
                        DialogFactory.createRadioChooseDialog(DisplaySettingActivity.this, "请选择默认首界面", items, displayKey.get(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which is the position of the tapped radio in items; it
                                        // is only held here until the dialog is confirmed.
                                        radioIndex = which;
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Example: the stored value is 1, the user taps "短信" (3)
                                        // and confirms. Then 3 is saved and the row reads "默认首界面:
                                        // 短信".
                                        displayKey.set(radioIndex);
                                        tagListItem.getDisplayName().setText("默认首界面: " + items[radioIndex]);
                                    }
                                }).show();
                    }
                }).attach(layout, false);
    }

    // 显示联系人头像
    private void buildDisplayPhoto() {
        final PreferenceKeyManager.Key<Boolean> contactKey = contactSettings.contactPhoto();
        final boolean displayContactPhoto = contactKey.get();
        new ListItem(this).builder().setLeftImage(R.drawable.ic_window_show_photo)
                .setRightImageBackgroundResource(getCheckViewResourceId(displayContactPhoto), displayContactPhoto).setDisplayName("显示头像")
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        contactKey.set(isChecked());
                    }

                }).attach(layout, false);
    }

    // 联系人排序
    private void buildContactSorting() {
        new ListItem(this).builder().setLeftImage(R.drawable.ic_window_contact_sort).setDisplayName("联系人排序")
                .setRightImageBackgroundResource(R.drawable.ic_list_item_child_32).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).attach(layout, false);
    }

    // 当前字体大小对应的名称
    private String getFontSizeName(Map<String, Integer> map) {
        // The preference holds one of the R.string ids placed in the map, not a point size, so it
        // is compared against the map's values.
        int fontSize = contactSettings.contactFontSize().get();
        for (String key : map.keySet()) {
            // map.get returns an Integer that is unboxed against the int, so the comparison is by
            // numeric value.
            if (map.get(key) == fontSize) {
                return key;
            }
        }
        // If the stored id matches no entry, the row shows the medium label.
        return "中字体";
    }

    // 字体设置
    private void buildFontSize() {
        // LinkedHashMap keeps insertion order. The dialog therefore lists large, medium, small,
        // and the key and value arrays made from it line up index by index.
        final Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        map.put("大字体", R.string.contact_large_size);
        map.put("中字体", R.string.contact_middle_size);
        map.put("小字体", R.string.contact_small_size);
        fontListItem = new ListItem(this).builder().setLeftImage(R.drawable.ic_window_font).setDisplayName("字体大小: " + getFontSizeName(map))
                .setRightImageBackgroundResource(R.drawable.ic_list_item_child_32).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.createChooseDialog(DisplaySettingActivity.this, "请选择字体大小",
                                ArrayUtils.toArray(map.keySet(), String.class), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The index chosen picks from the values array, which is
                                        // in the same order as the labels shown. For example,
                                        // which = 2 stores R.string.contact_small_size and
                                        // relabels the row as "字体大小: 小字体".
                                        contactSettings.contactFontSize().set(ArrayUtils.toArray(map.values(), Integer.class)[which]);
                                        fontListItem.getDisplayName().setText(
                                                "字体大小: " + ArrayUtils.toArray(map.keySet(), String.class)[which]);
                                    }
                                }).show();
                    }
                }).attach(layout, false);
    }

    // 皮肤设置
    private void buildSkinSetting() {
        new ListItem(this).builder().setLeftImage(R.drawable.ic_window_skin).setDisplayName("皮肤设置: 默认皮肤")
                .setRightImageBackgroundResource(R.drawable.ic_list_item_child_32).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).attach(layout, false);
    }

    // 页面切换动画效果
    private void buildActivityTransform() {
        new ListItem(this).builder().setLeftImage(R.drawable.ic_window_pagetransform).setDisplayName("页面切换动画效果")
                .setRightImageBackgroundResource(R.drawable.ic_list_item_child_32).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).attach(layout, false);
    }
}
