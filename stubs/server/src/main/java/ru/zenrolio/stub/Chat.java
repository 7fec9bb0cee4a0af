/*
 * Stand-in server part: the chat backend. REST history and file uploads/downloads, and the
 * websocket the chat SDK speaks (registerDevice, sendMessage with its content types, getNewMessages,
 * getSurveyMessages, updateStatuses, chatWindow). Operator replies and what the operator's console sends
 * (forms, surveys, menus, widgets, commands, redirects, settings) come from the test API; every content the
 * client sends is kept per customer. Also the speech synthesis (TTS) route the chat's read-aloud calls.
 */
package ru.zenrolio.stub;

import static ru.zenrolio.stub.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import ru.zenrolio.stub.StubServer.ApiError;
import ru.zenrolio.stub.StubServer.Req;

final class Chat {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final long MAX_FILE = 10L << 20;
    static final JsonObject OPERATOR = obj("id", 7, "name", "Мария", "photoUrl", "operator-7.png", "gender", "FEMALE", "organizationUnit", "Поддержка");

    record StoredFile(String name, String type, byte[] bytes) {}

    static final class Msg {
        final String id = UUID.randomUUID().toString(), phone, uuid, text;
        final boolean operator;
        final long at;
        final JsonArray attachments, quotes;
        final int backendId;
        String status = "sent";
        Msg(String phone, String uuid, String text, boolean operator, long at, JsonArray attachments, JsonArray quotes, int backendId) {
            this.phone = phone; this.uuid = uuid; this.text = text; this.operator = operator; this.at = at; this.attachments = attachments; this.quotes = quotes; this.backendId = backendId;
        }
    }

    static final class Conn { WebSocket ws; String address, phone; }

    final StubServer s;
    final Backend b;
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, List<Msg>> threads = new HashMap<>();
    final Map<String, String> devices = new HashMap<>(); // deviceUid -> deviceAddress
    final Map<String, String> pushTokens = new HashMap<>(); // phone -> pnsPushAddress its chat last registered
    final List<Conn> conns = new ArrayList<>();
    final Map<String, List<JsonObject>> received = new HashMap<>(); // phone -> contents the client sent
    private int backendIds;
    int refusedUploads; // the next n uploads fail as if the storage were down (test API refuseUploads)
    boolean heldUploads; // uploads wait until released, as on a slow storage (test API holdUploads)
    int historyRequests; // history pages asked for (test API historyRequests)

    Chat(StubServer s, Backend b) {
        this.s = s;
        this.b = b;
        files.put("operator-7.png", new StoredFile("operator-7.png", "image/png", Shop.png("operator")));
        s.route("GET", "/history/{version}", q -> {
            String phone = b.chatTokens.get(q.header("X-Client-Token"));
            if (phone == null) throw new ApiError(401, obj("error", "INVALID_CLIENT_TOKEN"));
            historyRequests++;
            String before = q.query("before");
            long until = Long.MAX_VALUE;
            if (before != null && !before.isBlank()) {
                try { until = Instant.parse(URLDecoder.decode(before, StandardCharsets.UTF_8)).toEpochMilli(); }
                catch (Exception e) { throw new ApiError(400, obj("error", "VALIDATION_ERROR", "errorDetails", "before: " + before)); }
            }
            int count = q.query("count") == null ? 30 : Integer.parseInt(q.query("count"));
            boolean all = Boolean.parseBoolean(q.query("find"));
            List<Object> out = new ArrayList<>();
            List<Msg> thread = thread(phone);
            for (int i = thread.size() - 1; i >= 0 && (all || out.size() < count); i--)
                if (thread.get(i).at < until) out.add(history(thread.get(i)));
            return obj("messages", out, "hideKeyboard", false, "quickReplies", List.of());
        });
        s.route("PUT", "/files", q -> {
            if (refusedUploads > 0) { refusedUploads--; throw new ApiError(503, obj("error", "UNAVAILABLE", "errorDetails", "file storage unavailable")); }
            while (heldUploads) s.wait(); // releases the server's lock meanwhile
            String type = q.header("Content-Type"), boundary = type == null ? null : type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            if (type == null || !type.startsWith("multipart/")) throw new ApiError(400, obj("error", "VALIDATION_ERROR", "errorDetails", "multipart expected"));
            try (MultipartReader reader = new MultipartReader(new Buffer().write(q.bytes()), boundary)) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    if (!disposition.contains("name=\"file\"")) continue;
                    String name = URLDecoder.decode(disposition.replaceFirst(".*filename=\"([^\"]*)\".*", "$1"), StandardCharsets.UTF_8);
                    byte[] bytes = part.body().readByteArray();
                    if (bytes.length > MAX_FILE) throw new ApiError(413, obj("error", "VALIDATION_ERROR", "errorDetails", "file too large"));
                    String id = UUID.randomUUID().toString();
                    String mime = part.headers().get("Content-Type") == null ? "application/octet-stream" : part.headers().get("Content-Type");
                    files.put(id, new StoredFile(name, mime, bytes));
                    return obj("result", id, "optional", obj("name", name, "size", bytes.length, "type", mime));
                }
            }
            throw new ApiError(400, obj("error", "VALIDATION_ERROR", "errorDetails", "part \"file\" missing"));
        });
        s.route("GET", "/files/{id}", q -> {
            StoredFile f = files.get(q.var(0));
            if (f == null) throw new ApiError(404, obj("error", "NOT_FOUND"));
            return new MockResponse().setHeader("Content-Type", f.type).setBody(new Buffer().write(f.bytes));
        });
        s.route("POST", "/speech/v1/tts:synthesize", q -> {
            String auth = q.header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7 || auth.endsWith(" null"))
                throw new ApiError(401, obj("error_code", "UNAUTHORIZED", "error_message", "IAM token required"));
            String form = new String(q.bytes(), StandardCharsets.UTF_8), text = null;
            for (String kv : form.split("&")) if (kv.startsWith("text=")) text = URLDecoder.decode(kv.substring(5), StandardCharsets.UTF_8);
            if (text == null || text.isBlank()) throw new ApiError(400, obj("error_code", "BAD_REQUEST", "error_message", "text is empty"));
            // The audio is always silence, 60 ms per character of text, where a real speech
            // synthesis service returns the text spoken aloud; for example, "hello" gives 300 ms,
            // which is 16000 × 2 × 300 / 1000 = 9600 data bytes after the 44-byte WAV header.
            return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(silence(text.length() * 60)));
        });
        s.route("GET", "/socket", q -> new MockResponse().withWebSocketUpgrade(new Listener()));
    }

    private final class Listener extends WebSocketListener {
        final Conn c = new Conn();

        @Override public void onOpen(WebSocket ws, Response response) {
            synchronized (s) { c.ws = ws; conns.add(c); }
        }

        @Override public void onMessage(WebSocket ws, String text) {
            synchronized (s) {
                StubServer.log("socket <- " + text);
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject(), data = frame.getAsJsonObject("data");
                String action = Req.str(frame, "action"), cid = Req.str(frame, "correlationId");
                try {
                    if (data == null) throw new IllegalArgumentException("VALIDATION_ERROR");
                    frame(c, action, cid, data);
                } catch (IllegalArgumentException e) {
                    send(c, action, cid, obj("error", e.getMessage(), "errorDetails", action + " refused"));
                }
            }
        }

        @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); }

        @Override public void onClosed(WebSocket ws, int code, String reason) { synchronized (s) { conns.remove(c); } }

        @Override public void onFailure(WebSocket ws, Throwable t, Response r) { synchronized (s) { conns.remove(c); } }
    }

    private void frame(Conn c, String action, String cid, JsonObject data) {
        switch (String.valueOf(action)) {
            case "registerDevice" -> {
                String uid = Req.str(data, "deviceUid");
                if (uid == null || uid.isBlank()) throw new IllegalArgumentException("VALIDATION_ERROR");
                c.address = devices.computeIfAbsent(uid, k -> "da-" + UUID.randomUUID());
                client(c, data);
                if (c.phone != null) pushTokens.put(c.phone, Req.str(data, "pnsPushAddress"));
                send(c, action, cid, obj("deviceAddress", c.address));
            }
            case "sendMessage" -> {
                device(c, data);
                client(c, data);
                if (c.phone == null) throw new IllegalArgumentException("INVALID_CLIENT_TOKEN");
                JsonObject content = data.getAsJsonObject("content");
                if (content == null) throw new IllegalArgumentException("VALIDATION_ERROR");
                String type = Req.str(content, "type");
                received.computeIfAbsent(c.phone, k -> new ArrayList<>()).add(content.deepCopy());
                if (type == null && !content.has("form")) {
                    JsonArray attachments = content.has("attachments") ? content.getAsJsonArray("attachments") : new JsonArray();
                    String body = Req.str(content, "text");
                    if ((body == null || body.isBlank()) && attachments.isEmpty() && !content.has("mobileGeolocation") && !content.has("widget")) throw new IllegalArgumentException("VALIDATION_ERROR");
                    for (JsonElement a : attachments)
                        if (!files.containsKey(Req.str(a.getAsJsonObject(), "result"))) throw new IllegalArgumentException("VALIDATION_ERROR");
                    Msg m = new Msg(c.phone, Req.str(content, "uuid"), body, false, s.now(), attachments,
                            content.has("quotes") ? content.getAsJsonArray("quotes") : new JsonArray(), ++backendIds);
                    thread(c.phone).add(m);
                    send(c, action, cid, obj("messageId", m.id, "sentAt", TS.format(Instant.ofEpochMilli(m.at))));
                    // The operators' console gets the stored message a moment later: then it is delivered (unless read by then).
                    java.util.concurrent.CompletableFuture.runAsync(() -> { synchronized (s) {
                        if (m.status.equals("sent")) { m.status = "delivered"; statuses(m.phone, List.of(m)); }
                    } }, java.util.concurrent.CompletableFuture.delayedExecutor(300, java.util.concurrent.TimeUnit.MILLISECONDS));
                    return;
                }
                if ("CLIENT_LOGOUT".equals(type)) c.phone = null;
                send(c, action, cid, obj("messageId", UUID.randomUUID().toString(), "sentAt", TS.format(Instant.ofEpochMilli(s.now()))));
            }
            case "getNewMessages" -> {
                device(c, data);
                client(c, data);
                List<Object> undelivered = new ArrayList<>(), unread = new ArrayList<>();
                if (c.phone != null)
                    for (Msg m : thread(c.phone)) {
                        if (!m.operator) continue;
                        if (m.status.equals("sent")) undelivered.add(socket(m));
                        if (!m.status.equals("read")) unread.add(obj("messageId", m.id, "statusAt", TS.format(Instant.ofEpochMilli(m.at)), "notification", "",
                                "content", content(m), "attributes", "{}", "important", "false"));
                    }
                send(c, action, cid, obj("undeliveredMessages", undelivered, "unreadMessages", unread, "countUnreadMessages", unread.size()));
            }
            case "getSurveyMessages" -> send(c, action, cid, obj("surveyMessages", List.of()));
            case "updateStatuses" -> {
                if (c.phone != null && data.has("statuses"))
                    for (JsonElement e : data.getAsJsonArray("statuses")) {
                        JsonObject st = e.getAsJsonObject();
                        boolean read = "Read".equalsIgnoreCase(Req.str(st, "status"));
                        for (Msg m : thread(c.phone))
                            if (m.operator && (m.id.equals(Req.str(st, "messageId")) || m.id.equals(Req.str(st, "correlationId"))))
                                m.status = read ? "read" : m.status.equals("read") ? "read" : "delivered";
                    }
                send(c, action, cid, obj());
            }
            case "chatWindow" -> send(c, action, cid, obj("focused", data.get("focused")));
            default -> throw new IllegalArgumentException("VALIDATION_ERROR");
        }
    }

    /** The client token names the customer; an unknown one is refused. */
    private void client(Conn c, JsonObject data) {
        String token = Req.str(data, "token");
        if (token == null) return;
        String phone = b.chatTokens.get(token);
        if (phone == null) throw new IllegalArgumentException("INVALID_CLIENT_TOKEN");
        c.phone = phone;
    }

    private void device(Conn c, JsonObject data) {
        String address = Req.str(data, "deviceAddress");
        if (address == null || !devices.containsValue(address)) throw new IllegalArgumentException("DEVICE_ERROR");
        c.address = address;
    }

    String operatorReply(String phone, String text) {
        if (phone == null) throw new IllegalArgumentException("phone");
        List<Msg> read = new ArrayList<>();
        for (Msg m : thread(phone)) if (!m.operator && !m.status.equals("read")) { m.status = "read"; read.add(m); }
        statuses(phone, read);
        Msg m = new Msg(phone, UUID.randomUUID().toString(), text, true, s.now(), new JsonArray(), new JsonArray(), ++backendIds);
        thread(phone).add(m);
        for (Conn c : conns) if (phone.equals(c.phone)) send(c, "getMessages", UUID.randomUUID().toString(), obj("messages", List.of(socket(m))));
        return m.id;
    }

    /** The operator's console sends a content of its own type (FORM, SURVEY, WELCOME_MENU, WIDGET, COMMAND,
     *  REDIRECT, SETTINGS, or a MESSAGE with quick replies or tts); the server stamps it and pushes it. */
    String operatorSends(String phone, JsonObject content) {
        String type = Req.str(content, "type");
        if (phone == null || type == null) throw new IllegalArgumentException("phone and content type");
        String id = UUID.randomUUID().toString();
        JsonObject c = content.deepCopy();
        if (!c.has("uuid")) c.addProperty("uuid", id);
        c.addProperty("receivedDate", TS.format(Instant.ofEpochMilli(s.now())));
        c.addProperty("threadId", threadId(phone));
        c.addProperty("backendId", ++backendIds);
        if (!c.has("operator")) c.add("operator", OPERATOR);
        if (c.has("attachments")) c.add("attachments", addressed(c.getAsJsonArray("attachments")));
        if (type.equals("SURVEY") && c.has("survey")) {
            JsonObject survey = c.getAsJsonObject("survey");
            if (!survey.has("sendingId")) survey.addProperty("sendingId", String.valueOf(backendIds));
            if (!survey.has("created")) survey.addProperty("created", c.get("receivedDate").getAsString());
        }
        JsonObject m = obj("messageId", id, "sentAt", c.get("receivedDate").getAsString(), "content", c, "attributes", obj(), "important", false);
        for (Conn k : conns) if (phone.equals(k.phone)) send(k, "getMessages", UUID.randomUUID().toString(), obj("messages", List.of(m)));
        return id;
    }

    List<String> received(String phone) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : received.getOrDefault(phone, List.of())) out.add(o.toString());
        return out;
    }

    /** 16 kHz mono 16-bit WAV of silence, the length the text would take to say. */
    static byte[] silence(int millis) {
        int data = 16_000 * 2 * millis / 1000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16_000).putInt(32_000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return b.array();
    }

    /** The operator asks the customer to fill in a form: a FORM message carrying the form (the app's FormDto shape).
     *  It goes to the customer's open chat sockets only (not kept in the thread); returns how many got it. */
    int operatorForm(String phone, JsonObject form) {
        if (phone == null) throw new IllegalArgumentException("phone");
        JsonObject m = obj("messageId", UUID.randomUUID().toString(), "sentAt", TS.format(Instant.ofEpochMilli(s.now())),
                "content", obj("type", "FORM", "appMarker", "", "form", form), "attributes", obj(), "important", false);
        int sent = 0;
        for (Conn c : conns) if (phone.equals(c.phone)) { send(c, "getMessages", UUID.randomUUID().toString(), obj("messages", List.of(m))); sent++; }
        return sent;
    }

    private void statuses(String phone, List<Msg> msgs) {
        if (msgs.isEmpty()) return;
        List<Object> list = new ArrayList<>();
        for (Msg m : msgs) list.add(obj("messageId", m.id, "status", m.status, "statusAt", TS.format(Instant.ofEpochMilli(s.now()))));
        for (Conn c : conns) if (phone.equals(c.phone)) send(c, "getStatuses", UUID.randomUUID().toString(), obj("statuses", list));
    }

    private List<Msg> thread(String phone) { return threads.computeIfAbsent(phone, k -> new ArrayList<>()); }

    private static int threadId(String phone) { return Math.abs(phone.hashCode() % 100_000) + 1; }

    private JsonObject content(Msg m) {
        // the content carries its message's id too: the app tells an undelivered message from an unread one by it
        JsonObject o = obj("messageId", m.id, "type", "MESSAGE", "uuid", m.uuid, "text", m.text, "receivedDate", TS.format(Instant.ofEpochMilli(m.at)),
                "threadId", threadId(m.phone), "backendId", m.backendId, "attachments", addressed(m.attachments), "quotes", quotes(m));
        if (m.operator) { o.add("operator", OPERATOR); o.add("quickReplies", new JsonArray()); }
        else o.add("client", obj("name", "Клиент"));
        return o;
    }

    /** A message's quotes as the history shows them: the quoted message itself (the client sends only its id, text and date). */
    private JsonArray quotes(Msg m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : m.quotes) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            Msg quoted = null;
            for (Msg x : thread(m.phone)) if (x.id.equals(Req.str(q, "providerId"))) quoted = x;
            if (quoted != null && quoted != m) q = history(quoted);
            else if (!q.has("receivedDate") && q.has("sentAt")) q.add("receivedDate", q.get("sentAt"));
            out.add(q);
        }
        return out;
    }

    /** Attachments as the app reads them: a stored file's {@code result} is its address on the file storage (https, as the
     *  chat's images load only over https), not the bare id an upload answers. */
    private JsonArray addressed(JsonArray attachments) {
        JsonArray out = new JsonArray();
        for (JsonElement e : attachments) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String id = Req.str(a, "result");
            if (id != null && files.containsKey(id)) a.addProperty("result", s.httpsUrl() + "files/" + id);
            out.add(a);
        }
        return out;
    }

    private JsonObject socket(Msg m) {
        return obj("messageId", m.id, "sentAt", TS.format(Instant.ofEpochMilli(m.at)), "content", content(m), "attributes", obj(), "important", false);
    }

    private JsonObject history(Msg m) {
        return obj("type", "MESSAGE", "threadId", threadId(m.phone), "uuid", m.uuid, "backendId", m.backendId, "providerId", m.id,
                "operator", m.operator ? OPERATOR : null, "text", m.text, "receivedDate", TS.format(Instant.ofEpochMilli(m.at)),
                "attachments", addressed(m.attachments), "quotes", quotes(m), "read", m.status.equals("read"), "origin", m.operator ? "operator" : "client");
    }

    private void send(Conn c, String action, String cid, JsonObject data) {
        String text = StubServer.GSON.toJson(obj("action", action, "correlationId", cid, "data", data));
        StubServer.log("socket -> " + text);
        c.ws.send(text);
    }

    void closeAll() { for (Conn c : new ArrayList<>(conns)) c.ws.close(1001, "server stopped"); }
}
