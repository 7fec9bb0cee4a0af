/*
 * Shows a settings row with a title and a toggle whose user changes go to an asynchronous
 * callback. The toggle's tag works as a flag: render and the error path set it to false while they
 * change the checked state, so only user changes reach onCheckedChangeListener. While a callback
 * is pending, the toggle is disabled. onLoaded re-enables it, and onError restores the state it is
 * given. Detaching from the window drops the callback.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewSettingItemBinding
import ru.zenrolio.ui.extensions.setPaddingsDefault
import ru.zenrolio.ui.extensions.setSelectableForeground

class SettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Data(
        val text: String,
        val isPushEnabled: Boolean,
        val onSwitchCallback: ((Boolean, onLoaded: () -> Unit, onError: (Boolean) -> Unit) -> Unit)?
    )

    private var onSwitchCallback: ((Boolean, onLoaded: () -> Unit, onError: (Boolean) -> Unit) -> Unit)? =
        null

    init {
        View.inflate(context, R.layout.view_setting_item, this)
    }

    private val binding = ViewSettingItemBinding.bind(this)

    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        // changes are handled only while the toggle's tag is true
        if (binding.toggle.tag == true) {
            // With a callback, the toggle stays disabled until the callback answers; without one
            // it stays enabled. Example: the user switches on, the callback gets true, and
            // onError(false) turns the toggle back off without a second call.
            binding.toggle.isEnabled = onSwitchCallback == null
            onSwitchCallback?.invoke(isChecked, {
                binding.toggle.isEnabled = true
            }, { checked ->
                binding.toggle.tag = false
                binding.toggle.isChecked = checked
                binding.toggle.tag = true
                binding.toggle.isEnabled = true
            }
            )
        }
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPaddingsDefault(
            left = resources.getDimensionPixelSize(R.dimen.spacing_1_25x),
            right = resources.getDimensionPixelSize(R.dimen.spacing_1_25x)
        )
        setSelectableForeground()
    }

    fun render(data: Data) {
        binding.title.text = data.text
        onSwitchCallback = data.onSwitchCallback
        // The tag is false while the state is set from data, so the listener does not report it.
        binding.toggle.tag = false
        binding.toggle.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.toggle.isChecked = data.isPushEnabled
        binding.toggle.tag = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, a user change only leaves the toggle enabled, because the listener then
        // finds no callback.
        this@SettingItemView.onSwitchCallback = null

    }
}
