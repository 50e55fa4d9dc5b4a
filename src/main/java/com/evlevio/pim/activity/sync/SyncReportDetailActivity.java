/*
 * Shows the details of one sync report chosen by id. doOnCreate reads the id from the intent
 * extras, loads the report through SyncDataManager, and, if one is found, hands it with
 * scroll_layout to a ReportBuilder. ReportBuilder stores everything it is given in the enclosing
 * ReportBuilderFactory's fields, so withLayout and withSyncReport must both be called before
 * build. build always adds a text block with the time range and result. After that, the report's
 * state and sync mode decide whether more text is appended to that block or separate ListLogItem
 * rows with counts are added.
 */
package com.evlevio.pim.activity.sync;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.BasePimActivity;
import com.evlevio.pim.activity.view.ListLogItem;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.manager.SyncDataManager;
import com.evlevio.pim.proto.model.SyncReport;
import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SyncReportDetailActivity extends BasePimActivity {

    /**
     * Must match the literal key that SyncReportActivity puts into its intent.
     */
    public static final String EXTRA_REPORT_ID = ".EXTRA_REPORT_ID";
    @Inject
    private SyncDataManager syncDataManager;
    public static final String LOG_TAG = SyncReportDetailActivity.class.getName();
    /**
     * DATE_FORMAT1 formats the start time with the full date; DATE_FORMAT2 formats the end time as
     * clock time only.
     */
    public static final SimpleDateFormat DATE_FORMAT1 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT2 = new SimpleDateFormat("HH:mm:ss");
    
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.simple_list_layout);
        new ListTitle(this).builder().setTitleIcon(R.drawable.ic_sync_report_detail_48)
                .setTitleText(R.string.sync_report_detail_title).attach((ViewGroup) findViewById(R.id.list_layout), 0);
        LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);
        Bundle extras = getIntent().getExtras();
        // The id stays 0 when there are no extras, and Bundle.getInt also returns 0 when the key
        // is absent.
        int id = 0;
        if (extras != null) {
            id = extras.getInt(EXTRA_REPORT_ID);
           
        }
        SyncReport syncReport = syncDataManager.findSyncReportById(id);

        // When no report is found, the screen shows only its title.
        if (syncReport != null) {
            new ReportBuilderFactory().builder().withLayout(scrollLayout).withSyncReport(syncReport).build();
        }
    }

    /**
     * Holds the layout and report data that ReportBuilder writes and build reads; a new factory is
     * created for each screen.
     */
    private class ReportBuilderFactory {
        private LinearLayout layout;
        private SyncReport syncReport;
        private Session.SyncMode syncMode;
        private SyncReport.State state;
        private String syncName;

        public ReportBuilder builder() {
            return new ReportBuilder();
        }

        public class ReportBuilder {
            public ReportBuilder withSyncReport(SyncReport syncReport) {
                ReportBuilderFactory.this.syncReport = syncReport;
                // Caches state and sync mode from the report so that build can branch on them.
                ReportBuilderFactory.this.state = ReportBuilderFactory.this.syncReport.state;
                ReportBuilderFactory.this.syncMode = ReportBuilderFactory.this.syncReport.getSyncMode();
                ReportBuilderFactory.this.syncName = ReportBuilderFactory.this.syncReport.getTypeDescription();
                return this;
            }

            public ReportBuilder withLayout(LinearLayout layout) {
                ReportBuilderFactory.this.layout = layout;
                return this;
            }

            public void build() {
                // The time block is always added first. The SLOW_SYNC, other-success and FAILED
                // branches append to this same TextView instead of adding new rows.
                TextView textContent = createSyncTimeItem(ReportBuilderFactory.this.layout);
                if (ReportBuilderFactory.this.state == SyncReport.State.SUCCESS) {

                    if (ReportBuilderFactory.this.syncMode == Session.SyncMode.SYNC) {
                        // Only the SYNC branch adds a separator and separate send, receive and
                        // conflict rows below the text block.
                        ReportBuilderFactory.this.layout.addView(createSeparator());
                        createSendItem(ReportBuilderFactory.this.layout);
                        createReceiveItem(ReportBuilderFactory.this.layout);
                        createConflictItem(ReportBuilderFactory.this.layout);
                    } else if (ReportBuilderFactory.this.syncMode == Session.SyncMode.SLOW_SYNC) { 
                        createSyncSuccessSlowItem(textContent);
                        
                    } else {
                        createSyncSuccessItem(textContent);
                    }

                } else if (ReportBuilderFactory.this.state == SyncReport.State.FAILED) {
                    createSyncFaildItem(textContent);
                }

            }

            /**
             * Produces text of the form "<type>时间: start-end", a blank line, then "<type>结果:
             * <state description>".
             */
            private TextView createSyncTimeItem(LinearLayout layout) {
                TextView tv = new TextView(SyncReportDetailActivity.this);
                tv.setTextColor(R.color.list_primary_color);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, while the text size above is in dip.
                params.leftMargin = 15;
                params.topMargin = 20;
                layout.addView(tv, params);
                
                StringBuilder contentSb = new StringBuilder();

                contentSb.append(ReportBuilderFactory.this. syncReport.getTypeDescription() + "时间: ").append(
                        getDate(ReportBuilderFactory.this.syncReport.syncStartTime, true) + "-" + getDate (ReportBuilderFactory.this. syncReport.syncEndTime, false))
                        .append("\n\n");
                contentSb.append(ReportBuilderFactory.this.syncReport.getTypeDescription() +"结果: ").append(ReportBuilderFactory.this. syncReport.state.getDescription()).append(
                        "\n");
                tv.setText(contentSb);
                // This color is set last, so it is the one that takes effect.
                tv.setTextColor(Color.BLACK);
                return tv;
            }

            

            /**
             * The UPLOAD mode gets the send label, the clientSent count and a remark that the
             * client overwrote the platform's address book. Every other mode gets the receive
             * label, the serverReceive count and the opposite remark.
             */
            private void createSyncSuccessItem(TextView textContent) {
                String done;
                if (ReportBuilderFactory.this.syncMode == Session.SyncMode.UPLOAD) {
                    done = "发送";
                } else {
                    done = "接收";
                }
                    
                String remarks;
                if (ReportBuilderFactory.this.syncMode == Session.SyncMode.UPLOAD) {
                    remarks = "平台侧的通讯录被客户端所覆盖";
                } else {
                    remarks = "客户端的通讯录被平台侧所覆盖";
                }
                
                // For example, UPLOAD with clientSent 12 yields "成功发送总条数: 12条(联系人+分组)".
                int sumCount = ReportBuilderFactory.this. syncMode == Session.SyncMode.UPLOAD ? ReportBuilderFactory.this.syncReport.clientSent : ReportBuilderFactory.this. syncReport.serverReceive;
                
                String contentSb = textContent.getText().toString();
                String doneHint = "成功" + done+"总条数: "+sumCount + "条(联系人+分组)\n\n";
                String remarsHint = "备注: " + remarks;
                textContent.setText(contentSb +"\n"+ doneHint + remarsHint);
            }
            
            /**
             * Slow sync reports both totals, with no breakdown into add, update or delete counts.
             */
            private void createSyncSuccessSlowItem(TextView textContent) {
                int sumSendCount = ReportBuilderFactory.this.syncReport.clientSent;
                int sumReceiveCount = ReportBuilderFactory.this.syncReport.serverReceive;
                String contentSb = textContent.getText().toString();
                String doneSendHint = "成功发送总条数: " + sumSendCount + "条(联系人+分组)\n\n";
                String doneReceiveHint = "成功接收总条数: " + sumReceiveCount + "条(联系人+分组)\n\n";
                textContent.setText(contentSb + "\n" + doneSendHint + doneReceiveHint);
            }
            
            /**
             * FAILED only appends a newline; states other than SUCCESS and FAILED add nothing
             * after the time block.
             */
            private void createSyncFaildItem(TextView textContent) {
                String contentSb = textContent.getText().toString();
                textContent.setText(contentSb + "\n");
            }
            
            
           
            private void createSendItem(LinearLayout layout) {
                ListLogItem.ListItemBuilder item = new ListLogItem(SyncReportDetailActivity.this).builder()
                        .setDisplayName("成功发送总条数:" + ReportBuilderFactory.this.syncReport.clientSent + "条 (联系人+分组)");
                
                // build calls this method only in SYNC mode, so this check passes there.
                if(ReportBuilderFactory.this. syncMode == Session.SyncMode.SYNC) {
                    item.setAddText("添加条数:" + ReportBuilderFactory.this.syncReport.clientAdd + "条")
                    .setUpdateText("修改条数:" + ReportBuilderFactory.this. syncReport.clientUpdate + "条")
                    .setDeleteText("删除条数:" + ReportBuilderFactory.this. syncReport.clientDelete + "条");
                }

                item.attach(layout);
            }

            private void createReceiveItem(LinearLayout layout) {
                ListLogItem.ListItemBuilder item = new ListLogItem(SyncReportDetailActivity.this).builder().setDisplayName("成功接收总条数:" + ReportBuilderFactory.this. syncReport.serverReceive + "条 (联系人+分组)");
                if (ReportBuilderFactory.this. syncMode == Session.SyncMode.SYNC) {
                    // The receive side reports additions and updates as one combined count.
                    item.setUpdateText("新增及更新条数:" + ReportBuilderFactory.this. syncReport.serverUpdate + "条")
                    .setDeleteText("删除条数:" + ReportBuilderFactory.this. syncReport.serverDelete + "条");
                }
                item.attach(layout);
            }

            private void createConflictItem(LinearLayout layout) {
                // The error count is serverError plus clientError; for example, 2 and 1 display as
                // 3. setDisplayDetail(false) is applied to this row.
                new ListLogItem(SyncReportDetailActivity.this).builder().setDisplayName("冲突条数:" + ReportBuilderFactory.this. syncReport.conflict + "条\n\n错误条数:" + (ReportBuilderFactory.this. syncReport.serverError + ReportBuilderFactory.this. syncReport.clientError) + "条").setDisplayDetail(false).attach(layout);
            }
        }
    }

    private ImageView createSeparator() {
        ImageView separator = new ImageView(this);
        separator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        separator.setBackgroundResource(R.drawable.sep_list_divider);
        return separator;
    }

    /**
     * true selects the date-and-time format; false selects time only.
     */
    private String getDate(Date date, boolean year) {
        if (year) {
            return DATE_FORMAT1.format(date);
        }
        return DATE_FORMAT2.format(date);
        
    }
    
    @Override
    protected boolean isHintExitDialog() {
        return false;
    }
    
    @Override
    protected QuickPanel findQuickPanel() {
        return null;
    }


}
