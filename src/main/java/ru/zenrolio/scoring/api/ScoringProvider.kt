/*
 * Declares an empty ScoringProvider interface with no members yet.
 */
package ru.zenrolio.scoring.api

interface ScoringProvider {

}
