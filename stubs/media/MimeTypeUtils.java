// Stand-in for media3's MimeTypes helpers; hands on to the real MimeTypes.
package media;

public final class MimeTypeUtils {
    public static String normalize(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}
