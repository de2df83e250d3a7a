/*
 * Holds the web endpoint addresses the app calls, as public string fields read from an instance,
 * such as the one CreateAccount creates with new. Nothing is static, so each instance carries its
 * own fields. The values are string constants, so instances match unless code reassigns one of the
 * non-final fields on its own instance. Fields ending in an empty page query parameter are
 * prefixes that a caller completes by appending a page value. The rest are used whole, with any
 * inputs sent in the request body.
 */
package torvivan.myphones.swapphone;

/**
 * There is no constructor and there are no methods: the field initializers are the whole state,
 * and they are set when an instance is created.
 */
public class ConnectionLinks {
    /**
     * CreateAccount.uploadtoserver POSTs the signup form here and reads a JSON reply carrying
     * status and message fields.
     */
    public final String CreateMyAccount        = "https://swapserver.example/SWAPPHONES/createAccount.php";
    public final String LoginToMyAccount       = "https://swapserver.example/SWAPPHONES/LoginAccount.php";
    public final String CallMyProfile          = "https://swapserver.example/SWAPPHONES/MyProfile.php";
    public final String Post_Products          = "https://swapserver.example/SWAPPHONES/post_products.php";
    /**
     * Ends with an empty page parameter, so the string used as is sends no page value. A caller
     * appends one: appending 2 gives a query of page=2.
     */
    public final String URL_PRODUCTS__HOMEE_PAGE = "https://swapserver.example/SWAPPHONES/post_products_retrived.php?page=";
    public final String post_comments_url   = "https://swapserver.example/SWAPPHONES/post_comments.php";
    /**
     * Like every field ending in page=, this is only usable as a prefix, and each page's address
     * is built by appending its page value.
     */
    public final String pick_comments        = "https://swapserver.example/SWAPPHONES/posted_comments_retrived.php?page=";
    public final String pickCommentatorInfo   = "https://swapserver.example/SWAPPHONES/pick_commentator_info.php";
    public final String addProfilePic         = "https://swapserver.example/SWAPPHONES/updateprofilepic.php";
    public final String pickusers             = "https://swapserver.example/SWAPPHONES/pick_Client_users_info.php?page=";
    public final String pickpersonalposts     = "https://swapserver.example/SWAPPHONES/pickpersonalposts.php?page=";
    public final String pickFriendRequests     = "https://swapserver.example/SWAPPHONES/pickFriendRequests.php?page=";
    /**
     * Sending, accepting and declining a friend request each have their own address, rather than
     * one address with an action input.
     */
    public final String SendFriendRequest      = "https://swapserver.example/SWAPPHONES/SendFriendRequest.php";
    public final String acceptfriendrequest    = "https://swapserver.example/SWAPPHONES/acceptfriendrequest.php";
    public final String declinefriendrequest   = "https://swapserver.example/SWAPPHONES/declinefriendrequest.php";
    public final String pickmyfriends        = "https://swapserver.example/SWAPPHONES/pickFriends.php?page=";
    public final String post_outlets_my_phone = "https://swapserver.example/SWAPPHONES/post_outlets_my_phone.php";
    public final String post_outlets_swap_phone  = "https://swapserver.example/SWAPPHONES/post_outlets_swap_phone.php";
    public final String URL_ADS                  = "https://swapserver.example/SWAPPHONES/pickads.php";
    public final String follome                  = "https://swapserver.example/SWAPPHONES/Followme.php";
    /**
     * From here to the end the fields are not final, so code holding an instance can assign a
     * different address to one of them. The declared value is only what a new instance starts
     * with.
     */
    public String pick_myPostedOutlet              = "https://swapserver.example/SWAPPHONES/pickmypersonaloutlet.php?page=";
    /**
     * These per-brand category addresses carry no page parameter and are complete as written.
     */
    public String pick_Infinix_category           = "https://swapserver.example/SWAPPHONES/pick_Infinix_category.php";
    public String pick_iphone_category   = "https://swapserver.example/SWAPPHONES/pick_iphone_category.php";
    public String pick_samsung_category  =  "https://swapserver.example/SWAPPHONES/pick_samsung_category.php";
    public String pick_oppo_category            =  "https://swapserver.example/SWAPPHONES/pick_oppo_category.php";
    public String pick_techno_category        = "https://swapserver.example/SWAPPHONES/pick_techno_category.php";
    public String pick_itel_category      = "https://swapserver.example/SWAPPHONES/pick_itel_category.php";
    public String pick_xiomi_category  = "https://swapserver.example/SWAPPHONES/pick_xiomi_category.php";
    public String pick_nokia_category    = "https://swapserver.example/SWAPPHONES/pick_nokia_category.php";
    public String pick_gionne_category         = "https://swapserver.example/SWAPPHONES/pick_gionne_category.php";
    public String pick_htc_category = "https://swapserver.example/SWAPPHONES/pick_htc_category.php";
    public String pick_fitness_and_health_category = "https://swapserver.example/SWAPPHONES/pick_fitness_and_health_category.php";
    public String pick_others_category = "https://swapserver.example/SWAPPHONES/pick_others_category.php";
    public String pickProductdetails = "https://swapserver.example/SWAPPHONES/pick_pickProductdetails.php";
    public String pick_comments_counted = "https://swapserver.example/SWAPPHONES/pick_comments_counted.php";
    public String pick_likes_counted =  "https://swapserver.example/SWAPPHONES/pick_likes_counted.php";
    public String pick_dislikes_counted =  "https://swapserver.example/SWAPPHONES/pick_dislikes_counted.php";
    /**
     * Unlike every other field, this path sits at the server root rather than under the shared
     * folder, so changing that folder name leaves this address untouched.
     */
    public String sendmailverification = "https://swapserver.example/authController_phone_Swap.php";
    public String confirmmailverification = "https://swapserver.example/SWAPPHONES/confirmmailverification.php";
    public String delete_item_in_outlet = "https://swapserver.example/SWAPPHONES/delete_item_in_outlet.php";
    public String mark_as_item_sold_in_outlet = "https://swapserver.example/SWAPPHONES/mark_as_item_sold_in_outlet.php";
    public String Post_outlets_edit       = "https://swapserver.example/SWAPPHONES/Post_outlets_edit.php";
    public String countmyoutlets = "https://swapserver.example/SWAPPHONES/countmyoutlets.php";
    public String countMyposts = "https://swapserver.example/SWAPPHONES/countMyposts.php";
    public String delete_my_post = "https://swapserver.example/SWAPPHONES/delete_my_post.php";
    public String countMyFollowers = "https://swapserver.example/SWAPPHONES/countMyFollowers.php";
    public String countMyFollowing = "https://swapserver.example/SWAPPHONES/countMyFollowing.php";
    public String CallpostforEdit = "https://swapserver.example/SWAPPHONES/CallpostforEdit.php";
    public String Post_Products_edit = "https://swapserver.example/SWAPPHONES/post_products_edit.php";
    public String changepassword = "https://swapserver.example/SWAPPHONES/changepassword.php";
    public String passwordforgottenNew = "https://swapserver.example/SWAPPHONES/passwordforgottenNew.php";
    public String updateProfile = "https://swapserver.example/SWAPPHONES/updateProfile.php";
    public String pick_category = "https://swapserver.example/SWAPPHONES/pick_category.php";
    public String pick_lenovo_category     = "https://swapserver.example/SWAPPHONES/pick_lenovo_category.php";
    public String pick_lg_category         =  "https://swapserver.example/SWAPPHONES/pick_lg_category.php";
    public String pick_oneplus_category    = "https://swapserver.example/SWAPPHONES/pick_oneplus_category.php";
    public String pick_motorolla_category  = "https://swapserver.example/SWAPPHONES/pick_motorolla_category.php";
    public String pick_Huawei_category     = "https://swapserver.example/SWAPPHONES/pick_Huawei_category.php";
    public String pick_Sony_category =  "https://swapserver.example/SWAPPHONES/pick_Sony_category.php";
    public String pick_vivo_category =  "https://swapserver.example/SWAPPHONES/pick_vivo_category.php";
    public String pick_redmi_category =  "https://swapserver.example/SWAPPHONES/pick_redmi_category.php";
    public String pick_poco_category =  "https://swapserver.example/SWAPPHONES/pick_poco_category.php";
    public String pick_asus_category =  "https://swapserver.example/SWAPPHONES/pick_asus_category.php";
    public String pick_zte_category =  "https://swapserver.example/SWAPPHONES/pick_zte_category.php";
    public String pick_blackberry_category =  "https://swapserver.example/SWAPPHONES/pick_blackberry_category.php";
    /**
     * The only category field that ends with a page parameter, so unlike the other category fields
     * it needs a page value appended before use.
     */
    public String pick_myphone_category =  "https://swapserver.example/SWAPPHONES/pick_myphone_category.php?page=";
}
