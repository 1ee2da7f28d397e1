// Stand-in for Compose's ProvidableCompositionLocal: the key a composer's locals are read with;
// defaultValue is what consume gives when no value is provided (it fails, as in Compose).
package platform;

import kotlin.jvm.functions.Function0;

public final class UiLocal {
    public final String name;
    public final Function0<Object> defaultValue;

    public UiLocal(String name) {
        this.name = name;
        this.defaultValue = () -> {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        };
    }
}
