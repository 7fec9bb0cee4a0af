package ru.cylevik.updater.ui.view

/**
 * Вью, появляющаяся в том случае, если доступна новая версия приложения
 */
interface UpdateAppView {

    /**
     * Позволяет отобразить [UpdateAppView] на экране
     */
    fun show()

    /**
     * Позволяет закрыть [UpdateAppView]
     */
    fun dismissNotification()

    /**
     * Позволяет скрыть/показать [UpdateAppView]
     *
     * @param isVisible флаг - видно ли на данный момент [UpdateAppView]
     */
    fun makeVisibleOrGone(isVisible: Boolean)
}
