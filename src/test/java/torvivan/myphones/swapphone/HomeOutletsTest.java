/*
 * Drives the home screen under Robolectric against a backend that is reset before each test and
 * seeded with two outlets, Nokia-for-Samsung and Sony-for-iPhone, posted by one account that is
 * also cached as the logged-in user. The @Before step launches the entry activity, clicks login
 * and follows to Home_page, storing it in home, which every test reads. nokiaRow is the shared
 * wait: it returns the Nokia row only once that row holds one item whose location is filled, so
 * later checks see profile-derived fields. Tests then check the shown brand rows, navigation to
 * the brand list and details, request-thread reuse, and a reused row ignoring a late profile
 * reply.
 */
package torvivan.myphones.swapphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torvivan.myphones.swapphone.LaunchApp.launch;
import static torvivan.myphones.swapphone.TestSupport.backend;
import static torvivan.myphones.swapphone.TestSupport.cacheUser;
import static torvivan.myphones.swapphone.TestSupport.createAccount;
import static torvivan.myphones.swapphone.TestSupport.follow;
import static torvivan.myphones.swapphone.TestSupport.idleUntil;
import static torvivan.myphones.swapphone.TestSupport.requestThreads;
import static torvivan.myphones.swapphone.TestSupport.resetBackend;
import static torvivan.myphones.swapphone.TestSupport.settle;
import static torvivan.myphones.swapphone.TestSupport.text;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home, the outlets by brand; one brand's list; a posting's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeOutletsTest {
    private Home_page home;

    /** An outlet as My_phone_info and new_swap_phone post it, without pictures. */
    private static void postOutlet(String poster, String uniqueId, String brand, String model, String swapBrand, String swapModel) throws Exception {
        // Both requests reuse these pairs, including unique_id, so the my-phone post and the swap
        // post of one outlet carry the same id.
        String[] phone = {"email", poster, "ramsize", "4GB", "romsize", "64GB", "condition", "Good",
                "my_reciept", "Yes", "duration", "3 to 6 months", "neatness", "Neat", "unique_id", uniqueId, "description", "Clean"};
        // The three picture fields are sent as empty strings, so the outlet has no pictures.
        backend("post_outlets_my_phone.php", concat(phone, "category", brand, "phone_model", model,
                "uploadImage1", "", "uploadImage2", "", "uploadImage3", ""));
        // The swap post repeats the phone fields but puts the wanted brand and model in category
        // and phone_model.
        backend("post_outlets_swap_phone.php", concat(phone, "category", swapBrand, "phone_model", swapModel));
    }

    /**
     * Returns a new array of a followed by b; for the my-phone post, a has 18 entries and b has
     * 10, giving 28 with b starting at index 18.
     */
    private static String[] concat(String[] a, String... b) {
        // copyOf pads the tail with nulls, which arraycopy then overwrites with b.
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * Order matters: the backend is reset and seeded before the launch, and the user is cached
     * with status 1 so the entry screen's login button goes straight to Home_page instead of
     * Login, as OnboardTest checks.
     */
    @Before
    public void openHomeWithOutletsOfTwoBrands() throws Exception {
        resetBackend();
        createAccount("ada@example.com", "pw");
        postOutlet("ada@example.com", "11", "Nokia", "Nokia 3310", "Samsung", "Galaxy S9");
        postOutlet("ada@example.com", "12", "Sony", "Xperia 5", "iPhone", "iPhone 8");
        cacheUser("ada@example.com", "1");
        Activity entry = launch();
        entry.findViewById(R.id.loginbtn).performClick();
        home = follow(entry, Home_page.class);
    }

    /**
     * Walks the tree depth-first and collects resource entry names ending in _handler for views
     * that have an id and are VISIBLE themselves; recursion into a ViewGroup happens whatever its
     * visibility, so a hidden parent does not hide its children from the scan.
     */
    private static void visibleHandlers(View view, Set<String> names) {
        if (view.getId() != View.NO_ID && view.getVisibility() == View.VISIBLE) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (name.endsWith("_handler")) names.add(name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleHandlers(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    /**
     * Waits until the Nokia row has exactly one child with a non-empty location, meaning both the
     * outlet and its poster's profile have arrived, then returns the row.
     */
    private RecyclerView nokiaRow() throws InterruptedException {
        RecyclerView row = home.findViewById(R.id.recyclerView_nokia);
        idleUntil(() -> row.getChildCount() == 1 && !text(row.getChildAt(0), R.id.location).isEmpty());
        return row;
    }

    @Test
    public void homeShowsOneRowPerPostedBrandWithItsItems() throws Exception {
        RecyclerView row = nokiaRow();
        // The Sony row loads on its own, so it needs its own wait before the header scan.
        idleUntil(() -> ((RecyclerView) home.findViewById(R.id.recyclerView_sony)).getChildCount() == 1);
        Set<String> shown = new TreeSet<>();
        visibleHandlers(home.findViewById(R.id.outlets_container), shown);
        // Only brands with posted phones show their headers: Nokia and Sony, not Samsung or
        // iPhone, which appear only as swap targets.
        assertEquals(Set.of("recyclerView_nokia_handler", "recyclerView_sony_handler"), shown);

        View item = row.getChildAt(0);
        assertEquals("Nokia 3310", text(item, R.id.textViewTitle));
        assertEquals("Galaxy S9", text(item, R.id.swapmodel));
        // No posted field holds a location, so this value must come from the poster's account
        // created in setup.
        assertEquals("Lagos Ikeja Nigeria", text(item, R.id.location));

        // The inventory button on home must open Outlets_inventory.
        home.findViewById(R.id.my_invtbtn).performClick();
        follow(home, Outlets_inventory.class);
    }

    @Test
    public void aRowHeaderOpensThatBrandsList() throws Exception {
        nokiaRow();
        // The Nokia header opens the brand list titled with that brand and holding only the Nokia
        // outlet.
        home.findViewById(R.id.recyclerView_nokia_handler).performClick();
        Outlet_category_More more = follow(home, Outlet_category_More.class);
        assertEquals("Nokia", text(more.getWindow().getDecorView(), R.id.category_title));
        RecyclerView list = more.findViewById(R.id.category_recyclerview);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Nokia 3310", text(list.getChildAt(0), R.id.textViewTitle));
    }

    @Test
    public void openingHomeAgainStartsNoMoreRequestThreads() throws Exception {
        nokiaRow();
        // Counted after the first home has finished loading; building a second Home_page and
        // waiting for its Nokia row must leave the count unchanged.
        long threads = requestThreads();
        // Replacing home makes nokiaRow wait on the new activity's row.
        home = Robolectric.buildActivity(Home_page.class).setup().get();
        nokiaRow();
        assertEquals(threads, requestThreads());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReusedRowDropsTheLateProfileOfThePostItShowedBefore() throws Exception {
        nokiaRow();
        // cy has no account, so its profile reply is empty and only the earlier post's could fill the row.
        postOutlet("cy@example.com", "13", "Nokia", "Nokia 105", "iPhone", "iPhone 6");
        home.findViewById(R.id.recyclerView_nokia_handler).performClick();
        RecyclerView list = follow(home, Outlet_category_More.class).findViewById(R.id.category_recyclerview);
        // Waits for both Nokia outlets, the one from setup and cy's.
        idleUntil(() -> list.getChildCount() == 2);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A holder built outside the RecyclerView can be bound twice in a row, as a recycled row
        // is when reused for another position.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        // Position 1 holds the setup post, whose poster has a profile, and position 0 holds cy's;
        // binding 1 and then 0 means the only profile reply able to fill location belongs to a
        // post the row no longer shows.
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0);
        // settle lets that earlier reply arrive after the rebind.
        settle();
        assertEquals("Nokia 105", text(row.itemView, R.id.textViewTitle));
        // An empty location shows the late reply was not applied to the row.
        assertEquals("", text(row.itemView, R.id.location));
    }

    @Test
    public void anItemsPictureOpensItsDetails() throws Exception {
        // The first Nokia item's picture opens ProductDetails for that outlet.
        nokiaRow().getChildAt(0).findViewById(R.id.imageView).performClick();
        ProductDetails details = follow(home, ProductDetails.class);
        View screen = details.getWindow().getDecorView();
        idleUntil(() -> !text(screen, R.id.my_phone_details).isEmpty());
        // Details join brand and model, then the posted RAM and ROM, so setup's 4GB and 64GB
        // appear here.
        assertTrue(text(screen, R.id.my_phone_details).startsWith("Nokia Nokia 3310\nRAM: 4GB  ROM: 64GB"));
        assertTrue(text(screen, R.id.swap_phone_details).startsWith("Wants in swap: Samsung Galaxy S9"));
        assertTrue(text(screen, R.id.poster_details).startsWith("Posted by ada@example.com"));
    }
}
