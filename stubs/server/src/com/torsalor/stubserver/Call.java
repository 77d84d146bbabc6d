package com.torsalor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request as the handlers see it, and what goes into its answer besides the body. */
final class Call {
    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, String> query;
    /** The body as sent (multipart uploads are read from these bytes). */
    final byte[] raw;
    final String body;
    /** The body as JSON (an object, or an empty one), or the form fields of a form post. */
    final JsonObject json;
    private final Map<String, String> cookies = new HashMap<>();
    final List<String> setCookies = new ArrayList<>();
    /** HTTP status of the answer; the app's APIs put their own result code in the body. */
    int status = 200;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getRawPath();
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        this.raw = exchange.getRequestBody().readAllBytes();
        this.body = new String(raw, StandardCharsets.UTF_8);
        this.json = parseBody(body, exchange.getRequestHeaders().getFirst("Content-Type"));
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
    }

    String q(String name) {
        return query.get(name);
    }

    int qInt(String name, int def) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A body field, or a query field of the same name. */
    String field(String name) {
        String v = Json.str(json, name);
        return v != null ? v : query.get(name);
    }

    String cookie(String name) {
        String v = cookies.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    void setCookie(String name, String value) {
        setCookies.add(name + "=" + value + "; Path=/; HttpOnly");
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JsonObject parseBody(String body, String contentType) {
        String t = body.trim();
        if (t.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON after all: no fields
            }
            return new JsonObject();
        }
        JsonObject o = new JsonObject();
        boolean form = contentType == null || contentType.contains("x-www-form-urlencoded");
        if (form && t.contains("=")) {
            try {
                parseForm(t).forEach(o::addProperty);
            } catch (IllegalArgumentException notForm) {
                // not a form after all: no fields
            }
        }
        return o;
    }
}
