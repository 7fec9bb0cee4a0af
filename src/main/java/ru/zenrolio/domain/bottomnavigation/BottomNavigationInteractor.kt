package ru.zenrolio.domain.bottomnavigation

import javax.inject.Singleton

/**
 * Интерактор для хранения состояния нижней навигации.
 */
@Singleton
class BottomNavigationInteractor {
    /**
     * Флаг видимости нижней навигации.
     */
    var visible: Boolean = false
}
