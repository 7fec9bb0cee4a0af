/*
 * An activity that shows the selfie layout; setResult(bundle) returns that bundle as RESULT_OK
 * extras and finishes the activity.
 */
package ru.cylevik.chat.presentation.view.camera

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ru.cylevik.chat.R

internal class ChatSelfieActivity: FragmentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_chat_selfie)
  }

  fun setResult(bundle: Bundle) {
    setResult(RESULT_OK, Intent().putExtras(bundle))
    finish()
  }

}
