/*
 * Declares an empty BindCardScreen class that has no members.
 */
package ru.zenrolio.scoring.api

class BindCardScreen
