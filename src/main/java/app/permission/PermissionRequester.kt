/*
 * Builds a permission request object for a host that is either an activity or a fragment. Each
 * constructor sets just one of the two host fields. buildRequest sorts the requested names into a
 * normal set and a special set, using the library's list of special permissions, and sets drop
 * duplicate names. buildRequestFor passes its varargs on to buildRequest.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder as l_2

class PermissionRequester {

    private var activity: FragmentActivity? = null

    private var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }


    fun buildRequest(permissions: List<String>): l_2 {
        val normal = mutableSetOf<String>()
        val special = mutableSetOf<String>()
        val apiLevel = Build.VERSION.SDK_INT
        // Uses the fragment's context when no activity was given. requireContext throws if the
        // fragment is not attached to a context.
        val targetSdkVersion = activity?.applicationInfo?.targetSdkVersion?:fragment!!.requireContext().applicationInfo.targetSdkVersion
        for (requestPermission in permissions) {
            if (allSpecialPermissions.contains(requestPermission)) {
                special.add(requestPermission)
            } else {
                normal.add(requestPermission)
            }
        }
        // Background location is requested like a normal permission on API 29 and on API 30 below target SDK 30
        if (special.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && (apiLevel == Build.VERSION_CODES.Q
                    || apiLevel == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)
        ) {
            special.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            normal.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
       // Both host fields are passed on, and one of them is always null.
       return l_2(activity, fragment, normal, special)
    }

    fun buildRequestFor(vararg permissions: String): l_2 {
        return buildRequest(listOf(*permissions))
    }

}
