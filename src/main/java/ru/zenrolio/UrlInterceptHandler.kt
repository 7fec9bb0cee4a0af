/*
 * Declares UrlInterceptHandler as a class with no members or behaviour.
 */
package ru.zenrolio

class UrlInterceptHandler
