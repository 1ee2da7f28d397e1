// Stand-in for Compose's DiagnosticComposeException: a suppressed exception listing the composition stack.
package diagnostics;

import java.util.stream.Collectors;

public final class TraceException extends RuntimeException {
    public TraceException(CompositionTrace trace) {
        super("Composition stack when thrown:" + trace.frames.stream().map(f -> "\n\tat " + f).collect(Collectors.joining()));
    }
}
