/*
 * Stand-in for the Mobile Ads SDK's banner, which no registry serves: a plain grey view that
 * takes ad requests and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * The SDK's version fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
