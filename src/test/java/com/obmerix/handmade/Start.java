/*
 * Runs the app headlessly: launch resolves each intent to an activity through the manifest, text
 * reads a labeled view, and save renders a window into a PNG. The main list is printed and
 * captured first. The details step follows only when a row is given, since it depends on the
 * intent that the tap records.
 */
package com.obmerix.handmade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: Robolectric hosts it as Android would. Starts the launcher activity that the
 * manifest names, prints every list row and saves target/main.png. With -Drow=N it taps row N,
 * starts the activity that the manifest resolves for the tap's intent, prints what it shows and
 * saves target/details.png. Run: mvn -B test -Dtest=Start [-Drow=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity main = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ListView list = main.findViewById(R.id.listView1);
        // Rows are built straight from the adapter, so off-screen rows print too, not only the
        // visible children.
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(i + ": " + text(row, R.id.categoryName) + " | " + text(row, R.id.description));
        }
        save(main, "main.png");
        // A missing or non-numeric row property gives -1, which skips the details step.
        int row = Integer.getInteger("row", -1);
        if (row >= 0) {
            // getChildAt counts visible children, so the position is shifted by the first visible
            // one; for example, row 3 with row 0 first visible is child 3, and an off-screen row
            // yields a null view.
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
            Activity details = launch(shadowOf(main).getNextStartedActivity());
            System.out.println("Details: " + text(details.getWindow().getDecorView(), R.id.itemName));
            save(details, "details.png");
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }

    private static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, whose target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/" + name);
    }
}
