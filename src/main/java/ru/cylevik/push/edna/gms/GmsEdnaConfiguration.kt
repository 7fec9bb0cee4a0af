/*
 * Declares the GMS provider settings: a filter that decides which Firebase messages reach the
 * message listener, plus the inherited token listener. Its builder holds both listeners as
 * mutable, initially null fields.
 */
package ru.cylevik.push.edna.gms

import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.EdnaConfiguration

public interface GmsEdnaConfiguration : EdnaConfiguration.ProviderConfiguration {

    public val messageFilter: CylevikPush.MessageFilter<GmsEdnaMessage>

    public val messageListener: CylevikPush.MessageListener<GmsEdnaMessage>

    public class Builder : EdnaConfiguration.ProviderConfiguration.Builder<GmsEdnaMessage> {
        public var messageListener: CylevikPush.MessageListener<GmsEdnaMessage>? = null
        public var tokenListener: CylevikPush.TokenListener? = null
    }
}
