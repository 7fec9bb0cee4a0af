/*
 * Stand-in server (not the product's real servers): one small server that takes the place of the
 * app's own backend REST, the chat backend (REST, websocket, file uploads) and the push server the
 * push_lite SDK calls. Everything runs on its own in-memory state; see README.md for the routes,
 * the base URLs the app must be pointed at and the test API.
 */
package ru.zenrolio.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stands in for the app's backend, the chat backend and the push server at once. Plain HTTP and
 * HTTPS share one dispatcher, which tries the routes in the order they were registered. Every
 * handler runs under this object's lock, which the test API methods also take, so each request
 * sees the in-memory state as one consistent whole. Times come from the system clock plus an
 * offset that only advanceTime moves.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Europe/Moscow");

    private MockWebServer http, https;
    private HeldCertificate certificate;
    private File trustStore;
    private long clockOffset;
    private final List<Route> routes = new ArrayList<>();
    final Backend backend;
    final Shop shop;
    final Chat chat;
    final Push push;
    final Stt stt = new Stt();

    public StubServer() {
        backend = new Backend(this);
        shop = new Shop(this, backend);
        chat = new Chat(this, backend);
        push = new Push(this);
    }

    /** Starts plain HTTP on port and HTTPS (same routes) on port + 1; port 0 picks free ports for both. */
    public synchronized StubServer start(int port) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        certificate = new HeldCertificate.Builder().commonName("127.0.0.1")
                .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("localhost")
                .duration(3650, java.util.concurrent.TimeUnit.DAYS).build();
        http = new MockWebServer();
        https = new MockWebServer();
        okhttp3.mockwebserver.Dispatcher dispatcher = new okhttp3.mockwebserver.Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return handle(request); }
        };
        http.setDispatcher(dispatcher);
        https.setDispatcher(dispatcher);
        https.setProtocols(List.of(okhttp3.Protocol.HTTP_1_1)); // keeps the Host header the links are built from
        initJdkTls();
        https.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        http.start(local, port);
        https.start(local, port == 0 ? 0 : port + 1);
        trustStore = writeTrustStore();
        log("listening on " + url() + " (https " + httpsUrl() + ", trust store " + trustStore + ", password changeit)");
        return this;
    }

    /**
     * The JDK's TLS (this server's https side) reads its EC groups once, through the first "EC" parameters provider.
     * Under Robolectric that is Conscrypt, which cannot describe the binary-field curves, and every handshake then
     * fails; so the JDK's TLS classes are initialised with Conscrypt briefly out of the provider list.
     */
    private static void initJdkTls() {
        java.security.Provider[] providers = java.security.Security.getProviders();
        List<Integer> at = new java.util.ArrayList<>();
        for (int i = 0; i < providers.length; i++)
            if (providers[i].getName().equals("Conscrypt")) { at.add(i); java.security.Security.removeProvider("Conscrypt"); }
        try {
            Class.forName("sun.security.ssl.SSLSessionImpl", true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            log("JDK TLS init: " + e);
        } finally {
            for (int i : at) java.security.Security.insertProviderAt(providers[i], i + 1);
        }
    }

    /** Base URL for the backend, chat REST (serverUrl) and, with "banks", the push server. */
    public String url() { return "http://127.0.0.1:" + http.getPort() + "/"; }

    /** Same routes over TLS; the chat's uploadUrl must be https (images load only from https). */
    public String httpsUrl() { return "https://127.0.0.1:" + https.getPort() + "/"; }

    /** Chat websocket URL (the app's socketUrl). */
    public String socketUrl() { return "ws://127.0.0.1:" + http.getPort() + "/socket"; }

    /** Push server primary URL (no trailing slash, as push_lite appends "/method"). */
    public String pushUrl() { return url() + "banks"; }

    /** Port of the speech recognition (gRPC over TLS, host 127.0.0.1) the chat's voice input streams to. */
    public synchronized int sttPort() throws IOException {
        // started on first use: grpc's TLS set-up must not initialise the JVM's default SSL context
        // before the app's side trusts this server (javax.net.ssl.trustStore)
        if (stt.server == null) stt.start(certificate);
        return stt.port();
    }

    /** PKCS12 trust store (password "changeit") holding the HTTPS certificate: javax.net.ssl.trustStore. */
    public File trustStore() { return trustStore; }

    /** Client-side TLS settings trusting this server, for OkHttp clients built in tests. */
    public HandshakeCertificates clientCertificates() {
        return new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate())
                .addPlatformTrustedCertificates().build();
    }

    public synchronized void shutdown() throws IOException {
        chat.closeAll();
        if (http != null) http.shutdown();
        if (https != null) https.shutdown();
        stt.shutdown();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server: " + server.url() + "  socket " + server.socketUrl()
                + "  uploads " + server.httpsUrl() + "files/  push " + server.pushUrl());
        System.out.println("Seeded customer: phone +7 999 000-00-01 (register it with OTP + PIN); QR to try: "
                + server.sbpQr(150_000L));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- test API

    /** The last code the server "sent by SMS" to this phone (any format), or null. */
    public synchronized String lastOtp(String phone) { return backend.lastOtp.get(Backend.normPhone(phone)); }
    /** A customer's scoring status: not_initiated, pending (questionnaire sent), approved or denied. */
    public synchronized String scoringStatus(String phone) { Backend.User u = backend.users.get(Backend.normPhone(phone)); return u == null ? null : u.scoring; }

    /** The chat token the backend hands this customer (as threads-token does), for chat tests that skip sign-in. */
    public synchronized String chatToken(String phone) {
        return backend.chatToken(backend.users.computeIfAbsent(Backend.normPhone(phone), Backend.User::new));
    }

    /** The next {@code count} chat file uploads are refused (503), as when the file storage is down. */
    public synchronized void refuseUploads(int count) { chat.refusedUploads = count; }

    /** While on, chat file uploads wait (a slow file storage), so that the app can cancel one; off lets them go on. */
    public synchronized void holdUploads(boolean on) { chat.heldUploads = on; notifyAll(); }

    /** How many chat history pages ({@code GET /history/v8}) were asked for so far. */
    public synchronized int historyRequests() { return chat.historyRequests; }

    /** An operator answers in the customer's chat thread: stored, pushed to open sockets; returns its id. */
    public synchronized String operatorReply(String phone, String text) { return chat.operatorReply(Backend.normPhone(phone), text); }
    public synchronized int operatorForm(String phone, String formJson) { return chat.operatorForm(Backend.normPhone(phone), GSON.fromJson(formJson, JsonObject.class)); }

    /** The operator's console sends a content (JSON with "type": FORM, SURVEY, WELCOME_MENU, WIDGET, COMMAND, REDIRECT,
     *  SETTINGS, MESSAGE...) to the customer's open chat; returns its message id. */
    public synchronized String operatorSends(String phone, String contentJson) {
        return chat.operatorSends(Backend.normPhone(phone), JsonParser.parseString(contentJson).getAsJsonObject());
    }

    /** Every content the customer's chat sent over the socket (messages, survey answers, forms...), as JSON, oldest first. */
    public synchronized List<String> chatReceived(String phone) { return chat.received(Backend.normPhone(phone)); }

    /** What the speaker says into the device's microphone next; the speech service hears it in the stream that follows. */
    public void speak(String text) { synchronized (stt) { stt.spoken.add(text); } }

    /** The push token ({@code pnsPushAddress}) the customer's chat sent with its last registerDevice, or null. */
    public synchronized String chatPushToken(String phone) { return chat.pushTokens.get(Backend.normPhone(phone)); }

    /** Whether the customer's chat has a socket open now. */
    public synchronized boolean chatConnected(String phone) {
        String p = Backend.normPhone(phone);
        return chat.conns.stream().anyMatch(c -> p.equals(c.phone));
    }

    /** Queues a push for every device the customer registered for notifications (if enabled). Returns the
     * data payload FCM would carry for each queued message (messageId, serverMessageId, chlSentAt, alert...). */
    public synchronized List<Map<String, String>> pushMessage(String phone, String text) {
        return push.post(backend.pushAddresses(Backend.normPhone(phone)), text);
    }

    /** Analytics events push_lite sent for a device (acceptEvent), as JSON. */
    public synchronized List<String> pushEvents(String deviceAddress) { return push.log(deviceAddress, false); }

    /** Upstream messages a device sent (sendMessage), as JSON. */
    public synchronized List<String> pushUpstream(String deviceAddress) { return push.log(deviceAddress, true); }

    /** A dynamic SBP QR of a seeded shop with the given sum in kopecks, or a static one (sum null). */
    public synchronized String sbpQr(Long sumKop) { return shop.qr("1001", sumKop); }

    /** Adds {@code count} enabled online partner shops («Магазин 1», ...) after the seeded ones. */
    public synchronized void addShops(int count) { shop.addShops(count); }

    /** Moves the server clock (OTP countdowns and lifetimes, sessions, dates). */
    public synchronized void advanceTime(Duration d) { clockOffset += d.toMillis(); }

    public synchronized void setConfig(String key, String value) { backend.config.put(key, new Backend.Entry(value, now())); }

    public synchronized void setLocale(String key, String value) { backend.locales.put(key, new Backend.Entry(value, now())); }

    /** Switches the anti-fraud (social engineering) confirmation before QR payments. */
    public synchronized void setSocialEngineering(boolean on) { backend.socialEngineering = on; }

    /** Puts a signed-up customer's premium subscription in a state its purchases and renewals lead to: {@code none},
     *  {@code active} or {@code canceled} (both running 30 days from today), or {@code unpaid} (a renewal was declined). */
    public synchronized void premium(String phone, String status) { shop.premium(backend.users.get(Backend.normPhone(phone)), status); }
    /** While on, the SMS gateway sends no payment confirmation codes (102). */
    public synchronized void smsGatewayDown(boolean on) { shop.smsGatewayDown = on; }

    // ---------------------------------------------------------------- plumbing

    long now() { return System.currentTimeMillis() + clockOffset; }

    LocalDate today() { return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate(); }

    static void log(String s) { System.out.println("[stub-server] " + s); }

    interface Handler { Object handle(Req q) throws Exception; }

    record Route(String method, Pattern pattern, Handler handler) {}

    /** Registers a route; {name} matches one path segment, the rest is a regular expression. */
    void route(String method, String template, Handler handler) {
        String regex = template.replaceAll("\\{\\w+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private MockResponse handle(RecordedRequest rr) {
        HttpUrl u = rr.getRequestUrl();
        String path = u == null ? "/" : u.encodedPath();
        MockResponse out;
        try {
            out = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!r.method.equals(rr.getMethod()) || !m.matches()) continue;
                List<String> vars = new ArrayList<>();
                for (int i = 1; i <= m.groupCount(); i++) vars.add(HttpUrl.parse("http://h/" + m.group(i)).pathSegments().get(0));
                Object res;
                synchronized (this) { res = r.handler.handle(new Req(rr, u, vars)); }
                out = res instanceof MockResponse mr ? mr : json(200, res);
                break;
            }
            if (out == null) throw new ApiError(404, 505, "Не найдено: " + rr.getMethod() + " " + path, null);
        } catch (ApiError e) {
            out = json(e.http, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            out = json(500, obj("code", 999, "message", "Внутренняя ошибка: " + e));
        }
        log(rr.getMethod() + " " + path + " -> " + out.getStatus().replaceFirst("HTTP/1.1 ", ""));
        return out;
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body == null ? "{}" : GSON.toJson(toJson(body)));
    }

    /** One request: path variables, query, headers, JSON body and the base URL the client used. */
    static final class Req {
        final RecordedRequest raw;
        final HttpUrl url;
        final List<String> vars;
        private JsonObject json;

        Req(RecordedRequest raw, HttpUrl url, List<String> vars) { this.raw = raw; this.url = url; this.vars = vars; }

        String var(int i) { return vars.get(i); }
        String query(String name) { return url.queryParameter(name); }
        String header(String name) { return raw.getHeader(name); }
        String base() {
            String host = header("Host");
            return (raw.getHandshake() != null ? "https" : "http") + "://" + (host != null ? host : url.host() + ":" + url.port()) + "/";
        }
        byte[] bytes() { return raw.getBody().readByteArray(); }

        JsonObject json() {
            if (json == null) {
                String text = raw.getBody().clone().readString(StandardCharsets.UTF_8);
                JsonElement e = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new ApiError(400, 604, "Ожидался JSON-объект", null);
                json = e.getAsJsonObject();
            }
            return json;
        }

        String str(String key) { return str(json(), key); }
        static String str(JsonObject o, String key) {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        boolean bool(String key) { String s = str(key); return s != null && Boolean.parseBoolean(s); }
    }

    /** An error the app's NetworkErrorDeserializer reads: {code, message, details}. */
    static final class ApiError extends RuntimeException {
        final int http;
        final Object body;

        ApiError(int http, int code, String message, Object details) {
            super(message);
            this.http = http;
            this.body = obj("code", code, "message", message, "details", details);
        }

        ApiError(int http, Object body) { super(String.valueOf(body)); this.http = http; this.body = body; }
    }

    static ApiError err(int code, String message) { return new ApiError(400, code, message, null); }

    /** JSON object from key/value pairs; null values are left out of the output. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], toJson(kv[i + 1]));
        return o;
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), toJson(x)));
            return o;
        }
        if (v instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            it.forEach(x -> a.add(toJson(x)));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private File writeTrustStore() throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setCertificateEntry("stub-server", certificate.certificate());
            File f = File.createTempFile("stub-server-trust", ".p12");
            f.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(f)) { ks.store(out, "changeit".toCharArray()); }
            return f;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
