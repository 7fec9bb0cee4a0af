/*
 * Pairs a page id with the content model for that page.
 */
package ru.zenrolio.onboarding.impl.presentation.pages.model

data class OnboardItem(
    val id: String,
    val data: OnboardModel
) {
    override fun toString(): String {
        return "OnboardItem(id=$id, data=$data)"
    }
}
