/*
 * Builds a screen of horizontal phone rows, one per brand category, and fills each row from its
 * own HTTP GET. onCreateView first binds every row's RecyclerView and header layout, hides each
 * header, and wires it to open Outlet_category_More with that row's category string. It then gives
 * each row its own horizontal LinearLayoutManager, creates the empty lists and starts all 23
 * fetches. Each fetch method parses its JSON array reply into its own list and, only for a
 * non-empty array, shows the header and attaches an adapter. A separate button opens
 * Outlets_inventory.
 */
package torvivan.myphones.swapphone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state lives in parallel field groups with one member per category: a header layout, a
 * RecyclerView and a list. A row's members are tied together only by the code that uses them side
 * by side. Adding a category therefore means touching every group, the listener block, the
 * layout-manager block, the list creation, the fetch calls and a new fetch method.
 */
public class Outlets extends Fragment {

    /**
     * Header layouts, one per category. Each is found and set GONE in onCreateView and turned
     * VISIBLE by its fetch callback once data arrives; a click on one opens that category's detail
     * screen. The declaration order differs from the RecyclerView and list groups, so match rows
     * by name, not by position.
     */
    RelativeLayout recyclerView_Infinix_handler, recyclerView_iphone_handler,recyclerView_samsung_handler,
            recyclerView_oppo_handler,recyclerView_techno_handler,recyclerView_itel_handler,recyclerView_xiomi_handler,
            recyclerView_nokia_handler,recyclerView_gionne_handler,recyclerView_htc_handler,recyclerView_lenovo_handler,
            recyclerView_lg_handler,recyclerView_OnePlus_handler,recyclerView_Motorolla_handler,recyclerView_Huawei_handler,recyclerView_Sony_handler
            ,recyclerView_Vivo_handler,recyclerView_RedMi_handler,recyclerView_Poco_handler,recyclerView_Asus_handler,
            recyclerView_ZTE_handler,recyclerView_Blackberry_handler,recyclerView_Others_handler;

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back. Changing one key without the other makes onCreate read null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate. They stay null when the fragment was built without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * One horizontal RecyclerView per category. Each gets its layout manager in onCreateView but
     * its adapter only from its fetch callback, so a row whose reply was empty or failed has no
     * adapter at all.
     */
    RecyclerView recyclerView_Infinix, recyclerView_iphone,recyclerView_samsung,recyclerView_techno,
    recyclerView_oppo,recyclerView_itel,recyclerView_xiomi,recyclerView_nokia,recyclerView_gionne,
            recyclerView_htc,recyclerView_lenovo,recyclerView_lg, recyclerView_OnePlus,recyclerView_Motorolla,
            recyclerView_Huawei,recyclerView_Sony,recyclerView_Vivo,recyclerView_RedMi,recyclerView_Poco,recyclerView_Asus,recyclerView_ZTE
            ,recyclerView_Blackberry,recyclerView_Others;

    /**
     * Supplies the per-category URL fields that each fetch method reads, such as
     * pick_iphone_category. It is created with the fragment, so every fetch reads the same
     * instance.
     */
    ConnectionLinks connectionLinks = new ConnectionLinks();
    /**
     * One backing list per category, assigned in onCreateView and filled in the matching
     * onResponse before being handed to that row's adapter. Field names do not always match the
     * view fields' case, for example productList_redmi feeds recyclerView_RedMi and
     * productList_others feeds recyclerView_Others.
     */
    List<Phones_post_model> productList_iphone, productList_Infinix,productList_samsung,productList_oppo,productList_techno
            ,productList_itel,productList_xiomi,productList_nokia,productList_gionne,productList_htc,productList_lenovo,
            productList_lg,productList_OnePlus,productList_Motorolla,productList_Huawei,productList_Sony,productList_Vivo,
            productList_redmi,productList_poco,productList_asus,productList_zte,productList_blackberry,productList_others;

    /**
     * The framework re-creates a fragment through its public no-argument constructor, for example
     * after a configuration change. That is why inputs travel in the arguments Bundle and not as
     * constructor parameters.
     */
    public Outlets() {
        // Required empty public constructor
    }

    /**
     * Packs param1 and param2 into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2, so they
     * are kept when the framework re-creates the fragment through the empty constructor.
     */
    public static Outlets newInstance(String param1, String param2) {
        Outlets fragment = new Outlets();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments must be set before the fragment is added to a manager. Setting them right
        // after construction, inside the factory, keeps that order for every caller.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was made with the plain constructor, hence
        // the guard; in that case both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    /**
     * Builds the whole screen in one pass in a fixed order: bind each row and its header, attach
     * layout managers, wire the inventory button, create the lists, then start the fetches.
     * Everything a callback touches (its list, RecyclerView and header) is assigned here before
     * the fetches are started at the end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_outlets, container, false);
        // The inventory button; its click listener is attached further down, after the layout
        // managers.
        Button button = view.findViewById(R.id.my_invtbtn);
        RelativeLayout detailPage = view.findViewById(R.id.relativedetails);

        // The Infinix row is bound to the recyclerView_Automobile and
        // recyclerView_Automobile_handler ids. The field names and the layout ids differ, so the
        // layout must keep these ids for this row to work.
        recyclerView_Infinix = view.findViewById(R.id.recyclerView_Automobile);
        recyclerView_Infinix_handler = view.findViewById(R.id.recyclerView_Automobile_handler);
        // Headers start hidden so that a category with no data shows nothing. Infini_Phones
        // reveals this one only when its reply holds at least one element.
        recyclerView_Infinix_handler.setVisibility(View.GONE);
        // Clicking the header opens Outlet_category_More with one extra under key "category", here
        // "Infinix". The same block repeats for each row, changing only the fields and this
        // string. Whatever reads the extra must use the same key and the exact spelling and case
        // of the value.
        recyclerView_Infinix_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent names the activity class directly. That class must be declared in the
                // app manifest for startActivity to succeed.
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Infinix");
                myintent.putExtras(intentBundle);
                startActivity(myintent);

            }
        });
        // iPhone row: the header sends the value "iPhone" with this exact mixed case, and
        // iphone_phones reveals the header once its reply has items.
        recyclerView_iphone = view.findViewById(R.id.recyclerView_iphone);
        recyclerView_iphone_handler = view.findViewById(R.id.recyclerView_iphone_handler);
        recyclerView_iphone_handler.setVisibility(View.GONE);
        recyclerView_iphone_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","iPhone");
                myintent.putExtras(intentBundle);
                startActivity(myintent);

            }
        });

        // Samsung row, category "Samsung"; samsung_phones reveals this header. The view ids follow
        // the plain recyclerView_samsung naming.
        recyclerView_samsung = view.findViewById(R.id.recyclerView_samsung);
        recyclerView_samsung_handler = view.findViewById(R.id.recyclerView_samsung_handler);
        recyclerView_samsung_handler.setVisibility(View.GONE);
        recyclerView_samsung_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Samsung");
                myintent.putExtras(intentBundle);
                startActivity(myintent);

            }
        });

        // Oppo row, category "Oppo"; Oppo_phone reveals the header. The field is declared after
        // techno in the RecyclerView group but bound before it here, which has no effect because
        // each row is independent.
        recyclerView_oppo = view.findViewById(R.id.recyclerView_oppo);
        recyclerView_oppo_handler = view.findViewById(R.id.recyclerView_oppo_handler);
        recyclerView_oppo_handler.setVisibility(View.GONE);
        recyclerView_oppo_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Oppo");
                myintent.putExtras(intentBundle);
                startActivity(myintent);

            }
        });

        // Techno row, category "Techno"; techno_phones fetches from pick_techno_category and
        // reveals this header.
        recyclerView_techno = view.findViewById(R.id.recyclerView_techno);
        recyclerView_techno_handler = view.findViewById(R.id.recyclerView_techno_handler);
        recyclerView_techno_handler.setVisibility(View.GONE);
        recyclerView_techno_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Techno");
                myintent.putExtras(intentBundle);
                startActivity(myintent);

            }
        });

        // Itel row, category "Itel"; itel_phone reveals the header.
        recyclerView_itel = view.findViewById(R.id.recyclerView_itel);
        recyclerView_itel_handler = view.findViewById(R.id.recyclerView_itel_handler);
        recyclerView_itel_handler.setVisibility(View.GONE);
        recyclerView_itel_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Itel");
                myintent.putExtras(intentBundle);
                startActivity(myintent);

            }
        });

        // Xiomi row, category "Xiomi"; xiomi_phone reveals the header. The value is sent exactly
        // as spelled here.
        recyclerView_xiomi = view.findViewById(R.id.recyclerView_xiomi);
        recyclerView_xiomi_handler = view.findViewById(R.id.recyclerView_xiomi_handler);
        recyclerView_xiomi_handler.setVisibility(View.GONE);
        recyclerView_xiomi_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Xiomi");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Nokia row, category "Nokia"; Nokia_phones reveals the header.
        recyclerView_nokia = view.findViewById(R.id.recyclerView_nokia);
        recyclerView_nokia_handler = view.findViewById(R.id.recyclerView_nokia_handler);
        recyclerView_nokia_handler.setVisibility(View.GONE);
        recyclerView_nokia_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Nokia");
                myintent.putExtras(intentBundle);
                startActivity(myintent);

            }
        });

        // Gionne row, category "Gionne"; Gionne_phones reveals the header. The value is passed
        // exactly as written.
        recyclerView_gionne = view.findViewById(R.id.recyclerView_gionne);
        recyclerView_gionne_handler = view.findViewById(R.id.recyclerView_gionne_handler);
        recyclerView_gionne_handler.setVisibility(View.GONE);
        recyclerView_gionne_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Gionne");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // HTC row, category "HTC" in capitals, though the ids are lowercase; HTC_phones reveals
        // the header.
        recyclerView_htc = view.findViewById(R.id.recyclerView_htc);
        recyclerView_htc_handler = view.findViewById(R.id.recyclerView_htc_handler);
        recyclerView_htc_handler.setVisibility(View.GONE);
        recyclerView_htc_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","HTC");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Lenovo row, category "Lenovo". Lenovo_phones reveals the header and, unlike most rows,
        // attaches an Adapter_outlet_lenovo.
        recyclerView_lenovo = view.findViewById(R.id.recyclerView_lenovo);
        recyclerView_lenovo_handler = view.findViewById(R.id.recyclerView_lenovo_handler);

        recyclerView_lenovo_handler.setVisibility(View.GONE);
        recyclerView_lenovo_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Lenovo");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // LG row, category "LG"; lG_phones reveals the header and attaches an Adapter_outlet_lg.
        recyclerView_lg = view.findViewById(R.id.recyclerView_lg);
        recyclerView_lg_handler = view.findViewById(R.id.recyclerView_lg_handler);
        recyclerView_lg_handler.setVisibility(View.GONE);
        recyclerView_lg_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","LG");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // OnePlus row: the ids are lowercase (recyclerView_oneplus, recyclerView_oneplus_handler)
        // while the category value is "OnePlus". OnePlus_Phones reveals the header.
        recyclerView_OnePlus = view.findViewById(R.id.recyclerView_oneplus);
        recyclerView_OnePlus_handler = view.findViewById(R.id.recyclerView_oneplus_handler);
        recyclerView_OnePlus_handler.setVisibility(View.GONE);
        recyclerView_OnePlus_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","OnePlus");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Motorolla row: the list id is lowercase recyclerView_motorolla but the header id is
        // recyclerView_Motorolla_handler. Android resource ids are case-sensitive, so the layout
        // must use both spellings exactly.
        recyclerView_Motorolla = view.findViewById(R.id.recyclerView_motorolla);
        recyclerView_Motorolla_handler = view.findViewById(R.id.recyclerView_Motorolla_handler);
        recyclerView_Motorolla_handler.setVisibility(View.GONE);
        recyclerView_Motorolla_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Motorolla");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Huawei row: the list id recyclerView_huawei is lowercase while the header id
        // recyclerView_Huawei_handler is capitalised, and both must match the layout exactly.
        // Huawei_Phones reveals the header.
        recyclerView_Huawei = view.findViewById(R.id.recyclerView_huawei);
        recyclerView_Huawei_handler = view.findViewById(R.id.recyclerView_Huawei_handler);

        recyclerView_Huawei_handler.setVisibility(View.GONE);
        recyclerView_Huawei_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Huawei");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Sony row, category "Sony", with lowercase ids; Sony_Phones reveals the header.
        recyclerView_Sony = view.findViewById(R.id.recyclerView_sony);
        recyclerView_Sony_handler = view.findViewById(R.id.recyclerView_sony_handler);
        recyclerView_Sony_handler.setVisibility(View.GONE);
        recyclerView_Sony_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Sony");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Vivo row, category "Vivo", with lowercase ids; vivo_Phones reveals the header.
        recyclerView_Vivo = view.findViewById(R.id.recyclerView_vivo);
        recyclerView_Vivo_handler = view.findViewById(R.id.recyclerView_vivo_handler);
        recyclerView_Vivo_handler.setVisibility(View.GONE);
        recyclerView_Vivo_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Vivo");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // RedMi row: the list id recyclerView_redmi is lowercase, the header id
        // recyclerView_RedMi_handler is mixed case, and the category value is "RedMi".
        // Redmi_Phones reveals the header.
        recyclerView_RedMi = view.findViewById(R.id.recyclerView_redmi);
        recyclerView_RedMi_handler = view.findViewById(R.id.recyclerView_RedMi_handler);
        recyclerView_RedMi_handler.setVisibility(View.GONE);
        recyclerView_RedMi_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","RedMi");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Poco row, category "Poco"; poco_Phones reveals the header and attaches an
        // Adapter_outlet_poco.
        recyclerView_Poco = view.findViewById(R.id.recyclerView_poco);
        recyclerView_Poco_handler = view.findViewById(R.id.recyclerView_poco_handler);
        recyclerView_Poco_handler.setVisibility(View.GONE);
        recyclerView_Poco_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Poco");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Asus row: the list id is lowercase recyclerView_asus and the header id is
        // recyclerView_Asus_handler. asus_Phones reveals the header.
        recyclerView_Asus = view.findViewById(R.id.recyclerView_asus);
        recyclerView_Asus_handler = view.findViewById(R.id.recyclerView_Asus_handler);
        recyclerView_Asus_handler.setVisibility(View.GONE);
        recyclerView_Asus_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Asus");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // ZTE row, category "ZTE", with lowercase ids; zte_Phones reveals the header.
        recyclerView_ZTE = view.findViewById(R.id.recyclerView_zte);
        recyclerView_ZTE_handler = view.findViewById(R.id.recyclerView_zte_handler);
        recyclerView_ZTE_handler.setVisibility(View.GONE);
        recyclerView_ZTE_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","ZTE");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Blackberry row, category "Blackberry"; Blackberry_Phones reveals the header.
        recyclerView_Blackberry = view.findViewById(R.id.recyclerView_blackberry);
        recyclerView_Blackberry_handler = view.findViewById(R.id.recyclerView_blackberry_handler);
        recyclerView_Blackberry_handler.setVisibility(View.GONE);
        recyclerView_Blackberry_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Blackberry");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Others row, category "Others"; other_phones reveals the header. It is the last row bound
        // here, but its layout manager is assigned before those of Asus, ZTE and Blackberry.
        recyclerView_Others = view.findViewById(R.id.recyclerView_others);
        recyclerView_Others_handler = view.findViewById(R.id.recyclerView_others_handler);
        recyclerView_Others_handler.setVisibility(View.GONE);
        recyclerView_Others_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(getContext(),Outlet_category_More.class);
                Bundle intentBundle = new Bundle();
                intentBundle.putString("category","Others");
                myintent.putExtras(intentBundle);
                startActivity(myintent);
            }
        });

        // Each RecyclerView needs its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView. setLayoutManager throws IllegalArgumentException for
        // one already in use, so the 23 instances below cannot be shared. HORIZONTAL with
        // reverseLayout false lays items left to right in list order.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The manager is attached now, before any adapter exists, so a row can lay out as soon as
        // its callback attaches an adapter. A RecyclerView without a layout manager skips layout
        // and stays blank.
        recyclerView_Infinix.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_iphone.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_samsung.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_oppo.setLayoutManager(layoutManager3);

        LinearLayoutManager layoutManager4
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_techno.setLayoutManager(layoutManager4);

        LinearLayoutManager layoutManager5
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_itel.setLayoutManager(layoutManager5);

        LinearLayoutManager layoutManager6
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_xiomi.setLayoutManager(layoutManager6);

        LinearLayoutManager layoutManager7
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_nokia.setLayoutManager(layoutManager7);

        LinearLayoutManager layoutManager8
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_gionne.setLayoutManager(layoutManager8);

        LinearLayoutManager layoutManager9
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_htc.setLayoutManager(layoutManager9);

        LinearLayoutManager layoutManager10
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_lenovo.setLayoutManager(layoutManager10);

        LinearLayoutManager layoutManager11
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_lg.setLayoutManager(layoutManager11);

        LinearLayoutManager layoutManager12
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_OnePlus.setLayoutManager(layoutManager12);

        LinearLayoutManager layoutManager13
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Motorolla.setLayoutManager(layoutManager13);

        LinearLayoutManager layoutManager14
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Huawei.setLayoutManager(layoutManager14);

        LinearLayoutManager layoutManager15
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Sony.setLayoutManager(layoutManager15);

        LinearLayoutManager layoutManager16
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Vivo.setLayoutManager(layoutManager16);

        LinearLayoutManager layoutManager17
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_RedMi.setLayoutManager(layoutManager17);

        LinearLayoutManager layoutManager18
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Poco.setLayoutManager(layoutManager18);

        LinearLayoutManager layoutManager19
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // layoutManager19 goes to the Others row and 20 to 22 to Asus, ZTE and Blackberry. The
        // numbers are only local names, and no code depends on their order.
        recyclerView_Others.setLayoutManager(layoutManager19);

        LinearLayoutManager layoutManager20
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Asus.setLayoutManager(layoutManager20);

        LinearLayoutManager layoutManager21
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_ZTE.setLayoutManager(layoutManager21);

        LinearLayoutManager layoutManager22
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Blackberry.setLayoutManager(layoutManager22);


        // Opens Outlets_inventory with no extras. It is the only navigation on this screen that is
        // not tied to a category.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myinv_intent = new Intent(getContext(), Outlets_inventory.class);
                startActivity(myinv_intent);
            }
        });

        // Fresh, empty lists are assigned each time the view is built and before the fetches
        // start, so each callback clears and fills the list that belongs to this view's rows.
        productList_iphone = new ArrayList<Phones_post_model>();
        productList_Infinix = new ArrayList<Phones_post_model>();
        productList_samsung = new ArrayList<Phones_post_model>();
        productList_oppo = new ArrayList<Phones_post_model>();
        productList_techno = new ArrayList<Phones_post_model>();
        productList_itel = new ArrayList<Phones_post_model>();
        productList_xiomi = new ArrayList<Phones_post_model>();
        productList_nokia = new ArrayList<Phones_post_model>();
        productList_gionne = new ArrayList<Phones_post_model>();
        productList_htc = new ArrayList<Phones_post_model>();
        productList_lenovo = new ArrayList<Phones_post_model>();
        productList_lg = new ArrayList<Phones_post_model>();
        productList_OnePlus = new ArrayList<Phones_post_model>();
        productList_Motorolla = new ArrayList<Phones_post_model>();
        productList_Huawei = new ArrayList<Phones_post_model>();
        productList_Sony = new ArrayList<Phones_post_model>();
        productList_Vivo = new ArrayList<Phones_post_model>();
        productList_redmi = new ArrayList<Phones_post_model>();
        productList_asus = new ArrayList<Phones_post_model>();
        productList_poco = new ArrayList<Phones_post_model>();
        productList_zte = new ArrayList<Phones_post_model>();
        productList_blackberry = new ArrayList<Phones_post_model>();
        productList_others = new ArrayList<Phones_post_model>();

        
        // Starts the 23 requests; each call only queues its request and returns at once. Replies
        // are handled later in the callbacks, possibly in a different order from these calls. Each
        // callback touches only its own list, header and RecyclerView, so the order of these calls
        // does not change the final screen.
        Infini_Phones();
        samsung_phones();
        iphone_phones();
        Oppo_phone();
        techno_phones();
        itel_phone();
        xiomi_phone();
        Nokia_phones();
        Gionne_phones();
        HTC_phones();
        Lenovo_phones();
        lG_phones();
        OnePlus_Phones();
        Motorolla_Phones();
        Huawei_Phones();
        Sony_Phones();
        vivo_Phones();
        Redmi_Phones();
        poco_Phones();
        asus_Phones();
        zte_Phones();
        Blackberry_Phones();
        other_phones();

        // The view is returned with every header still hidden; rows appear one at a time as their
        // replies arrive.
        return view;
    }

    /**
     * Fetches pick_iphone_category and binds the result to the row built from the
     * iphone ids. Each fetch method below follows the same steps: clear the list, parse a JSON
     * array, build one Phones_post_model per element, then show the header and set the adapter
     * only when the array is non-empty.
     */
    public void iphone_phones(){
        // GET to the category URL with no body or custom headers. The reply body reaches the
        // listener as one String, which it expects to hold a top-level JSON array.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_iphone_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers responses on the main thread, which is why this callback
                        // may change view visibility and set adapters directly.
                        try {
                            // Clearing before parsing means a repeated call of this method
                            // replaces the row's items instead of appending a second copy. It also
                            // leaves the list empty if the parse on the next line fails.
                            productList_iphone.clear();
                            // Throws JSONException when the body is not a JSON array, for example
                            // a JSON object or an HTML page. Control then goes straight to the
                            // catch, and the header and adapter stay as they were.
                            JSONArray jsonArr = new JSONArray(response);
                            // Prints the raw body to standard output, which Android routes to
                            // logcat, before any element is read.
                            System.out.println("my job "+response);

                            // Only a non-empty array reveals the row. A reply of three objects
                            // adds three models, shows the header and attaches an adapter over
                            // three items. A reply of [] leaves the list empty, takes the empty
                            // branch below and leaves the header GONE.
                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    // Every element must carry all eleven keys, read in the
                                    // constructor's argument order. getString coerces non-string
                                    // values, so "likes": 5 arrives as "5". A missing key throws
                                    // JSONException, which ends the loop early, so the adapter
                                    // line is never reached even though earlier elements were
                                    // already added.
                                    productList_iphone.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted")
                                            ,jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Every row's adapter takes the list first and the context second.
                                Adapter_outlet_others adapter_outlet_iphone = new Adapter_outlet_others(productList_iphone, getContext());
                                // These callbacks only ever set visibility to VISIBLE and never
                                // back to GONE. Once shown, a header stays shown even if a later
                                // reply for the same row is empty.
                                recyclerView_iphone_handler.setVisibility(View.VISIBLE);
                                recyclerView_iphone.setAdapter(adapter_outlet_iphone);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            // A parse failure only prints the stack trace. The row keeps its
                            // earlier visibility and adapter, and the list may still hold the
                            // elements added before the failure.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors arrive here and are ignored. On a first load, a failed
            // category keeps its header hidden and its RecyclerView without an adapter.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Each fetch adds to the app's one queue, reached through getContext(), so it must run
        // while the fragment is attached. The context is read here when the method is called, not
        // when the response arrives.
        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        // Adding starts the request asynchronously, and the method returns before any reply. Code
        // that calls this method cannot read the list straight afterwards and expect new data.
        requestQueue.add(stringRequest);

    }


    /**
     * Fetches pick_Infinix_category into productList_Infinix and shows it in the
     * recyclerView_Infinix row.
     */
    public void Infini_Phones(){
        // Reads pick_Infinix_category. Replies update only productList_Infinix,
        // recyclerView_Infinix and its header, which in the layout are the recyclerView_Automobile
        // ids.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_Infinix_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            productList_Infinix.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            // With a two-element reply, the loop runs for i = 0 and 1 and the row
                            // shows two cards. With zero elements, the header bound to
                            // recyclerView_Automobile_handler stays hidden.
                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_Infinix.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted")
                                            ,jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Adapter_outlet_others is the adapter for most rows. Only Lenovo,
                                // LG, Motorolla, RedMi and Poco use their own adapter classes, all
                                // built with the same list-then-context arguments.
                                Adapter_outlet_others adapter_outlet_infinix = new Adapter_outlet_others(productList_Infinix, getContext());
                                recyclerView_Infinix_handler.setVisibility(View.VISIBLE);
                                recyclerView_Infinix.setAdapter(adapter_outlet_infinix);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            // If an Infinix element lacks one of the eleven keys, parsing stops
                            // here and no new adapter is attached for this reply.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_samsung_category into productList_samsung and shows it in the
     * recyclerView_samsung row.
     */
    public void samsung_phones(){
        // Reads pick_samsung_category; only the Samsung list, RecyclerView and header are touched
        // by this callback.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_samsung_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The list object itself is reused across replies. Clearing it keeps a
                            // second samsung_phones call from doubling the items already shown.
                            productList_samsung.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    // Numeric JSON values are coerced to text, so "comments_no":
                                    // 12 is stored as "12". The model receives only strings,
                                    // whatever JSON types the server uses.
                                    productList_samsung.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted")
                                            ,jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                Adapter_outlet_others adapter_outlet_samsung = new Adapter_outlet_others(productList_samsung, getContext());
                                recyclerView_samsung_handler.setVisibility(View.VISIBLE);
                                // setAdapter replaces any adapter set by an earlier reply, so the
                                // row always shows the adapter built from the latest non-empty
                                // reply.
                                recyclerView_samsung.setAdapter(adapter_outlet_samsung);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_oppo_category into productList_oppo and shows it in the
     * recyclerView_oppo row.
     */
    public void Oppo_phone(){
        // Reads pick_oppo_category. Oppo_phone is called fourth in onCreateView, but its reply may
        // arrive before or after the others.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_oppo_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            productList_oppo.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                // jsonArr.length() is read again on each pass. The array is not
                                // changed inside the loop, so the count stays fixed: five elements
                                // mean exactly five models.
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_oppo.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // The adapter is built only after the loop finishes, so it starts
                                // with the complete Oppo list.
                                Adapter_outlet_others adapter_outlet_oppo = new Adapter_outlet_others(productList_oppo, getContext());
                                recyclerView_oppo_handler.setVisibility(View.VISIBLE);
                                recyclerView_oppo.setAdapter(adapter_outlet_oppo);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // getContext() is read when Oppo_phone is called, not when its reply arrives, so the call
        // must happen while the fragment has a context.
        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_techno_category into productList_techno and shows it in the
     * recyclerView_techno row.
     */
    public void techno_phones(){
        // Reads pick_techno_category. The header for this row sends the category value "Techno"
        // when clicked.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_techno_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            productList_techno.clear();
                            // A reply such as {"error":"..."} is an object, not an array, so this
                            // constructor throws and the Techno row stays hidden.
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_techno.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted")
                                            ,jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Same list-then-context adapter as most rows. The adapter is
                                // built before the header is shown, and both happen in this
                                // callback.
                                Adapter_outlet_others adapter_outlet_techno = new Adapter_outlet_others(productList_techno, getContext());
                                recyclerView_techno_handler.setVisibility(View.VISIBLE);
                                recyclerView_techno.setAdapter(adapter_outlet_techno);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

     /**
      * Fetches pick_itel_category into productList_itel and shows it in the
      * recyclerView_itel row.
      */
     public void itel_phone(){
        // Reads pick_itel_category; the callback touches only the Itel list, RecyclerView and
        // header.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_itel_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            productList_itel.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            // When the reply is [] the empty else-if branch below runs and does
                            // nothing, so the Itel header keeps whatever visibility it had.
                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_itel.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted")
                                            ,jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                Adapter_outlet_others adapter_outlet_itel = new Adapter_outlet_others(productList_itel, getContext());
                                recyclerView_itel_handler.setVisibility(View.VISIBLE);
                                // Attaching the adapter here, after the header is made visible,
                                // lets the row lay out with its horizontal manager set in
                                // onCreateView.
                                recyclerView_itel.setAdapter(adapter_outlet_itel);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_xiomi_category into productList_xiomi and shows it in the
     * recyclerView_xiomi row.
     */
    public void xiomi_phone(){
        // Reads pick_xiomi_category; the callback touches only the Xiomi list, RecyclerView and
        // header.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_xiomi_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            productList_xiomi.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            // The raw body is printed even when it turns out not to be a valid
                            // array, since printing happens right after parsing and before any
                            // element is read.
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_xiomi.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted")
                                            ,jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // The Xiomi list passed here was cleared and refilled by this same
                                // reply, so the adapter never mixes items from two replies.
                                Adapter_outlet_others adapter_outlet_xiomi = new Adapter_outlet_others(productList_xiomi, getContext());
                                recyclerView_xiomi_handler.setVisibility(View.VISIBLE);
                                recyclerView_xiomi.setAdapter(adapter_outlet_xiomi);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_nokia_category into productList_nokia and shows it in the
     * recyclerView_nokia row.
     */
    public void Nokia_phones(){
        // Reads pick_nokia_category; the callback touches only the Nokia list, RecyclerView and
        // header.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_nokia_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            productList_nokia.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    // Key names must match the server exactly, including the
                                    // singular "dislike" next to the plural "likes". Renaming
                                    // either on one side makes getString throw for each element.
                                    productList_nokia.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                Adapter_outlet_others adapter_outlet_nokia = new Adapter_outlet_others(productList_nokia, getContext());
                                recyclerView_nokia_handler.setVisibility(View.VISIBLE);
                                // The Nokia row appears only in this branch, after at least one
                                // model was built without error.
                                recyclerView_nokia.setAdapter(adapter_outlet_nokia);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_gionne_category into productList_gionne and shows it in the
     * recyclerView_gionne row.
     */
    public void Gionne_phones(){
        // Reads pick_gionne_category; the callback touches only the Gionne list, RecyclerView and
        // header.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_gionne_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing here also means a Gionne reply that fails to parse leaves
                            // the row's list empty. Any adapter attached by an earlier reply still
                            // holds that same list object.
                            productList_gionne.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_gionne.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                Adapter_outlet_others adapter_outlet_gionne = new Adapter_outlet_others(productList_gionne, getContext());
                                recyclerView_gionne_handler.setVisibility(View.VISIBLE);
                                // With one element in the reply, the Gionne row shows a single
                                // card and its header becomes visible.
                                recyclerView_gionne.setAdapter(adapter_outlet_gionne);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_htc_category into productList_htc and shows it in the
     * recyclerView_htc row.
     */
    public void HTC_phones(){
        // Reads pick_htc_category; the callback touches only the HTC list, RecyclerView and
        // header.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_htc_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            productList_htc.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    // The eleven values are passed positionally, so their order
                                    // here must match the Phones_post_model constructor's
                                    // parameter order. Swapping two keys would put, for example,
                                    // swap_with_ram into the swap_with_rom slot without any error.
                                    productList_htc.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                Adapter_outlet_others adapter_outlet_htc = new Adapter_outlet_others(productList_htc, getContext());
                                recyclerView_htc_handler.setVisibility(View.VISIBLE);
                                // The HTC header and adapter are set together, so a visible header
                                // has an adapter behind it.
                                recyclerView_htc.setAdapter(adapter_outlet_htc);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_lenovo_category into productList_lenovo and shows it in the
     * recyclerView_lenovo row.
     */
    public void Lenovo_phones(){
        // Reads pick_lenovo_category. Parsing follows the shared steps, but the result goes to a
        // Lenovo-specific adapter.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_lenovo_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            productList_lenovo.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_lenovo.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Lenovo uses Adapter_outlet_lenovo instead of
                                // Adapter_outlet_others, with the same list-then-context
                                // arguments. Changing the adapter for this row means changing only
                                // this line.
                                Adapter_outlet_lenovo adapter_outlet_lenovo = new Adapter_outlet_lenovo(productList_lenovo, getContext());
                                recyclerView_lenovo_handler.setVisibility(View.VISIBLE);
                                recyclerView_lenovo.setAdapter(adapter_outlet_lenovo);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            // A failed Lenovo parse leaves recyclerView_lenovo without a new
                            // adapter, and its header stays hidden on first load.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_lg_category into productList_lg with the same clear, parse, build and show
     * steps as the other fetch methods. The result is bound through Adapter_outlet_lg instead of
     * the shared adapter.
     */
    public void lG_phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_lg_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing first keeps LG items from a previous reply out of the new
                            // one.
                            productList_lg.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_lg.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Adapter_outlet_lg takes the list and context in the same order
                                // as the shared adapter. A reply of four LG elements gives it four
                                // models.
                                Adapter_outlet_lg adapter_outlet_lg = new Adapter_outlet_lg(productList_lg, getContext());
                                recyclerView_lg_handler.setVisibility(View.VISIBLE);
                                recyclerView_lg.setAdapter(adapter_outlet_lg);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // The request joins the same queue as every other fetch, reached through the context
        // available at call time.
        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_oneplus_category into productList_OnePlus and shows it in the
     * recyclerView_OnePlus row.
     */
    public void OnePlus_Phones(){
        // Reads pick_oneplus_category; the callback touches only the OnePlus list, RecyclerView
        // and header.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_oneplus_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            productList_OnePlus.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            // Only a reply with at least one element makes
                            // recyclerView_OnePlus_handler visible. [] leaves it GONE from
                            // onCreateView.
                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_OnePlus.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // OnePlus uses the shared Adapter_outlet_others.
                                Adapter_outlet_others adapter_outlet_oneplus = new Adapter_outlet_others(productList_OnePlus, getContext());
                                recyclerView_OnePlus_handler.setVisibility(View.VISIBLE);
                                recyclerView_OnePlus.setAdapter(adapter_outlet_oneplus);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_motorolla_category into productList_Motorolla, following the shared steps. It
     * binds Adapter_outlet_motorolla and reveals recyclerView_Motorolla_handler when the reply
     * array is non-empty.
     */
    public void Motorolla_Phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_motorolla_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing before parsing keeps each Motorolla reply from adding to
                            // the items of an earlier one.
                            productList_Motorolla.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_Motorolla.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Motorolla uses its own adapter class, Adapter_outlet_motorolla,
                                // built with the same list-then-context arguments as the shared
                                // adapter.
                                Adapter_outlet_motorolla adapter_outlet_motorolla = new Adapter_outlet_motorolla(productList_Motorolla, getContext());
                                recyclerView_Motorolla_handler.setVisibility(View.VISIBLE);
                                recyclerView_Motorolla.setAdapter(adapter_outlet_motorolla);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Errors for this request are ignored like the others, leaving the Motorolla header
            // hidden on a first load.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_Huawei_category into productList_Huawei with the shared steps, binding
     * Adapter_outlet_others to recyclerView_Huawei and revealing its header for a non-empty reply.
     */
    public void Huawei_Phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_Huawei_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The Huawei list is emptied before parsing so that repeated replies
                            // replace, not extend, the row.
                            productList_Huawei.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_Huawei.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // The local name adapter_outlet_hauwa is used only on the next two
                                // lines; the class is the shared Adapter_outlet_others.
                                Adapter_outlet_others adapter_outlet_hauwa = new Adapter_outlet_others(productList_Huawei, getContext());
                                // The header id for this row is the capitalised
                                // recyclerView_Huawei_handler, bound in onCreateView.
                                recyclerView_Huawei_handler.setVisibility(View.VISIBLE);
                                recyclerView_Huawei.setAdapter(adapter_outlet_hauwa);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_Sony_category into productList_Sony with the shared steps and shows the Sony
     * row through Adapter_outlet_others when the reply has at least one element.
     */
    public void Sony_Phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_Sony_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing first keeps Sony items from a previous reply out of this
                            // one.
                            productList_Sony.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_Sony.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Sony shares Adapter_outlet_others with most rows.
                                Adapter_outlet_others adapter_outlet_sony = new Adapter_outlet_others(productList_Sony, getContext());
                                recyclerView_Sony_handler.setVisibility(View.VISIBLE);
                                recyclerView_Sony.setAdapter(adapter_outlet_sony);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_vivo_category into productList_Vivo with the shared steps and shows the Vivo
     * row through Adapter_outlet_others when the reply has at least one element.
     */
    public void vivo_Phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_vivo_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing first keeps Vivo items from a previous reply out of this
                            // one.
                            productList_Vivo.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_Vivo.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Vivo shares Adapter_outlet_others; the adapter is created only
                                // after the whole array has been read.
                                Adapter_outlet_others adapter_outlet_vivo = new Adapter_outlet_others(productList_Vivo, getContext());
                                recyclerView_Vivo_handler.setVisibility(View.VISIBLE);
                                recyclerView_Vivo.setAdapter(adapter_outlet_vivo);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_redmi_category into productList_redmi and binds it with Adapter_outlet_redmi.
     * The row's views use the mixed-case field names recyclerView_RedMi and
     * recyclerView_RedMi_handler.
     */
    public void Redmi_Phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_redmi_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing first keeps RedMi items from a previous reply out of this
                            // one.
                            productList_redmi.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_redmi.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // RedMi uses its own adapter class, Adapter_outlet_redmi, with the
                                // same list-then-context arguments.
                                Adapter_outlet_redmi adapter_outlet_redmi = new Adapter_outlet_redmi(productList_redmi, getContext());
                                recyclerView_RedMi_handler.setVisibility(View.VISIBLE);
                                recyclerView_RedMi.setAdapter(adapter_outlet_redmi);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_poco_category into productList_poco and binds it with Adapter_outlet_poco,
     * revealing the Poco header only for a non-empty reply.
     */
    public void poco_Phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_poco_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing first keeps Poco items from a previous reply out of this
                            // one.
                            productList_poco.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_poco.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Poco uses its own adapter class, Adapter_outlet_poco, with the
                                // same list-then-context arguments.
                                Adapter_outlet_poco adapter_outlet_poco = new Adapter_outlet_poco(productList_poco, getContext());
                                recyclerView_Poco_handler.setVisibility(View.VISIBLE);
                                recyclerView_Poco.setAdapter(adapter_outlet_poco);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }
    /**
     * Fetches pick_asus_category into productList_asus with the shared steps, binding
     * Adapter_outlet_others to recyclerView_Asus for a non-empty reply.
     */
    public void asus_Phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_asus_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing first keeps Asus items from a previous reply out of this
                            // one.
                            productList_asus.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_asus.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Asus uses the shared adapter. Its layout manager was the
                                // twenty-first created in onCreateView (layoutManager20).
                                Adapter_outlet_others adapter_outlet_asus = new Adapter_outlet_others(productList_asus, getContext());
                                recyclerView_Asus_handler.setVisibility(View.VISIBLE);
                                recyclerView_Asus.setAdapter(adapter_outlet_asus);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }
    /**
     * Fetches pick_zte_category into productList_zte with the shared steps, binding
     * Adapter_outlet_others to recyclerView_ZTE for a non-empty reply.
     */
    public void zte_Phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_zte_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing first keeps ZTE items from a previous reply out of this
                            // one.
                            productList_zte.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_zte.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // ZTE uses the shared adapter. A reply of [] skips this block and
                                // leaves the ZTE header hidden.
                                Adapter_outlet_others adapter_outlet_zte = new Adapter_outlet_others(productList_zte, getContext());
                                recyclerView_ZTE_handler.setVisibility(View.VISIBLE);
                                recyclerView_ZTE.setAdapter(adapter_outlet_zte);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }
    /**
     * Fetches pick_blackberry_category into productList_blackberry with the shared steps, binding
     * Adapter_outlet_others to recyclerView_Blackberry for a non-empty reply.
     */
    public void Blackberry_Phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_blackberry_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing first keeps Blackberry items from a previous reply out of
                            // this one.
                            productList_blackberry.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_blackberry.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // Blackberry uses the shared adapter; the header becomes visible
                                // just before the adapter is attached.
                                Adapter_outlet_others adapter_outlet_blackberry = new Adapter_outlet_others(productList_blackberry, getContext());
                                recyclerView_Blackberry_handler.setVisibility(View.VISIBLE);
                                recyclerView_Blackberry.setAdapter(adapter_outlet_blackberry);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Fetches pick_others_category into productList_others and shows the Others row through
     * Adapter_outlet_others. It is the last fetch started in onCreateView, though its reply may
     * arrive at any point among the others.
     */
    public void other_phones(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, connectionLinks.pick_others_category,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Clearing first keeps items from a previous Others reply out of this
                            // one.
                            productList_others.clear();
                            JSONArray jsonArr = new JSONArray(response);
                            System.out.println("my job "+response);

                            if(jsonArr.length() > 0){
                                for(int i = 0; i < jsonArr.length(); i++){
                                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                                    productList_others.add(new Phones_post_model(jsonObj.getString("id"),jsonObj.getString("my_phone_model"),
                                            jsonObj.getString("swap_with_model"),jsonObj.getString("image1_url"),jsonObj.getString("poster_email"),
                                            jsonObj.getString("swap_with_ram"),jsonObj.getString("swap_with_rom"),jsonObj.getString("date_posted"),
                                            jsonObj.getString("likes"),jsonObj.getString("dislike"),jsonObj.getString("comments_no")));
                                }

                                // The Others row uses Adapter_outlet_others, the adapter class
                                // most rows share.
                                Adapter_outlet_others adapter_outlet_others = new Adapter_outlet_others(productList_others, getContext());
                                recyclerView_Others_handler.setVisibility(View.VISIBLE);
                                recyclerView_Others.setAdapter(adapter_outlet_others);

                            }
                            else if(jsonArr.length() == 0){

                            }

                        } catch (JSONException e) {
                            // A parse failure for Others only prints the stack trace; the row
                            // stays hidden if it was never shown.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        // Queued like the other 22 fetches; together they are all in flight once onCreateView
        // returns.
        requestQueue.add(stringRequest);

    }
}
