/*
 * Exposes a boolean enabled flag that callers can both set and read.
 */
package ru.zenrolio.scoring.forms.api

public interface ScoringFormsExternalConfigs {
  public fun setEnabled(value: Boolean)

  public fun isEnabled(): Boolean
}
