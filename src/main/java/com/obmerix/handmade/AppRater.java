package com.obmerix.handmade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the app's launches and, from LAUNCHES_UNTIL_PROMPT on, asks the user to rate the app in
 * the store until the user rates it or declines.
 */
public class AppRater {

    static final int LAUNCHES_UNTIL_PROMPT = 5;
    private static final String PREFS_NAME = "apprater";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String DONT_SHOW_AGAIN = "dont_show_again";

    public static void app_launched(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns before counting, so the stored count stops growing once the user has rated or
        // declined.
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        // The count includes this launch: the first launch stores 1, so with LAUNCHES_UNTIL_PROMPT
        // at 5 the fifth launch is the first to prompt.
        int launchCount = prefs.getInt(LAUNCH_COUNT, 0) + 1;
        // Stored before the threshold check, so every launch counts, even those that show no
        // prompt.
        prefs.edit().putInt(LAUNCH_COUNT, launchCount).apply();
        if (launchCount < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        // Rate and No, thanks both end the prompts for good; Later (no listener) only closes.
        DialogInterface.OnClickListener neverAgain = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                }
                // Runs for both Rate and No, thanks, so only Later leaves the prompt on for the
                // next launch.
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
            }
        };
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, neverAgain)
                .setNeutralButton(R.string.rate_later, null)
                .setNegativeButton(R.string.rate_never, neverAgain)
                .show();
    }
}
