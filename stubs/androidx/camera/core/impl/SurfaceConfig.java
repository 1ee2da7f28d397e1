// Stand-in for CameraX's SurfaceConfig: the type and size class of one output stream.
package androidx.camera.core.impl;

public final class SurfaceConfig {
    public enum ConfigType { PRIV, YUV, JPEG, RAW }
    public enum ConfigSize { VGA, PREVIEW, RECORD, MAXIMUM }

    public final ConfigType type;
    public final ConfigSize size;

    private SurfaceConfig(ConfigType type, ConfigSize size) {
        this.type = type;
        this.size = size;
    }

    public static SurfaceConfig create(ConfigType type, ConfigSize size) {
        return new SurfaceConfig(type, size);
    }
}
