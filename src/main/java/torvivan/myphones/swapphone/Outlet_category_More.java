/*
 * Shows every outlet of one brand. The brand name passed in "category" becomes the title and is
 * posted as the "category" parameter to the category endpoint, and Outlets_inventory.showOutlets
 * fills the list with the reply.
 */
package torvivan.myphones.swapphone;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All outlets of the brand given in the "category" extra.
 */
public class Outlet_category_More extends AppCompatActivity {
    ConnectionLinks connectionLinks = new ConnectionLinks();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_category_more);
        String category = getIntent().getExtras().getString("category");
        TextView title = findViewById(R.id.category_title);
        title.setText(category);
        Outlets_inventory.showOutlets(this, connectionLinks.pick_category, "category", category,
                findViewById(R.id.category_recyclerview));
    }
}
