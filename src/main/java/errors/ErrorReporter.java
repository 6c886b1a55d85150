/*
 * Logs each handled exception as a warning under one fixed tag, with its message and stack trace.
 */
package errors;

import android.util.Log;

/** Reports an exception that the caller has handled, as a warning in the log. */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Exception e) {
        Log.w(TAG, e.getMessage(), e);
    }
}
