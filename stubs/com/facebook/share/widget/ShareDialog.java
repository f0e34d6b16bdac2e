/*
 * Stand-in for the Facebook SDK's share dialog: a plain dialog on the activity showing the link's
 * title, description and URL, or the photo. Nothing is posted, so the callback is never told.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog
{
    private final Activity activity;

    public ShareDialog(Activity activity)
    {
        this.activity = activity;
    }

    public static boolean canShow(Class<? extends ShareContent> contentType)
    {
        // Always true here; the SDK answers false when neither the Facebook app nor a web fallback
        // can show that content type.
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback)
    {
    }

    public void show(ShareContent content)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("Share")
                .setNegativeButton("Cancel", null);
        if (content instanceof ShareLinkContent)
        {
            ShareLinkContent link = (ShareLinkContent) content;
            dialog.setMessage(link.getContentTitle() + "\n" + link.getContentDescription() + "\n" + link.getContentUrl());
        }
        else
        {
            ImageView photo = new ImageView(activity);
            photo.setImageBitmap(((SharePhotoContent) content).getPhotos().get(0).getBitmap());
            dialog.setView(photo);
        }
        dialog.show();
    }
}
