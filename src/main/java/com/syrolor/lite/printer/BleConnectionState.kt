/*
 * Models the printer link as a closed set of states: three data-free phases as singletons,
 * Connected holding device name and address, and Error holding a message.
 */
package com.syrolor.lite.printer

/**
 * BleConnectionState — Estados de conexión BLE
 *
 * Representa los distintos estados del ciclo de vida de conexión
 * con la impresora térmica.
 */
sealed class BleConnectionState {
    object Disconnected : BleConnectionState()
    object Scanning : BleConnectionState()
    object Connecting : BleConnectionState()
    data class Connected(val deviceName: String, val address: String) : BleConnectionState()
    data class Error(val message: String) : BleConnectionState()
}
