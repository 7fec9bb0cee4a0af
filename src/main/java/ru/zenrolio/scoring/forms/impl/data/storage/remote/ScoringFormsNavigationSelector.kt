/*
 * Every method opens one screen and returns nothing, so implementations perform the navigation
 * themselves and callers get no result back; the interface imposes no order between calls.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote

/**
 * Screens the scoring forms flow opens; the form provider and the error handler choose among them.
 */
public interface ScoringFormsNavigationSelector {
  public fun showPaymentError()

  public fun openLoginWithPinCode()

  public fun showBindCardWithRescoring()

  public fun showMobileIdBottomSheet()

  public fun showBindCard()

  public fun openBottomNavigationWithBindCard()
}
