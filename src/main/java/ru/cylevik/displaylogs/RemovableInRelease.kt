package ru.cylevik.displaylogs

/**
 * Используется для пометки функций, которые должны быть удалены
 * в релизной сборке.
 */
//RUNTIME: указывает, что аннотация с такой политикой хранения будет доступна не только на этапе компиляции, но и во время выполнений.
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RemovableInRelease
