package com.torsalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The photo-card module's JSON API (its filter service base URL is {url}/photocard/api/):
 * filters, templates and print cinemas from the data file; the cards each photo-card user
 * (torsalorId) makes, lists, opens and deletes are kept while the server runs. The card's
 * uploaded front image is served back under /photocard/image/{id}.png. Answers carry
 * rspCode "0000" on success. Also the module's movie service (base {url}/photocard/xml/, Simple
 * XML): PC001 lists the movies a membership id saw, from the data file; and its notice image
 * {url}/photocard/notice.jpg.
 */
final class PhotoCardApi {

    private static final String BASE = "/photocard/api/";
    private static final String OK = "0000";

    private final State state;
    private final Map<String, List<JsonObject>> cards = new HashMap<>();
    private final Map<Integer, byte[]> images = new HashMap<>();
    private final List<JsonObject> promotionClicks = new ArrayList<>();

    PhotoCardApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put(BASE + "getFilterList", c -> ok("filterList", absolute(c, Json.arr(conf(), "filters").deepCopy())));
        r.put(BASE + "getTemplateList", c -> ok("templateList", absolute(c, Json.arr(conf(), "templates").deepCopy())));
        r.put(BASE + "getPrintCinemaList", c -> ok("cinemaList", printCinemas()));
        r.put(BASE + "getPhotoList", this::photoList);
        r.put(BASE + "getPhotoDetail", this::photoDetail);
        r.put(BASE + "delPhoto", this::deletePhoto);
        r.put(BASE + "clickPromotion", this::clickPromotion);
        r.put(BASE + "makePhoto", this::makePhoto);
        r.put("/photocard/xml/PC001", this::movies);
        r.put("/photocard/notice.jpg", c -> WebPages.png(360, 480, 0x22, 0x22, 0x33));
    }

    /** The uploaded front image of a card, or null when there is none. */
    byte[] image(String path) {
        Matcher m = Pattern.compile("/photocard/image/(\\d+)\\.png").matcher(path);
        return m.matches() ? images.get(Integer.parseInt(m.group(1))) : null;
    }

    private JsonObject conf() {
        JsonObject o = Json.obj(state.data, "photocard");
        return o == null ? new JsonObject() : o;
    }

    /** The module loads its images by whole URL: /img/ paths get this server's address. */
    static JsonElement absolute(Call c, JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(c, a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(c, en.getValue()));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/")) {
            return new JsonPrimitive("http://" + c.header("Host") + e.getAsString());
        }
        return e;
    }

    private static JsonObject ok(String key, JsonElement value) {
        return Json.of("rspCode", OK, "rspMsg", "", key, value);
    }

    private static JsonObject error(String code, String msg) {
        return Json.of("rspCode", code, "rspMsg", msg);
    }

    /** Cinemas grouped by area: {stateName, cinemaNames} (the names as one text, comma separated). */
    private JsonArray printCinemas() {
        Map<String, List<String>> byArea = new LinkedHashMap<>();
        for (JsonElement e : state.section("cinemas")) {
            JsonObject b = e.getAsJsonObject();
            byArea.computeIfAbsent(Json.str(b, "areaCdNm"), k -> new ArrayList<>()).add(Json.str(b, "brchNm"));
        }
        JsonArray out = new JsonArray();
        byArea.forEach((area, names) -> out.add(Json.of("stateName", area, "cinemaNames", String.join(", ", names))));
        return out;
    }

    /**
     * PC001 (GET serviceKey, membershipId): the PC001EntityResponse document. ResultCode "0000"
     * with one PC001Entity per movie of the data file's photocard.movies entry for the membership
     * id, "0001" when it has none, "1001" for a service key other than the data file's.
     */
    private String movies(Call c) {
        String key = c.q("serviceKey");
        String id = c.q("membershipId");
        JsonArray list = id == null ? new JsonArray() : Json.arr(Json.obj(conf(), "movies"), id);
        String code = key == null || !key.equals(Json.str(conf(), "serviceKey")) ? "1001" : list.size() == 0 ? "0001" : "0000";
        String msg = code.equals("0000") ? "SUCCESS" : code.equals("0001") ? "NO DATA" : "INVALID SERVICE KEY";
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PC001EntityResponse>\n<PARTNERSHIP>\n");
        x.append("<Header><ClientName>").append(xml(Json.str(conf(), "clientName"))).append("</ClientName><ResultCode>")
                .append(code).append("</ResultCode><ResultMessage>").append(msg).append("</ResultMessage><ResultCount>")
                .append(code.equals("0000") ? list.size() : 0).append("</ResultCount></Header>\n<Body>\n");
        if (code.equals("0000")) {
            for (JsonElement e : list) {
                JsonObject movie = absolute(c, e.deepCopy()).getAsJsonObject();
                x.append("<PC001Entity>");
                for (Map.Entry<String, JsonElement> f : movie.entrySet()) {
                    x.append('<').append(f.getKey()).append('>').append(xml(f.getValue().getAsString()))
                            .append("</").append(f.getKey()).append('>');
                }
                x.append("</PC001Entity>\n");
            }
        }
        return x.append("</Body>\n</PARTNERSHIP>\n</PC001EntityResponse>\n").toString();
    }

    private static String xml(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private List<JsonObject> cardsOf(Call c) {
        return cards.computeIfAbsent(String.valueOf(Json.str(c.json, "torsalorId")), k -> new ArrayList<>());
    }

    private JsonObject card(Call c) {
        for (JsonObject card : cardsOf(c)) {
            if (Json.num(card, "photocardId", -1) == Json.num(c.json, "photocardId", -2)) return card;
        }
        return null;
    }

    /** searchType WAIT or PRINTED picks cards in that state; ALL (or none) all of them. */
    private JsonElement photoList(Call c) {
        if (Json.str(c.json, "torsalorId") == null) return error("1001", "torsalorId가 없습니다.");
        String type = Json.str(c.json, "searchType");
        JsonArray out = new JsonArray();
        for (JsonObject card : cardsOf(c)) {
            if (type == null || "ALL".equals(type) || type.equals(Json.str(card, "status"))) out.add(card);
        }
        return ok("photocardList", out);
    }

    private JsonElement photoDetail(Call c) {
        JsonObject card = card(c);
        return card == null ? error("2001", "포토카드가 없습니다.") : ok("photocard", card);
    }

    private JsonElement deletePhoto(Call c) {
        JsonObject card = card(c);
        if (card == null) return error("2001", "포토카드가 없습니다.");
        cardsOf(c).remove(card);
        images.remove(Json.num(card, "photocardId", -1));
        return Json.of("rspCode", OK, "rspMsg", "");
    }

    private JsonElement clickPromotion(Call c) {
        if (Json.find(Json.arr(conf(), "templates"), "templateId", Json.str(c.json, "templateId")) == null) {
            return error("3001", "템플릿이 없습니다.");
        }
        promotionClicks.add(c.json);
        return Json.of("rspCode", OK, "rspMsg", "");
    }

    /**
     * Multipart: part "jsonBody" (the card's fields) and part "headFile" (the front PNG). Makes a
     * card waiting to be printed, with a reservation number and an expiry date. A movie back (backType R)
     * must name one of the member's viewings (else E601), with fewer cards of it than its VIEW_CNT (else E602).
     */
    private JsonElement makePhoto(Call c) {
        Map<String, byte[]> parts = multipart(c);
        byte[] json = parts.get("jsonBody");
        byte[] file = parts.get("headFile");
        if (json == null || file == null || file.length == 0) return error("1002", "요청 형식이 올바르지 않습니다.");
        JsonObject req = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        String user = Json.str(req, "torsalorId");
        if (user == null) return error("1001", "torsalorId가 없습니다.");
        if ("R".equals(Json.str(req, "backType"))) {
            // a movie back: one of the member's viewings (E601), and no more cards of it than viewings (E602)
            JsonObject seen = viewing(user, req);
            if (seen == null) return error("E601", "관람 내역과 다른 영화입니다.");
            int made = 0;
            for (JsonObject card : cards.getOrDefault(user, new ArrayList<>())) {
                if (seen.equals(viewing(user, card))) made++;
            }
            if (made >= Json.num(seen, "VIEW_CNT", 1)) return error("E602", "관람 횟수만큼 카드를 만들었습니다.");
        }
        int id = (int) state.nextSeq();
        Calendar expire = Calendar.getInstance();
        expire.add(Calendar.DAY_OF_MONTH, Json.num(conf(), "expireDays", 30));
        String reservNo = String.format("%08d", 10000000 + id);
        String host = "http://" + c.header("Host");
        JsonObject card = req.deepCopy();
        card.remove("torsalorId");
        card.remove("templateId");
        card.remove("poseId");
        card.addProperty("photocardId", id);
        card.addProperty("status", "WAIT");
        card.addProperty("reservNo", reservNo);
        card.addProperty("expireDate", new SimpleDateFormat("yyyyMMdd").format(expire.getTime()));
        card.addProperty("frontImageUrl", host + "/photocard/image/" + id + ".png");
        card.addProperty("sharePageUrl", host + "/photocard/share/" + id);
        card.addProperty("promotionEnd", false);
        images.put(id, file);
        cards.computeIfAbsent(user, k -> new ArrayList<>()).add(0, card);
        return Json.of("rspCode", OK, "rspMsg", "", "photocardId", id, "reservNo", reservNo,
                "expireDate", Json.str(card, "expireDate"));
    }

    /** The member's viewing (data file's photocard.movies) a card's movie fields name: its title, and date and time when given. */
    private JsonObject viewing(String user, JsonObject card) {
        for (JsonElement e : Json.arr(Json.obj(conf(), "movies"), user)) {
            JsonObject m = e.getAsJsonObject();
            String title = Json.str(card, "koreanTitle"), date = Json.str(card, "playDate"), time = Json.str(card, "playTime");
            if (Objects.equals(title, Json.str(m, "KOREANTITLE")) && (date == null || date.equals(Json.str(m, "PLAY_DATE")))
                    && (time == null || time.equals(Json.str(m, "PLAY_TIME")))) return m;
        }
        return null;
    }

    /** The named parts of a multipart/form-data body, as bytes. */
    static Map<String, byte[]> multipart(Call c) {
        Map<String, byte[]> out = new HashMap<>();
        String type = String.valueOf(c.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = type.substring(b + 9).replace("\"", "").trim();
        String all = new String(c.raw, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher m = name.matcher(part.substring(0, head));
            if (!m.find()) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            out.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }
}
