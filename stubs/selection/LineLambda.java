// Stand-in for Compose's lazy line of a raw handle offset.
package selection;

import functions.ComposeLambda0;
import selectable.SelectableInfo;

public final class LineLambda implements ComposeLambda0 {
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
