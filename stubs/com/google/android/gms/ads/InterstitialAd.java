/*
 * Stand-in for the AdMob SDK's interstitial: loading always succeeds at once (there is no ad
 * server here), and showing it is a plain full-screen dialog that a tap closes.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd
{
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
        this.context = context;
    }

    public void loadAd(AdRequest request)
    {
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        // This stub shows the dialog even when no ad is loaded, where the SDK shows nothing.
        loaded = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View ad = new View(context);
        ad.setBackgroundColor(Color.rgb(0, 150, 136));
        ad.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.setContentView(ad);
        dialog.show();
    }
}
