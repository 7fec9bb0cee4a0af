/*
 * Implements SplashInteractor with an empty class that adds no state or behaviour.
 */
package ru.zenrolio.domain

class SplashInteractorImpl : SplashInteractor
