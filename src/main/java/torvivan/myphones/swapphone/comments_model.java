/*
 * Holds one comment's six fields as strings. Only the text, the commentator's name and the picture
 * URL have getters, and these are what CommentsAdapter shows.
 */
package torvivan.myphones.swapphone;

/**
 * One comment on a post, in the order the comments list gives its fields.
 */
public class comments_model {
    /**
     * message_id, comments_id and commentator_email are stored but have no getters.
     */
    private String message_id, comments, comments_id, commentator_email, name, profile_pic_url;

    public comments_model(String message_id, String comments, String comments_id, String commentator_email, String name,
                          String profile_pic_url) {
        this.message_id = message_id;
        this.comments = comments;
        this.comments_id = comments_id;
        this.commentator_email = commentator_email;
        this.name = name;
        this.profile_pic_url = profile_pic_url;
    }

    public String getComments() {
        return comments;
    }

    public String getName() {
        return name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
