/*
 * Runs one HTTP exchange described by a Packet and records its outcome and timings for the caller
 * to read afterwards. execute times doExecute, which hands a fresh CommandHttpCallback to the
 * HttpTemplate. Its doCall builds a GET or POST, asks the CommandAdapter for a request object,
 * lets the subclass serialize it with onRequest, and sends it with retries and one proxy switch.
 * It then passes the onResponse result back to the adapter. Network and retry-exhaustion failures
 * are rethrown; other SyncExceptions only set ok, code and message, so callers check isOk and
 * getCode after execute returns.
 */
package com.britero.synclib.proto.executer.command;

import android.content.Context;
import android.os.Build;

import com.britero.foundation.adapter.Device;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.model.Stat;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.model.SyncSession;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.net.HttpException;
import com.galdador.foundation.net.HttpTemplate;
import com.galdador.foundation.net.impl.DefaultHttpCallback;

import java.io.ByteArrayOutputStream;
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
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.ByteArrayEntity;

/**
 * T is the object the adapter prepares and onRequest serializes; V is the parsed response that
 * onResponse returns and adapter.onComplete receives.
 */
public abstract class AbstractCommand<T, V> {

    protected static final PimLogger logger = new PimLogger(AbstractCommand.class);

    private HttpTemplate httpTemplate;

    /**
     * When a subclass fills this with at least one byte, the adapter receives these raw bytes
     * instead of the parsed onResponse value.
     */
    protected byte[] bytes;

    private Packet packet;

    private SyncManager syncManager;

    /**
     * Each timing stays null until its phase is reached, so a skipped or failed step leaves its
     * getter returning null or a time with a start but no end.
     */
    private Stat.Time serializeTime;
    private Stat.Time executeTime;
    private Stat.Time deserializeTime;
    private Stat.Time executeTotalTime;

    /**
     * ok is set by checkHttpResponse and cleared in call on any SyncException. statusCode holds
     * the last HTTP status seen. code and message are written only on failure paths or for a blank
     * URL.
     */
    private boolean ok;
    private int statusCode;
    private int code;
    private String message;
    private String sessionId;

    /**
     * Read from the factory singleton when the command is constructed; addHeaders needs it for the
     * client version string.
     */
    private Context context = SyncManagerFactory.getInstance().getContext();

    /**
     * Hook run by checkHttpResponse on any rejected status before that status is mapped to an
     * error code; its return value is not used.
     */
    protected abstract boolean reponseFoundError(HttpResponse response);

    /**
     * Optional: when null, no request body is built and no completion callback is made.
     */
    protected CommandAdapter<T, V> adapter;

    public AbstractCommand(final SyncManager syncManager, final HttpTemplate httpTemplate, final Packet packet) {
        this.syncManager = syncManager;
        this.httpTemplate = httpTemplate;
        this.packet = packet;
    }

    /**
     * The total covers the whole of doExecute, retries included. If doExecute throws, setEnd is
     * skipped and the total keeps only its start.
     */
    public final void execute(CancelListener cancelListener) {
        executeTotalTime = new Stat.Time();
        executeTotalTime.setStart();
        doExecute(cancelListener);
        executeTotalTime.setEnd();
    }

    private void doExecute(CancelListener cancelListener) {
        // A new callback is created per execute, so the retry count, isProxy and changeProxy start
        // fresh each time.
        httpTemplate.execute(new CommandHttpCallback() {
            private int retry = 0;
            private boolean isProxy = false;
            private boolean changeProxy = false;

            @Override
            protected void doCall(HttpClient httpClient) throws Exception {
                // A blank URL sends nothing: code becomes the config error and ok is left as it
                // was.
                if (!StringUtils.isBlank(packet.getUrl())) {
                    logger.debug("sync#call isProcy:%0", isProxy);

                    HttpUriRequest method = null;

                    if (Packet.MethodType.GET == packet.getMethodType()) {
                        method = createGet(packet.getUrl(), true);
                    } else if (Packet.MethodType.POST == packet.getMethodType()) {
                        // The body exists only for a POST whose adapter returns a non-null object
                        // and whose onRequest returns a stream; otherwise the POST goes out
                        // without an entity.
                        HttpPost post = createPost(packet.getUrl(), true);
                        method = post;
                        if (adapter != null) {
                            T param = adapter.prepare();

                            if (param != null) {
                                serializeTime = new Stat.Time();
                                serializeTime.setStart();
                                ByteArrayOutputStream os = onRequest(param);
                                serializeTime.setEnd();

                                if (os != null) {
                                    byte[] body = os.toByteArray();
                                    ByteArrayEntity b = new ByteArrayEntity(body);
                                    post.setEntity(b);
                                    logger.debug("sync#setEntity length:%0", body.length);
                                }
                            }
                        }
                    }

                    if (packet.getHeader() != null) {
                        // Null values are skipped but still logged. These packet headers are added
                        // after the default User-Agent and kernelVersion headers set by
                        // createGet/createPost.
                        for (String name : packet.getHeader().keySet()) {
                            String value = packet.getHeader().get(name);
                            if (value != null) {
                                method.addHeader(name, value);
                            }
                            logger.debug("sync#header %0:%1", name, value);
                        }
                    }

                    HttpResponse response;

                    // Repeats until a response passes checkHttpResponse and reaches the break, or
                    // until something throws. The four socket-level exceptions below come back
                    // here only when retry() does not throw.
                    do {
                        try {
                            // The proxy is applied again before every attempt, so a toggle made by
                            // retry() takes effect on the next try.
                            setupProxy(httpClient);

                            logger.debug("sync#url:%0 executeStart", packet.getUrl());
                            // Replaced on each attempt, so executeTime measures only the last try.
                            executeTime = new Stat.Time();
                            executeTime.setStart();
                            response = httpClient.execute(method);
                            executeTime.setEnd();
                            logger.debug("sync#execute end statusCode:%0", response.getStatusLine().getStatusCode());

                            // A rejected status makes checkHttpResponse throw a SyncException,
                            // which the clause below rethrows without retrying.
                            ok = checkHttpResponse(response);
                            break;
                        } catch (ConnectException e) {
                            logger.debug("sync#ConnectException");
                            retry();
                        } catch (ConnectTimeoutException e) {
                            logger.debug("sync#ConnectTimeoutException");
                            retry();
                        } catch (SocketTimeoutException e) {
                            logger.debug("sync#SocketTimeoutException");
                            retry();
                        } catch (SocketException e) {
                            logger.debug("sync#SocketException");
                            retry();
                        } catch (HttpException e) {
                            throwNetworkException();
                        } catch (UnknownHostException e) {
                            throwNetworkException();
                        } catch (SyncException e) {
                            throw e;
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new SyncException(SyncException.STATUS_CODE_ERROR_UNKNOW, e);
                        }
                    } while (true);

                    // ok is true here only when the break above was reached.
                    if (ok) {
                        deserializeTime = new Stat.Time();
                        deserializeTime.setStart();

                        V v;
                        // Parse failures are reported under code -2; deserializeTime then keeps a
                        // start but no end.
                        try {
                            v = onResponse(response);
                        } catch (Exception e) {
                            throw new SyncException(-2, e);
                        }
                        deserializeTime.setEnd();

                        if (adapter != null) {
                            if (bytes == null || bytes.length <= 0) {
                                adapter.onComplete(v);
                            } else {
                                adapter.onComplete(bytes);
                            }
                        }
                    }
                } else {
                    // The config error code is recorded without throwing, so isOk stays false and
                    // callers see it through getCode.
                    code = SyncException.STATUS_CODE_ERROR_CONFIG;
                }
            }

            // once the retries are used up, toggle the proxy a single time and start counting again
            private void retry() {
                // Traced without the wap flag: failures 1–3 raise retry to 3, and failure 4 flips
                // isProxy, resets retry and counts again. Failures 5–6 bring it back to 3, and
                // failure 7 finds changeProxy already set and throws. That makes seven attempts in
                // all, four direct and three through the proxy. With isCtWap true the toggle never
                // happens, so the fourth failure throws.
                if (retry >= 3 && !changeProxy && !syncManager.isCtWap()) {
                    changeProxy = true;
                    retry = 0;
                    isProxy = !isProxy;
                    logger.debug("sync#changeProxy %0", isProxy);
                }

                if (retry >= 3) {
                    throw new SyncException(SyncException.STATUS_CODE_ERROR_OVER_RETRYTIMES);
                }

                // Post-increment: the logged number is the count before this failure is added.
                logger.debug("sync#retry %0", retry++);
            }

            private void setupProxy(HttpClient httpClient) {
                // The wap setting takes precedence over isProxy, except on two listed device
                // models, which fall through to the isProxy choice.
                if (syncManager.isCtWap() && !StringUtils.equals(Device.getCurrent().getModel(), "ViewSonic Q8") && !StringUtils.equals(Device.getCurrent().getModel(), "ZTE N909")) {
                    HttpHost proxy = new HttpHost("10.0.0.200", 80);
                    httpClient.getParams().setParameter("http.route.default-proxy", proxy);
                    logger.debug("sync#proxy_ctwap - %0:%1", proxy.getHostName(), proxy.getPort());
                } else if (isProxy) {
                    HttpHost proxy = new HttpHost("203.0.113.76", 8080);
                    httpClient.getParams().setParameter("http.route.default-proxy", proxy);
                    logger.debug("sync#proxy - %0:%1", proxy.getHostName(), proxy.getPort());
                } else {
                    // For a direct connection, any default proxy left in the client's parameters
                    // is cleared.
                    httpClient.getParams().removeParameter("http.route.default-proxy");
                    logger.debug("sync#proxy - null");
                }
            }

        });
    }

    /**
     * Returns the serialized body, or null to send the POST without an entity.
     */
    protected abstract ByteArrayOutputStream onRequest(T requestProto) throws Exception;

    /**
     * Reads the body of a response that already passed the status check; any exception it throws
     * is reported as code -2.
     */
    protected abstract V onResponse(HttpResponse response) throws Exception;

    /**
     * Replaces any earlier Cookie header in the packet. Example: pushNo 2, pushMore false and
     * session id "s" give the token and user-id pairs, then BatchNo=2, NoMore=False and
     * SessionID=s. Those three pairs come in HashMap order, so their order is not fixed. A pushNo
     * of zero or less leaves BatchNo out, and a blank session id leaves SessionID out.
     */
    public void setCookie(Session.Authentication authResponse, int pushNo, boolean pushMore) {
        Map<String, String> cookieMaps = new HashMap<String, String>();
        if (pushNo > 0) {
            cookieMaps.put("BatchNo", String.valueOf(pushNo));
        }

        if (pushMore) {
            cookieMaps.put("NoMore", "True");
        } else {
            cookieMaps.put("NoMore", "False");
        }

        if (StringUtils.isNotBlank(authResponse.getSessionId())) {
            cookieMaps.put("SessionID", authResponse.getSessionId());
            logger.debug("sync#pushSessionId:%0", authResponse.getSessionId());
        }

        packet.getHeader().put("Cookie", setCookie(authResponse, cookieMaps));
    }

    /**
     * Same cookie layout and rules as the Session overload above, built from a SyncSession
     * authentication.
     */
    public void setCookie(SyncSession.Authentication authResponse, int pushNo, boolean pushMore) {
        Map<String, String> cookieMaps = new HashMap<String, String>();
        if (pushNo > 0) {
            cookieMaps.put("BatchNo", String.valueOf(pushNo));
        }

        if (pushMore) {
            cookieMaps.put("NoMore", "True");
        } else {
            cookieMaps.put("NoMore", "False");
        }

        if (StringUtils.isNotBlank(authResponse.getSessionId())) {
            cookieMaps.put("SessionID", authResponse.getSessionId());
            logger.debug("sync#pushSessionId:%0", authResponse.getSessionId());
        }

        packet.getHeader().put("Cookie", setCookie(authResponse, cookieMaps));
    }

    /**
     * Writes into the packet's header map, so it only takes effect when called before execute; a
     * null value is skipped when the request is built.
     */
    public void addHeader(final String key, final String value) {
        packet.getHeader().put(key, value);
    }

    /**
     * Cookie with only the token and user id, for example token "t" and user "u" give
     * Token=t;UserID=u.
     */
    public void setCookie(Session.Authentication authResponse) {
        packet.getHeader().put("Cookie", setCookie(authResponse, null));
    }

    public void setCookie(SyncSession.Authentication authResponse) {
        packet.getHeader().put("Cookie", setCookie(authResponse, null));
    }

    protected HttpPost createPost(String url, boolean addDefaultHeader) {
        HttpPost post = new HttpPost(url);
        if (addDefaultHeader) {
            addHeaders(post);
        }

        return post;
    }

    /**
     * User-Agent is the client version followed by manufacturer, model, release, SDK and a fixed
     * build tag, each prefixed by ';'. A null field is written as "null". kernelVersion carries
     * the build's incremental version.
     */
    protected void addHeaders(HttpMessage messsage) {
        String userAgent = Device.getPimConnectVersion(context);

        StringBuilder loginInfo = new StringBuilder();
        loginInfo.append(";" + (Build.MANUFACTURER == null ? "null" : Build.MANUFACTURER));
        loginInfo.append(";" + (Build.MODEL == null ? "null" : Build.MODEL));
        loginInfo.append(";" + (Build.VERSION.RELEASE == null ? "null" : Build.VERSION.RELEASE));
        loginInfo.append(";" + (Build.VERSION.SDK == null ? "null" : Build.VERSION.SDK));
        loginInfo.append(";20130524_r2");

        userAgent += loginInfo.toString();
        messsage.addHeader("User-Agent", userAgent);
        messsage.addHeader("kernelVersion", Build.VERSION.INCREMENTAL);

        logger.debug("sync#userAgent %0", userAgent);
    }

    protected HttpGet createGet(String url, boolean addDefaultHeader) {
        HttpGet get = new HttpGet(url);
        if (addDefaultHeader) {
            addHeaders(get);
        }

        return get;
    }

    /**
     * Returns only the first value of a repeated header, or null when the header is absent.
     */
    protected String getHeader(HttpResponse response, String name) {
        Header[] responseLoginMessages = response.getHeaders(name);
        if (responseLoginMessages == null || responseLoginMessages.length == 0) {
            return null;
        } else {
            return responseLoginMessages[0].getValue();
        }
    }

    /**
     * The last character is cut off with StringUtils.left. Because the token and user-id prefix
     * always ends in ';', only that trailing ';' is removed.
     */
    private String setCookie(Session.Authentication authResponse, Map<String, String> cookieMap) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("Token=%s;UserID=%s;", authResponse.getToken(), authResponse.getUserId()));
        if (cookieMap != null) {
            for (String key : cookieMap.keySet()) {
                sb.append(String.format("%s=%s;", key, cookieMap.get(key)));
            }
        }
        return StringUtils.left(sb.toString(), sb.length() - 1);
    }

    private String setCookie(SyncSession.Authentication authResponse, Map<String, String> cookieMap) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("Token=%s;UserID=%s;", authResponse.getToken(), authResponse.getUserId()));
        if (cookieMap != null) {
            for (String key : cookieMap.keySet()) {
                sb.append(String.format("%s=%s;", key, cookieMap.get(key)));
            }
        }
        return StringUtils.left(sb.toString(), sb.length() - 1);
    }

    public abstract class CommandHttpCallback extends DefaultHttpCallback {
        /**
         * statusCode is recorded before the check, so getStatusCode also reports failing statuses.
         * Any status that isStatusOK rejects ends in a SyncException. Listed statuses get specific
         * codes; for example 503, 404 and 500 all map to the server error, and any other status
         * maps to unknown.
         */
        protected final boolean checkHttpResponse(HttpResponse response) {
            statusCode = response.getStatusLine().getStatusCode();

            if (!isStatusOK(response)) {
                reponseFoundError(response);

                switch (statusCode) {
                    case 400:
                        throw new SyncException(SyncException.STATUS_CODE_ERROR_BAD_REQUEST);
                    case 204:
                        throw new SyncException(SyncException.STATUS_CODE_ERROR_SLOW_SYNC);
                    case 401:
                        throw new SyncException(SyncException.STATUS_CODE_ERROR_UNAUTHORIZED);
                    case 503:
                    case 404:
                    case 500:
                        throw new SyncException(SyncException.STATUS_CODE_ERROR_SERVER);
                    default:
                        throw new SyncException(SyncException.STATUS_CODE_ERROR_UNKNOW);
                }
            }
            return true;
        }

        /**
         * Adds rather than replaces, so calling it twice on one request gives two Cookie headers.
         */
        protected final void setCookie(HttpRequestBase request, Session session, Map<String, String> cookieMap) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("Token=%s;UserID=%s;", session.getAuthentication().getToken(), session.getAuthentication().getUserId()));
            if (cookieMap != null) {
                for (String key : cookieMap.keySet()) {
                    sb.append(String.format("%s=%s;", key, cookieMap.get(key)));
                }
            }
            String cookie = StringUtils.left(sb.toString(), sb.length() - 1);
            request.addHeader("Cookie", cookie);
        }

        protected abstract void doCall(HttpClient httpClient) throws Exception;

        @Override
        public final void call(HttpClient httpClient) throws Exception {
            try {
                doCall(httpClient);
            } catch (SyncException e) {
                ok = false;
                code = e.getCode();
                message = e.getDescription();

                if (code == SyncException.STATUS_CODE_ERROR_OVER_RETRYTIMES || code == SyncException.STATUS_CODE_ERROR_NETWORK) {
                    throw new SyncException(SyncException.STATUS_CODE_ERROR_NETWORK);
                }
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }


    }

    private void throwNetworkException() {
        throw new SyncException(SyncException.STATUS_CODE_ERROR_NETWORK);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Set before execute; without an adapter a POST has no body and the result is not delivered
     * anywhere.
     */
    public void setAdapter(final CommandAdapter<T, V> adapter) {
        this.adapter = adapter;
    }

    /**
     * False until a response passes the status check, and set false again on any SyncException.
     */
    public boolean isOk() {
        return ok;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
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
}
