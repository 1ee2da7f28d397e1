// Stand-in for the receiver of a gesture's results.
package targets

fun interface ResultTarget {
    fun onResult(result: Any?)
}
