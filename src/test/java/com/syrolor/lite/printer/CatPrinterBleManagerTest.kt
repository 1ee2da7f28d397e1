/*
 * Drives CatPrinterBleManager against Robolectric's Bluetooth shadows. The tests cover scan
 * ranking, a GATT connection to a cat printer whose write characteristic records every byte,
 * fallback to an SPP socket speaking ESC/POS when GATT fails, prints queued while disconnected,
 * and protocol choice by device name or by a setting. Output is checked byte by byte: catPackets
 * parses and validates the 51 78 framing, and the ESC/POS test reads the socket's sink and checks
 * its header, trailer and total length. The protocol helpers for CRC, packet framing, scaling,
 * dithering and ESC/POS banding are also checked directly on known inputs.
 */
package com.syrolor.lite.printer

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.ParcelUuid
import com.syrolor.lite.printer.PrinterProtocolType.CAT_PRINTER
import com.syrolor.lite.printer.PrinterProtocolType.ESC_POS
import com.syrolor.lite.telegram.TelegramManager
import com.syrolor.lite.ui.main.sendTestTicket
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CatPrinterBleManagerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * The adapter is switched on when the test class is built, so every manager created here finds
     * Bluetooth enabled.
     */
    private val adapter = (ctx.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.also { shadowOf(it).setEnabled(true) }

    /** The cat printer's write characteristic, keeping every byte written to it. */
    class Paper : BluetoothGattCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"), PROPERTY_WRITE_NO_RESPONSE, 0) {
        val bytes = ByteArrayOutputStream()
        /**
         * Each value written is appended to bytes, so the test can read the whole print job
         * afterwards.
         */
        override fun setValue(value: ByteArray?) = super.setValue(value).also { bytes.write(value!!) }
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun device(name: String, address: String = "00:11:22:33:44:01"): BluetoothDevice =
        adapter.getRemoteDevice(address).also { shadowOf(it).setName(name) }

    private fun gattPrinter(name: String, paper: Paper) = device(name).also { d ->
        val service = BluetoothGattService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"), 0).apply { addCharacteristic(paper) }
        // The interceptor adds the ae30 service, which holds the paper characteristic, whenever a
        // GATT connection is made. Service discovery then finds the write characteristic.
        shadowOf(d).setGattConnectionInterceptor { shadowOf(it).addDiscoverableService(service) }
    }

    private fun connectGatt(m: CatPrinterBleManager, d: BluetoothDevice) {
        m.connect(d)
        // Status 0 together with STATE_CONNECTED reports a successful connection. The 500 ms idle
        // lets discovery and setup on the main looper finish.
        shadowOf(d).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        idle(500)
    }

    private fun u(b: Byte) = b.toInt() and 0xFF

    /** Cat printer packets as (command, data), each checked for 51 78 cmd 00, length, CRC-8 and FF. */
    private fun catPackets(b: ByteArray): List<Pair<Int, ByteArray>> {
        val out = mutableListOf<Pair<Int, ByteArray>>()
        var i = 0
        while (i < b.size) {
            assertEquals(listOf(0x51, 0x78, 0), listOf(u(b[i]), u(b[i + 1]), u(b[i + 3])))
            // The length is little-endian in bytes 4 and 5. For example, 44 and 1 give 44 + 1 ×
            // 256 = 300 data bytes.
            val data = b.copyOfRange(i + 6, i + 6 + (u(b[i + 4]) or (u(b[i + 5]) shl 8)))
            assertEquals(CatPrinterProtocol.crc8(data), u(b[i + 6 + data.size]))
            assertEquals(0xFF, u(b[i + 7 + data.size]))
            out += u(b[i + 2]) to data
            // Each packet takes 6 header bytes, the data, the CRC byte and FF, so the next packet
            // starts 8 + length bytes further on.
            i += 8 + data.size
        }
        return out
    }

    private fun ticket(lines: Int) = CatPrinterProtocol.createTicketBitmap("Hola", List(lines) { "Una línea larga del mensaje $it" }.joinToString("\n"), "12:00")

    @Test
    fun scanListsPrintersFirstThenStrongerSignalAndEnds() {
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // The expected order is MX10 (-50) and then GB01 (-80), both printers, with Phone last
        // even though its -40 is the strongest signal. Printers come first, and within that group
        // the stronger signal comes first.
        listOf("Phone" to -40, "GB01" to -80, "MX10" to -50).forEachIndexed { i, (name, rssi) ->
            scanner.addScanResult(ScanResult(device(name, "00:11:22:33:44:0$i"), null, rssi, 0))
        }
        val m = CatPrinterBleManager(ctx)
        m.startScan()
        idle()
        assertEquals(listOf("MX10" to true, "GB01" to true, "Phone" to false), m.discoveredDevices.value.map { it.name to it.isPrinter })
        assertEquals(BleConnectionState.Scanning, m.connectionState.value)
        // After 10 s of looper time the scan has ended and the state is back to Disconnected.
        idle(10_000)
        assertEquals(BleConnectionState.Disconnected, m.connectionState.value)
    }

    @Test
    fun gattConnectionPrintsTestTicketAsCatPrinterPackets() {
        val paper = Paper()
        val m = CatPrinterBleManager(ctx)
        connectGatt(m, gattPrinter("GB01", paper))
        assertEquals(BleConnectionState.Connected("GB01", "00:11:22:33:44:01"), m.connectionState.value)
        assertEquals(CAT_PRINTER, m.getActiveProtocol())
        runBlocking { sendTestTicket(ctx, TelegramManager(ctx), m) }
        assertEquals("Ticket de prueba impreso y enviado en PDF a Telegram", ShadowToast.getTextOfLatestToast())
        val packets = catPackets(paper.bytes.toByteArray())
        val height = CatPrinterProtocol.createTicketBitmap("Papelín Test", "¡Hola! La impresora térmica está funcionando perfectamente con Papelín.", "12:00").height
        // The commands A4, A6, AF and BE open the job, and A1 and A6 close it. Between them, each
        // A2 packet carries one 48-byte row (384 dots / 8), so the row count equals the bitmap
        // height.
        assertEquals(listOf(0xA4, 0xA6, 0xAF, 0xBE), packets.take(4).map { it.first })
        assertEquals(listOf(0xA1, 0xA6), packets.takeLast(2).map { it.first })
        val rows = packets.filter { it.first == 0xA2 }.map { it.second }
        assertEquals(height, rows.size)
        assertTrue(rows.all { it.size == 48 } && rows.any { r -> r.any { it != 0.toByte() } })
        m.disconnect()
        // A new manager on the same context reports Connecting after one idle, even though the old
        // manager disconnected.
        CatPrinterBleManager(ctx).also { idle() }.let { assertEquals(BleConnectionState.Connecting, it.connectionState.value) }
    }

    @Test
    fun gattFailureFallsBackToSppAndEscPosPrinterGetsEscPos() = runBlocking {
        val d = device("PT-210")
        val m = CatPrinterBleManager(ctx)
        // readBytes returns only at the end of the stream, so the future is awaited only after
        // disconnect().
        val sink = shadowOf(d.createRfcommSocketToServiceRecord(m.SPP_UUID)).outputStreamSink
        val received = CompletableFuture.supplyAsync { sink.readBytes() }
        m.connect(d)
        // GATT status 133 with DISCONNECTED is the failure that makes the manager try SPP instead.
        shadowOf(d).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED)
        withTimeout(5000) { m.connectionState.first { it is BleConnectionState.Connected } }
        assertEquals(ESC_POS, m.getActiveProtocol())
        val t = ticket(2)
        assertTrue(m.printBitmap(t))
        m.disconnect()
        val b = received.get(5, TimeUnit.SECONDS)
        // The stream opens with 1B 40 and 1B 37 7 82 2, seven bytes in all, then the raster
        // command 1D 76 30 0. Its width of 48 bytes is sent as 48, 0 and its height of 12 rows as
        // 12, 0, which is the first band.
        assertArrayEquals(byteArrayOf(0x1B, 0x40, 0x1B, 0x37, 7, 0x82.toByte(), 2, 0x1D, 0x76, 0x30, 0, 48, 0, 12, 0), b.copyOf(15))
        assertArrayEquals(byteArrayOf(0x1B, 0x64, 6), b.copyOfRange(b.size - 3, b.size))
        // Total size = 7 init bytes + 3 feed bytes + 48 bytes per row + an 8-byte header per band
        // of up to 12 rows. The band count is rounded up by (height + 11) / 12, so a height of 100
        // gives 9 bands.
        assertEquals(7 + 3 + t.height * 48 + 8 * ((t.height + 11) / 12), b.size)
    }

    @Test
    fun ticketsQueuedWhileDisconnectedPrintInNameOrderAfterConnecting() {
        val paper = Paper()
        val m = CatPrinterBleManager(ctx)
        val tickets = listOf(ticket(3), ticket(1), ticket(2))
        // printBitmap returns false while there is no connection, and each ticket is kept as a
        // pending print.
        runBlocking { tickets.forEach { assertFalse(m.printBitmap(it)) } }
        assertEquals(3, m.getPendingPrints().size)
        connectGatt(m, gattPrinter("GB01", paper))
        // 1300 ms of looper time lets the queued jobs drain after connecting.
        idle(1300)
        assertEquals(emptyList<Any>(), m.getPendingPrints())
        val jobs = catPackets(paper.bytes.toByteArray()).fold(mutableListOf<Int>()) { acc, (cmd, _) ->
            if (cmd == 0xA4) acc += 0 else if (cmd == 0xA2) acc[acc.size - 1]++
            acc
        }
        // The row counts match the ticket heights in list order, so the jobs printed in the order
        // they were queued.
        assertEquals(tickets.map { it.height }, jobs)
    }

    @Test
    fun packetsAreFramedWithLengthAndCrc8() {
        // 0xF4 is the standard CRC-8 check value for the string "123456789".
        assertEquals(0xF4, CatPrinterProtocol.crc8("123456789".toByteArray()))
        val p = CatPrinterProtocol.makePacket(0xA2, ByteArray(300) { it.toByte() })
        // 300 = 0x012C, so the length bytes read 44 (0x2C) then 1.
        assertEquals(listOf(0x51, 0x78, 0xA2, 0, 44, 1), p.take(6).map(::u))
        // The offset-and-length form of crc8 is computed over the 300 data bytes inside the
        // packet.
        assertEquals(listOf(CatPrinterProtocol.crc8(p, 6, 300), 0xFF), p.takeLast(2).map(::u))
        val esc = EscPosProtocol.bitmapToEscPosPackets(Bitmap.createBitmap(384, 100, Bitmap.Config.ARGB_8888))
        // For 384 × 100, the first packet is the 7-byte init. Then come eight bands of 12 rows,
        // each 8 + 12 × 48 = 584 bytes, and the last 4 rows at 8 + 4 × 48 = 200 bytes. The 3-byte
        // feed ends the stream.
        assertEquals(listOf(7) + List(8) { 584 } + listOf(200, 3), esc.map { it.size })
        // With false, only 1B 40 is produced, without the 1B 37 setting seen in the SPP stream.
        assertArrayEquals(byteArrayOf(0x1B, 0x40), EscPosProtocol.makeInitPacket(false))
    }

    @Test
    fun ditheringScalesTo384AndKeepsTheGrayLevel() {
        fun blackShare(color: Int): Double {
            val p = CatPrinterProtocol.prepareBitmap(Bitmap.createBitmap(768, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
            // A 768-pixel width is scaled to 384 with the aspect ratio kept, so the height goes
            // from 40 to 20.
            assertEquals(384 to 20, p.width to p.height)
            val rows = CatPrinterProtocol.bitmapToPrintRows(p, true, false)
            return rows.sumOf { r -> r.sumOf { Integer.bitCount(u(it)) } } / (384.0 * 20)
        }
        assertEquals(0.0, blackShare(Color.WHITE), 0.0)
        // A fully transparent image prints no dots, just like white.
        assertEquals(0.0, blackShare(Color.TRANSPARENT), 0.0)
        assertEquals(1.0, blackShare(Color.BLACK), 0.0)
        // The black share tracks 1 − gray/255: 128 gives about 0.50 and 64 about 0.75, within
        // 0.03.
        assertEquals(0.5, blackShare(Color.rgb(128, 128, 128)), 0.03)
        assertEquals(0.75, blackShare(Color.rgb(64, 64, 64)), 0.03)
        val dot = Bitmap.createBitmap(384, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE); setPixel(0, 0, Color.BLACK) }
        // A single black pixel at x = 0 lands in bit 0x01 of the first byte when the flag is true
        // and in bit 0x80 when it is false, so the flag sets the bit order within a byte.
        assertEquals(0x01, u(CatPrinterProtocol.bitmapToPrintRows(dot, true, false)[0][0]))
        assertEquals(0x80, u(CatPrinterProtocol.bitmapToPrintRows(dot, false, false)[0][0]))
    }

    @Test
    fun protocolFollowsTheNameUnlessSetAndPrintersAreKnownByNameOrService() {
        val m = CatPrinterBleManager(ctx)
        for ((name, type) in listOf("MPT-II" to ESC_POS, "POS-58" to ESC_POS, "NETUM NT-1809" to ESC_POS, "InnerPrinter" to ESC_POS, "GB01" to CAT_PRINTER, "MX10" to CAT_PRINTER)) {
            // runSppConnect sets the active protocol from the device name, so each name is checked
            // against the protocol it should map to.
            m.runSppConnect(device(name))
            assertEquals(name, type, m.getActiveProtocol())
        }
        m.setProtocolType(ESC_POS)
        assertEquals(ESC_POS, m.getActiveProtocol())
        // The chosen protocol is stored, because a fresh manager reads ESC_POS back.
        assertEquals(ESC_POS, CatPrinterBleManager(ctx).protocolType.value)
        // A name that is not recognised still counts as a printer when it advertises the ae30
        // service. A device with only 180f does not.
        assertTrue(m.isPrinterDevice("Anon", listOf(ParcelUuid.fromString("0000ae30-0000-1000-8000-00805f9b34fb"))))
        assertFalse(m.isPrinterDevice("Phone", listOf(ParcelUuid.fromString("0000180f-0000-1000-8000-00805f9b34fb"))))
    }
}
