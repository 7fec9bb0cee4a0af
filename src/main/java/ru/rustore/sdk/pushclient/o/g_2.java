/*
 * Holds a MetadataRepository and an h config. It also keeps a logger derived from the given
 * DefaultLogger through Logger.DefaultImpls.createLogger with this instance. It defines no
 * methods.
 */
package ru.rustore.sdk.pushclient.o;

import com.vk.push.common.Logger;
import com.vk.push.core.domain.repository.MetadataRepository;

import ru.rustore.sdk.pushclient.common.logger.DefaultLogger;

public final class g_2 {
    public final MetadataRepository a;
    public final ru.rustore.sdk.pushclient.g.h b;
    public final Logger c;

    public g_2(MetadataRepository metadataRepository, ru.rustore.sdk.pushclient.g.h config, DefaultLogger defaultLogger) {
        this.a = metadataRepository;
        this.b = config;
        this.c = Logger.DefaultImpls.createLogger(defaultLogger, this);
    }
}
