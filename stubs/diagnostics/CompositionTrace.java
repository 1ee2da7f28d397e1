// Stand-in for Compose's composition stack trace: the frames from the failing group outwards.
package diagnostics;

import java.util.List;

public final class CompositionTrace {
    public final List<TraceFrame> frames;

    public CompositionTrace(List<TraceFrame> frames) {
        this.frames = frames;
    }
}
