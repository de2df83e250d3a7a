/*
 * Fetches one posting by the id in the "ID" extra and fills three text views and an image. A POST
 * with that id goes to the details endpoint, and the reply is read as a JSON array whose first
 * element alone is used. describe formats one phone from nine keys. It is called once with the
 * posting's own keys and once with the swap_with_ keys, so both blocks share one layout.
 */
package torvivan.myphones.swapphone;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of the posting given in the "ID" extra: the phone offered, the phone wanted in swap,
 * the poster and the first picture.
 */
public class ProductDetails extends AppCompatActivity {
    ConnectionLinks connectionLinks = new ConnectionLinks();
    ImageView details_image;
    TextView my_phone_details, swap_phone_details, poster_details;
    /**
     * Set in onCreate and read again by getParams when Volley builds the body.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        id = getIntent().getExtras().getString("ID");
        details_image = findViewById(R.id.details_image);
        my_phone_details = findViewById(R.id.my_phone_details);
        swap_phone_details = findViewById(R.id.swap_phone_details);
        poster_details = findViewById(R.id.poster_details);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, connectionLinks.pickProductdetails,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArr = new JSONArray(response);
                            // An empty array leaves every view blank instead of throwing.
                            if (jsonArr.length() > 0) {
                                JSONObject o = jsonArr.getJSONObject(0);
                                // Keys are spelled as the server sends them, including
                                // "my_reciept". A missing key throws inside describe, and none of
                                // the views after it get filled.
                                my_phone_details.setText(describe(o, "category", "my_phone_model", "ram", "rom", "condition",
                                        "my_reciept", "duration", "neatness", "description"));
                                swap_phone_details.setText("Wants in swap: " + describe(o, "swap_with_category", "swap_with_model",
                                        "swap_with_ram", "swap_with_rom", "swap_with_condition", "swap_with_reciept",
                                        "swap_with_duration", "swap_with_neatness", "swap_with_description"));
                                poster_details.setText("Posted by " + o.getString("poster_email") + " on " + o.getString("date_posted"));
                                // The picture loads only for a non-empty URL; an empty one leaves
                                // the ImageView as the layout set it.
                                if (!o.getString("image1_url").isEmpty()) {
                                    Glide.with(ProductDetails.this).load(o.getString("image1_url")).into(details_image);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "No internet access, try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sent under the same "ID" key the extra used.
                params.put("ID", id);
                return params;
            }
        };
        AppRequestQueue.get(this).add(stringRequest);
    }

    /**
     * One phone's fields, read under the given keys: brand, model, RAM, ROM, condition, receipt,
     * usage, neatness and description.
     */
    private String describe(JSONObject o, String... keys) throws JSONException {
        // Needs at least nine keys: fewer throws ArrayIndexOutOfBoundsException, and any extra
        // keys are ignored. For example, category "X", model "Y", ram "4" and rom "64" begin the
        // text as "X Y\nRAM: 4  ROM: 64\nCondition: ...".
        return o.getString(keys[0]) + " " + o.getString(keys[1])
                + "\nRAM: " + o.getString(keys[2]) + "  ROM: " + o.getString(keys[3])
                + "\nCondition: " + o.getString(keys[4])
                + "\nReceipt: " + o.getString(keys[5])
                + "\nUsage: " + o.getString(keys[6])
                + "\nNeatness: " + o.getString(keys[7])
                + "\n" + o.getString(keys[8]);
    }
}
