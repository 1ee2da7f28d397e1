// Stand-in for Compose's SemanticsConfiguration: the properties of one node, and whether a merged
// config takes in its descendants' properties.
package semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SemanticsConfig {
    public final Map<SemanticsKey, Object> props = new LinkedHashMap<>();
    public boolean mergeDescendants;
}
