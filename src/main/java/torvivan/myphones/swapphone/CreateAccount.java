/*
 * Collects signup details for an email address handed over by the launching screen, registers the
 * account with the app's web server and with Firebase Authentication, then caches the user locally
 * and moves to the profile picture screen. The register button stays disabled until the checkbox
 * is ticked. A click runs the field checks in a fixed order and stops at the first failure. After
 * that, the server POST and the Firebase account creation start together and finish independently:
 * only the server reply decides whether the user moves on.
 */
package torvivan.myphones.swapphone;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click handler and the Volley callbacks read the form views directly, so each value is taken
 * when that code runs rather than copied at click time.
 */
public class CreateAccount extends AppCompatActivity {
    EditText edit_email;
    FirebaseAuth mAuth;
    FirebaseFirestore mydb;
    ConnectionLinks connectionLinks = new ConnectionLinks();
    AppCompatButton buttoncreateAccount;
    /**
     * Rebuilt for each accepted reply and handed to myhelper.insertUsers.
     */
    HashMap<String, String> queryValues;
    EditText edt_first_name, edt_last_name, edit_phone_number, edit_city_location,edt_password,edt_password_confirm;
    /**
     * The address to register. The form has no email field, so this one value goes to the server,
     * Firebase and Firestore.
     */
    String signupMail;
    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;
    ProgressBar progressBar;
    CheckBox check;
    Spinner Country;
    EditText state;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        // Opens the local database named RECYCLE at version 1. MysqlItDb is the writable handle
        // that is later used to clear the users table.
        myhelper = new MyDBHandler(CreateAccount.this, "RECYCLE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();
        mydb = FirebaseFirestore.getInstance();
        mAuth = FirebaseAuth.getInstance();
        // The launching intent must carry extras, and the address is read under the key mymail.
        signupMail = getIntent().getExtras().getString("mymail");
        buttoncreateAccount = findViewById(R.id.RegisterNowBTN);
        check = findViewById(R.id.check);
        progressBar = findViewById(R.id.progressbar_login);
        edt_first_name = findViewById(R.id.edt_first_name);
        edt_last_name = findViewById(R.id.edt_last_name);
        edit_phone_number = findViewById(R.id.edit_phone_number);
        edt_password = findViewById(R.id.edt_password);
        edt_password_confirm = findViewById(R.id.edt_password_confirm);
        edit_city_location = findViewById(R.id.edit_city_location);
        Country = findViewById(R.id.country);
        state = findViewById(R.id.state);
      // Spinner entries come from the countryy array resource. The click check treats the entry
      // whose text is Country as no choice.
      ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.countryy, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Country.setAdapter(adapter);

        // Starts disabled, so nothing can be submitted until the checkbox listener enables it.
        // Unticking disables it again.
        buttoncreateAccount.setEnabled(false);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b==true){
                    buttoncreateAccount.setEnabled(true);

                }else{
                    buttoncreateAccount.setEnabled(false);
                }
            }
        });
        buttoncreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each check returns on failure, so only the first empty field gets an error and
                // focus. Every check except the country check uses trimmed text, so spaces alone
                // count as empty.
                if(edt_first_name.getText().toString().trim().isEmpty()){
                    edt_first_name.setError("Enter First Name");
                    edt_first_name.requestFocus();
                    return;
                }
                if(edt_last_name.getText().toString().trim().isEmpty()){
                    edt_last_name.setError("Enter Last Name");
                    edt_last_name.requestFocus();
                    return;
                }
                if(edit_city_location.getText().toString().trim().isEmpty()){
                    edit_city_location.setError("Enter City");
                    edit_city_location.requestFocus();
                    return;
                }

                if(state.getText().toString().trim().isEmpty()){
                    state.setError("Enter state");
                    state.requestFocus();
                    return;
                }
                // Compares the selected entry's text, so renaming that placeholder in the resource
                // would let it pass as a country.
                if(Country.getSelectedItem().toString().equals("Country")){
                    Toast.makeText(CreateAccount.this, "Please select country", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(edit_phone_number.getText().toString().trim().isEmpty()){
                    edit_phone_number.setError("Enter Phone Number");
                    edit_phone_number.requestFocus();
                    return;
                }
                if(edt_password.getText().toString().trim().isEmpty()){
                    edt_password.setError("Password required");
                    edt_password.requestFocus();
                    return;
                }
                if(edt_password_confirm.getText().toString().trim().isEmpty()){
                    edt_password_confirm.setError("Confirmed required");
                    edt_password_confirm.requestFocus();
                    return;
                }
                // Trimmed values are compared, so "abc " and "abc" match.
                if(!((edt_password.getText().toString().trim().equals(edt_password_confirm.getText().toString().trim())))){
                    Toast.makeText(CreateAccount.this, "Password did not match! Failed", Toast.LENGTH_SHORT).show();
                    return;
                }else{
                // The POST is queued, and the Firebase call then starts without waiting for it. A
                // server refusal does not stop the Firebase account from being created, and the
                // two results can arrive in either order.
                uploadtoserver();
                    mAuth.createUserWithEmailAndPassword(signupMail,edt_password.getText().toString().trim())
                            .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    // Shows a toast either way. Moving on depends on the server
                                    // reply, not on this result.
                                    if(task.isSuccessful()){
                                        Toast.makeText(CreateAccount.this, "Successful", Toast.LENGTH_SHORT).show();
                                    }else{
                                        String myerror = task.getException().getMessage();
                                        Toast.makeText(CreateAccount.this, "Error :"+   myerror, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }


            }
        });
    }
    private void uploadtoserver() {
        // Shows the progress bar. The POST built below then either leaves the user on the form or
        // finishes signup, depending on which listener runs.
        progressBar.setVisibility(View.VISIBLE);
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley calls this for any successful HTTP reply. A body whose status is not
                // "true", such as for an email already registered, is a refusal: its message is
                // shown and the user stays on the form.
                try {
                    JSONObject reply = new JSONObject(response);
                    if (!reply.getString("status").equals("true")) {
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(CreateAccount.this, reply.getString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Clearing "users" leaves only this account cached locally.
                MysqlItDb.execSQL("delete from users");
                queryValues = new HashMap<>();
                // Stored as last name, a space, then first name: first Ann and last Bell give
                // "Bell Ann".
                queryValues.put("first_name", edt_last_name.getText().toString().trim() + " " + edt_first_name.getText().toString().trim());
                queryValues.put("email", signupMail);
                queryValues.put("login_status", "1");
                // The table is cleared a second time just before the insert, so the insert lands
                // in an empty table.
                String query = "delete from users";
                MysqlItDb.execSQL(query);
                myhelper.insertUsers(queryValues);

                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                // Without a token nothing is written to Firestore, but signup
                                // still goes on to the next screen.
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();
                                Map<String,Object> myiddata =  new HashMap<>();
                                myiddata.put("email",signupMail);
                                myiddata.put("userid","");
                                myiddata.put("token",token);
                                // The timestamp is filled in by the Firestore server rather than
                                // by the device clock.
                                myiddata.put("timestamp", FieldValue.serverTimestamp());
                                // The document id is the email. Merge keeps fields already on an
                                // existing document and overwrites these four. Both listeners are
                                // empty, so a failed write shows nothing.
                                mydb.collection("usersNotify").document(signupMail).set(myiddata , SetOptions.merge())
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {

                                            }
                                        });
                            }
                        });
                // Runs as soon as the token request starts, so the screen changes before the token
                // or the Firestore write finishes.
                progressBar.setVisibility(View.INVISIBLE);
                Intent inte = new Intent(CreateAccount.this, update_profile_pic.class);
                // NEW_TASK together with CLEAR_TASK removes this screen and everything below it,
                // so Back cannot return to the form.
                inte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(inte);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley reports network failures, timeouts and error HTTP statuses here, so each
                // of these shows the same no-internet message.
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(getApplicationContext(), "No internet access, Please try again", Toast.LENGTH_SHORT).show();
            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.POST, connectionLinks.CreateMyAccount, responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> postparams = new HashMap<>();
                postparams.put("signup-btn", "signup-btn");
                postparams.put("first_name", edt_first_name.getText().toString().trim());
                postparams.put("surname_name", edt_last_name.getText().toString());
                postparams.put("email", signupMail);
                postparams.put("phone", edit_phone_number.getText().toString());
                postparams.put("password", edt_password.getText().toString());
                // The referral fields, profile_pic and unique_id are all sent empty.
                postparams.put("Referral_Link", "");
                postparams.put("my_referral_id", "");
                postparams.put("address", state.getText().toString().trim());
                postparams.put("profile_pic", "");
                postparams.put("unique_id","");
                postparams.put("city", edit_city_location.getText().toString().trim());
                postparams.put("profession", Country.getSelectedItem().toString().trim());

                return postparams;
            }
        };
        // The app's one queue sends it.
        RequestQueue queue = AppRequestQueue.get(getApplicationContext());
        queue.add(stringRequest);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen first. The entry screen, onboard, then
        // starts in a cleared task.
        super.onBackPressed();
        // Because of CLEAR_TASK, onboard becomes the only screen in the new task.
        Intent main = new Intent(CreateAccount.this,onboard.class);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main );
    }
}
