/*
 * Holds a single permission-name constant, taken from the platform's manifest permissions.
 */
package kr.co.dortanix.permission.model;

import android.Manifest;

public class PermissionConst {

    public static final String WRITE_EXTERNAL_STORAGE_RATIONALE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
}
