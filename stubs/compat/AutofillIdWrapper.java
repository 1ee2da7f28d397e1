// Stand-in for AndroidX's AutofillIdCompat.
package compat;

public final class AutofillIdWrapper {
    public final Object id;

    public AutofillIdWrapper(Object id) {
        this.id = id;
    }
}
