/*
 * requestVideo opens the game and sends a message. It takes the VideoADActivity intent the game
 * started and runs it, idling 100 ms so loading and showing happen. Tests then advance the clock
 * by VivoVideoAd.DURATION and expect exactly one answer.
 */
package com.elralor.HCRsibada.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** A rewarded-video message is answered once, after the video. */
public class VideoADActivityTest extends GameHost {

    private Activity requestVideo(String id) throws Exception {
        MainActivity game = startGame(0).get();
        send(id, callBack);
        // Robolectric only records started intents, so the video activity is built by hand.
        Intent video = shadowOf(game).getNextStartedActivity();
        assertEquals(VideoADActivity.class.getName(), video.getComponent().getClassName());
        Activity activity = start(video);
        idle(100);
        return activity;
    }

    @Test
    public void answersSuccessOnceAfterTheEnd() throws Exception {
        Activity video = requestVideo("1003");
        // msg1003 passes its id and the tag "double", which VideoADActivity reports to
        // MobclickAgent on completion.
        assertEquals(Arrays.asList("1003", "double"),
                Arrays.asList(video.getIntent().getStringExtra("id"), video.getIntent().getStringExtra("tag")));
        // Nothing is answered while the video still plays.
        assertTrue(answers.isEmpty());
        idle(VivoVideoAd.DURATION);
        assertEquals(Collections.singletonList("onSuccess(\"\")"), answers);
        assertTrue(video.isFinishing());
    }

    @Test
    public void answersFailureWhenNoVideoComesOrItIsClosedEarly() throws Exception {
        // With failNext, loading fails and onAdFailed passes "no video" as the reason.
        VivoVideoAd.failNext = true;
        Activity failed = requestVideo("1038");
        assertEquals(Collections.singletonList("onFail(\"no video\")"), answers);
        assertTrue(failed.isFinishing());

        answers.clear();
        Activity closed = requestVideo("1031");
        ViewGroup player = (ViewGroup) ((ViewGroup) closed.findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 of the player view is its close control. Closing before DURATION must give a
        // single onFail("closed"), and the later idle must add no success.
        player.getChildAt(1).performClick();
        idle(VivoVideoAd.DURATION);
        assertEquals(Collections.singletonList("onFail(\"closed\")"), answers);
        assertTrue(closed.isFinishing());
    }
}
