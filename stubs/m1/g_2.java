// Stand-in for a tooling owner of a composition (e) that is searched for an object.
package m1;

public final class g_2 {
    public final SlotScope e;

    public g_2(SlotScope scope) {
        this.e = scope;
    }
}
