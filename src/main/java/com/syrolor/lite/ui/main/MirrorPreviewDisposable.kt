/*
 * Releases the selfie camera through unbindCamera when the Compose disposable effect that returns
 * this object is disposed.
 */
package com.syrolor.lite.ui.main

import androidx.compose.runtime.DisposableEffectResult
import com.syrolor.lite.camera.SelfieCameraHelper

internal class MirrorPreviewDisposable(private val cameraHelper: SelfieCameraHelper) : DisposableEffectResult {
    override fun dispose() { cameraHelper.unbindCamera() }
}
