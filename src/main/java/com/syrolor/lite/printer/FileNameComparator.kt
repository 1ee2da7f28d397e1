/*
 * Sorts files by name, lexicographic and case-sensitive, so "a10" comes before "a9".
 */
package com.syrolor.lite.printer

import java.io.File

internal class FileNameComparator : Comparator<File> {
    override fun compare(a: File, b: File) = a.name.compareTo(b.name)
}
