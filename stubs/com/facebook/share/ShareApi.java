/*
 * Stand-in for the Facebook SDK's direct share: nobody is signed in here, so it reports an error.
 */
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

public final class ShareApi
{
    public static void share(ShareContent content, FacebookCallback<Sharer.Result> callback)
    {
        callback.onError(new FacebookException("Not signed in"));
    }
}
