/*
 * Binds a list of product posts to RecyclerView rows. Each row shows the poster's profile, the
 * post text, how long ago it was posted, an optional image or video, like and dislike counters and
 * a comment box. Binding fills the row from the post, then sends a profile request whose reply
 * fills the name, profession, city and avatar. Taps on like, dislike, post and the comment icons
 * send further Volley requests through AppRequestQueue, and their replies are written back into
 * the same row. The comment popup and both comment-posting paths share adapter-wide state: the
 * signed-in email read from the local database, the current message id, the commenter's name and
 * picture, the popup's list and views, and one progress dialog. Video rows get an ExoPlayer in
 * setData and are prepared again, paused, as they attach to and detach from the window.
 */
package torvivan.myphones.swapphone;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows share the adapter fields below, so a reply or a tap in one row can change what a later
 * request from another row sends.
 */
public class Products_posts_Adapter extends RecyclerView.Adapter<Products_posts_Adapter.ProductViewHolder>{
    /**
     * Opened and closed again in onCreateViewHolder, only to read the signed-in email.
     */
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;
    /**
     * email1 is the signed-in user's email, sent with likes, dislikes, comments and the commenter
     * lookup. The three poster fields are copied from a post when its avatar is tapped.
     */
    String email1,posterName,posterdispalyPic,posterEmail;
    /**
     * These hold the last reply from any row, not one value per post. Each reply also writes its
     * number straight into the row that sent it.
     */
    int like_counted=0, dislike_counted=0;
    /**
     * Starts at 0. It is sent as message_id when posting and as messageID when fetching comments,
     * so it must be set before either runs.
     */
    private int posted_meassege_id=0;
    Context mtc;
    /**
     * Supplies the endpoint links that every request in this adapter builds on.
     */
    ConnectionLinks connectionLinks=new ConnectionLinks();
    /**
     * The commenter's name and picture. They stay empty until a loadCommentatorInfo or
     * LoadDetailsForm reply arrives, and both posting methods send them, so a post made before
     * that sends a name that is a single space.
     */
    String surname="",first_name="",profile_pic="";
    /**
     * These point at the views and list of the most recently opened popup. Opening another popup
     * replaces them, and later fetches and posts act on the new one.
     */
    RecyclerView recyclerView;
    EditText writeComment;
    PopupWindow popWindow;
    List<comments_model> productList_comment;
    ProgressDialog prgs;
    /**
     * The last comment count read, kept as the string the server sent.
     */
    String comments_counted;
    /**
     * Held as passed in, so the adapter must be notified of any change to this list before the
     * rows reflect it.
     */
    private List<product_post_model> productlist;
    /**
     * Returned by getItemViewType. Both types use the same row layout; the type only decides
     * whether attach and detach touch the player.
     */
    private static final int CONTENT_TYPE_VIDEO = 1;
    private static final int CONTENT_TYPE_OTHERS = 2;



    /**
     * The context is cast to AppCompatActivity when a comment popup opens, so it has to be an
     * activity of that kind.
     */
    public Products_posts_Adapter(Context mtc, List<product_post_model> productlist) {
        this.mtc = mtc;
        this.productlist = productlist;
    }

    /**
     * viewType is not read here, so video and other posts inflate the same layout. setData fills
     * the player only for video posts.
     */
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mtc).inflate(R.layout.productspostslist, null);


        // One dialog is shared by every row and by both comment paths. It can't be cancelled, so
        // it stays on screen until the post's reply or error response dismisses it.
        prgs=new ProgressDialog(mtc);
        prgs.setMessage("Posting Comment .......");
        prgs.setCancelable(false);

        // Each created holder reopens the local "RECYCLE" database, reads the first row of users
        // and closes it again. email1 stays null if that table is empty, and the like, dislike and
        // comment requests then send "null" as the email.
        myhelper=new MyDBHandler(mtc,"RECYCLE",null,1);
        MysqlItDb=myhelper.getWritableDatabase();
        Cursor c=MysqlItDb.rawQuery("Select * FROM users",null);
        if (c.moveToFirst()){
            // The users table must have an email column; getColumnIndex gives -1 when it has none.
            email1=c.getString(c.getColumnIndex("email"));
        }
        c.close();
        myhelper.close();

        return new ProductViewHolder(view);
    }

    /**
     * A row's texts, image visibility and click handlers are set again on each bind, because
     * holders are reused for other posts. The handlers capture this bind's product and holder, so
     * a tap acts on the post the row currently shows.
     */
    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {

        //getting the product of the specified position
        final product_post_model product = productlist.get(position);
        // The row keeps its post as its tag, so a profile reply for a post it showed before is
        // dropped.
        holder.itemView.setTag(product);
        // Runs before the text fields are filled, and builds the player when the post has a video
        // link.
        holder.setData(productlist.get(position));
        pickposition(position);
        //binding the data with the viewholder views

        holder.description.setText(product.getMessage_post());
        holder.likeCount.setText(product.getLikes());

        // A post time that does not match yyyy-MM-dd HH:mm:ss ends in the ParseException branch.
        // The time text is then not set, so a reused row keeps the previous post's age.
        String input_date=product.getDate_posted();
        System.out.println("Source Date :"+input_date);

        SimpleDateFormat format2;

        // The stored time is read as UTC, so the age is measured from the UTC instant the string
        // names.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       format1.setTimeZone(TimeZone.getTimeZone("UTC"));


        Date dt1= null;
        String outputText = null;

        // the "YYYY" pattern letter is only accepted from Android N on
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // format2 only feeds the Target Date log line; the age shown below does not depend on
            // it.
            format2 = new SimpleDateFormat("MM/DD/YYYY hh:mm:ss");
        }
        else
        {
            format2=null;
        }
        try {
            dt1 = format1.parse(input_date);
            if (format2 != null) {
                outputText = format2.format(dt1);
                System.out.println("Target Date :"+outputText);
            }
            Date now = new Date();
            // msDiff is the post's age in milliseconds, and each unit below is its whole part. For
            // example, 90 seconds gives second 90 and minute 1.
            long msDiff = now.getTime() - dt1.getTime();
            long second = TimeUnit.MILLISECONDS.toSeconds(msDiff);
            long minute = TimeUnit.MILLISECONDS.toMinutes(msDiff);
            long hour = TimeUnit.MILLISECONDS.toHours(msDiff);
            long day = TimeUnit.MILLISECONDS.toDays(msDiff);


            String disolayTime= null;

            // The first branch that fits wins. 90 seconds fails the first test and shows 1 Minutes
            // Ago. A zero second and minute fail their >0 tests and fall through to the hour
            // branch, so a post under a second old shows 0 Hour(s) Ago.
            if (second <60 && second >0) {
                disolayTime= second+" Second(s) Ago";
            }
            else if (minute <60 && minute >0){
                disolayTime= minute+" Minutes Ago";
            }
            else if(hour<24){
                disolayTime = hour+" Hour(s) Ago";

            }
            else if(day>=7){
                if (day>360){
                    disolayTime = day/360+" Year(s) Ago";

                }
                else if(day>30){
                    disolayTime = day/30+" Month(s) Ago";

                }
                else{
                    disolayTime = day/7+" Week(s) Ago";

                }


            }
            else if(day<7){
                disolayTime= day+" Day(s) Ago";


            }




            holder.timeposted.setText(disolayTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Each tap sends the post id and the signed-in email. The likes value of the last object
        // in the reply array becomes the row's count. Errors are dropped without a message, and
        // the count stays as it was.
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int iddd=product.getId();
                RequestQueue requestQueue = AppRequestQueue.get(mtc);
                StringRequest stringRequest =new StringRequest(Request.Method.GET, connectionLinks.pick_likes_counted+"?ID="+iddd+"&email="+Uri.encode(email1), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Volley delivers replies on the main thread, so the row's views are
                            // set directly here. If the holder has been rebound since the tap, the
                            // count lands on whichever post the row now shows.
                            JSONArray a1= new JSONArray(response);
                            System.out.println("my job comm likes"+response);

                            // An empty array runs no iterations and leaves the count unchanged.
                            // With several objects, the last one's value stays.
                            for(int i=0; i<a1.length(); i++){
                                if(a1.length()>0){
                                    JSONObject o= a1.getJSONObject(i);
                                    if (a1.length()>0){
                                        like_counted = o.getInt("likes");
                                        holder.likeCount.setText(like_counted+"");
                                    }
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                requestQueue.add(stringRequest);



            }
        });
        // Same flow as the like button, but it reads the dislike key into DislikeCount.
        holder.Dislikelike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int iddd=product.getId();
                RequestQueue requestQueue = AppRequestQueue.get(mtc);
                StringRequest stringRequest =new StringRequest(Request.Method.GET, connectionLinks.pick_dislikes_counted+"?ID="+iddd+"&email="+Uri.encode(email1), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray a1= new JSONArray(response);
                            System.out.println("my job comm likes"+response);

                            for(int i=0; i<a1.length(); i++){
                                if(a1.length()>0){
                                    JSONObject o= a1.getJSONObject(i);
                                    if (a1.length()>0){
                                        dislike_counted = o.getInt("dislike");
                                        holder.DislikeCount.setText(dislike_counted+"");
                                    }
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                requestQueue.add(stringRequest);



            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Shows the count stored with the post until a comment posted from this row refreshes it.
        holder.CommentCount.setText(product.getComments_no()+"");

        // Visibility is set in both branches, so a reused row does not keep the previous post's
        // image. The image link must not be null; an empty link means the post has no picture.
        if (!product.getImage_url().isEmpty()){
            Glide.with(mtc).load(product.getImage_url()).into(holder.imageposted);
            holder.imageposted.setVisibility(View.VISIBLE);
        }else{
            holder.imageposted.setVisibility(View.GONE);
        }

        // Copies the tapped post's poster email, picture and name into the adapter fields, then
        // calls LoadDetailsForm.
        holder.dp_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posterEmail=product.getEmail();
                posterdispalyPic =product.getDisplaypic();
                posterName=product.getMyname();

                LoadDetailsForm();


            }
        });


        String email=product.getEmail();
        RequestQueue requestQueue = AppRequestQueue.get(mtc);
        // Each bind fetches the poster's profile by email to fill the name, profession and city. A
        // recycled holder shows the previous poster's details until this reply arrives; a late
        // reply from an earlier bind is dropped.
        StringRequest stringRequest =new StringRequest(Request.Method.GET, connectionLinks.CallMyProfile+"?email="+Uri.encode(email), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (holder.itemView.getTag() != product) return;
                try {
                    JSONArray a1= new JSONArray(response);
                    System.out.println("my job 1 "+response);

                    for(int i=0; i<a1.length(); i++){
                        if(a1.length()>0){
                            JSONObject o= a1.getJSONObject(i);
                            // A missing key throws JSONException, which skips the remaining fields
                            // of the reply. The name is shown surname first.
                            String first_name=o.get("first_name").toString();
                            String surname=o.get("surname").toString();
                            String images=o.get("profile_pic").toString();
                            String profession=o.getString("profession");
                            String state=o.getString("city");
                            holder.myname.setText(surname+" "+first_name);
                            holder.profession.setText(profession);
                            holder.location.setText(state);

                            // An empty picture link loads the bundled placeholder, so each parsed
                            // reply replaces the avatar.
                            if (!images.isEmpty()) {
                                Glide.with(mtc).load(images).apply(RequestOptions.circleCropTransform()).into(holder.dp_picture);
                            }
                            else{
                                Glide.with(mtc).load(R.drawable.empty).apply(RequestOptions.circleCropTransform()).into(holder.dp_picture);
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();


                return params;
            }

        };
        requestQueue.add(stringRequest);

        // See more and the comment icon open the same popup through two identical onShowPopup
        // copies, so a change to one must be made in both.
        holder.seemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // posted_meassege_id is adapter-wide. Opening the popup for a row, or posting from
                // a row's comment box, makes later comment posts and fetches target that row's
                // message.
                posted_meassege_id=product.getId();
                onShowPopup(v);


            }

            // Builds a new popup on each call. A fresh comment list and the popup's RecyclerView
            // and input box are stored in the adapter fields that getCommentsFromAPI and
            // PostComments read.
            private void onShowPopup(View v) {

                productList_comment= new ArrayList<>();
                //inflate the layout of popup window
                LayoutInflater inflater = (LayoutInflater)
                        mtc.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView =inflater.inflate(R.layout.popup_layout, null, false);

                recyclerView=popupView.findViewById(R.id.Reciyclerview);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(mtc));

                LinearLayout layout=popupView.findViewById(R.id.headerLayout);

                writeComment=popupView.findViewById(R.id.writeComment);
                ImageView sendbtn=popupView.findViewById(R.id.sendbtn);
                // Empty text is ignored without a message. Otherwise PostComments reads the box
                // itself when the request body is built.
                sendbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(writeComment.getText().toString().isEmpty()){
                            return;

                        }
                        PostComments();

                    }
                });

                // The cast to AppCompatActivity below throws if the adapter was built with another
                // kind of context.
                Point size = new Point();

                ((AppCompatActivity) mtc).getWindowManager().getDefaultDisplay().getSize(size);

                //Device's screen width
                DisplayMetrics displayMetrics = mtc.getResources().getDisplayMetrics();
                // The popup is sized from the display metrics, in pixels.
                int deviceWidth = displayMetrics.widthPixels;
                int deviceHeight = displayMetrics.heightPixels;



                // The last argument makes the popup focusable, so the comment box can take input.
                // The setHeight call below replaces the deviceHeight-50 height with WRAP_CONTENT,
                // so the popup is as tall as its content.
                popWindow = new PopupWindow(popupView,deviceWidth, deviceHeight-50,true);
                popWindow.setBackgroundDrawable(mtc.getResources().getDrawable(R.drawable.bg3));

                // INPUT_METHOD_NEEDED lets the soft keyboard open for the popup's comment box.
                popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);



                popWindow.setAnimationStyle(R.style.PopupAnimation);
                // Shown at the bottom of the window that holds v, 100 pixels up from the edge.
                popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 100);

                // Loads the first page of comments for posted_meassege_id, which the click has
                // just set.
                getCommentsFromAPI(1,2);

            }
        });
        // Opens the same popup as the see more handler and likewise makes this post the target of
        // later comment posts.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                posted_meassege_id=product.getId();
                onShowPopup(v);
            }

            private void onShowPopup(View v) {
                productList_comment= new ArrayList<>();
                //inflate the layout of popup window
                LayoutInflater inflater = (LayoutInflater)
                        mtc.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView =inflater.inflate(R.layout.popup_layout, null, false);

                recyclerView=popupView.findViewById(R.id.Reciyclerview);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(mtc));

                LinearLayout layout=popupView.findViewById(R.id.headerLayout);

                writeComment=popupView.findViewById(R.id.writeComment);
                ImageView sendbtn=popupView.findViewById(R.id.sendbtn);
                sendbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(writeComment.getText().toString().isEmpty()){
                            return;

                        }
                        PostComments();

                    }
                });

                Point size = new Point();

                ((AppCompatActivity) mtc).getWindowManager().getDefaultDisplay().getSize(size);

                //Device's screen width
                DisplayMetrics displayMetrics = mtc.getResources().getDisplayMetrics();
                int deviceWidth = displayMetrics.widthPixels;
                int deviceHeight = displayMetrics.heightPixels;



                popWindow = new PopupWindow(popupView,deviceWidth, deviceHeight-50 ,true);
                popWindow.setBackgroundDrawable(mtc.getResources().getDrawable(R.drawable.bg3));

                popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);




                popWindow.setAnimationStyle(R.style.PopupAnimation);
                popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 100);

                getCommentsFromAPI(1,2);
            }
        });

        // Posts the row's inline comment for this post. On success, the post's comment count is
        // read again from the server.
        holder.postbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check trims, so a box holding only spaces shows the error and nothing is
                // sent.
                if(holder.commentbox.getText().toString().trim().isEmpty()){
                    holder.commentbox.setError("Can't post empty");
                    holder.commentbox.requestFocus();
                    return;
                }
                final int iddd=product.getId();
                posted_meassege_id=iddd;
                // The comment-count fetch is queued only once the comment post has succeeded, so
                // the count read includes the new comment.
                RequestQueue requestQueue = AppRequestQueue.get(mtc);
                // Reads comments_no from the last object in the reply, as a string, into
                // CommentCount. The box is cleared only when this reply is parsed, so a failed
                // count fetch shows a toast and leaves the text in place.
                StringRequest stringRequest =new StringRequest(Request.Method.GET, connectionLinks.pick_comments_counted+"?ID="+iddd, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray a1= new JSONArray(response);
                            System.out.println("my job comm"+response);

                            for(int i=0; i<a1.length(); i++){
                                if(a1.length()>0){
                                    JSONObject o= a1.getJSONObject(i);
                                    if (a1.length()>0){
                                        comments_counted = o.getString("comments_no");
                                        holder.CommentCount.setText(comments_counted);
                                        holder.commentbox.setText("");
                                    }
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(mtc,"Try Again. Pls Check Your Connection. Failed",Toast.LENGTH_SHORT).show();


                    }
                });
                // The box text is captured here at tap time and sent untrimmed. It is passed with
                // a callback that adds the already built count request to the queue.
                PostCommentsBOX(holder.commentbox.getText().toString(), () -> requestQueue.add(stringRequest));
            }
        });
    }

    private void CountComment(int comCt) {

    }

    /**
     * Posts a comment passed as an argument instead of one read from the popup. It shows the
     * shared dialog while the request runs and calls onPosted only when the reply's status is the
     * string true.
     */
    private void PostCommentsBOX(final String Mycomment, final Runnable onPosted) {

        prgs.show();

        StringRequest sr = new StringRequest(Request.Method.POST,connectionLinks.post_comments_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The dialog is dismissed before parsing, so a malformed reply still closes it. A
                // missing message key skips both the toast and onPosted; a missing status key
                // skips only onPosted.
                prgs.dismiss();
                try {
                    JSONObject jobj = new JSONObject(response);
                    String msg = jobj.getString("message");
                    Toast.makeText(mtc, msg, Toast.LENGTH_SHORT).show();
                    String status=jobj.getString("status");

                    // The dialog is dismissed on any reply; only a "true" status goes on.
                    if (status.equals("true")) {

                        Log.d("come::: >>>  ","yessssss");
                        onPosted.run();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Any network or server error closes the dialog and shows the same no-internet
                // toast.
                prgs.dismiss();
                Toast.makeText(mtc,"No internet access, Please try again",Toast.LENGTH_SHORT).show();

            }
        }) {
            // Volley calls this when it builds the POST body, so posted_meassege_id and the name
            // fields are read then, not when the request is queued.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String,String> map = new HashMap<String, String>();
                map.put("comment",Mycomment);
                map.put("email",email1);
                map.put("message_id",String.valueOf(posted_meassege_id));
                // While both name parts are still empty, this sends a single space.
                map.put("name",surname +" "+first_name);
                map.put("image_url",profile_pic);


                return map;

            }
        };

        RequestQueue requestQueue = AppRequestQueue.get(mtc);


        requestQueue.add(sr);

    }
    /**
     * Posts the popup's comment for posted_meassege_id. When the status is true, it clears the
     * popup box and reloads page 1 so the new comment appears.
     */
    private void PostComments() {

        prgs.show();

        StringRequest sr = new StringRequest(Request.Method.POST,connectionLinks.post_comments_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                prgs.dismiss();
                try {
                    JSONObject jobj = new JSONObject(response);
                    String msg = jobj.getString("message");
                    Toast.makeText(mtc, msg, Toast.LENGTH_SHORT).show();
                    String status=jobj.getString("status");

                    if (status.equals("true")) {

                        Log.d("come::: >>>  ","yessssss");
                        writeComment.setText("");

                        // The reload also refreshes the commenter's name fields, because
                        // getCommentsFromAPI calls loadCommentatorInfo first.
                        getCommentsFromAPI(1,2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                prgs.dismiss();
                Toast.makeText(mtc,"No internet access, Please try again",Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String,String> map = new HashMap<String, String>();
                // Read from the popup's box when the body is built, and trimmed, unlike the text
                // PostCommentsBOX sends.
                map.put("comment",writeComment.getText().toString().trim());
                map.put("email",email1);
                map.put("message_id",String.valueOf(posted_meassege_id));
                map.put("name",surname +" "+first_name);
                map.put("image_url",profile_pic);


                return map;

            }
        };

        RequestQueue requestQueue = AppRequestQueue.get(mtc);


        requestQueue.add(sr);

    }

    /**
     * The row count follows the list passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return productlist.size();
    }

    /**
     * A post with a non-empty video link is a video row. The link must not be null.
     */
    @Override
    public int getItemViewType(int position) {
        if(!productlist.get(position).getVideo_url().isEmpty()){
            return CONTENT_TYPE_VIDEO;

        }else{
            return CONTENT_TYPE_OTHERS;

        }
    }

    @Override
    public void onViewAttachedToWindow(ProductViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        System.out.println("mediaSource "+holder.mediaSource);
        // A video row gets its player built in setData during binding, and attaching prepares it
        // again with the source of the post bound to this holder; playback is left paused, so the
        // user starts it.
        if (holder.getItemViewType()==CONTENT_TYPE_VIDEO) {
            holder.exoPlayer.prepare(holder.mediaSource);
            holder.exoPlayer.setPlayWhenReady(false);
        }
        // Logs the layout position each time a row attaches.
        Log.e("ConvTimeE", "onViewAttachedToWindow position " + holder.getLayoutPosition() + " suppose to be seen "+ holder.getLayoutPosition() + " ℃");
    }

    /**
     * Detaching repeats the attach steps. Preparing again resets the player to the start of the
     * source, and play-when-ready stays off, so a row scrolled out of view is left paused.
     */
    @Override
    public void onViewDetachedFromWindow(ProductViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType()==CONTENT_TYPE_VIDEO) {
            if (holder.getItemViewType()==CONTENT_TYPE_VIDEO) {
                holder.exoPlayer.prepare(holder.mediaSource);
                holder.exoPlayer.setPlayWhenReady(false);
            }
        }
        Log.e("ConvTimeE 2", "onViewAttachedToWindow position " + holder.getItemViewType() + " suppose to detach "+ holder.getItemViewType() + " ℃rrrr");
    }

    /**
     * Holds the row's views, looked up once per holder. For video posts it also holds the player
     * and source that setData creates and that attach and detach prepare again.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder  {

        ImageView dp_picture,imageposted,like,comment,share,Dislikelike;
        /**
         * Both stay null until a video post is bound to this holder. Attach and detach use them
         * only when the item type is video.
         */
        SimpleExoPlayer exoPlayer;
        MediaSource mediaSource;
        TextView myname, Title,description,profession,location,seemore,DislikeCount,likeCount,CommentCount,timeposted;
        PlayerView playerView;
        EditText commentbox;
        AppCompatButton postbtn;
        public ProductViewHolder(View itemView) {
            super(itemView);

            //getting the views from our list format
            dp_picture= itemView.findViewById(R.id.myimage);
            myname= itemView.findViewById(R.id.name);
            Title = itemView.findViewById(R.id.Title);
            description = itemView.findViewById(R.id.fullDescription);
            imageposted = itemView.findViewById(R.id.imageposted);
            like = itemView.findViewById(R.id.like);
            comment = itemView.findViewById(R.id.comment);
            Dislikelike= itemView.findViewById(R.id.Dislikelike);
            share = itemView.findViewById(R.id.share);
            likeCount= itemView.findViewById(R.id.likecount);
            CommentCount= itemView.findViewById(R.id.commentCount);
            DislikeCount = itemView.findViewById(R.id.dislikecount);
            playerView=itemView.findViewById(R.id.exoplayer_item);
            seemore=itemView.findViewById(R.id.seemore);
            commentbox=itemView.findViewById(R.id.commentbox);
            postbtn=itemView.findViewById(R.id.postmycomment);
            profession=itemView.findViewById(R.id.profession);
            location=itemView.findViewById(R.id.location);
            timeposted=itemView.findViewById(R.id.timeposted);



        }

        /**
         * For a video post, builds a new player on each bind and sets it on the PlayerView with
         * zoom scaling. It then prepares the post's link over HTTP and leaves it paused. Other
         * posts do not touch the player.
         */
        void setData(product_post_model product) {

            if(!product.getVideo_url().isEmpty()){
                // Any failure while building the player is logged, and the player view stays as it
                // was.
                try {

                    TrackSelector trackSelector =new DefaultTrackSelector(mtc, new AdaptiveTrackSelection.Factory());
                    exoPlayer= new SimpleExoPlayer.Builder(mtc).build();

                    Uri videoURI = Uri.parse(product.getVideo_url());

                    // The string passed is the HTTP user agent for the video requests.
                    DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("video");
                    ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    // The source is stored on the holder, so each row prepares its own post's video
                    // on attach and detach.
                    mediaSource =  new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(videoURI);

                    playerView.setPlayer(exoPlayer);
                    // RESIZE_MODE_ZOOM fills the view, cropping the video where its aspect ratio
                    // differs.
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    exoPlayer.prepare(mediaSource);
                    exoPlayer.setPlayWhenReady(false);
                    playerView.setVisibility(View.VISIBLE);


                }catch (Exception e){
                    e.printStackTrace();
                }
            }




        }

    }

    /**
     * Fetches one page of comments for posted_meassege_id into the popup's list and shows them
     * through a new CommentsAdapter. A popup must have been opened first, because this writes to
     * productList_comment and recyclerView.
     */
    private void getCommentsFromAPI(int page,int limit) {
        // The commenter lookup is queued first, but its reply does not depend on the comments
        // reply, and either may arrive first.
        loadCommentatorInfo();

        RequestQueue requestQueue = AppRequestQueue.get(mtc);
        // page is appended directly to the pick_comments link with no key of its own, followed by
        // &messageID= and the current message id.
        StringRequest stringRequest =new StringRequest(Request.Method.GET, connectionLinks.pick_comments+page+"&messageID="+posted_meassege_id, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray a1= new JSONArray(response);
                    System.out.println("my job comm"+response);

                    // Cleared before parsing, so each reply replaces the list. An empty array
                    // leaves it empty and sets no adapter. A missing key partway through stops
                    // parsing, keeping the earlier comments, and sets no new adapter.
                    productList_comment.clear();
                    if(a1.length()>0){
                        for(int i=0; i<a1.length(); i++){
                            JSONObject o= a1.getJSONObject(i);
                            String user_mail_id=o.getString("message_id");
                            String name=o.getString("comments");
                            String id=o.getString("comments_id");
                            String commentator_mail_id=o.getString("commentator_email");
                            String commentator_name=o.getString("name");
                            String profile_pic=o.getString("profile_pic_url");

                            // The six values are passed to comments_model in this order.
                            productList_comment.add(new comments_model(user_mail_id,name,id,commentator_mail_id,commentator_name,profile_pic));

                        }
                        // A new adapter is built for each non-empty reply and replaces the one the
                        // popup had.
                        CommentsAdapter    adapter4 = new CommentsAdapter(mtc, productList_comment);
                        adapter4.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter4);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(mtc,"Try Again. Pls Check Your Connection. Failed",Toast.LENGTH_SHORT).show();
            }

        });
        requestQueue.add(stringRequest);
    }
    /**
     * Looks up the signed-in user by email1 and stores the surname, first name and picture in the
     * fields that both posting methods send. With several objects in the reply, the last one wins;
     * a missing key can leave the fields partly updated.
     */
    private void loadCommentatorInfo() {
        StringRequest sr = new StringRequest(Request.Method.GET,connectionLinks.pickCommentatorInfo+"?ID="+Uri.encode(email1), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONArray array = new JSONArray(response);
                    System.out.println(" names "+response);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        surname = o.getString("surname");
                        first_name = o.getString("first_name");
                        profile_pic=o.getString("profile_pic");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(mtc,"No network connection",Toast.LENGTH_SHORT).show();

            }
        });
        RequestQueue requestQueue = AppRequestQueue.get(mtc);



        requestQueue.add(sr);
    }
    /**
     * Sends the same lookup as loadCommentatorInfo, keyed by email1, and writes the same three
     * fields. It changes nothing in the row or the popup.
     */
    public void LoadDetailsForm() {
        StringRequest sr = new StringRequest(Request.Method.GET,connectionLinks.pickCommentatorInfo+"?ID="+Uri.encode(email1), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONArray array = new JSONArray(response);
                    System.out.println(" names "+response);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        surname = o.getString("surname");
                        first_name = o.getString("first_name");
                        profile_pic=o.getString("profile_pic");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(mtc,"No network connection",Toast.LENGTH_SHORT).show();

            }
        });
        RequestQueue requestQueue = AppRequestQueue.get(mtc);



        requestQueue.add(sr);
    }

    /**
     * Turns a timestamp into the same kind of age text as onBindViewHolder, with plain unit words
     * and no >0 guards, so 30 seconds gives 30 Seconds Ago. The input is parsed twice, first with
     * a zone suffix and then with a T between date and time. The age comes from the second parse,
     * and a string that either pattern rejects throws ParseException to the caller.
     */
    private String modifyDateLayout(String inputDate) throws ParseException{
        Date myDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z").parse(inputDate);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date date = formatter.parse(inputDate);


        Date now = new Date();
        long msDiff = now.getTime() - date.getTime();
        long second = TimeUnit.MILLISECONDS.toSeconds(msDiff);
        long minute = TimeUnit.MILLISECONDS.toMinutes(msDiff);
        long hour = TimeUnit.MILLISECONDS.toHours(msDiff);
        long day = TimeUnit.MILLISECONDS.toDays(msDiff);


        String disolayTime= null;

        if (second <60) {
            disolayTime= second+" Seconds Ago";
        }
        else if (minute <60){
            disolayTime= minute+" Minutes Ago";
        }
        else if(hour<24){
            disolayTime = hour+" Hours Ago";

        }
        else if(day>=7){
            // Uses the same 360-day and 30-day units as onBindViewHolder: 100 days gives 3 Months
            // Ago.
            if (day>360){
                disolayTime = day/360+" Years Ago";

            }
            else if(day>30){
                disolayTime = day/30+" Months Ago";

            }
            else{
                disolayTime = day/7+" Week Ago";

            }


        }
        else if(day<7){
            disolayTime= day+" Days Ago";


        }

        return disolayTime;

    }

    /**
     * Parses the time in the device's default zone, unlike the UTC parse in onBindViewHolder. It
     * logs and returns null when parsing fails. 3 hours gives 3 Hours Ago and 8 days gives 1 Week
     * Ago, while a time two minutes in the future gives -120 Seconds Ago.
     */
    public String covertTimeToText(String dataDate) {

        String convTime = null;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",  Locale.ENGLISH);
            Date pasTime = dateFormat.parse(dataDate);
            Date nowTime = new Date();

            long dateDiff = nowTime.getTime() - pasTime.getTime();

            long second = TimeUnit.MILLISECONDS.toSeconds(dateDiff);
            long minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff);
            long hour = TimeUnit.MILLISECONDS.toHours(dateDiff);
            long day = TimeUnit.MILLISECONDS.toDays(dateDiff);

            if (second < 60) {
                convTime = second + " Seconds Ago";
            } else if (minute < 60) {
                convTime =  minute + " Minutes Ago";
            } else if (hour < 24) {
                convTime =  hour + " Hours Ago";
            } else if(day >= 7) {
                if (day>360) {
                    convTime =  day/360 + " Years Ago";
                } else if (day>30) {
                    convTime =  day/30 + " Months Ago";
                } else {
                    convTime =  day/7 + " Week Ago";
                }
            } else if (day < 7){
                convTime =  day + " Days Ago";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("ConvTimeE", e.getMessage());
        }

        return convTime;
    }

    /**
     * Returns its argument unchanged.
     */
    public int pickposition(int pick) {
        return pick;
    }

    interface OnActivityStateChanged {
        void onPaused();
        void onResumed();
    }
}
