package com.elvevan.android.push_lite.exception

/**
 * The manifest meta-data lacks or misstates a setting the library needs.
 */
class MetaConfigurationException(message: String) : PushServerInteractionException(message)
