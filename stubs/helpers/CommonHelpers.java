// Stand-in for small shrunk library helpers: a view's parent and kotlin's lazy { }.
package helpers;

import android.view.View;
import android.view.ViewParent;
import core.LazyValue;
import core.SyncLazy;
import kotlin.jvm.functions.Function0;

public final class CommonHelpers {
    public static ViewParent parentOf(View view) {
        return view.getParent();
    }

    public static <T> LazyValue<T> lazyOf(Function0<? extends T> initializer) {
        return new SyncLazy<>(initializer);
    }
}
