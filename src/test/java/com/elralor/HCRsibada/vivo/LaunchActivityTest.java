/*
 * Each test grants permissions on the Robolectric application before building LaunchActivity. It
 * then reads the last permission request, the "permission" log and the next started activity from
 * the shadows.
 */
package com.elralor.HCRsibada.vivo;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The launcher asks for what is not granted, reports denials and opens the game. */
public class LaunchActivityTest extends GameHost {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void asksOnlyForMissingPermissionsAndReportsTheDenied() {
        // With READ_PHONE_STATE granted beforehand, the request must name only
        // WRITE_EXTERNAL_STORAGE.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);

        // The result lists both names although only one was asked for. onDenied must still name
        // just the denied one, so the log reads "onDenied:
        // [android.permission.WRITE_EXTERNAL_STORAGE]".
        launcher.onRequestPermissionsResult(asked.requestCode, new String[]{READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("onDenied: [" + WRITE_EXTERNAL_STORAGE + "]", ShadowLog.getLogsForTag("permission").get(0).msg);
        // A denial still opens the game and finishes the launcher.
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void grantedOpensTheGameAtOnceAndAnEmptyResultNothing() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With everything granted, no request is made and the game starts during setup.
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // An empty result, as Android delivers for an interrupted request, must neither start a
        // second game nor log anything.
        launcher.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("permission").isEmpty());
    }
}
