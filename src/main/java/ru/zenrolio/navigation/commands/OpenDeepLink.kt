/*
 * Cicerone command bundling a Uri with a DeepLinkProcessor, so its handler receives both together.
 */
package ru.zenrolio.navigation.commands

import android.net.Uri
import com.github.terrakok.cicerone.Command
import ru.zenrolio.deeplink.DeepLinkProcessor

class OpenDeepLink(
    val uri: Uri,
    val processor: DeepLinkProcessor
) : Command
