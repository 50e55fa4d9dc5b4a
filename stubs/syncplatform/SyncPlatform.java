package syncplatform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import dalvavex.proto.message.GetConfigProto;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the sync platform, the app's cloud server that cannot be had here: a plain HTTP
 * server on this machine that the app reaches through the JVM's proxy settings (http.proxyHost,
 * http.proxyPort), so requests arrive with their absolute URL. It dispatches by the last segment
 * of the request's path: "uabconfig.uab" answers a GetConfigResponse whose every URL field names
 * a path of its own, "/UabSyncService/" plus the field's name less "_url" plus ".uab" (auth_url is
 * ".../auth.uab"); the other commands register under their config field name (or a path's last
 * segment) in a group file of their own. Bodies are the app's dalvavex.proto messages, through
 * the app's CipherData where the client ciphers them. It keeps per account, in memory, what the
 * commands write (Account, Accounts) and computes every answer from that.
 * Run: mvn -q compile exec:java -Dexec.mainClass=syncplatform.SyncPlatform -Dexec.classpathScope=compile -Dexec.arguments=PORT
 */
public class SyncPlatform {

    public static final String CONFIG = "uabconfig.uab";

    public final Accounts accounts = new Accounts();
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private HttpServer server;

    public SyncPlatform() {
        on(CONFIG, new Command() {
            @Override
            public void handle(Exchange exchange) throws Exception {
                exchange.reply(config(base(exchange)));
            }
        });
        on("uabconfig", commands.get(CONFIG));
        SignIn.register(this);
        ContactCommands.register(this);

        CallLogCommands.register(this);
        TimeMachineCommands.register(this);
        MemberCommands.register(this);
        ComplaintCommands.register(this);
        ShareCommands.register(this);
        SysMsgCommands.register(this);
        UpdateCommands.register(this);
    }

    /** Registers a command under a config field name ("auth_url") or a path's last segment. */
    public void on(String name, Command command) {
        commands.put(segment(name), command);
    }

    /** The last path segment of a config field's URL: "auth_url" gives "auth.uab". */
    public static String segment(String name) {
        return name.endsWith("_url") ? name.substring(0, name.length() - 4) + ".uab" : name;
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public SyncPlatform start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange http) throws IOException {
                dispatch(http);
            }
        });
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void dispatch(HttpExchange http) throws IOException {
        String path = http.getRequestURI().getPath();
        Command command = commands.get(path.substring(path.lastIndexOf('/') + 1));
        Exchange exchange = new Exchange(this, http);
        int status;
        try {
            if (command == null) {
                status = 404;
            } else {
                command.handle(exchange);
                status = exchange.answered() ? http.getResponseCode() : 200;
            }
        } catch (Exchange.Unauthorized e) {
            status = 401;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        if (!exchange.answered()) {
            exchange.reply(status);
        }
        System.out.println("[sync platform] " + http.getRequestMethod() + " " + http.getRequestURI() + " -> " + status);
        http.close();
    }

    /** "http://host" of the request: its absolute URL's when proxied, else its Host header's. */
    private static String base(Exchange exchange) {
        URI uri = exchange.http.getRequestURI();
        String host = uri.getHost() != null ? uri.getRawAuthority() : exchange.header("Host");
        return "http://" + host;
    }

    /** Every URL field of GetConfigResponse, each naming this platform's path for it. */
    static GetConfigProto.GetConfigResponse config(String base) throws Exception {
        GetConfigProto.GetConfigResponse.Builder builder = GetConfigProto.GetConfigResponse.newBuilder();
        for (Field field : GetConfigProto.GetConfigResponse.class.getFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) && name.endsWith("_URL_FIELD_NUMBER")) {
                String url = name.substring(0, name.length() - "_FIELD_NUMBER".length()).toLowerCase();
                StringBuilder setter = new StringBuilder("set");
                for (String part : url.split("_")) {
                    setter.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                builder.getClass().getMethod(setter.toString(), String.class)
                        .invoke(builder, base + "/UabSyncService/" + segment(url));
            }
        }
        return builder.build();
    }

    public static void main(String[] args) throws IOException {
        SyncPlatform platform = new SyncPlatform().start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("[sync platform] on 127.0.0.1:" + platform.port()
                + "; start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + platform.port());
    }
}
