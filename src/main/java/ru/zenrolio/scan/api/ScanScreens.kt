/*
 * Empty class: no body, no members and no constructor parameters.
 */
package ru.zenrolio.scan.api

class ScanScreens
