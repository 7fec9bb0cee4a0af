/*
 * Declares AuthProviderFactory as a class with no members.
 */
package ru.zenrolio.auth.api

class AuthProviderFactory
