/*
 * Shows a themed button above a child FormMainListFragment and links both to a FormFeature through
 * FormMainBinder. Button clicks go out as FormMainUiEvent values, and incoming FormMainViewModel
 * values arrive through accept. The model watcher then updates only the button properties that
 * changed. A binding field shared between the view lifecycle and the watcher callbacks lets models
 * that arrive without a view be ignored.
 */
package com.garbetix.form.mvi.form.main

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.badoo.mvicore.byRef
import com.badoo.mvicore.modelWatcher
import com.garbetix.form.ButtonLayoutBinding
import com.garbetix.form.DimensionUtil
import com.garbetix.form.FormMainBinder
import com.garbetix.form.FormMainUiEvent
import com.garbetix.form.ObservableSourceFragment
import com.garbetix.form.R
import com.garbetix.form.di.FormTheme
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.setViewVisible
import io.reactivex.functions.Consumer

class FormMainFragment(
  private val formTheme: FormTheme,
  formFeature: FormFeature
) : ObservableSourceFragment<FormMainUiEvent>(R.layout.button_layout), Consumer<FormMainViewModel> {

  companion object {
    private const val defaultPosition = 0
  }

  private val binder = FormMainBinder(this, formFeature)
  private var binding : ButtonLayoutBinding? = null

  /**
   * Each callback runs only when its field differs from the previously watched model. The label is
   * compared by reference.
   */
  private val modelWatcher = modelWatcher<FormMainViewModel> {
    watch(FormMainViewModel::buttonLabel, diff = byRef()) { binding?.button?.text = it }

    // ENABLED shows an enabled button, INVISIBLE hides it, and any other state shows it disabled.
    FormMainViewModel::buttonEnabled { state ->
      binding?.button?.let {
        it.isEnabled = state == FormMainViewModel.ButtonState.ENABLED
        it.setViewVisible(state != FormMainViewModel.ButtonState.INVISIBLE)
      }
    }
  }

  override fun accept(model: FormMainViewModel) {
    modelWatcher.invoke(model)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs in onCreate, so it happens once per fragment instance, not on every view
    // recreation.
    binder.setup(this)
  }

  override fun onDestroyView() {
    // Cleared so watcher callbacks stop touching destroyed views.
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The check keeps a restored child fragment instead of replacing it after recreation.
    if (childFragmentManager.findFragmentById(R.id.container) !is FormMainListFragment) {
      childFragmentManager.beginTransaction()
        .replace(R.id.container, FormMainListFragment::class.java, Bundle())
        .commit()
    }
    val binder = ButtonLayoutBinding.bind(view)
    binder.button.apply {
      with(formTheme){
        backgroundTintList = ColorStateList.valueOf(colorPrimary)
        rippleColor = ColorStateList.valueOf(buttonRippleColor)
        cornerRadius = DimensionUtil.dpToPixels(
          this@FormMainFragment.resources,
          buttonCornerRadius
        )
        isAllCaps = buttonTextAllCaps
      }
        // Each click emits one Default event.
        setOnClickListener {
          subject.onNext(FormMainUiEvent.Default)
        }
    }
    binding = binder
    // Forget the last model so the next one is applied to the new views
    modelWatcher.clear()
  }
}
