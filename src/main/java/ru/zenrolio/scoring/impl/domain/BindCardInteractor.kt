package ru.zenrolio.scoring.impl.domain

import javax.inject.Inject

/**
 * Internal, so usable only inside this module; Dagger supplies the repository.
 */
internal class BindCardInteractor @Inject constructor(private val repository: BindCardRepository) {

    // TODO feature: используйте это чтобы сделать сценарий "скоринга"
}
