/*
 * Runs a BLE connection attempt to a printer through GATT callbacks and writes the results into
 * shared fields on the manager. After a successful connect, it asks for service discovery on the
 * manager's main handler. When services arrive, it picks a writable characteristic in up to three
 * passes. On success it stores the characteristic, the protocol, the last address and the
 * Connected state, then schedules a flush of queued prints. On any failure it closes the gatt and
 * falls back to classic SPP. Write completions resolve the manager's pending deferred.
 */
package com.syrolor.lite.printer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.util.Log
import kotlinx.coroutines.launch

/**
 * targetDevice is only used for the SPP fallback when the link drops while connecting. device
 * supplies the name, the address and the SPP fallback after discovery.
 */
class ConnectGattCallback(
    private val manager: CatPrinterBleManager,
    private val targetDevice: BluetoothDevice,
    private val device: BluetoothDevice
) : BluetoothGattCallback() {

    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        Log.i("CatPrinter", "onConnectionStateChange status: $status, newState: $newState")
        // Both conditions must hold. A STATE_CONNECTED report with a non-success status goes to
        // the teardown branch instead.
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            Log.i("CatPrinter", "GATT Conectado físicamente! Programando discoverServices...")
            // Discovery is not started inside this callback; it runs 400 ms later on the manager's
            // main handler.
            manager.mainHandler.postDelayed(Runnable { discoverServicesOnConnect(gatt) }, 400L)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            // Read before any manager state is changed, so it still reflects the attempt in
            // progress and decides between SPP fallback and Disconnected.
            val wasConnecting = manager._connectionState.value is BleConnectionState.Connecting
            manager.writeCharacteristic = null
            // Completing with false wakes any coroutine waiting on a write right away instead of
            // leaving it to its timeout.
            manager.pendingWriteDeferred?.complete(false)
            manager.pendingWriteDeferred = null
            // Runs ahead of close while this gatt is still open.
            manager.refreshGattCache(gatt)
            try {
                gatt.close()
            } catch (_: Exception) {
            }
            // The identity check clears the manager's reference only if it still points at this
            // gatt, so a newer connection's gatt is kept.
            if (manager.bluetoothGatt === gatt) manager.bluetoothGatt = null

            // For example, a failure while Connecting goes to SPP with targetDevice, while a drop
            // after Connected just publishes Disconnected.
            if (wasConnecting) {
                Log.w("CatPrinter", "GATT falló al conectar ($status). Intentando fallback a SPP...")
                manager.connectSpp(targetDevice)
            } else {
                Log.w("CatPrinter", "Impresora desconectada (status=$status). Pasando a Disconnected.")
                manager._connectionState.value = BleConnectionState.Disconnected
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun discoverServicesOnConnect(gatt: BluetoothGatt) {
        // The boolean only says whether discovery started. It is logged and never retried here.
        val result = gatt.discoverServices()
        Log.i("CatPrinter", "discoverServices llamado, resultado: $result")
    }

    @SuppressLint("MissingPermission")
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        Log.i("CatPrinter", "onServicesDiscovered status: $status")
        if (status == BluetoothGatt.GATT_SUCCESS) {
            var writeChar: BluetoothGattCharacteristic? = null
            var isPrinterConfirmed = false

            // Pass one takes the first characteristic whose UUID is in KNOWN_CHAR_UUIDS, in the
            // order gatt.services lists them, without checking its properties. The inner break
            // ends the characteristic loop and the check below ends the service loop.
            for (service in gatt.services) {
                Log.i("CatPrinter", "Servicio encontrado: ${service.uuid}")
                for (char in service.characteristics) {
                    if (manager.KNOWN_CHAR_UUIDS.contains(char.uuid)) {
                        Log.i("CatPrinter", "-> Característica Cat Printer identificada: ${char.uuid}")
                        writeChar = char
                        isPrinterConfirmed = true
                        break
                    }
                }
                if (writeChar != null) break
            }

            // Pass two only looks at services whose lowercased UUID string contains one of these
            // substrings, and takes their first writable characteristic.
            if (writeChar == null) {
                for (service in gatt.services) {
                    val sUuidStr = service.uuid.toString().lowercase()
                    if (sUuidStr.contains("ff00") || sUuidStr.contains("ae00") ||
                        sUuidStr.contains("af00") || sUuidStr.contains("fee7") ||
                        sUuidStr.contains("18f0") || sUuidStr.contains("49535343")
                    ) {
                        for (char in service.characteristics) {
                            val props = char.properties
                            // A characteristic qualifies if either write bit is set, so one with
                            // only read or notify is skipped.
                            if ((props and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 ||
                                (props and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                            ) {
                                Log.i(
                                    "CatPrinter",
                                    "-> Servicio de impresora reconocido (${service.uuid}), char: ${char.uuid}"
                                )
                                writeChar = char
                                isPrinterConfirmed = true
                                break
                            }
                        }
                        if (writeChar != null) break
                    }
                }
            }

            // Pass three runs only if isPrinterDevice accepts the lowercased name, using an empty
            // string for a null name. It then takes the first writable characteristic in any
            // service.
            if (writeChar == null) {
                val deviceName = device.name?.lowercase() ?: ""
                if (manager.isPrinterDevice(deviceName, null)) {
                    for (service in gatt.services) {
                        for (char in service.characteristics) {
                            val props = char.properties
                            if ((props and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 ||
                                (props and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                            ) {
                                Log.i(
                                    "CatPrinter",
                                    "-> Fallback por nombre de impresora ($deviceName), char: ${char.uuid}"
                                )
                                writeChar = char
                                isPrinterConfirmed = true
                                break
                            }
                        }
                        if (writeChar != null) break
                    }
                }
            }

            // Every pass sets isPrinterConfirmed together with writeChar, so the two are always
            // both set or both unset.
            if (writeChar != null && isPrinterConfirmed) {
                manager.writeCharacteristic = writeChar
                // No-response is preferred whenever it is offered. A characteristic with both
                // WRITE and WRITE_NO_RESPONSE gets WRITE_TYPE_NO_RESPONSE.
                if ((writeChar.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                    writeChar.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                } else {
                    writeChar.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                }

                // A null or blank device name falls back to the fixed label.
                val printerName = device.name?.takeIf { it.isNotBlank() } ?: "Impresora Térmica"
                val nameLower = printerName.lowercase()
                // Substring match on the lowercased name: any hit selects ESC_POS, otherwise
                // CAT_PRINTER. For example, "MPT-II" contains "mpt" and gets ESC_POS, and any name
                // containing "pos" also gets ESC_POS. The same list appears in runSppConnect, so
                // the two must change together.
                manager.currentDetectedProtocol = if (nameLower.contains("pt-210") ||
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
                Log.i(
                    "CatPrinter",
                    "¡Impresora confirmada y conectada! ($printerName, ${device.address}) -> Protocolo: ${manager.getActiveProtocol()}"
                )
                // Cancelled before Connected is published, so the pending timeout cannot act on a
                // link that succeeded.
                manager.connectTimeoutJob?.cancel(); manager.connectTimeoutJob = null
                // Remember the last connected printer
                manager.prefs.edit()
                    .putString("last_printer_address", device.address)
                    .apply()
                manager._connectionState.value = BleConnectionState.Connected(
                    deviceName = printerName,
                    address = device.address!!
                )
                // The flush runs 1200 ms later on the manager's scope. The callback returns
                // without waiting for it.
                manager.scope.launch {
                    kotlinx.coroutines.delay(1200)
                    manager.flushPendingPrints()
                }
            } else {
                // No usable characteristic was found, so the gatt is disconnected and closed
                // before trying SPP with device. Errors from either call are ignored.
                Log.w("CatPrinter", "El dispositivo ${device.name ?: device.address} no tiene características GATT de impresora. Probando fallback SPP...")
                try {
                    gatt.disconnect()
                } catch (_: Exception) {
                }
                try {
                    gatt.close()
                } catch (_: Exception) {
                }
                manager.bluetoothGatt = null

                manager.connectSpp(device)
            }
        } else {
            // A failed discovery gets the same teardown and SPP fallback as the no-characteristic
            // case.
            Log.e("CatPrinter", "Error en onServicesDiscovered: $status. Probando fallback SPP...")
            try {
                gatt.disconnect()
            } catch (_: Exception) {
            }
            try {
                gatt.close()
            } catch (_: Exception) {
            }
            manager.bluetoothGatt = null
            
            manager.connectSpp(device)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        // Does nothing when no write is pending. A deferred that is already completed, for example
        // by a disconnect, keeps its first value.
        manager.pendingWriteDeferred?.complete(status == BluetoothGatt.GATT_SUCCESS)
    }
}
