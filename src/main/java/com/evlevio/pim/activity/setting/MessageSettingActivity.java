/*
 * Drives the message settings screen through a MessageSettingAdapter whose rows are built in
 * doCreate and then wired to actions. The quick-reply row opens FastReplySmsSettingActivity. The
 * backup-hint row shows a list dialog and stores the tapped frequency index in the adapter. The
 * new-message sound row loads ringtones on a background thread and then shows a single-choice
 * dialog: each tap previews a sound, and confirming saves that ringtone's URI in the message
 * preferences. Both managers come from CoreManagerFactory when the activity instance is created,
 * and all the click handlers share them.
 */
package com.evlevio.pim.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RingManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Ring;
import com.evlevio.pim.ui.adapter.setting.MessageSettingAdapter;
import com.evlevio.pim.ui.sound.DefaultSoundManager;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.SettingListItem;

import java.util.List;

/**
 * @ClassName: MessageSettingActivity
 * @Description: 信息设置
 */
public class MessageSettingActivity extends ActivityView<MessageSettingAdapter> {
    private static final Log logger = Log.build(MessageSettingActivity.class);

    /**
     * Both managers are fetched once per activity instance and are used later from the background
     * ringtone task and the dialog callbacks.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private RingManager ringManager = CoreManagerFactory.getInstance().getRingManager();;

    @Override
    protected MessageSettingAdapter initializeAdapter() {
        return new MessageSettingAdapter(this,null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState,
                            final MessageSettingAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.addItemView(this);

        setHeaderViewListener(adapter);
    }

    @Override
    protected void doResume(MessageSettingAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setHeaderViewListener(final MessageSettingAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The right header control is hidden here because this screen has no action for it.
        adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);

        adapter.getModel().getFastReplySmsSetting().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageSettingActivity.this, FastReplySmsSettingActivity.class);
                startActivity(intent);
            }
        });

        adapter.getModel().getNewBellSetting().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupNewBellList(adapter.getModel().getNewBellSetting());
            }
        });
        // Only the third listener does anything, and its which is used as an index into
        // adapter.allfrequency. The stored value and the shown label therefore come from the same
        // position: tapping the second row stores 1 and shows allfrequency[1].
        adapter.getModel().getBackupHintFrequency().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.createListDialog(MessageSettingActivity.this, 0, "选择提醒频率", "", "", adapter.allfrequency, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.setRemindValues(which);
                        adapter.getModel().getBackupHintFrequency().setDescription(adapter.allfrequency[which]);
                    }
                }).show();
            }
        });
    }

    /**
     * Remembers the last tapped row in a single-choice ringtone dialog and plays that ringtone as
     * a preview. getWhich returns the initial row until the user taps a row.
     */
    public class SingleChoiceListener implements DialogInterface.OnClickListener{
        /**
         * Starts at 0 and is overwritten with the preselected row when the saved sound is found,
         * so confirming without a tap keeps the current choice.
         */
        private int which = 0;
        private List<Ring> rings = null;
        public SingleChoiceListener(List<Ring> rings) {
            super();
            this.rings = rings;
        }
        public int getWhich() {
            return which;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A failed preview is caught and printed so that the tapped row is still recorded
            // below.
            try {
                if(rings.size()>=which){
                    new DefaultSoundManager ().play(rings.get(which).getUri());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Assigned after the preview attempt, so a tap counts as the selection even when
            // playback throws.
            this.which = which;
        }
    }

    /**
     * The ringtone query runs in doInBackground and the dialog is built in onPostExecute on the
     * main thread. The task's fields carry the query results between the two, and AsyncTask makes
     * the background writes visible to onPostExecute.
     */
    private void setupNewBellList(final SettingListItem.ListItemBuilder newBellSetting){
        new AsyncTask<Void, Void, Void>(){
            private KeyValuePare[] rings  = null;
            private String[] ringtoneNames = null;
            private int selectedIndex=0;
            private List<Ring>ringList=null;
            @Override
            protected Void doInBackground(Void... voids) {
                        ringList = ringManager.getRingtoneList(1,MessageSettingActivity.this);
                        ringtoneNames = ringManager.getRingtoneTitles(ringList);
                        // The index of the currently saved sound URI within ringList. A negative
                        // result is treated as "not found" when the dialog is built.
                        selectedIndex = ringManager.getRingIndexByUri(ringList, preferenceKeyManager.getMessageSettings().newMessageSoundUri().get());
                        // rings is a parallel array, with key holding the title and value holding
                        // the URI, in the same order as ringList and ringtoneNames. One selected
                        // index therefore picks both the label and the URI to save.
                        rings = new KeyValuePare[ringList.size()];
                        for (int i=0;i<ringList.size();i++){
                            rings[i] = new KeyValuePare();
                            rings[i].value = ringList.get(i).getUri();
                            rings[i].key = ringList.get(i).getTitle();
                        }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                final SingleChoiceListener singleChoiceListener = new SingleChoiceListener(ringList);
                // When the saved URI is not in the list, the listener keeps 0, so confirming
                // without tapping saves the first ringtone. When it is found at 3, for example,
                // the dialog opens on row 3 and confirming saves rings[3].value.
                if (selectedIndex >= 0) {
                    // The outer class may write the nested listener's private field directly.
                    singleChoiceListener.which = selectedIndex;
                }
                    // singleChoiceListener is passed as the last argument so that row taps update
                    // its which. The confirm handler then reads that value back.
                    DialogFactory.createSingleChoiceDialog(MessageSettingActivity.this,0, "铃声", "确定", "取消",
                            ringtoneNames, selectedIndex, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // If the user confirms without tapping a row, getWhich() is the
                                    // preselected row, so the saved sound is kept.
                                    newBellSetting.setDescription(ringtoneNames[singleChoiceListener.getWhich()]);
                                    // Persists the chosen ringtone's URI, so the next time the
                                    // dialog opens that row is preselected through
                                    // getRingIndexByUri.
                                    preferenceKeyManager.getMessageSettings().newMessageSoundUri().set(rings[singleChoiceListener.getWhich()].value);
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling only closes the dialog. The row description and
                                    // the saved URI stay as they were, even if other rows were
                                    // previewed.
                                    dialog.dismiss();
                                }
                            }, singleChoiceListener).show();
            }
        }.execute();
    }

    @Override
    protected void doDestory(MessageSettingAdapter adapter) {
        super.doDestory(adapter);
        // The screen is finished explicitly once the base class has handled destruction.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
