/*
 * Checks the main list's contents, one row's bindings, the options menu and a lifecycle run. It
 * then checks that a tap starts an intent the manifest resolves to ShowInfo, and that ShowInfo
 * shows the tapped item's name.
 */
package com.obmerix.handmade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryTutorialWithItsMenuAndBanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listView1);
        assertEquals(38, list.getCount());
        // Index 37 is the last of the 38 rows; passing a null convertView asks the adapter for a
        // freshly built row.
        View row = list.getAdapter().getView(37, null, list);
        assertEquals("Greeting Card", text(row, R.id.categoryName));
        assertEquals("Greeting cards? You can make it yourself. It is easy.", text(row, R.id.description));
        ImageView icon = row.findViewById(R.id.icon);
        // Checks that the icon was created from the img26 resource rather than comparing
        // drawables.
        assertEquals(R.drawable.img26, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
        // Runs a second pause and resume and then the teardown, so those callbacks must complete
        // without throwing.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void tapOpensTheTappedTutorialsDetails() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView1);
        // Clicks position 3, the fourth row, with id 3 and no row view.
        list.performItemClick(null, 3, 3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("piggy_bank", intent.getStringExtra("itemName"));
        assertEquals(ShowInfo.class.getName(),
                activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ShowInfo details = Robolectric.buildActivity(ShowInfo.class, intent).setup().get();
        assertEquals("piggy_bank", text(details.getWindow().getDecorView(), R.id.itemName));
    }
}
