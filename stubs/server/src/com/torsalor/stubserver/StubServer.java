/*
 * Stand-in server for the app's backend (not the real service): one small HTTP server on
 * 127.0.0.1 that does the backend's work from a data file (data.json) with state kept in memory
 * while it runs — members and login sessions, app start-up data, notifications and consents,
 * tickets and membership, mobile order (branches, menus, basket, my-menu, coupons, orders) and
 * the photo-card module's API; also the push server (/push/...), the waiting-room queue
 * (/queue/...), remote config (/config/remote) and the chat SDK's backend (/chat/front/,
 * /chat/app-store/, /chat/document/).
 * It also serves plain web pages for the WebViews (the web base is the server root), small
 * generated PNG images under /img/ (the app's image host is <url>/img, which also holds the server
 * status file /img/appChk/and_intro.json) and the wallet availability check under /spay/.
 * Nothing is persisted; no outside host is contacted.
 *
 * Use: StubServer s = StubServer.start(0); point the app at it with the system property
 * mop.server.url = s.url(); s.change(data -> ...) changes its answers; ... s.stop(). From a shell: java -cp <classes>:<gson jar>
 * com.torsalor.stubserver.StubServer [port] (default 8089) prints the URL and serves until killed.
 */
package com.torsalor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One endpoint: returns a JsonElement (JSON answer), a String (HTML page, or XML when it starts "<?xml") or byte[] (PNG). */
    interface Route {
        Object handle(Call c) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final WebPages web;
    private final PhotoCardApi photoCard;
    private final ChatApi chat;

    private StubServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.state = new State(data);
        this.web = new WebPages(state);
        new AccountApi(state).register(routes);
        new OrderApi(state).register(routes);
        this.photoCard = new PhotoCardApi(state);
        photoCard.register(routes);
        new PushApi(state).register(routes);
        new QueueApi(state).register(routes);
        new RemoteConfigApi(state).register(routes);
        this.chat = new ChatApi(state);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /**
     * Starts a server on 127.0.0.1:port (0 = any free port) with the data file read from the
     * class path ("data.json"), else from the file named by the system property
     * mop.stub.data, else stubs/server/data.json or data.json under the working directory.
     */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer s = new StubServer(http, loadData());
        http.start();
        return s;
    }

    /** Changes the data the server answers from (between two requests), as its operators would. */
    public void change(java.util.function.Consumer<JsonObject> edit) {
        synchronized (state) {
            edit.accept(state.data);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            chat.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.url());
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("data.json");
        if (in == null) {
            String named = System.getProperty("mop.stub.data");
            Path[] candidates = {
                named == null ? null : Path.of(named),
                Path.of("stubs", "server", "data.json"),
                Path.of("data.json")
            };
            for (Path p : candidates) {
                if (p != null && Files.isRegularFile(p)) {
                    in = Files.newInputStream(p);
                    break;
                }
            }
        }
        if (in == null) throw new IOException("data.json not found (class path, mop.stub.data, stubs/server/data.json)");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Call c = new Call(ex);
            String path = c.path.replaceAll("/{2,}", "/");
            Route route = routes.get(path);
            Object out;
            synchronized (state) {
                if (route != null) out = route.handle(c);
                else if (path.startsWith("/img/")) out = web.image(c, path);
                else if (path.startsWith("/photocard/image/")) out = photoCard.image(path);
                else if (path.startsWith("/chat/")) out = chat.handle(c, path);
                else if (path.startsWith("/cast/bid/")) out = routes.get("/api/cast").handle(c);
                else out = web.page(c, path);
            }
            if (out == null) {
                c.status = 404;
                out = Json.of("httpStatus", "NOT_FOUND", "message", "not found: " + path);
            }
            write(ex, c, out);
        } catch (Throwable t) {
            // no "code" in the body: the app would take it for a refusal to show (see OrderApi)
            byte[] b = ("{\"httpStatus\":\"INTERNAL_SERVER_ERROR\",\"message\":\"" + String.valueOf(t).replace("\"", "'") + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } finally {
            ex.close();
        }
    }

    private static void write(HttpExchange ex, Call c, Object out) throws IOException {
        byte[] bytes;
        String type;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            type = "image/png";
        } else if (out instanceof String) {
            bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
            type = ((String) out).startsWith("<?xml") ? "application/xml; charset=utf-8" : "text/html; charset=utf-8";
        } else {
            bytes = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        for (String cookie : c.setCookies) ex.getResponseHeaders().add("Set-Cookie", cookie);
        boolean head = "HEAD".equals(c.method);
        ex.sendResponseHeaders(c.status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
