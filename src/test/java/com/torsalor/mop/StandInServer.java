package com.torsalor.mop;

import com.torsalor.stubserver.StubServer;
import org.junit.rules.ExternalResource;

/** A fresh stand-in server for each test, with the app pointed at it through the one server setting. */
public class StandInServer extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        System.setProperty("mop.server.url", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("mop.server.url");
        server.stop();
    }

    public String url() {
        return server.url();
    }
}
