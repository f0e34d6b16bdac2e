/*
 * Tests the branches behind the jobs: coin codes against item codes, wrong, empty and offline
 * redeems, a purchase the store refuses, and a config with no entry for this package. Each test
 * starts from GameTestBase's launch.
 */
package com.alnelia.huanzhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.fentavik.Base;
import com.fentavik.Fentavik;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import servers.StubServers;

/** The branches and error paths the jobs rest on. */
public class RulesTest extends GameTestBase
{
    @Test
    public void redeemCoinCodeGivesCoins()
    {
        redeem("COINS500");
        // Coin codes reach Base.redeemcoin with the amount and never go through onBuyItemOver2.
        assertEquals(Arrays.asList(500), coins);
        assertTrue(bought.isEmpty());
    }

    @Test
    public void redeemWrongEmptyOrOffline()
    {
        assertEquals("兑换码错误!", shadowOf(redeem("NOSUCHCODE")).getMessage());
        // An empty code gets no answer, so the dialog still showing is the input one.
        AlertDialog input = redeem("");
        assertEquals("请输入兑换码", shadowOf(input).getTitle());
        goOffline();
        Fentavik.c2d_redeem();
        // Offline, the redeem shows a network message instead of the input dialog.
        assertEquals("连接不到网络。", latestMessage());
        assertTrue(bought.isEmpty() && coins.isEmpty());
    }

    @Test
    public void unpaidPurchaseShowsMessageOnly()
    {
        // The store was not told to pay, so the buy intent answers 1 and Fiap shows its failure
        // alert without paying.
        Fentavik.c2d_pay("10041");
        assertEquals("购买失败：Unable to buy item (response: 1:User Canceled)", latestMessage());
        assertTrue(bought.isEmpty());
    }

    @Test
    public void unknownPackageKeepsDefaults() throws Exception
    {
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), "{\"com.other.game\":{\"isVideoEnabled\":\"1\",\"OfferWalls\":[\"wall\"]}}".getBytes());
        // Restarts the servers on the new config and launches a second activity, whose config step
        // finds nothing for this package.
        StubServers.stop();
        StubServers.start(config.getPath());
        Harness.launch();
        // The default link ends with the channel and nothing after it.
        assertEquals("http://more.example/google_play/", Base.moreGameurl);
        assertEquals(0, Fentavik.c2d_howManyqiang());
        assertEquals(0, Fentavik.c2d_canShowQiang());
        assertFalse(Fentavik.c2d_canshowTV());
        assertFalse(Fentavik.everyDayPopBoxOnOff());
        assertTrue(Fentavik.c2d_canEveryDay());
        Fentavik.c2d_ShowInterstitialAd();
        // Under the defaults, the very first call already shows the interstitial.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
