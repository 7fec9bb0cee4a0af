/*
 * Acts as a pass-through activity that sets no content view and keeps no state. It runs injection,
 * forwards the incoming link data and then finishes.
 */
package ru.zenrolio.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import ru.zenrolio.MainActivity

/**
 * Entry point of the links the manifest declares: hands the link to a fresh MainActivity, which
 * processes it, and closes.
 */
class DeeplinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The new local is not yet in scope inside its own initializer, so intent here is the
        // activity's incoming Intent. If its data is null, MainActivity simply starts without a
        // link.
        val intent = Intent(this, MainActivity::class.java)
            .setData(intent?.data)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
