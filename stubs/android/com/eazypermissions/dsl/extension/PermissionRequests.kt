// Stand-in for the eazypermissions library, which no registry serves.
package com.eazypermissions.dsl.extension

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eazypermissions.common.model.PermissionResult

/**
 * Stand-in for the eazypermissions DSL (no registry serves it): asks for runtime permissions from a
 * fragment and hands the platform's answer to resultCallback.
 */
class PermissionRequest {
    var requestCode: Int = 0
    var resultCallback: PermissionResult.() -> Unit = {}
}

fun Fragment.requestPermissions(vararg permissions: String, block: PermissionRequest.() -> Unit) {
    val request = PermissionRequest().apply(block)
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        request.resultCallback(PermissionResult.PermissionGranted(request.requestCode))
        return
    }
    val asker = PermissionFragment().also { it.request = request }
    childFragmentManager.beginTransaction().add(asker, PermissionFragment.TAG).commitNow()
    asker.requestPermissions(missing.toTypedArray(), request.requestCode)
}

/** A view-less fragment that receives the platform's permission result. */
class PermissionFragment : Fragment() {
    internal var request: PermissionRequest? = null

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val request = request ?: return
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val permanently = denied.filter { !shouldShowRequestPermissionRationale(it) }
        val result = when {
            denied.isEmpty() -> PermissionResult.PermissionGranted(requestCode)
            permanently.isNotEmpty() -> PermissionResult.PermissionDeniedPermanently(requestCode, permanently)
            else -> PermissionResult.PermissionDenied(requestCode, denied)
        }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        request.resultCallback(result)
    }

    companion object {
        const val TAG = "PermissionFragment"
    }
}
