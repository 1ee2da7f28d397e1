/*
 * Connects to a printer over classic Bluetooth RFCOMM using SPP_UUID, blocking the calling thread
 * inside socket.connect(). On success it follows the GATT path: it stores the socket and its
 * stream, picks the protocol from the name, cancels the connect timeout, saves the last address,
 * publishes Connected and schedules a flush 1200 ms later. Any exception closes the new socket,
 * closes and clears the socket fields and publishes an Error state naming the device.
 */
package com.syrolor.lite.printer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
internal fun CatPrinterBleManager.runSppConnect(device: BluetoothDevice) {
    var socket: BluetoothSocket? = null
    try {
        Log.i("CatPrinter", "Intentando conexión Bluetooth Clásico SPP con ${device.name ?: device.address}...")
        // Any running discovery is cancelled first. With a null adapter this step is skipped.
        bluetoothAdapter?.cancelDiscovery()
        socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
        // Blocks until the link is up or throws, which sends control to the catch block.
        socket.connect()
        // The socket and stream are stored only after connect returns.
        bluetoothSocket = socket
        socketOutputStream = socket.outputStream

        val printerName = device.name?.takeIf { it.isNotBlank() } ?: "Impresora Térmica SPP"
        val nameLower = printerName.lowercase()
        // Same substring list as the GATT path. For example, "PT-210" selects ESC_POS and an
        // unmatched name selects CAT_PRINTER.
        currentDetectedProtocol = if (nameLower.contains("pt-210") ||
            nameLower.contains("pt210") ||
            nameLower.contains("netum") ||
            nameLower.contains("nt-1809") ||
            nameLower.contains("pos") ||
            nameLower.contains("mpt") ||
            nameLower.contains("rpp") ||
            nameLower.contains("goojprt") ||
            nameLower.contains("ziji") ||
            nameLower.contains("bluetooth printer") ||
            nameLower.contains("printer001") ||
            nameLower.contains("innerprinter")
        ) com.syrolor.lite.printer.PrinterProtocolType.ESC_POS else com.syrolor.lite.printer.PrinterProtocolType.CAT_PRINTER
        Log.i("CatPrinter", "¡Impresora SPP conectada! ($printerName, ${device.address}) -> Protocolo: ${getActiveProtocol()}")

        connectTimeoutJob?.cancel()
        connectTimeoutJob = null

        prefs.edit().putString("last_printer_address", device.address).apply()

        _connectionState.value = BleConnectionState.Connected(
            deviceName = printerName,
            address = device.address!!
        )
        scope.launch {
            kotlinx.coroutines.delay(1200)
            flushPendingPrints()
        }
    } catch (e: Exception) {
        Log.w("CatPrinter", "Fallo conexión SPP: ${e.message}")
        // Each close is guarded separately, so a failure closing the stream still lets the socket
        // close.
        try { socket?.close() } catch (_: Exception) {}
        try { socketOutputStream?.close() } catch (_: Exception) {}
        try { bluetoothSocket?.close() } catch (_: Exception) {}
        bluetoothSocket = null
        socketOutputStream = null
        _connectionState.value = BleConnectionState.Error("No se pudo conectar a '${device.name ?: "la impresora"}': ${e.message}")
    }
}
