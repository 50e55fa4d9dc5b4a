/*
 * Base for one HTTP round trip of a sync step. A subclass turns a request object into bytes and a
 * response into a result, while execute builds the GET or POST from the packet, sends it through
 * the template's client and hands the parsed result to the adapter. The adapter's prepare is
 * called only while a POST is built, so the body reflects the data at send time. Connection
 * failures are retried, with the proxy route switched once, and any exception from the round trip
 * ends as a StepException whose code and message the callback normalises. Timings for serializing,
 * sending, parsing and the whole run are kept for later reads.
 */
package com.evlevio.pim.proto.executer.command;

import com.evlevio.pim.core.utils.IOUtils;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.exception.StepException;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.evlevio.pim.proto.model.Stat;
import com.evlevio.pim.service.IConstant;
import com.galdador.foundation.lang.utils.HexUtils;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.net.HttpTemplate;
import com.galdador.foundation.net.impl.DefaultHttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * T is the object the adapter prepares for the request body; V is the reply built by onResponse
 * and handed back to the adapter.
 */
public abstract class AbstractCommand<T, V> {

    private static final Logger logger = LoggerFactory.getLogger(AbstractCommand.class.getSimpleName());
    /**
     * Optional; when it is null a POST goes out with no body and the parsed reply is not delivered
     * anywhere.
     */
    protected CommandAdapter<T, V> adapter;
    private HttpTemplate httpTemplate;
    private SyncManager syncManager;
    /**
     * Each run replaces these timings with new objects, and a timing stays null until its phase
     * starts: serializeTime stays null for a GET or when prepare returns null.
     */
    private Stat.Time serializeTime;
    private Stat.Time deserializeTime;
    private Stat.Time executeTime;
    private Stat.Time executeTotalTime;
    private Packet packet;
    /**
     * Kept only for callers through the getter and setter; nothing in this class reads it.
     */
    private String sessionId;

    public AbstractCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
        this.syncManager = syncManager;
        this.httpTemplate = httpTemplate;
        this.packet = packet;
    }

    /**
     * Returns the POST body for the prepared object; returning null sends the POST without an
     * entity.
     */
    protected abstract ByteArrayOutputStream onRequest(T t) throws Exception;

    /**
     * Builds the result from a response that has already passed the status check; it is called
     * once per successful run.
     */
    protected abstract V onResponse(HttpResponse response) throws Exception;

    /**
     * Runs the whole exchange synchronously inside the template callback, timing it from start to
     * end.
     */
    public final void execute() {
        this.executeTotalTime = new Stat.Time();
        executeTotalTime.setStart();
        httpTemplate.execute(new CommandHttpCallback() {

            // Failures counted since the last route switch; it climbs to 3 on each route.
            private int retry = 0;
            // Current route, seeded from the sync manager when doCall starts and flipped at most
            // once per run.
            private boolean isProxy = false;
            // Set by the single allowed route switch, after which the next exhausted count is
            // fatal.
            private boolean changeProxy = false;

            @Override
            protected void doCall(HttpClient client) throws Exception {
                // Either proxy flag on the manager puts the first attempt on the proxy route.
                isProxy = syncManager.isProxy() || syncManager.isCtwap();
                logger.debug("step#call isProcy:{}", isProxy);
                HttpUriRequest request = null;
                // A GET never consults the adapter, so prepare is not called and no body is sent.
                if (Packet.MethodType.GET == packet.getMethodType()) {
                    request = createGet(packet.getUrl(), true);
                } else if (Packet.MethodType.POST == packet.getMethodType()) {
                    HttpPost post = createPost(packet.getUrl(), true);
                    if (null != adapter) {
                        T ref = adapter.prepare();//事先准备数据，采用后期绑定
                        // A null from prepare means no body, and onRequest is skipped.
                        if (null != ref) {
                            serializeTime = new Stat.Time();
                            serializeTime.setStart();
                            ByteArrayOutputStream stream = onRequest(ref);
                            serializeTime.setEnd();
                            if (null != stream) {
                                // The body is built once, before the loop; ByteArrayEntity is
                                // repeatable, so every retry resends the same bytes.
                                ByteArrayEntity entity = new ByteArrayEntity(stream.toByteArray());
                                post.setEntity(entity);
                            }
                        }
                    }
                    request = post;
                }
                // Packet headers, including any Cookie stored by setCookie, are added after the
                // User-Agent.
                if (null != packet.getHeader()) {
                    for (String key : packet.getHeader().keySet()) {
                        String value = packet.getHeader().get(key);
                        request.addHeader(key, value);
                        logger.debug("step#header {}", key);
                    }
                }
                HttpResponse response;
                // Each pass is one attempt, and only a response that passes the check breaks out.
                // The route is reapplied before each attempt because retry may have flipped it.
                while (true) {
                    try {
                        setupProxy(client);
                        logger.debug("step#url:{}", packet.getUrl());
                        logger.debug("step#execute start");
                        executeTime = new Stat.Time();
                        executeTime.setStart();
                        response = client.execute(request);
                        executeTime.setEnd();
                        logger.debug("step#execute end");
                        // Throws a StepException carrying the HTTP status when the base callback
                        // reports the status as not OK; the catch below routes it.
                        checkHttpResponse(response);
                        break;
                    } catch (ConnectException cex) {
                        logger.debug("step#ConnectException");
                        retry();
                    } catch (ConnectTimeoutException cex) {
                        logger.debug("step#ConnectTimeoutException");
                        retry();
                    } catch (SocketTimeoutException sex) {
                        logger.debug("step#SocketTimeoutException");
                        retry();
                    } catch (SocketException sex) {
                        logger.debug("step#SocketException");
                        retry();
                    } catch (StepException e) {
                        if (404 == e.getCode()) {
                            logger.debug("step#404");
                            retry();
                        } else if (e.getCode() > 1) {
                            throw e;
                        } else {
                            logger.debug("step#{}", e.getCode());
                            throwNetworkException();
                        }
                    }
                }
                // Reached only after a successful break; the adapter then receives whatever
                // onResponse returned.
                deserializeTime = new Stat.Time();
                deserializeTime.setStart();
                V ref = onResponse(response);
                deserializeTime.setEnd();
                if (adapter != null) {
                    adapter.onComplete(ref);
                }
            }

            // Traced: failures 1 to 3 raise the count to 3 on the starting route. Failure 4 flips
            // the route, tells the sync manager and resets the count, which ends at 1. Failures 5
            // and 6 take it back to 3, and failure 7 throws. That makes at most seven attempts,
            // four before the switch and three after.
            private void retry() {
                if (retry >= 3 && !changeProxy) {
                    changeProxy = true;
                    retry = 0;
                    isProxy = !isProxy;
                    logger.debug("step#changeProxy {}", isProxy);
                    // Reports the flipped route to the sync manager as well as using it for the
                    // remaining attempts.
                    syncManager.setProxy(isProxy);
                }
                if (retry >= 3) {
                    throwNetworkException();
                } else {
                    logger.debug("step#retry {}", retry++);
                }
            }

            // Sets or clears the client-wide default proxy, so the choice holds for every request
            // on this client until it is changed again.
            private void setupProxy(HttpClient client) {
                if (isProxy) {
                    HttpHost httpHost = new HttpHost("10.0.0.200", 80);
                    client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, httpHost);
                    logger.debug("step#proxy - {}:{}", httpHost.getHostName(), httpHost.getPort());
                } else {
                    client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
                    logger.debug("step#proxy - null");
                }
            }
        });
        executeTotalTime.setEnd();
    }

    /**
     * Replaces the packet's Cookie header. BatchNo is added only when positive, NoMore always, and
     * SessionID only when not blank. The packet must already have a header map. Example: batchNo
     * 0, nomore true and a blank session give Token=…;UserID=…;NoMore=True.
     */
    public void setCookie(Session.Authentication auth, int batchNo, boolean nomore) {
        Map<String, String> cookieMaps = new HashMap<String, String>();
        if (batchNo > 0) {
            cookieMaps.put("BatchNo", String.valueOf(batchNo));
        }
        if (nomore) {
            cookieMaps.put("NoMore", "True");
        } else {
            cookieMaps.put("NoMore", "False");
        }
        if (StringUtils.isNotBlank(auth.getSessionId())) {
            cookieMaps.put("SessionID", auth.getSessionId());
            logger.debug("step#pushSessionId");
        }
        packet.getHeader().put("Cookie", setCookie(auth, cookieMaps));
    }

    /**
     * Builds a Cookie with only Token and UserID, replacing any earlier Cookie header.
     */
    public void setCookie(Session.Authentication auth) {
        packet.getHeader().put("Cookie", setCookie(auth, null));
    }

    protected HttpPost createPost(String url, boolean addHeader) {
        HttpPost post = new HttpPost(url);
        if (addHeader) {
            addHeaders(post);
        }
        return post;
    }


    /**
     * Adds a fixed User-Agent; both request builders call it when asked, and execute always asks.
     */
    protected void addHeaders(HttpMessage post) {
        String userAgent = "2120000018";
        post.addHeader("User-Agent", userAgent);
        logger.debug("step#userAgent {}", userAgent);
    }

    protected HttpGet createGet(String url, boolean addHeader) {
        HttpGet get = new HttpGet(url);
        if (addHeader) {
            addHeaders(get);
        }
        return get;
    }

    /**
     * Returns the first value when the header repeats, or null when it is absent.
     */
    protected String getHeader(HttpResponse response, String key) {
        Header[] headers = response.getHeaders(key);
        if (headers == null || headers.length == 0) {
            return null;
        } else {
            return headers[0].getValue();
        }
    }


    /**
     * Joins name=value; pairs and drops the final semicolon. Token and UserID always lead, while
     * the extras follow HashMap iteration order, which is not fixed. Example: token t, user 5 and
     * extras {NoMore=False} give Token=t;UserID=5;NoMore=False.
     */
    private String setCookie(Session.Authentication auth, Map<String, String> cookieMaps) {
        StringBuilder cookie = new StringBuilder();
        final String tuple = "%s=%s;";
        cookie.append(String.format(tuple, "Token", auth.getToken())).append(String.format(tuple, "UserID", auth.getUserId()));
        if (null != cookieMaps) {
            for (String key : cookieMaps.keySet()) {
                cookie.append(String.format(tuple, key, cookieMaps.get(key)));
            }
        }
        return StringUtils.left(cookie.toString(), cookie.length() - 1);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Template callback: subclasses make the request in doCall, and call wraps it with error
     * mapping and connection cleanup.
     */
    public abstract class CommandHttpCallback extends DefaultHttpCallback {

        protected abstract void doCall(HttpClient client) throws Exception;

        /**
         * Sends the bytes as their hex text rather than raw.
         */
        protected final void writeHexEntity(HttpPost post, byte[] array) throws IOException {
            HttpEntity entity = new ByteArrayEntity(HexUtils.toHexString(array).getBytes());
            post.setEntity(entity);
        }

        /**
         * Reads the whole stream as text, then decodes the hex into bytes.
         */
        protected final byte[] readHexEntity(InputStream inputStream) throws IOException {
            String str = IOUtils.toString(inputStream);
            return HexUtils.toByteArray(str);
        }

        protected final void checkHttpResponse(HttpResponse response) {
            if (!isStatusOK(response)) {
                throw new StepException(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase());
            }
        }

        /**
         * Same format as the private builder, but it reads credentials from the session and adds
         * the header to the request, so calling it twice yields two Cookie headers.
         */
        protected final void setCookie(HttpRequestBase base, Session session, Map<String, String> cookieMaps) {
            StringBuilder cookie = new StringBuilder();
            final String tuple = "%s=%s;";
            cookie.append(String.format(tuple, "Token", session.getAuthentication().getToken())).append(String.format(tuple, "UserID", session.getAuthentication().getUserId()));
            if (null != cookieMaps) {
                for (String key : cookieMaps.keySet()) {
                    cookie.append(String.format(tuple, key, cookieMaps.get(key)));
                }
            }
            String cookieValue = StringUtils.left(cookie.toString(), cookie.length() - 1);
            base.addHeader("Cookie", cookieValue);
        }

        /**
         * Decompresses the whole gzip stream into memory.
         */
        protected final ByteArrayOutputStream gzipUncompress(InputStream in) throws Exception {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final GZIPInputStream gzip = new GZIPInputStream(in);
            org.apache.commons.io.IOUtils.copyLarge(gzip, out);
            return out;
        }

        @Override
        public final void call(HttpClient client) throws Exception {
            try {
                doCall(client);
            } catch (StepException se) {
                checkStepException(se);
            } catch (Exception ex) {
                if (ex instanceof ConnectException) {
                    throwNetworkException();
                } else if (ex instanceof ConnectTimeoutException) {
                    throwNetworkException();
                } else if (ex instanceof SocketTimeoutException) {
                    throwNetworkException();
                } else if (ex instanceof SocketException) {
                    throwNetworkException();
                } else {
                    ex.printStackTrace();
                    throw new StepException(-100, ex.getMessage());
                }
            } finally {
                client.getConnectionManager().shutdown();
            }
        }

        /**
         * Always throws. Known HTTP codes keep their code with a fixed user message, code 1
         * becomes the network failure, and any other code, 403 for instance, becomes -100.
         */
        private void checkStepException(StepException se) {
            if (204 == se.getCode()) {
                logger.debug("step#{}", IConstant.PimServer.NEED_SLOW_SYNC_ERROR_MESSAGE);
                throw new StepException(se.getCode(), IConstant.PimServer.NEED_SLOW_SYNC_ERROR_MESSAGE);
            } else if (401 == se.getCode()) {
                throw new StepException(se.getCode(), "服务器认证失败，请尝试切换网络链接！");
            } else if (400 == se.getCode()) {
                throw new StepException(se.getCode(), "服务器不能接受所请求的数据，请检查是否有重复名称群组存在");
            } else if (500 == se.getCode()) {
                throw new StepException(se.getCode(), "服务器错误，请稍候再试");
            } else if (503 == se.getCode()) {
                throw new StepException(se.getCode(), "服务不可用，请稍候再试");
            } else if (404 == se.getCode()) {
                throw new StepException(se.getCode(), "服务器未找到，请稍候再试");
            } else if (1 == se.getCode()) {
                throwNetworkException();
            } else {
                throw new StepException(-100, "发生意外错误，请稍后再试");
            }
        }
    }

    /**
     * Code 1 is the value that the retry loop and checkStepException both treat as a network
     * failure.
     */
    private void throwNetworkException() {
        throw new StepException(1, "失败,手机网络故障,请稍候再试");
    }

    public void setAdapter(CommandAdapter<T, V> adapter) {
        this.adapter = adapter;
    }

    /**
     * These return null for any phase not started in the latest run, so read them after execute
     * returns.
     */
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
