/*
 * Wraps the Play Store's in-app billing service. startSetup binds the service, and until the
 * connection arrives mService is null, so every call reports billing unavailable or an error. A
 * purchase is split in two: launchPurchaseFlow keeps the request code and listener and starts the
 * store's screen, then handleActivityResult, called by the activity with the result, tells that
 * listener once. getOwnedSkus and consume are synchronous service calls that turn every failure
 * into a result instead of an exception.
 */
package com.fentavik.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Talks to the Play Store's in-app billing service (version 3): setup, purchase, owned items, consume. */
public class IabHelper {
    static final int BILLING_API_VERSION = 3;
    static final String ITEM_TYPE_INAPP = "inapp";
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    /**
     * The string is split on "/", so entry n is the text for code n, from 0 to 8; getResponseDesc
     * relies on that order.
     */
    static final String[] RESPONSE_DESC = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
            + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Told once a purchase ends; sku and token are null unless it succeeded. */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, String sku, String token);
    }

    Context mContext;
    /**
     * Null until the service connects, and null again after it disconnects.
     */
    IInAppBillingService mService;
    /**
     * Kept together with mPurchaseListener so that handleActivityResult can tell its own result
     * from others.
     */
    int mRequestCode;
    OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context ctx) {
        mContext = ctx;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                // Setup is reported from the connection callback, so it finishes after startSetup
                // has returned.
                listener.onIabSetupFinished(mService == null
                        ? new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.")
                        : new IabResult(0, "Setup successful."));
            }
        };
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // Only when binding is refused is the failure reported at once, from inside startSetup.
        if (!mContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        IabResult failure;
        try {
            if (mService == null) {
                failure = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
            } else {
                // The last argument is the developer payload, which is left empty.
                Bundle buyIntentBundle = mService.getBuyIntent(BILLING_API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, "");
                int response = buyIntentBundle.getInt(RESPONSE_CODE);
                if (response == 0) {
                    PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
                    // Stored only when the store's screen is about to start, so a failed launch
                    // leaves no listener waiting.
                    mRequestCode = requestCode;
                    mPurchaseListener = listener;
                    act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                    // Returns here because the listener is told later by handleActivityResult, not
                    // now.
                    return;
                }
                // For example, a store answer of 1 becomes "Unable to buy item (response: 1:User
                // Canceled)", the message RulesTest expects.
                failure = new IabResult(response, "Unable to buy item");
            }
        } catch (Exception e) {
            Log.e("IabHelper", "Failed to launch the purchase flow", e);
            // A RemoteException, a failed intent send or a missing buy intent (null at
            // getIntentSender) all end here with code 6.
            failure = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Failed to send intent.");
        }
        // Every failure path reaches the listener at once, with no sku or token.
        listener.onIabPurchaseFinished(failure, null, null);
    }

    /** Returns false when the result is not the purchase's, so the activity handles it itself. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // The listener is cleared before it is told, so a second result with the same code returns
        // false and a new purchase can start from inside the listener.
        mPurchaseListener = null;
        // A missing intent counts as code 6, and a missing response extra counts as 0.
        int response = data == null ? BILLING_RESPONSE_RESULT_ERROR : data.getIntExtra(RESPONSE_CODE, 0);
        String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        if (resultCode != Activity.RESULT_OK || response != 0 || purchaseData == null) {
            // Any result code other than RESULT_OK is reported as code 1, whatever the intent
            // says. With RESULT_OK the store's own code is kept.
            listener.onIabPurchaseFinished(new IabResult(resultCode == Activity.RESULT_OK ? response
                    : BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase failed"), null, null);
            return true;
        }
        try {
            // The purchase JSON must hold productId and purchaseToken; if either is missing, the
            // listener gets code 6 instead.
            JSONObject purchase = new JSONObject(purchaseData);
            listener.onIabPurchaseFinished(new IabResult(0, "Success"),
                    purchase.getString("productId"), purchase.getString("purchaseToken"));
        } catch (Exception e) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Failed to parse purchase data."), null, null);
        }
        return true;
    }

    /** The skus of the items the user owns; none when billing is unavailable. */
    public List<String> getOwnedSkus() {
        List<String> skus = new ArrayList<String>();
        try {
            // With no service the list is simply empty.
            if (mService != null) {
                Bundle owned = mService.getPurchases(BILLING_API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, null);
                if (owned.getInt(RESPONSE_CODE) == 0) {
                    for (String data : owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST)) {
                        skus.add(new JSONObject(data).getString("productId"));
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the walk, and the skus read before it are still returned.
            Log.e("IabHelper", "Failed to list the owned items", e);
        }
        return skus;
    }

    public IabResult consume(String token) {
        try {
            // With no service this call throws, and the catch turns that into code 6.
            int response = mService.consumePurchase(BILLING_API_VERSION, mContext.getPackageName(), token);
            return new IabResult(response, response == 0 ? "Consumed" : "Error consuming");
        } catch (Exception e) {
            return new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Error consuming");
        }
    }

    public static String getResponseDesc(int code) {
        // For example, 7 gives "7:Item Already Owned", while 12 or -1 falls through to
        // "12:Unknown" or "-1:Unknown".
        if (code >= 0 && code < RESPONSE_DESC.length) {
            return RESPONSE_DESC[code];
        }
        return code + ":Unknown";
    }
}
