package ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.model

/**
 * DTO для отображения контента.
 *
 * @property items  список для отображения в ресайкле.
 *
 */
class ScoringVariantsOfSignUpScreenData(
    val items: List<Any>
)
