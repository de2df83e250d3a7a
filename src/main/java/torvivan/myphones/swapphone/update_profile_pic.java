/*
 * Lets a new user pick a picture and uploads it for the cached email. Tapping the image opens a
 * chooser, and onActivityResult loads the chosen image, shows it and stores it as Base64 JPEG text
 * in encodedimage. The upload button refuses to send until encodedimage is set. uploadpicture then
 * shows a non-cancellable dialog and posts the email and picture, and either listener dismisses
 * the dialog. Any reply's "message" is shown as a toast, and only a "true" status moves on.
 */
package torvivan.myphones.swapphone;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shown after signup: the user picks a profile picture, which is sent as Base64 with the cached
 * email; on a "true" status Home_page opens as a fresh task.
 */
public class update_profile_pic extends AppCompatActivity {
    /**
     * Request code that ties the chooser's result back to this screen in onActivityResult.
     */
    private int PICK_IMAGE_REQUEST = 1;
    ConnectionLinks connectionLinks = new ConnectionLinks();
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;
    /**
     * email1 stays null if the users table is empty; encodedimage stays null until a picture is
     * read, which the upload button checks.
     */
    String email1, encodedimage;
    ImageView profile_image;
    AppCompatButton uploadbtn;
    ProgressDialog prg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_pic);
        myhelper = new MyDBHandler(this, "RECYCLE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        Cursor c = MysqlItDb.rawQuery("Select * FROM users", null);
        // Only the first row is read; Login keeps the table to one row.
        if (c.moveToFirst()) {
            email1 = c.getString(c.getColumnIndex("email"));
        }
        c.close();
        profile_image = findViewById(R.id.profile_image);
        uploadbtn = findViewById(R.id.uploadbtn);
        prg = new ProgressDialog(this);
        prg.setMessage("Uploading, Please wait.....");
        // Not cancellable, so the user can't back out while the upload runs; only the two
        // listeners dismiss the dialog.
        prg.setCancelable(false);

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
            }
        });
        uploadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (encodedimage == null) {
                    Toast.makeText(update_profile_pic.this, "Select a picture by clicking the image above", Toast.LENGTH_SHORT).show();
                    return;
                }
                uploadpicture();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass. A cancelled pick, or one with no URI, leaves the shown
        // picture and encodedimage as they were.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                profile_image.setImageBitmap(bitmap);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting, so the encoded text can be large for
                // big photos.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                // Base64.DEFAULT inserts line breaks into the encoded text, and they are sent as
                // part of the value.
                encodedimage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            } catch (IOException e) {
                // A failed read leaves encodedimage as it was, so the button still refuses if no
                // earlier picture was read.
                e.printStackTrace();
            }
        }
    }

    private void uploadpicture() {
        prg.show();
        Response.Listener<String> stringListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog goes away even when the reply isn't
                // JSON.
                prg.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                    if (obj.getString("status").equals("true")) {
                        Intent inn = new Intent(update_profile_pic.this, Home_page.class);
                        // Clears this screen and every screen under it, so Back from Home_page
                        // does not return to signup.
                        inn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(inn);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prg.dismiss();
                Toast.makeText(getApplicationContext(), "No internet access, try again", Toast.LENGTH_SHORT).show();
            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.POST, connectionLinks.addProfilePic, stringListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Volley calls getParams when it builds the body, so both values are read at send
                // time.
                map.put("email", email1);
                map.put("profile_pic", encodedimage);
                return map;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
