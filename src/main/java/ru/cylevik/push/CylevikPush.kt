package ru.cylevik.push

/**
 * A singleton, so its listener set is shared across the whole process.
 */
public object CylevikPush {

    /**
     * As a set, registering the same listener twice keeps only one entry.
     */
    internal val listeners = mutableSetOf<TokenListener>()

    /**
     * The push configurations the app has set up (App.onCreate adds its Edna configuration).
     */
    public val configurations: MutableSet<Configuration> = mutableSetOf()

    /**
     * Push configuration.
     */
    public interface Configuration {

        /**
         * Builder for [Configuration]
         */
        public interface Builder<in T>

        /**
         * Startup of the configured push.
         */
        public interface Startup {

            /**
             * Initialization method
             */
            public fun start()
        }
    }

    /**
     * Interface for push message receiver
     */
    public interface MessageListener<in T> {

        /**
         * Method to call on push message receiving
         * @param message received push message
         */
        public fun onMessage(message: T)
    }

    /**
     * Interface for push token receiver
     */
    public fun interface TokenListener {

        /**
         * Method to call on push token updated
         * @param token received push token
         */
        public fun onTokenReceived(token: String?)
    }

    /**
     * Filter for push messages.
     */
    public fun interface MessageFilter<in T> {

        public fun matches(message: T): Boolean

        public companion object {

            /**
             * Accepts every message; because T is contravariant, it can serve as the filter for
             * any message type.
             */
            public val defaultFilter: MessageFilter<Any> = MessageFilter<Any> { true }
        }
    }

    /**
     * Push message interface
     */
    public interface Message<out T>
}
