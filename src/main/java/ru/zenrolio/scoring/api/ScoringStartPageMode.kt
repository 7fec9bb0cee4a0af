/*
 * The two start page modes are BACK and SKIP.
 */
package ru.zenrolio.scoring.api

enum class ScoringStartPageMode {

    BACK, SKIP

}
