// Stand-in for the cancellation handler that kotlinx's BufferedChannel binds (bindCancellationFun):
// the element never delivered goes to onUndeliveredElement in the channel's context.
package coroutineeffects;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

public final class ChannelCancellation {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object c(Function1<Object, Object> onUndeliveredElement, Object element, Throwable cause, Object value, kotlin.coroutines.CoroutineContext context) {
        OnUndeliveredElementKt.callUndeliveredElement((kotlin.jvm.functions.Function1) onUndeliveredElement, element, context);
        return kotlin.Unit.INSTANCE;
    }
}
