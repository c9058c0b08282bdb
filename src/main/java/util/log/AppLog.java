package util.log;

import android.util.Log;

/**
 * The app's logger: every message goes to android.util.Log under one tag.
 */
public final class AppLog {
    private static final String TAG = "NodeBrowser";

    private AppLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(Throwable t, String message) {
        // android.util.Log takes the throwable last and prints its stack trace after the message.
        Log.d(TAG, message, t);
    }

    public static void error(Throwable t, String message) {
        Log.e(TAG, message, t);
    }
}
