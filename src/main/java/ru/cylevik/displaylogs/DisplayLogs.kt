/*
 * Declares an empty DisplayLogs class with no state or behaviour.
 */
package ru.cylevik.displaylogs

class DisplayLogs {
}
