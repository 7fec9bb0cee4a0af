/*
 * Implements a_2 by keeping a CheckHostsAvailabilityUseCase and a logger. The logger is derived
 * from the given one through createLogger with this instance. The class defines no methods of its
 * own.
 */
package ru.rustore.sdk.pushclient.j;

import com.vk.push.common.Logger;
import com.vk.push.core.domain.usecase.CheckHostsAvailabilityUseCase;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

public final class b_2 implements a_2 {
    public CoroutineScope a;
    public final CheckHostsAvailabilityUseCase b;
    public final Logger c;

    public b_2(ContextScope coroutineScope, CheckHostsAvailabilityUseCase checkHostsAvailabilityUseCase, Logger logger) {
        this.b = checkHostsAvailabilityUseCase;
        this.c = logger.createLogger(this);
    }
}
