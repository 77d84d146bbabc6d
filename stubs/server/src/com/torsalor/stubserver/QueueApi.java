package com.torsalor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The waiting room the queue SDK's stand-in polls: GET /queue/enter?service=&action=,
 * /queue/status?key=, /queue/cancel?key=. One queue per service of the data file's
 * "queue.services" (tps: entries let through per second; ttl: seconds between polls; showAhead,
 * showBehind, showWaitSeconds: from when the waiting screen shows; blockActions: actions refused).
 * Entries get keys in order; the head passes when the rate allows it (at most tps a second, up
 * to tps at once after a quiet spell); an entry not polled for 5 ttl (at least 10 s) leaves.
 * Answers: {status: continue|pass|block|error, key, ahead, behind, percent, wait, show, tps, ttl,
 * showWaitSeconds, showAhead, showBehind, errorCode}; cancel answers status "cancel".
 */
final class QueueApi {

    /** One waiting entry. */
    static final class Entry {
        final String key;
        final Line line;
        /** People ahead when it entered, for the progress percent. */
        final int startAhead;
        long lastSeen;

        Entry(String key, Line line, int startAhead, long now) {
            this.key = key;
            this.line = line;
            this.startAhead = startAhead;
            this.lastSeen = now;
        }
    }

    /** The queue of one service. */
    static final class Line {
        final String service;
        final JsonObject conf;
        final List<Entry> waiting = new ArrayList<>();
        /** Entries that may pass but have not asked again yet, by key. */
        final Map<String, Entry> passed = new LinkedHashMap<>();
        double credit;
        long lastTick;

        Line(String service, JsonObject conf, long now) {
            this.service = service;
            this.conf = conf;
            this.credit = Math.max(1, tps());
            this.lastTick = now;
        }

        double tps() {
            String tps = Json.str(conf, "tps");
            try {
                return tps == null ? 1 : Math.max(0, Double.parseDouble(tps));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        long ttl() {
            return Math.max(1, Json.num(conf, "ttl", 1));
        }

        /** Lets the time since the last call do its work: stale entries leave, the head passes as credit allows. */
        void advance(long now) {
            credit = Math.min(Math.max(1, tps()), credit + (now - lastTick) / 1000.0 * tps());
            lastTick = now;
            long stale = Math.max(10_000, 5_000 * ttl());
            waiting.removeIf(e -> now - e.lastSeen > stale);
            passed.values().removeIf(e -> now - e.lastSeen > stale);
            while (!waiting.isEmpty() && credit >= 1) {
                Entry head = waiting.remove(0);
                passed.put(head.key, head);
                credit -= 1;
            }
        }
    }

    private final State state;
    private final Map<String, Line> lines = new HashMap<>();
    /** Every key handed out → its entry (waiting or passed). */
    private final Map<String, Entry> entries = new HashMap<>();
    private long seq;

    QueueApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("/queue/enter", this::enter);
        r.put("/queue/status", this::status);
        r.put("/queue/cancel", this::cancel);
    }

    private static JsonObject error(int code, String key) {
        return Json.of("status", "error", "key", key, "errorCode", code);
    }

    private JsonElement enter(Call c) {
        String service = c.q("service");
        JsonObject conf = Json.obj(Json.obj(Json.obj(state.data, "queue"), "services"), String.valueOf(service));
        if (conf == null) return error(2001, null);
        long now = System.currentTimeMillis();
        Line line = lines.computeIfAbsent(service, s -> new Line(s, conf, now));
        if (Json.contains(Json.arr(conf, "blockActions"), String.valueOf(c.q("action")))) {
            return answer(line, null, "block", 0, 0);
        }
        line.advance(now);
        Entry e = new Entry(String.format("%s-%08d", service, ++seq), line, line.waiting.size(), now);
        entries.put(e.key, e);
        line.waiting.add(e);
        line.advance(now);
        return answer(e);
    }

    private JsonElement status(Call c) {
        Entry e = entries.get(c.q("key"));
        if (e == null) return error(2002, c.q("key"));
        long now = System.currentTimeMillis();
        e.line.advance(now);
        if (!e.line.passed.containsKey(e.key) && !e.line.waiting.contains(e)) {
            entries.remove(e.key);
            return error(2003, e.key);
        }
        e.lastSeen = now;
        return answer(e);
    }

    private JsonElement cancel(Call c) {
        Entry e = entries.remove(c.q("key"));
        if (e == null) return error(2002, c.q("key"));
        e.line.waiting.remove(e);
        e.line.passed.remove(e.key);
        e.line.advance(System.currentTimeMillis());
        return Json.of("status", "cancel", "key", e.key);
    }

    private JsonObject answer(Entry e) {
        Line line = e.line;
        if (line.passed.containsKey(e.key)) return answer(line, e.key, "pass", 0, 0);
        int ahead = line.waiting.indexOf(e);
        int behind = line.waiting.size() - ahead - 1;
        JsonObject o = answer(line, e.key, "continue", ahead, behind);
        double tps = line.tps();
        long wait = tps <= 0 ? -1 : (long) Math.ceil((ahead + 1 - line.credit) / tps);
        o.addProperty("wait", Math.max(0, wait));
        o.addProperty("percent", Math.round(1000.0 * (e.startAhead - ahead) / (e.startAhead + 1)) / 10.0);
        boolean show = ahead >= Json.num(line.conf, "showAhead", 0) && behind >= Json.num(line.conf, "showBehind", 0)
                && wait >= Json.num(line.conf, "showWaitSeconds", 0);
        o.addProperty("show", show ? 1 : 0);
        return o;
    }

    private static JsonObject answer(Line line, String key, String status, int ahead, int behind) {
        boolean pass = "pass".equals(status);
        return Json.of("status", status, "key", key, "ahead", ahead, "behind", behind,
                "percent", pass ? 100 : 0, "wait", 0, "show", 0,
                "tps", (long) Math.ceil(line.tps()), "ttl", line.ttl(),
                "showWaitSeconds", Json.num(line.conf, "showWaitSeconds", 0),
                "showAhead", Json.num(line.conf, "showAhead", 0),
                "showBehind", Json.num(line.conf, "showBehind", 0), "errorCode", 0);
    }
}
