/*
 * Collects a phone swap request and posts it to a server. The user picks a brand from a
 * bottom-sheet dialog, fills in RAM, ROM and model, and answers four spinners; the save button
 * then checks these in order. onCreate opens the local RECYCLE database to read the stored email,
 * takes the transaction id from the launching intent and wires the widgets. showBottomSheet writes
 * the chosen brand into category, which the save check needs to be non-empty.
 * uploadoutlets_new_phone shows a blocking progress dialog and queues a Volley POST; when the JSON
 * reply has status "true", it replaces the task with Outlets_inventory.
 */
package torvivan.myphones.swapphone;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class new_swap_phone extends AppCompatActivity {
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;
    ImageView selectCategory;
    TextView category;
    /**
     * Transaction id that the launching activity passes under the extra "mytransid"; it is sent as
     * unique_id.
     */
    int mytransid;
    /**
     * Not cancelable, so the user cannot dismiss it while a post is in flight; the response and
     * error listeners both dismiss it.
     */
    ProgressDialog prg;
    AppCompatButton savebtn;
    Spinner receipt, rateneatness, duration, condition;
    EditText description, ramsize_edt, romsize_edt, phone_model, fault_edt;
    /**
     * Starts as an empty string so the POST still has a value when no users row exists.
     */
    String email1 = "";
    ConnectionLinks connectionLinks = new ConnectionLinks();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_swap_phone);

        myhelper = new MyDBHandler(this, "RECYCLE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        // Bundle.getInt returns 0 when the bundle exists but has no "mytransid" key, and 0 is then
        // what goes out as unique_id.
        mytransid = getIntent().getExtras().getInt("mytransid");

        // Only the first row of users is read; with no row email1 stays "" and the post goes out
        // with an empty email.
        Cursor c2 = MysqlItDb.rawQuery("Select * FROM users", null);
        if (c2.moveToFirst()) {
            email1 = c2.getString(c2.getColumnIndex("email"));
        }
        c2.close();
        prg = new ProgressDialog(new_swap_phone.this);
        prg.setMessage("Posting for swapping, Please wait.....");
        prg.setCancelable(false);


        condition = findViewById(R.id.condition);
        receipt = findViewById(R.id.receipt);
        rateneatness = findViewById(R.id.rateneatness);
        duration= findViewById(R.id.duration);
        category = findViewById(R.id.category);
        selectCategory = findViewById(R.id.selectCategory);
        fault_edt = findViewById(R.id.fault_edt);
        ramsize_edt= findViewById(R.id.ramsize);
        romsize_edt = findViewById(R.id.romsize);
        phone_model = findViewById(R.id.model);
        description = findViewById(R.id.other_des);

        savebtn = findViewById(R.id.savebtn);
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first failure, so each tap shows one
                // message. In the shown code, category is filled only by a tap in the bottom
                // sheet.
                if (category.getText().toString().trim().isEmpty()) {
                    Toast.makeText(new_swap_phone.this,"Select Phone Product by clicking phone Image above",Toast.LENGTH_SHORT).show();

                }
                else if (ramsize_edt.getText().toString().trim().isEmpty() ){
                    ramsize_edt.setError("Enter Your RAM SIZE");
                    ramsize_edt.requestFocus();
                }
                else if (romsize_edt.getText().toString().trim().isEmpty() ){
                    romsize_edt.setError("Enter Your ROM SIZE");
                    romsize_edt.requestFocus();
                }
                else if (phone_model.getText().toString().trim().isEmpty() ){
                    phone_model.setError("Enter Your Phone Model");
                    phone_model.requestFocus();
                }

                else if (receipt.getSelectedItem().toString().equals("Can you swap with a phone without receipt?")){
                    Toast.makeText(new_swap_phone.this,"Select Can you swap with a phone without receipt?", Toast.LENGTH_SHORT).show();

                }
                else if (rateneatness.getSelectedItem().toString().equals("Rate averagely the neatness of phone you want")){
                    Toast.makeText(new_swap_phone.this,"Select Rate averagely the neatness of phone you want", Toast.LENGTH_SHORT).show();
                }
                else if (duration.getSelectedItem().toString().equals("I want a phone that have not been used for")){
                    Toast.makeText(new_swap_phone.this,"select the average used of the phone you want", Toast.LENGTH_SHORT).show();
                }
                else if (condition.getSelectedItem().toString().equals("Preferred condition of phone to swap with")){
                    Toast.makeText(new_swap_phone.this,"select condition of phone you want", Toast.LENGTH_SHORT).show();
                }

                else{
                    // Reached only when all eight checks pass. Description has no check and may go
                    // out empty.
                    uploadoutlets_new_phone();
                }
            }
        });

        // Tapping the brand image opens the picker dialog. The picker then replaces this image
        // with the chosen brand's drawable.
        selectCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showBottomSheet();
            }
        });


        // Each spinner gets its items from a string-array resource and uses the platform's stock
        // item and drop-down layouts.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.phonecondition_swap,android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        condition.setAdapter(adapter);

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,R.array.Usage_swap,android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        duration.setAdapter(adapter2);

        // Runs here in onCreate, right after condition's adapter is set, so it tests the spinner's
        // initial selection. fault_edt is shown only for "Slightly Faulty" and hidden otherwise.
        if (condition.getSelectedItem().toString().equals("Slightly Faulty"))
            fault_edt.setVisibility(View.VISIBLE);
        else if (condition.getSelectedItem().toString().equals("Slightly Faulty"))
            fault_edt.setVisibility(View.VISIBLE);
        else
            fault_edt.setVisibility(View.GONE);




        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,R.array.Neatness_swap,android.R.layout.simple_spinner_item);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rateneatness.setAdapter(adapter3);

        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this,R.array.myreceiptstatus_swap,android.R.layout.simple_spinner_item);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        receipt.setAdapter(adapter4);
    }

    /**
     * Builds a new Dialog on every call, so the listeners bind to that instance's views. Each
     * brand image sets a display name in category, loads the matching drawable into selectCategory
     * so the form shows the choice, and dismisses the dialog.
     */
    private void showBottomSheet() {
        Dialog dialog = new Dialog(new_swap_phone.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_sheet_menu);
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

        ImageView oneplus = dialog.findViewById(R.id.oneplus);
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

        // For example, tapping this image sets category to "iPhone". That exact string passes the
        // empty check on save and is posted as the category field.
        iphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                category.setText("iPhone");
                Picasso.with(new_swap_phone.this).load(R.drawable.iphone).into(selectCategory);
                dialog.dismiss();
            }
        });

        infinix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                category.setText("Infinix");
                Picasso.with(new_swap_phone.this).load(R.drawable.infinix).into(selectCategory);
                dialog.dismiss();
            }
        });

        samsung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                category.setText("Samsung");
                Picasso.with(new_swap_phone.this).load(R.drawable.samsung).into(selectCategory);
                dialog.dismiss();
            }
        });

        oppo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                category.setText("Oppo");
                Picasso.with(new_swap_phone.this).load(R.drawable.oppo).into(selectCategory);
                dialog.dismiss();
            }
        });

        techno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                category.setText("Techno");
                Picasso.with(new_swap_phone.this).load(R.drawable.techno).into(selectCategory);
                dialog.dismiss();
            }
        });

        itel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Itel");
                Picasso.with(new_swap_phone.this).load(R.drawable.itel).into(selectCategory);
                dialog.dismiss();
            }
        });


        xiomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Xiomi");
                Picasso.with(new_swap_phone.this).load(R.drawable.xiomi).into(selectCategory);
                dialog.dismiss();
            }
        });



        nokia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Nokia");
                Picasso.with(new_swap_phone.this).load(R.drawable.nokia).into(selectCategory);
                dialog.dismiss();
            }
        });
        gionne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Gionne");
                Picasso.with(new_swap_phone.this).load(R.drawable.gionee).into(selectCategory);
                dialog.dismiss();
            }
        });

        htc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("HTC");
                Picasso.with(new_swap_phone.this).load(R.drawable.htc).into(selectCategory);
                dialog.dismiss();
            }
        });

        lenovo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Lenovo");
                Picasso.with(new_swap_phone.this).load(R.drawable.lenovo).into(selectCategory);
                dialog.dismiss();
            }
        });


        lg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("LG");
                Picasso.with(new_swap_phone.this).load(R.drawable.lg).into(selectCategory);
                dialog.dismiss();
            }
        });
        oneplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("OnePlus");
                Picasso.with(new_swap_phone.this).load(R.drawable.oneplus).into(selectCategory);
                dialog.dismiss();
            }
        });
        motorolla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Motorolla");
                Picasso.with(new_swap_phone.this).load(R.drawable.motorolla).into(selectCategory);
                dialog.dismiss();
            }
        });
        huawei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Huawei");
                Picasso.with(new_swap_phone.this).load(R.drawable.hauwei).into(selectCategory);
                dialog.dismiss();
            }
        });
        sony.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Sony");
                Picasso.with(new_swap_phone.this).load(R.drawable.sony).into(selectCategory);
                dialog.dismiss();
            }
        });
        vivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Vivo");
                Picasso.with(new_swap_phone.this).load(R.drawable.vivo).into(selectCategory);
                dialog.dismiss();
            }
        });
        redmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("RedMi");
                Picasso.with(new_swap_phone.this).load(R.drawable.redmi).into(selectCategory);
                dialog.dismiss();
            }
        });
        poco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Poco");
                Picasso.with(new_swap_phone.this).load(R.drawable.poco).into(selectCategory);
                dialog.dismiss();
            }
        });
        asus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Asus");
                Picasso.with(new_swap_phone.this).load(R.drawable.asus).into(selectCategory);
                dialog.dismiss();
            }
        });
        zte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("ZTE");
                Picasso.with(new_swap_phone.this).load(R.drawable.zte).into(selectCategory);
                dialog.dismiss();
            }
        });
        blackberry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Blackberry");
                Picasso.with(new_swap_phone.this).load(R.drawable.blackberry).into(selectCategory);
                dialog.dismiss();
            }
        });
        others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setText("Others");
                Picasso.with(new_swap_phone.this).load(R.drawable.others).into(selectCategory);
                dialog.dismiss();
            }
        });


        // Width, background and gravity are set after show(), so they act on the window that is
        // now showing. Full width, wrap-content height, a transparent background and bottom
        // gravity make the dialog sit at the foot of the screen.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Enter and exit animations come from the Bottomanim style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.Bottomanim;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }


    /**
     * Posts the form as url-encoded POST fields. getParams is called by Volley when it sends the
     * request, so it reads the widget values at that moment, not at the tap. The app's one
     * RequestQueue sends it.
     */
    private void uploadoutlets_new_phone() {
        // Shown before the request is queued. Because it cannot be canceled, the screen stays
        // blocked until one of the two listeners below runs.
        prg.show();
        String url = connectionLinks.post_outlets_swap_phone;
        Response.Listener<String> stringListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                prg.dismiss();

                try {
                    // The reply must be a JSON object. Otherwise the constructor throws
                    // JSONException, the catch only prints the trace, and the user sees no message
                    // beyond the dismissed dialog.
                    JSONObject obj = new JSONObject(response);

                    // message is read before status. If message is missing, getString throws,
                    // nothing more happens, and the form stays as filled.
                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                    String status = obj.getString("status");

                    // For example, a reply of {"status":"true","message":"Posted"} shows "Posted"
                    // and opens the inventory. Any other status shows the message and leaves the
                    // form in place for another try.
                    if (status.equals("true") ){
                        Log.d("come::: >>>  ", "yessssss");
                        Intent inn = new Intent(new_swap_phone.this, Outlets_inventory.class);
                        // NEW_TASK together with CLEAR_TASK removes this form and everything below
                        // it from the back stack, so Back from the inventory does not return here.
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
            public void onErrorResponse(VolleyError volleyError) {

                prg.dismiss();
                // Every VolleyError shows this same connectivity text, including timeouts and HTTP
                // error replies from the server.
                Toast.makeText(getApplicationContext(), "No internet access, try again", Toast.LENGTH_SHORT).show();

            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, stringListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> dataStore = new HashMap<>();

                dataStore.put("email", email1);
                dataStore.put("category", category.getText().toString().trim());
                dataStore.put("phone_model", phone_model.getText().toString().trim());
                dataStore.put("ramsize", ramsize_edt.getText().toString().trim());
                dataStore.put("romsize", romsize_edt.getText().toString().trim());
                dataStore.put("condition", condition.getSelectedItem().toString().trim());
                dataStore.put("my_reciept", receipt.getSelectedItem().toString().trim());
                dataStore.put("duration", duration.getSelectedItem().toString().trim());
                dataStore.put("neatness", rateneatness.getSelectedItem().toString().trim());
                // Sent as decimal text, for example 42 becomes "42".
                dataStore.put("unique_id", String.valueOf(mytransid));
                dataStore.put("description", description.getText().toString().trim());

                return dataStore;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
