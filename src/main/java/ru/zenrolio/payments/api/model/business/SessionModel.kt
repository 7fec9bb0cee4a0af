package ru.zenrolio.payments.api.model.business

/**
 * Описывает сессию пользователям в приложении
 * @param user - сам пользователь,с информацией о скоринге и другими данными
 */
class SessionModel(val user: UserModel?) {
}
