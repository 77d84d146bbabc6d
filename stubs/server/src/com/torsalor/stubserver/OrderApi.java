package com.torsalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mobile order (/api/mobileOrder/...): branches, categories and products from the data file;
 * basket, my-menu (favourites), store coupons and orders kept per member while the server runs.
 * Every answer is the app's OrderResponseModel: {code, httpStatus, message, result}; a refusal
 * carries its own code (400, 401, 404, 409) and message. The app turns an HTTP error whose body has
 * a code into an OrderException, which only basket insert, my-menu insert, coupon insert and order
 * catch (to show the message): those refuse with that HTTP status too; every other call keeps
 * HTTP 200 and the code in the body.
 */
final class OrderApi {

    private static final String BASE = "/api/mobileOrder";

    private final State state;

    OrderApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put(BASE + "/brch/list", this::branchList);
        r.put(BASE + "/brch/dtl", this::branchDetail);
        r.put(BASE + "/brch/basic", this::branchBasic);
        r.put(BASE + "/prdt/cl", this::categories);
        r.put(BASE + "/prdt/cl/menu", this::categoryMenu);
        r.put(BASE + "/prdt/dtl", this::productDetail);
        r.put(BASE + "/prdt/gift/menu", this::giftMenu);
        r.put(BASE + "/prdt/together", this::together);
        r.put(BASE + "/prdt/best/menu", this::bestMenu);
        r.put(BASE + "/prdt/rcmd/menu", c -> withStore(c, s -> ok(page(c, itemsFor(s, state.section("rcmdItemNos"))))));
        r.put(BASE + "/basket/list", this::basketList);
        r.put(BASE + "/basket/cnt", this::basketCount);
        r.put(BASE + "/basket/insert", httpRefusal(this::basketInsert));
        r.put(BASE + "/basket/update", this::basketUpdate);
        r.put(BASE + "/basket/update/cnt", this::basketUpdateCount);
        r.put(BASE + "/basket/delete", this::basketDelete);
        r.put(BASE + "/my/menu/list", this::myMenuList);
        r.put(BASE + "/my/menu/insert", httpRefusal(this::myMenuInsert));
        r.put(BASE + "/my/menu/update", this::myMenuUpdate);
        r.put(BASE + "/my/menu/delete", this::myMenuDelete);
        r.put(BASE + "/vcCmbnd/list", this::couponList);
        r.put(BASE + "/vcCmbnd/insert", httpRefusal(this::couponInsert));
        r.put(BASE + "/prdt/order", httpRefusal(this::order));
    }

    /** A call whose refusal the app reads from the HTTP error: the answer's code becomes the HTTP status. */
    private static StubServer.Route httpRefusal(StubServer.Route route) {
        return c -> {
            Object out = route.handle(c);
            int code = Json.num((JsonObject) out, "code", 200);
            if (code < 200 || code > 299) c.status = code;
            return out;
        };
    }

    // ---- answers ----

    static JsonObject ok(JsonElement result) {
        return Json.of("code", 200, "httpStatus", "OK", "message", "SUCCESS", "result", result);
    }

    static JsonObject fail(int code, String message) {
        String status = code == 400 ? "BAD_REQUEST" : code == 401 ? "UNAUTHORIZED" : code == 404 ? "NOT_FOUND"
                : code == 409 ? "CONFLICT" : "INTERNAL_SERVER_ERROR";
        return Json.of("code", code, "httpStatus", status, "message", message);
    }

    /** A refusal raised inside a handler; it becomes the fail(...) answer. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Body {
        JsonElement answer(JsonObject store);
    }

    interface MemberBody {
        JsonElement answer(State.Member m);
    }

    /** Runs body with the store named by brchNo (and storeNo when given) in the query or body. */
    private JsonElement withStore(Call c, Body body) {
        try {
            return body.answer(store(c.field("brchNo"), c.field("storeNo")));
        } catch (Refused r) {
            return fail(r.code, r.getMessage());
        }
    }

    private JsonElement withMember(Call c, MemberBody body) {
        State.Member m = state.member(c);
        if (m == null) return fail(401, "로그인이 필요합니다.");
        try {
            return body.answer(m);
        } catch (Refused r) {
            return fail(r.code, r.getMessage());
        }
    }

    private JsonObject store(String brchNo, String storeNo) {
        JsonObject s = state.store(brchNo);
        if (s == null || (storeNo != null && !storeNo.isEmpty() && !storeNo.equals(Json.str(s, "storeNo")))) {
            throw new Refused(404, "지점 정보가 없습니다.");
        }
        return s;
    }

    // ---- branches ----

    /** A store as BrchInfoData: distance from the caller when given, and the member's favourite mark. */
    private JsonObject branchView(JsonObject store, Call c) {
        JsonObject b = store.deepCopy();
        b.remove("soldOutItemNos");
        // the delivery apps' links are absolute, as the backend gives them (here: pages of this server)
        for (String app : new String[]{"baeminAppLinkUrl", "coupangeatsAppLinkUrl", "yogiyoAppLinkUrl"}) {
            if (b.has(app)) b.addProperty(app, "http://" + c.header("Host") + Json.str(b, app));
        }
        try {
            double lat = Double.parseDouble(c.q("brchLat"));
            double lon = Double.parseDouble(c.q("brchLon"));
            double km = distanceKm(lat, lon, b.get("brchLat").getAsDouble(), b.get("brchLon").getAsDouble());
            b.addProperty("brchDist", Math.round(km * 10) / 10.0);
        } catch (RuntimeException noCoordinates) {
            b.remove("brchDist");
        }
        State.Member m = state.member(c);
        boolean favor = m != null && Json.contains(Json.arr(m.data, "favorBrchNos"), Json.str(b, "brchNo"));
        b.addProperty("favorAt", favor ? "Y" : "N");
        return b;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** All stores, nearest first when the caller's position is given. */
    private List<JsonObject> branches(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.section("stores")) list.add(branchView(e.getAsJsonObject(), c));
        list.sort((a, b) -> Double.compare(
                a.has("brchDist") ? a.get("brchDist").getAsDouble() : 0, b.has("brchDist") ? b.get("brchDist").getAsDouble() : 0));
        return list;
    }

    private JsonElement branchList(Call c) {
        return ok(Json.list(branches(c)));
    }

    private JsonElement branchDetail(Call c) {
        return withStore(c, s -> ok(branchView(s, c)));
    }

    /** The branch to start with: the basket's, else the member's first favourite, else the nearest. */
    private JsonElement branchBasic(Call c) {
        State.Member m = state.member(c);
        if (m != null && !m.basket.isEmpty()) return ok(branchView(state.store(m.basketBrchNo), c));
        if (m != null) {
            for (JsonElement f : Json.arr(m.data, "favorBrchNos")) {
                JsonObject s = state.store(f.getAsString());
                if (s != null) return ok(branchView(s, c));
            }
        }
        List<JsonObject> all = branches(c);
        return all.isEmpty() ? fail(404, "지점 정보가 없습니다.") : ok(all.get(0));
    }

    // ---- products ----

    /** A catalogue item as sold at store: a copy, marked sold out where the store says so. */
    private JsonObject itemAt(JsonObject store, String itemNo) {
        JsonObject item = state.item(itemNo);
        if (item == null) return null;
        JsonObject copy = item.deepCopy();
        if (Json.contains(Json.arr(store, "soldOutItemNos"), itemNo)) {
            copy.addProperty("itemExpoCd", Json.str(state.data, "soldOutExpoCd"));
        }
        return copy;
    }

    private boolean soldOut(JsonObject store, String itemNo) {
        return Json.contains(Json.arr(store, "soldOutItemNos"), itemNo);
    }

    private List<JsonObject> itemsFor(JsonObject store, JsonArray itemNos) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement no : itemNos) {
            JsonObject item = itemAt(store, no.getAsString());
            if (item != null) out.add(item);
        }
        return out;
    }

    /** One page of items: pageRows per page (all when 0 or absent), pageIdx counted from 1. */
    private static JsonArray page(Call c, List<JsonObject> items) {
        int rows = c.qInt("pageRows", 0);
        int idx = Math.max(1, c.qInt("pageIdx", 1));
        int from = rows <= 0 ? 0 : (idx - 1) * rows;
        int to = rows <= 0 ? items.size() : Math.min(items.size(), from + rows);
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) out.add(items.get(i));
        return out;
    }

    private JsonElement categories(Call c) {
        return withStore(c, s -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.section("categories")) {
                JsonObject cl = e.getAsJsonObject();
                if (!itemsFor(s, Json.arr(cl, "itemNos")).isEmpty()) {
                    out.add(Json.of("exhbtClNo", cl.get("exhbtClNo"), "exhbtClNm", cl.get("exhbtClNm")));
                }
            }
            return ok(out);
        });
    }

    private JsonElement categoryMenu(Call c) {
        return withStore(c, s -> {
            JsonObject cl = Json.find(state.section("categories"), "exhbtClNo", c.q("exhbtClNo"));
            if (cl == null) throw new Refused(404, "카테고리 정보가 없습니다.");
            return ok(page(c, itemsFor(s, Json.arr(cl, "itemNos"))));
        });
    }

    private JsonElement productDetail(Call c) {
        return withStore(c, s -> {
            JsonObject item = itemAt(s, c.q("itemNo"));
            return item == null ? fail(404, "상품 정보가 없습니다.") : ok(item);
        });
    }

    /** Giftable items, where the branch takes gift orders. */
    private JsonElement giftMenu(Call c) {
        return withStore(c, s -> {
            List<JsonObject> out = new ArrayList<>();
            if ("Y".equals(Json.str(s, "giftOrderMeanAt"))) {
                for (JsonElement e : state.section("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if ("Y".equals(Json.str(item, "giftAbleAt"))) out.add(itemAt(s, Json.str(item, "itemNo")));
                }
            }
            return ok(page(c, out));
        });
    }

    /** The other items of the categories the item is in. */
    private JsonElement together(Call c) {
        return withStore(c, s -> {
            String itemNo = c.q("itemNo");
            Set<String> seen = new HashSet<>();
            seen.add(itemNo);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : state.section("categories")) {
                JsonArray nos = Json.arr(e.getAsJsonObject(), "itemNos");
                if (!Json.contains(nos, itemNo)) continue;
                for (JsonElement no : nos) {
                    if (seen.add(no.getAsString()) && itemAt(s, no.getAsString()) != null) out.add(itemAt(s, no.getAsString()));
                }
            }
            return ok(page(c, out));
        });
    }

    /** Most ordered since start first, then the data file's best list. */
    private JsonElement bestMenu(Call c) {
        return withStore(c, s -> {
            JsonArray best = state.section("bestItemNos");
            List<String> nos = new ArrayList<>();
            for (JsonElement e : state.section("items")) {
                String no = Json.str(e.getAsJsonObject(), "itemNo");
                if (state.orderedQty.containsKey(no) || Json.contains(best, no)) nos.add(no);
            }
            nos.sort((a, b) -> {
                int byQty = Integer.compare(state.orderedQty.getOrDefault(b, 0), state.orderedQty.getOrDefault(a, 0));
                return byQty != 0 ? byQty : Integer.compare(rank(best, a), rank(best, b));
            });
            JsonArray ordered = new JsonArray();
            nos.forEach(ordered::add);
            return ok(page(c, itemsFor(s, ordered)));
        });
    }

    private static int rank(JsonArray list, String no) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).getAsString().equals(no)) return i;
        return Integer.MAX_VALUE;
    }

    // ---- selections: what a basket / my-menu line chose, applied to the catalogue item ----

    private static Set<String> optionNos(JsonObject line) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : Json.arr(line, "itemOptList")) out.add(Json.str(e.getAsJsonObject(), "itemNo"));
        return out;
    }

    /** Marks, in a flat list of choices, the one whose itemNo is chosen (when one is). */
    private static JsonObject chooseIn(JsonArray details, Set<String> chosen) {
        JsonObject hit = null;
        for (JsonElement e : details) {
            if (hit == null && chosen.contains(Json.str(e.getAsJsonObject(), "itemNo"))) hit = e.getAsJsonObject();
        }
        if (hit != null) {
            for (JsonElement e : details) e.getAsJsonObject().addProperty("choiAt", e == hit ? "Y" : "N");
        }
        return hit;
    }

    private static void chooseGroups(JsonArray groups, String listKey, Set<String> chosen) {
        for (JsonElement g : groups) chooseIn(Json.arr(g.getAsJsonObject(), listKey), chosen);
    }

    private static JsonObject firstChosen(JsonArray details) {
        for (JsonElement e : details) if ("Y".equals(Json.str(e.getAsJsonObject(), "choiAt"))) return e.getAsJsonObject();
        return null;
    }

    /** Sum of the chosen option add-ons of each group (sale add minus discount). */
    private static int chosenAdd(JsonArray groups, String listKey) {
        int sum = 0;
        for (JsonElement g : groups) {
            JsonObject d = firstChosen(Json.arr(g.getAsJsonObject(), listKey));
            if (d != null) sum += Json.num(d, "sellAddAmt", 0) - Json.num(d, "dcAddAmt", 0);
        }
        return sum;
    }

    /**
     * The catalogue item with the line's choices applied (options, representative choice and
     * sub-item, combo choices), its quantity and ids, and the display list the app shows.
     */
    private JsonObject render(JsonObject store, JsonObject line, String displayKey) {
        JsonObject item = itemAt(store, Json.str(line, "itemNo"));
        if (item == null) throw new Refused(404, "상품 정보가 없습니다.");
        String type = Json.str(item, "itemDivCd");
        JsonArray sub = Json.arr(line, "itemDtlList");
        JsonArray display = new JsonArray();
        display.add(Json.of("dispType", "mastr", "itemDivCd", type, "itemNm", Json.str(item, "itemNm"),
                "sellAmt", Json.num(item, "sellAmt", 0)));
        int add;
        if ("HSSI".equals(type)) {
            JsonObject first = sub.size() > 0 ? sub.get(0).getAsJsonObject() : new JsonObject();
            Set<String> subNo = new HashSet<>();
            subNo.add(Json.str(first, "itemNo"));
            JsonObject unit = chooseIn(Json.arr(item, "rpstItemList"), subNo);
            String path = unit == null ? null : Json.str(unit, "rpstItemPath");
            for (JsonElement g : Json.arr(item, "rpstChoiList")) {
                JsonArray details = Json.arr(g.getAsJsonObject(), "rpstChoiDtlList");
                for (JsonElement d : details) {
                    String cd = Json.str(d.getAsJsonObject(), "optDtlCd");
                    if (path != null && cd != null && path.startsWith(cd)) {
                        for (JsonElement o : details) o.getAsJsonObject().addProperty("choiAt", o == d ? "Y" : "N");
                        path = path.substring(cd.length());
                        break;
                    }
                }
            }
            add = chosenAdd(Json.arr(item, "rpstChoiList"), "rpstChoiDtlList");
            if (unit != null) {
                chooseGroups(Json.arr(unit, "optChoiList"), "optChoiDtlList", optionNos(first));
                add += chosenAdd(Json.arr(unit, "optChoiList"), "optChoiDtlList");
                addDisplay(display, Json.arr(item, "rpstChoiList"), "rpstChoiDtlList", type);
                addDisplay(display, Json.arr(unit, "optChoiList"), "optChoiDtlList", type);
            }
        } else if ("IDSE".equals(type)) {
            add = 0;
            for (JsonElement g : Json.arr(item, "cmboChoiList")) {
                JsonObject group = g.getAsJsonObject();
                for (JsonElement s : sub) {
                    Set<String> no = new HashSet<>();
                    no.add(Json.str(s.getAsJsonObject(), "itemNo"));
                    JsonObject chosen = chooseIn(Json.arr(group, "cmboChoiDtlList"), no);
                    if (chosen != null) chooseGroups(Json.arr(chosen, "optChoiList"), "optChoiDtlList", optionNos(s.getAsJsonObject()));
                }
                JsonObject chosen = firstChosen(Json.arr(group, "cmboChoiDtlList"));
                if (chosen != null) {
                    add += Json.num(chosen, "addAmt", 0) + chosenAdd(Json.arr(chosen, "optChoiList"), "optChoiDtlList");
                    display.add(Json.of("dispType", "choi", "itemDivCd", type, "itemNm", Json.str(chosen, "itemNm"),
                            "addAmt", Json.num(chosen, "addAmt", 0)));
                    addDisplay(display, Json.arr(chosen, "optChoiList"), "optChoiDtlList", type);
                }
            }
        } else {
            chooseGroups(Json.arr(item, "optChoiList"), "optChoiDtlList", optionNos(line));
            add = chosenAdd(Json.arr(item, "optChoiList"), "optChoiDtlList");
            addDisplay(display, Json.arr(item, "optChoiList"), "optChoiDtlList", type);
        }
        int qty = Math.max(1, Json.num(line, "totalQty", 1));
        for (String key : new String[]{"basketId", "myMenuId", "cmbndNo", "chbndNo"}) {
            if (Json.str(line, key) != null) item.addProperty(key, Json.str(line, key));
        }
        item.addProperty("totalQty", qty);
        item.add(displayKey, display);
        // the amount the line costs (a coupon line is exchanged, not paid)
        int unitPrice = Json.str(line, "cmbndNo") != null ? 0 : Json.num(item, "sellAmt", 0) + add;
        item.addProperty("lineAmt", unitPrice * qty);
        return item;
    }

    private static void addDisplay(JsonArray display, JsonArray groups, String listKey, String type) {
        for (JsonElement g : groups) {
            JsonObject d = firstChosen(Json.arr(g.getAsJsonObject(), listKey));
            if (d != null) {
                display.add(Json.of("dispType", "opt", "itemDivCd", type, "optClNm", Json.str(g.getAsJsonObject(), "optClNm"),
                        "optDtlNm", Json.str(d, "optDtlNm"), "addAmt", Json.num(d, "sellAddAmt", 0) - Json.num(d, "dcAddAmt", 0)));
            }
        }
    }

    /** Every itemNo found anywhere in a catalogue item (its options, sub-items, combo choices). */
    private static void collectNos(JsonElement e, Set<String> out) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getKey().equals("itemNo") && en.getValue().isJsonPrimitive()) out.add(en.getValue().getAsString());
                else collectNos(en.getValue(), out);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectNos(x, out);
        }
    }

    /** Checks one requested line against the store: item known and not sold out, choices its own, quantity ≥ 1. */
    private JsonObject checkLine(JsonObject store, JsonObject line) {
        String itemNo = Json.str(line, "itemNo");
        JsonObject item = state.item(itemNo);
        if (item == null) throw new Refused(404, "상품 정보가 없습니다.");
        if (soldOut(store, itemNo)) throw new Refused(400, "품절된 상품입니다. (" + Json.str(item, "itemNm") + ")");
        if (Json.num(line, "totalQty", 1) < 1) throw new Refused(400, "수량은 1개 이상이어야 합니다.");
        Set<String> own = new HashSet<>();
        collectNos(item, own);
        Set<String> asked = new HashSet<>(optionNos(line));
        for (JsonElement s : Json.arr(line, "itemDtlList")) {
            asked.add(Json.str(s.getAsJsonObject(), "itemNo"));
            asked.addAll(optionNos(s.getAsJsonObject()));
        }
        asked.remove(null);
        if (!own.containsAll(asked)) throw new Refused(400, "선택할 수 없는 옵션입니다.");
        JsonObject copy = Json.of("itemNo", itemNo, "totalQty", Math.max(1, Json.num(line, "totalQty", 1)),
                "itemOptList", Json.arr(line, "itemOptList"), "itemDtlList", Json.arr(line, "itemDtlList"),
                "cmbndNo", Json.str(line, "cmbndNo"), "chbndNo", Json.str(line, "chbndNo"),
                "brchNo", Json.str(store, "brchNo"), "storeNo", Json.str(store, "storeNo"));
        return copy;
    }

    private static String choiceKey(JsonObject line) {
        return Json.str(line, "itemNo") + "|" + line.get("itemOptList") + "|" + line.get("itemDtlList") + "|" + Json.str(line, "cmbndNo");
    }

    private static JsonArray lines(JsonObject body) {
        return Json.arr(body, "itemList");
    }

    private JsonObject storeOf(JsonObject body) {
        return store(Json.str(body, "brchNo"), Json.str(body, "storeNo"));
    }

    // ---- basket ----

    private JsonElement basketList(Call c) {
        return withMember(c, m -> {
            JsonObject s = store(c.q("brchNo"), c.q("storeNo"));
            JsonArray out = new JsonArray();
            if (Json.str(s, "brchNo").equals(m.basketBrchNo)) {
                for (JsonObject line : m.basket) out.add(render(s, line, "dispBasketItem"));
            }
            return ok(out);
        });
    }

    private JsonElement basketCount(Call c) {
        return withMember(c, m -> ok(Json.of("brchNo", m.basket.isEmpty() ? null : m.basketBrchNo, "basketCnt", m.basket.size())));
    }

    /**
     * Adds the lines to the member's basket (one branch per basket; the same item with the same
     * choices adds to the quantity) and answers the request with the basket ids filled in. A basket
     * of another branch is emptied first, unless mappByPassAt is "Y" (the app sends "Y" only when
     * it holds the basket to be this branch's; "N" after the user agreed to empty it).
     */
    private JsonElement basketInsert(Call c) {
        return withMember(c, m -> {
            JsonObject s = storeOf(c.json);
            if (!"Y".equals(Json.str(s, "openAt"))) throw new Refused(400, "현재 주문 가능한 시간이 아닙니다.");
            if (lines(c.json).size() == 0) throw new Refused(400, "담을 상품이 없습니다.");
            boolean otherBranch = !m.basket.isEmpty() && !Json.str(s, "brchNo").equals(m.basketBrchNo);
            if (otherBranch && "Y".equals(Json.str(c.json, "mappByPassAt"))) {
                throw new Refused(409, "다른 지점의 상품이 장바구니에 있습니다.");
            }
            List<JsonObject> checked = new ArrayList<>();
            for (JsonElement e : lines(c.json)) checked.add(checkLine(s, e.getAsJsonObject()));
            if (otherBranch) m.basket.clear();
            JsonArray answered = new JsonArray();
            for (JsonObject line : checked) {
                JsonObject same = null;
                for (JsonObject b : m.basket) if (choiceKey(b).equals(choiceKey(line))) same = b;
                if (same != null) {
                    same.addProperty("totalQty", Json.num(same, "totalQty", 1) + Json.num(line, "totalQty", 1));
                } else {
                    line.addProperty("basketId", "B" + state.nextSeq());
                    m.basket.add(same = line);
                }
                answered.add(same.deepCopy());
            }
            m.basketBrchNo = Json.str(s, "brchNo");
            m.basketStoreNo = Json.str(s, "storeNo");
            return ok(Json.of("itemList", answered, "brchNo", m.basketBrchNo, "storeNo", m.basketStoreNo,
                    "mappByPassAt", Json.str(c.json, "mappByPassAt")));
        });
    }

    private JsonObject basketLine(State.Member m, String basketId) {
        for (JsonObject b : m.basket) if (b.get("basketId").getAsString().equals(basketId)) return b;
        throw new Refused(404, "장바구니에 없는 상품입니다.");
    }

    /** Replaces one basket line's choices and quantity (BasketItemData with its basketId). */
    private JsonElement basketUpdate(Call c) {
        return withMember(c, m -> {
            JsonObject old = basketLine(m, Json.str(c.json, "basketId"));
            JsonObject s = store(m.basketBrchNo, null);
            JsonObject line = checkLine(s, c.json);
            line.addProperty("basketId", Json.str(old, "basketId"));
            m.basket.set(m.basket.indexOf(old), line);
            return ok(line);
        });
    }

    /** Sets the quantity of each listed basket line. */
    private JsonElement basketUpdateCount(Call c) {
        return withMember(c, m -> {
            JsonArray list = Json.arr(c.json, "basketList");
            if (list.size() == 0) throw new Refused(400, "변경할 상품이 없습니다.");
            for (JsonElement e : list) {
                if (Json.num(e.getAsJsonObject(), "totalQty", 0) < 1) throw new Refused(400, "수량은 1개 이상이어야 합니다.");
                basketLine(m, Json.str(e.getAsJsonObject(), "basketId"));
            }
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                basketLine(m, Json.str(o, "basketId")).addProperty("totalQty", Json.num(o, "totalQty", 1));
            }
            // no result: the app reads it as a raw ResponseBody, which Gson can't build from an object
            return ok(null);
        });
    }

    private JsonElement basketDelete(Call c) {
        return withMember(c, m -> {
            Set<String> ids = new HashSet<>();
            for (JsonElement e : Json.arr(c.json, "basketIdList")) ids.add(e.getAsString());
            int before = m.basket.size();
            m.basket.removeIf(b -> ids.contains(Json.str(b, "basketId")));
            if (m.basket.size() == before) throw new Refused(404, "장바구니에 없는 상품입니다.");
            return ok(Json.of("deleteCnt", before - m.basket.size(), "basketCnt", m.basket.size()));
        });
    }

    // ---- my-menu (favourites) ----

    private JsonElement myMenuList(Call c) {
        return withMember(c, m -> {
            JsonObject s = store(c.q("brchNo"), c.q("storeNo"));
            JsonArray out = new JsonArray();
            for (JsonObject line : m.myMenu) {
                if (Json.str(s, "brchNo").equals(Json.str(line, "brchNo"))) out.add(render(s, line, "dispMyMenuItem"));
            }
            return ok(out);
        });
    }

    private JsonElement myMenuInsert(Call c) {
        return withMember(c, m -> {
            JsonObject s = storeOf(c.json);
            if (lines(c.json).size() == 0) throw new Refused(400, "등록할 상품이 없습니다.");
            List<JsonObject> checked = new ArrayList<>();
            for (JsonElement e : lines(c.json)) {
                JsonObject line = checkLine(s, e.getAsJsonObject());
                for (JsonObject f : m.myMenu) {
                    if (choiceKey(f).equals(choiceKey(line)) && Json.str(f, "brchNo").equals(Json.str(line, "brchNo"))) {
                        throw new Refused(409, "이미 MY메뉴에 등록된 상품입니다.");
                    }
                }
                checked.add(line);
            }
            for (JsonObject line : checked) {
                line.addProperty("myMenuId", "F" + state.nextSeq());
                m.myMenu.add(line);
            }
            return ok(Json.of("myMenuCnt", m.myMenu.size()));
        });
    }

    private JsonElement myMenuUpdate(Call c) {
        return withMember(c, m -> {
            String id = Json.str(c.json, "myMenuId");
            for (int i = 0; i < m.myMenu.size(); i++) {
                JsonObject old = m.myMenu.get(i);
                if (Json.str(old, "myMenuId").equals(id)) {
                    JsonObject line = checkLine(store(Json.str(old, "brchNo"), null), c.json);
                    line.addProperty("myMenuId", id);
                    m.myMenu.set(i, line);
                    return ok(line);
                }
            }
            throw new Refused(404, "MY메뉴에 없는 상품입니다.");
        });
    }

    private JsonElement myMenuDelete(Call c) {
        return withMember(c, m -> {
            Set<String> ids = new HashSet<>();
            for (JsonElement e : Json.arr(c.json, "myMenuIdList")) ids.add(e.getAsString());
            int before = m.myMenu.size();
            m.myMenu.removeIf(f -> ids.contains(Json.str(f, "myMenuId")));
            if (m.myMenu.size() == before) throw new Refused(404, "MY메뉴에 없는 상품입니다.");
            return ok(Json.of("deleteCnt", before - m.myMenu.size(), "myMenuCnt", m.myMenu.size()));
        });
    }

    // ---- store coupons ----

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private JsonObject couponItem(JsonObject store, JsonObject coupon) {
        JsonObject item = itemAt(store, Json.str(coupon, "itemNo"));
        if (item == null) return null;
        for (String key : new String[]{"cmbndNo", "cmbndExpoNm", "validStartDe", "validExprDe"}) {
            item.addProperty(key, Json.str(coupon, key));
        }
        item.addProperty("sellAmt", 0);
        return item;
    }

    /** The member's registered coupons, as the items they exchange for at the store. */
    private JsonElement couponList(Call c) {
        return withMember(c, m -> {
            JsonObject s = store(c.q("brchNo"), c.q("storeNo"));
            JsonArray out = new JsonArray();
            for (JsonElement code : Json.arr(m.data, "coupons")) {
                JsonObject coupon = state.coupon(code.getAsString());
                JsonObject item = coupon == null ? null : couponItem(s, coupon);
                if (item != null) out.add(item);
            }
            return ok(out);
        });
    }

    /** Registers a coupon code: cmbndNo is the code, iCertNo its last four characters. */
    private JsonElement couponInsert(Call c) {
        return withMember(c, m -> {
            String code = Json.str(c.json, "cmbndNo");
            JsonObject coupon = state.coupon(code);
            if (coupon == null) throw new Refused(404, "유효하지 않은 쿠폰번호입니다.");
            String cert = code.length() >= 4 ? code.substring(code.length() - 4) : code;
            if (!cert.equals(Json.str(c.json, "iCertNo"))) throw new Refused(400, "인증번호가 일치하지 않습니다.");
            if (today().compareTo(Json.str(coupon, "validExprDe")) > 0) throw new Refused(400, "유효기간이 지난 쿠폰입니다.");
            if (state.couponOwners.containsKey(code)) throw new Refused(409, "이미 등록된 쿠폰입니다.");
            JsonArray mine = Json.arr(m.data, "coupons");
            mine.add(code);
            m.data.add("coupons", mine);
            state.couponOwners.put(code, m);
            return ok(Json.of("cmbndNo", code, "cmbndExpoNm", Json.str(coupon, "cmbndExpoNm"), "itemNo", Json.str(coupon, "itemNo"),
                    "validStartDe", Json.str(coupon, "validStartDe"), "validExprDe", Json.str(coupon, "validExprDe")));
        });
    }

    // ---- order ----

    /**
     * Records an order of the listed lines (basket lines by basketId, or lines ordered directly,
     * or coupon lines by cmbndNo): the branch must be open, each line valid, each coupon the
     * member's own. Ordered basket lines leave the basket and used coupons leave the member.
     * The order is not paid: it carries the data file's status until the payment page settles it.
     */
    private JsonElement order(Call c) {
        return withMember(c, m -> {
            JsonObject s = storeOf(c.json);
            if (!"Y".equals(Json.str(s, "openAt"))) throw new Refused(400, "현재 주문 가능한 시간이 아닙니다.");
            if (lines(c.json).size() == 0) throw new Refused(400, "주문할 상품이 없습니다.");
            JsonArray items = new JsonArray();
            Set<String> basketIds = new HashSet<>();
            Set<String> coupons = new HashSet<>();
            int total = 0;
            for (JsonElement e : lines(c.json)) {
                JsonObject asked = e.getAsJsonObject();
                JsonObject line = checkLine(s, asked);
                String basketId = Json.str(asked, "basketId");
                if (basketId != null) {
                    if (!Json.str(s, "brchNo").equals(m.basketBrchNo)) throw new Refused(404, "장바구니에 없는 상품입니다.");
                    basketLine(m, basketId);
                    basketIds.add(basketId);
                    line.addProperty("basketId", basketId);
                }
                String cmbndNo = Json.str(asked, "cmbndNo");
                if (cmbndNo != null) {
                    JsonObject coupon = state.coupon(cmbndNo);
                    if (coupon == null || !Json.contains(Json.arr(m.data, "coupons"), cmbndNo) || !coupons.add(cmbndNo)
                            || !Json.str(coupon, "itemNo").equals(Json.str(asked, "itemNo"))) {
                        throw new Refused(400, "사용할 수 없는 쿠폰입니다.");
                    }
                    if (today().compareTo(Json.str(coupon, "validExprDe")) > 0) throw new Refused(400, "유효기간이 지난 쿠폰입니다.");
                }
                JsonObject rendered = render(s, line, "dispBasketItem");
                total += Json.num(rendered, "lineAmt", 0);
                items.add(rendered);
            }
            JsonObject conf = Json.obj(state.data, "order");
            String orderNo = Json.str(conf, "orderNoPrefix") + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%04d", state.nextSeq());
            JsonObject order = Json.of("orderNo", orderNo, "brchNo", Json.str(s, "brchNo"), "storeNo", Json.str(s, "storeNo"),
                    "brchNm", Json.str(s, "brchNm"), "orderStatCd", Json.str(conf, "orderStatCd"),
                    "orderStatNm", Json.str(conf, "orderStatNm"), "totalAmt", total,
                    "orderDt", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "itemList", items,
                    "payUrl", Json.str(conf, "payPath") + "?orderNo=" + orderNo);
            m.orders.add(order);
            m.basket.removeIf(b -> basketIds.contains(Json.str(b, "basketId")));
            JsonArray mine = Json.arr(m.data, "coupons");
            for (Iterator<JsonElement> it = mine.iterator(); it.hasNext(); ) {
                if (coupons.contains(it.next().getAsString())) it.remove();
            }
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject();
                state.orderedQty.merge(Json.str(i, "itemNo"), Json.num(i, "totalQty", 1), Integer::sum);
            }
            JsonObject result = order.deepCopy();
            result.remove("itemList");
            return ok(result);
        });
    }
}
