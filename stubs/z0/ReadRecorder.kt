// Stand-in for the observer that a snapshot read reports to.
package z0

fun interface ReadRecorder {
    fun recordRead(value: Any?)
}
