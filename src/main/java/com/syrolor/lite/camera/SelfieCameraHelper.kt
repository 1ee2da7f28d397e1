/*
 * The kiosk's front camera over CameraX: a preview on a PreviewView, a JPEG selfie of the current
 * frame, short video messages, and release of the camera when the screen leaves.
 */
package com.syrolor.lite.camera

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.ByteArrayOutputStream
import java.io.File

class SelfieCameraHelper(private val context: Context) {
    private val mainExecutor = ContextCompat.getMainExecutor(context)
    private val handler = Handler(Looper.getMainLooper())
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null

    // Binds the front camera to the owner with a preview on previewView, a still capture and a
    // recorder; when no camera can be bound, photos and videos report it through their onError.
    fun startCamera(lifecycleOwner: LifecycleOwner, previewView: PreviewView) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            val provider = future.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            val video = VideoCapture.withOutput(Recorder.Builder().build())
            provider.unbindAll()
            cameraProvider = provider
            try {
                provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA, preview, capture, video)
                imageCapture = capture
                videoCapture = video
            } catch (e: IllegalArgumentException) {
                imageCapture = null
                videoCapture = null
            }
        }, mainExecutor)
    }

    fun takePicture(onPhotoTaken: (ByteArray) -> Unit, onPhotoError: (Exception) -> Unit) {
        val capture = imageCapture ?: return onPhotoError(IllegalStateException("Cámara no inicializada"))
        capture.takePicture(mainExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val out = ByteArrayOutputStream()
                image.toBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out)
                image.close()
                onPhotoTaken(out.toByteArray())
            }

            override fun onError(exception: ImageCaptureException) {
                onPhotoError(exception)
            }
        })
    }

    // Records the front camera for the given seconds into a cache file; a failed recording
    // deletes its file and hands the cause to onError.
    fun recordShortVideo(seconds: Int, onVideoReady: (File) -> Unit, onError: (Throwable) -> Unit) {
        val capture = videoCapture ?: return onError(IllegalStateException("Cámara no inicializada"))
        val file = File(context.cacheDir, "videomensaje_${System.currentTimeMillis()}.mjpeg")
        val recording = capture.output
            .prepareRecording(context, FileOutputOptions.Builder(file).build())
            .start(mainExecutor) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    if (event.hasError()) {
                        file.delete()
                        onError(event.cause ?: IllegalStateException("Error de grabación ${event.error}"))
                    } else {
                        onVideoReady(file)
                    }
                }
            }
        handler.postDelayed({ recording.stop() }, seconds * 1000L)
    }

    fun unbindCamera() {
        cameraProvider?.unbindAll()
        imageCapture = null
        videoCapture = null
    }
}
