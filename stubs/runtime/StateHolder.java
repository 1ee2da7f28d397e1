// Stand-in: renamed Compose State holder.
package runtime;

public interface StateHolder extends StateValue {
}
