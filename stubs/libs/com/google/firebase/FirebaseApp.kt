// Stand-in for com.google.firebase:firebase-common (not usable here): only the member the app calls.
// There is no Firebase project on this device, so initializing yields no app.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        /**
         * This always returns null; the real initializeApp returns null only when the app's
         * resources hold no Firebase options.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = null
    }
}
