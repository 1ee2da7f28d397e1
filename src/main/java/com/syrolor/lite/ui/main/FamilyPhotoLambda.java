/*
 * Passes a stored FamilyPhoto, with the composer and unboxed int from the call, to the photo-frame
 * or the slide content function, chosen by a selector.
 */
package com.syrolor.lite.ui.main;

import com.syrolor.lite.photos.FamilyPhoto;

import kotlin.jvm.functions.Function2;

import runtime.ComposeComposer;

public final class FamilyPhotoLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final FamilyPhoto photo;

    public FamilyPhotoLambda(FamilyPhoto familyPhoto, int kind) {
        this.kind = kind;
        this.photo = familyPhoto;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeComposer composer = (ComposeComposer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // 0 selects kioskMainScreenPhotoFrame; any other value selects buildPhotoSlide.
        switch (this.kind) {
            case 0:
                return MainScreenKt.kioskMainScreenPhotoFrame(this.photo, composer, changed);
            default:
                return MainScreenKt.buildPhotoSlide(this.photo, composer, changed);
        }
    }
}
