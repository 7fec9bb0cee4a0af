// Stand-in for com.tbruyelle.rxpermissions2 (RxPermissions, JitPack only): the members the app calls.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Asks for runtime permissions through a headless fragment; emits true when all are granted. */
class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager, private val activity: () -> FragmentActivity) {
    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager }, { activity })
    constructor(fragment: Fragment) : this({ fragment.childFragmentManager }, { fragment.requireActivity() })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        if (permissions.all(::isGranted)) {
            Observable.just(true)
        } else {
            val manager = fragmentManager()
            val fragment = manager.findFragmentByTag(TAG) as? RxPermissionsFragment
                ?: RxPermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
            // Unlike RxPermissions, which asks the system only for the permissions not yet
            // granted, this stub asks again for all of them once any one is missing.
            fragment.request(permissions)
        }
    }

    class RxPermissionsFragment : Fragment() {
        private val results = PublishSubject.create<Boolean>()

        @Suppress("DEPRECATION")
        fun request(permissions: Array<out String>): Observable<Boolean> {
            requestPermissions(arrayOf(*permissions), REQUEST_CODE)
            return results.take(1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode == REQUEST_CODE) {
                results.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            }
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
