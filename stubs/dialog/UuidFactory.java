// Stand-in for Compose's { UUID.randomUUID() } initializer of a dialog's id.
package dialog;

import java.util.UUID;

public final class UuidFactory implements functions.ComposeLambda0 {
    public static final UuidFactory INSTANCE = new UuidFactory();

    public Object invoke() {
        return UUID.randomUUID();
    }
}
