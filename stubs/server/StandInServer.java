package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's backend, which can't be had: a plain HTTP (127.0.0.1:80) and HTTPS
 * (127.0.0.1:443) server. It answers each request path with the response given for it (GIVEN, else
 * the file {@code <root>/<path>} in the first root folder that has one), records every request in
 * REQUESTS, and answers any other path with an error envelope. It computes nothing of the shop.
 * HTTPS uses the key store named by -Dstandin.keyStore (made by tools/standin-certs.sh).
 * Start: {@code java server.StandInServer <root> [<root> ...]}.
 */
public final class StandInServer {

    /** One request as it came in; params holds the query, form and multipart fields (a file field: its file name). */
    public static final class Request {
        public final String method, host, path, body;
        public final Map<String, String> params;
        /** Whether it came over HTTPS (port 443). */
        public final boolean secure;

        Request(String method, String host, String path, String body, Map<String, String> params, boolean secure) {
            this.method = method; this.host = host; this.path = path; this.body = body; this.params = params; this.secure = secure;
        }

        @Override
        public String toString() {
            return method + " " + host + path + " " + params;
        }
    }

    public static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();
    /** Responses given by path (no leading slash); they come before the root folders. */
    public static final Map<String, String> GIVEN = new ConcurrentHashMap<>();
    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");
    private static volatile List<Path> roots = List.of();
    private static boolean started;

    public static void main(String[] args) throws Exception {
        start(Arrays.stream(args).map(Paths::get).toArray(Path[]::new));
        System.out.println("stand-in server on 127.0.0.1:80" + (System.getProperty("standin.keyStore") != null ? " and :443" : "")
                + ", responses from " + roots);
    }

    /** Starts the server once per JVM; a later call only sets the root folders. */
    public static synchronized void start(Path... rootFolders) throws Exception {
        roots = List.of(rootFolders);
        if (started) {
            return;
        }
        InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        http.createContext("/", StandInServer::answer);
        http.start();
        String keyStore = System.getProperty("standin.keyStore");
        if (keyStore != null) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
            https.createContext("/", StandInServer::answer);
            https.start();
        }
        started = true;
    }

    private static SSLContext sslContext(String keyStore) throws Exception {
        // Under Robolectric, Conscrypt stands first among the providers, and the JDK's TLS fails to
        // initialise with it there (google/conscrypt#835): set up and touch the JDK's TLS without it.
        Provider conscrypt = Security.getProvider("Conscrypt");
        int at = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
        Security.removeProvider("Conscrypt");
        try {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(keyStore))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            context.createSSLEngine();
            return context;
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, at);
            }
        }
    }

    private static void answer(HttpExchange exchange) {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            // from the raw target: URI.getPath() reads the "api" of a literal ".example//api/..." as a host
            String path = exchange.getRequestURI().toString().replaceFirst("[?#].*$", "").replaceFirst("^/+", "/");
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] in = exchange.getRequestBody().readAllBytes();
            String body = new String(in, StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            form(exchange.getRequestURI().getRawQuery(), params);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(body, params);
            } else if (type.startsWith("multipart/")) {
                String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
                for (String part : body.split(Pattern.quote(boundary))) {
                    int head = part.indexOf("\r\n\r\n");
                    Matcher m = PART.matcher(head < 0 ? "" : part.substring(0, head));
                    if (m.find()) {
                        params.put(m.group(1), m.group(2) != null ? m.group(2)
                                : part.substring(head + 4, Math.max(head + 4, part.length() - 2)));
                    }
                }
            }
            REQUESTS.add(new Request(exchange.getRequestMethod(), host, path, body, params, exchange instanceof HttpsExchange));

            String key = path.replaceFirst("^/+", "");
            String given = GIVEN.get(key);
            Path file = null;
            for (Path root : roots) {
                Path f = root.resolve(key).normalize();
                if (file == null && f.startsWith(root.normalize()) && Files.isRegularFile(f)) {
                    file = f;
                }
            }
            String media = URLConnection.guessContentTypeFromName(key);
            boolean json = media == null || media.equals("application/json");
            byte[] out;
            int status = 200;
            if (given != null) {
                out = given.getBytes(StandardCharsets.UTF_8);
            } else if (file != null) {
                out = Files.readAllBytes(file);
            } else {
                // a picture or page with no file fails as it does offline; an API path gets the envelope
                status = json ? 200 : 404;
                out = ("{\"status\":\"0\",\"errorCode\":\"404\",\"errorMsg\":\"the stand-in has no response for "
                        + path.replace("\"", "") + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", file != null && !json ? media : "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
