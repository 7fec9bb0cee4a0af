/*
 * Declares a class with no members, so it holds no state and offers no operations.
 */
package ru.cylevik.displaylogs.extensions

class DisplayLogsUtil
