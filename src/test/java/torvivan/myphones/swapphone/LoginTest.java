/*
 * Exercises the Login screen against a reset backend holding one account, reached from the entry
 * activity with no cached user so the login button leads to Login. A successful login must cache
 * the user as a name, email and status triple and open Home_page. A missing password is flagged on
 * its field at the click, and a wrong password only raises a toast, leaving no activity started
 * and nothing cached.
 */
package torvivan.myphones.swapphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static torvivan.myphones.swapphone.LaunchApp.launch;
import static torvivan.myphones.swapphone.TestSupport.cachedUser;
import static torvivan.myphones.swapphone.TestSupport.createAccount;
import static torvivan.myphones.swapphone.TestSupport.follow;
import static torvivan.myphones.swapphone.TestSupport.idleUntil;
import static torvivan.myphones.swapphone.TestSupport.resetBackend;
import static torvivan.myphones.swapphone.TestSupport.settle;
import static torvivan.myphones.swapphone.TestSupport.type;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with email and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Login login;

    @Before
    public void openLogin() throws Exception {
        resetBackend();
        createAccount("ada@example.com", "secret1");
        Activity entry = launch();
        entry.findViewById(R.id.loginbtn).performClick();
        login = follow(entry, Login.class);
    }

    @Test
    public void loginCachesTheUserAndOpensHome() throws Exception {
        type(login, R.id.login_email, "ada@example.com");
        type(login, R.id.login_password, "secret1");
        login.findViewById(R.id.loginbtn).performClick();
        // The next activity starts only after the backend replies, so the test waits for it before
        // following.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, Home_page.class);
        // The cached triple is the account's full name, the email and status 1, the value that
        // lets the entry screen skip Login.
        assertArrayEquals(new String[]{"Obi Ada", "ada@example.com", "1"}, cachedUser());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldStaysOnLogin() throws Exception {
        type(login, R.id.login_email, "ada@example.com");
        login.findViewById(R.id.loginbtn).performClick();
        // The empty password is caught without a request: the field error is already set when the
        // click returns.
        assertEquals("Password required", ((EditText) login.findViewById(R.id.login_password)).getError().toString());

        type(login, R.id.login_password, "wrong");
        login.findViewById(R.id.loginbtn).performClick();
        idleUntil(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        // settle lets pending work finish, so the null checks below cannot pass merely because a
        // start was still queued.
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(cachedUser());
    }
}
