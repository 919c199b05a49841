/*
 * The launcher is built from the package's launch intent. Its last permission request is granted
 * both on the shadow application and through onRequestPermissionsResult, and the activity it
 * starts is run as the game. Each message then gets a cleared answer list and a one-second idle.
 * Every activity the message starts is run for VivoVideoAd.DURATION plus a second before one
 * summary line is printed.
 */
package com.elralor.HCRsibada.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import ttx.zxc.ssx.cczd.ccavjmdiejrsa;

/**
 * The start (see README): plays Android's launcher and the Unity game. It opens the launcher
 * activity that the manifest names and grants what it asks, runs the game past its banner, then
 * sends each id of -Dmsgs as the bridge does and prints the answers and what the screen shows.
 * -DbackCode is the level that the ad-control init answers.
 */
public class Launch extends GameHost {

    @Test
    public void run() throws Exception {
        // This is set before the launcher starts so that the game created later sees it. A missing
        // property gives 0; a non-number throws NumberFormatException and ends the run.
        ccavjmdiejrsa.opppNumber = Integer.parseInt(System.getProperty("backCode", "0"));
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        // asked is null when everything was already granted; the launcher has then started the
        // game during setup, as LaunchActivityTest shows.
        if (asked != null) {
            System.out.println("launcher asks for " + Arrays.toString(asked.requestedPermissions) + ": granted");
            // Granting on the shadow application alone calls nothing back. The result call is what
            // drives the listener to onGranted, which starts the game.
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        // Clearing the started-activity queue after taking the game means the loop below sees only
        // activities started by the messages.
        Activity game = start(shadowOf(launcher).getNextStartedActivity());
        shadowOf(app).clearNextStartedActivities();
        // Six seconds covers the cover and the banner: MainActivityTest sees the cover gone 1.9 s
        // after start and the banner at 5.1 s.
        idle(6000);
        System.out.println("game: backCode " + ADManager.backCode + ", " + screen(game));
        // An unset or empty -Dmsgs splits into one empty id, which is skipped. Ids are trimmed, so
        // "1020, 1036" also works.
        for (String id : System.getProperty("msgs", "").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            // Cleared per message so that each printed list holds only that message's answers.
            answers.clear();
            send(id.trim(), callBack);
            idle(1000);
            // Drains every activity the message started, for example the VideoADActivity of
            // msg1003. Each gets the video length plus a second so its answer arrives before the
            // line is printed.
            for (Intent next; (next = shadowOf(game).getNextStartedActivity()) != null; ) {
                start(next);
                idle(VivoVideoAd.DURATION + 1000);
            }
            System.out.println("msg" + id.trim() + ": answers " + answers + ", " + screen(game));
        }
    }

    /**
     * Builds one line such as: screen: dialog "Race", banner. It names the dialog title only while
     * the "ad" dialog shows, the panel title only when the panel exists, and whether adChild has
     * any child.
     */
    private static String screen(Activity game) {
        StringBuilder shown = new StringBuilder("screen:");
        DialogFragment dialog = (DialogFragment) game.getFragmentManager().findFragmentByTag("ad");
        // The fragment can be absent, or present without a showing dialog; either case adds
        // nothing to the line.
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            TextView title = dialog.getDialog().findViewById(R.id.native_insert_ad_title);
            shown.append(" dialog \"").append(title.getText()).append("\",");
        }
        TextView panel = game.findViewById(R.id.tv_listitem_ad_title);
        if (panel != null) {
            shown.append(" panel \"").append(panel.getText()).append("\",");
        }
        ViewGroup banner = game.findViewById(R.id.adChild);
        return shown.append(banner != null && banner.getChildCount() > 0 ? " banner" : " no banner").toString();
    }
}
