/*
 * Base class for the Robolectric game tests. Each test starts the stub servers, clears the records
 * and launches the activity, and stops the servers afterward. Two shadows replace calls that would
 * leave Java, the activity's native onBuyItemOver2 and Base.redeemcoin, and their arguments land
 * in the static lists bought and coins. The helpers drive a purchase, the redeem dialog and alert
 * buttons, running the main looper so that posted work completes before the test reads results.
 */
package com.alnelia.huanzhuang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fentavik.Base;
import com.fentavik.Fentavik;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import servers.StubServers;

/** Launches the game with the stand-in servers, and records what reaches the absent C++ game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameTestBase.GameShadow.class, GameTestBase.BaseShadow.class})
public abstract class GameTestBase
{
    // Static because the shadow methods are static; cleared in launch so each test sees only its
    // own calls.
    static final List<Integer> bought = new ArrayList<Integer>();
    static final List<Integer> coins = new ArrayList<Integer>();

    @Implements(NuanNuanAndroid.class)
    public static class GameShadow extends ShadowActivity
    {
        @Implementation
        public static void onBuyItemOver2(int tag)
        {
            // Records the tag instead of calling into native code, which is not loaded in the test
            // process.
            bought.add(tag);
        }
    }

    @Implements(Base.class)
    public static class BaseShadow
    {
        @Implementation
        protected static void redeemcoin(int type)
        {
            coins.add(type);
        }
    }

    NuanNuanAndroid activity;

    @Before
    public void launch() throws Exception
    {
        StubServers.start("stubs/config.json");
        bought.clear();
        coins.clear();
        // The servers must already be up, because launch waits for the config fetched from them.
        activity = Harness.launch();
    }

    @After
    public void stopServers()
    {
        StubServers.stop();
    }

    void goOffline()
    {
        // With no active network, the game's connectivity checks report offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The Play screen's part: the store pays, and its purchase intent comes back as the result. */
    void buyPaid(String productId)
    {
        // Without this, the purchase fails with code 1, as RulesTest shows.
        Harness.store.setPays(true);
        Fentavik.c2d_pay(productId);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent is handed back as its own result data, with RESULT_OK, which carries
        // it through onActivityResult to Base.mHelper.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, screen.intent);
    }

    /** Enters the code in the redeem dialog and returns the dialog that follows, if any. */
    static AlertDialog redeem(String code)
    {
        Fentavik.c2d_redeem();
        // Runs the main looper once so that the dialog posted by c2d_redeem exists.
        Harness.await(() -> true);
        final AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((LinearLayout) shadowOf(input).getView()).getChildAt(0)).setText(code);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty code brings no new dialog to wait for, so the latest dialog is returned as it
        // is.
        if (!code.isEmpty())
        {
            // Waits past the input dialog and any ProgressDialog, for the dialog that answers the
            // code.
            Harness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != input
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void clickOk()
    {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the click run before the test goes on.
        Harness.await(() -> true);
    }

    static CharSequence latestMessage()
    {
        Harness.await(() -> true);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }
}
