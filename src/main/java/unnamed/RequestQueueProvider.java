/*
 * Keeps one Volley request queue for the whole process, made on first use.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class RequestQueueProvider {

    private static RequestQueue requestQueue;

    private RequestQueueProvider() {
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The application context keeps the queue from holding an activity; synchronized stops
            // two threads making two queues.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
