package torvivan.myphones.swapphone;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue. Screens and list rows add their requests to it, so no bind,
 * tap or screen starts dispatcher threads of its own.
 */
final class AppRequestQueue {
    private static RequestQueue queue;

    private AppRequestQueue() {
    }

    static synchronized RequestQueue get(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
