/*
 * Declares five enum tag constants, and reordering them changes each constant's ordinal value.
 */
package com.garbetix.form.di

enum class LogTag {
    FEATURE,
    ACTOR,
    REDUCER,
    NEWS_PUBLISHER,
    FRAGMENT
}
