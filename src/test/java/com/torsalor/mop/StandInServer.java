package com.torsalor.mop;

import com.google.gson.JsonObject;
import com.torsalor.stubserver.StubServer;
import java.net.URI;
import java.util.function.Consumer;
import org.junit.rules.ExternalResource;

/**
 * A fresh stand-in server for each test, on the address that the one server setting names: the pom sets
 * mop.server.url for the tests, so the app reads it from its very start. The app's long-lived objects start fresh too.
 */
public class StandInServer extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        // Listens on the port of the address the app already reads, since the app takes
        // mop.server.url from its very start.
        server = StubServer.start(URI.create(System.getProperty("mop.server.url")).getPort());
        AppState.fresh();
    }

    @Override
    protected void after() {
        try {
            // Screens are destroyed while the server still answers; the server stops after that.
            AppState.settle();
        } finally {
            server.stop(); // a failing clean-up leaves no port bound for the next test
        }
    }

    public String url() {
        return server.url();
    }

    /** The server's operators change what it answers (between two requests). */
    public void change(Consumer<JsonObject> edit) {
        server.change(edit);
    }
}
