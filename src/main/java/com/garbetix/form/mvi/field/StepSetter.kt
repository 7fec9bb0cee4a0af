/*
 * Shows the current step as a percentage on a progress bar and as an index/size label, but only
 * inside the optional navigation view.
 */
package com.garbetix.form.mvi.field

internal class StepSetter(private val fragment: FieldFragment) : (Pair<Int, Int>) -> Unit {

    override fun invoke(step: Pair<Int, Int>) {
        val (index, size) = step
        fragment.binding?.run {
            navigation?.run {
                // Float division is truncated by toInt, so step 2 of 3 gives 66, not 67.
                val progress = ((index.toFloat() / size.toFloat()) * 100).toInt()
                val message = "$index/$size"
                binding.progress.setProgressCompat(progress, false)
                binding.progressTitle.text = message
            }
        }
    }
}
