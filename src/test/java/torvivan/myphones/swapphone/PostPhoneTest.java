/*
 * Covers posting an outlet in two steps, My_phone_info for the phone offered and new_swap_phone
 * for the phone wanted, with a fresh account cached as the logged-in user before each test.
 * fillPhoneForm and save serve both forms: the first picks a brand tile in the category sheet and
 * fills the fields, the second clicks save and waits for another activity to start. The main test
 * walks from home through inventory to both forms and reads the stored outlet back after each
 * save; the others check a picture chosen across recreation and the required RAM field.
 */
package torvivan.myphones.swapphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torvivan.myphones.swapphone.LaunchApp.launch;
import static torvivan.myphones.swapphone.TestSupport.backend;
import static torvivan.myphones.swapphone.TestSupport.cacheUser;
import static torvivan.myphones.swapphone.TestSupport.choose;
import static torvivan.myphones.swapphone.TestSupport.createAccount;
import static torvivan.myphones.swapphone.TestSupport.follow;
import static torvivan.myphones.swapphone.TestSupport.idleUntil;
import static torvivan.myphones.swapphone.TestSupport.isJpegAt;
import static torvivan.myphones.swapphone.TestSupport.pickPicture;
import static torvivan.myphones.swapphone.TestSupport.resetBackend;
import static torvivan.myphones.swapphone.TestSupport.settle;
import static torvivan.myphones.swapphone.TestSupport.text;
import static torvivan.myphones.swapphone.TestSupport.type;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Post my phone; the phone wanted in swap; my inventory. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class PostPhoneTest {
    /**
     * Used for the account, the cached user and the email that the inventory query filters on.
     */
    private static final String EMAIL = "ngozi@example.com";

    @Before
    public void loggedInUser() throws Exception {
        resetBackend();
        createAccount(EMAIL, "pw");
        cacheUser(EMAIL, "1");
    }

    /** Picks a brand in the sheet, then fills RAM (unless null), ROM, model and the four spinners. */
    private static void fillPhoneForm(Activity form, int brandTile, String ram, String model) {
        // The brand is picked in a dialog, so the latest dialog is taken right after the click
        // that opens it.
        form.findViewById(R.id.selectCategory).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(brandTile).performClick();
        // Passing null leaves RAM empty, which triggers the required-field error.
        if (ram != null) type(form, R.id.ramsize, ram);
        type(form, R.id.romsize, "64GB");
        type(form, R.id.model, model);
        // Both forms share these four spinner ids, since both are filled by this helper.
        for (int spinner : new int[]{R.id.condition, R.id.duration, R.id.rateneatness, R.id.receipt}) {
            choose(form, spinner);
        }
    }

    /**
     * Only for saves expected to succeed: it waits for the form to start another activity, which a
     * refused save does not do.
     */
    private static void save(Activity form) throws InterruptedException {
        form.findViewById(R.id.savebtn).performClick();
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
    }

    @Test
    public void postMyPhoneThenTheSwapPhoneAndSeeItInMyInventory() throws Exception {
        Activity entry = launch();
        entry.findViewById(R.id.loginbtn).performClick();
        Home_page home = follow(entry, Home_page.class);
        home.findViewById(R.id.my_invtbtn).performClick();
        Outlets_inventory inventory = follow(home, Outlets_inventory.class);
        inventory.findViewById(R.id.postoutletbtn).performClick();
        My_phone_info myPhone = follow(inventory, My_phone_info.class);

        fillPhoneForm(myPhone, R.id.homeproprty, "4GB", "Galaxy A12");
        // Picking the homeproprty tile shows Samsung in the category field.
        assertEquals("Samsung", myPhone.category.getText().toString());
        // The first slot is chosen before the picture, so the picked picture fills slot 1 only.
        myPhone.findViewById(R.id.img1).performClick();
        pickPicture(myPhone, Color.GREEN);
        save(myPhone);
        new_swap_phone swapPhone = follow(myPhone, new_swap_phone.class);
        // The swap form gets the same mytransid, which the backend stores as the outlet's
        // unique_id.
        assertEquals(myPhone.mytransid, swapPhone.mytransid);

        // The outlet is already stored after the first form, before any swap details are posted.
        JSONObject outlet = new JSONArray(backend("pickmypersonaloutlet.php?page=1", "email", EMAIL)).getJSONObject(0);
        assertEquals("Samsung", outlet.getString("category"));
        assertEquals("Galaxy A12", outlet.getString("my_phone_model"));
        assertEquals(String.valueOf(myPhone.mytransid), outlet.getString("unique_id"));
        // Slot 1 is stored as a JPEG, while untouched slot 2 stays an empty string.
        assertTrue(isJpegAt(outlet.getString("image1_url")));
        assertEquals("", outlet.getString("image2_url"));

        // The kidscat tile selects Nokia here, as the stored swap_with_category shows.
        fillPhoneForm(swapPhone, R.id.kidscat, "6GB", "Nokia G20");
        save(swapPhone);
        // Saving the swap form leads back to Outlets_inventory.
        Outlets_inventory after = follow(swapPhone, Outlets_inventory.class);
        // The same outlet record now also holds the swap phone's fields.
        outlet = new JSONArray(backend("pickmypersonaloutlet.php?page=1", "email", EMAIL)).getJSONObject(0);
        assertEquals("Nokia", outlet.getString("swap_with_category"));
        assertEquals("6GB", outlet.getString("swap_with_ram"));

        RecyclerView list = after.findViewById(R.id.inventory_recyclerview);
        // A single inventory row shows both models, so the two posts form one outlet.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Galaxy A12", text(list.getChildAt(0), R.id.textViewTitle));
        assertEquals("Nokia G20", text(list.getChildAt(0), R.id.swapmodel));
    }

    @Test
    public void aPictureChosenWhileTheFormWasRecreatedFillsItsSlot() {
        ActivityController<My_phone_info> controller = Robolectric.buildActivity(My_phone_info.class).setup();
        controller.get().findViewById(R.id.img2).performClick();
        // Recreation falls between choosing slot 2 and the picture result, so the chosen slot must
        // survive it; the picture then fills encodedimage2 and leaves encodedimage1 null.
        My_phone_info recreated = controller.recreate().get();
        pickPicture(recreated, Color.RED);
        assertNotNull(recreated.encodedimage2);
        assertNull(recreated.encodedimage1);
    }

    @Test
    public void aMissingRamIsRefusedOnBothForms() throws Exception {
        My_phone_info myPhone = Robolectric.buildActivity(My_phone_info.class).setup().get();
        // With zte picked and RAM left null, only RAM is missing, so the error shown is the RAM
        // one.
        fillPhoneForm(myPhone, R.id.zte, null, "Blade");
        myPhone.findViewById(R.id.savebtn).performClick();
        assertEquals("Enter Your RAM SIZE", ((EditText) myPhone.findViewById(R.id.ramsize)).getError().toString());

        // The swap form is started directly with a mytransid extra of 7, without going through
        // My_phone_info.
        new_swap_phone swapPhone = Robolectric.buildActivity(new_swap_phone.class,
                new android.content.Intent().putExtra("mytransid", 7)).setup().get();
        fillPhoneForm(swapPhone, R.id.zte, null, "Blade");
        swapPhone.findViewById(R.id.savebtn).performClick();
        assertEquals("Enter Your RAM SIZE", ((EditText) swapPhone.findViewById(R.id.ramsize)).getError().toString());

        // After settle, neither form has started an activity and the backend holds no outlet for
        // the user, so a refused save sends nothing.
        settle();
        assertNull(shadowOf(myPhone).getNextStartedActivity());
        assertNull(shadowOf(swapPhone).getNextStartedActivity());
        assertEquals("[]", backend("pickmypersonaloutlet.php?page=1", "email", EMAIL));
    }
}
