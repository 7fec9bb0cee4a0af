/*
 * Receives an invoice UUID for handling by the implementing class.
 */
package com.garbetix.form

interface InvoiceHolder {
    fun handle(uuid: String)
}
