// Stand-in for Compose's DelegatableNode: a modifier node or one of its delegates.
package node;

public interface DelegatableNode {
}
