/*
 * One shared exception instance, thrown for any cipher failure during signing.
 */
package ru.cylevik.auth.bio.impl.domain

object AuthBioCipherError : RuntimeException()
