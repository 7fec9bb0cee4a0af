/*
 * The two outcomes the biometry confirmation dialog reports back to its caller.
 */
package ru.zenrolio.auth.impl.presentation.bio.model

enum class BiometryConfirmationResult {
    FINGER,
    CODE
}
