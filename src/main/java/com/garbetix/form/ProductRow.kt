/*
 * Row model for a product list item, identified by id and viewType and carrying its display data.
 * Data overrides equals and hashCode to leave out showReload, so two rows that differ only in that
 * flag compare equal.
 */
package com.garbetix.form

data class ProductRow(
    override val id: String,
    override val viewType: Int,
    val data: Data,
) : ListItem {

    data class Data(
        val icon: ImageBinder?,
        val paymentSystemIcon: Int,
        val paymentSystemName: String?,
        val name: String,
        val suffix: String?,
        val sum: CharSequence?,
        val details: CharSequence?,
        val showButton: Boolean,
        val checked: Boolean?,
        val showReload: Boolean,
    ) {
        // showReload takes no part in hashing and equality
        override fun hashCode(): Int {
            var result = icon?.hashCode() ?: 0
            result = 31 * result + paymentSystemIcon
            result = 31 * result + (paymentSystemName?.hashCode() ?: 0)
            result = 31 * result + name.hashCode()
            result = 31 * result + (suffix?.hashCode() ?: 0)
            // sum and details are hashed through toString(), so a null sum contributes the hash of
            // the text "null", while a null details contributes 0.
            result = 31 * result + sum.toString().hashCode()
            result = 31 * result + (details?.toString()?.hashCode() ?: 0)
            result = 31 * result + showButton.hashCode()
            result = 31 * result + (checked?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            // Every field except showReload is compared here, the same fields that hashCode uses.
            if (icon != other.icon) return false
            if (paymentSystemIcon != other.paymentSystemIcon) return false
            if (paymentSystemName != other.paymentSystemName) return false
            if (name != other.name) return false
            if (suffix != other.suffix) return false
            if (sum != other.sum) return false
            if (details != other.details) return false
            if (showButton != other.showButton) return false
            if (checked != other.checked) return false

            return true
        }
    }
}
