// Stand-in for AppCompat's text helper that loads a font asynchronously: the handler it posts on and the typeface applied.
package l;

public final class TypefaceLoader {
    public final android.os.Handler handler;
    public android.graphics.Typeface typeface;

    public TypefaceLoader(android.os.Handler handler) { this.handler = handler; }
}
