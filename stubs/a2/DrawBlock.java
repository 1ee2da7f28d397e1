// Stand-in for draw-with-content blocks; kind 16 draws the content, then the wrapped drawing over it.
package a2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawBlock implements Function1<m2.ContentDrawScope, Unit> {
    final int kind;
    final Function1<Object, ?> draw;

    public DrawBlock(int kind, Function1<Object, ?> draw) {
        this.kind = kind;
        this.draw = draw;
    }

    @Override
    public Unit invoke(m2.ContentDrawScope scope) {
        scope.drawContent();
        draw.invoke(scope);
        return Unit.INSTANCE;
    }
}
