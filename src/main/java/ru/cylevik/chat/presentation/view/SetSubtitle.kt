/*
 * Shows the subtitle text; does nothing while the binding is null.
 */
package ru.cylevik.chat.presentation.view

internal fun ChatFragmentInternal.setSubtitle(subtitle: String) {
    binding?.subtitleView?.text = subtitle
}
