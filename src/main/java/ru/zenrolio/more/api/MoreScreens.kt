/*
 * Declares an empty class with no members, state or behaviour.
 */
package ru.zenrolio.more.api

class MoreScreens
