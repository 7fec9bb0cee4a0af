/*
 * Declares an empty interface with no members, which ResultProviderImpl implements.
 */
package ru.zenrolio.result.api

interface ResultProvider {
}
