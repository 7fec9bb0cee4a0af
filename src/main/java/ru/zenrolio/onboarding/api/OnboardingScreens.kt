/*
 * Declares an empty public class with no members or behaviour.
 */
package ru.zenrolio.onboarding.api

class OnboardingScreens
