/*
 * A Coil decoder factory that decodes any source as SVG, using the SVG's view bounds rather than
 * its width and height as intrinsic size.
 */
package ru.zenrolio.ui.views.layouts

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

class SvgDecoderFactory : Decoder.Factory {
    override fun create(result: SourceResult, options: Options, loader: ImageLoader): Decoder {
        return SvgDecoder(
            result.source,
            options,
            useViewBoundsAsIntrinsicSize = true
        )
    }
}
