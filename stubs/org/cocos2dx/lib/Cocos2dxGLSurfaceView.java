/*
 * Stand-in for the cocos2d-x engine's GL view: a plain black view, no GL. queueEvent runs the
 * event at once, in place of the engine's GL thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View
{
    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context)
    {
        super(context);
        setBackgroundColor(Color.BLACK);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance()
    {
        return instance;
    }

    public void queueEvent(Runnable event)
    {
        event.run();
    }
}
