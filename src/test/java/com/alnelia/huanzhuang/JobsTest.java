/*
 * Tests each game job through the call the C++ game or the system would make: Fentavik's c2d_*
 * entry points, with dialogs, toasts and started intents observed through Robolectric shadows.
 * Every test starts from GameTestBase's launched activity with the stub config loaded, so values
 * come from stubs/config.json and the manifest.
 */
package com.alnelia.huanzhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentavik.Base;
import com.fentavik.Fentavik;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** One test a job of shared/JOBS.md, each through the entry point the game or the system calls. */
public class JobsTest extends GameTestBase
{
    private View contentView(Class<?> type)
    {
        // Views added with addContentView become children of this frame, next to the engine's
        // view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
        {
            if (type.isInstance(content.getChildAt(i)))
            {
                return content.getChildAt(i);
            }
        }
        // Returns null when no child has the type.
        return null;
    }

    @Test
    public void startJoinsEngineBaseAndFacebook()
    {
        assertSame(Cocos2dxGLSurfaceView.getInstance(), contentView(Cocos2dxGLSurfaceView.class));
        assertSame(activity, Base.mActivity);
        assertNotNull(Base.iap);
        assertNotNull(Base.ad);
        assertNotNull(Base.mHelper);
        assertNotNull(Base.callbackManager);
        assertNotNull(Base.shareDialog);
        // Both kinds of share content must be presentable.
        assertTrue(Base.canPresentShareDialog && Base.canPresentShareDialogWithPhotos);
    }

    @Test
    public void remoteConfigAnswers()
    {
        // These values come from the stub config's entry for this package; RulesTest checks the
        // defaults used when there is none.
        assertEquals("http://more.example/google_play/dressup", Base.moreGameurl);
        assertEquals(2, Fentavik.c2d_howManyqiang());
        assertEquals(1, Fentavik.c2d_canShowQiang());
        assertTrue(Fentavik.c2d_canshowOw());
        assertTrue(Fentavik.c2d_canshowTV());
        assertTrue(Fentavik.everyDayPopBoxOnOff());
        assertTrue(Fentavik.c2d_canEveryDay());
    }

    @Test
    public void operatorFromSimCode()
    {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String[] codes = {"46000", "46002", "46007", "46001", "46003", "31026"};
        // Expected operator for each code: 46000, 46002 and 46007 give 1, 46001 gives 3, 46003
        // gives 2, and 31026 gives 0. The code is the failure message.
        int[] operators = {1, 1, 1, 3, 2, 0};
        for (int i = 0; i < codes.length; i++)
        {
            shadowOf(telephony).setSimOperator(codes[i]);
            assertEquals(codes[i], operators[i], Fentavik.c2d_get_operator());
        }
    }

    @Test
    public void alertShowsTitleAndMessage()
    {
        Fentavik.c2d_alert("Title", "Message");
        // No looper run is needed, because the dialog exists when c2d_alert returns on the main
        // thread.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Message", shadowOf(dialog).getMessage());
    }

    @Test
    public void nameShieldRefusesListedWordsInAnyCase()
    {
        assertTrue(Fentavik.c2d_NameShield("Lily"));
        // An accepted name shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(Fentavik.c2d_NameShield("Lily客服"));
        // The uppercase prefix is refused too, so the match ignores case.
        assertFalse(Fentavik.c2d_NameShield("GM_Lily"));
        // The toasts are posted, so the looper runs until both refusals have shown one.
        Harness.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("您输入的内容含敏感词汇请修改！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void canCommentOnlyWhenConnected()
    {
        assertTrue(Fentavik.c2d_canComment());
        goOffline();
        // The same call flips its answer with the network alone.
        assertFalse(Fentavik.c2d_canComment());
    }

    @Test
    public void commentOpensPlayStorePage()
    {
        Fentavik.c2d_comment();
        // Waits for the confirmation dialog before pressing its button.
        latestMessage();
        clickOk();
        // Confirming starts a view intent for the game's own Play Store page.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.alnelia.huanzhuang", page.getDataString());
    }

    @Test
    public void exitConfirmedEndsProcess()
    {
        Fentavik.c2d_exit_game();
        assertEquals("您确定要离开了吗？", latestMessage());
        clickOk();
        // Confirming kills the game's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void moreGamesOpensConfigUrlOrSaysUnsupported()
    {
        Fentavik.c2d_moregames();
        assertEquals("http://more.example/google_play/dressup", shadowOf(activity).getNextStartedActivity().getDataString());
        // Makes startActivity fail when no activity answers the intent, so the second call shows
        // the game's unsupported message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Fentavik.c2d_moregames();
        assertEquals("您的设备不支持此功能！", latestMessage());
    }

    @Test
    public void appFactsFromManifest()
    {
        // Channel, version name and version code all come from the manifest.
        assertEquals("google_play", Fentavik.c2d_get_umeng_channel());
        assertEquals("1.0.0", Fentavik.c2d_get_game_version());
        assertEquals("1", Fentavik.c2d_get_game_code());
    }

    @Test
    public void redeemItemCodeReachesGame()
    {
        // This code redeems an item: the game is told tag 7 through onBuyItemOver2, and the dialog
        // reports success.
        AlertDialog result = redeem("DRESS2026");
        assertEquals("兑换成功：1", shadowOf(result).getMessage());
        assertEquals(Arrays.asList(7), bought);
    }

    @Test
    public void paidCoinPackReachesGameAndCanBeBoughtAgain()
    {
        buyPaid("1");
        // The second purchase of the same pack succeeds only because Fiap consumed it after the
        // first.
        buyPaid("1");
        assertEquals(Arrays.asList(1, 1), bought);
    }

    @Test
    public void priceOfProduct()
    {
        assertEquals("0.99", Fentavik.c2d_get_price("1000"));
    }

    @Test
    public void restoreGivesBackOwnedCostume()
    {
        // 10041 is not consumable, so it stays owned and restore finds it; it comes back as tag
        // 13.
        buyPaid("10041");
        bought.clear();
        Fentavik.c2d_restore();
        assertEquals(Arrays.asList(13), bought);
    }

    @Test
    public void bannerShownAndHidden()
    {
        View banner = contentView(AdView.class);
        assertEquals(View.GONE, banner.getVisibility());
        Fentavik.c2d_showAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        Fentavik.c2d_hideAd();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialEveryThirdCallAsConfigured()
    {
        Fentavik.c2d_ShowInterstitialAd();
        // The first two calls only count toward the configured frequency.
        Fentavik.c2d_ShowInterstitialAd();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        Fentavik.c2d_ShowInterstitialAd();
        // The third call reaches it, and the interstitial is counted among the shown dialogs.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shareLinkShowsGameLink()
    {
        Fentavik.c2d_goShare();
        // The shared text appears in a dialog, with the title first and the store link last.
        String shown = latestMessage().toString();
        assertTrue(shown.startsWith("Love Story - You belong with me"));
        assertTrue(shown.endsWith("https://play.google.com/store/apps/details?id=cn.actcap.ayc2"));
    }

    @Test
    public void sharePhotoShowsAssetImage()
    {
        // One tag below 1000 and one above, and each must load a bitmap from the assets.
        for (int tag : new int[] {1, 1001})
        {
            Fentavik.c2d_goShare(tag);
            ImageView photo = (ImageView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
            assertNotNull("tag " + tag, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        }
    }

    @Test
    public void dailyPopBoxShowsNotice()
    {
        Fentavik.everyDayPopBox();
        // In this build the daily box shows only a notice.
        assertEquals("此版本暂不支持此功能！", latestMessage());
    }
}
