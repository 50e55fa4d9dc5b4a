/*
 * Shows the details of one sync report, picked by an integer id passed in the launching intent's
 * extras. doOnCreate reads the id, then setupView hands it and a fresh HighlightItem to
 * ReportBuilder. ReportBuilder looks the report up through the sync data manager and attaches rows
 * to that item, which is then added to the content layout. Which rows appear depends on the
 * report's state and, for successes, on its sync mode. Start and end times follow the device's
 * date-format and 12/24-hour settings.
 */
package com.evlevio.pim.ui.setting.sync;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.model.SyncReport;
import com.galdador.foundation.apache.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SyncHistoryDetailActivity extends BaseSettingActivity {
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("同步历史记录");
        // The context field must be set before setupView runs, because the builder uses it both to
        // create rows and to read system settings.
        context = this;

        Bundle extras = getIntent().getExtras();
        // Without an extras bundle, reportId stays null, so the builder holds no report and build
        // adds no rows; otherwise the int from getInt is boxed into reportId.
        reportId = (extras == null) ? null : extras.getInt("extra_report_id");

        setupView();
    }

    private void setupView() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_content);

        highlightItem = new HighlightItem(this);
        // The builder fills highlightItem completely before the item is added to the layout below.
        ReportBuilder builder = new ReportBuilder(reportId, highlightItem, context);
        builder.build();
        layout.addView(highlightItem);
    }

    private Integer reportId;

    private HighlightItem highlightItem;

    private Context context;


    /**
     * Turns a single report into display rows. Every setup method appends rows to the same shared
     * item, so the order of the calls decides the order shown on screen.
     */
    private static class ReportBuilder {
        public ReportBuilder(Integer reportId, HighlightItem highlightItem, Context context) {
            // Field initializers run before a constructor body, so syncDataManager is already set
            // when this lookup happens.
            this.syncReport = reportId == null ? null : syncDataManager.findSyncReportById(reportId);
            this.item = highlightItem;
            this.context = context;
        }

        public void build() {
            // Only SUCCESS, FAILED and CANCELED add rows; a null report or any other state leaves
            // the item empty.
            if (syncReport != null) {
                if (SyncReport.State.SUCCESS == syncReport.state) {
                    setupSuccessView();
                } else if (SyncReport.State.FAILED == syncReport.state) {
                    setupFailedOrCanceledView();
                } else if (SyncReport.State.CANCELED == syncReport.state) {
                    setupFailedOrCanceledView();
                }
            }
        }

        private void setupSuccessView() {
            // Upload and download modes share one view each, with a flag that picks only the
            // closing note. Call-log modes reuse the SMS views, so they show the same labels and
            // counts.
            switch (syncReport.getSyncMode()) {
            case SYNC:
                setupSyncView();
                break;
            case UPLOAD:
                setupUploadView(false);
                break;
            case DOWNLOAD:
                setupDownloadView(false);
                break;
            case SLOW_SYNC:
                setupSlowSyncView();
                break;
            case INCREMENT_UPLOAD:
                setupUploadView(true);
                break;
            case INCREMENT_DOWNLOAD:
                setupDownloadView(true);
                break;
            case UPLOAD_SMS:
                setupUploadSmsView();
                break;

            case DOWNLOAD_SMS:
                setupDownloadSmsView();
                break;
            case UPLOAD_CALLLOG:
                setupUploadSmsView();
                break;

            case DOWNLOAD_CALLLOG:
                setupDownloadSmsView();
                break;
            // A mode not listed here adds no rows.
            default:
                break;
            }
        }

        /**
         * Shows the time span and state description, then client-sent and server-received counts
         * with their breakdowns and the conflict count. Client and server errors are summed into
         * one row, e.g. 2 and 3 show as 5.
         */
        private void setupSyncView() {
            new ListItem(context).builder().setDisplayName("同步时间").setDescription(getStartDateAndEndDate()).attach(item, false);
            new ListItem(context).builder().setDisplayName("同步结果").setDescription(syncReport.state.getDescription()).attach(item, false);

            new ListItem(context).builder().setDisplayName(String.format("成功发送总条数:%d条(联系人+群组)", syncReport.clientSent))
                    .setDescription(String.format("添加条数:%d条    修改条数:%d条   删除条数:%d条", syncReport.clientAdd, syncReport.clientUpdate, syncReport.clientDelete))
                    .attach(item, false);

            new ListItem(context).builder().setDisplayName(String.format("成功接收总条数:%d条(联系人+群组)", syncReport.serverReceive))
                    .setDescription(String.format("新增及更新条数:%d条   删除条数:%d条", syncReport.serverUpdate, syncReport.serverDelete))
                    .attach(item, false);

            new ListItem(context).builder().setDisplayName(String.format("冲突条数:%d条", syncReport.conflict)).attach(item, false);
            new ListItem(context).builder().setDisplayName(String.format("错误条数:%d条", syncReport.clientError + syncReport.serverError))
                    .attach(item, false);
        }

        private void setupUploadView(boolean increment) {
            new ListItem(context).builder().setDisplayName("上传时间").setDescription(getStartDateAndEndDate()).attach(item, false);
            new ListItem(context).builder().setDisplayName("上传结果:成功").attach(item, false);
            new ListItem(context).builder().setDisplayName(String.format("成功发送总条数:%d条(联系人+群组)", syncReport.clientSent)).attach(item, false);

            // A full upload's note says the server copy was overwritten by the client; an
            // incremental one says only changed contacts were sent.
            String tip = increment ? "备注:客户端变化的联系人已上传到云端" : "备注:平台侧的通讯录被客户端所覆盖";
            new ListItem(context).builder().setDisplayName(tip).attach(item, false);
        }

        private void setupDownloadView(boolean increment) {
            new ListItem(context).builder().setDisplayName("下载时间").setDescription(getStartDateAndEndDate()).attach(item, false);
            new ListItem(context).builder().setDisplayName("下载结果:成功").attach(item, false);
            new ListItem(context).builder().setDisplayName(String.format("成功接收总条数:%d条(联系人+群组)", syncReport.serverReceive)).attach(item, false);

            // The same split as uploads, reversed: a full download overwrites the device's
            // contacts, while an incremental one fetches only changed contacts.
            String tip = increment ? "备注:云端变化的联系人已下载到本地" : "备注:客户端的通讯录被平台侧所覆盖";
            new ListItem(context).builder().setDisplayName(tip).attach(item, false);
        }

        private void setupSlowSyncView() {
            new ListItem(context).builder().setDisplayName("慢同步时间").setDescription(getStartDateAndEndDate()).attach(item, false);
            new ListItem(context).builder().setDisplayName("慢同步结果:成功").attach(item, false);

            new ListItem(context).builder().setDisplayName(String.format("成功发送总条数:%d条(联系人+群组)", syncReport.clientSent)).attach(item, false);
            new ListItem(context).builder().setDisplayName(String.format("成功接收总条数:%d条(联系人+群组)", syncReport.serverReceive)).attach(item, false);
        }

        /**
         * Like the contact upload view, but the sent-count label has no contacts-plus-groups
         * suffix; call-log uploads use it too.
         */
        private void setupUploadSmsView() {
            new ListItem(context).builder().setDisplayName("上传时间").setDescription(getStartDateAndEndDate()).attach(item, false);
            new ListItem(context).builder().setDisplayName("上传结果:成功").attach(item, false);
            new ListItem(context).builder().setDisplayName(String.format("成功发送总条数:%d条", syncReport.clientSent)).attach(item, false);
        }

        private void setupDownloadSmsView() {
            new ListItem(context).builder().setDisplayName("下载时间").setDescription(getStartDateAndEndDate()).attach(item, false);
            new ListItem(context).builder().setDisplayName("下载结果:成功").attach(item, false);
            new ListItem(context).builder().setDisplayName(String.format("成功接收总条数:%d条", syncReport.serverReceive)).attach(item, false);
        }

        /**
         * Failed and canceled reports show only the time span and the state's own description,
         * with no counts.
         */
        private void setupFailedOrCanceledView() {
            new ListItem(context).builder().setDisplayName("同步时间").setDescription(getStartDateAndEndDate()).attach(item, false);
            new ListItem(context).builder().setDisplayName("同步结果").setDescription(syncReport.state.getDescription()).attach(item, false);
        }

        private String getStartDateAndEndDate() {
            // Both ends get the full date-and-time form and are joined with " - ".
            return getDate(syncReport.getSyncStartTime(), true) + " - " + getDate(syncReport.getSyncEndTime(), true);
        }

        // Localizes the AM/PM markers and uses dots as date separators
        private String getDate(Date date, boolean isHourAndMinutesAndSeconds) {
            // The flag is inverted when passed on: true here asks getTimeType for date plus time,
            // and false asks for time only.
            SimpleDateFormat formatter = getTimeType(!isHourAndMinutesAndSeconds);
            // The AM/PM swap only changes output when the formatter emits those markers. Dashes
            // then become dots, so the default yyyy-MM-dd shape prints as yyyy.MM.dd.
            String ret = formatter.format(date).replaceAll("AM", "上午").replaceAll("PM", "下午");
            ret = ret.replaceAll("-", ".");
            return ret;
        }

        /**
         * Reads the system 12/24-hour and date-format settings on every call and returns a new
         * formatter. Defaults of yyyy-MM-dd and HH:mm:ss stay in place when a setting is missing.
         */
        private SimpleDateFormat getTimeType(boolean timeOnly) {
            ContentResolver cv = context.getContentResolver();
            String strTimeFormat = Settings.System.getString(cv, Settings.System.TIME_12_24);
            String strDateFormat = Settings.System.getString(cv, Settings.System.DATE_FORMAT);

            String dateFormat = "yyyy-MM-dd";
            String timeFormat = "HH:mm:ss";
            // A non-blank DATE_FORMAT setting replaces the default date pattern as it is.
            if (StringUtils.isNotBlank(strDateFormat)) {
                dateFormat = strDateFormat;
            }

            // A null 12/24 setting keeps the 24-hour default. Any value other than "24" selects
            // the 12-hour pattern with the marker first, which getDate then localizes.
            if (strTimeFormat != null) {
                if (strTimeFormat.equals("24"))
                    timeFormat = "HH:mm:ss";
                else
                    timeFormat = " a h:mm:ss";
            }

            if (timeOnly)
                return new SimpleDateFormat(timeFormat);
            else
                return new SimpleDateFormat(dateFormat + " " + timeFormat);
        }

        private SyncReport syncReport;

        /**
         * Each builder fetches the manager from the factory's shared instance.
         */
        private SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();

        private HighlightItem item;

        private Context context;
    }
}
