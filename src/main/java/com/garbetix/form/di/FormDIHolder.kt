/*
 * Supplies the form's Koin application, wrapped in DI, or null when absent.
 */
package com.garbetix.form.di

import org.koin.core.KoinApplication

interface FormDIHolder {
    fun getDI(): DI?

    data class DI(
        val koinApplication: KoinApplication
    )
}
