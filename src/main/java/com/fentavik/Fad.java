/*
 * Shows ads over the game: a bottom banner, loaded and hidden at start, and an interstitial gated
 * by a call counter and Base's config flags. All view work is posted to the UI thread, so the
 * game's calls may come from any thread.
 */
package com.fentavik;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ads: a banner at the bottom of the activity, hidden until the game shows it, and an
 * interstitial shown every time, or every config_frequency-th call, as the config says.
 */
public class Fad
{
    private final AdView adView;
    private final InterstitialAd interstitial;
    /**
     * Counts every request, even when no interstitial was ready, and is touched only on the UI
     * thread.
     */
    private int interstitialCalls = 0;

    public Fad()
    {
        adView = new AdView(Base.mActivity);
        // The banner loads now but stays hidden, so showing it later only changes its visibility.
        adView.setVisibility(View.GONE);
        Base.mActivity.addContentView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adView.loadAd(new AdRequest.Builder().build());

        interstitial = new InterstitialAd(Base.mActivity);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public void and_showAd()
    {
        setBannerVisibility(View.VISIBLE);
    }

    public void and_hideAd()
    {
        setBannerVisibility(View.GONE);
    }

    private void setBannerVisibility(final int visibility)
    {
        Base.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                adView.setVisibility(visibility);
            }
        });
    }

    public void and_ShowInterstitialAd()
    {
        Base.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                interstitialCalls++;
                // With config_EveryTime false and config_frequency 3, calls 1 and 2 skip and call
                // 3 shows. A call made while nothing is loaded still advances the count.
                if (interstitial.isLoaded() && (Base.config_EveryTime || interstitialCalls % Base.config_frequency == 0))
                {
                    interstitial.show();
                    // The next interstitial starts loading at once, so a later qualifying call can
                    // show it.
                    interstitial.loadAd(new AdRequest.Builder().build());
                }
            }
        });
    }
}
