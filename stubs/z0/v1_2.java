// Stand-in for Compose's no-argument callback type.
package z0;

import kotlin.jvm.functions.Function0;

public interface v1_2 extends Function0<Object> {
}
