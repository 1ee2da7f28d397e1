// Stand-in for Compose's lazy line of a raw handle offset.
package selection;

import kotlin.jvm.functions.Function0;

import selectable.SelectableInfo;

public final class LineLambda implements Function0<Object> {
    private final SelectableInfo info;
    private final int offset;

    public LineLambda(SelectableInfo info, int offset) {
        this.info = info;
        this.offset = offset;
    }

    public Object invoke() {
        return info.layout.paragraphs.lineForOffset(offset);
    }
}
