/*
 * Stand-in for the Play Store's billing service. It answers unpaid (RESPONSE_CODE 1, user
 * cancelled) until a test's own call sets it to pay. Paying, it records the item as owned and hands
 * back a purchase intent holding what the Play purchase screen returns.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PlayStoreBillingService extends IInAppBillingService.Stub
{
    private final Context context;
    private final Map<String, String> owned = new LinkedHashMap<String, String>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private boolean pays;
    private int purchases;

    public PlayStoreBillingService(Context context)
    {
        this.context = context;
    }

    public void setPays(boolean pays)
    {
        this.pays = pays;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
    {
        Bundle answer = new Bundle();
        if (!pays || owned.containsKey(sku))
        {
            // Play itself answers 0 with a buy intent and reports a cancel only in the purchase
            // screen's result; 7 for an owned item matches Play.
            answer.putInt("RESPONSE_CODE", pays ? 7 : 1);
            return answer;
        }
        Map<String, String> purchase = new HashMap<String, String>();
        purchase.put("packageName", packageName);
        purchase.put("productId", sku);
        String token = UUID.randomUUID().toString();
        purchase.put("purchaseToken", token);
        purchase.put("developerPayload", developerPayload);
        String data = new JSONObject(purchase).toString();
        owned.put(sku, data);
        tokens.put(token, sku);
        Intent screen = new Intent("com.android.vending.billing.PURCHASE")
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", data);
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, ++purchases, screen, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
    {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        // Every owned item comes back in one page with no INAPP_DATA_SIGNATURE_LIST; Play filters
        // by type, adds signatures and pages through INAPP_CONTINUATION_TOKEN.
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(owned.keySet()));
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(owned.values()));
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken)
    {
        String sku = tokens.remove(purchaseToken);
        if (sku == null)
        {
            return 8;
        }
        owned.remove(sku);
        return 0;
    }
}
