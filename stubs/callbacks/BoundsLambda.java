// Stand-in for the bounds provider of a bring-into-view request (kind 8): the caller's bounds, or
// the node's own local bounds when it gives none.
package callbacks;

import kotlin.jvm.functions.Function0;

import layout.CoordinateUtils;

import node.NodeOwner;

public final class BoundsLambda implements Function0<Object> {
    private final Function0<Object> provider;
    private final NodeOwner coordinates;

    public BoundsLambda(int kind, Function0<Object> provider, NodeOwner coordinates) {
        this.provider = provider;
        this.coordinates = coordinates;
    }

    public Object invoke() {
        Object bounds = provider == null ? null : provider.invoke();
        return bounds != null ? bounds : CoordinateUtils.boundsOf(coordinates, false);
    }
}
