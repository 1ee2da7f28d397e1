/*
 * Turns an already dithered bitmap into an ordered list of packets for BLE writes: one init
 * packet, then raster packets of up to 12 rows each, then one feed packet. The rows come from
 * CatPrinterProtocol. makeInitPacket and makeFeedPacket can also be called on their own.
 */
package com.syrolor.lite.printer

import android.graphics.Bitmap

/**
 * EscPosProtocol — Implementación del protocolo ESC/POS
 *
 * Formato de línea: 384px de ancho, 48 bytes por fila (1 bit por pixel)
 */
object EscPosProtocol {

    const val PRINTER_WIDTH = 384
    const val BYTES_PER_ROW = 48

    /**
     * Convierte un bitmap Bitmap (ya dithered) en una lista de paquetes BLE para pegado directo.
     */
    fun bitmapToEscPosPackets(
        ditheredBitmap: Bitmap,
        invertBits: Boolean = false,
        hasPaperLoaded: Boolean = true
    ): List<ByteArray> {
        // Each row is copied below as exactly 48 bytes, so every row must hold at least that many
        // bytes or arraycopy throws.
        val rawRows = CatPrinterProtocol.bitmapToPrintRows(ditheredBitmap, false, invertBits)
        val blePackets = mutableListOf<ByteArray>()

        blePackets.add(makeInitPacket(hasPaperLoaded))

        var currentRowIndex = 0
        // Example: 100 rows give eight chunks of 12 plus one chunk of 4, so 11 packets in all; a
        // full chunk is 584 bytes and the last one is 200 bytes.
        val chunkSizeRows = 12 // 12 filas * 48 bytes = 576 bytes. + 8 bytes header = 584 bytes. 

        while (currentRowIndex < rawRows.size) {
            val rowsToSend = minOf(chunkSizeRows, rawRows.size - currentRowIndex)
            val frameWidthBytes = BYTES_PER_ROW
            val totalBytesNeeded = rowsToSend * frameWidthBytes
            val payload = ByteArray(8 + totalBytesNeeded)

            payload[0] = 0x1D
            payload[1] = 0x76
            payload[2] = 0x30
            payload[3] = 0x00
            payload[4] = (frameWidthBytes and 0xFF).toByte() 
            payload[5] = 0x00
            // The row count is stored low byte first. The width's high byte stays zero because 48
            // fits in one byte.
            payload[6] = (rowsToSend and 0xFF).toByte()
            payload[7] = ((rowsToSend shr 8) and 0xFF).toByte()

            for (i in 0 until rowsToSend) {
                val rowBytes = rawRows[currentRowIndex + i]
                System.arraycopy(rowBytes, 0, payload, 8 + (i * frameWidthBytes), frameWidthBytes)
            }

            blePackets.add(payload)
            currentRowIndex += rowsToSend
        }

        blePackets.add(makeFeedPacket(6))
        return blePackets
    }

    fun makeInitPacket(hasPaperLoaded: Boolean = true): ByteArray {
        if (hasPaperLoaded) {
            return byteArrayOf(0x1B, 0x40, 0x1B, 0x37, 0x07, 0x82.toByte(), 0x02)
        }
        return byteArrayOf(0x1B, 0x40)
    }

    fun makeFeedPacket(lines: Int = 6): ByteArray {
        // The count is clamped, so 0 becomes 1 and 50 becomes 20, and it always fits in the single
        // byte that is sent.
        val l = lines.coerceIn(1, 20)
        return byteArrayOf(0x1B, 0x64, l.toByte())
    }
}
