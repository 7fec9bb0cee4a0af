package com.garbetix.form;

/**
 * Позиция в списке vm данных.
 */
public interface ListItem {

    /**
     * Уникальное значение для идентификации позиций в списке.
     */
    Object getId();

    /**
     * Число тип вью для плоского списка.
     */
    int getViewType();

}
