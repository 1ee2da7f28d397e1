// Stand-in: renamed Compose MutableState, joined to z0.y0_2.
package runtime;

public interface MutableStateValue extends StateValue, z0.y0_2 {
}
