/*
 * Before a message, tests set VivoNativeAd.nextAd or failNext to choose the next native ad or its
 * absence. The NativeResponse records what the app reports through onExposured and onClicked.
 * Tests compare these records with views of the "ad" dialog fragment or the ad_parent panel. The
 * interstitial count is read and set through SDCard.
 */
package com.elralor.HCRsibada.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** The native interstitial dialog and the native panel. */
public class NativeAdTest extends GameHost {

    /**
     * Gives null both when the fragment is absent and when it has no dialog.
     */
    private static Dialog dialog(MainActivity game) {
        DialogFragment ad = (DialogFragment) game.getFragmentManager().findFragmentByTag("ad");
        return ad == null ? null : ad.getDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void interstitialShowsTheAdAndReportsClicksWithTheLastTouch() throws Exception {
        MainActivity game = startGame(0).get();
        // adType 2 with appStatus 1 is an app to open, so the type button must show the open
        // label, not the install one.
        NativeResponse ad = new NativeResponse("Race", "Drive far", 2, 1);
        VivoNativeAd.nextAd = ad;
        // The answer comes at once; the dialog only appears after the looper runs.
        send("1020", callBack);
        assertEquals(Collections.singletonList("onSuccess(\"\")"), answers);
        idle(100);
        Dialog shown = dialog(game);
        View root = shown.findViewById(R.id.native_insert_ad_root);
        assertEquals("Race", text(root, R.id.native_insert_ad_title));
        assertEquals("Drive far", text(root, R.id.native_insert_ad_desc));
        assertEquals("立即打开", text(root, R.id.native_insert_ad_type));
        // The whole root view is reported as exposed.
        assertSame(root, ad.exposedView);

        // The click report must use the last ACTION_UP position. The later ACTION_DOWN at (5,5)
        // must not replace (120,340).
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 340, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        root.performClick();
        assertSame(root, ad.clickedView);
        assertEquals(Arrays.asList(120, 340), Arrays.asList(ad.clickX, ad.clickY));
        // A click on the button reports the button itself, not the root, as the clicked view.
        shown.findViewById(R.id.native_insert_ad_type).performClick();
        assertSame(shown.findViewById(R.id.native_insert_ad_type), ad.clickedView);

        shown.findViewById(R.id.native_insert_close_icon_img).performClick();
        idle(100);
        assertFalse(shown.isShowing());
    }

    @Test
    public void noAdDismissesAndNoneShowAfterEighteen() throws Exception {
        ActivityController<MainActivity> controller = startGame(0);
        MainActivity game = controller.get();
        VivoNativeAd.failNext = true;
        send("1021", callBack);
        idle(100);
        assertNull(dialog(game));
        assertEquals(1, SDCard.getInt(game));

        VivoNativeAd.failNext = true;
        send("1021", callBack);
        // The second no-ad result is handled only after the activity is stopped and its state
        // saved; it must open no dialog then either.
        controller.pause().stop().saveInstanceState(new Bundle());
        idle(100);
        assertNull(dialog(game));

        // At a count of 18, no dialog opens and the count is not raised.
        SDCard.putInt(18, game);
        send("1021", callBack);
        idle(100);
        assertNull(dialog(game));
        assertEquals(18, SDCard.getInt(game));
    }

    @Test
    public void interstitialOfMessage1001FollowsBackCode() throws Exception {
        // At level 1, msg1001 answers success but opens no interstitial.
        MainActivity game = startGame(1).get();
        send("1001", callBack);
        idle(100);
        assertEquals(Collections.singletonList("onSuccess(\"\")"), answers);
        assertNull(dialog(game));
    }

    @Test
    public void panelShowsOverTheGameAndHides() throws Exception {
        MainActivity game = startGame(0).get();
        NativeResponse ad = new NativeResponse("Race", "Drive far", 1, 0);
        // The first 1036 is sent before nextAd is set; it still answers success, as the three
        // answers checked at the end show.
        send("1036", callBack);
        VivoNativeAd.nextAd = ad;
        send("1036", callBack);
        idle(100);
        View panel = game.findViewById(R.id.ad_parent);
        assertEquals("Race", text(panel, R.id.tv_listitem_ad_title));
        assertEquals("Drive far", text(panel, R.id.tv_listitem_ad_desc));
        assertEquals("立即查看", text(panel, R.id.btn_listitem_creative));
        // Expected panel layout: half the display width, 80 % of its height, and margins of
        // width/20. For example, 480×800 gives 240×640 with 24 px margins.
        int width = game.getWindowManager().getDefaultDisplay().getWidth();
        int height = game.getWindowManager().getDefaultDisplay().getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getLayoutParams();
        assertEquals(Arrays.asList((int) (width * 0.5), (int) (height * 0.8), width / 20, width / 20),
                Arrays.asList(params.width, params.height, params.leftMargin, params.topMargin));
        assertSame(panel, ad.exposedView);

        panel.findViewById(R.id.btn_listitem_creative).performClick();
        assertSame(panel.findViewById(R.id.btn_listitem_creative), ad.clickedView);

        // 1037 detaches the panel, so the id is no longer found and the panel has no parent.
        send("1037", callBack);
        idle(100);
        assertEquals(Collections.nCopies(3, "onSuccess(\"\")"), answers);
        assertNull(game.findViewById(R.id.ad_parent));
        assertTrue(panel.getParent() == null);
    }
}
