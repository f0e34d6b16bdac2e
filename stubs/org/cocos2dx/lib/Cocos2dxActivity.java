/*
 * Stand-in for the cocos2d-x engine's activity: there is no engine here. It shows a plain
 * Cocos2dxGLSurfaceView in place of the game's scene.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}
