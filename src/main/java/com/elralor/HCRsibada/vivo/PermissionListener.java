/*
 * Callback pair for a permission request; onDenied gets the names left ungranted, such as
 * [WRITE_EXTERNAL_STORAGE].
 */
package com.elralor.HCRsibada.vivo;

import java.util.List;

/**
 * The answer to CheckPermissionActivity.requestRunTimePermission.
 */
public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
