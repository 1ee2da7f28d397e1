// Stand-in for media3's Format.Builder: the fields a format is built from.
package media;

public final class FormatBuilder {
    public String sampleMimeType;
}
