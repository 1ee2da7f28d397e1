// Cat printer (GB01/MX/YT) protocol: 384 px rows of 48 bytes, packets 51 78 cmd 00 len(2) data crc8 ff; ticket drawing and dithering.
package com.syrolor.lite.printer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

/**
 * Stateless: every function builds its result only from its arguments.
 */
object CatPrinterProtocol {
    const val PRINTER_WIDTH = 384
    /**
     * 384 dots at 8 dots per byte gives 48 bytes per row.
     */
    const val BYTES_PER_ROW = 48

    private const val CMD_FEED = 0xA1
    private const val CMD_ROW = 0xA2
    private const val CMD_QUALITY = 0xA4
    private const val CMD_LATTICE = 0xA6
    private const val CMD_ENERGY = 0xAF
    private const val CMD_DRAW_MODE = 0xBE
    private val LATTICE_START = intArrayOf(0xAA, 0x55, 0x17, 0x38, 0x44, 0x5F, 0x5F, 0x5F, 0x44, 0x38, 0x2C)
    private val LATTICE_END = intArrayOf(0xAA, 0x55, 0x17, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x17)

    /**
     * CRC-8 with polynomial 0x07, initial value 0 and no final XOR; for example, the single byte
     * 0x01 shifts left seven times to 0x80 and the eighth shift gives 0x07.
     */
    fun crc8(data: ByteArray, offset: Int = 0, length: Int = data.size): Int {
        var crc = 0
        for (i in offset until offset + length) {
            crc = crc xor (data[i].toInt() and 0xFF)
            repeat(8) { crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xFF else (crc shl 1) and 0xFF }
        }
        return crc
    }

    /**
     * Layout: 51 78, command, 00, data length little-endian in two bytes, data, CRC of the data
     * only, FF. For example, makeFeedPacket(80) gives the 10 bytes 51 78 A1 00 02 00 50 00 crc FF.
     */
    fun makePacket(command: Int, data: ByteArray): ByteArray {
        val p = ByteArray(8 + data.size)
        p[0] = 0x51; p[1] = 0x78; p[2] = command.toByte(); p[3] = 0
        p[4] = (data.size and 0xFF).toByte(); p[5] = (data.size shr 8).toByte()
        data.copyInto(p, 6)
        p[6 + data.size] = crc8(data).toByte()
        p[7 + data.size] = 0xFF.toByte()
        return p
    }

    /**
     * Each Int is cut to its low 8 bits.
     */
    private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    /**
     * Little-endian line count; 300 becomes 2C 01.
     */
    fun makeFeedPacket(lines: Int) = makePacket(CMD_FEED, bytes(lines and 0xFF, lines shr 8 and 0xFF))

    /** Start commands, one A2 packet per row (LSB first), then a feed and the lattice end. */
    fun bitmapToCatPrinterPackets(ditheredBitmap: Bitmap, invertBits: Boolean = false, energy: Int = 12000): List<ByteArray> {
        // Energy is sent little-endian, so the default 12000 (0x2EE0) goes out as E0 2E. A bitmap
        // of height h yields h + 6 packets: four setup packets, h rows, a feed and the lattice
        // end.
        val packets = mutableListOf(
            makePacket(CMD_QUALITY, bytes(0x33)),
            makePacket(CMD_LATTICE, bytes(*LATTICE_START)),
            makePacket(CMD_ENERGY, bytes(energy and 0xFF, energy shr 8 and 0xFF)),
            makePacket(CMD_DRAW_MODE, bytes(0x00))
        )
        // Cat printers take the leftmost pixel in bit 0, hence lsbFirst true.
        bitmapToPrintRows(ditheredBitmap, true, invertBits).forEach { packets.add(makePacket(CMD_ROW, it)) }
        packets.add(makeFeedPacket(80))
        packets.add(makePacket(CMD_LATTICE, bytes(*LATTICE_END)))
        return packets
    }

    /** One 48-byte row per bitmap row, bit set = black (luminance under 128); cat printers take the leftmost pixel in bit 0. */
    fun bitmapToPrintRows(bitmap: Bitmap, lsbFirst: Boolean, invertBits: Boolean): List<ByteArray> {
        // Pixels past 384 are ignored, and a narrower bitmap leaves the rest of the 48-byte row
        // zero (white); line still holds the full source width for getPixels.
        val w = minOf(bitmap.width, PRINTER_WIDTH)
        val line = IntArray(bitmap.width)
        return List(bitmap.height) { y ->
            bitmap.getPixels(line, 0, bitmap.width, 0, y, bitmap.width, 1)
            val row = ByteArray(BYTES_PER_ROW)
            for (x in 0 until w) {
                if ((luminance(line[x]) < 128) != invertBits) {
                    // For x = 9, the pixel lands in byte 1; that is mask 0x02 with lsbFirst and
                    // 0x40 without.
                    val bit = if (lsbFirst) x % 8 else 7 - x % 8
                    row[x / 8] = (row[x / 8].toInt() or (1 shl bit)).toByte()
                }
            }
            row
        }
    }

    private fun luminance(c: Int): Int {
        val a = Color.alpha(c)
        // Integer luma weighted 299/587/114 per mille, e.g. opaque pure red gives 76, below 128
        // and so black.
        val l = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000
        // Blends over white by alpha, so a fully transparent pixel counts as 255 (white) and black
        // at alpha 128 gives 127.
        return (l * a + 255 * (255 - a)) / 255
    }

    /** Scales to 384 px wide keeping the aspect ratio, then Floyd–Steinberg dithers to pure black and white. */
    fun prepareBitmap(source: Bitmap): Bitmap {
        // The aspect ratio is kept and the height is at least 1: a 1000×500 source becomes
        // 384×192, and a 384-wide source is used as it is.
        val h = maxOf(1, source.height * PRINTER_WIDTH / source.width)
        val scaled = if (source.width == PRINTER_WIDTH) source else Bitmap.createScaledBitmap(source, PRINTER_WIDTH, h, true)
        return ditherBitmap(scaled)
    }

    fun ditherBitmap(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        val lum = FloatArray(px.size) { luminance(px[it]).toFloat() }
        for (y in 0 until h) for (x in 0 until w) {
            val i = y * w + x
            // Each pixel is thresholded at 128, and its error is pushed only forward: 7/16 right,
            // 3/16 below-left, 5/16 below, 1/16 below-right. For example, 100 becomes 0, and its
            // right neighbour gains 43.75.
            val v = if (lum[i] < 128f) 0f else 255f
            val err = lum[i] - v
            lum[i] = v
            if (x + 1 < w) lum[i + 1] += err * 7 / 16
            if (y + 1 < h) {
                if (x > 0) lum[i + w - 1] += err * 3 / 16
                lum[i + w] += err * 5 / 16
                if (x + 1 < w) lum[i + w + 1] += err / 16
            }
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Each cell is set to exactly 0 or 255 and never touched again, so the exact float
        // comparison is reliable.
        out.setPixels(IntArray(px.size) { if (lum[it] == 0f) Color.BLACK else Color.WHITE }, 0, w, 0, 0, w, h)
        return out
    }

    /** A white 384 px ticket: bold title, a rule, the body wrapped to the width, the time at the right. */
    fun createTicketBitmap(title: String, body: String, time: String): Bitmap {
        val margin = 12f
        val maxWidth = PRINTER_WIDTH - 2 * margin
        val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 34f; typeface = Typeface.DEFAULT_BOLD }
        val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 28f }
        val timePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 24f; textAlign = Paint.Align.RIGHT }
        val titleLines = wrapText(title, titlePaint, maxWidth)
        val bodyLines = wrapText(body, bodyPaint, maxWidth)
        val titleStep = titlePaint.fontSpacing
        val bodyStep = bodyPaint.fontSpacing
        // The height reserves four margins (48 px), every wrapped line, one time line and 40 px of
        // slack below.
        val height = (margin * 4 + titleLines.size * titleStep + bodyLines.size * bodyStep + timePaint.fontSpacing + 40f).toInt()
        val bitmap = Bitmap.createBitmap(PRINTER_WIDTH, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        var y = margin
        // y is the text baseline, advanced before each draw so the first line's ascent fits under
        // the top margin.
        titleLines.forEach { y += titleStep; canvas.drawText(it, margin, y, titlePaint) }
        y += margin
        // The rule is a 3 px bar drawn with the title paint, between the title and the body.
        canvas.drawRect(margin, y, PRINTER_WIDTH - margin, y + 3f, titlePaint)
        y += margin
        bodyLines.forEach { y += bodyStep; canvas.drawText(it, margin, y, bodyPaint) }
        y += margin + timePaint.fontSpacing
        canvas.drawText(time, PRINTER_WIDTH - margin, y, timePaint)
        return bitmap
    }

    /** Greedy word wrap by measured width; a word wider than the line is cut by characters; newlines are kept. */
    fun wrapText(text: String, paint: Paint, maxWidth: Float): List<String> {
        val lines = mutableListOf<String>()
        // Each newline starts a new paragraph, and an empty paragraph still adds an empty line, so
        // "" gives one empty line; runs of spaces collapse.
        for (paragraph in text.split('\n')) {
            var current = ""
            for (word in paragraph.split(' ').filter { it.isNotEmpty() }) {
                val candidate = if (current.isEmpty()) word else "$current $word"
                if (paint.measureText(candidate) <= maxWidth) { current = candidate; continue }
                if (current.isNotEmpty()) lines.add(current)
                current = word
                // A word too wide on its own is split at the longest prefix that fits. Each piece
                // keeps at least one character, so the loop always ends.
                while (paint.measureText(current) > maxWidth && current.length > 1) {
                    var n = current.length - 1
                    while (n > 1 && paint.measureText(current, 0, n) > maxWidth) n--
                    lines.add(current.substring(0, n))
                    current = current.substring(n)
                }
            }
            lines.add(current)
        }
        return lines
    }
}
