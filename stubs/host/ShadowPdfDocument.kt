// Stand-in for Android's native PDF backend, which the Robolectric host lacks: each page is drawn
// into a bitmap canvas, and writeTo writes a PDF 1.4 file with every page as a Flate RGB image.
// Robolectric loads it through src/test/resources/robolectric.properties.
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = ArrayList<PdfDocument.PageInfo>()
    private val bitmaps = ArrayList<Bitmap>()
    private var current: Bitmap? = null
    private var closed = false

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        check(!closed && current == null) { "document is closed or a page is open" }
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        current = bitmap
        // Android counts a page in getPages only once it is finished, but this stub counts it as
        // soon as it starts.
        pages.add(pageInfo)
        val constructor = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(Canvas(bitmap), pageInfo)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        // Android throws here if the document is closed or the given page is not the open one, but
        // this stub ignores both and finishes whichever page is open.
        bitmaps.add(current ?: throw IllegalStateException("no page is open"))
        current = null
    }

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.toList()

    @Implementation
    fun close() {
        closed = true
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        // Android also throws while a page is open, but here an open page is just left out of the
        // file.
        check(!closed) { "document is closed!" }
        val pdf = ByteArrayOutputStream()
        val offsets = ArrayList<Int>()
        fun obj(body: String, stream: ByteArray? = null) {
            offsets.add(pdf.size())
            pdf.write("${offsets.size} 0 obj\n$body".toByteArray())
            if (stream != null) {
                pdf.write("\nstream\n".toByteArray()); pdf.write(stream); pdf.write("\nendstream".toByteArray())
            }
            pdf.write("\nendobj\n".toByteArray())
        }
        pdf.write("%PDF-1.4\n".toByteArray())
        val kids = bitmaps.indices.joinToString(" ") { "${3 + it * 3} 0 R" }
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [$kids] /Count ${bitmaps.size} >>")
        bitmaps.forEachIndexed { i, bitmap ->
            val w = bitmap.width
            val h = bitmap.height
            val first = 3 + i * 3
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Contents ${first + 1} 0 R /Resources << /XObject << /Im0 ${first + 2} 0 R >> >> >>")
            val content = "q $w 0 0 $h 0 0 cm /Im0 Do Q".toByteArray()
            obj("<< /Length ${content.size} >>", content)
            val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
            val rgb = ByteArrayOutputStream()
            DeflaterOutputStream(rgb).use { z -> pixels.forEach { z.write(Color.red(it)); z.write(Color.green(it)); z.write(Color.blue(it)) } }
            val image = rgb.toByteArray()
            obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${image.size} >>", image)
        }
        val xref = pdf.size()
        pdf.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { pdf.write("%010d 00000 n \n".format(it).toByteArray()) }
        pdf.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        pdf.writeTo(out)
    }
}
