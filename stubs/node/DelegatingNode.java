// Stand-in for Compose's DelegatingNode: its delegates run from firstDelegate through child links.
package node;

import modifier.ModifierNode;

public class DelegatingNode extends ModifierNode {
    public ModifierNode firstDelegate;
}
