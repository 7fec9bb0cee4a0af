/*
 * Fixed set of click states; only OpenLink carries data, its link.
 */
package com.garbetix.form

sealed class ClickAction {
    object Idle : ClickAction()
    object Busy : ClickAction()
    class OpenLink(val link: String) : ClickAction()
    object Done : ClickAction()
    object Hidden : ClickAction()
}
