// Stand-in for a scrollable node and its scrolling logic.
package gestures

class ScrollNode(val logic: ScrollLogic)
