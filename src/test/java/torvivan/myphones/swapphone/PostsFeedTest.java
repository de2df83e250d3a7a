/*
 * Tests the posts feed on Home_page with three posts from one account, viewed by a second cached
 * account: a text-only post 5 minutes old, a picture post 2 minutes old and a video post 1 minute
 * old. The feed lists them newest first, so index 0 is the video, 1 the picture and 2 the text
 * post that nokiaPost returns. Setup waits until all three rows exist and the oldest shows its
 * poster's name; the tests then check row contents, like and dislike counts, comments from the row
 * box and from the comments popup, and that each video row keeps its own media.
 */
package torvivan.myphones.swapphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static torvivan.myphones.swapphone.LaunchApp.launch;
import static torvivan.myphones.swapphone.TestSupport.BACKEND;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The posts feed, with a picture or a video; like and dislike; the comment box; the comments popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp")
public class PostsFeedTest {
    /**
     * Base64 picture data sent as the image of the middle post.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
    /**
     * The feed RecyclerView of the launched Home_page, set in setup.
     */
    private RecyclerView feed;

    /**
     * Formats the UTC time the given minutes ago as yyyy-MM-dd HH:mm:ss; the feed's labels follow
     * from it, so 2 gives 2 Minutes Ago.
     */
    private static String minutesAgo(int minutes) {
        return LocalDateTime.now(ZoneOffset.UTC).minusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    @Before
    public void openHomeWithTwoPosts() throws Exception {
        resetBackend();
        createAccount("ada@example.com", "pw");
        createAccount("ben@example.com", "pw");
        // date_posted is sent explicitly so order and time labels are predictable.
        backend("post_products.php", "email", "ada@example.com", "message_post", "Who wants my Nokia?", "image", "",
                "date_posted", minutesAgo(5));
        backend("post_products.php", "email", "ada@example.com", "message_post", "Sony for swap", "image", PNG,
                "date_posted", minutesAgo(2));
        backend("post_products.php", "email", "ada@example.com", "message_post", "Watch it work", "image", "",
                "video_url", "https://swapserver.example/SWAPPHONES/videos/1.mp4", "date_posted", minutesAgo(1));
        // The viewer is a different account from the poster, so likes and comments come from
        // someone other than the author.
        cacheUser("ben@example.com", "1");
        Activity entry = launch();
        entry.findViewById(R.id.loginbtn).performClick();
        Home_page home = follow(entry, Home_page.class);
        feed = home.findViewById(R.id.posts_recyclerview);
        // Waiting for the name too ensures the poster's profile has reached the oldest row, not
        // just the posts.
        idleUntil(() -> feed.getChildCount() == 3 && !text(nokiaPost(), R.id.name).isEmpty());
    }

    /** The row of the oldest post, without a picture. */
    private View nokiaPost() {
        // Index 2 depends on newest-first order and on the tall screen qualifier keeping all three
        // rows laid out.
        return feed.getChildAt(2);
    }

    @Test
    public void theFeedShowsEachPostWithItsPosterTimeAndCounts() {
        View video = feed.getChildAt(0), sony = feed.getChildAt(1), nokia = nokiaPost();
        // Only the video row shows its PlayerView, and a player is already attached to it.
        PlayerView player = video.findViewById(R.id.exoplayer_item);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertNotNull(player.getPlayer());
        assertEquals(View.GONE, sony.findViewById(R.id.exoplayer_item).getVisibility());
        assertEquals("Sony for swap", text(sony, R.id.fullDescription));
        assertEquals("2 Minutes Ago", text(sony, R.id.timeposted));
        assertEquals(View.VISIBLE, sony.findViewById(R.id.imageposted).getVisibility());
        assertEquals("Who wants my Nokia?", text(nokia, R.id.fullDescription));
        assertEquals("5 Minutes Ago", text(nokia, R.id.timeposted));
        assertEquals(View.GONE, nokia.findViewById(R.id.imageposted).getVisibility());
        // Name, profession and location come from the poster's account; profession shows the
        // country and location the city.
        assertEquals("Obi Ada", text(nokia, R.id.name));
        assertEquals("Nigeria", text(nokia, R.id.profession));
        assertEquals("Lagos", text(nokia, R.id.location));
        // New posts start with no likes and no comments.
        assertEquals("0", text(nokia, R.id.likecount));
        assertEquals("0", text(nokia, R.id.commentCount));
    }

    @Test
    public void aLikeCountsOncePerUserBesideTheDislike() throws Exception {
        View row = nokiaPost();
        // Counted before liking and compared at the end, so the clicks must not add request
        // threads.
        long threads = requestThreads();
        row.findViewById(R.id.like).performClick();
        idleUntil(() -> text(row, R.id.likecount).equals("1"));
        // A second like from the same user must not raise the count past 1.
        row.findViewById(R.id.like).performClick();
        // The dislike is counted separately and leaves the like in place.
        row.findViewById(R.id.Dislikelike).performClick();
        idleUntil(() -> text(row, R.id.dislikecount).equals("1"));
        // settle drains late replies so the like count is read after all of them.
        settle();
        assertEquals("1", text(row, R.id.likecount));
        assertEquals(threads, requestThreads());
    }

    @Test
    public void videoRowsBoundBeforeTheyAttachEachPrepareTheirOwnVideo() {
        // Two distinct video URLs under BACKEND, so each holder's media item can be told apart.
        String[] videos = {BACKEND + "videos/1.mp4", BACKEND + "videos/2.mp4"};
        Products_posts_Adapter adapter = new Products_posts_Adapter(feed.getContext(), List.of(
                new product_post_model(1, "One", "0", minutesAgo(1), "0", "", videos[0], "ada@example.com", "", ""),
                new product_post_model(2, "Two", "0", minutesAgo(1), "0", "", videos[1], "ada@example.com", "", "")));
        // Both holders use view type 1 and are built outside the RecyclerView, so binding and
        // attaching can be ordered by hand.
        Products_posts_Adapter.ProductViewHolder first = adapter.createViewHolder(feed, 1), second = adapter.createViewHolder(feed, 1);
        // Both are bound before either attaches; on attaching, the first must still hold its own
        // video, not the one bound last.
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(second, 1);
        adapter.onViewAttachedToWindow(first);
        assertEquals(videos[0], first.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aCommentFromTheBoxIsStoredAndCounted() throws Exception {
        View row = nokiaPost();
        ((EditText) row.findViewById(R.id.commentbox)).setText("Is it still available?");
        // The row box posts for message 1, the oldest post's id, as the lookup below uses.
        row.findViewById(R.id.postmycomment).performClick();
        idleUntil(() -> text(row, R.id.commentCount).equals("1"));
        // The box is cleared after a successful post.
        assertEquals("", text(row, R.id.commentbox));
        assertEquals("Is it still available?",
                new JSONArray(backend("posted_comments_retrived.php?page=1&messageID=1")).getJSONObject(0).getString("comments"));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        View row = nokiaPost();
        ((EditText) row.findViewById(R.id.commentbox)).setText("   ");
        row.findViewById(R.id.postmycomment).performClick();
        // Whitespace-only text counts as empty, and the error is set on the box itself.
        assertEquals("Can't post empty", ((EditText) row.findViewById(R.id.commentbox)).getError().toString());
        settle();
        // Post 1's comment count stays 0, so nothing was sent.
        assertEquals("[{\"comments_no\":0}]", backend("pick_comments_counted.php?ID=1"));
    }

    @Test
    public void thePopupListsThePostsCommentsAndAddsANewOne() throws Exception {
        // A comment is stored directly so the popup has one to list before any are added through
        // it.
        backend("post_comments.php", "comment", "Nice phone", "email", "ada@example.com", "message_id", "1",
                "name", "Obi Ada", "image_url", "");
        nokiaPost().findViewById(R.id.seemore).performClick();
        // popWindow is the adapter's popup; its content view holds the comment list and the input.
        View popup = ((Products_posts_Adapter) feed.getAdapter()).popWindow.getContentView();
        RecyclerView comments = popup.findViewById(R.id.Reciyclerview);
        idleUntil(() -> comments.getChildCount() == 1);
        assertEquals("Nice phone", text(comments.getChildAt(0), R.id.comment_text));
        assertEquals("Obi Ada", text(comments.getChildAt(0), R.id.commentator_name));

        ((TextView) popup.findViewById(R.id.writeComment)).setText("Still there?");
        // Sending appends the new comment after the existing one, at index 1.
        popup.findViewById(R.id.sendbtn).performClick();
        idleUntil(() -> comments.getChildCount() == 2);
        assertEquals("Still there?", text(comments.getChildAt(1), R.id.comment_text));

        ((TextView) popup.findViewById(R.id.writeComment)).setText("  ");
        // A blank popup comment first shows the progress dialog, then hides it and shows a toast,
        // unlike the row box, which sets a field error.
        popup.findViewById(R.id.sendbtn).performClick();
        Products_posts_Adapter adapter = (Products_posts_Adapter) feed.getAdapter();
        assertTrue(adapter.prgs.isShowing());
        idleUntil(() -> !adapter.prgs.isShowing());
        assertEquals("Can't post an empty comment", ShadowToast.getTextOfLatestToast());
    }
}
