// Stand-in for the bounds provider of a bring-into-view request (kind 8): the caller's bounds, or
// the node's own local bounds when it gives none.
package callbacks;

import functions.ComposeLambda0;
import layout.CoordinateUtils;
import node.NodeOwner;

public final class BoundsLambda implements ComposeLambda0 {
    private final ComposeLambda0 provider;
    private final NodeOwner coordinates;

    public BoundsLambda(int kind, ComposeLambda0 provider, NodeOwner coordinates) {
        this.provider = provider;
        this.coordinates = coordinates;
    }

    public Object invoke() {
        Object bounds = provider == null ? null : provider.invoke();
        return bounds != null ? bounds : CoordinateUtils.boundsOf(coordinates, false);
    }
}
