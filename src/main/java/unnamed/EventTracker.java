/*
 * Logs at info level under one tag, each line starting with its kind (event, page_view or click),
 * then the page and any event or element.
 */
package unnamed;

import android.util.Log;

/** Analytics events: each is written as one log line. */
public final class EventTracker {
    private static final String TAG = "EventTracker";

    public static void trackEvent(String page, String event) {
        Log.i(TAG, "event " + page + " " + event);
    }

    public static void trackPageView(String page) {
        Log.i(TAG, "page_view " + page);
    }

    public static void trackClick(String page, String element) {
        Log.i(TAG, "click " + page + " " + element);
    }
}
