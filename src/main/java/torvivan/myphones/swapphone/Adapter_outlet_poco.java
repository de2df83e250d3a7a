/*
 * Shows phone swap posts in a RecyclerView, one row per entry of the list given to the
 * constructor. Creating a row reads the first stored email from the local users table into a
 * shared field. Binding a row sets the two model texts, loads the post thumbnail with Glide and
 * sends a Volley GET for the poster's profile, which fills the location line and a round avatar.
 * Rows are reused while these loads are still running, so each result is applied only if the row's
 * tag still holds the same post. Tapping the thumbnail opens ProductDetails with the post's ID.
 */
package torvivan.myphones.swapphone;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the product list and context from the constructor. The list is read by index on each bind,
 * and its size is the row count, so any change to it needs a notify call before the view shows it.
 */
public class Adapter_outlet_poco extends RecyclerView.Adapter<Adapter_outlet_poco.ProductViewHolder> {
    /**
     * Used to inflate rows, build the database helper, run Glide loads, reach the request queue
     * and start the details screen; that screen is started from it with no new-task flag.
     */
    private Context mCtx;
    private List<Phones_post_model> productList;
    int like_counted = 0;
    String surname = "";
    String first_name = "";
    String profile_pic = "";
    String comments_counted;
    int dislike_counted = 0;
    private static final String apiurl = "https://swapserver.example/phoneLikes.php";
    private static final String apiurl_dislike = "https://swapserver.example/phoneDisLikes.php";
    private SQLiteDatabase MysqlItDb;
    HashMap<String, String> queryValues;
    private int posted_meassege_id = 0;
    ConnectionLinks connectionlinks = new ConnectionLinks();
    RecyclerView recyclerView;
    ProgressDialog prgs;
    private MyDBHandler myhelper;

    private RewardedAd rewardedAd;

    /**
     * email1 holds the email from the first row of the local users table and is refreshed on each
     * view holder creation; an empty table leaves its previous value, which is null at first.
     */
    String email1, price, phone, Description, image;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list are
     * seen here.
     */
    public Adapter_outlet_poco(List<Phones_post_model> productList, Context mCtx) {
        this.productList = productList;
        this.mCtx = mCtx;
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Inflating with a null root means the row layout's own layout_ attributes are not
        // resolved against the RecyclerView parent.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.outlet_list_infinix, null);
        // Opens the local "RECYCLE" database on each view holder creation, and closes it once the
        // email is read.
        myhelper = new MyDBHandler(mCtx, "RECYCLE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        // Only the first row is read: further users are ignored, and an empty table skips the
        // assignment.
        Cursor cursor = MysqlItDb.rawQuery("Select * FROM users", null);
        if (cursor.moveToFirst()) {
            // getColumnIndex returns -1 when there is no email column, and getString with -1
            // throws.
            email1 = cursor.getString(cursor.getColumnIndex("email"));

        }
        // Both the cursor and the helper are closed before returning, so no database handle
        // outlives this call and the next creation opens it again.
        cursor.close();
        myhelper.close();
        // The holder looks up its views once here, so binding only has to set values.
        return new ProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        // position indexes productList directly; if the list shrank without a notify call, get
        // throws IndexOutOfBoundsException.
        final Phones_post_model product = productList.get(position);
        // The row keeps its post as its tag, so a reply or picture for a post it showed before is
        // dropped, and no earlier poster's place or picture stays while this one's are fetched.
        holder.itemView.setTag(product);
        holder.city.setText("");
        holder.mydp.setBackground(null);

        //loading the image
        Glide.with(mCtx)
                .load(product.getPhoneThumbnail_image_url())
                .fitCenter()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // setBackground exists only from API 16, so older devices never show the
                        // thumbnail; as a background the image is stretched to the view's bounds
                        // rather than placed by a scale type.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && holder.itemView.getTag() == product)
                            holder.imageView.setBackground(resource);
                    }

                });

        holder.textViewTitle.setText(product.getMy_phone_model());
        holder.swapmodel.setText(product.getSwap_with_model());
        final String poster_email = product.getPoster_email();

        // get user
        String my_profile = "https://swapserver.example/SWAPPHONES/MyProfile.php?email=" + Uri.encode(poster_email);
        // Uri.encode escapes the email for the query, so "+" goes out as %2B and "@" as %40; a
        // null email encodes to null and is sent as the text "null".
        StringRequest stringRequest = new StringRequest(Request.Method.GET, my_profile,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (holder.itemView.getTag() != product) return;
                        try {
                            // A body that is not a JSON array, such as a single object or an error
                            // page, throws JSONException here and leaves the row cleared.
                            JSONArray arrayObj = new JSONArray(response);
                            // Prints the whole raw reply to standard output on every profile
                            // response.
                            System.out.println("my job 1 " + response);
                            // An empty array changes nothing, so the location and avatar stay
                            // empty.
                            if (arrayObj.length() > 0) {


                                // Each record overwrites the location text and starts its own
                                // avatar load, so with two records the second one's text stays and
                                // whichever avatar finishes last is shown.
                                for (int i = 0; i < arrayObj.length(); i += 1) {

                                    JSONObject alldata = arrayObj.getJSONObject(i);//for a particular record in array
                                    // These values are not kept, but a missing key still throws
                                    // JSONException, which ends the loop.
                                    alldata.get("first_name").toString();
                                    alldata.get("surname").toString();
                                    // This local shadows the field of the same name. A JSON null
                                    // becomes the text "null", which is not empty and so is loaded
                                    // as a URL.
                                    String profile_pic = alldata.get("profile_pic").toString();
                                    String profession = alldata.getString("profession");
                                    String city = alldata.getString("city");
                                    String address = alldata.getString("address");
                                    // Example: city "A", address "B", profession "C" gives "A B
                                    // C"; an empty field leaves a double space.
                                    holder.city.setText(city+" "+address+" "+profession);

                                    // With no picture the bundled empty drawable is shown instead,
                                    // cropped to a circle like a real avatar.
                                    if (!profile_pic.isEmpty()) {
                                        Glide.with(mCtx).load(profile_pic).fitCenter()
                                                .apply(RequestOptions.circleCropTransform())
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && holder.itemView.getTag() == product)
                                                            holder.mydp.setBackground(resource);
                                                    }

                                                });


                                    } else {
                                        Glide.with(mCtx).load(R.drawable.empty).fitCenter()
                                                .apply(RequestOptions.circleCropTransform())
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && holder.itemView.getTag() == product)
                                                            holder.mydp.setBackground(resource);
                                                    }

                                                });
                                    }


                                }

                            } else {

                            }

                        } catch (JSONException e) {
                            // A parse failure is only printed; the row keeps its blank location
                            // and avatar.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // Network and server errors are ignored, so the row keeps the location and avatar
            // cleared at bind.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };

        //adding our stringrequest to queue
        AppRequestQueue.get(mCtx).add(stringRequest);

        // Each bind sets a new listener that replaces the one from the row's previous post, so a
        // tap opens the post now shown.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, ProductDetails.class);
                Bundle bundle = new Bundle();
                // Only the post ID goes to the details screen, under the key "ID".
                bundle.putString("ID", product.getId());
                intent.putExtras(bundle);
                mCtx.startActivity(intent);

            }
        });


    }


    @Override
    public int getItemCount() {
        // The count always follows the list's current size; the adapter keeps no count of its own.
        return productList.size();
    }


    /**
     * Only five views are looked up from the row layout; the other fields stay null, and using
     * them in bind would throw NullPointerException.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout myItems;
        TextView textViewTitle, swapmodel, memory, countlikes, countdislikes, countcomment, price,city;
        TextView phone_no;
        ImageView share, like, dislike, comment,imageView,mydp;
        AppCompatButton VIEWMORE;
        TextView textViewShortDesc;
        TextView textViewPrice;
        TextView postername;


        public ProductViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            swapmodel = itemView.findViewById(R.id.swapmodel);
            // The location TextView is held in the field named city.
            city = itemView.findViewById(R.id.location);
            imageView = itemView.findViewById(R.id.imageView);
            mydp = itemView.findViewById(R.id.mydp);

        }
    }

}
