package com.garbetix.form;

/**
 * Элемент цепочки
 */
public interface ChainLink {

    /**
     * Выполнить следующий эл-нт цепочки.
     *
     * @param next следующий элемент.
     * @return Результат выполнения.
     */
    Object next(ChainLink next);

}
