// Stand-in for Compose's TypefaceResult.Immutable: a typeface already resolved.
package font;

public final class ResolvedTypeface {
    public final Object value;

    public ResolvedTypeface(Object value) {
        this.value = value;
    }
}
