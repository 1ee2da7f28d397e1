// Stand-in for kotlin's createCoroutineUnintercepted; hands on to kotlin.coroutines.intrinsics.
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineFactory {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Continuation<Unit> createUnintercepted(Function2 block, Object receiver, Continuation completion) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
