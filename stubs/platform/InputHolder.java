// Stand-in for the holder of a text input service and the session it published.
package platform;

import java.util.concurrent.atomic.AtomicReference;

public final class InputHolder {
    public final InputService service;
    public final AtomicReference<Object> currentSession = new AtomicReference<>();

    public InputHolder(InputService service) {
        this.service = service;
    }
}
