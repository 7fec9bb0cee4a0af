/*
 * Five result states, with no transitions or ordering defined here.
 */
package com.garbetix.form.model

enum class ResultState {
    WAITED, DRAFT, ACCEPTED, SUCCESS, ERROR
}
