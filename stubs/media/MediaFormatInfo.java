// Stand-in for media3's Format: the built, read-only format fields.
package media;

public final class MediaFormatInfo {
    public final String sampleMimeType;

    public MediaFormatInfo(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
    }
}
