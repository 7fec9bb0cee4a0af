/*
 * Declares PhoneFormatter as a class with no constructor parameters and no members.
 */
package ru.zenrolio.text.core.formatter

class PhoneFormatter
