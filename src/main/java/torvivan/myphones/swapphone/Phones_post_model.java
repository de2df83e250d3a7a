/*
 * Holds one phone posting, with every field kept as a string just as the server sent it, and
 * builds lists of postings from JSON arrays. fromJson parses the outlet replies for
 * Outlets_inventory.showOutlets. Only the id, the two models, the picture URL and the poster's
 * email have getters, so the other fields are kept but not read here.
 */
package torvivan.myphones.swapphone;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One phone posted for swap, as the outlet lists give it.
 */
public class Phones_post_model {
    /**
     * Every field is a string, including counts such as likes and comments_no, so no number
     * parsing happens here.
     */
    private String id, my_phone_model, swap_with_model, image1_url, poster_email, swap_with_ram, swap_with_rom,
            date_posted, likes, dislike, comments_no;

    public Phones_post_model(String id, String my_phone_model, String swap_with_model, String image1_url, String poster_email,
                             String swap_with_ram, String swap_with_rom, String date_posted, String likes, String dislike,
                             String comments_no) {
        this.id = id;
        this.my_phone_model = my_phone_model;
        this.swap_with_model = swap_with_model;
        this.image1_url = image1_url;
        this.poster_email = poster_email;
        this.swap_with_ram = swap_with_ram;
        this.swap_with_rom = swap_with_rom;
        this.date_posted = date_posted;
        this.likes = likes;
        this.dislike = dislike;
        this.comments_no = comments_no;
    }

    public String getId() {
        return id;
    }

    public String getMy_phone_model() {
        return my_phone_model;
    }

    public String getSwap_with_model() {
        return swap_with_model;
    }

    /**
     * Returns image1_url under the thumbnail name.
     */
    public String getPhoneThumbnail_image_url() {
        return image1_url;
    }

    public String getPoster_email() {
        return poster_email;
    }

    /**
     * Reads an outlet list reply the way Outlets reads each brand's list.
     */
    public static List<Phones_post_model> fromJson(String response) throws JSONException {
        List<Phones_post_model> list = new ArrayList<>();
        // Throws JSONException if the reply is not an array. The loop also throws if any element
        // lacks one of the eleven keys, so one bad element loses the whole list instead of only
        // that element.
        JSONArray jsonArr = new JSONArray(response);
        for (int i = 0; i < jsonArr.length(); i++) {
            JSONObject jsonObj = jsonArr.getJSONObject(i);
            // The argument order must match the constructor; swapping two keys still compiles but
            // stores the values under the wrong fields.
            list.add(new Phones_post_model(jsonObj.getString("id"), jsonObj.getString("my_phone_model"),
                    jsonObj.getString("swap_with_model"), jsonObj.getString("image1_url"), jsonObj.getString("poster_email"),
                    jsonObj.getString("swap_with_ram"), jsonObj.getString("swap_with_rom"), jsonObj.getString("date_posted"),
                    jsonObj.getString("likes"), jsonObj.getString("dislike"), jsonObj.getString("comments_no")));
        }
        return list;
    }
}
