/*
 * Contract for reacting to a failure, given the action type during which it happened.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote

public interface ScoringFormsErrorHandler {
  public fun handleError(actionType: String, throwable: Throwable)
}
