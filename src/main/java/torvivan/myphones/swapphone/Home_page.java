/*
 * Shows the Outlets fragment and, under it, a feed of posts fetched with one GET request. The
 * reply is a JSON array that becomes product_post_model objects in productlist. Once every element
 * has been read, a new Products_posts_Adapter over that list is set on the RecyclerView. A network
 * failure shows a toast; a reply that can't be parsed only prints its stack trace, and no adapter
 * is set.
 */
package torvivan.myphones.swapphone;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home: the Outlets fragment (phones posted for swap, by brand) above the posts feed.
 */
public class Home_page extends AppCompatActivity {
    ConnectionLinks connectionLinks = new ConnectionLinks();
    RecyclerView recyclerView;
    List<product_post_model> productlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // Runs only on a first creation, because after a recreation the fragment manager restores
        // the Outlets fragment itself, and replacing it here would swap in a fresh one that loses
        // its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.outlets_container, new Outlets()).commit();
        }
        recyclerView = findViewById(R.id.posts_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        productlist = new ArrayList<>();

        // String concatenation appends the digit 1 to the endpoint constant.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.URL_PRODUCTS__HOMEE_PAGE + 1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Cleared first so the list holds only this reply's posts.
                            productlist.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject o = jsonArr.getJSONObject(i);
                                // The field order must match the product_post_model constructor.
                                // "id" is read as an int and the rest as strings, and a missing
                                // key throws JSONException, which stops the loop.
                                productlist.add(new product_post_model(o.getInt("id"), o.getString("message_post"), o.getString("likes"),
                                        o.getString("date_posted"), o.getString("comments_no"), o.getString("image_url"),
                                        o.getString("video_url"), o.getString("email"), o.getString("displaypic"), o.getString("myname")));
                            }
                            // Set after the loop so the adapter sees the whole list.
                            recyclerView.setAdapter(new Products_posts_Adapter(Home_page.this, productlist));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "No internet access, try again", Toast.LENGTH_SHORT).show();
            }
        });
        // Goes on the shared queue. Volley delivers replies on the main thread, which is why the
        // listeners can touch views.
        AppRequestQueue.get(this).add(stringRequest);
    }
}
