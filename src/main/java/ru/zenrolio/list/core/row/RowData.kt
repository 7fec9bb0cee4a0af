/*
 * Declares an open, empty base class that row data may extend.
 */
package ru.zenrolio.list.core.row

open class RowData {

}
