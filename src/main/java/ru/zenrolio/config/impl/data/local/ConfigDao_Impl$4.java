/*
 * Callable whose call never returns: it always throws a NullPointerException.
 */
package ru.zenrolio.config.impl.data.local;

import java.util.concurrent.Callable;

class ConfigDao_Impl$4 implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
