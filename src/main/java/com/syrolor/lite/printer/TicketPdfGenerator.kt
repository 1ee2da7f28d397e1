/*
 * Renders a ticket bitmap either as a one-page PDF or as a PNG in the app cache, keeps a second
 * PDF copy in app storage, and hands a file to other apps through a FileProvider URI.
 * getLatestTicketPdf only looks for the default file name, so a PDF saved under another name is
 * never returned by it. Failures are logged and become null returns or fallbacks; nothing is
 * thrown to the caller.
 */
package com.syrolor.lite.printer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream

/**
 * TicketPdfGenerator — Utilidad para exportar tickets a PDF
 * 
 * Convierte un Bitmap en un documento PDF, lo guarda en caché y lo abre
 * en visores nativos o lo comparte.
 */
object TicketPdfGenerator {

    private const val TAG = "TicketPdfGenerator"

    /**
     * Convierte el Bitmap de un ticket o reporte en un archivo PDF, lo guarda en el directorio
     * de caché y lo copia al directorio de documentos de la app.
     *
     * @param context Contexto de la aplicación
     * @param bitmap El contenido del ticket/reporte en formato Bitmap
     * @param fileName Nombre del archivo PDF de salida
     * @return El archivo PDF generado, o null si ocurre una excepción
     */
    fun generateTicketPdf(context: Context, bitmap: Bitmap, fileName: String = "ticket_papelin.pdf"): File? {
        try {
            // 1. Crear documento PDF
            val pdfDocument = PdfDocument()
            
            // 2. Definir página con las medidas exactas del bitmap
            val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
            // The page size in PDF points equals the bitmap size in pixels, so the image is drawn
            // 1:1 at the origin and fills the page exactly.
            val page = pdfDocument.startPage(pageInfo)
            
            // 3. Pintar el bitmap en la superficie del Canvas del PDF
            val canvas = page.canvas
            // Filtering smooths the bitmap when a viewer scales the page.
            val paint = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
            }
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            
            // 4. Finalizar página
            pdfDocument.finishPage(page)
            
            // 5. Guardar en caché
            val cacheFile = File(context.cacheDir, fileName)
            // The document must be written out before close(). use closes the stream and finally
            // closes the document even if writeTo throws. An existing cache file with the same
            // name is overwritten.
            try {
                FileOutputStream(cacheFile).use { out ->
                    pdfDocument.writeTo(out)
                }
            } finally {
                pdfDocument.close()
            }
            
            // 6. Copiar de forma persistente a Documentos
            try {
                // Prefers the app-specific external Documents folder. It falls back to internal
                // filesDir when that call returns null because external storage is unavailable.
                val dirPublic = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir
                val persistentFile = File(dirPublic, fileName)
                cacheFile.copyTo(persistentFile, overwrite = true)
                Log.i(TAG, "Ticket PDF guardado persistentemente en: ${persistentFile.absolutePath}")
            } catch (e: Exception) {
                // A failed copy is only logged, and the cache PDF is still returned.
                Log.w(TAG, "No se pudo copiar a documents: ${e.message}")
            }

            Log.i(TAG, "Ticket PDF generado con éxito: ${cacheFile.length()} bytes")
            // The cache copy is returned, not the persistent one, and the system may clear it
            // later.
            return cacheFile
            
        } catch (e: Exception) {
            // Any failure while building or writing the PDF ends here and gives null.
            Log.e(TAG, "Error generando PDF del ticket: ${e.message}", e)
            return null
        }
    }

    /**
     * Convierte un bitmap a una imagen PNG en caché
     */
    fun generateTicketPreviewImage(context: Context, bitmap: Bitmap, fileName: String = "ticket_preview.png"): File? {
        return try {
            val imageFile = File(context.cacheDir, fileName)
            // PNG is lossless, so the quality value 100 has no effect. Each call overwrites the
            // same file name.
            FileOutputStream(imageFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            imageFile
        } catch (e: Exception) {
            Log.e(TAG, "Error generando imagen preview del ticket: ${e.message}", e)
            null
        }
    }

    /**
     * Abre el PDF generado invocando al visor de PDF predeterminado del sistema
     * o mostrando las opciones de compartir del teléfono.
     */
    fun openPdfWithViewer(context: Context, file: File) {
        try {
            // getUriForFile throws if the authority matches no provider registered by the app, or
            // if the file lies outside that provider's paths. In that case the share fallback runs
            // too.
            val contentUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(contentUri, "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // NEW_TASK allows starting from a non-Activity context, such as the application
                // context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Reached, for example, when no app handles ACTION_VIEW for PDFs. The URI is built
            // again because the first one only exists inside the try block.
            Log.e(TAG, "Error abriendo visor de PDF: ${e.message}")
            // Fallback: compartir
            try {
                val contentUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                )
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The chooser is launched so the user picks a target. If this also fails, the
                // error is only logged.
                val chooser = Intent.createChooser(shareIntent, "Compartir PDF de Papelín").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(chooser)
            } catch (ex: Exception) {
                Log.e(TAG, "Error compartiendo PDF: ${ex.message}")
            }
        }
    }

    /**
     * Devuelve el último archivo PDF de ticket que exista en el caché o almacenamiento persistente
     */
    fun getLatestTicketPdf(context: Context): File? {
        val cacheFile = File(context.cacheDir, "ticket_papelin.pdf")
        // The cache is checked first. An empty file left by a failed write is skipped.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            return cacheFile
        }
        
        // Uses the same directory choice as generateTicketPdf, so the persistent copy is still
        // found after the cache has been cleared.
        val persistentDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir
        val persistentFile = File(persistentDir, "ticket_papelin.pdf")
        if (persistentFile.exists() && persistentFile.length() > 0) {
            return persistentFile
        }
        return null
    }
}
