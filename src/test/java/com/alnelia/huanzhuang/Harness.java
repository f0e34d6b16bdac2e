/*
 * Launches the activity through Robolectric and joins the billing service stub to the exact intent
 * IabHelper binds, so that startSetup connects. launch then waits for Base.moreGameurl to be set,
 * which marks the end of the remote config. await drives the main looper until a condition holds
 * or ten seconds pass.
 */
package com.alnelia.huanzhuang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingService;
import com.fentavik.Base;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the game as the system does, with the Play Store stand-in joined to IabHelper's bind intent. */
final class Harness
{
    /**
     * Replaced on each launch; tests set through it whether purchases pay.
     */
    static PlayStoreBillingService store;

    static NuanNuanAndroid launch()
    {
        Application app = RuntimeEnvironment.getApplication();
        store = new PlayStoreBillingService(app);
        // Must match IabHelper's action and package exactly, or the bind finds no service.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", PlayStoreBillingService.class.getName()), store);
        Base.moreGameurl = null; // the config's last step sets it again, default or not
        NuanNuanAndroid activity = Robolectric.buildActivity(NuanNuanAndroid.class).setup().get();
        // The field is polled because it is the only signal that the config's background work is
        // done.
        await(() -> Base.moreGameurl != null);
        return activity;
    }

    /** Runs the main looper until the condition holds, as the game's background threads post to it. */
    static void await(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 10000;
        while (true)
        {
            // Runs everything posted to the main looper, including results posted from background
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
            {
                return;
            }
            if (System.currentTimeMillis() > end)
            {
                // After ten seconds without the condition, the test fails instead of hanging.
                throw new AssertionError("timed out");
            }
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }
}
