package com.valnonia.testing;

import java.nio.file.Paths;
import java.util.List;

import server.StandInServer;

/**
 * The stand-in server (stubs/server) for tests: start it, give the response for a path (else a file
 * src/test/standin/&lt;path&gt; answers), read back the requests that reached it, clear between tests.
 */
public final class StandIn {

    private StandIn() {
    }

    public static void ensureStarted() {
        try {
            StandInServer.start(Paths.get("src/test/standin"));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** The JSON that answers requests for this path (e.g. "/api/version/versionInfo.json") on any host. */
    public static void respond(String path, String json) {
        StandInServer.GIVEN.put(path.replaceFirst("^/+", ""), json);
    }

    public static List<StandInServer.Request> requests() {
        return StandInServer.REQUESTS;
    }

    public static void clear() {
        StandInServer.GIVEN.clear();
        StandInServer.REQUESTS.clear();
    }
}
