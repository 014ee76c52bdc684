package com.obmerix.handmade;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Details screen, opened by the com.obmerix.handmade.SHOWINFO action; shows the tapped tutorial's
 * "itemName" extra.
 */
public class ShowInfo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_info);
        TextView itemName = findViewById(R.id.itemName);
        // A missing extra gives null, which the TextView shows as empty text.
        itemName.setText(getIntent().getStringExtra("itemName"));
    }
}
