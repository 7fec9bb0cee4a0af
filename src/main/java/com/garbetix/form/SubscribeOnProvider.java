package com.garbetix.form;

import io.reactivex.internal.operators.single.SingleSubscribeOn;

/**
 * Returns the SingleSubscribeOn an implementation builds; its scheduler is not fixed here.
 */
public interface SubscribeOnProvider {
    SingleSubscribeOn subscribeOn();
}
