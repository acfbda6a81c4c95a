package utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs the paused main looper while background work (AsyncTask, Volley) goes on.
 */
public final class Wait {

    /** Clicks the view and lets the main looper run what the click posted. */
    public static void click(View view) throws Exception {
        view.performClick();
        until(() -> true);
    }

    /** Runs the main looper for the given time. */
    public static void forMillis(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Returns whether the condition came true within ten seconds. */
    public static boolean until(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }
}
