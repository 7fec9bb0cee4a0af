/*
 * Carries one nullable Boolean, enabled, which may be null.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote.model

class MobileIdEnabledModel(
    val enabled: Boolean?
)
