// Stand-in: renamed Compose MeasurePolicy, joined to k2.MeasurePolicy.
package layout;

public interface MeasurePolicy extends k2.MeasurePolicy {
}
