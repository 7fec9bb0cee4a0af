/*
 * Enum of four navigation directions: next, next weak, previous and list.
 */
package com.garbetix.form.mvi.form

enum class NavigationDirection { NEXT, NEXT_WEAK, PREVIOUS, LIST }
