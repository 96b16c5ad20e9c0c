// Stand-in for the eazypermissions library, which no registry serves.
package com.eazypermissions.common.model

/**
 * Stand-in for the eazypermissions library (no registry serves it): the outcome of a runtime
 * permission request.
 */
sealed class PermissionResult(val requestCode: Int) {
    class PermissionGranted(requestCode: Int) : PermissionResult(requestCode)
    class PermissionDenied(requestCode: Int, val deniedPermissions: List<String>) :
        PermissionResult(requestCode)
    class PermissionDeniedPermanently(requestCode: Int, val permanentlyDeniedPermissions: List<String>) :
        PermissionResult(requestCode)
}
