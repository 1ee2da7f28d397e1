// Stand-in for the launcher effect's DisposableEffectResult: disposing unregisters the held launcher.
package d;

public final class c_2 implements androidx.compose.runtime.DisposableEffectResult {
    private final a_2 holder;

    public c_2(int kind, a_2 holder) {
        this.holder = holder;
    }

    @Override
    public void dispose() {
        if (holder.a != null) holder.a.unregister();
    }
}
