/*
 * Shows a fullscreen, scrollable list of craft tutorials and opens a detail screen for the row the
 * user taps. Three parallel arrays hold each row's title, description and picture. The inner
 * adapter reads them by list position to build each row. A tap turns the row's title into a
 * lowercase, underscore-joined key and sends it in an Intent extra named itemName. A banner ad is
 * loaded at creation, and the lifecycle callbacks pause, resume and destroy it together with the
 * activity.
 */
package com.obmerix.handmade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

    public static ProgressDialog dialogLoading;
    /**
     * Title of Category.
     */
    final String[] titleOfCategory = {
            "Stylish Butterfly", "Coffee Magnet", "Plasticine Turtle",
            "Piggy Bank", "Bracelet from husband", "Plastic Bottle Penguin",
            "Holder for Mobile", "Original Slippers", "Simons Cat",
            "Colored Sugar", "Tie for Forks", "Bookmark", "Elegant Braided Bracelet",
            "Chandelier", "Beautiful Bracelet", "Walnut Surprise", "Bead Necklace",
            "Bracelet for Men", "Braided Bracelet", "Pop Up", "Fabric Flower",
            "Jewelry", "Ribbon Necklace", "Romantic Bracelet", "Hat for a Chair",
            "Flower of Zipper", "Sequin Bracelet", "Clove", "Coffee Tree",
            "Pillow Heart", "Pillow Berry", "Dandelion", "Rose", "Snowman",
            "Snowman Two", "Ring", "Christmas Card", "Greeting Card"
    };
    /**
     * Description of Category.
     */
    final String[] descriptionOfCategory = {
            "Learning how to make a butterfly",
            "Creative fridge magnet",
            "Give a smile to your child",
            "Save your money - make your own piggy bank",
            "Old cans of beer may be useful :)",
            "We make a simple and cute penguin",
            "Convenient holder for all phones",
            "Make unique slippers",
            "We make the famous cat",
            "Sugar can be not only delicious but also beautiful",
            "Now fork will look more interesting",
            "Easy and beautiful",
            "Your second half will be happy to get one",
            "In this tutorial you will learn how to make a chandelier. Designer Tom Reed.",
            "Easy-made and original looks.",
            "Original gift for friends.",
            "Step by step guide will help you to make this necklace.",
            "This bracelet is suitable for men.",
            "This bracelet is suitable for men and women.",
            "Love box for the second part.",
            "In this lesson we will learn how to make flowers of fabric.",
            "I recommend that you make this jewelry. It is not so simple, but very beautiful.",
            "Pretty handmade dual chain & ribbon necklace.",
            "This bracelet is perfect for any girl.",
            "Let your home be filled with Christmas happiness.",
            "Zipper in this form you have not seen.",
            "Not simple but attractive sequin bracelet.",
            "Will learn how to make these flowers out of paper.",
            "If you like the smell of coffee beans, then you should definitely do this tree.",
            "On this pillow will sleep better.",
            "On this pillow will dream delicious dreams.",
            "Made dandelion quickly and easily.",
            "These roses do not smell, but they look like the real thing.",
            "Make your own snowman.",
            "Make your own snowman two :).",
            "You can buy rings in store but in same time you can make it yourself.",
            "Sweet Christmas card for your friends.",
            "Greeting cards? You can make it yourself. It is easy."

    };
    /**
     * Parallel to titleOfCategory and descriptionOfCategory: index i of each array describes the
     * same list row, so all three must keep the same length and order. getView indexes mImage and
     * descriptionOfCategory by the adapter position, and the adapter's size comes from
     * titleOfCategory, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    final Integer[] mImage = {
            R.drawable.img41, R.drawable.img40, R.drawable.img39, R.drawable.img34, R.drawable.img35,
            R.drawable.img36, R.drawable.img37, R.drawable.img38, R.drawable.img29, R.drawable.img30,
            R.drawable.img31, R.drawable.img32, R.drawable.img33, R.drawable.img6, R.drawable.img1,
            R.drawable.img3, R.drawable.img14, R.drawable.img16, R.drawable.img15, R.drawable.img19,
            R.drawable.img23, R.drawable.img27, R.drawable.img28, R.drawable.img7, R.drawable.img8,
            R.drawable.img9, R.drawable.img10, R.drawable.img11, R.drawable.img13, R.drawable.img17,
            R.drawable.img18, R.drawable.img4, R.drawable.img20, R.drawable.img21, R.drawable.img22,
            R.drawable.img24, R.drawable.img25, R.drawable.img26
    };
    /**
     * Ads view.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException, so this call has to stay ahead of the layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar, which, together with the removed title, gives the
        // list the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        //init listView
        ListView lv = findViewById(R.id.listView1);
        // The adapter's items are the titles, so the row count equals titleOfCategory.length (38).
        // The other arrays are read at the same positions.
        lv.setAdapter(new MyCustomAdapter(this, R.layout.list_item, titleOfCategory));
        // The click position is the same index used by getView, so the tapped row's title is found
        // with titleOfCategory[position].
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle basket = new Bundle();
                // Builds the key from the title. For example, "Coffee Magnet" becomes
                // "coffee_magnet" and "Bracelet from husband" becomes "bracelet_from_husband".
                // Only spaces are replaced, so any other characters in a title stay in the key.
                basket.putString("itemName", titleOfCategory[position].toLowerCase().replace(" ", "_"));
                // The Intent carries only an action string, so it is resolved through the
                // manifest's intent filters rather than through a named class.
                Intent galleryIntent = new Intent("com.obmerix.handmade.SHOWINFO");
                galleryIntent.putExtras(basket);
                startActivity(galleryIntent);
            }
        });

        // Runs on every onCreate, including each time the activity is recreated, for example after
        // a rotation.
        AppRater.app_launched(this);
        //init ads
        adView = findViewById(R.id.adView);
        // Requests made from the listed test devices are served test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("EC0E256C2EBC572D449B1E5991423A5A")
                .addTestDevice("D56077E286177E1D48F7FE0731AA0347")
                .build();
        // loadAd returns at once. The ad is fetched and shown in the AdView later.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Use the current MenuInflater to inflate a menu XML file into the menu object.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the ad view's resources before the activity itself is torn down. adView is set
        // in onCreate, so this relies on onCreate having completed.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pausing the ad view stops its work, such as refreshing, while the activity is not in the
        // foreground. onResume reverses this.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes the ad view paused in onPause, so the two calls stay paired across each trip to
        // the background.
        adView.resume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Only forwards to the superclass. There is no ad handling here, because that is done in
        // onPause and onResume.
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The Class MyCustomAdapter defines View with image icon and two TexViews
     * (name of product and description) for our list.
     *
     * @see ArrayAdapter
     */
    public class MyCustomAdapter extends ArrayAdapter<String> {

        /**
         * Instantiates a new my custom adapter.
         *
         * @param context            the context
         * @param textViewResourceId the text view resource id
         * @param objects            the objects
         */
        public MyCustomAdapter(Context context, int textViewResourceId,
                               String[] objects) {
            // ArrayAdapter keeps the titles as its items and uses them for getCount. The resource
            // id given here is not used by the getView below, which inflates list_item itself.
            super(context, textViewResourceId, objects);
        }

        /*
         * (non-Javadoc)
         *
         * @see android.widget.ArrayAdapter#getView(int, android.view.View,
         * android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row. Passing parent with attachToRoot false lets the row's
            // layout parameters come from the ListView while leaving the ListView to attach the
            // row.
            View row = getLayoutInflater().inflate(R.layout.list_item, parent,
                    false);

            ImageView icon = row.findViewById(R.id.icon);
            // position runs from 0 to getCount() - 1, so it indexes mImage, titleOfCategory and
            // descriptionOfCategory alike.
            icon.setImageResource(mImage[position]);

            TextView tvCategoryName = row.findViewById(R.id.categoryName);
            tvCategoryName.setText(titleOfCategory[position]);

            TextView tvDescription = row.findViewById(R.id.description);

            // The description is read at the same position as the title, so reordering one array
            // without the others pairs a title with the wrong text and picture.
            tvDescription.setText(descriptionOfCategory[position]);

            return row;
        }
    }

}
