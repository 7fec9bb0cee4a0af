/*
 * Adapter delegate for TypeMerchantRow that builds a TypeMerchantView for each holder. On bind it
 * shows the online and offline labels only when their text is not blank, then applies only the
 * margins the row sets.
 */
package ru.zenrolio.ui.delegates

import android.view.View
import android.view.ViewGroup
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.items.TypeMerchantView

class TypeMerchantDelegate : DelegateBaseAdapter.DelegateVH<TypeMerchantRow, TypeMerchantDelegate.VH>() {

  class VH(view: View) : DelegateBaseAdapter.VH(view)

  override fun isForItem(row: Any): Boolean {
    return row is TypeMerchantRow
  }

  override fun createViewHolder(parent: ViewGroup): VH {
    return VH(TypeMerchantView(parent.context))
  }

  override fun bindRow(holder: VH, row: TypeMerchantRow) {
    with(row.data) {
      // The cast holds because createViewHolder always wraps a TypeMerchantView.
      val binding = (holder.rootView as TypeMerchantView).binding
      val textOnline = typeOnline
      val isTextOnlineNullOrBlank = textOnline.isNullOrBlank()
      binding.typeOnline.setVisibleIf(!isTextOnlineNullOrBlank)
      val textOffline = typeOffline
      val isTextOfflineNullOrBlank = textOffline.isNullOrBlank()
      binding.typeOffline.setVisibleIf(!isTextOfflineNullOrBlank)
      // Text is set whenever it is non-null, even if blank and hidden; typeOnline = " " hides the
      // label but still stores the space. A null leaves the recycled view's old text, which stays
      // hidden.
      if (textOnline != null) {
        binding.typeOnline.text = textOnline
      }
      if (textOffline != null) {
        binding.typeOffline.text = textOffline
      }
      // Each margin is applied on its own, only when it is set
      marginTopInPx?.let { binding.root.setMargins(top = it) }
      // A null margin is skipped, so a recycled view keeps the margin an earlier row gave it.
      marginBottomInPx?.let { binding.root.setMargins(bottom = it) }
      marginStartInPx?.let { binding.root.setMargins(start = it) }
      marginEndInPx?.let { binding.root.setMargins(end = it) }
    }
  }
}
