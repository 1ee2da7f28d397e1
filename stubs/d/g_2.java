// Stand-in for activity-compose's back callback: c holds the current onBack action.
package d;

public final class g_2 {
    public kotlin.jvm.functions.Function0<?> c;
}
