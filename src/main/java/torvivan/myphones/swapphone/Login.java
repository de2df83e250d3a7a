/*
 * Signs a user in with email and password and caches them locally. The button checks both fields;
 * then login() shows the progress bar and posts the pair, and either listener hides the bar again.
 * On a reply whose "status" is "true", the users table is emptied, one row is written through
 * MyDBHandler.insertUsers, and Home_page starts with the back stack cleared. Any reply's "message"
 * is shown as a toast, and any other status leaves the user on this screen to try again.
 */
package torvivan.myphones.swapphone;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen. On a "true" status the user replaces the cached one in "users" with
 * login_status "1", and Home_page opens as a fresh task.
 */
public class Login extends AppCompatActivity {
    ConnectionLinks connectionLinks = new ConnectionLinks();
    EditText edt_email, edt_password;
    AppCompatButton loginbtn;
    ProgressBar progressBar;
    /**
     * Filled only inside a successful response and passed straight to insertUsers.
     */
    HashMap<String, String> queryValues;
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Uses the same database name and version as the other screens, so they all read the same
        // users table.
        myhelper = new MyDBHandler(Login.this, "RECYCLE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        edt_email = findViewById(R.id.login_email);
        edt_password = findViewById(R.id.login_password);
        progressBar = findViewById(R.id.progressbar_login);
        loginbtn = findViewById(R.id.loginbtn);
        loginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email is trimmed before the empty check, so spaces alone count as empty; the
                // password is not trimmed, so its spaces are kept as typed.
                if (edt_email.getText().toString().trim().isEmpty()) {
                    edt_email.setError("Enter Email");
                    edt_email.requestFocus();
                    return;
                }
                if (edt_password.getText().toString().isEmpty()) {
                    edt_password.setError("Password required");
                    edt_password.requestFocus();
                    return;
                }
                // Reached only when both fields have text.
                login();
            }
        });
    }

    private void login() {
        progressBar.setVisibility(View.VISIBLE);
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden before parsing, so the bar goes away even if the JSON can't be read.
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject obj = new JSONObject(response);
                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                    if (obj.getString("status").equals("true")) {
                        // Cached as last name, a space, then first name, the same as CreateAccount.
                        queryValues = new HashMap<>();
                        // For example, surname "Doe" and first_name "Ann" are stored as "Doe Ann"
                        // under first_name.
                        queryValues.put("first_name", obj.getString("surname") + " " + obj.getString("first_name"));
                        queryValues.put("email", edt_email.getText().toString().trim());
                        queryValues.put("login_status", "1");
                        // Deleting every row before the insert keeps the table to one user, the
                        // one the other screens read with moveToFirst.
                        MysqlItDb.execSQL("delete from users");
                        myhelper.insertUsers(queryValues);
                        Intent inte = new Intent(Login.this, Home_page.class);
                        // NEW_TASK together with CLEAR_TASK ends this screen and every activity
                        // under it, so Back from Home_page leaves the app instead of returning
                        // here.
                        inte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(inte);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(getApplicationContext(), "No internet access, Please try again", Toast.LENGTH_SHORT).show();
            }
        };
        // Volley calls getParams when it builds the body, so the fields are read at send time; the
        // email is trimmed the same way as in the cache.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, connectionLinks.LoginToMyAccount, responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> postparams = new HashMap<>();
                postparams.put("email", edt_email.getText().toString().trim());
                postparams.put("password", edt_password.getText().toString());
                return postparams;
            }
        };
        RequestQueue queue = AppRequestQueue.get(getApplicationContext());
        queue.add(stringRequest);
    }
}
