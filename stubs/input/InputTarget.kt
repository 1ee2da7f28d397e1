// Stand-in for an element that receives pointer input; its events feed the pointer handler.
package input

open class InputTarget : InputSource()
