/*
 * A base activity that asks for runtime permissions and reports the outcome to a single listener.
 * requestRunTimePermission drops the permissions already granted and either calls onGranted at
 * once or requests the rest with request code 1. onRequestPermissionsResult splits the answer and
 * calls onGranted or onDenied.
 */
package com.elralor.HCRsibada.vivo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionActivity extends Activity {

    private PermissionListener mListener ;

    protected void requestRunTimePermission(String[] permissions,PermissionListener listener) {
        // The listener is stored before requesting so the result callback can reach it; a later
        // call replaces it.
        mListener = listener;
        List<String> permissionList = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this,permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            // Request code 1 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,permissionList.toArray(new String[permissionList.size()]),1);
        } else {
            listener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result, as the platform gives for an interrupted request, calls neither
                // listener method.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<String>();
                    List<String> grantedPermissions = new ArrayList<>();
                    for (int i = 0;i < grantResults.length;i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        } else {
                            grantedPermissions.add(permissions[i]);
                        }
                    }
                    // A single denial is enough to route to onDenied, which receives only the
                    // denied names.
                    if (deniedPermissions.isEmpty()) {
                        mListener.onGranted();
                    } else {
                        mListener.onDenied(deniedPermissions);
                    }
                }
        }
    }
}
