/*
 * Runs the game on Robolectric with the stub servers up and prints what the Java side answers to
 * each call that returns a value, with no assertions. The servers start before the activity
 * because launch waits for the remote config. They stop in finally so that a failed launch doesn't
 * leave them running.
 */
package com.alnelia.huanzhuang;

import com.fentavik.Fentavik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.StubServers;

/**
 * The start: launches the activity as the system does, with the server and Play Store stand-ins,
 * then does the C++ game's part once: calls the c2d_* entry points that return values and prints
 * what comes back. Run it with mvn -B test -Dtest=GameHost.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost
{
    @Test
    public void start() throws Exception
    {
        StubServers.start("stubs/config.json");
        try
        {
            // Returns only once the config has arrived, so the values printed below reflect it.
            Harness.launch();
            print("c2d_get_umeng_channel", Fentavik.c2d_get_umeng_channel());
            print("c2d_get_game_version", Fentavik.c2d_get_game_version());
            print("c2d_get_game_code", Fentavik.c2d_get_game_code());
            print("c2d_get_operator", Fentavik.c2d_get_operator());
            print("c2d_get_price(\"1000\")", Fentavik.c2d_get_price("1000"));
            print("c2d_NameShield(\"Lily\")", Fentavik.c2d_NameShield("Lily"));
            // A lowercase form of the prefix that JobsTest expects to be refused.
            print("c2d_NameShield(\"gm_Lily\")", Fentavik.c2d_NameShield("gm_Lily"));
            print("c2d_howManyqiang", Fentavik.c2d_howManyqiang());
            print("c2d_canShowQiang", Fentavik.c2d_canShowQiang());
            print("c2d_canshowOw", Fentavik.c2d_canshowOw());
            print("c2d_canshowTV", Fentavik.c2d_canshowTV());
            print("everyDayPopBoxOnOff", Fentavik.everyDayPopBoxOnOff());
            print("c2d_canEveryDay", Fentavik.c2d_canEveryDay());
            print("c2d_canComment", Fentavik.c2d_canComment());
        }
        finally
        {
            StubServers.stop();
        }
    }

    private static void print(String call, Object value)
    {
        System.out.println(call + " = " + value);
    }
}
