/*
 * Product details source that at once emits one empty Kotlin list through a Single.
 */
package com.garbetix.form;

import io.reactivex.Single;

import kotlin.collections.EmptyList;

public final class EmptyProductDetailsProvider implements ProductDetailsProvider {
    @Override
    public Single getProductsDetails() {
        return Single.just(EmptyList.INSTANCE);
    }
}
