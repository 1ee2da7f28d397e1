// Stand-in for Compose's SaveableStateRegistry: the value providers registered under each key.
package k1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class c_2 {
    public final Map<String, List<Object>> providers = new HashMap<>();

    public c3.o_2 register(String key, Function0<Object> provider) {
        return new c3.o_2(providers.computeIfAbsent(key, k -> new ArrayList<>()), provider);
    }
}
