package com.torsalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The chat SDK's backend: its front API ({url}/chat/front/), app store API ({url}/chat/app-store/)
 * and document API ({url}/chat/document/). The channel, its plugin keys, opening hours, managers,
 * bots, lounge, footer categories, languages, apps and the first and reply messages come from the
 * data file's "chat" section; users, their chats, messages, read state and the apps' auth tokens
 * are kept while the server runs. A boot with a known plugin key finds the user by memberId (or
 * makes one; a boot without memberId makes a guest) and hands out a session token that every later
 * call sends as x-session; an unknown key answers 401, a plugin entry's "status" that status. Errors
 * answer {"errors": [{"message"}]} with the HTTP status the SDK reads. front/socket leads to the
 * live connection (ChatSocket), which carries the channel side's messages to the user; the desk
 * endpoints ({url}/chat/desk/) let a manager write to a chat and show what the user read and closed.
 */
final class ChatApi {

    private static final String BASE = "/chat/";

    interface Handler {
        Object handle(Call c, User u, String[] p) throws Exception;
    }

    /** One endpoint: method and path below /chat/, "*" matching one segment (handed on in order). */
    private static final class Endpoint {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Endpoint(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.open = open;
            this.handler = handler;
        }
    }

    /** One chat user: the user object as answered (changed in place), its chats and sessions. */
    static final class User {
        final JsonObject data;
        final Map<String, Chat> chats = new LinkedHashMap<>();
        /** Messages pushed to the user's live connection as popups: {chatId, messageId, sentAt, closedAt}. */
        final List<JsonObject> popups = new ArrayList<>();
        /** unread/alert as last answered: a change moves the user's version, as the SDK keeps only newer users. */
        String counts;

        User(JsonObject data) {
            this.data = data;
        }

        String id() {
            return Json.str(data, "id");
        }
    }

    /** One chat of a user: the userChat, the user's session of it and its messages, oldest first. */
    static final class Chat {
        final JsonObject userChat;
        final JsonObject session;
        final List<JsonObject> messages = new ArrayList<>();

        Chat(JsonObject userChat, JsonObject session) {
            this.userChat = userChat;
            this.session = session;
        }
    }

    private final State state;
    private final List<Endpoint> endpoints = new ArrayList<>();
    private final Map<String, User> members = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    /** Refresh token → the auth token it was issued with (scope names the user). */
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    private final List<JsonObject> marketingClicks = new ArrayList<>();
    private long lastTime;
    /** The live connection's server, started at the first front/socket call. */
    private ChatSocket socket;

    ChatApi(State state) {
        this.state = state;
        // front
        on("POST", "front/plugins/*/boot", true, this::boot);
        on("GET", "front/footer-categories", false, (c, u, p) -> Json.of("footerCategories", conf().get("footerCategories")));
        on("GET", "front/channels/*/operations", false, (c, u, p) -> channel(c, p[0], Json.of("channelOperations", operations())));
        on("GET", "front/channels/*/operators", false, (c, u, p) -> channel(c, p[0], Json.of("managers", people(c, "managers"))));
        on("GET", "front/channels/*/lounge", false, (c, u, p) -> channel(c, p[0], lounge(c)));
        on("GET", "front/channels/*/lounge-media", false, this::loungeMedia);
        on("GET", "front/languages", false, (c, u, p) -> Json.of("languages", Json.arr(conf(), "languages")));
        on("GET", "front/user-chats", false, this::userChats);
        on("POST", "front/user-chats", false, this::createUserChat);
        on("PUT", "front/user-chats/read-all", false, this::readAll);
        on("GET", "front/user-chats/*", false, (c, u, p) -> withChat(c, u, p[0], chat -> userChat(c, chat)));
        on("DELETE", "front/user-chats/*", false, (c, u, p) -> withChat(c, u, p[0], chat -> {
            u.chats.remove(p[0]);
            return new JsonObject();
        }));
        on("PUT", "front/user-chats/*/read", false, (c, u, p) -> withChat(c, u, p[0], chat -> {
            read(chat);
            return new JsonObject();
        }));
        on("GET", "front/user-chats/*/messages", false, (c, u, p) -> withChat(c, u, p[0], chat ->
                Json.of("messages", Json.list(chat.messages), "managers", people(c, "managers"), "bots", people(c, "bots"))));
        on("POST", "front/user-chats/*/messages", false, this::sendMessage);
        on("GET", "front/app-messengers/*/connect", false, this::messengerConnect);
        on("PATCH", "front/user", false, this::updateUser);
        on("PUT", "front/popups/close", false, this::closePopups);
        on("GET", "front/socket", false, this::socket);
        on("POST", "front/marketings/*/*/click", false, (c, u, p) -> {
            marketingClicks.add(Json.of("type", p[0], "id", p[1], "userId", u.id(), "url", c.field("url"), "chatId", c.field("chatId")));
            return new JsonObject();
        });
        // app store
        on("POST", "app-store/channels/*/apps/*/auth-token", false, this::createAuthToken);
        on("PUT", "app-store/auth-token/refresh", false, this::refreshAuthToken);
        on("PUT", "app-store/channels/*/apps/*/commands/*", false, (c, u, p) -> channel(c, p[0],
                action(c, Json.obj(Json.obj(app(p[1]), "commands"), p[2]))));
        on("PUT", "app-store/channels/*/app-widgets/*/trigger", false, (c, u, p) -> channel(c, p[0],
                action(c, Json.obj(app(p[1]), "widget"))));
        on("POST", "app-store/media/*/*/link", false, this::mediumLink);
        on("GET", "app-store/public/wam-controller/v1", true, this::wamController);
        // desk (the channel's side): a manager writes to a user's chat; the chat as the desk sees it
        on("POST", "desk/user-chats/*/messages", true, this::deskMessage);
        on("GET", "desk/user-chats/*", true, (c, u, p) -> {
            User owner = owner(p[0]);
            if (owner == null) return error(c, 404, "chat not found: " + p[0]);
            Chat chat = owner.chats.get(p[0]);
            List<JsonObject> popups = new ArrayList<>();
            for (JsonObject popup : owner.popups) if (p[0].equals(Json.str(popup, "chatId"))) popups.add(popup);
            return Json.of("userChat", chat.userChat, "session", chat.session, "popups", Json.list(popups));
        });
        // document
        on("GET", "document/channels/*/website-urls", false, (c, u, p) -> channel(c, p[0], Json.of("websiteUrls", Json.arr(conf(), "websiteUrls"))));
    }

    /** Stops the live connection's server, if started. */
    void stop() throws InterruptedException {
        if (socket != null) socket.stop(1000);
    }

    private void on(String method, String path, boolean open, Handler h) {
        endpoints.add(new Endpoint(method, path, open, h));
    }

    /** Answers a request under /chat/, or null (404) when no endpoint takes it. */
    Object handle(Call c, String path) throws Exception {
        String[] parts = path.substring(BASE.length()).replaceAll("/$", "").split("/");
        for (Endpoint e : endpoints) {
            if (!e.method.equals(c.method) || e.parts.length != parts.length) continue;
            List<String> args = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (e.parts[i].equals("*")) args.add(parts[i]);
                else match = e.parts[i].equals(parts[i]);
            }
            if (!match) continue;
            User u = sessions.get(String.valueOf(c.header("x-session")));
            if (!e.open && u == null) return error(c, 401, "session required");
            return e.handler.handle(c, u, args.toArray(new String[0]));
        }
        return null;
    }

    // ---- data ----

    private JsonObject conf() {
        JsonObject o = Json.obj(state.data, "chat");
        return o == null ? new JsonObject() : o;
    }

    private String channelId() {
        return Json.str(Json.obj(conf(), "channel"), "id");
    }

    private JsonObject app(String appId) {
        return Json.obj(Json.obj(conf(), "apps"), appId);
    }

    private static JsonObject error(Call c, int status, String message) {
        c.status = status;
        JsonArray errors = new JsonArray();
        errors.add(Json.of("message", message));
        return Json.of("errors", errors);
    }

    /** The answer when the path names this server's channel, else 404. */
    private Object channel(Call c, String id, Object answer) {
        return id.equals(channelId()) ? answer : error(c, 404, "channel not found: " + id);
    }

    /** Paths of this server ("/...") in data answers become whole URLs on it, as the SDK loads them. */
    private static JsonElement absolute(Call c, JsonElement e) {
        if (e == null) return null;
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(c, a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(c, en.getValue()));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")
                && !e.getAsString().startsWith("//")) {
            // Whole URLs are built with plain http and the request's Host header, so they point
            // back at this server and never at a public host.
            return new JsonPrimitive("http://" + c.header("Host") + e.getAsString());
        }
        return e;
    }

    private JsonArray people(Call c, String kind) {
        return absolute(c, Json.arr(conf(), kind).deepCopy()).getAsJsonArray();
    }

    /**
     * Distinct, rising times (ms), so chats and messages keep their order; a second back, as the app
     * sets its clock by the Date header's whole seconds and would read a fresh time as to come.
     */
    private long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis() - 1000);
        return lastTime;
    }

    /** The data's opening hours with inOperation (and todayHoliday) for the moment asked. */
    private JsonArray operations() {
        JsonArray out = Json.arr(conf(), "operations").deepCopy();
        for (JsonElement e : out) {
            JsonObject op = e.getAsJsonObject();
            String zone = Json.str(op, "timeZone");
            ZonedDateTime t = ZonedDateTime.now(zone == null ? ZoneId.systemDefault() : ZoneId.of(zone));
            String day = t.getDayOfWeek().name().substring(0, 3).toLowerCase(Locale.ROOT);
            int minute = t.getHour() * 60 + t.getMinute();
            String date = t.toLocalDate().toString();
            boolean holiday = false;
            for (JsonElement h : Json.arr(op, "holidays")) holiday |= date.equals(Json.str(h.getAsJsonObject(), "date"));
            boolean open = !"true".equals(Json.str(op, "operationTimeScheduling"));
            for (JsonElement r : Json.arr(op, "operationTimeRanges")) {
                JsonObject range = r.getAsJsonObject();
                if (Json.contains(Json.arr(range, "dayOfWeeks"), day)
                        && minute >= Json.num(range, "from", 0) && minute < Json.num(range, "to", 0)) open = true;
            }
            op.addProperty("todayHoliday", holiday);
            op.addProperty("inOperation", open && !holiday);
        }
        return out;
    }

    // ---- users ----

    /**
     * POST plugins/{pluginKey}/boot {memberId, memberHash, profile, language}: {sessionJWT, veilId,
     * user, channel}. The profile's values are merged into the user's (a null value removes one);
     * name and avatarUrl follow the profile's (a member's name starts as its member record's).
     */
    private Object boot(Call c, User ignored, String[] p) {
        JsonObject plugin = Json.find(Json.arr(conf(), "plugins"), "pluginKey", p[0]);
        if (plugin == null) return error(c, 401, "unknown plugin key");
        int status = Json.num(plugin, "status", 200);
        if (status != 200) return error(c, status, "boot refused");
        String memberId = Json.str(c.json, "memberId");
        User u = memberId == null ? null : members.get(memberId);
        if (u == null) {
            String id = String.valueOf(state.nextSeq());
            String name = Json.str(Json.find(Json.arr(state.data, "members"), "mbNo", memberId), "mbNm");
            JsonObject data = Json.of("id", id, "memberId", memberId, "type", memberId == null ? "lead" : "member",
                    "unsubscribeEmail", false, "unsubscribeTexting", false, "version", 0, "name", name,
                    "language", Json.str(conf(), "defaultLanguage"), "profile", Json.of("name", name), "veilId", state.token());
            u = new User(data);
            if (memberId != null) members.put(memberId, u);
        }
        String before = u.data.toString();
        JsonObject profile = Json.obj(c.json, "profile");
        if (profile != null) mergeProfile(u, profile);
        String language = Json.str(c.json, "language");
        if (language != null && Json.find(Json.arr(conf(), "languages"), "code", language) != null) {
            u.data.addProperty("language", language);
        }
        if (!before.equals(u.data.toString())) u.data.addProperty("version", Json.num(u.data, "version", 0) + 1);
        String jwt = state.token();
        sessions.put(jwt, u);
        JsonObject channel = absolute(c, Json.obj(conf(), "channel").deepCopy()).getAsJsonObject();
        return Json.of("sessionJWT", jwt, "veilId", Json.str(u.data, "veilId"), "user", user(u), "channel", channel);
    }

    private static void mergeProfile(User u, JsonObject values) {
        JsonObject profile = Json.obj(u.data, "profile");
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            if (e.getValue().isJsonNull()) profile.remove(e.getKey());
            else profile.add(e.getKey(), e.getValue());
        }
        u.data.add("name", profile.get("name"));
        u.data.add("avatarUrl", profile.get("avatarUrl"));
    }

    /** The user as answered: unread and alert summed over its chats, mainChatId its latest chat not closed. */
    private static JsonObject user(User u) {
        int unread = 0;
        int alert = 0;
        Chat main = null;
        for (Chat chat : u.chats.values()) {
            unread += Json.num(chat.session, "unread", 0);
            alert += Json.num(chat.session, "alert", 0);
            if (!"closed".equals(Json.str(chat.userChat, "state"))
                    && (main == null || updatedAt(chat) > updatedAt(main))) main = chat;
        }
        String counts = unread + "/" + alert;
        if (u.counts != null && !u.counts.equals(counts)) u.data.addProperty("version", Json.num(u.data, "version", 0) + 1);
        u.counts = counts;
        JsonObject o = u.data.deepCopy();
        o.remove("veilId");
        o.addProperty("unread", unread);
        o.addProperty("alert", alert);
        if (main != null) o.addProperty("mainChatId", Json.str(main.userChat, "id"));
        return o;
    }

    /** PATCH user {field: value}: language (one of the data's), unsubscribeEmail, unsubscribeTexting, profile (merged). */
    private Object updateUser(Call c, User u, String[] p) {
        for (Map.Entry<String, JsonElement> e : c.json.entrySet()) {
            String key = e.getKey();
            JsonElement v = e.getValue();
            boolean ok = key.equals("language") ? v.isJsonPrimitive()
                    && Json.find(Json.arr(conf(), "languages"), "code", v.getAsString()) != null
                    : key.equals("unsubscribeEmail") || key.equals("unsubscribeTexting") ? v.isJsonPrimitive()
                    : key.equals("profile") && v.isJsonObject();
            if (!ok) return error(c, 422, "field cannot be changed: " + key);
        }
        for (Map.Entry<String, JsonElement> e : c.json.entrySet()) {
            if (e.getKey().equals("profile")) mergeProfile(u, e.getValue().getAsJsonObject());
            else if (e.getKey().equals("language")) u.data.add("language", e.getValue());
            else u.data.addProperty(e.getKey(), e.getValue().getAsBoolean());
        }
        u.data.addProperty("version", Json.num(u.data, "version", 0) + 1);
        return Json.of("user", user(u));
    }

    // ---- chats ----

    interface ChatHandler {
        Object handle(Chat chat) throws Exception;
    }

    private static Object withChat(Call c, User u, String chatId, ChatHandler h) throws Exception {
        Chat chat = u.chats.get(chatId);
        return chat == null ? error(c, 404, "chat not found: " + chatId) : h.handle(chat);
    }

    private static long updatedAt(Chat chat) {
        String v = Json.str(chat.userChat, "updatedAt");
        return v == null ? 0 : Long.parseLong(v);
    }

    private static JsonObject frontMessage(Chat chat) {
        return chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
    }

    /** GET user-chats/{id}: {userChat, session, message (the front one), managers, bot}. */
    private JsonObject userChat(Call c, Chat chat) {
        JsonArray bots = people(c, "bots");
        return Json.of("userChat", chat.userChat, "session", chat.session, "message", frontMessage(chat),
                "managers", people(c, "managers"), "bot", bots.size() == 0 ? null : bots.get(0));
    }

    /**
     * GET user-chats?sortOrder=DESC|ASC&since=&limit=: the user's chats by updatedAt; since is the
     * next cursor of the page before (the id of its last chat).
     */
    private Object userChats(Call c, User u, String[] p) {
        List<Chat> list = new ArrayList<>(u.chats.values());
        Comparator<Chat> order = Comparator.comparingLong(ChatApi::updatedAt);
        list.sort("ASC".equalsIgnoreCase(c.q("sortOrder")) ? order : order.reversed());
        int from = 0;
        String since = c.q("since");
        if (since != null && !since.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (since.equals(Json.str(list.get(i).userChat, "id"))) from = i + 1;
            }
        }
        int limit = Math.max(1, c.qInt("limit", 25));
        List<Chat> page = list.subList(Math.min(from, list.size()), Math.min(from + limit, list.size()));
        JsonArray chats = new JsonArray();
        JsonArray sessionList = new JsonArray();
        JsonArray messages = new JsonArray();
        for (Chat chat : page) {
            chats.add(chat.userChat);
            sessionList.add(chat.session);
            if (frontMessage(chat) != null) messages.add(frontMessage(chat));
        }
        String next = from + limit < list.size() ? Json.str(page.get(page.size() - 1).userChat, "id") : null;
        return Json.of("userChats", chats, "sessions", sessionList, "messages", messages,
                "managers", people(c, "managers"), "bots", people(c, "bots"), "next", next);
    }

    /** POST user-chats: a new chat in state initial with the data's first message (not counted unread). */
    private Object createUserChat(Call c, User u, String[] p) {
        String id = String.valueOf(state.nextSeq());
        long t = now();
        JsonObject userChat = Json.of("id", id, "channelId", channelId(), "state", "initial",
                "footerCategory", "determinedByFront", "createdAt", t, "updatedAt", t);
        JsonObject session = Json.of("id", u.id() + "-" + id, "chatId", id, "chatType", "userChat",
                "unread", 0, "alert", 0, "readAt", t);
        Chat chat = new Chat(userChat, session);
        u.chats.put(id, chat);
        JsonObject welcome = Json.obj(conf(), "welcomeMessage");
        if (welcome != null) addMessage(chat, welcome, null, false);
        return userChat(c, chat);
    }

    /**
     * Stores a message of the given person (personType, personId, plainText) in the chat; the
     * chat's frontMessageId and updatedAt move to it, and a message of the channel's side counts
     * unread (and alert) when asked.
     */
    private JsonObject addMessage(Chat chat, JsonObject from, String requestId, boolean unread) {
        long t = now();
        String chatId = Json.str(chat.userChat, "id");
        String text = Json.str(from, "plainText");
        JsonArray blocks = new JsonArray();
        blocks.add(Json.of("type", "text", "value", text));
        JsonObject m = Json.of("id", String.valueOf(state.nextSeq()), "chatId", chatId, "chatType", "userChat",
                "personType", Json.str(from, "personType"), "personId", Json.str(from, "personId"),
                "requestId", requestId, "blocks", blocks, "plainText", text, "createdAt", t);
        chat.messages.add(m);
        chat.userChat.addProperty("frontMessageId", Json.str(m, "id"));
        chat.userChat.addProperty("updatedAt", t);
        if (unread) {
            chat.session.addProperty("unread", Json.num(chat.session, "unread", 0) + 1);
            chat.session.addProperty("alert", Json.num(chat.session, "alert", 0) + 1);
        }
        return m;
    }

    /**
     * POST user-chats/{id}/messages {requestId, plainText}: {message}. The first message of a chat
     * opens it; the data's reply (a manager's) follows it and the chat is assigned to that manager.
     */
    private Object sendMessage(Call c, User u, String[] p) throws Exception {
        return withChat(c, u, p[0], chat -> {
            String text = Json.str(c.json, "plainText");
            if (text == null || text.isBlank()) return error(c, 422, "plainText required");
            if ("closed".equals(Json.str(chat.userChat, "state"))) return error(c, 422, "chat is closed");
            JsonObject m = addMessage(chat, Json.of("personType", "user", "personId", u.id(), "plainText", text),
                    Json.str(c.json, "requestId"), false);
            if ("initial".equals(Json.str(chat.userChat, "state"))) {
                chat.userChat.addProperty("state", "opened");
                JsonObject reply = Json.obj(conf(), "autoReply");
                if (reply != null) {
                    if ("manager".equals(Json.str(reply, "personType"))) {
                        chat.userChat.addProperty("assigneeId", Json.str(reply, "personId"));
                    }
                    push(c, u, chat, addMessage(chat, reply, null, true));
                }
            }
            return Json.of("message", m);
        });
    }

    /**
     * GET front/socket: redirects (307) to the live connection, a WebSocket on its own port (the
     * same session token names the user there).
     */
    private Object socket(Call c, User u, String[] p) throws InterruptedException {
        if (socket == null) socket = ChatSocket.start(state, jwt -> jwt == null ? null : sessions.get(jwt));
        // The Location always names the loopback address, so only a client on the same machine as
        // this server can follow it to the live connection.
        c.exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + socket.getPort() + "/");
        c.status = 307;
        return new JsonObject();
    }

    /**
     * Pushes a message of the channel's side to the user's live connection as a userChat event
     * {userChat, message, manager, bot}; one delivered is kept as a popup of the user.
     */
    private void push(Call c, User u, Chat chat, JsonObject m) {
        if (socket == null) return;
        String kind = "bot".equals(Json.str(m, "personType")) ? "bots" : "managers";
        JsonObject person = Json.find(people(c, kind), "id", Json.str(m, "personId"));
        JsonObject data = Json.of("userChat", chat.userChat, "message", m,
                "manager", kind.equals("managers") ? person : null, "bot", kind.equals("bots") ? person : null);
        if (socket.send(u, "userChat", data) > 0) {
            u.popups.add(Json.of("chatId", Json.str(chat.userChat, "id"), "messageId", Json.str(m, "id"), "sentAt", now()));
        }
    }

    /** PUT popups/close: the user's popups not yet closed are closed now. */
    private Object closePopups(Call c, User u, String[] p) {
        long t = now();
        for (JsonObject popup : u.popups) if (!popup.has("closedAt")) popup.addProperty("closedAt", t);
        return new JsonObject();
    }

    /** The user whose chat this is, or null. */
    private User owner(String chatId) {
        List<User> users = new ArrayList<>(members.values());
        users.addAll(sessions.values());
        for (User u : users) if (u.chats.containsKey(chatId)) return u;
        return null;
    }

    /**
     * POST desk/user-chats/{id}/messages {plainText, personId}: a message of a data's manager (the
     * first when personId is not given), unread for the user and pushed to the user's connection.
     */
    private Object deskMessage(Call c, User ignored, String[] p) {
        User u = owner(p[0]);
        if (u == null) return error(c, 404, "chat not found: " + p[0]);
        Chat chat = u.chats.get(p[0]);
        String text = Json.str(c.json, "plainText");
        if (text == null || text.isBlank()) return error(c, 422, "plainText required");
        JsonArray managers = Json.arr(conf(), "managers");
        String personId = Json.str(c.json, "personId");
        if (personId == null && managers.size() > 0) personId = Json.str(managers.get(0).getAsJsonObject(), "id");
        if (Json.find(managers, "id", personId) == null) return error(c, 422, "manager not found: " + personId);
        JsonObject m = addMessage(chat, Json.of("personType", "manager", "personId", personId, "plainText", text), null, true);
        push(c, u, chat, m);
        return Json.of("message", m);
    }

    private static void read(Chat chat) {
        chat.session.addProperty("unread", 0);
        chat.session.addProperty("alert", 0);
        chat.session.addProperty("readAt", System.currentTimeMillis());
    }

    /** PUT user-chats/read-all: {user} with what is unread now. */
    private Object readAll(Call c, User u, String[] p) {
        for (Chat chat : u.chats.values()) read(chat);
        return Json.of("user", user(u));
    }

    // ---- lounge ----

    /** GET channels/{id}/lounge: the data's lounge, with the welcome message of a new chat and its bot (alfQuickPublish). */
    private JsonObject lounge(Call c) {
        JsonObject lounge = absolute(c, Json.obj(conf(), "lounge").deepCopy()).getAsJsonObject();
        JsonObject welcome = Json.obj(conf(), "welcomeMessage");
        if (welcome != null) {
            String text = Json.str(welcome, "plainText");
            JsonArray blocks = new JsonArray();
            blocks.add(Json.of("type", "text", "value", text));
            lounge.add("alfQuickPublish", Json.of("welcomeMessage", Json.of("blocks", blocks, "plainText", text),
                    "bot", Json.find(people(c, "bots"), "id", Json.str(welcome, "personId"))));
        }
        return lounge;
    }

    /** GET channels/{id}/lounge-media?types=instagram: each asked type the data has. */
    private Object loungeMedia(Call c, User u, String[] p) {
        JsonObject out = new JsonObject();
        JsonObject media = Json.obj(conf(), "loungeMedia");
        for (String type : String.valueOf(c.q("types")).split(",")) {
            JsonObject m = Json.obj(media, type);
            if (m != null) out.add(type, absolute(c, m.deepCopy()));
        }
        return channel(c, p[0], out);
    }

    /** GET app-messengers/{name}/connect: {uri} of a messenger the data names, for this user. */
    private Object messengerConnect(Call c, User u, String[] p) {
        String uri = Json.str(Json.obj(conf(), "appMessengers"), p[0]);
        if (uri == null) return error(c, 404, "messenger not found: " + p[0]);
        return Json.of("uri", absolute(c, new JsonPrimitive(uri + "?userId=" + u.id())));
    }

    // ---- app store ----

    /** An app's action ({type, attributes}) from the data, with its paths made whole URLs; 404 when none. */
    private static Object action(Call c, JsonObject action) {
        return action == null ? error(c, 404, "no such command") : absolute(c, action.deepCopy());
    }

    /**
     * POST channels/{cid}/apps/{appId}/auth-token {accountToken}: the account token is the session
     * token of the boot; the answer is a fresh token pair scoped to the channel and the user.
     */
    private Object createAuthToken(Call c, User u, String[] p) {
        if (!p[0].equals(channelId())) return error(c, 404, "channel not found: " + p[0]);
        if (app(p[1]) == null) return error(c, 404, "app not found: " + p[1]);
        if (sessions.get(String.valueOf(Json.str(c.json, "accountToken"))) != u) return error(c, 401, "bad account token");
        return issueToken(p[0], u);
    }

    /** PUT auth-token/refresh {refreshToken}: a new pair for a live refresh token (the old pair ends). */
    private Object refreshAuthToken(Call c, User u, String[] p) {
        JsonObject old = refreshTokens.remove(String.valueOf(Json.str(c.json, "refreshToken")));
        if (old == null || Long.parseLong(Json.str(old, "refresh_token_expires_at")) < System.currentTimeMillis()) {
            return error(c, 401, "refresh token expired or unknown");
        }
        accessTokens.remove(Json.str(old, "access_token"));
        return issueToken(channelId(), u);
    }

    private JsonObject issueToken(String channelId, User u) {
        long t = System.currentTimeMillis();
        JsonArray scope = new JsonArray();
        scope.add("channel-" + channelId);
        scope.add("user-" + u.id());
        JsonObject token = Json.of("access_token", state.token(),
                "expires_at", t + 1000L * Json.num(conf(), "tokenSeconds", 3600),
                "refresh_token", state.token(),
                "refresh_token_expires_at", t + 1000L * Json.num(conf(), "refreshTokenSeconds", 1209600),
                "scope", scope);
        accessTokens.put(Json.str(token, "access_token"), token);
        refreshTokens.put(Json.str(token, "refresh_token"), token);
        return token;
    }

    /** POST media/{mediumType}/{mediumId}/link: {type "web", attributes {url}} of a lounge medium's post. */
    private Object mediumLink(Call c, User u, String[] p) {
        JsonObject post = Json.find(Json.arr(Json.obj(Json.obj(conf(), "loungeMedia"), p[0]), "posts"), "id", p[1]);
        if (post == null) return error(c, 404, "medium not found: " + p[0] + "/" + p[1]);
        return absolute(c, Json.of("type", "web", "attributes", Json.of("url", Json.str(post, "url"))));
    }

    /**
     * GET public/wam-controller/v1/?wam_data={wamArgs, agentArgs, primitive}: the app's small web
     * page; it needs a live access token (primitive.accessToken) and closes through the page's
     * bridge (channelMobileWamController.postMessage of a "close" event).
     */
    private Object wamController(Call c, User u, String[] p) {
        JsonObject data;
        try {
            data = JsonParser.parseString(String.valueOf(c.q("wam_data"))).getAsJsonObject();
        } catch (RuntimeException e) {
            c.status = 400;
            return page("잘못된 요청입니다.", null);
        }
        JsonObject primitive = Json.obj(data, "primitive");
        JsonObject token = accessTokens.get(String.valueOf(Json.str(primitive, "accessToken")));
        if (token == null || Long.parseLong(Json.str(token, "expires_at")) < System.currentTimeMillis()) {
            c.status = 401;
            return page("인증이 만료되었습니다.", Json.str(Json.obj(data, "agentArgs"), "wamId"));
        }
        // The page shows only the app id and WAM name and never loads the app's own web page, so a
        // test can check which app and WAM were opened and that the close button posts the close
        // event.
        String app = Json.str(primitive, "appId") + " / " + Json.str(primitive, "wamName");
        return page(app, Json.str(Json.obj(data, "agentArgs"), "wamId"));
    }

    private static String page(String text, String wamId) {
        String close = StubServer.GSON.toJson(Json.of("type", "close", "wamId", wamId, "attributes", new JsonObject()));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>app</title></head><body><p id=\"wam\">" + html(text) + "</p>"
                + (wamId == null ? "" : "<button id=\"close\" onclick='channelMobileWamController.postMessage("
                + html(StubServer.GSON.toJson(close)) + ")'>닫기</button>")
                + "</body></html>";
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
