/*
 * Stand-in for XXPermissions' OnPermission (com.hjq.permissions), which no registry here serves:
 * the answer to XXPermissions.request. The app's minified a(...) is hasPermission, b(...) is
 * noPermission.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all ({@code isAll}) of the permissions are granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some are denied; {@code quick} when Android no longer asks the user (denied for good). */
    void noPermission(List<String> denied, boolean quick);
}
