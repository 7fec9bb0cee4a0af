/*
 * Empty marker interface for the splash repository.
 */
package ru.zenrolio.data.repository

interface SplashRepository
