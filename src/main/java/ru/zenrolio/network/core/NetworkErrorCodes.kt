/*
 * Declares an empty class with no members or state.
 */
package ru.zenrolio.network.core

class NetworkErrorCodes
