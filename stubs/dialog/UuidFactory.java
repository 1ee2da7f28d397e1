// Stand-in for Compose's { UUID.randomUUID() } initializer of a dialog's id.
package dialog;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class UuidFactory implements Function0<Object> {
    public static final UuidFactory INSTANCE = new UuidFactory();

    public Object invoke() {
        return UUID.randomUUID();
    }
}
