/*
 * Declares ProcessProvider, an empty class with no members or behaviour.
 */
package ru.zenrolio.app

class ProcessProvider
