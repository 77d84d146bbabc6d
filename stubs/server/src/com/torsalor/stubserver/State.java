package com.torsalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the stand-in server holds while it runs: the data file (read once) and the state built
 * from it — members, their sessions, baskets, my-menus, coupons and orders. Nothing is written
 * back to the file. Every handler runs while holding this object's lock.
 */
final class State {

    /** One logged-in session; the app sends it back as the SESSION / JSESSIONID cookies. */
    static final class Session {
        final String session;
        final String jsessionId;
        final Member member;

        Session(String session, String jsessionId, Member member) {
            this.session = session;
            this.jsessionId = jsessionId;
            this.member = member;
        }
    }

    /** One member: a copy of the data file's entry (changed in place) plus what is built at run time. */
    static final class Member {
        final JsonObject data;
        final List<JsonObject> basket = new ArrayList<>();
        String basketBrchNo;
        String basketStoreNo;
        final List<JsonObject> myMenu = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> loginDevices = new ArrayList<>();
        boolean surveyRead;

        Member(JsonObject data) {
            this.data = data;
        }

        String loginId() {
            return Json.str(data, "loginId");
        }
    }

    final JsonObject data;
    final Map<String, Member> members = new LinkedHashMap<>();
    /** Session and JSESSIONID values both map to their session. */
    final Map<String, Session> sessions = new HashMap<>();
    /** Auto-login id (issued at a login with autoLogin=Y, as the autoLoginId cookie) → member. */
    final Map<String, Member> autoLogins = new HashMap<>();
    /** Coupon code → member that registered it. */
    final Map<String, Member> couponOwners = new HashMap<>();
    /** Item number → quantity ordered since start (for the best-menu ranking). */
    final Map<String, Integer> orderedQty = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long seq;

    State(JsonObject data) {
        this.data = data;
        for (JsonElement e : Json.arr(data, "members")) {
            Member m = new Member(e.getAsJsonObject().deepCopy());
            members.put(m.loginId(), m);
            for (JsonElement c : Json.arr(m.data, "coupons")) {
                couponOwners.put(c.getAsString(), m);
            }
        }
    }

    long nextSeq() {
        return ++seq;
    }

    String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    Session newSession(Member m) {
        Session s = new Session(token(), token().toUpperCase(), m);
        sessions.put(s.session, s);
        sessions.put(s.jsessionId, s);
        return s;
    }

    /**
     * Starts a login session: SESSION and JSESSIONID cookies, and the device's row in the member's
     * login list (rowStatCd "A"). autoLogin is "Y"/"N" for a login, null to keep the row's flag.
     */
    Session startLogin(Member m, Call c, String autoLogin) {
        Session s = newSession(m);
        c.setCookie("SESSION", s.session);
        c.setCookie("JSESSIONID", s.jsessionId);
        for (Member other : members.values()) {
            if (other != m) other.loginDevices.remove(deviceRow(other, c));
        }
        JsonObject row = deviceRow(m, c);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("autoLogin", "N");
        }
        m.loginDevices.remove(row);
        String model = c.header("devModelNm") != null ? c.header("devModelNm") : String.valueOf(c.header("User-Agent"));
        row.addProperty("devModelNm", model);
        row.addProperty("userAgent", String.valueOf(c.header("User-Agent")));
        row.addProperty("rowStatCd", "A");
        if (autoLogin != null) row.addProperty("autoLogin", autoLogin);
        row.addProperty("lstUptDt", new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date()));
        m.loginDevices.add(0, row);
        return s;
    }

    /**
     * The member's row for the device a request comes from: the app's calls carry the device
     * headers (devModelNm, osType, ...) and the app's User-Agent, which its WebViews send too.
     */
    static JsonObject deviceRow(Member m, Call c) {
        String model = c.header("devModelNm");
        String agent = c.header("User-Agent");
        for (JsonObject d : m.loginDevices) {
            if ((agent != null && agent.equals(Json.str(d, "userAgent"))) || (model != null && model.equals(Json.str(d, "devModelNm")))) {
                return d;
            }
        }
        return null;
    }

    /** The member the request's device is logged in as (a device holds one member's row at a time). */
    Member deviceMember(Call c) {
        for (Member m : members.values()) {
            if (deviceRow(m, c) != null) return m;
        }
        return null;
    }

    void endSession(Session s) {
        sessions.remove(s.session);
        sessions.remove(s.jsessionId);
    }

    /** Logout on every device: the member's sessions and auto-login ids end, every device row becomes "D". */
    void endAllSessions(Member m) {
        sessions.values().removeIf(x -> x.member == m);
        autoLogins.values().removeIf(x -> x == m);
        for (JsonObject d : m.loginDevices) d.addProperty("rowStatCd", "D");
    }

    /** The session named by the request's SESSION cookie, else by its JSESSIONID cookie. */
    Session session(Call c) {
        Session s = sessions.get(c.cookie("SESSION"));
        if (s == null) s = sessions.get(c.cookie("JSESSIONID"));
        return s;
    }

    Member member(Call c) {
        Session s = session(c);
        return s == null ? null : s.member;
    }

    // ---- catalogue look-ups ----

    JsonObject item(String itemNo) {
        return Json.find(Json.arr(data, "items"), "itemNo", itemNo);
    }

    JsonObject store(String brchNo) {
        return Json.find(Json.arr(data, "stores"), "brchNo", brchNo);
    }

    JsonObject coupon(String code) {
        return Json.find(Json.arr(data, "coupons"), "code", code);
    }

    JsonArray section(String name) {
        return Json.arr(data, name);
    }
}
