package com.elralor.HCRsibada.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.boan.alone.ExtInterface;
import com.boan.alone.UnityCallBack;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ttx.zxc.ssx.cczd.ccavjmdiejrsa;

/**
 * The host's part, shared by Launch and the tests: Android starts activities and runs the main
 * looper's clock, and the Unity game sends messages through the bridge and keeps the answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
    protected final List<String> answers = new ArrayList<>();
    protected final UnityCallBack callBack = new UnityCallBack() {
        @Override
        public void onSuccess(String result) {
            answers.add("onSuccess(\"" + result + "\")");
        }

        @Override
        public void onFail(String reason) {
            answers.add("onFail(\"" + reason + "\")");
        }
    };

    protected static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the game screen with the ad-control init answering backCode, past the init. */
    protected static ActivityController<MainActivity> startGame(int backCode) {
        ccavjmdiejrsa.opppNumber = backCode;
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        return game;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sends message id to unityMsg.msg{id}, as the bridge does. */
    protected static void send(String id, UnityCallBack callBack) throws Exception {
        ExtInterface handler = (ExtInterface) Class.forName("com.elralor.HCRsibada.vivo.unityMsg.msg" + id)
                .getDeclaredConstructor().newInstance();
        handler.run(new JSONObject().put("id", id), callBack);
    }
}
