/*
 * Each test opens MainActivity through startGame with a chosen init level. It then advances the
 * main looper's clock with idle and checks the child count of the player view and of adChild.
 */
package com.elralor.HCRsibada.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.banner.VivoBannerAd;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** The game screen's cover, banner, backCode and wake lock, and the back key. */
public class MainActivityTest extends GameHost {

    /**
     * The player is the first child of the content view, since UnityPlayerActivity sets it as the
     * content view.
     */
    private static UnityPlayer player(MainActivity game) {
        return (UnityPlayer) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ViewGroup adChild(MainActivity game) {
        return game.findViewById(R.id.adChild);
    }

    @Test
    public void coverThenBannerWithBackCodeAndWakeLock() {
        // startGame has already idled 100 ms, so the idles below put the cover's removal at 1.9 s
        // and the banner at 5.1 s.
        ActivityController<MainActivity> controller = startGame(3);
        MainActivity game = controller.get();
        assertEquals(3, ADManager.backCode);
        assertEquals(1, player(game).getChildCount());
        // The lock is held while the game runs and released on pause.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        idle(1800);
        assertEquals(0, player(game).getChildCount());
        idle(3200);
        assertEquals(1, adChild(game).getChildCount());

        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void closedBannerComesBackOnlyWhenBackCodeIsSet() {
        // Level 0 and a nonzero level are both run; each startGame builds a new activity.
        for (int backCode : new int[]{0, 2}) {
            MainActivity game = startGame(backCode).get();
            idle(5000);
            ViewGroup banner = (ViewGroup) adChild(game).getChildAt(0);
            // Child 1 of the banner is its close button, whose click removes the banner and calls
            // onAdClosed.
            banner.getChildAt(1).performClick();
            assertEquals(0, player(game).getChildCount());
            // After a minute, only a nonzero level has brought a banner back; with level 0,
            // adChild is either gone or empty.
            idle(60000);
            assertEquals(backCode != 0 ? 1 : 0, player(game).getChildCount());
            assertEquals(backCode != 0, adChild(game) != null && adChild(game).getChildCount() == 1);
        }
    }

    @Test
    public void failedBannerAddsNothing() {
        // failNext makes the next getAdView return null and post onAdFailed to the main looper,
        // which the 6 s idle runs.
        VivoBannerAd.failNext = true;
        MainActivity game = startGame(0).get();
        idle(6000);
        assertEquals(0, adChild(game).getChildCount());
    }

    @Test
    public void backOpensTheExitDialogAndCancelStays() {
        MainActivity game = startGame(0).get();
        // true means the Back key is consumed and opens the dialog instead of closing the
        // activity.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog dismissal goes through a handler message, so the looper is run before
        // isShowing is checked.
        idle(100);
        assertFalse(exit.isShowing());
        assertFalse(game.isFinishing());
    }
}
