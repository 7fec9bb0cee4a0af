/*
 * Declares an empty class with no members, state or behaviour.
 */
package ru.zenrolio.info.api

class InfoDescriptionScreen
