// Stand-in: renamed Compose State, joined to z0.x2_2.
package runtime;

public interface StateValue extends z0.x2_2 {
}
