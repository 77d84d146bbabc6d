package com.torsalor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The plain web pages the WebViews load (the web base is the server root) and the images under
 * /img/ (a small solid PNG written here, its colour taken from the path).
 */
final class WebPages {

    private final State state;

    WebPages(State state) {
        this.state = state;
    }

    /** A page for any path outside the API; unknown API paths answer 404 in JSON. */
    Object page(Call c, String path) {
        if (path.startsWith("/api/") || path.endsWith(".do") || path.endsWith(".json")) {
            // no "code": the app reads an error body with a code as a refusal it must show
            c.status = 404;
            return Json.of("httpStatus", "NOT_FOUND", "message", "no such endpoint: " + path);
        }
        State.Member m = state.member(c);
        if (path.equals("/login") || path.equals("/nonMember-login")) return loginPage(c, m);
        if (path.equals("/mobile-order/payment")) return paymentPage(c, m);
        String title = path.equals("/") ? "/main" : path;
        StringBuilder body = new StringBuilder();
        body.append("<h1 id=\"title\">").append(esc(title)).append("</h1>\n");
        body.append(m == null ? "<p id=\"member\">로그인 전</p>\n"
                : "<p id=\"member\">" + esc(Json.str(m.data, "mbNm")) + "님</p>\n");
        body.append("<img src=\"/img/page").append(esc(title.replace('/', '_'))).append(".png\" alt=\"\">\n");
        body.append("<ul>\n");
        for (String link : new String[]{"/main", "/store", "/order", "/mypage", "/event", "/login"}) {
            body.append("<li><a href=\"").append(link).append("\">").append(link).append("</a></li>\n");
        }
        body.append("</ul>\n");
        return html(title, body.toString());
    }

    /**
     * The login form. Posted as a form (no script), it logs in here and shows the result; with
     * script, it posts to /api/login and hands the answer to the app's bridge as
     * TorsaLor.login('{"data": ...}').
     */
    private String loginPage(Call c, State.Member m) {
        StringBuilder body = new StringBuilder("<h1 id=\"title\">로그인</h1>\n");
        if ("POST".equals(c.method)) {
            String id = c.field("loginId");
            State.Member who = id == null ? null : state.members.get(id);
            if (who != null && String.valueOf(c.field("password")).equals(Json.str(who.data, "password"))
                    && "NORMAL".equalsIgnoreCase(Json.str(who.data, "mbStatCd")) && "A".equals(Json.str(who.data, "rowStatCd"))) {
                state.startLogin(who, c, "Y".equalsIgnoreCase(c.field("autoLogin")) ? "Y" : "N");
                return html("로그인", body + "<p id=\"result\">" + esc(Json.str(who.data, "mbNm")) + "님, 로그인되었습니다.</p>\n");
            }
            body.append("<p id=\"result\">아이디 또는 비밀번호가 일치하지 않습니다.</p>\n");
        } else if (m != null) {
            body.append("<p id=\"member\">").append(esc(Json.str(m.data, "mbNm"))).append("님</p>\n");
        }
        body.append("<form id=\"login\" method=\"post\" action=\"/login\">\n")
                .append("<input name=\"loginId\" placeholder=\"아이디\">\n")
                .append("<input name=\"password\" type=\"password\" placeholder=\"비밀번호\">\n")
                .append("<label><input name=\"autoLogin\" type=\"checkbox\" value=\"Y\"> 자동 로그인</label>\n")
                .append("<button type=\"submit\">로그인</button>\n</form>\n")
                .append("<script>\n")
                .append("document.getElementById('login').onsubmit = function (e) {\n")
                .append("  if (!window.TorsaLor) return true;\n")
                .append("  e.preventDefault();\n")
                .append("  var f = e.target;\n")
                .append("  var body = {loginId: f.loginId.value, password: f.password.value, autoLogin: f.autoLogin.checked ? 'Y' : 'N'};\n")
                .append("  fetch('/api/login', {method: 'POST', headers: {'Content-Type': 'application/json'}, body: JSON.stringify(body)})\n")
                .append("    .then(function (r) { return r.json(); })\n")
                .append("    .then(function (d) {\n")
                .append("      if (d.success) TorsaLor.login(JSON.stringify({data: d}));\n")
                .append("      else document.getElementById('title').textContent = d.msg;\n")
                .append("    });\n")
                .append("  return false;\n")
                .append("};\n")
                .append("</script>\n");
        return html("로그인", body.toString());
    }

    /** The member's orders at the branch (brchNo) or the one named (orderNo), with their state. */
    private String paymentPage(Call c, State.Member m) {
        if (m == null) return html("주문 결제", "<h1 id=\"title\">주문 결제</h1>\n<p id=\"member\">로그인 전</p>\n");
        StringBuilder body = new StringBuilder("<h1 id=\"title\">주문 결제</h1>\n<ul id=\"orders\">\n");
        for (JsonObject o : m.orders) {
            if (c.q("orderNo") != null && !c.q("orderNo").equals(Json.str(o, "orderNo"))) continue;
            if (c.q("brchNo") != null && !c.q("brchNo").equals(Json.str(o, "brchNo"))) continue;
            body.append("<li>").append(esc(Json.str(o, "orderNo"))).append(" · ").append(esc(Json.str(o, "brchNm")))
                    .append(" · ").append(Json.num(o, "totalAmt", 0)).append("원 · ")
                    .append(esc(Json.str(o, "orderStatNm"))).append("<ul>\n");
            for (JsonElement i : Json.arr(o, "itemList")) {
                body.append("<li>").append(esc(Json.str(i.getAsJsonObject(), "itemNm"))).append(" x")
                        .append(Json.num(i.getAsJsonObject(), "totalQty", 1)).append("</li>\n");
            }
            body.append("</ul></li>\n");
        }
        return html("주문 결제", body.append("</ul>\n").toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html lang=\"ko\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head>\n<body>\n" + body + "</body></html>\n";
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- images ----

    /** A 64x64 PNG in one colour taken from the path. */
    byte[] image(Call c, String path) throws IOException {
        int rgb = path.hashCode() & 0xFFFFFF;
        return png(64, 64, (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
    }

    static byte[] png(int w, int h, int r, int g, int b) throws IOException {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", z.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
