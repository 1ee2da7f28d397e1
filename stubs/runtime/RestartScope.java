// Stand-in: renamed Compose restart scope, joined to z0.u1_2.
package runtime;

import kotlin.jvm.functions.Function2;

public final class RestartScope extends z0.u1_2 {
    public Function2<Object, Object, Object> updateBlock;
}
