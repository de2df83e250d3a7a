/*
 * Collects a used phone's details for a swap listing and posts them, with up to three photos, as
 * one form POST. onCreate reads the poster's email from the local database, binds the views and
 * spinners, and wires the taps. The brand sheet writes the category label and draws a fresh random
 * id. Each image slot records itself in statusTye before opening a picture chooser, and
 * onActivityResult turns the picked picture into Base64 JPEG text in that slot's field. Save runs
 * its checks in a fixed order and only then calls uploadoutlets; a reply whose status is "true"
 * opens the next screen with the same id.
 */
package torvivan.myphones.swapphone;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below carry state between callbacks: the brand sheet fills category and mytransid,
 * the chooser results fill encodedimage1 to encodedimage3, and the upload reads all of them when
 * the request body is built.
 */
public class My_phone_info extends AppCompatActivity {
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult reacts only to
     * replies carrying this value.
     */
    private static final int STORAGE_PERMISSION_CODE = 123;

    /**
     * Set to 1, 2 or 3 by the image taps, matching the slot that was tapped.
     */
    int IMG_CODE1 = 0;
    ConnectionLinks connectionLinks = new ConnectionLinks();
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;
    private Bitmap bitmap;
    /**
     * All three choosers share this one request code, so the code alone cannot tell the slots
     * apart; statusTye does that.
     */
    private int PICK_IMAGE_REQUEST = 1;
    private Uri filePath;
    /**
     * Base64 JPEG text of each photo slot. Each stays null until a pick in that slot succeeds, and
     * a later pick overwrites it.
     */
    String encodedimage1;
    String encodedimage2;
    String encodedimage3;
    /**
     * Starts empty so the upload still has a value when the local users table has no rows.
     */
    String email1 = "";
    Spinner condition, receipt, rateneatness, duration;
    EditText location, Product_Title, price, description, fault_edt, ramsize_edt, romsize_edt, phone_model;
    ImageView selectCategory,image1,image2,image3;
    AppCompatButton Postoutletbtn,savebtn;
    ProgressDialog prg;
    /**
     * Names the slot the open chooser will fill: "isImage1", "isImage2" or "isImage3". It is
     * written just before each chooser launches and kept across recreation through
     * onSaveInstanceState.
     */
    String statusTye;
    TextView category;
    /**
     * Stays 0 until a brand is picked. Each later pick replaces it, so the value sent as unique_id
     * and handed to the next screen comes from the last brand picked.
     */
    int mytransid = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_phone_info);
        // A chooser answer can reach a screen recreated while it was open, which still needs the
        // slot it was opened for.
        if (savedInstanceState != null) statusTye = savedInstanceState.getString("statusTye");


        // The email of the first row in the local users table becomes the poster's identity for
        // the upload. If that table is empty, email1 stays "" and is sent empty.
        myhelper = new MyDBHandler(this, "RECYCLE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        Cursor c = MysqlItDb.rawQuery("Select * FROM users", null);
        if (c.moveToFirst()) {
            email1 = c.getString(c.getColumnIndex("email"));

        }
        // Only the cursor is closed here. The database handle stays in MysqlItDb.
        c.close();

        receipt = findViewById(R.id.receipt);
        rateneatness = findViewById(R.id.rateneatness);
        condition = findViewById(R.id.condition);
        duration = findViewById(R.id.duration);
        category = findViewById(R.id.category);
        selectCategory = findViewById(R.id.selectCategory);
        description = findViewById(R.id.other_des);
        image1 = findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);
        fault_edt = findViewById(R.id.fault_edt);
        ramsize_edt = findViewById(R.id.ramsize);
        romsize_edt = findViewById(R.id.romsize);
        phone_model = findViewById(R.id.model);
        savebtn = findViewById(R.id.savebtn);


        // One dialog is built up front and reused. uploadoutlets shows it, and both response
        // listeners dismiss it.
        prg = new ProgressDialog(this);
        prg.setMessage("Posting for swapping, Please wait.....");
        // Not cancelable, so the user cannot back out of the wait and tap save again while a post
        // is in flight.
        prg.setCancelable(false);




        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order and stop at the first failure, so only one problem is
                // reported per tap. For example, with RAM empty and no receipt chosen, only the
                // RAM error shows. The description and the photos are not checked.
                if (category.getText().toString().trim().isEmpty()) {
                    Toast.makeText(My_phone_info.this, "Select Phone Product by clicking phone Image above", Toast.LENGTH_SHORT).show();

                } else if (ramsize_edt.getText().toString().trim().isEmpty()) {
                    ramsize_edt.setError("Enter Your RAM SIZE");
                    ramsize_edt.requestFocus();
                } else if (romsize_edt.getText().toString().trim().isEmpty()) {
                    romsize_edt.setError("Enter Your ROM SIZE");
                    romsize_edt.requestFocus();
                } else if (phone_model.getText().toString().trim().isEmpty()) {
                    phone_model.setError("Enter Your Phone Model");
                    phone_model.requestFocus();
                } else if (receipt.getSelectedItem().toString().equals("Do you have a receipt?")) {
                    Toast.makeText(My_phone_info.this, "Select receipt status", Toast.LENGTH_SHORT).show();
                } else if (rateneatness.getSelectedItem().toString().equals("Rate the neatness")) {
                    Toast.makeText(My_phone_info.this, "Select rate neatness", Toast.LENGTH_SHORT).show();
                } else if (duration.getSelectedItem().toString().equals("When have you been using it?")) {
                    Toast.makeText(My_phone_info.this, "select the time you have been using the phone", Toast.LENGTH_SHORT).show();
                } else if (condition.getSelectedItem().toString().equals("What is the phone condition?")) {
                    Toast.makeText(My_phone_info.this, "select your phone condition", Toast.LENGTH_SHORT).show();
                } else {
               // Reached only when every check above passed.
               uploadoutlets() ;
                }
            }
        });
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The slot number is set before the chooser opens; the chooser method itself
                // records the slot in statusTye.
                IMG_CODE1 = 1;
                showFileChooser1();            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                IMG_CODE1 = 2;
                showFileChooser2();
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                IMG_CODE1 = 3;
                showFileChooser3();
            }
        });
        selectCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds and shows a new sheet with its own handlers.
                showBottomSheet();

            }
        });


        // Each spinner is filled from an array resource with the platform's plain item layouts.
        // Its chosen text is read straight from getSelectedItem at validation and upload time.
        ArrayAdapter<CharSequence> conditionadapter = ArrayAdapter.createFromResource(this,
                R.array.phonecondition, android.R.layout.simple_spinner_item);
        conditionadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        condition.setAdapter(conditionadapter);

        ArrayAdapter<CharSequence> durationadapter = ArrayAdapter.createFromResource(this,
                R.array.Usage, android.R.layout.simple_spinner_item);
        durationadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        duration.setAdapter(durationadapter);

        if (duration.getSelectedItem().toString().equals("Slightly Faulty")) {
            fault_edt.setVisibility(View.VISIBLE);
        } else if (duration.getSelectedItem().toString().equals("Slightly Faulty")) {
            fault_edt.setVisibility(View.VISIBLE);
        } else {
            fault_edt.setVisibility(View.GONE);
        }

        ArrayAdapter<CharSequence> rateNeatnessadapter = ArrayAdapter.createFromResource(this,
                R.array.Neatness, android.R.layout.simple_spinner_item);
        rateNeatnessadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rateneatness.setAdapter(rateNeatnessadapter);


        ArrayAdapter<CharSequence> myreceiptadapter = ArrayAdapter.createFromResource(this,
                R.array.myreceiptstatus, android.R.layout.simple_spinner_item);
        myreceiptadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        receipt.setAdapter(myreceiptadapter);
    }

    /**
     * Builds a bottom-anchored brand picker. Every tile's handler does the same three things: it
     * sets the label that save checks and that is posted as category, shows that brand's drawable
     * in the picker image, and draws a new random id before closing the sheet.
     */
    private void showBottomSheet() {

        final Dialog dialog = new Dialog(My_phone_info.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_sheet_menu);

        // The brand a tile produces comes from the handler attached to its variable below, not
        // from the wording of its layout id.
        ImageView iphone = dialog.findViewById(R.id.phonesbtn_category);
        ImageView infinix = dialog.findViewById(R.id.automobilecat);
        ImageView samsung = dialog.findViewById(R.id.homeproprty);
        ImageView oppo = dialog.findViewById(R.id.Computercat);
        ImageView techno = dialog.findViewById(R.id.furniturecat);
        ImageView itel = dialog.findViewById(R.id.electronicscat);
        ImageView xiomi = dialog.findViewById(R.id.beautycat);
        ImageView nokia = dialog.findViewById(R.id.kidscat);
        ImageView gionne = dialog.findViewById(R.id.clothingcat);
        ImageView htc = dialog.findViewById(R.id.foodcat);
        ImageView lenovo = dialog.findViewById(R.id.fitnesscat);
        ImageView lg = dialog.findViewById(R.id.otherscat);
        ImageView onePlus = dialog.findViewById(R.id.oneplus);
        ImageView motorolla = dialog.findViewById(R.id.motorolla);
        ImageView huawei = dialog.findViewById(R.id.Huawei);
        ImageView sony = dialog.findViewById(R.id.sony);
        ImageView vivo = dialog.findViewById(R.id.vivo);
        ImageView redmi = dialog.findViewById(R.id.redmi);
        ImageView poco = dialog.findViewById(R.id.poco);
        ImageView asus = dialog.findViewById(R.id.asus);
        ImageView zte = dialog.findViewById(R.id.zte);
        ImageView blackberry = dialog.findViewById(R.id.blackberry);
        ImageView others = dialog.findViewById(R.id.others);

        // The label string and drawable inside each handler decide what gets posted.
        iphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text is what the empty-category check in save looks at and what goes out as
                // the category parameter.
                category.setText("iPhone");
                // Puts the brand's drawable into selectCategory, so the image the user tapped now
                // shows the current choice.
                Picasso.with(My_phone_info.this).load(R.drawable.iphone).into(selectCategory);

                // nextInt(999999999) returns a value from 0 to 999,999,998. Picking iPhone and
                // then another brand leaves only the second draw in mytransid, and 0 remains a
                // possible draw.
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                // Closing the sheet right after the choice means one tap both selects and returns
                // to the form.
                dialog.dismiss();

            }
        });
        infinix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                category.setText("Infinix");
                Picasso.with(My_phone_info.this).load(R.drawable.infinix).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        samsung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Samsung");
                Picasso.with(My_phone_info.this).load(R.drawable.samsung).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        oppo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Oppo");
                Picasso.with(My_phone_info.this).load(R.drawable.oppo).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        techno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Techno");
                Picasso.with(My_phone_info.this).load(R.drawable.techno).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        itel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Itel");
                Picasso.with(My_phone_info.this).load(R.drawable.itel).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        xiomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Xiomi");
                Picasso.with(My_phone_info.this).load(R.drawable.xiomi).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        nokia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Nokia");
                Picasso.with(My_phone_info.this).load(R.drawable.nokia).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        gionne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Gionne");
                Picasso.with(My_phone_info.this).load(R.drawable.gionee).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        htc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("HTC");
                Picasso.with(My_phone_info.this).load(R.drawable.htc).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        lenovo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Lenovo");
                Picasso.with(My_phone_info.this).load(R.drawable.lenovo).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        lg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("LG");
                Picasso.with(My_phone_info.this).load(R.drawable.lg).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        onePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("OnePlus");
                Picasso.with(My_phone_info.this).load(R.drawable.oneplus).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        motorolla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Motorolla");
                Picasso.with(My_phone_info.this).load(R.drawable.motorolla).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        huawei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Huawei");
                Picasso.with(My_phone_info.this).load(R.drawable.hauwei).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        sony.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Sony");
                Picasso.with(My_phone_info.this).load(R.drawable.sony).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        vivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Vivo");
                Picasso.with(My_phone_info.this).load(R.drawable.vivo).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        redmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("RedMi");
                Picasso.with(My_phone_info.this).load(R.drawable.redmi).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        poco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Poco");
                Picasso.with(My_phone_info.this).load(R.drawable.poco).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        asus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Asus");
                Picasso.with(My_phone_info.this).load(R.drawable.asus).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        zte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("ZTE");
                Picasso.with(My_phone_info.this).load(R.drawable.zte).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        blackberry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Blackberry");
                Picasso.with(My_phone_info.this).load(R.drawable.blackberry).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });
        // Others is an ordinary label here: it passes the empty-category check and is posted like
        // any brand.
        others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Others");
                Picasso.with(My_phone_info.this).load(R.drawable.others).into(selectCategory);
                Random r = new Random();
                mytransid = r.nextInt(999999999);
                dialog.dismiss();

            }
        });


        // The window settings come after show(). Width spans the screen, height wraps the sheet,
        // the transparent background leaves only the layout's own shape visible, and gravity pins
        // the sheet to the bottom with the Bottomanim animation.
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.Bottomanim;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

//upload phone section

    private void uploadoutlets() {
        // Shown before the request is queued and hidden by whichever listener Volley calls,
        // success or error.
        prg.show();
        Response.Listener<String> stringListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first, so the dialog closes even when parsing below fails.
                prg.dismiss();

                try {
                    // The message is shown whatever the status is. If the body is not JSON or
                    // lacks "message" or "status", the catch below swallows the error: no toast
                    // appears and no navigation happens. getString coerces values, so a JSON
                    // boolean true also compares equal to "true".
                    JSONObject jsonrootobject = new JSONObject(response);
                    Toast.makeText(getApplicationContext(), jsonrootobject.getString("message"), Toast.LENGTH_SHORT).show();
                    if (jsonrootobject.getString("status").equals("true")) {
                        Log.d("come::: >>>  ", "yessssss");

                        Intent i = new Intent(My_phone_info.this, new_swap_phone.class);
                        Bundle bundle = new Bundle();
                        // The next screen receives the same id that went out as unique_id, so both
                        // sides refer to one listing.
                        bundle.putInt("mytransid", mytransid);
                        i.putExtras(bundle);
                        startActivity(i);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Every Volley failure lands here, including timeouts and error HTTP statuses as well as a
        // missing network, and each gets the same toast.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prg.dismiss();
                Toast.makeText(getApplicationContext(),"No internet access, try again",Toast.LENGTH_SHORT).show();
            }
        };
        // Volley calls getParams when it builds the form-encoded body. The fields are read at that
        // moment, not when uploadoutlets is called, so edits made before the send still count.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://swapphones.example/SWAPPHONES/post_outlets_my_phone.php", stringListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // Empty when the local users table had no row at startup.
                map.put("email", email1);
                map.put("category", category.getText().toString().trim());
                map.put("phone_model", phone_model.getText().toString().trim());
                map.put("ramsize", ramsize_edt.getText().toString().trim());
                map.put("romsize", romsize_edt.getText().toString().trim());
                // Spinner values are sent as the displayed item text, so whatever wording the
                // arrays hold is what arrives.
                map.put("condition", condition.getSelectedItem().toString().trim());
                map.put("my_reciept", receipt.getSelectedItem().toString().trim());
                map.put("duration", duration.getSelectedItem().toString().trim());
                map.put("neatness", rateneatness.getSelectedItem().toString().trim());
                // The random id from the last brand pick, sent as decimal text; for example, a
                // draw of 42 is sent as "42".
                map.put("unique_id", String.valueOf(mytransid));
                map.put("description", description.getText().toString().trim());
                // Volley refuses null values, so an image slot that was never picked is sent
                // empty. Only slots picked successfully hold Base64 text.
                map.put("uploadImage1",encodedimage1 == null ? "" : encodedimage1);
                map.put("uploadImage2",encodedimage2 == null ? "" : encodedimage2);
                map.put("uploadImage3",encodedimage3 == null ? "" : encodedimage3);

                return map;
            }
        };

        // Adding the request starts the network call. Volley delivers the listener callbacks on
        // the main thread, where the views and the toasts can be touched.
        RequestQueue requestQueue = AppRequestQueue.get(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    //    image section
    private void requestStoragePermission() {
        // Returns early when read access is already granted; otherwise it asks, and the answer
        // comes back through onRequestPermissionsResult with STORAGE_PERMISSION_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    private void showFileChooser1() {
        statusTye = "isImage1";
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    private void showFileChooser2() {
        statusTye = "isImage2";
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    private void showFileChooser3() {
        statusTye = "isImage3";
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending slot so that onCreate can restore it if the screen is rebuilt while
        // the chooser is open.
        outState.putString("statusTye", statusTye);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // statusTye picks the branch. Each branch acts only on an OK result that carries a Uri, so
        // a cancelled pick leaves that slot's previous picture and encoding unchanged.
        if (statusTye.equals("isImage1"))
        {
            if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null)
            {
                filePath = data.getData();
                try
                {
                    // Decodes the picture at full size. createScaledBitmap with the bitmap's own
                    // width and height yields a same-size copy; for example, 4000 by 3000 stays
                    // 4000 by 3000.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                    image1.setImageBitmap(scaledBitmap);
                    // The encoding is taken from the bitmap. The Glide load on the next line only
                    // changes what the view shows, replacing the bitmap set above once it
                    // finishes.
                    encodebitmap1(scaledBitmap);
                    Glide.with(getBaseContext()).load(filePath).into(image1);

                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(statusTye.equals("isImage2"))
        {
            if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null)
            {
                filePath = data.getData();
                try
                {
                    // Same steps as slot one, writing image2 and encodedimage2.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                    image2.setImageBitmap(scaledBitmap);
                    encodebitmap2(scaledBitmap);
                    Glide.with(getBaseContext()).load(filePath).into(image2);

                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(statusTye.equals("isImage3"))
        {
            if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null)
            {
                filePath = data.getData();
                try
                {
                    // Same steps as slot one, writing image3 and encodedimage3.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                    image3.setImageBitmap(scaledBitmap);
                    encodebitmap3(scaledBitmap);
                    Glide.with(getBaseContext()).load(filePath).into(image3);

                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replies for other request codes pass through with only the super call. An empty
        // grantResults, as with an interrupted prompt, counts as denied.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Displaying a toast
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Compresses at JPEG quality 100 and Base64-encodes the bytes into the slot's field. Base64
     * output is about four thirds of the byte count, so 3,000,000 JPEG bytes become about
     * 4,000,000 characters. The DEFAULT flag also adds a line break every 76 characters.
     */
    private void encodebitmap1(Bitmap bitmap1) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
         encodedimage1 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }
    /**
     * Same encoding as encodebitmap1, stored in encodedimage2.
     */
    private void encodebitmap2(Bitmap bitmap2) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        encodedimage2 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }
    /**
     * Same encoding as encodebitmap1, stored in encodedimage3.
     */
    private void encodebitmap3(Bitmap bitmap3) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap3.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        encodedimage3 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

}
