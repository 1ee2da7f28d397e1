package androidx.camera.camera2.internal;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import ui.CaptureView;

/**
 * Static wrappers around newer platform APIs. They build view translation requests and read their
 * responses, turn on classification for text selection requests, create scroll capture targets,
 * shape a single space to find the font a Paint resolves, and build a multi-resolution stream
 * descriptor. Each method forwards its arguments, adds fixed values where needed and keeps no
 * state.
 */
public abstract class c0_2 {
    public static void u() {
    }

    public static ViewTranslationRequest.Builder o(AutofillId autofillId, long requestId) {
        return new ViewTranslationRequest.Builder(autofillId, requestId);
    }

    public static void B(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // Requests are written under the "android:text" key and n reads responses under the same
        // key, so the two must be changed together.
        builder.setValue("android:text", value);
    }

    public static TranslationResponseValue n(ViewTranslationResponse response) {
        return response.getKeys().contains("android:text") ? response.getValue("android:text") : null;
    }

    public static void D() {
    }

    public static void A(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static ScrollCaptureTarget j(CaptureView view, Rect bounds, Point position, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, bounds, position, callback);
    }

    public static PositionedGlyphs f(Paint paint) {
        // Shapes the one-character string " " with text and context both spanning 0 to 1, placed
        // at origin 0,0 and laid out left to right. e then takes the font of glyph 0, which is the
        // font this paint picks for a space.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static Font e(PositionedGlyphs glyphs) {
        return glyphs.getFont(0);
    }

    public static Font.Builder d(Font font) {
        return new Font.Builder(font);
    }

    public static MultiResolutionStreamInfo h(String physicalCameraId, int outputWidth, int outputHeight) {
        // The constructor takes width and height first and the physical camera id last, the
        // reverse of this method's parameter order.
        return new MultiResolutionStreamInfo(outputWidth, outputHeight, physicalCameraId);
    }
}
