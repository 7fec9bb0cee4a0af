/*
 * Concrete subclass that makes LinkedSpannableFactory instantiable without adding anything.
 */
package ru.cylevik.chat.utils.urlClickable.factory

class UrlClickableSpannableFactory : LinkedSpannableFactory()
