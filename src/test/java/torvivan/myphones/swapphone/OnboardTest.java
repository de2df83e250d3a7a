/*
 * Checks the entry activity's two buttons: login opens Home_page when the cached user has status 1
 * and Login when no user is cached or the status is 0, while create account opens signup_email.
 */
package torvivan.myphones.swapphone;

import static torvivan.myphones.swapphone.LaunchApp.launch;
import static torvivan.myphones.swapphone.TestSupport.cacheUser;
import static torvivan.myphones.swapphone.TestSupport.follow;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The entry screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardTest {

    @Test
    public void loginOpensHomeForALoggedInUserAndCreateAccountOpensSignup() throws Exception {
        cacheUser("ada@example.com", "1");
        Activity entry = launch();
        entry.findViewById(R.id.loginbtn).performClick();
        follow(entry, Home_page.class);
        entry.findViewById(R.id.createaccbtn).performClick();
        follow(entry, signup_email.class);
    }

    @Test
    public void loginOpensLoginWithoutACachedUserOrWithAnotherStatus() throws Exception {
        Activity entry = launch();
        entry.findViewById(R.id.loginbtn).performClick();
        follow(entry, Login.class);

        // A cached user with status 0 is handled like no cached user.
        cacheUser("ada@example.com", "0");
        entry = launch();
        entry.findViewById(R.id.loginbtn).performClick();
        follow(entry, Login.class);
    }
}
