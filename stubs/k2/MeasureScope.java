// Stand-in for Compose's MeasureScope.layout: a result whose placement runs the block in a PlacementScope.
package k2;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface MeasureScope extends IntrinsicMeasureScope {
    default MeasureResult layout(int width, int height, Map<Object, Integer> alignmentLines, Function1<? super PlacementScope, ?> block) {
        MeasureScope scope = this;
        return new MeasureResult() {
            public int getWidth() { return width; }

            public int getHeight() { return height; }

            public void placeChildren() { block.invoke(new PlacementScope(scope, width)); }
        };
    }
}
