/*
 * Collects an email address and passes it on to CreateAccount. The only check is that the field
 * has text after trimming, and nothing is sent or stored here.
 */
package torvivan.myphones.swapphone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

/**
 * First signup step: takes the email address and hands it to CreateAccount as "mymail".
 */
public class signup_email extends AppCompatActivity {
    EditText edit_email;
    AppCompatButton nextbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_email);
        edit_email = findViewById(R.id.edit_email);
        nextbtn = findViewById(R.id.nextbtn);
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces alone count as empty, the same check Login uses.
                if (edit_email.getText().toString().trim().isEmpty()) {
                    edit_email.setError("Enter Email");
                    edit_email.requestFocus();
                    return;
                }
                Intent inn = new Intent(signup_email.this, CreateAccount.class);
                // The trimmed value is passed, so leading or trailing spaces never reach
                // CreateAccount.
                inn.putExtra("mymail", edit_email.getText().toString().trim());
                startActivity(inn);
            }
        });
    }
}
