/*
 * Puts printers first: with false below true, comparing rhs against lhs sorts isPrinter true
 * ahead.
 */
package com.syrolor.lite.printer

internal class ScanResultPrinterFirstComparator : Comparator<com.syrolor.lite.printer.DiscoveredBleDevice> {
    override fun compare(lhs: com.syrolor.lite.printer.DiscoveredBleDevice, rhs: com.syrolor.lite.printer.DiscoveredBleDevice) =
        rhs.isPrinter.compareTo(lhs.isPrinter)
}
