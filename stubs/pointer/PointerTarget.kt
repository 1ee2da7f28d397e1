// Stand-in for a pointer input scope that gesture detectors read.
package pointer

open class PointerTarget : input.InputSource()
