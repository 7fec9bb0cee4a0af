package ru.cylevik.chat.presentation.view.galleryprovider.gallery

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Agregação de argumentos de entrada para a tela de galeria
 *
 * @param bucketId é uma marca exclusiva de um álbum fornecedor para
 * filtração de fotos no álbum
 */
@Keep
@Parcelize
class GalleryArguments(
    val bucketId: String? = null
) : Parcelable
