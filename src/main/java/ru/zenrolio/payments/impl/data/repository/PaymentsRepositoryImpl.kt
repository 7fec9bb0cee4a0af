/*
 * Builds the payments repository on top of the remote storage and one mapper per result type. Each
 * read fetches a DTO and maps it to a model, and nothing fetched is kept locally. Local storage
 * only receives the spent amount. clearCache wipes local storage, and also the time manager's data
 * when that manager supports deletion. The time manager is exposed through BaseRepository, and its
 * session entry is reset by key.
 */
package ru.zenrolio.payments.impl.data.repository

import ru.zenrolio.payments.api.model.OverdueModel
import ru.zenrolio.payments.api.model.business.SessionModel
import ru.zenrolio.payments.impl.data.local.PaymentsLocalStorage
import ru.zenrolio.payments.impl.data.mapper.AdvicesDtoToModelMapper
import ru.zenrolio.payments.impl.data.mapper.OverdueDtoToModelMapper
import ru.zenrolio.payments.impl.data.mapper.SessionDtoToModelMapper
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsRemoteStorage
import ru.zenrolio.payments.impl.domain.PaymentsRepository
import ru.zenrolio.payments.impl.model.business.AdvicesModel
import ru.zenrolio.repository.core.BaseRepository
import ru.zenrolio.repository.core.DataDeletable
import ru.zenrolio.repository.core.RepositoryTimeManager

internal class PaymentsRepositoryImpl(
    private val localStorage: PaymentsLocalStorage,
    private val remoteStorage: PaymentsRemoteStorage,
    private val timeManager: RepositoryTimeManager,
    private val sessionMapper: SessionDtoToModelMapper,
    private val advicesMapper: AdvicesDtoToModelMapper,
    private val overdueMapper: OverdueDtoToModelMapper
) : BaseRepository, PaymentsRepository {

    override suspend fun clearCache() {
        (timeManager as? DataDeletable)?.delete()
        localStorage.deleteAll()
    }

    override suspend fun getOverdue(): OverdueModel {
        // The variable named session holds the overdue DTO here. The same name is reused for the
        // tips DTO below.
        val session = remoteStorage.getOverdue()
        return overdueMapper.transform(session)
    }

    override suspend fun getSession(): SessionModel  {
        val session = remoteStorage.getSession()
        return sessionMapper.transform(session)
    }

    override suspend fun getAdvices(): AdvicesModel {
        val session = remoteStorage.getTips()
        return advicesMapper.transform(session)
    }

    override suspend fun activateRescoring() {
        remoteStorage.rescore()
    }

    override suspend fun updatePaymentAmount(amountSpent: Double) {
        // Only saves the amount locally; nothing is sent to the remote storage.
        localStorage.saveAmount(amountSpent)
    }

    override fun getTimeManager(): RepositoryTimeManager = timeManager

    override fun resetSessionTime() {
        // Resets only the time tracked under the session key. Local storage is left as it is.
        timeManager.resetTime(KEY_SESSION_MANAGER)
    }

    /**
     * Does nothing, since getSession fetches from the remote storage on every call.
     */
    override fun prepareSession() {}

    private companion object {
        const val KEY_SESSION_MANAGER = "TIME_MANAGER_SESSION"
    }
}
