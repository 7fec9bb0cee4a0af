package com.garbetix.form.storages.form

import com.garbetix.form.providers.FormProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxMaybe

//Отправляет действия формы в фоновом потоке
class BackgroundActionSender(val formProvider: FormProvider) {

    /**
     * Holds every send started here, so disposing it cancels sends still running.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Запустить отправку действий
     *
     * @param requestType Тип запроса
     * @param actionType Тип действия
     * @param params Значения полей
     * @param identifiers Любые идентификаторы
     * @param extra Идентификатор формы
     * @param timestamp Шаг формы
     * @param callback Колбек, вызывающийся при подписке на отправку
     */
    fun applyAction(
        requestType: String,
        actionType: String,
        params: Map<String, String>,
        identifiers: Map<String, String>,
        extra: String?,
        timestamp: Long?,
        callback: (() -> Unit)?
    ) {
        // rxMaybe runs the suspending apply as a Maybe, and subscribeOn moves that work to
        // the IO scheduler.
        val observer = rxMaybe(block = ApplyActionCall(this, requestType, actionType, params, identifiers, extra, timestamp))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Runs on the caller's thread as soon as subscribe() is called, before sendAction
                // finishes, so it marks the start of sending, not success.
                callback?.invoke()
            }
            .subscribe({ }, { it.printStackTrace() })
        compositeDisposable.add(observer)
    }
}
