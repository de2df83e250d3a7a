/*
 * Walks sign-up from the entry screen through signup_email to CreateAccount against an empty
 * backend: fillSignupForm fills every field, ticks the check box and presses Register, and signUp
 * waits for the move to update_profile_pic. A completed sign-up must store the account, cache the
 * user and write a notify document with a token to Firestore. A password mismatch, an empty first
 * name and an already registered email each keep the user on the form. The last test picks a
 * profile picture after sign-up and checks it is stored as a JPEG before Home_page opens.
 */
package torvivan.myphones.swapphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torvivan.myphones.swapphone.LaunchApp.launch;
import static torvivan.myphones.swapphone.TestSupport.backend;
import static torvivan.myphones.swapphone.TestSupport.cacheUser;
import static torvivan.myphones.swapphone.TestSupport.cachedUser;
import static torvivan.myphones.swapphone.TestSupport.choose;
import static torvivan.myphones.swapphone.TestSupport.createAccount;
import static torvivan.myphones.swapphone.TestSupport.follow;
import static torvivan.myphones.swapphone.TestSupport.idleUntil;
import static torvivan.myphones.swapphone.TestSupport.isJpegAt;
import static torvivan.myphones.swapphone.TestSupport.pickPicture;
import static torvivan.myphones.swapphone.TestSupport.resetBackend;
import static torvivan.myphones.swapphone.TestSupport.settle;
import static torvivan.myphones.swapphone.TestSupport.type;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.FirebaseFirestore;

/** Sign up; the profile picture after sign-up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignupTest {
    /**
     * Used for the email screen, the stored account, the cached user and the Firestore document
     * key.
     */
    private static final String EMAIL = "chidi@example.com";

    @Before
    public void emptyBackend() throws Exception {
        resetBackend();
    }

    /** From the launcher: create account, the email, then the filled form up to Register. */
    private CreateAccount fillSignupForm(String password, String confirmation) throws Exception {
        Activity entry = launch();
        entry.findViewById(R.id.createaccbtn).performClick();
        signup_email email = follow(entry, signup_email.class);
        type(email, R.id.edit_email, EMAIL);
        email.findViewById(R.id.nextbtn).performClick();
        // The email typed on the first screen carries over to CreateAccount, which stores it with
        // the account.
        CreateAccount form = follow(email, CreateAccount.class);
        type(form, R.id.edt_first_name, "Chidi");
        type(form, R.id.edt_last_name, "Okafor");
        type(form, R.id.edit_city_location, "Enugu");
        type(form, R.id.state, "Enugu State");
        choose(form, R.id.country);
        type(form, R.id.edit_phone_number, "0801");
        type(form, R.id.edt_password, password);
        type(form, R.id.edt_password_confirm, confirmation);
        // The check box is clicked before Register so the form is complete.
        form.findViewById(R.id.check).performClick();
        form.findViewById(R.id.RegisterNowBTN).performClick();
        return form;
    }

    private update_profile_pic signUp() throws Exception {
        // Matching passwords are the only difference from the mismatch case.
        CreateAccount form = fillSignupForm("pass1", "pass1");
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return follow(form, update_profile_pic.class);
    }

    @Test
    public void signUpStoresTheAccountCachesTheUserAndTheToken() throws Exception {
        signUp();
        // Surname comes from the last name field and address from the state field, as the stored
        // columns show.
        JSONObject account = new JSONArray(backend("MyProfile.php?email=" + EMAIL)).getJSONObject(0);
        assertEquals("Chidi", account.getString("first_name"));
        assertEquals("Okafor", account.getString("surname"));
        assertEquals("Enugu", account.getString("city"));
        assertEquals("Enugu State", account.getString("address"));
        // The cached name is surname then first name, followed by the email and status 1.
        assertArrayEquals(new String[]{"Okafor Chidi", EMAIL, "1"}, cachedUser());

        // The Firestore documents map is read through reflection to see what the app wrote, keyed
        // by collection and email joined with a slash.
        Field documents = FirebaseFirestore.class.getDeclaredField("documents");
        documents.setAccessible(true);
        Map<?, ?> store = (Map<?, ?>) documents.get(FirebaseFirestore.getInstance());
        // The token is written after sign-up, so the test waits for the document instead of
        // checking at once.
        idleUntil(() -> store.containsKey("usersNotify/" + EMAIL));
        Map<?, ?> notify = (Map<?, ?>) store.get("usersNotify/" + EMAIL);
        assertEquals(EMAIL, notify.get("email"));
        assertTrue(((String) notify.get("token")).startsWith("stand-in-token-"));
    }

    @Test
    public void aPasswordThatDoesNotMatchStaysOnTheFormAndBackOpensTheEntryScreen() throws Exception {
        CreateAccount form = fillSignupForm("pass1", "pass2");
        // The mismatch is caught locally with a toast, so no request is made and no account is
        // stored.
        assertEquals("Password did not match! Failed", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("[]", backend("MyProfile.php?email=" + EMAIL));

        // With the first name cleared, Register shows the required-field error on that field.
        type(form, R.id.edt_first_name, "");
        form.findViewById(R.id.RegisterNowBTN).performClick();
        assertEquals("Enter First Name", ((EditText) form.findViewById(R.id.edt_first_name)).getError().toString());

        // Back from the form opens the onboard entry screen.
        form.onBackPressed();
        follow(form, onboard.class);
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefusedOnTheForm() throws Exception {
        // The email already has an account, and another user is cached first to show that the
        // refused sign-up leaves the cache untouched.
        createAccount(EMAIL, "old");
        cacheUser("ada@example.com", "1");
        CreateAccount form = fillSignupForm("pass1", "pass1");
        // showedToast matches any toast shown so far, not just the latest.
        idleUntil(() -> ShadowToast.showedToast("Email already registered"));
        settle();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("ada@example.com", cachedUser()[1]);
    }

    @Test
    public void aPickedProfilePictureIsSentAndHomeOpens() throws Exception {
        update_profile_pic picture = signUp();
        // Tapping the profile image starts the picker, the blue picture is picked, then upload
        // sends it.
        picture.findViewById(R.id.profile_image).performClick();
        pickPicture(picture, Color.BLUE);
        picture.findViewById(R.id.uploadbtn).performClick();
        idleUntil(() -> shadowOf(picture).peekNextStartedActivity() != null);
        follow(picture, Home_page.class);
        // The stored profile_pic URL must point to a JPEG; the URL doubles as the assertion
        // message on failure.
        String url = new JSONArray(backend("MyProfile.php?email=" + EMAIL)).getJSONObject(0).getString("profile_pic");
        assertTrue(url, isJpegAt(url));
    }
}
