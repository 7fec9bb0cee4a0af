/*
 * Implements ResultProvider, which declares no members, so this class adds nothing.
 */
package ru.zenrolio.result.impl.domain

import ru.zenrolio.result.api.ResultProvider

class ResultProviderImpl : ResultProvider {

}
