package ru.zenrolio.mapper.core

/**
 * Базовый интерфейс маппера для преобразования из одного типа в другой
 *
 * @param FROM исходный тип
 * @param TO тип результата
 */
public interface BaseMapper<FROM, TO> {

    public fun transform(from: FROM): TO

    /**
     * Maps in list order, one transform call per element; an empty list gives an empty list.
     */
    public fun mapAll(e: List<FROM>): List<TO> = e.map(::transform)
}
