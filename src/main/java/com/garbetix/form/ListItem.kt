package com.garbetix.form

/**
 * Позиция в списке vm данных.
 */
interface ListItem {

    /**
     * Уникальное значение для идентификации позиций в списке.
     */
    val id: Any?

    /**
     * Число тип вью для плоского списка.
     */
    val viewType: Int

}
