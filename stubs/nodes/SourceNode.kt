// Stand-in for a modifier node that is a source of pointer input.
package nodes

open class SourceNode : input.InputSource()
