/*
 * Stand-in server part: the push server push_lite talks to (its primary server URL). Device
 * registration, message sync in batches, read/received marks, counter reset, upstream messages and
 * device analytics. Messages are queued through the test API (StubServer.pushMessage).
 */
package ru.zenrolio.stub;

import static ru.zenrolio.stub.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import ru.zenrolio.stub.StubServer.ApiError;
import ru.zenrolio.stub.StubServer.Req;

final class Push {
    static final class Message {
        final String id, text; final long sentAt;
        boolean read, received;
        Message(String id, String text, long sentAt) { this.id = id; this.text = text; this.sentAt = sentAt; }
    }

    static final class Device {
        final String address, uid;
        String installation, latitude, longitude;
        JsonObject info;
        final List<Message> messages = new ArrayList<>();
        final List<JsonObject> upstream = new ArrayList<>(), events = new ArrayList<>();
        Device(String address, String uid) { this.address = address; this.uid = uid; }
    }

    /** The title of the backend's pushes: the app shows a push's `title` and `message` (data keys, and the
     *  long message's text and attributes). */
    static final String TITLE = "Уведомление";

    final StubServer s;
    final Map<String, Device> devices = new HashMap<>(), byUid = new HashMap<>();
    private long seq = 1000;

    Push(StubServer s) {
        this.s = s;
        String p = "(?:/[^/]+)*/";
        s.route("POST", p + "register", q -> {
            JsonObject info = q.json().getAsJsonObject("pushDeviceInfo");
            String uid = info == null ? null : Req.str(info, "deviceUid");
            JsonArray pns = info == null || !info.has("pnsPushAddresses") ? new JsonArray() : info.getAsJsonArray("pnsPushAddresses");
            if (uid == null || pns.isEmpty()) throw system("VALIDATION", "pushDeviceInfo.deviceUid and pnsPushAddresses are required");
            for (JsonElement e : pns)
                if (Req.str(e.getAsJsonObject(), "pns") == null || Req.str(e.getAsJsonObject(), "pnsPushAddress") == null)
                    throw system("VALIDATION", "pnsPushAddresses need pns and pnsPushAddress");
            Device d = byUid.get(uid);
            String installation = Req.str(info, "installationUid");
            if (d != null && d.installation != null && installation != null && !d.installation.equals(installation))
                throw new ApiError(400, obj("serviceError", "NEED_NEW_DEVICE_UID"));
            if (d == null) {
                d = new Device("pa-" + UUID.randomUUID(), uid);
                devices.put(d.address, d);
                byUid.put(uid, d);
            }
            d.installation = installation;
            d.info = info;
            return obj("deviceAddress", wrap(d.address), "devicePubKey", null);
        });
        s.route("POST", p + "getMessages", q -> sync(q));
        s.route("POST", p + "getMessagesWithEnrichment", q -> {
            Device d = device(q);
            d.latitude = q.str("latitude");
            d.longitude = q.str("longitude");
            return sync(q);
        });
        s.route("POST", p + "markMessagesAsRead", q -> mark(q, "readMessageId", true));
        s.route("POST", p + "markMessagesAsReceived", q -> mark(q, "receivedMessageId", false));
        s.route("POST", p + "markPushAsReceived", q -> mark(q, "serverMessageId", false));
        s.route("POST", p + "resetCounterSync", q -> {
            device(q).messages.forEach(m -> m.read = true);
            return null;
        });
        s.route("POST", p + "sendMessage", q -> {
            Device d = device(q);
            if (q.str("content") == null) throw system("VALIDATION", "content is required");
            String id = String.valueOf(++seq);
            d.upstream.add(obj("messageId", id, "content", q.str("content"), "system", q.bool("systemType")));
            return obj("messageId", id, "sentAt", obj("millis", s.now()));
        });
        s.route("POST", p + "device-analytic/manageSettings", q -> obj("deviceSettings", obj("sendRemoteEvents", q.json().has("pushDeviceInfo"))));
        s.route("POST", p + "device-analytic/acceptEvent", q -> {
            JsonObject info = q.json().getAsJsonObject("pushDeviceInfo");
            Device d = info == null ? null : byUid.get(Req.str(info, "deviceUid"));
            if (d == null) throw new ApiError(400, obj("serviceError", "DEVICE_NOT_FOUND"));
            d.events.add(q.json().getAsJsonObject("event"));
            return null;
        });
    }

    /** Queues a message on each device; returns the data payload a push service would deliver for it. */
    List<Map<String, String>> post(List<String> addresses, String text) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String a : addresses) {
            Device d = devices.get(a);
            if (d == null) continue;
            Message m = new Message(String.valueOf(++seq), text, s.now());
            d.messages.add(m);
            out.add(StubServer.map("messageId", m.id, "serverMessageId", m.id, "chlSentAt", String.valueOf(m.sentAt),
                    "alert", text, "title", TITLE, "message", text, "deviceAddress", a));
        }
        return out;
    }

    List<String> log(String address, boolean upstream) {
        Device d = devices.get(address);
        List<String> out = new ArrayList<>();
        if (d != null) for (JsonObject o : upstream ? d.upstream : d.events) out.add(o.toString());
        return out;
    }

    private JsonObject sync(Req q) {
        Device d = device(q);
        int batch = q.json().has("batchSize") ? Math.max(1, q.json().get("batchSize").getAsInt()) : 50, from;
        // the client sends "null" until the server has handed it a sync token
        try { String token = q.str("syncToken"); from = token == null || token.equals("null") ? 0 : Integer.parseInt(token); }
        catch (NumberFormatException e) { throw system("VALIDATION", "bad syncToken"); }
        from = Math.min(Math.max(from, 0), d.messages.size());
        int to = Math.min(from + batch, d.messages.size());
        List<Object> msgs = new ArrayList<>(), read = new ArrayList<>();
        for (Message m : d.messages.subList(from, to))
            msgs.add(obj("messageId", m.id, "sentAt", obj("millis", m.sentAt), "shortMessage", m.text, "fullMessage", m.text,
                    "read", m.read, "secured", false, "sessionKey", null, "pushAttributes", obj("title", TITLE)));
        for (Message m : d.messages) if (m.read) read.add(m.id);
        return obj("needYetAnotherRequest", to < d.messages.size(), "nextSyncToken", String.valueOf(to), "pushMessage", msgs,
                "readMessageId", read, "needSessionKey", false);
    }

    private Object mark(Req q, String key, boolean read) {
        Device d = device(q);
        Set<String> ids = new HashSet<>();
        if (q.json().has(key)) for (JsonElement e : q.json().getAsJsonArray(key)) ids.add(e.getAsString().replaceFirst(".*:", ""));
        if (ids.isEmpty()) throw system("VALIDATION", key + " is required");
        for (Message m : d.messages) if (ids.contains(m.id)) { if (read) m.read = true; else m.received = true; }
        return null;
    }

    private Device device(Req q) {
        JsonElement w = q.json().get("deviceAddress");
        String address = w == null || w.isJsonNull() ? null : w.isJsonObject() ? Req.str(w.getAsJsonObject(), "deviceAddress") : w.getAsString();
        Device d = devices.get(address);
        if (d == null) throw new ApiError(400, obj("serviceError", "DEVICE_NOT_FOUND"));
        return d;
    }

    private static JsonObject wrap(String address) { return obj("deviceAddress", address); }

    private static ApiError system(String code, String description) {
        return new ApiError(400, obj("systemError", obj("errorCode", code, "errorDescription", description)));
    }
}
