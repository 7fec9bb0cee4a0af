/*
 * Declares NetworkInternalCodes, an empty class without members or state.
 */
package ru.zenrolio.network.core

class NetworkInternalCodes {
}
