// Stand-in for the marker interface the shrinker gave the merged static-helper classes.
package futures;

public interface SharedInterface {
}
