// Stand-in for Compose's BringIntoViewParent: a modifier node that scrolls a child's bounds into
// view (suspending; the continuation is the caller's).
package relocation;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import node.NodeOwner;

public interface RelocationParent {
    Object bringIntoView(NodeOwner child, Function0<Object> bounds, Continuation continuation);
}
