package ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.model

import ru.zenrolio.list.core.row.Row

/**
 * DTO для отображения контента.
 *
 * @property items  список для отображения в ресайкле.
 *
 */
class ScoringVariantsOfSignUpScreenData(
    val items: List<Row>
)
