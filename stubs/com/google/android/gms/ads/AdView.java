/*
 * Stand-in for Google Mobile Ads' AdView, which no registry here serves: ad services are not
 * rebuilt. A plain view that keeps the banner's place (its layout background shows there) and
 * loads no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing here; the real AdView requests an ad and shows it in this view.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
