/*
 * Starts the game: the engine's activity comes up, then Base is built around it, then the Facebook
 * share dialog and login are wired to one CallbackManager that Base keeps. Every activity result
 * goes first to billing and then, always, to Facebook.
 */
package com.alnelia.huanzhuang;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.fentavik.Base;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: the engine's view, then Base with its billing, ads and handlers, then the
 * Facebook parts that Base leaves to the activity.
 */
public class NuanNuanAndroid extends Cocos2dxActivity
{
    /** Answered by the C++ game: the item with this tag was bought or restored. */
    public static native void onBuyItemOver2(int tag);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Base.mActivity must be set before Base is built, because the billing and ad parts read
        // it when they are created.
        Base.mActivity = this;
        new Base();

        Base.callbackManager = CallbackManager.Factory.create();
        Base.shareDialog = new ShareDialog(this);
        // Share results go through the same callbackManager that onActivityResult feeds, so they
        // arrive only when the activity forwards its results.
        Base.shareDialog.registerCallback(Base.callbackManager, Base.shareCallback);
        // Both flags are computed once here and read later through Base.
        Base.canPresentShareDialog = ShareDialog.canShow(ShareLinkContent.class);
        Base.canPresentShareDialogWithPhotos = ShareDialog.canShow(SharePhotoContent.class);
        LoginManager.getInstance().registerCallback(Base.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result)
            {
                // After a successful login, Base carries out whatever action was waiting; a cancel
                // or an error is ignored.
                Base.handlePendingAction();
            }

            @Override
            public void onCancel()
            {
            }

            @Override
            public void onError(FacebookException error)
            {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Billing claims only the result of its own purchase flow, and anything else goes to the
        // engine's handling. The Facebook manager sees every result, whether billing claimed it or
        // not.
        if (!Base.mHelper.handleActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
        Base.callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
