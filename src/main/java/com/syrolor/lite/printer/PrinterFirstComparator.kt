/*
 * Puts printers first: false sorts before true, so comparing rhs against lhs reverses the Boolean
 * order.
 */
package com.syrolor.lite.printer

internal class PrinterFirstComparator : Comparator<com.syrolor.lite.printer.DiscoveredBleDevice> {
    override fun compare(lhs: com.syrolor.lite.printer.DiscoveredBleDevice, rhs: com.syrolor.lite.printer.DiscoveredBleDevice) =
        rhs.isPrinter.compareTo(lhs.isPrinter)
}
