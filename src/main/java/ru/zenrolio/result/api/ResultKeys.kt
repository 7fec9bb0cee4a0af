/*
 * Singleton object that, as shown, declares no keys or other members.
 */
package ru.zenrolio.result.api

object ResultKeys
