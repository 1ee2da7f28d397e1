/*
 * Applies the wrapped comparator first, then breaks ties by higher RSSI. For lhs -50 and rhs -80,
 * -80.compareTo(-50) is negative, so lhs comes first.
 */
package com.syrolor.lite.printer

internal class ScanResultThenByRssiComparator(
    private val primaryComparator: Comparator<com.syrolor.lite.printer.DiscoveredBleDevice>
) : Comparator<com.syrolor.lite.printer.DiscoveredBleDevice> {
    override fun compare(lhs: com.syrolor.lite.printer.DiscoveredBleDevice, rhs: com.syrolor.lite.printer.DiscoveredBleDevice): Int {
        val primary = primaryComparator.compare(lhs, rhs)
        return if (primary != 0) primary else rhs.rssi.compareTo(lhs.rssi)
    }
}
