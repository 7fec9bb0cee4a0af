package ru.cylevik.displaylogs

/**
 * CylevikLogger declares no members, so nothing here needs overriding.
 */
class CompositeLogger() : CylevikLogger {
}
