package com.torsalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The push server the push SDK's stand-in calls ({url}/push/...; JSON posts carrying appkey,
 * appsecret, device_type "A", package and, once registered, device_idx — plain or as
 * "idx|yyyyMMddHHmm"). Apps (key and secret), the messages sent to every device, the in-app
 * campaigns and the known tags come from the data file's "push" section; devices, their push
 * switches, identities, tags and segments, installs and what each device opened and read are
 * kept while the server runs. Answers: {"code", "message", "data"}; codes 200 and 201 succeed.
 */
final class PushApi {

    private static final String BASE = "/push";

    /** One registered device. */
    static final class Device {
        final String idx;
        final String appKey;
        final JsonObject info = new JsonObject();
        String activity;
        String adActivity;
        String identity;
        final Set<String> tags = new LinkedHashSet<>();
        JsonElement segment;
        /** m_idx values opened (also by msgTag check) / read; msgTag values checked; "c_idx/m_idx" of campaigns opened / read. */
        final Set<String> opened = new LinkedHashSet<>();
        final Set<String> read = new LinkedHashSet<>();
        final Set<String> checked = new LinkedHashSet<>();
        final Set<String> campaignsOpened = new LinkedHashSet<>();
        final Set<String> campaignsRead = new LinkedHashSet<>();
        /** Messages sent to this device alone (e.g. the alarm of a unique identity taken over). */
        final List<JsonObject> ownMessages = new ArrayList<>();

        Device(String idx, String appKey) {
            this.idx = idx;
            this.appKey = appKey;
        }
    }

    private final State state;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Integer> installs = new HashMap<>();
    private long seq;

    PushApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put(BASE + "/device/register", this::registerDevice);
        r.put(BASE + "/device/token", this::changeToken);
        r.put(BASE + "/device/install", this::install);
        r.put(BASE + "/device/token-removed", c -> withDevice(c, d -> ok(null)));
        r.put(BASE + "/device/info", c -> withDevice(c, d -> ok(info(d))));
        r.put(BASE + "/device/push", c -> withDevice(c, d -> {
            d.activity = "Y".equals(c.field("enable")) ? "A" : "D";
            return ok(info(d));
        }));
        r.put(BASE + "/device/ad-push", c -> withDevice(c, d -> {
            d.adActivity = "Y".equals(c.field("enable")) ? "A" : "D";
            return ok(info(d));
        }));
        r.put(BASE + "/device/identity", this::identity);
        r.put(BASE + "/device/identity/remove", c -> withDevice(c, d -> {
            d.identity = null;
            return ok(info(d));
        }));
        r.put(BASE + "/msg/check", this::checkMessage);
        r.put(BASE + "/msg/open", c -> markMessage(c, false));
        r.put(BASE + "/msg/read", c -> markMessage(c, true));
        r.put(BASE + "/campaign/open", c -> markCampaign(c, false));
        r.put(BASE + "/campaign/read", c -> markCampaign(c, true));
        r.put(BASE + "/tag/init", c -> withDevice(c, d -> {
            d.tags.clear();
            d.tags.addAll(tags(c));
            return ok(Json.of("tags", strings(d.tags)));
        }));
        r.put(BASE + "/tag/add", c -> withDevice(c, d -> {
            d.tags.addAll(tags(c));
            return ok(Json.of("tags", strings(d.tags)));
        }));
        r.put(BASE + "/tag/remove", c -> withDevice(c, d -> {
            d.tags.removeAll(tags(c));
            return ok(Json.of("tags", strings(d.tags)));
        }));
        r.put(BASE + "/tag/device", c -> withDevice(c, d -> ok(Json.of("tags", strings(d.tags)))));
        r.put(BASE + "/tag/all", c -> withDevice(c, d -> ok(Json.of("tags", strings(allTags(d.appKey))))));
        r.put(BASE + "/list", c -> withDevice(c, d -> ok(Json.of("list", PhotoCardApi.absolute(c, messageList(d))))));
        r.put(BASE + "/report", c -> withDevice(c, d -> ok(report(d.appKey))));
        r.put(BASE + "/segment", c -> withDevice(c, d -> {
            d.segment = c.json.get("segment");
            if (c.field("identity") != null) d.identity = c.field("identity");
            return ok(null);
        }));
        r.put(BASE + "/inapp", this::inApp);
    }

    interface DeviceAnswer {
        JsonElement answer(Device d);
    }

    private JsonObject conf() {
        JsonObject o = Json.obj(state.data, "push");
        return o == null ? new JsonObject() : o;
    }

    private static JsonObject answer(String code, String message, JsonObject data) {
        return Json.of("code", code, "message", message, "data", data);
    }

    private static JsonObject ok(JsonObject data) {
        return answer("200", "OK", data);
    }

    /** Null when the app key and secret are ones the data file knows, else the refusal. */
    private JsonObject refuseApp(Call c) {
        JsonObject app = Json.find(Json.arr(conf(), "apps"), "appkey", c.field("appkey"));
        if (app == null) return answer("403", "등록되지 않은 앱입니다.", null);
        if (!String.valueOf(Json.str(app, "appsecret")).equals(c.field("appsecret"))) {
            return answer("403", "앱 인증에 실패했습니다.", null);
        }
        return null;
    }

    /** The device named by device_idx ("idx" or "idx|yyyyMMddHHmm") under the request's app key. */
    private Device device(Call c) {
        String idx = c.field("device_idx");
        if (idx == null) return null;
        int bar = idx.indexOf('|');
        Device d = devices.get(bar < 0 ? idx : idx.substring(0, bar));
        return d != null && d.appKey.equals(c.field("appkey")) ? d : null;
    }

    private JsonElement withDevice(Call c, DeviceAnswer a) {
        JsonObject refused = refuseApp(c);
        if (refused != null) return refused;
        Device d = device(c);
        if (d == null) return answer("404", "등록된 디바이스가 없습니다.", null);
        return a.answer(d);
    }

    /** Stores the device fields the SDK sends at registration and token change. */
    private static void storeInfo(Device d, Call c) {
        for (String key : new String[]{"token", "app_version", "app_version_code", "os_version", "sdk_version",
                "timezone", "country", "package"}) {
            if (c.field(key) != null) d.info.addProperty(key, c.field(key));
        }
        d.info.addProperty("updated", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
    }

    private Device byToken(String appKey, String token) {
        for (Device d : devices.values()) {
            if (d.appKey.equals(appKey) && token.equals(Json.str(d.info, "token"))) return d;
        }
        return null;
    }

    /** A new device gets an idx; a token already registered under the app answers 504 with its idx. */
    private JsonElement registerDevice(Call c) {
        JsonObject refused = refuseApp(c);
        if (refused != null) return refused;
        String token = c.field("token");
        if (token == null || token.isEmpty()) return answer("901", "Token 값이 없습니다.", null);
        Device known = byToken(c.field("appkey"), token);
        if (known != null) {
            storeInfo(known, c);
            return answer("504", "이미 등록된 토큰입니다.", Json.of("device_idx", known.idx));
        }
        Device d = new Device(String.valueOf(100000 + ++seq), c.field("appkey"));
        resetSwitches(d);
        storeInfo(d, c);
        devices.put(d.idx, d);
        return answer("200", "등록되었습니다.", Json.of("device_idx", d.idx));
    }

    /** A known device takes the new token and fields; refresh "A" (reinstall) starts its switches afresh. */
    private JsonElement changeToken(Call c) {
        return withDevice(c, d -> {
            storeInfo(d, c);
            if ("A".equals(c.field("refresh"))) resetSwitches(d);
            return answer("200", "변경되었습니다.", Json.of("device_idx", d.idx));
        });
    }

    /** Push switches of a new device: the data file's newDevice (push "A", ad push "D" if unset). */
    private void resetSwitches(Device d) {
        JsonObject defaults = Json.obj(conf(), "newDevice");
        String activity = Json.str(defaults, "activity");
        String adActivity = Json.str(defaults, "ad_activity");
        d.activity = activity == null ? "A" : activity;
        d.adActivity = adActivity == null ? "D" : adActivity;
    }

    /** Counts an install of the app (no device_idx is sent). */
    private JsonElement install(Call c) {
        JsonObject refused = refuseApp(c);
        if (refused != null) return refused;
        installs.merge(c.field("appkey"), 1, Integer::sum);
        return ok(null);
    }

    private static JsonObject info(Device d) {
        JsonObject o = d.info.deepCopy();
        o.remove("token");
        o.addProperty("device_idx", d.idx);
        o.addProperty("activity", d.activity);
        o.addProperty("ad_activity", d.adActivity);
        if (d.identity != null) o.addProperty("identity", d.identity);
        return o;
    }

    /**
     * Sets the device's identity. With unique "Y" the identity leaves every other device of the
     * app; with alarm "Y" those devices get alarm_message in their message list.
     */
    private JsonElement identity(Call c) {
        return withDevice(c, d -> {
            String identity = c.field("identity");
            if (identity == null || identity.isEmpty()) return answer("400", "identity 값이 없습니다.", null);
            if ("Y".equals(c.field("unique"))) {
                for (Device other : devices.values()) {
                    if (other == d || !other.appKey.equals(d.appKey) || !identity.equals(other.identity)) continue;
                    other.identity = null;
                    if ("Y".equals(c.field("alarm"))) {
                        other.ownMessages.add(Json.of("msgTag", "ALARM-" + other.idx + "-" + (other.ownMessages.size() + 1),
                                "m_idx", "A" + other.idx + "-" + (other.ownMessages.size() + 1),
                                "title", "", "msg", c.field("alarm_message"),
                                "date", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
                    }
                }
            }
            d.identity = identity;
            return ok(info(d));
        });
    }

    /** The messages every device of the app gets (data file), then the device's own. */
    private List<JsonObject> messages(Device d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(conf(), "messages")) out.add(e.getAsJsonObject());
        out.addAll(d.ownMessages);
        return out;
    }

    private JsonArray messageList(Device d) {
        JsonArray a = new JsonArray();
        for (JsonObject m : messages(d)) {
            JsonObject o = m.deepCopy();
            o.addProperty("opened", d.opened.contains(Json.str(m, "m_idx")) ? "Y" : "N");
            o.addProperty("read", d.read.contains(Json.str(m, "m_idx")) ? "Y" : "N");
            a.add(o);
        }
        return a;
    }

    /** A push notification opened: msgTag names the message; mode and lcode are kept with it. */
    private JsonElement checkMessage(Call c) {
        return withDevice(c, d -> {
            String tag = c.field("msgTag");
            for (JsonObject m : messages(d)) {
                if (tag != null && tag.equals(Json.str(m, "msgTag"))) {
                    d.checked.add(tag);
                    if (Json.str(m, "m_idx") != null) d.opened.add(Json.str(m, "m_idx"));
                    return ok(Json.of("msgTag", tag, "mode", c.field("mode"), "lcode", c.field("lcode")));
                }
            }
            return answer("404", "메시지가 없습니다.", null);
        });
    }

    /**
     * A message opened or read, by m_idx: a pushed message, or an in-app campaign (the modal and
     * push-style popups report theirs here, with c_idx).
     */
    private JsonElement markMessage(Call c, boolean read) {
        return withDevice(c, d -> {
            String idx = c.field("m_idx");
            boolean known = campaign(c.field("c_idx"), idx) != null;
            for (JsonObject m : messages(d)) {
                if (idx != null && idx.equals(Json.str(m, "m_idx"))) known = true;
            }
            if (!known) return answer("404", "메시지가 없습니다.", null);
            d.opened.add(idx);
            if (read) d.read.add(idx);
            return ok(null);
        });
    }

    private JsonObject campaign(String cIdx, String mIdx) {
        for (JsonElement e : Json.arr(conf(), "inapp")) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(cIdx).equals(Json.str(o, "c_idx")) && String.valueOf(mIdx).equals(Json.str(o, "m_idx"))) {
                return o;
            }
        }
        return null;
    }

    private JsonElement markCampaign(Call c, boolean read) {
        return withDevice(c, d -> {
            if (campaign(c.field("c_idx"), c.field("m_idx")) == null) return answer("404", "캠페인이 없습니다.", null);
            String key = c.field("c_idx") + "/" + c.field("m_idx");
            d.campaignsOpened.add(key);
            if (read) d.campaignsRead.add(key);
            return ok(null);
        });
    }

    /** The first campaign of the asked style that this device has not read yet (data: the campaign's fields). */
    private JsonElement inApp(Call c) {
        return withDevice(c, d -> {
            String style = c.field("style");
            for (JsonElement e : Json.arr(conf(), "inapp")) {
                JsonObject o = e.getAsJsonObject();
                if (style == null || !style.equals(Json.str(o, "style"))) continue;
                if (d.campaignsRead.contains(Json.str(o, "c_idx") + "/" + Json.str(o, "m_idx"))
                        || d.read.contains(Json.str(o, "m_idx"))) continue;
                JsonObject data = PhotoCardApi.absolute(c, o.deepCopy()).getAsJsonObject();
                data.remove("style");
                return ok(data);
            }
            return answer("404", "표시할 캠페인이 없습니다.", null);
        });
    }

    private static List<String> tags(Call c) {
        List<String> out = new ArrayList<>();
        String raw = c.field("tags");
        if (raw == null) return out;
        for (String t : raw.split(",")) {
            if (!t.trim().isEmpty()) out.add(t.trim());
        }
        return out;
    }

    private Set<String> allTags(String appKey) {
        Set<String> all = new LinkedHashSet<>();
        for (JsonElement e : Json.arr(conf(), "tags")) all.add(e.getAsString());
        for (Device d : devices.values()) {
            if (d.appKey.equals(appKey)) all.addAll(d.tags);
        }
        return all;
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** Installs, devices, push switches and per-message opens and reads of the app. */
    private JsonObject report(String appKey) {
        int count = 0;
        int active = 0;
        int adActive = 0;
        Map<String, int[]> perMessage = new LinkedHashMap<>();
        for (JsonElement e : Json.arr(conf(), "messages")) perMessage.put(Json.str(e.getAsJsonObject(), "m_idx"), new int[2]);
        for (Device d : devices.values()) {
            if (!d.appKey.equals(appKey)) continue;
            count++;
            if ("A".equals(d.activity)) active++;
            if ("A".equals(d.adActivity)) adActive++;
            for (Map.Entry<String, int[]> m : perMessage.entrySet()) {
                if (d.opened.contains(m.getKey())) m.getValue()[0]++;
                if (d.read.contains(m.getKey())) m.getValue()[1]++;
            }
        }
        JsonArray messages = new JsonArray();
        perMessage.forEach((idx, n) -> messages.add(Json.of("m_idx", idx, "opened", n[0], "read", n[1])));
        return Json.of("installs", installs.getOrDefault(appKey, 0), "devices", count,
                "push_active", active, "ad_push_active", adActive, "messages", messages);
    }
}
