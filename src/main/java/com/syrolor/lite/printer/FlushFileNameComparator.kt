/*
 * Orders files by plain name comparison, so "B" sorts before "a".
 */
package com.syrolor.lite.printer

import java.io.File

internal class FlushFileNameComparator : Comparator<File> {
    override fun compare(a: File, b: File) = a.name.compareTo(b.name)
}
