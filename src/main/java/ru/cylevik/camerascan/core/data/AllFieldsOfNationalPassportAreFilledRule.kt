/*
 * Declares a class with no constructor parameters, body or members.
 */
package ru.cylevik.camerascan.core.data

class AllFieldsOfNationalPassportAreFilledRule
