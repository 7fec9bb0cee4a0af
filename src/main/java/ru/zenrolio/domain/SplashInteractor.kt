/*
 * Declares SplashInteractor as an interface with no members, usable only as a type.
 */
package ru.zenrolio.domain

interface SplashInteractor
