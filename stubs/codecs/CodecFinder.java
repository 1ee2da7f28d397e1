// Stand-in for media3's MediaCodecUtil decoder queries; hands on to the real MediaCodecUtil.
package codecs;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import java.util.ArrayList;
import java.util.List;
import media.MediaFormatInfo;

public final class CodecFinder {
    public static List<CodecInfo> decoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException {
        List<CodecInfo> infos = new ArrayList<>();
        try {
            for (MediaCodecInfo info : MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling)) {
                infos.add(new CodecInfo(info.capabilities));
            }
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new DecoderQueryException(e);
        }
        return infos;
    }

    public static String alternativeMimeType(MediaFormatInfo format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(new Format.Builder().setSampleMimeType(format.sampleMimeType).build());
    }
}
