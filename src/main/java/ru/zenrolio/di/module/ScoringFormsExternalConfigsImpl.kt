/*
 * Keeps an in-memory enabled flag for scoring forms. It starts false and changes only through
 * setEnabled.
 */
package ru.zenrolio.di.module

import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs

class ScoringFormsExternalConfigsImpl : ScoringFormsExternalConfigs {
  private var enabled = false
  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
  }

  override fun isEnabled(): Boolean {
    return enabled
  }
}
