/*
 * Declares an internal request class with no properties and no members.
 */
package ru.zenrolio.scoring.forms.api

internal class FormsKeysRequest()
