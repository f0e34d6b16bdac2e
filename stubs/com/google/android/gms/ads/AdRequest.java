/*
 * Stand-in for the AdMob SDK's ad request: there is no ad server here, so a request holds nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest
{
    private AdRequest()
    {
    }

    public static final class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
