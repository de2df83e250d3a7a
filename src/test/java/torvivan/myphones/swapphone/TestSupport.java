package torvivan.myphones.swapphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import com.android.volley.NetworkDispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the back end from stubs/server, following screens and waiting for replies. */
final class TestSupport {
    static final String BACKEND = "https://swapserver.example/SWAPPHONES/";

    /** Empties the back end's store, once it accepts connections. */
    static void resetBackend() throws Exception {
        LaunchApp.awaitBackend();
        read("https://swapserver.example/reset", "");
    }

    /** Posts the key/value pairs as a form to a back end path and answers the reply's body. */
    static String backend(String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        return new String(read(BACKEND + path, form.toString()), StandardCharsets.UTF_8);
    }

    static byte[] read(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** An account on the back end, as createAccount.php stores it from the signup form. */
    static void createAccount(String email, String password) throws Exception {
        backend("createAccount.php", "signup-btn", "signup-btn", "first_name", "Ada", "surname_name", "Obi", "email", email,
                "phone", "0800", "password", password, "address", "Ikeja", "city", "Lagos", "profession", "Nigeria");
    }

    static void cacheUser(String email, String loginStatus) {
        HashMap<String, String> user = new HashMap<>();
        user.put("first_name", "Obi Ada");
        user.put("email", email);
        user.put("login_status", loginStatus);
        new MyDBHandler(RuntimeEnvironment.getApplication(), "RECYCLE", null, 1).insertUsers(user);
    }

    /** The first row of the cached users table: first_name, email, login_status. */
    static String[] cachedUser() {
        try (Cursor c = new MyDBHandler(RuntimeEnvironment.getApplication(), "RECYCLE", null, 1).getReadableDatabase()
                .rawQuery("Select first_name, email, login_status FROM users", null)) {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2)} : null;
        }
    }

    /** Starts the activity that {@code from} asked for, checking that it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the main looper until the condition holds: Volley, Glide and Picasso deliver there. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets replies that are not awaited arrive, for checks that something did not happen. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** Answers the picture chooser that {@code activity} started with a small PNG picture. */
    static void pickPicture(Activity activity, int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picked/" + color);
        ContentResolver resolver = activity.getContentResolver();
        shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Volley's network threads now running: each request queue starts its own. */
    static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void choose(Activity activity, int spinnerId) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(1);
    }

    static boolean isJpegAt(String url) throws Exception {
        byte[] b = read(url, null);
        return b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8;
    }
}
