package ru.cylevik.pdf.view.links

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Class responsible for link navigation.
 *
 * @param context used for navigation
 */
public class DefaultLinkHandler(
    private val context: Context,
) : LinkHandler {

    override fun onLinkClicked(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Any failure is swallowed, for example when no app handles the URI, so a link tap never
        // crashes.
        runCatching {
            context.startActivity(intent)
        }
    }
}
