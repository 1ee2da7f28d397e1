/*
 * Packs six bodies behind one three-argument invoke, chosen by kind, with two captured objects
 * whose types depend on kind. Kind 0 draws the kiosk main screen content, kind 1 applies a
 * resolved typeface span to a text range, and kind 2 builds a pointer-input modifier from a
 * remembered scope and state. Kind 3 forwards to a channel helper, kind 4 builds an animated
 * modifier from a derived value, and every other kind composes a context menu. The composer-based
 * kinds open a replace group, read their remembered slots in a fixed order and close the group
 * before returning.
 */
package com.syrolor.lite.ui.main;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import animation.AnimatedValue;
import animation.AnimationStateRef;
import animation.ValueConverter;

import contextmenu.MenuColors;
import contextmenu.MenuScope;

import coroutineeffects.AnimationEffectLambda;

import font.FontFamilySpec;
import font.FontResolver;
import font.FontStyleSpec;
import font.FontSynthesisSpec;
import font.FontWeightSpec;
import font.ResolvedTypeface;

import fonttracking.TypefaceTracker;

import geometry.PackedValue;

import gestures.PointerHandlerLambda;

import input.InputTarget;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferedChannel;

import layout.ColumnScopeRef;
import layout.LayoutEffectLambda;
import layout.LayoutScope;

import magnifier.AnimationDefaults;
import magnifier.StateReaderLambda;

import modifiers.ModifierChain;
import modifiers.ModifierCompanion;

import paragraph.ParagraphIntrinsicsState;
import paragraph.TypefaceSpanContext;

import pointerinput.PointerInputModifiers;

import runtime.ComposeComposer;
import runtime.ComposeSentinels;
import runtime.ComposerImpl;
import runtime.Effects;
import runtime.EmptyMarker;
import runtime.SnapshotStates;

import spans.StyleSpanWrapper;

import textstyle.SpanStyleSpec;

public final class MainScreenContentLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public MainScreenContentLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposeSentinels.EMPTY;
        // Stays 0 unless the span sets a font style, so a span without a style resolves with style
        // 0.
        int fontStyle = 0;
        Object second = this.second;
        Object first = this.first;

        switch (kind) {

            case 0 -> {
                return MainScreenKt.kioskMainScreenContent(
                        (MutableState) first,
                        (State) second,
                        (LayoutScope) arg1,
                        (ComposeComposer) arg2,
                        (Integer) arg3
                );
            }

            case 1 -> {
                Spannable spannable = (Spannable) first;
                TypefaceSpanContext spanContext = (TypefaceSpanContext) second;
                SpanStyleSpec spanStyle = (SpanStyleSpec) arg1;
                int start = (Integer) arg2;
                int end = (Integer) arg3;

                FontFamilySpec fontFamily = spanStyle.fontFamily;

                // Missing font attributes get defaults before resolving: weight falls back to
                // FontWeightSpec.normal and style to 0, while fontFamily is passed through
                // unchanged.
                FontWeightSpec fontWeight = spanStyle.fontWeight;
                if (fontWeight == null) fontWeight = FontWeightSpec.normal;

                FontStyleSpec style = spanStyle.fontStyle;
                if (style != null) fontStyle = style.value;

                FontSynthesisSpec synthesis = spanStyle.fontSynthesis;
                // 65535 enables every synthesis flag when the span sets none
                int fontSynthesis = (synthesis != null) ? synthesis.value : 65535;

                ParagraphIntrinsicsState intrinsics = spanContext.intrinsics;
                // Resolution goes through the font resolver held by the paragraph intrinsics of
                // spanContext.
                ResolvedTypeface resolved = ((FontResolver) intrinsics.fontResolver)
                        .resolve(fontFamily, fontWeight, fontStyle, fontSynthesis);

                Typeface typeface;
                // A result that is not a ResolvedTypeface is wrapped in a new TypefaceTracker
                // linked to the previous intrinsics tracker and stored as the new head, so the
                // trackers form a chain. In that case the typeface is read from the tracker, not
                // from the result.
                if (!(resolved instanceof ResolvedTypeface)) {
                    TypefaceTracker cacheEntry = new TypefaceTracker(resolved, intrinsics.typefaceTracker);
                    intrinsics.typefaceTracker = cacheEntry;
                    typeface = (Typeface) cacheEntry.typeface;
                } else {
                    typeface = (Typeface) resolved.value;
                }

                // The span runs from start, inclusive, to end, exclusive, over the caller's
                // spannable.
                spannable.setSpan(new StyleSpanWrapper(1, typeface), start, end, 33);

                return unit;
            }

            case 2 -> {
                Function1<Object, Object> callback = (Function1<Object, Object>) first;
                InputTarget overlayElement = (InputTarget) second;
                ModifierChain baseModifier = (ModifierChain) arg1;
                ComposeComposer composerArg = (ComposeComposer) arg2;

                ComposerImpl composer = (ComposerImpl) composerArg;
                // composer.end(false) must close the replace group opened here before the method
                // returns, or the composer's group nesting is left unbalanced.
                composer.startReplaceGroup(-102778667);

                // Each rememberedValue call reads the next remembered slot of this group, and the
                // EMPTY sentinel marks a slot that was never filled. The first composition
                // therefore creates and stores the coroutine scope, and later compositions get the
                // same scope back.
                Object scopeObj = composer.rememberedValue();

                if (scopeObj == empty) {
                    scopeObj = Effects.createScope(composer);
                    composer.updateRememberedValue(scopeObj);
                }
                CoroutineScope scope = (CoroutineScope) scopeObj;

                Object stateObj = composer.rememberedValue();
                if (stateObj == empty) {
                    // The shared state starts as null and is handed to both the effect lambda and
                    // the pointer handler.
                    stateObj = SnapshotStates.mutableStateOf(null);
                    composer.updateRememberedValue(stateObj);
                }
                MutableState stateHolder = (MutableState) stateObj;

                // Keeps the latest callback in a state, so the handler can reach a newer callback
                // through helperState.
                MutableState helperState = SnapshotStates.rememberUpdatedState(
                        callback,
                        composer
                );

                boolean changed = composer.changed(overlayElement);
                Object modifierLambda = composer.rememberedValue();

                // The effect lambda is rebuilt when overlayElement differs from the last
                // composition; otherwise the stored lambda is reused. disposableEffect is keyed on
                // the same element.
                if (changed || modifierLambda == empty) {
                    modifierLambda = new LayoutEffectLambda(7, stateHolder, overlayElement);
                    composer.updateRememberedValue(modifierLambda);
                }

                Effects.disposableEffect(overlayElement, (Function1<Object, Object>) modifierLambda, composer);

                ModifierCompanion companion = ModifierChain.Companion;

                boolean cond1 = composer.changedInstance(scope);
                boolean cond2 = composer.changed(overlayElement);
                boolean cond3 = composer.changed(helperState);

                Object handlerObj = composer.rememberedValue();

                // All three change checks run on separate lines before this condition, and the
                // condition uses | without short-circuit, so every check runs on every pass. Any
                // change, or a first pass, builds a new handler from the current scope, state,
                // element and callback state.
                if (cond1 | cond2 | cond3 || handlerObj == empty) {
                    handlerObj = new PointerHandlerLambda(
                            scope,
                            stateHolder,
                            overlayElement,
                            helperState
                    );
                    composer.updateRememberedValue(handlerObj);
                }

                // The result starts from ModifierChain.Companion and is keyed on overlayElement.
                ModifierChain result = PointerInputModifiers.pointerInput(companion, overlayElement, (PointerInputEventHandler) handlerObj);

                composer.end(false);
                return result;
            }

            case 3 -> {
                // Forwards the captured action and value, together with the throwable, the second
                // argument and the execution context, to BufferedChannel.c and returns its result.
                return coroutineeffects.ChannelCancellation.c(
                        (Function1<Object, Object>) first,
                        second,
                        (Throwable) arg1,
                        arg2,
                        (CoroutineContext) arg3
                );
            }

            case 4 -> {
                Function0<Object> supplier = (Function0<Object>) first;
                Function1<Object, Object> mainLambda = (Function1<Object, Object>) second;
                ModifierChain baseModifier = (ModifierChain) arg1;
                ComposeComposer composerArg = (ComposeComposer) arg2;

                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(759876635);

                Object stateHolderObj = composer.rememberedValue();

                if (stateHolderObj == empty) {
                    // The derived state is created once; later compositions reuse it.
                    stateHolderObj = SnapshotStates.derivedStateOf(supplier);
                    composer.updateRememberedValue(stateHolderObj);
                }

                State stateHolder = (State) stateHolderObj;

                Object defaultsObj = composer.rememberedValue();

                // Only on the first composition does the animated value start at the derived
                // state's current packed value, using the AnimationDefaults converter and
                // threshold; later compositions do not reset it here.
                if (defaultsObj == empty) {
                    long packed = ((PackedValue) stateHolder.getValue()).packed;
                    PackedValue initialValue = new PackedValue(packed);

                    ValueConverter converter = AnimationDefaults.converter;
                    long threshold = AnimationDefaults.threshold;
                    PackedValue thresholdValue = new PackedValue(threshold);

                    defaultsObj = new AnimatedValue(initialValue, converter, thresholdValue, 8);

                    composer.updateRememberedValue(defaultsObj);
                }

                AnimatedValue animatable = (AnimatedValue) defaultsObj;

                boolean changed = composer.changedInstance(animatable);
                Object effectLambda = composer.rememberedValue();

                if (changed || effectLambda == empty) {
                    effectLambda = new AnimationEffectLambda(stateHolder, animatable, null, 3);
                    composer.updateRememberedValue(effectLambda);
                }

                // The effect is keyed on the unit constant, so its key never changes between
                // compositions.
                Effects.launchedEffect((Function2<Object, Object, Object>) effectLambda, unit, composer);

                AnimationStateRef animationState = animatable.state;
                boolean stateChanged = composer.changed(animationState);
                Object readerLambda = composer.rememberedValue();

                // The reader is rebuilt only when the animation state object changes.
                if (stateChanged || readerLambda == empty) {
                    readerLambda = new StateReaderLambda(animationState, 0);
                    composer.updateRememberedValue(readerLambda);
                }

                // mainLambda receives a reader over the animation state and returns the modifier
                // that this case yields.
                ModifierChain result = (ModifierChain) mainLambda.invoke((Function0<Object>) readerLambda);

                composer.end(false);
                return result;
            }

            default -> {
                Function1<Object, Object> builder = (Function1<Object, Object>) first;
                MenuColors colors = (MenuColors) second;
                ColumnScopeRef columnScope = (ColumnScopeRef) arg1;
                ComposeComposer composerArg = (ComposeComposer) arg2;
                int changedFlags = (Integer) arg3;
                // Worked example: flags of 16 mask to 16, so shouldRun is false and the group is
                // skipped unless forced. Flags of 0 or 17 mask to 0 and 17, so shouldRun is true.
                boolean shouldRun = (changedFlags & 0x11) != 16;
                // The low bit is passed to shouldExecute as the force flag.
                int forceFlag = changedFlags & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;

                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    Object scopeObj = composer.rememberedValue();
                    if (scopeObj == empty) {
                        // One MenuScope is remembered and reused across compositions.
                        scopeObj = new MenuScope();
                        composer.updateRememberedValue(scopeObj);
                    }
                    MenuScope menuScope = (MenuScope) scopeObj;
                    // Rebuild the menu items on every composition
                    menuScope.items.clear();
                    // builder fills the emptied scope, then content renders its items with colors
                    // and changed flags of 0.
                    builder.invoke(menuScope);
                    menuScope.content(colors, composer, 0);
                } else {
                    // Skips the rest of this group when shouldExecute reports no work to do.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
