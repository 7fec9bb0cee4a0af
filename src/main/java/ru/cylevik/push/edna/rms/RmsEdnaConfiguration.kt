/*
 * Supplies the filter and listener that the RuStore message service uses to choose and deliver
 * RmsEdnaMessage pushes.
 */
package ru.cylevik.push.edna.rms

import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.EdnaConfiguration

public interface RmsEdnaConfiguration : EdnaConfiguration.ProviderConfiguration {

    public val messageFilter: CylevikPush.MessageFilter<RmsEdnaMessage>

    public val messageListener: CylevikPush.MessageListener<RmsEdnaMessage>

    public class Builder : EdnaConfiguration.ProviderConfiguration.Builder<RmsEdnaMessage>
}
