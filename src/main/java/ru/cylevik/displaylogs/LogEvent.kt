package ru.cylevik.displaylogs

/** Событие лога. */
interface LogEvent
