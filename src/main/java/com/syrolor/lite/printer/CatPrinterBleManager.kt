// Bluetooth thermal printer link: BLE scan, GATT connection with classic SPP fallback, printing, and a queue folder of tickets waiting for a printer.
package com.syrolor.lite.printer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Nothing here checks the Bluetooth permissions before calling the adapter; only startScan catches
 * a SecurityException, so callers need the grants MainActivity requests.
 */
@SuppressLint("MissingPermission")
class CatPrinterBleManager(private val context: Context) {
    /**
     * Parsed once at construction, so a malformed entry would make the constructor throw.
     */
    val KNOWN_CHAR_UUIDS: Set<UUID> = setOf(
        "0000ae01-0000-1000-8000-00805f9b34fb",
        "0000ff02-0000-1000-8000-00805f9b34fb",
        "0000af01-0000-1000-8000-00805f9b34fb",
        "49535343-8841-43f4-a8d4-ecbe34729bb3",
        "bef8d6c9-9c21-4c9e-b632-bd58c1009f9f"
    ).map(UUID::fromString).toSet()
    /**
     * The standard Serial Port Profile service UUID, for the classic-socket link.
     */
    val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")

    /**
     * This class reads and writes the keys protocol_type and paper_loaded, and reads
     * last_printer_address at start-up.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("cat_printer_prefs", Context.MODE_PRIVATE)
    /**
     * SupervisorJob keeps one failing child (scan stop timer, connect timeout, SPP attempt) from
     * cancelling the others; the Main dispatcher keeps the state writes in those coroutines on the
     * UI thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val mainHandler = Handler(Looper.getMainLooper())
    val bluetoothAdapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    /**
     * printBitmap and flushPendingPrints act only while this holds Connected; everything else here
     * moves it between Disconnected, Scanning, Connecting and Error.
     */
    val _connectionState = MutableStateFlow<BleConnectionState>(BleConnectionState.Disconnected)
    val connectionState: StateFlow<BleConnectionState> = _connectionState.asStateFlow()
    private val _discoveredDevices = MutableStateFlow<List<DiscoveredBleDevice>>(emptyList())
    val discoveredDevices: StateFlow<List<DiscoveredBleDevice>> = _discoveredDevices.asStateFlow()
    /**
     * A missing key makes !! throw and an unknown name makes valueOf throw; runCatching turns both
     * into AUTO.
     */
    private val _protocolType = MutableStateFlow(
        runCatching { PrinterProtocolType.valueOf(prefs.getString("protocol_type", null)!!) }.getOrDefault(PrinterProtocolType.AUTO)
    )
    val protocolType: StateFlow<PrinterProtocolType> = _protocolType.asStateFlow()
    private val _hasPaperLoaded = MutableStateFlow(prefs.getBoolean("paper_loaded", true))
    val hasPaperLoaded: StateFlow<Boolean> = _hasPaperLoaded.asStateFlow()

    /**
     * The link is either GATT (bluetoothGatt plus writeCharacteristic) or SPP (bluetoothSocket
     * plus socketOutputStream). sendPackets uses the stream whenever it is set, and closeLinks
     * clears both kinds together.
     */
    var bluetoothGatt: BluetoothGatt? = null
    var writeCharacteristic: BluetoothGattCharacteristic? = null
    var pendingWriteDeferred: CompletableDeferred<Boolean>? = null
    var bluetoothSocket: BluetoothSocket? = null
    var socketOutputStream: OutputStream? = null
    var connectTimeoutJob: Job? = null
    /**
     * Only consulted while the chosen protocol is AUTO, so until it is changed, AUTO means
     * cat-printer packets.
     */
    var currentDetectedProtocol = PrinterProtocolType.CAT_PRINTER
    private var scanStopJob: Job? = null
    /**
     * printMutex keeps two prints from interleaving their packets on the link; flushMutex stops
     * two flushes from walking the same queue files.
     */
    private val printMutex = Mutex()
    private val flushMutex = Mutex()
    val pendingDir = File(context.filesDir, "pending_prints")
    private var queued = 0

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Results whose scan record and device both lack a name are dropped before reaching
            // the list.
            val name = result.scanRecord?.deviceName ?: result.device.name ?: return
            val found = DiscoveredBleDevice(
                result.device, name, result.device.address,
                isPrinterDevice(name, result.scanRecord?.serviceUuids), result.rssi
            )
            // The entry with the same address is replaced, so a bonded device listed with RSSI
            // -100 takes the live reading (say -60) once it is heard, and the list never holds
            // duplicates.
            _discoveredDevices.value = (_discoveredDevices.value.filter { it.address != found.address } + found)
                .sortedWith(ScanResultThenByRssiComparator(ScanResultPrinterFirstComparator()))
        }

        override fun onScanFailed(errorCode: Int) {
            _connectionState.value = BleConnectionState.Error("Error al buscar impresoras ($errorCode)")
        }
    }

    init {
        // launch on Dispatchers.Main dispatches, so the reconnect runs after the constructor
        // returns, by which point every field above is initialised.
        prefs.getString("last_printer_address", null)?.let { address ->
            if (bluetoothAdapter?.isEnabled == true) scope.launch { connect(bluetoothAdapter.getRemoteDevice(address)) }
        }
    }

    /** Name hints of cat printers and ESC/POS printers, or an advertised printer service (AE30, AF30, FF00, 18F0, ISSC). */
    fun isPrinterDevice(name: String, serviceUuids: List<ParcelUuid>?): Boolean {
        // Substring match on the lowercased name, so "MX06" matches "mx0" and "PT-210_ABC" matches
        // "pt-210".
        val n = name.lowercase()
        val hints = listOf(
            "gb0", "gt01", "mx0", "mx1", "yt01", "cat", "printer", "print", "pos", "pt-210", "pt210", "netum",
            "mpt", "rpp", "goojprt", "ziji", "x6", "c9", "gukkk", "paperang", "peripage", "innerprinter"
        )
        if (hints.any { n.contains(it) }) return true
        // Checked only when no name hint matched; compares UUID prefixes, for example
        // 0000ae30-0000-1000-8000-00805f9b34fb starts with "0000ae30".
        return serviceUuids.orEmpty().any { u ->
            val s = u.uuid.toString().lowercase()
            listOf("0000ae30", "0000af30", "0000ff00", "000018f0", "49535343").any { s.startsWith(it) }
        }
    }

    /** Lists bonded devices at once, then BLE results as they come; the scan stops by itself after scanMillis. */
    fun startScan(scanMillis: Long = 10_000) {
        val adapter = bluetoothAdapter
        if (adapter == null || !adapter.isEnabled) {
            _connectionState.value = BleConnectionState.Error("Bluetooth no disponible o apagado")
            return
        }
        // Cancels any earlier timer and scan first, so a second call restarts the countdown
        // instead of stacking timers.
        stopScan()
        _connectionState.value = BleConnectionState.Scanning
        // Bonded devices appear at once with RSSI -100 as a placeholder below real readings; a
        // null name shows the address instead.
        _discoveredDevices.value = adapter.bondedDevices.orEmpty().map {
            val name = it.name ?: it.address
            DiscoveredBleDevice(it, name, it.address, isPrinterDevice(name, it.uuids?.toList()), -100)
        }.sortedWith(ThenByRssiComparator(PrinterFirstComparator()))
        try {
            // With the radio off, bluetoothLeScanner is null and nothing scans, yet the state
            // stays Scanning until the timer below calls stopScan.
            adapter.bluetoothLeScanner?.startScan(scanCallback)
        } catch (e: SecurityException) {
            _connectionState.value = BleConnectionState.Error("Sin permiso de Bluetooth: ${e.message}")
            return
        }
        scanStopJob = scope.launch { delay(scanMillis); stopScan() }
    }

    fun stopScan() {
        scanStopJob?.cancel()
        scanStopJob = null
        try { bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback) } catch (_: Exception) {}
        // The state is reset only if still Scanning, so the stopScan inside connect, or a late
        // timer, leaves Connecting, Connected and Error alone.
        if (_connectionState.value is BleConnectionState.Scanning) _connectionState.value = BleConnectionState.Disconnected
    }

    fun connect(device: BluetoothDevice, timeoutMillis: Long = 20_000) {
        // Order matters: the scan stops, old links close (state briefly Disconnected), and only
        // then does Connecting begin and the timeout start.
        stopScan()
        disconnect()
        _connectionState.value = BleConnectionState.Connecting
        connectTimeoutJob = scope.launch {
            // If the link is still Connecting after timeoutMillis (20 s by default), the attempt
            // is abandoned. closeLinks cancels this very job, but nothing suspends afterwards, so
            // the Error assignment still runs.
            delay(timeoutMillis)
            if (_connectionState.value is BleConnectionState.Connecting) {
                closeLinks()
                _connectionState.value = BleConnectionState.Error("Tiempo de conexión agotado con ${device.name ?: device.address}")
            }
        }
        // autoConnect false asks for a direct LE connection. Only an exception thrown by
        // connectGatt itself falls back to SPP, and then bluetoothGatt stays null.
        bluetoothGatt = try {
            device.connectGatt(context, false, ConnectGattCallback(this, device, device), BluetoothDevice.TRANSPORT_LE)
        } catch (e: Exception) {
            connectSpp(device)
            null
        }
    }

    /** The SPP attempt blocks in socket.connect(), so it runs on the IO dispatcher. */
    fun connectSpp(device: BluetoothDevice) {
        scope.launch(Dispatchers.IO) { runSppConnect(device) }
    }

    fun disconnect() {
        closeLinks()
        _connectionState.value = BleConnectionState.Disconnected
    }

    /** close() alone also drops the link and unregisters the callback, so no disconnect report comes back. */
    private fun closeLinks() {
        connectTimeoutJob?.cancel()
        connectTimeoutJob = null
        val gatt = bluetoothGatt
        bluetoothGatt = null
        writeCharacteristic = null
        pendingWriteDeferred?.complete(false)
        pendingWriteDeferred = null
        try { gatt?.close() } catch (_: Exception) {}
        try { socketOutputStream?.close() } catch (_: Exception) {}
        try { bluetoothSocket?.close() } catch (_: Exception) {}
        socketOutputStream = null
        bluetoothSocket = null
    }

    /** Calls the hidden BluetoothGatt.refresh() so the next connection discovers services again. */
    fun refreshGattCache(gatt: BluetoothGatt): Boolean = try {
        // The method is not public API. A missing method, a failing call or a non-Boolean result
        // all end in the catch and give false.
        gatt.javaClass.getMethod("refresh").invoke(gatt) as Boolean
    } catch (_: Exception) {
        false
    }

    fun setProtocolType(type: PrinterProtocolType) {
        // Persisted with apply(), which writes in the background, then published, so observers see
        // the new value at once.
        prefs.edit().putString("protocol_type", type.name).apply()
        _protocolType.value = type
    }

    fun setPaperLoaded(loaded: Boolean) {
        prefs.edit().putBoolean("paper_loaded", loaded).apply()
        _hasPaperLoaded.value = loaded
    }

    fun getActiveProtocol(): PrinterProtocolType =
        _protocolType.value.takeIf { it != PrinterProtocolType.AUTO } ?: currentDetectedProtocol

    /** Prints now when a printer is connected; otherwise the ticket waits in the queue folder and false is returned. */
    suspend fun printBitmap(bitmap: Bitmap): Boolean {
        // Not connected means the ticket is queued and false is returned. Connected but failing
        // also returns false, but then nothing is queued.
        if (_connectionState.value !is BleConnectionState.Connected) {
            enqueue(bitmap)
            return false
        }
        return printNow(bitmap)
    }

    private suspend fun printNow(bitmap: Bitmap): Boolean {
        // Scaling and dithering happen outside the mutex; only sending is serialised.
        val dithered = CatPrinterProtocol.prepareBitmap(bitmap)
        // Only ESC_POS selects ESC/POS packets; AUTO resolves through currentDetectedProtocol, and
        // every other value gets cat-printer packets.
        val packets = if (getActiveProtocol() == PrinterProtocolType.ESC_POS)
            EscPosProtocol.bitmapToEscPosPackets(dithered, false, _hasPaperLoaded.value)
        else CatPrinterProtocol.bitmapToCatPrinterPackets(dithered)
        return printMutex.withLock { sendPackets(packets) }
    }

    private suspend fun sendPackets(packets: List<ByteArray>): Boolean {
        val stream = socketOutputStream
        // Over SPP, whole packets go to the stream with no chunking, and any exception ends the
        // print with false.
        if (stream != null) return try {
            packets.forEach { writeDataBlock(stream, it, 0, it.size) }
            true
        } catch (_: Exception) {
            false
        }
        // Over GATT, each packet goes out in GATT_CHUNK pieces, one write at a time; a 56-byte row
        // packet (48 data bytes plus 8 framing bytes) becomes writes of 20, 20 and 16.
        for (packet in packets) {
            var offset = 0
            while (offset < packet.size) {
                // Re-read for every chunk, so a disconnect mid-print (closeLinks nulls both) stops
                // the loop with false.
                val gatt = bluetoothGatt ?: return false
                val characteristic = writeCharacteristic ?: return false
                val chunk = packet.copyOfRange(offset, minOf(packet.size, offset + GATT_CHUNK))
                val deferred = CompletableDeferred<Boolean>()
                // A fresh deferred is published before each write, so the result for this chunk,
                // or closeLinks, can complete it.
                pendingWriteDeferred = deferred
                @Suppress("DEPRECATION")
                characteristic.value = chunk
                @Suppress("DEPRECATION")
                if (!gatt.writeCharacteristic(characteristic) || !awaitWriteResult(deferred, 2000)) return false
                offset += chunk.size
            }
        }
        pendingWriteDeferred = null
        return true
    }

    private fun enqueue(bitmap: Bitmap) {
        pendingDir.mkdirs()
        // Fixed-width fields: a 13-digit zero-padded millisecond time and a 4-digit counter that
        // wraps at 10000, e.g. ticket_1234567890123_0003.png, so two tickets in the same
        // millisecond still get distinct names.
        val file = File(pendingDir, "ticket_%013d_%04d.png".format(System.currentTimeMillis(), queued++ % 10000))
        // PNG is lossless, so the quality 100 argument has no effect on the stored pixels.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * A missing folder makes listFiles return null, which gives an empty list; subfolders are
     * skipped.
     */
    fun getPendingPrints(): List<File> =
        pendingDir.listFiles()?.filter { it.isFile }.orEmpty().sortedWith(FileNameComparator())

    /** Prints the waiting tickets in name order, removing each once printed; stops at the first failure. */
    suspend fun flushPendingPrints(): Unit = flushMutex.withLock {
        if (_connectionState.value !is BleConnectionState.Connected) return
        val files = pendingDir.listFiles()?.filter { it.isFile }.orEmpty().sortedWith(FlushFileNameComparator())
        for (file in files) {
            // printNow is used instead of printBitmap, so a failed ticket is not queued a second
            // time. An undecodable file is deleted and skipped. A failed print stops the loop and
            // keeps that file and all later ones for the next flush.
            val bitmap = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            if (bitmap == null) { file.delete(); continue }
            if (!printNow(bitmap)) return
            file.delete()
        }
    }

    private companion object {
        /**
         * 20 bytes is the payload of the default 23-byte ATT MTU after the 3-byte write header.
         */
        const val GATT_CHUNK = 20
    }
}
