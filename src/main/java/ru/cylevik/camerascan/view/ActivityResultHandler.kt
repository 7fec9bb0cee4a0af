/*
 * Serves as one ActivityResultCallback for several ScannerView results. The kind fixed at
 * construction picks the handler: 0 for a picked document Uri, 1 for the camera permission, and
 * any other value for the storage permission. A picked PDF is copied to the cache, rendered page
 * by page and merged into one tall bitmap before it goes to ScannerView.processPickedImage; any
 * other file goes there as a Uri. A denied permission shows a dialog, and the camera dialog stops
 * appearing once the user has dismissed it.
 */
package ru.cylevik.camerascan.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.activity.result.ActivityResultCallback
import com.garbetix.form.mvi.form.FormDialogClickListener
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

internal class ActivityResultHandler(
    private val target: ScannerView,
    private val kind: Int,
) : ActivityResultCallback<Any?> {

    /**
     * The unchecked cast follows kind, so a handler must be built with the kind of the result it
     * receives, or the cast throws.
     */
    override fun onActivityResult(param1: Any?) {
        when (kind) {
            0 -> onActivityResultResult(param1 as Uri?)
            1 -> onCameraPermissionResult(param1 as Boolean?)
            else -> onStoragePermissionResult(param1 as Boolean?)
        }
    }

    fun onActivityResultResult(result: Uri?) {
        if (result != null) {
            val context: Context? = target.getContext()
            val mimeType: String? = context?.getContentResolver()?.getType(result)
            // The MIME type comes from the content resolver. A null context or an unknown type
            // falls through to the non-PDF branch.
            if (mimeType == "application/pdf") {
                val pdfContext: Context = target.getContext()
                val inputStream: InputStream? = pdfContext.getContentResolver()?.openInputStream(result)
                // PdfRenderer needs a seekable file, so the picked document is copied to the cache first
                val tempFile: File = inputStream.use { input ->
                    val file = File(pdfContext.getCacheDir(), "${System.currentTimeMillis()}.pdf")
                    // Copies in 4096-byte chunks until read returns -1, and flushes the output
                    // before leaving the loop.
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(4096)
                        var read = -1
                        while (true) {
                            val count: Int? = input?.read(buffer)
                            if (count != null) {
                                read = count
                            }
                            if (count == -1) {
                                output.flush()
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                    }
                    file
                }
                val parcelFileDescriptor: ParcelFileDescriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
                val pdfRenderer: PdfRenderer = PdfRenderer(parcelFileDescriptor)
                val bitmaps: MutableList<Bitmap> = ArrayList()
                val totalPages: Int = pdfRenderer.getPageCount()
                var startPage: Int = 0
                // Each page is opened, rendered and closed before the next, because PdfRenderer
                // allows only one open page at a time. A 612 by 792 point page becomes 2040 by
                // 2640 pixels.
                while (startPage < totalPages) {
                    val page: PdfRenderer.Page? = pdfRenderer.openPage(startPage)
                    if (page == null) {
                        break
                    }
                    // page size is in PDF points (72 per inch), rendered at 240 dpi
                    val bitmap: Bitmap = Bitmap.createBitmap(page.getWidth() * 240 / 72, page.getHeight() * 240 / 72, Bitmap.Config.ARGB_8888)
                    // The bitmap is filled with one solid colour before rendering, so transparent
                    // areas of the page do not stay transparent.
                    bitmap.eraseColor(-1)
                    page.render(bitmap, null, null, 1)
                    bitmaps.add(bitmap)
                    page.close()
                    startPage++
                }
                pdfRenderer.close()
                // all pages are stacked vertically into one bitmap
                val finalBitmap: Bitmap? = if (bitmaps.isEmpty()) null else {
                    var totalHeight = 0
                    for (pageBitmap in bitmaps) totalHeight += pageBitmap.getHeight()
                    // The merged width comes from the first page, so wider later pages are clipped
                    // at the right and narrower ones leave an empty strip.
                    val mergedBitmap: Bitmap = Bitmap.createBitmap(bitmaps.get(0).getWidth(), totalHeight, Bitmap.Config.ARGB_8888)
                    val canvas: Canvas = Canvas(mergedBitmap)
                    var top: Float = 0f
                    canvas.drawBitmap(bitmaps.get(0), Matrix(), Paint())
                    top += bitmaps.get(0).getHeight().toFloat()
                    var pageIndex: Int = 1
                    val pageTotal: Int = bitmaps.size
                    while (pageIndex < pageTotal) {
                        canvas.drawBitmap(bitmaps.get(pageIndex), 0f, top, Paint())
                        top += bitmaps.get(pageIndex).getHeight().toFloat()
                        ++pageIndex
                    }
                    mergedBitmap
                }
                // A document with no pages reaches this call with a null bitmap.
                ScannerView.processPickedImage(target, null, finalBitmap, 1)
            } else {
                ScannerView.processPickedImage(target, result, null, 2)
            }
        } else if (target.settings.showFilePickError == true) {
            // Reached when the picker returned no Uri and showFilePickError is true; a null
            // setting counts as false.
            val str: String = target.getResources().getString(2132018295)
        }
    }

    /**
     * A null result is treated as a denial, the same as false.
     */
    fun onCameraPermissionResult(result: Boolean?) {
        if (result == true) {
            target.startCamera()
            return
        } else if (!target.isPermissionDialogDismissed) {
            val str: String = target.getResources().getString(2132018300)
            val str2: String = target.getResources().getString(2132018299)
            target.showPermissionDialog(str, str2, FormDialogClickListener(target, 2), ScannerViewDismissListener(target))
            return
        }
    }

    fun onStoragePermissionResult(result: Boolean?) {
        if (result == true) {
            // Launches the picker with an image MIME filter. If pickImageLauncher is null, nothing
            // happens.
            target.pickImageLauncher?.launch("image/*")
        } else {
            val str: String = target.getResources().getString(2132018302)
            val str2: String = target.getResources().getString(2132018301)
            ScannerView.showInfoDialog(target,str,str2,12)
        }
    }
}
