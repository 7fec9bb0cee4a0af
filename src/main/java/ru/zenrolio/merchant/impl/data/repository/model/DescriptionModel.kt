/*
 * Mutable holder for an optional list of description text lines.
 */
package ru.zenrolio.merchant.impl.data.repository.model

class DescriptionModel {

    var items: ArrayList<String>? = null

}
