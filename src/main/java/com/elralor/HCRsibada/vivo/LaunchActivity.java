/*
 * Permissions go through CheckPermissionActivity.requestRunTimePermission with a
 * PermissionListener. Both of its callbacks end in startGame, so a denial only adds a warning
 * under the "permission" log tag before the game opens.
 */
package com.elralor.HCRsibada.vivo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

/**
 * Launcher activity: asks for the runtime permissions, then opens the game, granted or not.
 */
public class LaunchActivity extends CheckPermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestRunTimePermission(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                startGame();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                Log.w("permission", "onDenied: " + deniedPermissions);
                startGame();
            }
        });
    }

    private void startGame() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the launcher off the back stack, so Back in the game does not return to it.
        finish();
    }
}
