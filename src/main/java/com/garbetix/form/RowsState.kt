/*
 * Holds a row list, whose entries may be null, and an expanded flag.
 */
package com.garbetix.form

class RowsState(val rows: List<Any?>, val expanded: Boolean)
