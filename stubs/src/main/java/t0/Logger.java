// Replacement for an obfuscated logging library class that no registry serves: the members that
// breadcrumbs.LoggingBreadcrumbHandler calls, writing to Android's log.
package t0;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}
