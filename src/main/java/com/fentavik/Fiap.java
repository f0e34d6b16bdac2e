/*
 * Runs purchases for the game. android_pay maps a product id to a store sku and a game tag, runs
 * the purchase flow on the UI thread and, on success, consumes the listed products before handing
 * the tag to Base.pay. The purchase result arrives through the activity's onActivityResult, which
 * passes it to Base.mHelper. That helper must have finished setup (service bound) before a
 * purchase or a restore can succeed.
 */
package com.fentavik;

import android.util.Log;

import com.fentavik.util.IabHelper;
import com.fentavik.util.IabResult;

import java.util.Arrays;
import java.util.List;

/**
 * Play billing for the game: buying an item, its price, and restoring the items already owned.
 * The coin packs and the draws are consumed once bought, so they can be bought again.
 */
public class Fiap
{
    static final int RC_REQUEST = 10001;
    /**
     * These entries are matched against the game's product id, not the store sku.
     */
    static final List<String> CONSUMABLE = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "1000", "1003");

    public Fiap()
    {
        Base.mHelper = new IabHelper(Base.mActivity);
        Base.mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result)
            {
                // The setup result is only logged; a failed setup shows up later as a failed
                // purchase.
                Log.e("Fiap", "setup: " + result);
            }
        });
    }

    public void android_pay(final String productId)
    {
        // Both lookups run on the calling thread, before the flow is posted.
        final String sku = PayCodeUtils.getInstance().getPayCodeById(productId);
        final int tag = PayCodeUtils.getInstance().getPayCodeByTag(productId);
        Base.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                Base.mHelper.launchPurchaseFlow(Base.mActivity, sku, RC_REQUEST, new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(IabResult result, String sku, String token)
                    {
                        if (result.isFailure())
                        {
                            // A failed or cancelled purchase only shows an alert, and the game is
                            // not told.
                            showMessage("\u63d0\u793a", "\u8d2d\u4e70\u5931\u8d25\uff1a" + result.getMessage());
                            return;
                        }
                        if (CONSUMABLE.contains(productId))
                        {
                            // The consume result is only logged, and the tag goes to Base.pay
                            // whether or not consuming worked.
                            Log.e("Fiap", "consume: " + Base.mHelper.consume(token));
                        }
                        Base.pay(tag);
                    }
                });
            }
        });
    }

    public void android_restore()
    {
        for (String sku : Base.mHelper.getOwnedSkus())
        {
            // Restore reports the sku's position in all_pay_code plus one, so position 0 comes
            // back as 1. Owned skus that are not in the table are skipped.
            int index = Arrays.asList(PayCodeUtils.all_pay_code).indexOf(sku);
            if (index >= 0)
            {
                Base.restorecallback(index + 1);
            }
        }
    }

    public String get_price(String productId)
    {
        // An unknown id throws NullPointerException, as TablesTest shows; in the tests "1000"
        // gives "0.99".
        return PayCodeUtils.all_price[PayCodeUtils.getInstance().productIdToIndex(productId)];
    }

    public static void showMessage(final String title, final String msg)
    {
        Base.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                Base.android_alert(title, msg);
            }
        });
    }
}
