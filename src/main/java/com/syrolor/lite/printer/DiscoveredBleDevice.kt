package com.syrolor.lite.printer

import android.bluetooth.BluetoothDevice

/**
 * DiscoveredBleDevice — Dispositivo BLE descubierto durante escaneo
 *
 * Encapsula la información relevante de un dispositivo BLE encontrado,
 * incluyendo si podría ser una impresora térmica.
 */
data class DiscoveredBleDevice(
    val device: BluetoothDevice,
    val name: String,
    val address: String,
    val isPrinter: Boolean,
    val rssi: Int
)
