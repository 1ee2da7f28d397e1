// Stand-in for Compose's FocusState.
package s1;

public interface FocusState {
    boolean isFocused();
}
