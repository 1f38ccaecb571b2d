package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos2d-x engine's activity, which no registry serves. There is no GL view:
 * the game's screen is a plain frame, and GL-thread tasks run at once on the caller's thread,
 * marked as the GL thread while they run.
 */
public class Cocos2dxActivity extends Activity {

    static boolean onGLThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(Color.rgb(40, 110, 180));
        setContentView(frame);
    }

    public void runOnGLThread(Runnable runnable) {
        onGLThread = true;
        try {
            // Runs before runOnGLThread returns, whereas the real engine queues it on its GL
            // thread.
            runnable.run();
        } finally {
            onGLThread = false;
        }
    }
}
