/*
 * Lists the card binding modes and turns a stored name back into a mode.
 */
package ru.zenrolio.scoring.api

enum class BindCardMode {
    CREATE, CHANGE, CREATE_FROM_SUBSCRIPTIONS, CHANGE_FROM_SUBSCRIPTIONS, CREATE_FROM_SUBSCRIPTIONS_DETAILS;

    /**
     * Matching is exact and case-sensitive, so null or an unknown string such as "create" falls
     * back to CREATE.
     */
    fun from(stringValue: String?): BindCardMode {
        return when (stringValue) {
            CREATE_FROM_SUBSCRIPTIONS.name -> CREATE_FROM_SUBSCRIPTIONS
            CHANGE_FROM_SUBSCRIPTIONS.name -> CHANGE_FROM_SUBSCRIPTIONS
            CREATE_FROM_SUBSCRIPTIONS_DETAILS.name -> CREATE_FROM_SUBSCRIPTIONS_DETAILS
            CHANGE.name -> CHANGE
            CREATE.name -> CREATE
            else -> CREATE
        }
    }
}
