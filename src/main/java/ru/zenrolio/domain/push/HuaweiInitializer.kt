/*
 * Declares an empty push class with no members or behavior.
 */
package ru.zenrolio.domain.push

class HuaweiInitializer
