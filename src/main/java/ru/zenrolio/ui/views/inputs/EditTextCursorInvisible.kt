/*
 * Stateless EditTextCursor subclass; its type alone is its only information.
 */
package ru.zenrolio.ui.views.inputs

class EditTextCursorInvisible : EditTextCursor()
