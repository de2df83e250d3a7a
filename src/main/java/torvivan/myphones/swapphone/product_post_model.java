/*
 * Holds one home-feed post as Home_page builds it from the feed reply: a numeric id and nine
 * strings. Each field has a plain getter and there are no setters, so a post doesn't change after
 * it is built.
 */
package torvivan.myphones.swapphone;

/**
 * One post of the home feed. video_url is "" when the post has no video.
 */
public class product_post_model {
    /**
     * The only int field: Home_page reads it with getInt, so an id that isn't numeric fails the
     * parse.
     */
    private int id;
    /**
     * likes and comments_no stay strings as sent, so callers that need numbers must parse them.
     */
    private String message_post, likes, date_posted, comments_no, image_url, video_url, email, displaypic, myname;

    public product_post_model(int id, String message_post, String likes, String date_posted, String comments_no,
                              String image_url, String video_url, String email, String displaypic, String myname) {
        this.id = id;
        this.message_post = message_post;
        this.likes = likes;
        this.date_posted = date_posted;
        this.comments_no = comments_no;
        this.image_url = image_url;
        this.video_url = video_url;
        this.email = email;
        this.displaypic = displaypic;
        this.myname = myname;
    }

    public int getId() {
        return id;
    }

    public String getMessage_post() {
        return message_post;
    }

    public String getLikes() {
        return likes;
    }

    public String getDate_posted() {
        return date_posted;
    }

    public String getComments_no() {
        return comments_no;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplaypic() {
        return displaypic;
    }

    public String getMyname() {
        return myname;
    }
}
