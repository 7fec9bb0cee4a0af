package ru.zenrolio.scoring.impl.domain

import ru.zenrolio.scoring.impl.data.repository.model.MobileIdOtpResponseModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringAdvantagesModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringLoginGovServiceModel

/**
 * Every operation suspends; data calls return the model, commands return nothing and report a
 * failure by throwing.
 */
interface ScoringRepository {

    // запрашиваем на сервере список способов скоринга с их преимуществами
    suspend fun getScoringAdvantages(): List<ScoringAdvantagesModel>

    // функция для проверки кода
    suspend fun checkScoringCode(code: String)

    // проверяем, что данные из госуслуг получены полностью
    suspend fun checkDigitalInfo()

    // запрашиваем на сервере адрес, на который нужно перейти,
    // чтобы отрендерить веб-страницу с авторизацией через госуслуги
    suspend fun getLoginGovService(backUrl: String): ScoringLoginGovServiceModel

    // запрашиваем SMS-код сценария "mobil_ID"
    suspend fun getMobileIdOtp(): MobileIdOtpResponseModel

    // функция для передачи на сервер кода,
    // присланого системой mobile ID
    suspend fun submitMobileId(code: String)

    // запоминаем выбранный способ скоринга
    suspend fun saveScoringMethod(method: String)

    // запоминаем, что пользователь пропустил скоринг
    suspend fun saveSkipFlag()
}
