/*
 * Shows phone swap posts in a RecyclerView list, one row per post, with its phone model, the model
 * it is to be swapped for and a thumbnail. Each bind also fetches the poster's profile (city,
 * address, profession, picture) from the backend over Volley. onCreateViewHolder inflates rows and
 * stores the local user's email in email1 from SQLite. onBindViewHolder binds the post at the
 * position and fires the asynchronous loads. Each async callback checks the row's tag and writes
 * only while the row still shows its post. A tap on the thumbnail opens ProductDetails for that
 * post.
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
import com.android.volley.RequestQueue;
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

public class Adapter_outlet_lg extends RecyclerView.Adapter<Adapter_outlet_lg.ProductViewHolder>{
    private static final String apiurl = "https://swapbackend.example/phoneLikes.php";
    private static final String apiurl_dislike = "https://swapbackend.example/phoneDisLikes.php";
    /**
     * Context for inflating, Glide, the shared request queue and starting ProductDetails, so it
     * has to be one that can start an activity.
     */
    private Context mCtx;
    int like_counted = 0;
    String surname="";
    String first_name="";
    String profile_pic="";
    int dislike_counted = 0;
    private int posted_meassege_id = 0;
    String comments_counted;
    private RewardedAd rewardedAd;
    /**
     * Filled in onCreateViewHolder from the first users row and replaced at every holder creation;
     * left unchanged, null at first, if that table has no rows.
     */
    String email1;
    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;
    ConnectionLinks connectionlinks = new ConnectionLinks();

    //we are storing all the products in a list

    private List<Phones_post_model> productList;

    //getting the context and product list with constructor
    public Adapter_outlet_lg(List<Phones_post_model> productList,  Context mCtx) {
        this.productList = productList;
        this.mCtx = mCtx;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflating with a null parent ignores the XML root's layout_width and layout_height, so
        // RecyclerView gives the row its default layout params.
        View view = inflater.inflate(R.layout.outlet_list_infinix, null);
        // Each new holder opens a fresh database helper, used for a single read and then closed.
        myhelper = new MyDBHandler(mCtx,"RECYCLE",null,1);
        MysqlItDb= myhelper.getWritableDatabase();
        Cursor cr = MysqlItDb.rawQuery("Select * FROM users",null);
        if(cr.moveToFirst()) {
            // Only the first users row's email column is read; a missing column gives index -1 and
            // getString fails.
            email1= cr.getString(cr.getColumnIndex("email"));
        }
        cr.close();
        // The cursor and then the helper are closed, so no database handle outlives this call.
        myhelper.close();
        return new ProductViewHolder(view);
    }

    HashMap<String,String> queryValues;
    ProgressDialog prgs;

    String Description,image,price,phone;
    RecyclerView recyclerView;
    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        //getting the product of the specified position
        final Phones_post_model product = productList.get(position);
        // The row keeps its post as its tag, so a reply or picture for a post it showed before is
        // dropped, and no earlier poster's place or picture stays while this one's are fetched.
        holder.itemView.setTag(product);
        holder.city.setText("");
        holder.mydp.setBackground(null);

        // The thumbnail is delivered to a SimpleTarget and set as imageView's background; since
        // imageView is not cleared on bind, the earlier post's picture stays until this one
        // arrives.
        Glide.with(mCtx)
                .load(product.getPhoneThumbnail_image_url())
                .fitCenter()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // setBackground needs API 16, so older devices get no image; a thumbnail
                        // for a row that was rebound meanwhile is dropped by the tag check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && holder.itemView.getTag() == product) {
                            //set drawable resource to view
                            holder.imageView.setBackground(resource);
                        }
                    }
                });

//binding the product data to the item views
        holder.textViewTitle.setText(product.getMy_phone_model());

        holder.swapmodel.setText(product.getSwap_with_model());

        String url = "https://swapbackend.example/SWAPPHONES/MyProfile.php";
        // The poster's email is URL-encoded into the query string.
        url = url+"?email="+Uri.encode(product.getPoster_email());

        // The profile request runs asynchronously, and its answer writes directly into the holder
        // passed to this bind, unless the holder has been bound to another post since.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stops at once when the row has moved on to another post, before parsing.
                        if (holder.itemView.getTag() != product) return;
                        JSONArray heroArray = null;
                        try {
                            heroArray = new JSONArray(response);
                            System.out.println("my job 1 "+response);
                            // With an empty array nothing is written, so city and mydp stay
                            // empty.
                            if(heroArray.length()>0) {

                                // Each array object overwrites the city text and starts its own
                                // picture load; the last object's text remains and the picture
                                // shown is the load that finishes last.
                                for (int i = 0; i < heroArray.length(); i++) {
                                    JSONObject obj = heroArray.getJSONObject(i);

                                    // These locals hide the same-named adapter fields, which stay
                                    // as they were. A missing key raises JSONException, ending the
                                    // loop with earlier writes kept.
                                    String first_name = obj.get("first_name").toString();
                                    String surname = obj.get("surname").toString();
                                    String profile_pic = obj.get("profile_pic").toString();
                                    String profession = obj.getString("profession");
                                    String city =obj.getString("city");
                                    String location = obj.getString("address");
                                    // Joined with single spaces, so city "C", address "A" and
                                    // profession "P" read "C A P".
                                    holder.city.setText(city+" "+location+" "+profession);
                                    // A JSON null becomes the text "null", not empty, so it is
                                    // loaded as a URL rather than falling back to the placeholder.
                                    if(!profile_pic.isEmpty())
                                    {
                                        Glide.with(mCtx)
                                                .load(profile_pic)
                                                .fitCenter()
                                                .apply(RequestOptions.circleCropTransform())
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && holder.itemView.getTag() == product) {
                                                            //set drawable resource to view
                                                            holder.mydp.setBackground(resource);
                                                        }
                                                    }
                                                });
                                    }
                                    else
                                    {
                                        // Without a picture URL the bundled empty drawable is
                                        // shown, circle-cropped the same way.
                                        Glide.with(mCtx)
                                                .load(R.drawable.empty)
                                                .fitCenter()
                                                .apply(RequestOptions.circleCropTransform())
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && holder.itemView.getTag() == product) {
                                                            //set drawable resource to view
                                                            holder.mydp.setBackground(resource);
                                                        }
                                                    }
                                                });
                                    }

                                }


                            }
                            else
                            {

                            }

                        } catch (JSONException e) {
                            // Bad JSON is only printed, leaving the row with the city and picture
                            // cleared at bind.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();

                return params;
            }
        };
        // Every bind adds its request to the app's one queue.
        RequestQueue requestQueue = AppRequestQueue.get(mCtx);
        requestQueue.add(stringRequest);


        // Each bind sets a new listener that captures this bind's post, so a tap always opens the
        // post currently shown.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myintent = new Intent(mCtx, ProductDetails.class);
                Bundle b = new Bundle();
                // ProductDetails gets the post id under the key "ID".
                b.putString("ID", product.getId()); //Your id
                myintent.putExtras(b); //Put your id to your next Intent
                mCtx.startActivity(myintent);
            }
        });




    }


    @Override
    public int getItemCount() {
        return productList.size();
    }


    /**
     * Caches the row's views once per inflation. Just textViewTitle, swapmodel, city, imageView
     * and mydp are found; the rest remain null.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewTitle, textViewShortDesc, textViewPrice,memory, price, phone_no,postername, countlikes, countdislikes,countcomment;
        ImageView imageView,mydp, like, dislike, comment, share;
        AppCompatButton VIEWMORE;
        public RelativeLayout myItems;

        TextView swapmodel, city;
        public ProductViewHolder(View itemView) {
            super(itemView);
                textViewTitle = itemView.findViewById(R.id.textViewTitle);
            swapmodel= itemView.findViewById(R.id.swapmodel);
            // city is wired to the view with id location.
            city= itemView.findViewById(R.id.location);
                imageView = itemView.findViewById(R.id.imageView);
            mydp = itemView.findViewById(R.id.mydp);
        }
    }


}
