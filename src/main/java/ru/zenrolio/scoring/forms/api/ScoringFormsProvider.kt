/*
 * Declares a public provider interface that has no members at all.
 */
package ru.zenrolio.scoring.forms.api

public interface ScoringFormsProvider {

}
