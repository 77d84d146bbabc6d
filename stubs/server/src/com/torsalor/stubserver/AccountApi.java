package com.torsalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Session and login, app start-up data, content, notifications and consents, tickets and
 * membership: the non-order endpoints of the app's API. Answers take the field names of the
 * app's response models.
 */
final class AccountApi {

    private final State state;

    AccountApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> r) {
        // session and login
        r.put("/api/login", this::login);
        r.put("/api/session/clear", this::sessionClear);
        r.put("/api/session/check", this::sessionCheck);
        r.put("/api/login/auto", this::autoLogin);
        r.put("/api/selectLoginId", this::loginId);
        r.put("/api/selectUserInfo", this::userInfo);
        r.put("/setting/branch/logout", this::logout);
        r.put("/on/oh/ohz/MySetting/selectAppLoginList.do", this::loginDevices);
        // app start-up and content
        // the status file and intro images live on the image host (<url>/img)
        r.put("/img/appChk/and_intro.json", c -> state.data.get("serverStatus"));
        r.put("/spay/wallet/cmn/v2.0/device/available", this::walletAvailable);
        r.put("/api/app/intro", c -> Json.of("info", state.section("intro")));
        r.put("/api/app/version", this::appVersion);
        r.put("/api/mainBannerList", c -> Json.of("list", state.section("mainBannerList")));
        r.put("/api/mainMobileBanner", c -> Json.of("mobileBanner", state.data.get("mainMobileBanner")));
        r.put("/api/cast", this::cast);
        r.put("/api/notice", c -> state.data.get("notice"));
        r.put("/on/oh/oha/Movie/selectMovieList.do", c -> Json.of("list", state.section("movies"), "movieList", state.section("movies")));
        r.put("/api/voteMovie/result", this::voteResult);
        r.put("/api/selectSurveyExist", this::surveyExist);
        r.put("/api/surveyRead", this::surveyRead);
        r.put("/api/selectRandomPointEventNo", c -> state.data.get("randomPoint"));
        r.put("/api/inapp/read", this::inAppRead);
        r.put("/on/oh/ohe/Event/insertPointPlusVodDoneHist.do", this::vodPoint);
        // notifications and consents
        r.put("/on/oh/ohz/MySetting/selectMbNotiList.do", this::notifications);
        r.put("/on/oh/ohz/MySetting/notiDivCdList.do", c -> Json.of("notiDivCd", state.section("notiDivCd")));
        r.put("/on/oh/ohz/MySetting/deleteMbNotice.do", this::deleteNotification);
        r.put("/on/oh/ohz/MySetting/selectMbPushAgreeInfo.do", this::pushAgree);
        r.put("/on/oh/ohz/MySetting/updateMbPushAgree.do", this::updatePushAgree);
        r.put("/api/selectMarketingAgreeNoti", c -> state.section("marketingTerms"));
        r.put("/api/selectAgreeList", this::agreeList);
        r.put("/api/setAgreeList", this::setAgreeList);
        // tickets and membership
        r.put("/api/order/count", this::ticketCount);
        r.put("/mypage/ticketBook/detail", this::ticketDetail);
        r.put("/on/om/omh/mo/MyRnb/OnlineTicketList", this::onlineTicketList);
        r.put("/on/om/omh/mo/MyRnb/selectOnlineMembershipCard",
                c -> withMember(c, m -> Json.of("memberCardInfoMap", Json.obj(m.data, "membershipCard"))));
        r.put("/on/om/omh/mo/MyRnb/selectGiftCardList", c -> withMember(c, m -> Json.of("giftCardList", Json.arr(m.data, "giftCards"))));
        r.put("/api/mvtcktSimpleSearch", this::pointCoupon);
        r.put("/on/oh/ohb/SimpleBooking/selectBokdList.do", this::bookingLists);
        r.put("/on/oh/ohb/SimpleBooking/insertFavorBrch.do", c -> favorBranch(c, true));
        r.put("/on/oh/ohb/SimpleBooking/deleteFavorBrch.do", c -> favorBranch(c, false));
    }

    interface MemberAnswer {
        JsonElement answer(State.Member m);
    }

    /** Answers for the session's member, or the not-logged-in answer. */
    private JsonElement withMember(Call c, MemberAnswer a) {
        State.Member m = state.member(c);
        return m == null ? notLoggedIn() : a.answer(m);
    }

    static JsonObject notLoggedIn() {
        return Json.of("success", false, "statCd", -1, "msg", "로그인이 필요합니다.");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- session and login ----

    /**
     * The web login page posts here (JSON or form): loginId, password, autoLogin (Y/N), action.
     * A match against the data file's members starts a session (SESSION and JSESSIONID cookies)
     * and answers the login data the page hands to the app's bridge (TorsaLor.login).
     */
    private JsonElement login(Call c) {
        String id = c.field("loginId");
        String pw = c.field("password");
        State.Member m = id == null ? null : state.members.get(id);
        if (m == null || pw == null || !pw.equals(Json.str(m.data, "password"))) {
            return Json.of("success", false, "succFailAt", "FAIL", "msg", "아이디 또는 비밀번호가 일치하지 않습니다.");
        }
        String mbStatCd = Json.str(m.data, "mbStatCd");
        if (!"NORMAL".equalsIgnoreCase(mbStatCd) || !"A".equals(Json.str(m.data, "rowStatCd"))) {
            return Json.of("success", false, "succFailAt", "FAIL", "mbStatCd", mbStatCd, "msg", "로그인할 수 없는 회원 상태입니다.");
        }
        String autoLogin = "Y".equalsIgnoreCase(c.field("autoLogin")) ? "Y" : "N";
        State.Session s = state.startLogin(m, c, autoLogin);
        JsonObject out = loginData(m, s);
        out.addProperty("success", true);
        out.addProperty("autoLogin", autoLogin);
        if (c.field("action") != null) out.addProperty("action", c.field("action"));
        if ("Y".equals(autoLogin)) {
            String autoId = state.token();
            state.autoLogins.put(autoId, m);
            c.setCookie("autoLoginId", autoId);
            out.addProperty("autoLoginId", autoId);
        }
        return out;
    }

    /** LoginData fields of a member (and of the session when there is one). */
    private static JsonObject loginData(State.Member m, State.Session s) {
        JsonObject d = m.data;
        return Json.of("loginId", Json.str(d, "loginId"), "encLoginId", Json.str(d, "encLoginId"),
                "mbNm", Json.str(d, "mbNm"), "mbUid", Json.str(d, "mbUid"), "mbNo", Json.str(d, "mbNo"),
                "encMbNo", Json.str(d, "encMbNo"), "mbClassCd", Json.str(d, "mbClassCd"),
                "snsLogin", "N", "nonMbLogin", "N", "playYn", "N", "locationYn", "N",
                "SESSION", s == null ? null : s.session, "JSESSIONID", s == null ? null : s.jsessionId);
    }

    /** LoginAutoData of a session, or the failure form. */
    private JsonObject loginAutoData(State.Session s, Call c) {
        if (s == null) return Json.of("success", false, "succFailAt", "FAIL");
        JsonObject d = s.member.data;
        JsonObject out = Json.of("success", true, "succFailAt", "SUCCESS",
                "revStr", Json.str(d, "mbClassCd"), "mbClass", Json.str(d, "mbClassCd"),
                "rowStatCd", Json.str(d, "rowStatCd"), "mbStatCd", Json.str(d, "mbStatCd"),
                "mbNm", Json.str(d, "mbNm"), "encMbNo", Json.str(d, "encMbNo"),
                "session", s.session, "jsessionid", s.jsessionId);
        if ("Y".equalsIgnoreCase(c.field("introYn")) && d.has("inAppNotice")) out.add("inAppNotice", d.get("inAppNotice"));
        return out;
    }

    /** Logout on this device: the session ends and the device leaves the member's login list. */
    private JsonElement sessionClear(Call c) {
        State.Session s = state.session(c);
        if (s != null) {
            state.endSession(s);
            s.member.loginDevices.remove(State.deviceRow(s.member, c));
        }
        return Json.of("success", true);
    }

    private JsonElement sessionCheck(Call c) {
        return loginAutoData(state.session(c), c);
    }

    /**
     * Auto-login. The app posts it with no cookie and the device headers (devModelNm, osType,
     * osVersion, appVersion, appVersionCode, autoLoginYn) and its User-Agent: the member is the
     * one this device logged in as with autoLogin=Y, when the header autoLoginYn is "Y". A WebView
     * may instead carry the autoLoginId cookie issued at that login. The device row's status
     * answers a logout from every device ("D"); a member no longer NORMAL answers its mbStatCd.
     * Success starts a new session (Set-Cookie SESSION, JSESSIONID).
     */
    private JsonElement autoLogin(Call c) {
        State.Member m = c.cookie("autoLoginId") == null ? null : state.autoLogins.get(c.cookie("autoLoginId"));
        JsonObject row = m == null ? null : State.deviceRow(m, c);
        if (m == null && "Y".equalsIgnoreCase(c.header("autoLoginYn"))) {
            m = state.deviceMember(c);
            row = m == null ? null : State.deviceRow(m, c);
            if (row != null && !"Y".equals(Json.str(row, "autoLogin"))) m = null;
        }
        if (m == null) return Json.of("success", false, "succFailAt", "FAIL");
        String rowStatCd = row == null ? Json.str(m.data, "rowStatCd") : Json.str(row, "rowStatCd");
        if (!"NORMAL".equalsIgnoreCase(Json.str(m.data, "mbStatCd")) || !"A".equals(rowStatCd)) {
            return Json.of("success", false, "succFailAt", "FAIL", "mbStatCd", Json.str(m.data, "mbStatCd"),
                    "rowStatCd", rowStatCd);
        }
        return loginAutoData(state.startLogin(m, c, null), c);
    }

    private JsonElement loginId(Call c) {
        State.Session s = state.session(c);
        return s == null ? new JsonObject() : loginData(s.member, s);
    }

    private JsonElement userInfo(Call c) {
        return withMember(c, m -> Json.of("mbNo", Json.str(m.data, "mbNo"), "mbTelNo", Json.str(m.data, "mbTelNo"),
                "mbNm", Json.str(m.data, "mbNm"), "loginId", m.loginId()));
    }

    /**
     * Settings' "log out on every device" posts rowStatCd "D": every session and auto-login of the
     * member ends and each device row becomes "D". Without it, only this session ends.
     */
    private JsonElement logout(Call c) {
        State.Session s = state.session(c);
        if (s == null) return notLoggedIn();
        if ("D".equalsIgnoreCase(c.field("rowStatCd"))) state.endAllSessions(s.member);
        else state.endSession(s);
        return Json.of("success", true, "statCd", 0);
    }

    /** The member's active device rows (rowStatCd "A"), as LoginDeviceData. */
    private JsonElement loginDevices(Call c) {
        return withMember(c, m -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : m.loginDevices) {
                if ("A".equals(Json.str(d, "rowStatCd"))) {
                    list.add(Json.of("devModelNm", Json.str(d, "devModelNm"), "lstUptDt", Json.str(d, "lstUptDt")));
                }
            }
            return Json.of("appLoginList", list);
        });
    }

    // ---- app start-up and content ----

    /**
     * The wallet availability check (wallet API base <url>/spay): GET with serviceType and
     * modelName, sent with the fixed partnerCode header. "available" is a JSON boolean: true for
     * the data file's wallet models.
     */
    private JsonElement walletAvailable(Call c) {
        if (c.header("partnerCode") == null || c.q("serviceType") == null || c.q("modelName") == null) {
            return Json.of("resultCode", "1", "resultMessage", "INVALID_PARAMETER");
        }
        JsonObject wallet = Json.obj(state.data, "wallet");
        boolean available = "WALLET".equals(c.q("serviceType"))
                && Json.contains(Json.arr(wallet, "availableModels"), c.q("modelName"));
        return Json.of("resultCode", "0", "resultMessage", "SUCCESS", "available", available);
    }

    private JsonElement appVersion(Call c) {
        String os = c.field("mobileOsDivCd") == null ? "ANDROID" : c.field("mobileOsDivCd");
        JsonObject v = Json.obj(Json.obj(state.data, "appVersion"), os);
        JsonObject out = v == null ? new JsonObject() : v.deepCopy();
        out.addProperty("mobileOsDivCd", os);
        out.addProperty("tempDt", System.currentTimeMillis());
        return out;
    }

    /** The ad server answers image_file with its full address (the data file keeps the path). */
    private JsonElement cast(Call c) {
        JsonObject out = Json.obj(state.data, "cast").deepCopy();
        out.addProperty("image_file", "http://" + c.header("Host") + Json.str(out, "image_file"));
        return out;
    }

    private JsonElement voteResult(Call c) {
        JsonObject vote = Json.obj(Json.obj(state.data, "votes"), c.q("voteNo"));
        JsonArray result = new JsonArray();
        if (vote != null) result.add(vote);
        return Json.of("result", result);
    }

    private JsonElement surveyExist(Call c) {
        State.Member m = state.member(c);
        JsonObject out = Json.obj(state.data, "survey").deepCopy();
        out.addProperty("success", m != null && !m.surveyRead);
        return out;
    }

    private JsonElement surveyRead(Call c) {
        return withMember(c, m -> {
            m.surveyRead = true;
            return Json.of("success", true);
        });
    }

    private JsonElement inAppRead(Call c) {
        return withMember(c, m -> {
            JsonArray read = Json.arr(m.data, "inAppRead");
            read.add(c.body);
            m.data.add("inAppRead", read);
            return Json.of("success", true, "message", "", "updateCount", 1);
        });
    }

    private JsonElement vodPoint(Call c) {
        return withMember(c, m -> {
            JsonArray hist = Json.arr(m.data, "vodPointHist");
            hist.add(c.json);
            m.data.add("vodPointHist", hist);
            return Json.of("success", true, "statCd", 0, "msg", "");
        });
    }

    // ---- notifications and consents ----

    private JsonElement notifications(Call c) {
        return withMember(c, m -> Json.of("mbNoticeList", Json.arr(m.data, "notifications")));
    }

    private JsonElement deleteNotification(Call c) {
        return withMember(c, m -> {
            String no = c.field("notiboxNo");
            int count = 0;
            for (Iterator<JsonElement> it = Json.arr(m.data, "notifications").iterator(); it.hasNext(); ) {
                if (no != null && no.equals(Json.str(it.next().getAsJsonObject(), "notiboxNo"))) {
                    it.remove();
                    count++;
                }
            }
            return Json.of("success", count > 0, "updateCount", count);
        });
    }

    /** The consent codes asked for under key (all of the member's when absent). */
    private static List<String> codes(Call c, String key, State.Member m) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Json.arr(c.json, key)) out.add(e.getAsString());
        if (out.isEmpty()) out.addAll(agrees(m).keySet());
        return out;
    }

    private static JsonObject agrees(State.Member m) {
        JsonObject a = Json.obj(m.data, "agrees");
        if (a == null) {
            a = new JsonObject();
            m.data.add("agrees", a);
        }
        return a;
    }

    private static String agreeDate(State.Member m, String code) {
        String d = Json.str(Json.obj(m.data, "agreeDates"), code);
        return d == null ? "" : d;
    }

    private static void setAgree(State.Member m, String code, String at) {
        if (code == null || at == null) return;
        agrees(m).addProperty(code, at);
        JsonObject dates = Json.obj(m.data, "agreeDates");
        if (dates == null) m.data.add("agreeDates", dates = new JsonObject());
        dates.addProperty(code, now("yyyy.MM.dd"));
    }

    private JsonElement pushAgree(Call c) {
        return withMember(c, m -> {
            JsonArray list = new JsonArray();
            for (String code : codes(c, "agreeItems", m)) {
                String at = Json.str(agrees(m), code);
                list.add(Json.of("policAgreeDivCd", code, "policAgreeAt", at == null ? "N" : at,
                        "lstUptDt", agreeDate(m, code), "lstUptDtFmt", agreeDate(m, code)));
            }
            return Json.of("pushAgreeInfo", list);
        });
    }

    private JsonElement updatePushAgree(Call c) {
        return withMember(c, m -> {
            String code = c.field("policAgreeDivCd");
            String at = c.field("policAgreeAt");
            if (code == null || at == null) return Json.of("success", false, "statCd", "-1", "msg", "동의 항목이 없습니다.");
            setAgree(m, code, at);
            return Json.of("success", true, "statCd", "0", "policAgreeDivCd", code, "policAgreeAt", at,
                    "lstUptDtFmt", agreeDate(m, code));
        });
    }

    private JsonElement agreeList(Call c) {
        State.Member m = state.member(c);
        if (m == null) return new JsonArray();
        JsonArray list = new JsonArray();
        for (String code : codes(c, "agreeCodes", m)) {
            String at = Json.str(agrees(m), code);
            list.add(Json.of("POLIC_AGREE_DIV_CD", code, "POLIC_AGREE_AT", at == null ? "N" : at,
                    "LST_UPT_DT_FMT", agreeDate(m, code)));
        }
        return list;
    }

    private JsonElement setAgreeList(Call c) {
        return withMember(c, m -> {
            int n = 0;
            for (JsonElement e : Json.arr(c.json, "data")) {
                JsonObject o = e.getAsJsonObject();
                setAgree(m, Json.str(o, "policAgreeDivCd"), Json.str(o, "policAgreeAt"));
                n++;
            }
            return Json.of("statCd", "0", "updateCount", n);
        });
    }

    // ---- tickets and membership ----

    /** Tickets booked, mobile orders placed (plus the data's earlier ones) and hot deals. */
    private JsonElement ticketCount(Call c) {
        State.Member m = state.member(c);
        if (m == null) return Json.of("success", false, "totCnt", 0, "ticketCnt", 0, "comboCnt", 0, "hotdealCnt", 0, "noticeAt", "N");
        int tickets = Json.arr(m.data, "tickets").size();
        int combos = Json.num(m.data, "comboCnt", 0) + m.orders.size();
        int hotdeals = Json.num(m.data, "hotdealCnt", 0);
        String noticeAt = Json.str(m.data, "noticeAt");
        return Json.of("success", true, "totCnt", tickets + combos + hotdeals, "ticketCnt", tickets,
                "comboCnt", combos, "hotdealCnt", hotdeals, "noticeAt", noticeAt == null ? "N" : noticeAt);
    }

    /**
     * The reservation list: the member's tickets, then the mobile orders placed, newest first, as
     * rows of kind COMBO (the order number as sellTranNo, the first item's name, the order time).
     */
    private JsonElement onlineTicketList(Call c) {
        return withMember(c, m -> {
            JsonArray list = Json.arr(m.data, "tickets").deepCopy();
            for (int i = m.orders.size() - 1; i >= 0; i--) {
                JsonObject o = m.orders.get(i);
                JsonArray items = Json.arr(o, "itemList");
                String name = items.size() == 0 ? "" : Json.str(items.get(0).getAsJsonObject(), "itemNm");
                if (items.size() > 1) name += " 외 " + (items.size() - 1) + "건";
                String at = Json.str(o, "orderDt");
                list.add(Json.of("sellTranNo", Json.str(o, "orderNo"), "divCd", "COMBO", "brchNo", Json.str(o, "brchNo"),
                        "brchNm", Json.str(o, "brchNm"), "sellItemNm", name, "viewDe", at.substring(0, 8),
                        "startTime", at.substring(8, 12), "fstRegDt", at));
            }
            return Json.of("list", list);
        });
    }

    /** The ticket book: the app sends the ticket's transaction number as "tranNo" and reads completeInfo. */
    private JsonElement ticketDetail(Call c) {
        return withMember(c, m -> {
            JsonObject t = Json.find(Json.arr(m.data, "tickets"), "sellTranNo", c.field("tranNo"));
            if (t == null) return Json.of("statCd", -1, "msg", "예매 내역이 없습니다.");
            JsonArray seats = new JsonArray();
            seats.add(Json.of("rowNm", Json.str(t, "seatNm"), "sellTranNo", Json.str(t, "sellTranNo")));
            JsonArray posters = new JsonArray();
            posters.add(Json.of("atchFileUrl", Json.str(t, "imgPath"), "ticketExpoAt", "Y"));
            JsonObject info = Json.of("movieNm", Json.str(t, "sellItemNm"), "playDe", Json.str(t, "viewDe"),
                    "brchNo", Json.str(t, "brchNo"), "brchNm", Json.str(t, "brchNm"), "theabNm", Json.str(t, "theabNm"),
                    "playStartTime", Json.str(t, "startTime"), "playEndTime", Json.str(t, "endTime"),
                    "dowKorNm", Json.str(t, "dowKorNm"), "playKindNm", Json.str(t, "playKindNm"),
                    "admisClassCdNm", Json.str(t, "admisClassCdNm"),
                    "seatoccuplist", seats, "movieposturllist", posters);
            return Json.of("statCd", 0, "msg", "", "isApp", true, "completeInfo", info, "imgSvrUrl", "http://" + c.header("Host"),
                    "brchInfoMap", Json.find(state.section("cinemas"), "brchNo", Json.str(t, "brchNo")));
        });
    }

    private JsonElement pointCoupon(Call c) {
        return withMember(c, m -> Json.of("ticketCnt", Json.arr(m.data, "tickets").size(),
                "pointSummary", Json.obj(m.data, "pointSummary"), "mvtcktSummary", Json.obj(m.data, "mvtcktSummary"),
                "clubMbshipJoinInfo", Json.arr(m.data, "clubMbshipJoinInfo")));
    }

    /** Booking-screen lists: movies, cinemas (with the member's favourites marked), favourites. */
    private JsonElement bookingLists(Call c) {
        State.Member m = state.member(c);
        JsonArray favor = m == null ? new JsonArray() : Json.arr(m.data, "favorBrchNos");
        JsonArray branches = new JsonArray();
        JsonArray favorites = new JsonArray();
        for (JsonElement e : state.section("cinemas")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            boolean fav = Json.contains(favor, Json.str(b, "brchNo"));
            b.addProperty("brchFavorAt", fav ? "Y" : "N");
            branches.add(b);
            if (fav) {
                JsonObject f = b.deepCopy();
                f.addProperty("favorRank", favorites.size() + 1);
                favorites.add(f);
            }
        }
        return Json.of("statCd", 0, "msg", "", "movieList", state.section("movies"), "branchList", branches,
                "favorBrchList", favorites, "recentBrchList", new JsonArray(), "brchDistanceList", new JsonArray(),
                "specialList", new JsonArray(), "playDateList", new JsonArray(), "scheduleList", new JsonArray());
    }

    private JsonElement favorBranch(Call c, boolean add) {
        return withMember(c, m -> {
            String brchNo = c.field("brchNo");
            if (brchNo == null || Json.find(state.section("cinemas"), "brchNo", brchNo) == null) {
                return Json.of("success", false, "statCd", -1, "msg", "극장 정보가 없습니다.");
            }
            JsonArray favor = Json.arr(m.data, "favorBrchNos");
            favor.remove(new JsonPrimitive(brchNo));
            if (add) favor.add(brchNo);
            m.data.add("favorBrchNos", favor);
            return Json.of("success", true, "statCd", 0, "msg", "", "favorBrchNos", favor);
        });
    }
}
