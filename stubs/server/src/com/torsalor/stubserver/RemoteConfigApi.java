package com.torsalor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Remote config (GET /config/remote): a flat JSON object of string values from the data file's
 * "remoteConfig" section. A value written there as JSON (object or array) is sent as its JSON
 * text, with /img/ paths made whole URLs on this server; page paths stay relative to the server
 * root, where the app joins them to its web base.
 */
final class RemoteConfigApi {

    private final State state;

    RemoteConfigApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> r) {
        r.put("/config/remote", this::values);
    }

    private JsonElement values(Call c) {
        JsonObject out = new JsonObject();
        JsonObject conf = Json.obj(state.data, "remoteConfig");
        if (conf == null) return out;
        for (Map.Entry<String, JsonElement> e : conf.entrySet()) {
            JsonElement v = PhotoCardApi.absolute(c, e.getValue().deepCopy());
            out.addProperty(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : StubServer.GSON.toJson(v));
        }
        return out;
    }
}
