// Stand-in for Compose's SemanticsPropertyKey: compared by identity, named for printing.
package semantics;

public final class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
