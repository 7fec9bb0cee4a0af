/*
 * Declares an empty class with no properties or behaviour.
 */
package ru.zenrolio.payments.api.model.business

class RescoringModel {
}
