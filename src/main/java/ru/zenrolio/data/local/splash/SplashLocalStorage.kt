/*
 * Declares an empty marker interface for splash local storage with no members.
 */
package ru.zenrolio.data.local.splash

interface SplashLocalStorage
