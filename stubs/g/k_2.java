// Stand-in for ActivityResultRegistry: request codes by key, callbacks (e), parsed results (f)
// and the saved results bundle (g) of keys with no callback yet.
package g;

import java.util.LinkedHashMap;

public class k_2 {
    public final android.os.Bundle g = new android.os.Bundle();
    public final LinkedHashMap<String, f_2> e = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> f = new LinkedHashMap<>();
    private final LinkedHashMap<String, Integer> codes = new LinkedHashMap<>();

    public final void c(String key) {
        if (!codes.containsKey(key)) codes.put(key, 65536 + codes.size());
    }

    final void unregister(String key) {
        codes.remove(key);
        e.remove(key);
    }
}
