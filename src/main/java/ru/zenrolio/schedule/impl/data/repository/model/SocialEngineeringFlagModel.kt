/*
 * A named flag; isActive is non-null, while SocialEngineeringFlagDto allows null.
 */
package ru.zenrolio.schedule.impl.data.repository.model

data class SocialEngineeringFlagModel(
    val name: String?,
    val description: String?,
    val isActive: Boolean,
)
