/*
 * Lists the phones the signed-in user has posted and opens My_phone_info to post another. The
 * email comes from the first row of the local users table and is posted to the user's outlets
 * endpoint. The static showOutlets sends the request and binds the reply, and Outlet_category_More
 * calls it with its own endpoint and parameter. The list loads only in onCreate, so a phone posted
 * from My_phone_info appears only when this screen is created again.
 */
package torvivan.myphones.swapphone;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * My inventory: the outlets the cached user has posted, and the button that opens My_phone_info
 * to post another phone.
 */
public class Outlets_inventory extends AppCompatActivity {
    ConnectionLinks connectionLinks = new ConnectionLinks();
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;
    /**
     * Stays "" when no user is cached, and the request still goes out with that empty email.
     */
    String email1 = "";
    RecyclerView recyclerView;
    AppCompatButton postoutletbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlets_inventory);
        myhelper = new MyDBHandler(this, "RECYCLE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        Cursor c = MysqlItDb.rawQuery("Select * FROM users", null);
        // Only the first row is read; Login keeps the table to one row.
        if (c.moveToFirst()) {
            email1 = c.getString(c.getColumnIndex("email"));
        }
        // Closed right after the read, since only the email is needed.
        c.close();
        postoutletbtn = findViewById(R.id.postoutletbtn);
        postoutletbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Outlets_inventory.this, My_phone_info.class));
            }
        });
        recyclerView = findViewById(R.id.inventory_recyclerview);
        // The digit 1 is appended to the endpoint as a string.
        showOutlets(this, connectionLinks.pick_myPostedOutlet + 1, "email", email1, recyclerView);
    }

    /**
     * Posts one parameter to an outlet list endpoint and shows the reply in the RecyclerView with
     * the outlet row adapter.
     */
    static void showOutlets(Context context, String url, String key, String value, RecyclerView recyclerView) {
        // The layout manager is set before the request, so the list can draw as soon as the reply
        // sets an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A new adapter per reply replaces whatever the list showed before; a
                            // reply that fails to parse leaves the list as it was.
                            recyclerView.setAdapter(new Adapter_outlet_others(Phones_post_model.fromJson(response), context));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "No internet access, try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // This single pair is the whole form body: for example, key "email" with the
                // cached address, or "category" with a brand name.
                Map<String, String> params = new HashMap<>();
                params.put(key, value);
                return params;
            }
        };
        AppRequestQueue.get(context).add(stringRequest);
    }
}
