/*
 * Named feature description with a non-null list of flags, possibly empty.
 */
package ru.zenrolio.schedule.impl.data.repository.model

data class SocialEngineeringModel(
    val name: String?,
    val description: String?,
    val flags: List<SocialEngineeringFlagModel>,
)
