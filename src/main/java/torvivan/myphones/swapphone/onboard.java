/*
 * Entry screen that routes by the stored login state. onCreate reads login_status from the first
 * users row in the RECYCLE database. The login button opens Home_page when that value is "1" and
 * Login otherwise; the create-account button always opens signup_email.
 */
package torvivan.myphones.swapphone;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

public class onboard extends AppCompatActivity {
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;
    /**
     * user starts as "", so an empty users table sends the login button to Login.
     */
    String user="", email1;
    View nextbtn;
    AppCompatButton createaccbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);

        nextbtn = findViewById(R.id.loginbtn);
        createaccbtn = findViewById(R.id.createaccbtn);


        myhelper = new MyDBHandler(this, "RECYCLE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        // Only the first row counts, the same single-user assumption as elsewhere. email1 is read
        // but not used in this class.
        Cursor c = MysqlItDb.rawQuery("Select * FROM users", null);

        if (c.moveToFirst()) {

            user = c.getString(c.getColumnIndex("login_status"));
            email1 = c.getString(c.getColumnIndex("email"));


        }
        c.close();
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1", including the default "", counts as logged out.
                if (user.equals("1")){
                    Intent inn = new Intent(onboard.this, Home_page.class);
                    startActivity(inn);
                }
                else {
                    Intent inn = new Intent(onboard.this, Login.class);
                    startActivity(inn);
                }
            }
        });
        createaccbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inn = new Intent(onboard.this, signup_email.class);
                startActivity(inn);
            }
        });
    }
}
