// Stand-in: the state that rememberUpdatedState gives back.
package runtime;

public interface StateRef extends MutableStateValue {
}
