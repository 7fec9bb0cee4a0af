/*
 * Declares a marker interface that has no members for implementers to provide.
 */
package ru.zenrolio.common.core.extensions

interface StringReplacerCallback
