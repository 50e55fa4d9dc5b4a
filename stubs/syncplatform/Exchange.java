package syncplatform;

import com.evlevio.pim.foundation.lang.utils.CipherData;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the sync platform stand-in (see SyncPlatform) and its answer: the body as a
 * protobuf message, plain or through the app's CipherData, the cookie's token, the headers.
 */
public class Exchange {

    /** Thrown by account() for a missing or unknown token; the platform answers 401. */
    public static class Unauthorized extends RuntimeException {
        public Unauthorized(String message) {
            super(message);
        }
    }

    public final SyncPlatform platform;
    public final HttpExchange http;
    private byte[] body;
    private boolean answered;

    Exchange(SyncPlatform platform, HttpExchange http) {
        this.platform = platform;
        this.http = http;
    }

    public Accounts accounts() {
        return platform.accounts;
    }

    public String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    /** The cookie's values: "UserID=1;Token=t;" and "Token=t;UserID=1;BatchNo=2" alike. */
    public Map<String, String> cookie() {
        Map<String, String> values = new HashMap<String, String>();
        List<String> cookies = http.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String cookie : cookies) {
                for (String pair : cookie.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }
        return values;
    }

    /** BatchNo, NoMore or SessionID: a header from the sync engine, in the cookie from core.api. */
    public String batchValue(String name) {
        String value = header(name);
        return value != null ? value : cookie().get(name);
    }

    /** The account whose token the cookie carries; Unauthorized (401) if none. */
    public Account account() {
        String token = cookie().get("Token");
        Account account = accounts().byToken(token);
        if (account == null) {
            throw new Unauthorized("unknown token " + token);
        }
        return account;
    }

    public byte[] body() throws IOException {
        if (body == null) {
            InputStream in = http.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        }
        return body;
    }

    public <T> T read(Parser<T> parser) throws IOException {
        return parser.parseFrom(body());
    }

    /** The body after CipherData decryption (the *Encrypted commands, SMS code and IMSI ones). */
    public <T> T readCiphered(Parser<T> parser) throws IOException {
        byte[] plain = CipherData.base64Decode(body());
        if (plain == null) {
            throw new InvalidProtocolBufferException("body does not decrypt");
        }
        return parser.parseFrom(plain);
    }

    public void reply(MessageLite message) throws IOException {
        reply(200, message.toByteArray());
    }

    public void replyCiphered(MessageLite message) throws IOException {
        reply(200, CipherData.base64Encode(message.toByteArray()));
    }

    /** A status with no body. */
    public void reply(int status) throws IOException {
        reply(status, null);
    }

    public void reply(int status, byte[] data) throws IOException {
        answered = true;
        http.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (data == null || data.length == 0) {
            http.sendResponseHeaders(status, -1);
        } else {
            http.sendResponseHeaders(status, data.length);
            OutputStream out = http.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    boolean answered() {
        return answered;
    }
}
