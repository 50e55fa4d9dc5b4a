/*
 * Connects the sync library to the Android device: it reads device identity and storage figures,
 * authenticates accounts, queries client versions and cloud summaries, and collects crash reports.
 * Most server calls first run getGetConfig, whose response supplies the endpoint addresses used to
 * build each Packet. Each command gets an anonymous CommandAdapter that builds the protobuf
 * request in prepare and receives the parsed response in onComplete. The methods read results
 * right after execute returns, so they assume the callbacks have run by then. Crash reports go
 * from handleException through buildCrashReportData into protobuf files in the app's private files
 * directory, and are later read back, posted and deleted.
 */
package com.britero.synclib.proto.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Time;

import com.britero.foundation.injection.Dependency;
import com.britero.foundation.utils.IOUtils;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.AuthCommand;
import com.britero.synclib.proto.executer.command.ClientReportCommand;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.GetConfigCommand;
import com.britero.synclib.proto.executer.command.GetUserCloudSummaryCommand;
import com.britero.synclib.proto.executer.command.QueryClientVersionCommand;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncResponse;
import com.britero.synclib.sync.model.SyncSession;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.AuthProto;
import dalvavex.proto.message.ClientReportProto;
import dalvavex.proto.message.GetConfigProto;
import dalvavex.proto.message.GetUserCloudSummaryProto;
import dalvavex.proto.message.QueryClientVersionProto;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.acra.CrashReportData;
import org.acra.ReportField;

public class SyncAndroidDeviceManagerImpl extends BaseManager implements SyncAndroidDeviceManager {

    /**
     * Looked up from the factory when the instance is created, not injected, so it can be null.
     * handleException checks for null before reporting, while setUserCloudSummary calls it
     * directly.
     */
    protected SyncAdapter syncAdapter = SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class);

    @Dependency
    private SyncManager syncManager;

    /**
     * Set only by recordAppStartTime and formatted by buildCrashReportData. If it is still null
     * there, the resulting exception is caught and that method returns null.
     */
    private Time appStartDate;

    @Dependency
    private HttpTemplateFactory httpTemplateFactory;

    /**
     * Set through setUncaughtExceptionHandler. handleException passes each exception to it after
     * the report step, and skips this step while the field is null.
     */
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Shared between calls: the accountAuth overload that takes a method writes the mobile number
     * from a successful response here and returns it.
     */
    private String user;

    /**
     * @see com.britero.synclib.proto.manager.SyncAndroidDeviceManager#getImsi()
     */
    @Override
    public String getImsi() {
        // A TelephonyManager system service is fetched on every call, and getSubscriberId is
        // called twice.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // When the subscriber ID is null, the fixed fallback string is returned, so callers
        // building requests never get null here.
        return telephonyManager.getSubscriberId() == null ? "460000000000000" : telephonyManager.getSubscriberId();
    }

    /**
     * @see com.britero.synclib.proto.manager.SyncAndroidDeviceManager#getSharedPreferences(java.lang.String)
     */
    @Override
    public SharedPreferences getSharedPreferences(String prefsName) {
        // MODE_PRIVATE keeps the preference file readable only by this app.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * @see com.britero.synclib.proto.manager.SyncAndroidDeviceManager#setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler)
     */
    @Override
    public void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        uncaughtExceptionHandler = handler;
    }

    /**
     * Reads the "userName" key from the "account" preferences and returns an empty string when the
     * key is absent. The value becomes the surfing account field of every ClientReportRequest.
     */
    private String getSurfingAccount() {
        SharedPreferences sp = getSharedPreferences("account");
        return sp.getString("userName", "");
    }

    /**
     * The report is written to disk before any network attempt, so it survives when sending fails
     * or the network is down. The send step then flushes every stored report, including ones left
     * over from earlier calls. A null report, such as one from a failed buildCrashReportData, only
     * triggers that flush.
     */
    @Override
    public void clientReport(CrashReportData report) {
        if (report != null) {
            storageReport(report);
        }
        if (syncManager.netIsConnected()) {
            sendAllReport();
        }
    }

    /**
     * @see com.britero.synclib.proto.manager.SyncAndroidDeviceManager#handleException(Exception)
     */
    @Override
    public void handleException(Exception e) {
        // The crash report is built and reported only when a sync adapter was found. The handler
        // below is still called either way.
        if(syncAdapter != null){
            CrashReportData crashReportData = buildCrashReportData(e);
            clientReport(crashReportData);
        }
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Every stored report is posted to two endpoints in a row. Exceptions are printed and
     * swallowed, so callers never see a send failure.
     */
    private void sendAllReport() {
        logger.debug("exception#report start");
        List<ClientReportProto.ErrorReport> reports = readAllStorageReports();
        if (!reports.isEmpty()) {
            try {
                // The returned names are filled only if the first request's onComplete ran. An
                // empty set means nothing is deleted and every report is sent again next time.
                Set<String> names = reportsHttpExecute(reports, "http://analytics.example:9000/mobile-analytics/gather");
                // A fresh getGetConfig round trip supplies this address. If this second post
                // throws, the deletion below is skipped and all files stay on disk.
                reportsHttpExecute(reports, getGetConfig().getEnvironment().getClientReportUrl());
                // Deletion depends only on the first endpoint's names, and runs only after both
                // posts returned without throwing.
                deleteReportFile(names);
                logger.debug("exception#report {}", "http://analytics.example:9000/mobile-analytics/gather");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The body of the returned SyncResponse is set only when onComplete receives a parsed
     * response. Otherwise the caller gets the object with no body set.
     */
    @Override
    public SyncResponse<QueryClientVersionProto.QueryClientVersionResponse> queryClientVersion(final String currentVersion, final String number, final String deviceType) {
        final SyncResponse<QueryClientVersionProto.QueryClientVersionResponse> syncResponse = new SyncResponse<QueryClientVersionProto.QueryClientVersionResponse>();
        Packet packet = new Packet(Packet.MethodType.POST, getGetConfig().getEnvironment().getQueryClientVersionUrl());
        QueryClientVersionCommand command = new QueryClientVersionCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<QueryClientVersionProto.QueryClientVersionRequest, QueryClientVersionProto.QueryClientVersionResponse>() {
            @Override
            public QueryClientVersionProto.QueryClientVersionRequest prepare() {
                QueryClientVersionProto.QueryClientVersionRequest.Builder request = QueryClientVersionProto.QueryClientVersionRequest.newBuilder();
                request.setCurrentVersion(currentVersion);
                request.setImsi(getImsi());
                request.setMobileNum(number);
                request.setDeviceType(deviceType);
                return request.build();
            }

            @Override
            public void onComplete(QueryClientVersionProto.QueryClientVersionResponse queryClientVersionResponse) {
                syncResponse.setBody(queryClientVersionResponse);
            }

            @Override
            public void onComplete(byte[] bytes) {

            }

        });
        // No cancel listener is passed, and the response is read right after this call returns.
        command.execute(null);
        return syncResponse;
    }

    /**
     * Always authenticates with the CTPASSPORT method and ignores the response body. The command's
     * response status is mapped to 200 on success and 401 otherwise.
     */
    @Override
    public int accountAuth(final String account,final String passWord,final String sign) {
        Packet packet = new Packet(Packet.MethodType.POST, getGetConfig().getEnvironment().getAuthUrl());
        AuthCommand command = new AuthCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<AuthProto.AuthRequest, AuthProto.AuthResponse>() {
            @Override
            public AuthProto.AuthRequest prepare() {
                return AuthProto.AuthRequest.newBuilder().setMethod(AuthProto.AuthMethod.CTPASSPORT).setAccount(account).setVerifySign(sign).setPassword(passWord).build();
            }

            @Override
            public void onComplete(AuthProto.AuthResponse authResponse) {

            }

            @Override
            public void onComplete(byte[] bytes) {
            }
        });
        command.execute(null);
        return command.isResponseOk()?200:401;
    }

    /**
     * On success this returns the mobile number that onComplete stored in the shared user field.
     * On failure it returns null, even if an earlier call had set that field.
     */
    @Override
    public String accountAuth(final String account,final String passWord,final String sign,final AuthProto.AuthMethod authMethod) {
        Packet packet = new Packet(Packet.MethodType.POST, getGetConfig().getEnvironment().getAuthUrl());
        AuthCommand command = new AuthCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<AuthProto.AuthRequest, AuthProto.AuthResponse>() {
            @Override
            public AuthProto.AuthRequest prepare() {
                return AuthProto.AuthRequest.newBuilder().setMethod(authMethod).setAccount(account).setVerifySign(sign).setPassword(passWord).build();
            }

            @Override
            public void onComplete(AuthProto.AuthResponse authResponse) {
                user = authResponse.getMobileNum();
            }

            @Override
            public void onComplete(byte[] bytes) {
            }
        });
        command.execute(null);
        return command.isResponseOk()? user:null;
    }

    /**
     * Must run before buildCrashReportData, which formats this time as the app start date.
     */
    @Override
    public void recordAppStartTime() {
        appStartDate = new Time();
        appStartDate.setToNow();
    }

    /**
     * Fills an ACRA CrashReportData with a random report id, the app version, build info, storage
     * sizes, the start and crash times and the exception text. Any exception along the way is
     * printed and the method returns null instead of a partial report.
     */
    @Override
    public CrashReportData buildCrashReportData(Throwable e) {
        CrashReportData mCrashProperties = new CrashReportData();
        try {
            mCrashProperties.put(ReportField.REPORT_ID, UUID.randomUUID().toString());

            PackageManager pm = context.getPackageManager();

            // getPackageInfo throws when the package name is unknown. That exception lands in the
            // catch below and makes the whole method return null.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                mCrashProperties.put(ReportField.APP_VERSION_CODE, Integer.toString(pi.versionCode));
                mCrashProperties.put(ReportField.APP_VERSION_NAME, pi.versionName != null ? pi.versionName : "not set");
            } else {
                mCrashProperties.put(ReportField.APP_VERSION_NAME, "Package info unavailable");
            }

            mCrashProperties.put(ReportField.BRAND, Build.BRAND);
            mCrashProperties.put(ReportField.PRODUCT, Build.PRODUCT);
            mCrashProperties.put(ReportField.PHONE_MODEL, Build.MODEL);
            mCrashProperties.put(ReportField.ANDROID_VERSION, Build.VERSION.RELEASE);

            // These sizes come from StatFs on the data directory, so they describe internal
            // storage bytes, not RAM.
            mCrashProperties.put(ReportField.TOTAL_MEM_SIZE, Long.toString(getTotalInternalMemorySize()));
            mCrashProperties.put(ReportField.AVAILABLE_MEM_SIZE, Long.toString(getAvailableInternalMemorySize()));

            // Both dates are stored in RFC 3339 form. CrashReportReader.getTimeString parses them
            // back later when the protobuf report is built.
            mCrashProperties.put(ReportField.USER_APP_START_DATE, appStartDate.format3339(false));

            Time curDate = new Time();
            curDate.setToNow();
            mCrashProperties.put(ReportField.USER_CRASH_DATE, curDate.format3339(false));

            // Only Throwable.toString is kept, which gives the class name and message without
            // stack frames.
            mCrashProperties.put(ReportField.STACK_TRACE, e.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return mCrashProperties;
    }

    /**
     * Free bytes are the count of available blocks times the block size. For example, 1000 blocks
     * of 4096 bytes give 4096000. The product is computed in long.
     */
    private static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Uses the same calculation with the total block count, for example 2000 blocks of 4096 bytes
     * giving 8192000 bytes.
     */
    private static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * listener.onStart is called first. The configuration and authentication calls follow, and an
     * authentication failure ends with onEnd(false). On success, the session now holding the
     * credentials goes to setUserCloudSummary, which reports the final outcome.
     */
    @Override
    public void getUserServerCloudSummary(final AuthProto.AuthMethod authMethod,final String account,final String passWord,final String sign,final SyncLauncherListener listener) {
        listener.onStart();
        final SyncSession syncSession = getGetConfig();
        Packet packet = new Packet(Packet.MethodType.POST, syncSession.getEnvironment().getAuthUrl());
        AuthCommand command = new AuthCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<AuthProto.AuthRequest, AuthProto.AuthResponse>() {
            @Override
            public AuthProto.AuthRequest prepare() {
                return AuthProto.AuthRequest.newBuilder().setMethod(authMethod).setAccount(account).setVerifySign(sign).setPassword(passWord).build();
            }

            @Override
            public void onComplete(AuthProto.AuthResponse o) {
                // Copies the user id, token, mobile number and current time into the session's
                // authentication. setUserCloudSummary later sends these as the request cookie.
                syncSession.getAuthentication().setUserId(String.valueOf(o.getSyncUserId()));
                syncSession.getAuthentication().setToken(o.getToken());
                syncSession.getAuthentication().setNumber(o.getMobileNum());
                syncSession.getAuthentication().setLastAuthTime(new Date());
            }

            @Override
            public void onComplete(byte[] bytes) {
            }
        });
        command.execute(null);
        if(command.isResponseOk()){
            setUserCloudSummary(syncSession,listener);
        }else{
            listener.onEnd(false);
        }
    }

    /**
     * Sends a GET for the cloud summary and hands the contact, message and call log counts to the
     * sync adapter. The single-element array lets the anonymous callback record that it already
     * called onEnd(true), since a plain local variable could not be assigned from inside it.
     */
    private void setUserCloudSummary(SyncSession session,final SyncLauncherListener listener){
        Packet packet = new Packet(Packet.MethodType.GET, session.getEnvironment().getGetUserCloudSummaryUrl());
        GetUserCloudSummaryCommand command = new GetUserCloudSummaryCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
        final boolean[] ended = {false};
        command.setAdapter(new CommandAdapter<Object, GetUserCloudSummaryProto.GetUserCloudSummaryResponse>() {
            @Override
            public Object prepare() {
                return null;
            }

            @Override
            public void onComplete(GetUserCloudSummaryProto.GetUserCloudSummaryResponse getUserCloudSummaryResponse) {
                syncAdapter.numberOfServerChanges(getUserCloudSummaryResponse.getContactCount());
                syncAdapter.serverSmsCount(getUserCloudSummaryResponse.getMessageCount());
                syncAdapter.serverCalllogCount(getUserCloudSummaryResponse.getCallLogCount());
                // The flag is set before onEnd(true) so the check after execute does not also
                // report failure.
                ended[0] = true;
                listener.onEnd(true);
            }

            @Override
            public void onComplete(byte[] bytes) {

            }
        });
        // The authentication filled in by getUserServerCloudSummary is attached as the cookie for
        // this request.
        command.setCookie(session.getAuthentication());
        // This listener always answers false, so the request is never cancelled through it.
        command.execute(new CancelListener(){

            @Override
            public boolean cancel() {
                return false;
            }
        });
        // Reached when onComplete did not run or threw before setting the flag. The listener then
        // gets onEnd(false).
        if (!ended[0]) {
            listener.onEnd(false);
        }
    }

    /**
     * Builds a new SyncSession on each call and runs the configuration request against a fixed
     * address. The authentication, client report, cloud summary and version query URLs are copied
     * into its environment only when the response arrives. Otherwise the session keeps whatever a
     * new SyncSession holds.
     */
    private SyncSession getGetConfig() {
        final SyncSession syncSession = new SyncSession();
        GetConfigCommand getConfigCommand = new GetConfigCommand(syncManager, httpTemplateFactory.getHttpTemplate(), new Packet(Packet.MethodType.GET, "http://sync.example/UabSyncService/uabconfig.uab"));
        getConfigCommand.setAdapter(new CommandAdapter<Object, GetConfigProto.GetConfigResponse>() {
            @Override
            public Object prepare() {
                return null;
            }

            @Override
            public void onComplete(GetConfigProto.GetConfigResponse getConfigResponse) {
                syncSession.getEnvironment().setAuthUrl(getConfigResponse.getAuthUrl());
                syncSession.getEnvironment().setClientReportUrl(getConfigResponse.getClientReportUrl());
                syncSession.getEnvironment().setGetUserCloudSummaryUrl(getConfigResponse.getGetUserCloudSummaryUrl());
                syncSession.getEnvironment().setQueryClientVersionUrl(getConfigResponse.getQueryClientVersionUrl());
            }

            @Override
            public void onComplete(byte[] bytes) {

            }
        });
        getConfigCommand.execute(null);
        return syncSession;
    }

    /**
     * Sends all reports in one ClientReportRequest with the surfing account and IMSI. It returns
     * the storage file names of those reports only when onComplete ran; for example, report id abc
     * maps to report_abc. The names therefore match the files written by storageReport.
     */
    private Set<String> reportsHttpExecute(final List<ClientReportProto.ErrorReport> reports, final String url) throws Exception {
        final Set<String> ids = new HashSet<String>();
        Packet packet = new Packet(Packet.MethodType.POST, url);
        ClientReportCommand command = new ClientReportCommand(syncManager, httpTemplateFactory.getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<ClientReportProto.ClientReportRequest, Object>() {
            @Override
            public ClientReportProto.ClientReportRequest prepare() {
                return ClientReportProto.ClientReportRequest.newBuilder()
                        .setSurfingAccount(getSurfingAccount())
                        .setImsi(getImsi()).addAllErrorReport(reports).build();
            }

            @Override
            public void onComplete(Object o) {
                for (ClientReportProto.ErrorReport report : reports) {
                    ids.add(REPORT_FILE_PREFIX_NAME + report.getReportId());
                }
            }

            @Override
            public void onComplete(byte[] bytes) {

            }
        });
        command.execute(null);
        return ids;
    }

    /**
     * Serialises the report to protobuf bytes and writes them to a private file named with the
     * prefix plus the report id. Because the id is a random UUID, each report gets its own file.
     * Any failure, including in toErrorReport, is printed and the report is dropped.
     */
    private void storageReport(CrashReportData reportData) {
        try {
            ClientReportProto.ErrorReport report = toErrorReport(reportData);
            InputStream inputStream = new ByteArrayInputStream(report.toByteArray());
            OutputStream outputStream = context.openFileOutput(REPORT_FILE_PREFIX_NAME + report.getReportId(), Context.MODE_PRIVATE);
            IOUtils.copy(inputStream, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String REPORT_FILE_PREFIX_NAME = "report_";

    /**
     * Scans the whole app files directory and keeps only entries whose names start with the report
     * prefix. Files that fail to parse are skipped but never deleted, since only ids from parsed
     * reports reach deleteReportFile.
     */
    private List<ClientReportProto.ErrorReport> readAllStorageReports() {
        List<ClientReportProto.ErrorReport> lst = new ArrayList<ClientReportProto.ErrorReport>();
        File file = context.getFilesDir();
        File[] files = file.listFiles();
        for (File f : files) {
            String name = f.getName();
            if (StringUtils.startsWith(name, REPORT_FILE_PREFIX_NAME)) {
                ClientReportProto.ErrorReport report = readStorageReport(name);
                if (report != null) {
                    lst.add(report);
                }
            }
        }
        return lst;
    }

    /**
     * The boolean result of deleteFile is ignored, so a name that no longer exists is passed over
     * silently.
     */
    private void deleteReportFile(Set<String> names) {
        for (String name : names) {
            context.deleteFile(name);
        }
    }

    /**
     * Any open or parse failure is printed and turned into null, which readAllStorageReports
     * filters out.
     */
    private ClientReportProto.ErrorReport readStorageReport(String fileName) {
        ClientReportProto.ErrorReport report;
        try {
            InputStream inputStream = context.openFileInput(fileName);
            report = ClientReportProto.ErrorReport.parseFrom(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            report = null;
        }
        return report;
    }

    /**
     * Copies each CrashReportData field into the ErrorReport builder. Memory sizes are converted
     * to numbers and the two dates are reformatted from RFC 3339 into FULL_TIME_FORMAT.
     */
    private ClientReportProto.ErrorReport toErrorReport(CrashReportData report) {
        CrashReportReader reader = new CrashReportReader(report);
        ClientReportProto.ErrorReport.Builder builder = ClientReportProto.ErrorReport.newBuilder();
        builder.setReportId(reader.getString(ReportField.REPORT_ID));
        builder.setAppVersionCode(reader.getString(ReportField.APP_VERSION_CODE));
        builder.setAppVersionName(reader.getString(ReportField.APP_VERSION_NAME));
        builder.setBrand(reader.getString(ReportField.BRAND));
        builder.setProduct(reader.getString(ReportField.PRODUCT));
        builder.setPhoneModel(reader.getString(ReportField.PHONE_MODEL));
        builder.setOsVersion(reader.getString(ReportField.ANDROID_VERSION));
        builder.setTotalMemSize(reader.getLong(ReportField.TOTAL_MEM_SIZE));
        builder.setAvailableMemSize(reader.getLong(ReportField.AVAILABLE_MEM_SIZE));
        builder.setUserAppStartTime(reader.getTimeString(ReportField.USER_APP_START_DATE));
        builder.setUserAppCrashTime(reader.getTimeString(ReportField.USER_CRASH_DATE));
        builder.setStackTrace(reader.getString(ReportField.STACK_TRACE));
        return builder.build();
    }

    /**
     * The SS field in SimpleDateFormat prints milliseconds padded to at least two digits, so 5 ms
     * prints as 05 and 123 ms as 123.
     */
    private static final SimpleDateFormat FULL_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");

    /**
     * Reads typed values out of a crash report.
     */
    private static class CrashReportReader {
        private CrashReportData reportData;

        public CrashReportReader(CrashReportData reportData) {
            this.reportData = reportData;
        }

        public String getString(ReportField field) {
            return reportData.getProperty(field);
        }

        /**
         * The boolean returned by parse3339 chooses the branch. When it is true, the parsed time
         * is turned into epoch milliseconds and reformatted with FULL_TIME_FORMAT. When it is
         * false, the result is an empty string.
         */
        public String getTimeString(ReportField field) {
            String s, value = getString(field);
            Time time = new Time();
            if (time.parse3339(value)) {
                try {
                    Date date = new Date(time.toMillis(false));
                    s = FULL_TIME_FORMAT.format(date);
                } catch (Exception e) {
                    // If the conversion or formatting throws, the current time is formatted
                    // instead of the stored one.
                    s = FULL_TIME_FORMAT.format(new Date());
                }
            } else {
                s = "";
            }
            return s;
        }

        /**
         * A null or blank value gives null. Otherwise the text is parsed with Long.valueOf, so
         * "4096000" becomes 4096000, while non-numeric text throws NumberFormatException.
         */
        public Long getLong(ReportField field) {
            String value = getString(field);
            return StringUtils.isBlank(value) ? null : Long.valueOf(value);
        }

        /**
         * Works like getLong but parses with Integer.valueOf, so values beyond the int range throw
         * NumberFormatException.
         */
        public Integer getInteger(ReportField field) {
            String value = getString(field);
            return StringUtils.isBlank(value) ? null : Integer.valueOf(value);
        }
    }

}
