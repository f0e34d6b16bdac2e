/*
 * Stand-in for the AdMob SDK's banner: a plain solid bar that shows where the banner would be.
 * There is no ad server here, so loadAd does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
    public AdView(Context context)
    {
        super(context);
        setBackgroundColor(Color.rgb(255, 200, 0));
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * No ad size or unit id is needed here; the SDK throws without them.
     */
    public void loadAd(AdRequest request)
    {
    }
}
