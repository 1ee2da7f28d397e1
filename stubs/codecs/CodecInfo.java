// Stand-in for media3's MediaCodecInfo: one decoder's platform capabilities.
package codecs;

import android.media.MediaCodecInfo.CodecCapabilities;

public final class CodecInfo {
    public final CodecCapabilities capabilities;

    public CodecInfo(CodecCapabilities capabilities) {
        this.capabilities = capabilities;
    }
}
