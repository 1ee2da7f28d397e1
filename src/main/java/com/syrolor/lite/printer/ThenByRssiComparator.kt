/*
 * Uses the wrapped comparator first; on a tie the stronger signal comes first. For example, lhs
 * -40 and rhs -70 give -70.compareTo(-40) = -1, so lhs comes first.
 */
package com.syrolor.lite.printer

internal class ThenByRssiComparator(
    private val primaryComparator: Comparator<com.syrolor.lite.printer.DiscoveredBleDevice>
) : Comparator<com.syrolor.lite.printer.DiscoveredBleDevice> {
    override fun compare(lhs: com.syrolor.lite.printer.DiscoveredBleDevice, rhs: com.syrolor.lite.printer.DiscoveredBleDevice): Int {
        val primary = primaryComparator.compare(lhs, rhs)
        return if (primary != 0) primary else rhs.rssi.compareTo(lhs.rssi)
    }
}
