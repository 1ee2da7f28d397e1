// Stand-in for kotlin's reflected Android SDK version: Build.VERSION.SDK_INT, or null off Android.
package jdkinfo;

public final class JdkVersion {
    public static final Integer version = read();

    private static Integer read() {
        try {
            Object sdk = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return sdk instanceof Integer && (Integer) sdk > 0 ? (Integer) sdk : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
