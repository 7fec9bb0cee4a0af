/*
 * Carries one action request: type, action, optional ordered parameters, identifiers, note and
 * creation time.
 */
package com.garbetix.form

import com.garbetix.form.model.Action

class ActionRequest(
    val requestType: String,
    val action: Action,
    val parameters: LinkedHashMap<String, String>?,
    val identifiers: Map<String, String>,
    val note: String?,
    val createdAt: Long?,
)
