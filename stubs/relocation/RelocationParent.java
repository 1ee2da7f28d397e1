// Stand-in for Compose's BringIntoViewParent: a modifier node that scrolls a child's bounds into
// view (suspending; the continuation is the caller's).
package relocation;

import continuations.SuspendContinuation;
import functions.ComposeLambda0;
import node.NodeOwner;

public interface RelocationParent {
    Object bringIntoView(NodeOwner child, ComposeLambda0 bounds, SuspendContinuation continuation);
}
