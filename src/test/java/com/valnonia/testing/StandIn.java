/*
 * Wraps the static state of StandInServer for tests. ensureStarted starts it on the
 * src/test/standin directory, respond fills its GIVEN answers by path, and requests exposes its
 * REQUESTS record. clear empties both and also nulls the static fields of the app's singletons by
 * reflection, and empties RequestManager's pending list. Each test therefore starts with
 * singletons rebuilt for its own Application.
 */
package com.valnonia.testing;

import com.valnonia.network.core.RequestManager;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.utils.SharePerfenceUtil;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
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
            // A failure to start is rethrown unchecked, so a @Before method fails its test with
            // the cause attached.
            StandInServer.start(Paths.get("src/test/standin"));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** The JSON that answers requests for this path (e.g. "/api/version/versionInfo.json") on any host. */
    public static void respond(String path, String json) {
        // Leading slashes are stripped, so "/api/x.json" and "api/x.json" name the same entry.
        StandInServer.GIVEN.put(path.replaceFirst("^/+", ""), json);
    }

    public static List<StandInServer.Request> requests() {
        // The server's own list is returned, so a caller's clear() also wipes the server's record
        // of requests.
        return StandInServer.REQUESTS;
    }

    /** Also drops what the program's singletons keep of the previous test's Application and screens (one per process in the app). */
    public static void clear() {
        StandInServer.GIVEN.clear();
        StandInServer.REQUESTS.clear();
        forget(ApiClient.class, "instance");
        forget(ValnoniaServiceFactory.class, "instance");
        forget(ValnoniaServiceFactory.class, "context");
        forget(SharePerfenceUtil.class, "INSTANCE");
        forget(SharePerfenceUtil.class, "sp");
        forget(EventBus.class, "defaultInstance");
        forget(UserHelper.class, "user");
        List<?> pending = legacyRequests();
        // The list is cleared while holding its own monitor, so the clear does not interleave with
        // code that synchronizes on the same list.
        synchronized (pending) {
            pending.clear();
        }
    }

    /** The requests of the Handler-style layer (network.core.RequestManager) still waiting for their answer. */
    public static List<?> legacyRequests() {
        try {
            // requestList is a private static field, so it is read with access forced and a null
            // receiver.
            Field field = RequestManager.class.getDeclaredField("requestList");
            field.setAccessible(true);
            return (List<?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(Class<?> owner, String staticField) {
        try {
            Field field = owner.getDeclaredField(staticField);
            field.setAccessible(true);
            // Nulling the static makes the next use build a fresh instance. A field name that does
            // not exist raises IllegalStateException and fails the test's setup.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
