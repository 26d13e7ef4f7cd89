package cz.seltevex.teetime.cgf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.tournament.TournamentCategoryCache;
import stubserver.StubServer;

/**
 * The host's part of the tests: the stand-in web services, started afresh for each test on the same port (the app
 * builds some of its URLs once), the app pointed at them, and the main looper run while they answer.
 */
public final class TestHost {
    private static StubServer server;

    private TestHost() {
    }

    /** Fresh stand-in data, the app's base URLs on it, and no signed-in user left from an earlier test. */
    public static StubServer serve() throws Exception {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = StubServer.start(port, new File(StubServer.SEED));
        AppController.WS_BASE_URL = server.wsBaseUrl();
        AppController.WS_BASE_URL_ID = server.wsBaseUrl();
        AppController.CGF_REST_API_URL = server.newsBaseUrl();
        clear(UserManager.class, "INSTANCE");
        empty(TournamentCategoryCache.class, "instances");
        return server;
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void empty(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
    }

    /** Runs the main looper (and so the answers of the app's background calls) until done, 15 s at the most. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
