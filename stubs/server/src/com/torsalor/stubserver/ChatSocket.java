package com.torsalor.stubserver;

import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * The chat SDK's live connection: a WebSocket on a free port of 127.0.0.1 (front/socket redirects
 * there). The handshake's x-session names the user; the server pushes that user's events as text
 * frames {"type", "data"}. What the SDK sends (typing) is not kept.
 */
final class ChatSocket extends WebSocketServer {
    private final Object lock;
    private final Function<String, ChatApi.User> users;
    private final CountDownLatch started = new CountDownLatch(1);

    private ChatSocket(Object lock, Function<String, ChatApi.User> users) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.lock = lock;
        this.users = users;
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Starts a socket server; users finds the user of a session token (under lock). */
    static ChatSocket start(Object lock, Function<String, ChatApi.User> users) throws InterruptedException {
        ChatSocket s = new ChatSocket(lock, users);
        s.start();
        if (!s.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("chat socket did not start");
        return s;
    }

    /** Sends the event to every open connection of the user; answers how many got it. */
    int send(ChatApi.User u, String type, JsonObject data) {
        String frame = StubServer.GSON.toJson(Json.of("type", type, "data", data));
        int sent = 0;
        for (WebSocket conn : getConnections()) {
            if (conn.isOpen() && conn.getAttachment() == u) {
                conn.send(frame);
                sent++;
            }
        }
        return sent;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        ChatApi.User u;
        synchronized (lock) {
            u = users.apply(handshake.getFieldValue("x-session"));
        }
        if (u == null) conn.close(4001, "session required");
        else conn.setAttachment(u);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
