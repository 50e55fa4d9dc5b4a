/*
 * Runs one HTTP exchange for a sync command, with subclasses deciding how the request body is
 * encoded and the response decoded. execute passes an anonymous callback to the HttpTemplate. The
 * callback builds a GET or POST from the Packet, asks the CommandAdapter for the request object,
 * and encodes it with onEncryptRequest. It then sends the request with retries and a proxy switch,
 * maps HTTP statuses to SyncException codes, decodes with onEncryptResponse and hands the result
 * back to the adapter. Outcome and timing land in instance fields read through getters after
 * execute, and headers such as the Cookie must be put into the Packet beforehand.
 */
package com.evlevio.pim.core.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.foundation.lang.exception.SyncException;
import com.evlevio.pim.foundation.lang.exception.TokenExpireException;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.model.Stat;
import com.evlevio.pim.foundation.lang.net.HttpException;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;
import com.evlevio.pim.foundation.lang.net.impl.DefaultHttpCallback;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;

/**
 * T is the request object the adapter prepares and V the decoded response type handed back to it.
 */
public abstract class AbstractCommand<T, V> {
    /**
     * Chunk size used by inputStreamToByte for each read.
     */
    protected static final int BUFFER_SIZE = 1024;

    private Stat.Time serializeTime;
    /**
     * Recreated on every attempt, so after retries it measures only the last hc.execute call.
     */
    private Stat.Time executeTime;
    private Stat.Time deserializeTime;
    /**
     * Its end is set only when doExecute returns normally, so on an exception it has a start and
     * no end.
     */
    private Stat.Time executeTotalTime;

    private HttpTemplate httpTemplate;
    private Packet packet;

    /**
     * Set during the call: statusCode by checkHttpResponse, ok once a response passes the check,
     * code and message from a SyncException caught in call.
     */
    private int statusCode;
    private int code;
    private boolean ok;
    private String message;
    private PluginManager.SyncManager syncManager;
    private String sessionId;
    private Context context;

    /**
     * Optional; without it a POST is sent with no body and the decoded response is not delivered
     * anywhere.
     */
    protected CommandAdapter<T, V> adapter;
    /**
     * If this holds data when decoding finishes, the adapter receives these bytes instead of the
     * decoded value.
     */
    protected byte[] bytes;
    protected Log logger = Log.build(AbstractCommand.class);


    public AbstractCommand(PluginManager.SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
        this.context = CoreManagerFactory.getInstance().getContext();
        this.syncManager = syncManager;
        this.httpTemplate = httpTemplate;
        this.packet = packet;
    }

    public AbstractCommand(HttpTemplate httpTemplate, Packet packet) {
        this.context = CoreManagerFactory.getInstance().getContext();
        this.httpTemplate = httpTemplate;
        this.packet = packet;
    }


    /**
     * Wraps each subclass doCall so SyncException outcomes are recorded in the command's fields
     * and the client's connections are always released.
     */
    public abstract class CommandHttpCallback extends DefaultHttpCallback {
        /**
         * Maps a non-OK status to an exception: 204 gives -100, 404, 500 and 503 give -3, 401
         * gives TokenExpireException, 400 gives -201; any other status, for example 403, falls out
         * of the switch and gives -1.
         */
        protected final boolean checkHttpResponse(HttpResponse response) {
            statusCode = response.getStatusLine().getStatusCode();
            if (!isStatusOK(response)) {
                // The subclass hook runs before the exception is thrown so it can still read the
                // failed response's status and headers.
                reponseFoundError(response);
                if (statusCode == 204) {
                    throw new SyncException(-100);
                } else if (statusCode == 404 || statusCode == 503 || statusCode == 500) {
                    throw new SyncException(-3);
                } else {
                    switch (statusCode) {
                        case 401:
                            throw new TokenExpireException(401);
                        case 400:
                            throw new SyncException(-201);
                    }
                }
                throw new SyncException(-1);
            }
            return true;
        }


        /**
         * Uses the config's user id with no fallback, unlike the private setCookie; with headers
         * {BatchNo=2} the result is "Token=<token>;UserID=<id>;BatchNo=2".
         */
        protected final void setCookie(HttpRequestBase hrb, PlatformConfig config, Map<String, String> headers) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("Token=%s;UserID=%s;", config.getAuthentication().getToken(), config.getAuthentication().getUserId()));
            if (headers !=null) {
                for (String k : headers.keySet()) {
                    sb.append(String.format("%s=%s;", k, headers.get(k)));
                }
            }
            // Cuts the trailing ';' that every appended pair ends with.
            String by = StringUtils.left(sb.toString(), sb.length() - 1);
            hrb.addHeader("Cookie", by);
        }

        protected abstract void doCall(HttpClient hc) throws Exception;

        /**
         * A SyncException is recorded and swallowed, so callers learn the outcome from isOk and
         * getCode; only codes -4 (retries used up) and -2 (network or decode failure) escape, both
         * rethrown as -2.
         */
        @Override
        public final void call(HttpClient hc) throws Exception {

            try {
                doCall(hc);
            } catch (SyncException e) {
                ok = false;
                code = e.getCode();
                message = e.getDescription();

                // connection failures are passed on as a network error
                if (code == -4 || code == -2) {
                    throw new SyncException(-2);
                }
            } finally {
                // Runs whether or not doCall threw, so each HttpClient is shut down after its
                // single call.
                hc.getConnectionManager().shutdown();
            }
        }
    }

    public final void execute(CancelListener cancelListener) {
        try {
            executeTotalTime = new Stat.Time();
            executeTotalTime.setStart();
            doExecute(cancelListener);
            executeTotalTime.setEnd();
        } catch (SyncException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private void doExecute(final CancelListener cancelListener) {
        httpTemplate.execute(new CommandHttpCallback() {
            // Retry and proxy state belong to this callback instance, so each execute starts from
            // zero retries and no proxy.
            private int retry = 0;
            private boolean isProxy = false;
            private boolean changeProxy = false;

            @Override
            protected void doCall(HttpClient hc) throws Exception {
                T t;
                // No request is made: code becomes -202 and ok is left as it was.
                if (StringUtils.isBlank(packet.getUrl())) {
                    code = -202;
                    return;
                }

                logger.debug("sync#call isProcy:%s", isProxy);
                HttpRequestBase hrb = null;
                if (Packet.MethodType.GET == packet.getMethodType()) {
                    hrb = createGet(packet.getUrl(), true);
                } else if (Packet.MethodType.POST == packet.getMethodType()) {
                    hrb = createPost(packet.getUrl(), true);
                    // A body is attached only for POST and only when the adapter returns a
                    // non-null request; this local bytes shadows the field.
                    if (adapter != null && (t = adapter.prepare()) != null) {
                        byte[] bytes = onEncryptRequest(t);
                        if (bytes != null) {
                            ((HttpPost) hrb).setEntity(new ByteArrayEntity(bytes));
                            logger.debug("sync#setEntity length:%s", bytes.length);
                        }
                    }
                }

                // Packet headers are copied onto the request; null values are skipped but still
                // logged, and a Cookie value is masked in the log.
                Map<String, String> header = packet.getHeader();
                if (header != null) {
                    for (String k : header.keySet()) {
                        String v = header.get(k);
                        if (v != null) {
                            hrb.addHeader(k, v);
                        }
                        logger.debug("sync#header %s:%s", k, "Cookie".equalsIgnoreCase(k) ? "***" : v);
                    }
                }
                HttpResponse response;
                // The same request object is resent on each pass; the loop exits by break after a
                // checked response or by an exception.
                while (true) {
                    try {
                        // Applied before every attempt so a proxy toggled by retry() takes effect
                        // on the next send.
                        setupProxy(hc);
                        logger.debug("sync#url:%s executeStart", packet.getUrl());
                        executeTime = new Stat.Time();
                        executeTime.setStart();
                        response = hc.execute(hrb);
                        executeTime.setEnd();
                        logger.debug("sync#execute end statusCode:%s", response.getStatusLine().getStatusCode());
                        ok = checkHttpResponse(response);
                    } catch (ConnectException e) {
                        logger.debug("sync#ConnectException");
                        // retry() either returns, allowing another pass through the loop, or
                        // throws -4, which leaves doCall.
                        retry();
                        continue;
                    } catch (ConnectTimeoutException e) {
                        logger.debug("sync#ConnectTimeoutException");
                        retry();
                        continue;
                    } catch (SocketTimeoutException e) {
                        logger.debug("sync#SocketTimeoutException");
                        retry();
                        continue;
                    } catch (SocketException e) {
                        logger.debug("sync#SocketException");
                        retry();
                        continue;
                    } catch (HttpException | UnknownHostException e) {
                        throwNetworkException();
                        continue;
                    } catch (TokenExpireException e) {
                        logger.debug("sync#TokenExpireException");
                        e.printStackTrace();
                        // Rewrapped with code 401 and the original as cause.
                        throw new TokenExpireException(401, e);
                    } catch (SyncException e) {
                        // Status-mapped codes from checkHttpResponse go unchanged to call, which
                        // records them.
                        throw e;
                    } catch(Exception e) {
                        e.printStackTrace();
                        // Any other failure during sending or checking is reported as -1 with the
                        // original as cause.
                        throw new SyncException(-1, e);
                    }
                    break;
                } // end while
                // Decoding runs only after a response passed checkHttpResponse; a decoding failure
                // becomes -2, which call rethrows.
                if (ok) {
                    deserializeTime = new Stat.Time();
                    deserializeTime.setStart();
                    V v = null;
                    try {
                        v = onEncryptResponse(response);
                    } catch (Exception e) {
                        throw new SyncException(-2, e);
                    }
                    deserializeTime.setEnd();
                    if (adapter != null) {
                        if (bytes != null && bytes.length > 0) {
                            adapter.onComplete(bytes);
                        } else {
                            adapter.onComplete(v);
                        }
                    }
                }
            }

            // after three failures the proxy setting is switched once before giving up
            private void retry() {
                // Trace: attempts 1 to 3 fail and retry climbs to 3; attempt 4 fails, the proxy
                // flips and retry resets to 0, then rises to 1; attempts 5 and 6 bring it to 3;
                // attempt 7 fails and -4 is thrown because changeProxy is already true. That is
                // seven sends in all.
                if (retry >= 3) {
                    if (!changeProxy && !isCtWap()) {
                        changeProxy = true;
                        retry = 0;
                        isProxy = !isProxy;
                        logger.debug("sync#changeProxy %s", isProxy);
                    }
                }

                if (retry >= 3) {
                    throw new SyncException(-4);
                }
                logger.debug("sync#retry %s", retry++);
            }


            // The carrier branch needs isCtWap and a device model other than the two excluded
            // ones; otherwise isProxy picks the alternate proxy, and a false isProxy removes any
            // proxy left from a previous attempt.
            private void setupProxy(HttpClient hc) {
                HttpHost proxy;
                if (isCtWap() && !StringUtils.equals(android.os.Build.MODEL, "ViewSonic Q8") && !StringUtils.equals(android.os.Build.MODEL, "ZTE N909")) {
                    proxy = new HttpHost("10.0.0.200", 80);
                    hc.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                    logger.debug("sync#proxy_ctwap - %s:%s", proxy.getHostName(), proxy.getPort());
                } else if (isProxy) {
                    proxy = new HttpHost("203.0.113.76", 8080);
                    hc.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                    logger.debug("sync#proxy - %s:%s", proxy.getHostName(), proxy.getPort());
                } else {
                    hc.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
                    logger.debug("sync#proxy - null");
                }
            }

            private boolean isCtWap() {
                return false;
            }
        });
    }

    /**
     * Raw protobuf-style serialization; doExecute never calls it directly, only through
     * onEncryptRequest in the subclasses shown.
     */
    protected abstract ByteArrayOutputStream onRequest(T t) throws Exception;

    protected abstract V onResponse(HttpResponse response) throws Exception;

    /**
     * The encoding doExecute actually sends; returning null sends the POST without a body.
     */
    protected abstract byte[] onEncryptRequest(T t) throws Exception;

    /**
     * A throw here is reported by doExecute as code -2.
     */
    protected abstract V onEncryptResponse(HttpResponse response) throws Exception;

    /**
     * Called for every non-OK status before the exception is thrown; checkHttpResponse ignores the
     * return value.
     */
    protected abstract boolean reponseFoundError(HttpResponse response);

    /**
     * Copies in chunks of BUFFER_SIZE until read returns -1; the stream is not closed here.
     */
    protected byte[] inputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buff = new byte[BUFFER_SIZE];
        int ch;

        while ((ch = is.read(buff, 0, BUFFER_SIZE)) != -1) {
            byteStream.write(buff, 0, ch);
        }
        return byteStream.toByteArray();
    }

    /**
     * BatchNo is added only when positive, NoMore is always added with "True" or "False" from the
     * flag, and SessionID only when non-blank. HashMap gives no fixed order for these pairs after
     * UserID.
     */
    public void setCookie(PlatformConfig.Authentication authentication, int batchNo, boolean more) {
        Map<String, String> headers = new HashMap<>();
        if (batchNo > 0) {
            headers.put("BatchNo", String.valueOf(batchNo));
        }
        if (more) {
            headers.put("NoMore", "True");
        } else {
            headers.put("NoMore", "False");
        }

        if (StringUtils.isNotBlank(authentication.getSessionId())) {
            headers.put("SessionID", authentication.getSessionId());
            logger.debug("sync#pushSessionId");
        }

        // Replaces any Cookie already in the Packet; the Packet's header map must not be null.
        packet.getHeader().put("Cookie", setCookie(authentication, headers));
    }

    public void addHeader(String k, String v) {
        packet.getHeader().put(k, v);
    }

    public void setCookie(PlatformConfig.Authentication authentication) {
        packet.getHeader().put("Cookie", setCookie(authentication, null));
    }


    protected HttpPost createPost(String url, boolean header) {
        HttpPost httpPost = new HttpPost(url);
        if (header) {
            addHeaders(httpPost);
        }
        return httpPost;
    }

    /**
     * A version name such as "3.2.1ctch1" loses the "ctch1" suffix and its dots, giving "321",
     * which follows the format header and, in the 2x build, the channel value.
     */
    private String getPimConnectVersion(Context context) {
        String softversion = DeviceUtils.getVersionName(context);
        if (StringUtils.endsWith(softversion, "ctch1")) {
            softversion = StringUtils.substring(softversion, 0, softversion.length() - "ctch1".length());
        }
        return (IConstant.IS_2X_VERSION ? (IConstant.NETWORK_TRANSMISSON_FORMAT_HEADER
                + Device.WalleChannal(context)) : IConstant.NETWORK_TRANSMISSON_FORMAT_HEADER)
                + StringUtils.replace(softversion, ".", "");
    }

    /**
     * Builds "<version>;<manufacturer>;<model>;<release>;<sdk>;<library version>", writing any
     * null Build field as the text "null".
     */
    protected void addHeaders(HttpMessage msg) {
        String userAgent = getPimConnectVersion(context)
                + (Build.MANUFACTURER == null ? ";" + "null" : ";" + Build.MANUFACTURER)
                + (Build.MODEL == null ? ";" + "null" : ";" + Build.MODEL)
                + (Build.VERSION.RELEASE == null ? ";" + "null" : ";" + Build.VERSION.RELEASE)
                + (Build.VERSION.SDK == null ? ";" + "null" : ";" + Build.VERSION.SDK)
                + ";" + IConstant.LIBRARY_VERSION;
        msg.addHeader("User-Agent", userAgent);
        msg.addHeader("kernelVersion", Build.VERSION.INCREMENTAL);
        logger.debug("sync#userAgent %s", userAgent);
    }

    protected HttpGet createGet(String url, boolean header) {
        HttpGet httpGet = new HttpGet(url);
        if (header) {
            addHeaders(httpGet);
        }
        return httpGet;
    }

    /**
     * Returns the first value of a header repeated several times, or null when the header is
     * absent.
     */
    protected String getHeader(HttpResponse response, String headerName) {
        Header[] headers = response.getHeaders(headerName);
        return headers == null || headers.length == 0 ? null : headers[0].getValue();
    }

    /**
     * Falls back to the sync user id when the user id is empty; with no extra headers the result
     * is "Token=<token>;UserID=<id>".
     */
    private String setCookie(PlatformConfig.Authentication authentication, Map<String, String> headers) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("Token=%s;UserID=%s;", authentication.getToken(), TextUtils.isEmpty(authentication.getUserId()) ? authentication.getSyncUserId() : authentication.getUserId()));
        if (headers !=null) {
            for (String k : headers.keySet()) {
                sb.append(String.format("%s=%s;", k, headers.get(k)));
            }
        }
        return StringUtils.left(sb.toString(), sb.length() - 1);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Always throws; the continue that follows its call is never reached.
     */
    private void throwNetworkException() {
        throw new SyncException(-2);
    }

    public void setAdapter(CommandAdapter<T, V> adapter) {
        this.adapter = adapter;
    }

    public Stat.Time getSerializeTime() {
        return serializeTime;
    }

    public Stat.Time getExecuteTime() {
        return executeTime;
    }

    public Stat.Time getDeserializeTime() {
        return deserializeTime;
    }

    public Stat.Time getExecuteTotalTime() {
        return executeTotalTime;
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Zero until a response has been checked.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
