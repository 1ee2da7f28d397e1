// Stand-in for media3's MediaCodecUtil.DecoderQueryException: the platform codec list could not be read.
package codecs;

public class DecoderQueryException extends Exception {
    public DecoderQueryException(Throwable cause) {
        super(cause);
    }
}
