/*
 * Supplies the hasEmailValid check as a Single that emits one Boolean.
 */
package com.garbetix.form.storages.form

import io.reactivex.Single

interface ClientProvider {
    fun hasEmailValid(): Single<Boolean>
}
