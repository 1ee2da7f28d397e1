// Stand-in for TextFieldSelectionManager's WhenMappings: a handle's ordinal gives 1 (cursor),
// 2 (selection start) or 3 (selection end).
package s0;

public final class f1_2 {
    public static final int[] $SwitchMap$h0$o0_2 = {1, 2, 3};
}
