// Stand-in for the settings an applier builds.
package v4;

public interface ApplierState {
}
