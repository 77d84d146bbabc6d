// Stand-in for Realm (io.realm), not usable here: an in-memory store with only the members the photo-card module calls.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
