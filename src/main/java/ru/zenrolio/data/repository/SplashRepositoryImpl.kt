/*
 * Implements SplashRepository and declares no members of its own.
 */
package ru.zenrolio.data.repository

class SplashRepositoryImpl : SplashRepository {


}
