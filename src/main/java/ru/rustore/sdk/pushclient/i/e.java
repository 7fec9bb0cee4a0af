/*
 * Chooses a Logger once, when the class loads: d.b's logger f if both are non-null, else a
 * DefaultLogger. Later changes to d.b are not seen.
 */
package ru.rustore.sdk.pushclient.i;

import com.vk.push.common.DefaultLogger;
import com.vk.push.common.Logger;

public final class e {
    public static final Logger a;

    static {
        ru.rustore.sdk.pushclient.a.k module = d.b;
        Logger logger;
        a = (module == null || (logger = module.f) == null) ? new DefaultLogger("VkpnsClientSdk") : logger;
    }
}
