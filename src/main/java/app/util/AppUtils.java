/*
 * Static helpers for a UI toolkit, grouped by concern: a display HDR query, stream copying,
 * applying translation responses and collection item info to semantics nodes, composable functions
 * that host a view wrapper or emit a layout node, text range and selection anchor math, ancestor
 * search for a bring-into-view parent, packet timestamp parsing, a decoder performance-point
 * check, trace frame filtering and view-tag lookups. Many helpers pack two 32-bit values into one
 * long, the first (x or range start) in the high half and the second (y or range end) in the low
 * half. View tags are the shared state: getOrCreateViewTag attaches the listener holder that
 * disposeAllCompositions later walks. Errors from tryAddSuppressed and throwOnFailure leave
 * through sneakyThrow unwrapped.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.util.LongSparseArray;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import accessibility.NodeInfoWrapper;

import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import autofill.AutofillCompat;

import callbacks.BoundsLambda;

import checks.NodeChecks;

import com.google.common.collect.ImmutableList;

import compat.AutofillIdWrapper;

import composable.ComposableLambda;
import composable.LocalMap;

import core.Failure;

import diagnostics.CompositionTrace;
import diagnostics.TraceException;
import diagnostics.TraceFrame;

import dialog.DialogDisposer;
import dialog.DialogLayout;
import dialog.DialogMeasurePolicy;
import dialog.DialogProperties;
import dialog.DialogUpdater;
import dialog.DialogWrapper;
import dialog.UuidFactory;

import errors.ErrorReporter;

import geometry.BoundsRect;
import geometry.PackedOffset;

import graphics.ColorUtils;

import helpers.CommonHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import jdkinfo.JdkVersion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import layout.CoordinateUtils;
import layout.Coordinates;
import layout.MeasurePolicy;
import layout.RestartLambda;

import layoutrestart.LayoutRestart;

import mediaevents.MediaEvent;

import modifier.ContentLambda;
import modifier.ModifierMaterializer;
import modifier.ModifierNode;
import modifier.UiModifier;

import node.DelegatableNode;
import node.DelegatingNode;
import node.LayoutNode;
import node.NodeChain;
import node.NodeFactory;
import node.NodeOwner;
import node.NodeSetters;
import node.NodeUtils;

import platform.AndroidLocals;
import platform.ReleaseListener;
import platform.UiLocals;

import pooling.ListenerHolder;

import reflection.SuppressedAccessor;

import relocation.RelocationParent;

import runtime.ComposeComposer;
import runtime.ComposeUpdaters;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.CompositionContext;
import runtime.Effects;
import runtime.EmptyMarker;
import runtime.RestartScope;

import saveable.Saveables;

import selectable.SelectableInfo;

import selection.Anchor;
import selection.AnchorLambda;
import selection.CrossStatus;
import selection.LineLambda;
import selection.Selection;
import selection.SelectionAdjuster;
import selection.SelectionLayout;

import semantics.ActionEntry;
import semantics.NodeEntry;
import semantics.SemanticsActions;
import semantics.SemanticsConfig;
import semantics.SemanticsKey;
import semantics.SemanticsNode;
import semantics.SemanticsProps;

import sequences.SequenceIterator;

import style.TextDirection;

import textboundary.ParagraphBounds;

import textlayout.LayoutResult;
import textlayout.RangeBuilder;
import textlayout.StyledText;
import textlayout.TextRanges;
import textlayout.TextRangesCompanion;

import translation.TranslationHost;

import unit.Density;
import unit.DensityImpl;
import unit.LayoutDirection;

import validation.CollectionChecks;

import vectors.ArrayVector;

import viewtree.DescendantsBlock;

/**
 * Abstract only because of the two callback methods at the end; every helper is static and needs
 * no instance.
 */
public abstract class AppUtils {


	/**
	 * Returns true only when the default display reports HDR and also lists Dolby Vision among its
	 * HDR types, so an HDR display without Dolby Vision yields false. A missing display service or
	 * display also yields false.
	 */
	public static boolean isHdrSupported(Context context) {
		DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
		Display display = null;

		if (displayManager != null) {
			display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
		}

		if (display != null && display.isHdr()) {
			// 对于支持HDR的设备，进一步检查HDR类型
			int[] supportedHdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
			for (int hdrType : supportedHdrTypes) {
				if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
					return true; // 杜比视界被支持
				}
			}
		}

		return false; // 不支持HDR或不支持杜比视界
	}

	/**
	 * Copies in 8192-byte chunks until read returns a negative count, and closes neither stream. A
	 * read of 0 bytes writes nothing and keeps looping. Example: a 20000-byte input is copied as
	 * 8192 + 8192 + 3616 and 20000 is returned.
	 */
	public static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
		final int bufsize = 8192;
		final byte[] bytes = new byte[bufsize];
		int count;
		long readBytes = 0;
		while ((count = inputStream.read(bytes)) >= 0) {
			outputStream.write(bytes, 0, count);
			readBytes += count;
		}
		return readBytes;
	}
	/**
	 * Each key is an autofill id that doubles as a semantics node id. An entry with any missing
	 * link (response, value, text, node or action) is skipped silently, and the rest are still
	 * processed.
	 */
	public static void applyTranslationResponses(TranslationHost localViewTranslator, LongSparseArray<ViewTranslationResponse> idToResponse) {
		for (int index = 0; index < idToResponse.size(); index++) {
			// For each translated view, extract the translated text and apply it
			final long autofillId = idToResponse.keyAt(index);
			final ViewTranslationResponse translationResponse = idToResponse.get(autofillId);

			if (translationResponse == null) continue;

			// The response value comes from the helper call; a null result skips this entry.
			final TranslationResponseValue responseValue = androidx.camera.camera2.internal.c0_2.n(translationResponse);
			if (responseValue == null) continue;

			final CharSequence translatedText = responseValue.getText();
			if (translatedText == null) continue;

			// Get the semantics node to be translated using its virtual view id
			final NodeEntry viewNode = localViewTranslator.semanticsNodes().get((int) autofillId);
			if (viewNode == null) continue;
			final SemanticsNode semanticsNode = viewNode.node;
			if (semanticsNode == null) continue;

			// Look up the action that receives the translated text
			final SemanticsKey propertyKey = SemanticsActions.translatedTextAction;
			final SemanticsConfig properties = semanticsNode.unmergedConfig;
			final ActionEntry callback = (ActionEntry) properties.props.get(propertyKey);
			if (callback == null) continue;

			// Update the text.
			final Function1<Object, Object> action = (Function1<Object, Object>) callback.action;
			if (action != null) {
				// The text is wrapped as StyledText; the returned Boolean is not used.
				Boolean handled = (Boolean) action.invoke(new StyledText(translatedText.toString()));
			}
		}

	}

	/**
	 * Fills item info only when the node has no collectionItemInfo of its own, its parent is a
	 * selectableGroup without collectionInfo, and the node carries the selected property. Its
	 * index is the number of selectable siblings placed before it, and the siblings' layout
	 * decides whether that index is a row or a column.
	 */
	public static final void applyCollectionItemInfo(SemanticsNode semanticsNode, NodeInfoWrapper accessibilityNodeInfo) {
		SemanticsConfig properties = semanticsNode.config();
		SemanticsKey keyToCheck = SemanticsProps.collectionItemInfo;
		Object node = properties.props.get(keyToCheck);
		// A node with its own collectionItemInfo takes the else branch, which reports and sets
		// nothing.
		if (node == null) {
			SemanticsNode semanticsParent = semanticsNode.parent();
			if (semanticsParent == null) {
				return;
			}
			SemanticsConfig parentProperties = semanticsParent.config();
			SemanticsKey parentKeyToCheck = SemanticsProps.selectableGroup;
			Object parentNode = parentProperties.props.get(parentKeyToCheck);
			if (parentNode == null) {
				return;
			}
			SemanticsConfig parentProperties2 = semanticsParent.config();
			SemanticsKey parentKeyToCheck2 = SemanticsProps.collectionInfo;
			Object parentNode2 = parentProperties2.props.get(parentKeyToCheck2);
			// A parent that already has collectionInfo is reported, and no item info is set.
			if (parentNode2 != null) {
				ErrorReporter.reportUnexpected();
				return;
			}
			SemanticsConfig properties2 = semanticsNode.config();
			SemanticsKey keyToCheck2 = SemanticsProps.selected;
			if (!properties2.props.containsKey(keyToCheck2)) {
				return;
			}
			ArrayList<SemanticsNode> selectableSiblings = new ArrayList<>();
			List siblings = SemanticsNode.children(4, semanticsParent);
			int siblingCount = 0;
			int index = siblings.size();
			for (int i = 0; i < index; i++) {
				SemanticsNode sibling = (SemanticsNode) siblings.get(i);
				SemanticsConfig siblingProperties = sibling.config();
				SemanticsKey siblingKeyToCheck = SemanticsProps.selected;
				boolean siblingIsCheckable = siblingProperties.props.containsKey(siblingKeyToCheck);
				if (siblingIsCheckable) {
					selectableSiblings.add(sibling);
					// placeOrder sets the index, not list position. Example: selectable siblings
					// with place orders 0, 1 and 2 give the node at order 2 an index of 2.
					if (sibling.layoutNode.placeOrder() < semanticsNode.layoutNode.placeOrder()) {
						siblingCount++;
					}
				}
			}
			if (selectableSiblings.isEmpty()) {
				return;
			}

			int rowSpanStart = 0;
			int columnSpanStart = 0;
			// Horizontal layouts put the index in the column and keep row 0; vertical ones do the
			// reverse.
			if (isSpacingWithinLimit(selectableSiblings)) {
				columnSpanStart = siblingCount;
			} else {
				rowSpanStart = siblingCount;
			}
			SemanticsConfig properties3 = semanticsNode.config();
			SemanticsKey keyToCheck3 = SemanticsProps.selected;
			Object selectedValue = properties3.props.get(keyToCheck3);
			// A missing selected value counts as false. It is passed as the selected flag of
			// obtain, with spans of 1 and heading false.
			boolean isToggleable = ((Boolean) (selectedValue == null ? Boolean.FALSE : selectedValue)).booleanValue();

			AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowSpanStart, 1, columnSpanStart, 1, false, isToggleable);
			accessibilityNodeInfo.info.setCollectionItemInfo(collectionItemInfo);
		} else {
			ErrorReporter.reportUnexpected();
		}
	}

	/**
	 * Sums the absolute x and y distances between the centers of consecutive nodes and returns
	 * true when the total vertical distance is smaller than the horizontal one, meaning the items
	 * run in a row. Fewer than two nodes returns true. Example: centers (10,5), (30,6) and (50,5)
	 * give spacings (20,1) and (20,1), which total (40,2); 2 < 40, so the result is true.
	 */
	public static final boolean isSpacingWithinLimit(ArrayList<SemanticsNode> boundsList) {
		int spacingJ = boundsList.size();
		if (spacingJ >= 2) {
			// distances between the bounds centers of consecutive nodes
			List knownBoundsList;
			if (boundsList.size() <= 1) {
				knownBoundsList = CollectionsKt.emptyList();
			} else {
				ArrayList<PackedOffset> spacings = new ArrayList<>();
				SemanticsNode previous = boundsList.get(0);
				int spacingJMinusOne = boundsList.size() - 1;
				int i = 0;
				while (i < spacingJMinusOne) {
					i++;
					SemanticsNode lastCol = boundsList.get(i);
					// center() is packed with x in the high 32 bits and y in the low bits, each
					// holding raw float bits.
					float absX = Math.abs(Float.intBitsToFloat((int) (previous.bounds().center() >> 32))
							- Float.intBitsToFloat((int) (lastCol.bounds().center() >> 32)));
					float absY = Math.abs(Float.intBitsToFloat((int) (previous.bounds().center() & 0xffffffffL))
							- Float.intBitsToFloat((int) (lastCol.bounds().center() & 0xffffffffL)));
					// Repacks the absolute differences in the same layout: x high, y low.
					long spacing = (long) Float.floatToRawIntBits(absX) << 32 | Float.floatToRawIntBits(absY) & 0xffffffffL;
					spacings.add(new PackedOffset(spacing));
					previous = lastCol;
				}
				knownBoundsList = spacings;
			}
			long spacingK;
			// A single spacing is used as is; otherwise the spacings are folded into one total
			// with PackedOffset.plus.
			if (knownBoundsList.size() == 1) {
				spacingK = ((PackedOffset) CollectionsKt.first(knownBoundsList)).packed;
			} else {
				if (knownBoundsList.isEmpty()) {
					CollectionChecks.fail("Empty collection can't be reduced.");
				}
				Object sum = CollectionsKt.first(knownBoundsList);
				int last = knownBoundsList.size() - 1;
				if (1 <= last) {
					int j = 1;
					while (true) {
						long next = ((PackedOffset) knownBoundsList.get(j)).packed;
						long added = PackedOffset.plus(((PackedOffset) sum).packed, next);
						sum = new PackedOffset(added);
						if (j == last) {
							break;
						}
						j++;
					}
				}
				spacingK = ((PackedOffset) sum).packed;
			}
			float spacingKX = Float.intBitsToFloat((int) (spacingK >> 32));
			float spacingKY = Float.intBitsToFloat((int) (spacingK & 0xffffffffL));
			// Equal totals return false, so the caller treats the group as vertical.
			return spacingKY < spacingKX;
		}
		return true;
	}

	/**
	 * Composable that keeps a DialogWrapper holding a child composition of update, rebuilt when
	 * the host view or density changes. The changed argument packs one 3-bit change slot per
	 * parameter: mask 6 for composable, 0x30 for factory and 0x180 for update. Within a slot, a
	 * value of 4, 32 or 256 means changed and 2, 16 or 128 means unchanged. Slots the caller left
	 * at 0 are filled here by asking the composer.
	 */
	public static final void composeInAndroidView(Function0<Object> composable, DialogProperties factory, ComposableLambda update, ComposeComposer composer, int changed) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(826668973);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composerImpl.changedInstance(composable) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.changed(factory) ? 32 : 16;
		}

		int dirtyWithUpdate = (changed & 0x180) == 0 ? dirty | (composerImpl.changedInstance(update) ? 256 : 128) : dirty;
		// Composition may be skipped only when bit 0 is clear and all three slots read unchanged
		// (146 is 2|16|128).
		if (composerImpl.shouldExecute(dirtyWithUpdate & 1, (dirtyWithUpdate & 0x93) != 146)) {
			View view = (View) composerImpl.consume(AndroidLocals.localView);
			Density density = (Density) composerImpl.consume(UiLocals.localDensity);
			LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(UiLocals.localLayoutDirection);
			CompositionContext parentContext = ComposeUpdaters.rememberContext(composerImpl);
			State currentContent = ComposeUpdaters.rememberUpdated(update, composerImpl);
			Object[] inputs = new Object[0];
			// Each rememberedValue call reads the next remembered slot, so this order must stay
			// fixed: initializer, wrapper, disposer, updater.
			Object uuidFactory = composerImpl.rememberedValue();
			EmptyMarker empty = ComposerConstants.EMPTY;
			if (uuidFactory == empty) {
				uuidFactory = UuidFactory.INSTANCE;
				composerImpl.updateRememberedValue(uuidFactory);
			}
			// Saveables.remember with no inputs keeps one UUID for this call site, built by
			// UuidFactory, and passes it to the wrapper as its restoration tag.
			UUID stateRestorationTag = (UUID) Saveables.remember(inputs, (Function0<Object>) uuidFactory, composerImpl);
			boolean hostChanged = composerImpl.changed(view) | composerImpl.changed(density);
			Object wrapper = composerImpl.rememberedValue();
			// A change of view or density, or the first composition, builds a new wrapper. A
			// layout-direction change does not; DialogUpdater handles it.
			if (hostChanged || wrapper == empty) {
				DialogWrapper dialogWrapper = new DialogWrapper(composable, factory, view, layoutDirection, density, stateRestorationTag);
				// Content is read through the currentContent state ref, so a new update lambda
				// reaches the existing composition without rebuilding the wrapper.
				ContentLambda contentLambda = new ContentLambda(3, currentContent);
				ComposableLambda content = new ComposableLambda(true, 346960332, contentLambda);
				DialogLayout underlyingComposition = dialogWrapper.layout;
				underlyingComposition.setParentCompositionContext(parentContext);
				underlyingComposition.contentState.setValue(content);
				underlyingComposition.createOnAttach = true;
				// createComposition needs either a parent context or a View attached to a window;
				// without either, the error is reported and the method returns at once.
				if (underlyingComposition.parentContext == null && !underlyingComposition.isAttachedToWindow()) {
					ErrorReporter.reportIllegalState("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.");
					return;
				}
				underlyingComposition.createComposition();
				composerImpl.updateRememberedValue(dialogWrapper);
				wrapper = dialogWrapper;
			}
			DialogWrapper androidViewHolder = (DialogWrapper) wrapper;
			boolean holderChanged = composerImpl.changedInstance(androidViewHolder);
			Object disposer = composerImpl.rememberedValue();
			if (holderChanged || disposer == empty) {
				// A new disposer is keyed to the current wrapper, so replacing the wrapper
				// disposes the old one through the disposable effect.
				disposer = new DialogDisposer(androidViewHolder, 0);
				composerImpl.updateRememberedValue(disposer);
			}
			Effects.disposableEffect(androidViewHolder, (Function1<Object, Object>) disposer, composerImpl);
			// The changed calls are joined with a non-short-circuit | so each one always runs and
			// consumes its slot. The updater is rebuilt when the wrapper changes, when
			// composable's slot is 4, when factory's slot is 32, or when the layout direction's
			// ordinal changes.
			boolean updaterStale = composerImpl.changedInstance(androidViewHolder) | (dirtyWithUpdate & 0xe) == 4
					| (dirtyWithUpdate & 0x70) == 32 | composerImpl.changedInt(layoutDirection.ordinal());
			Object updater = composerImpl.rememberedValue();
			if (updaterStale || updater == empty) {
				updater = new DialogUpdater(androidViewHolder, composable, factory, layoutDirection);
				composerImpl.updateRememberedValue(updater);
			}
			Effects.sideEffect((Function0<Object>) updater, composerImpl);
		} else {
			composerImpl.skipToGroupEnd();
		}

		// The restart block re-runs this function with the same arguments and the original flags.
		RestartScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new RestartLambda(composable, factory, update, changed, 2);
		}

	}


	/**
	 * Each 32-bit half is read as an int, converted numerically to float, and its float bits are
	 * stored back in the same half. Example: a high half holding int 3 becomes 3.0f, whose bits
	 * are 0x40400000.
	 */
	public static final long rawFloatBitsPair(long size) {
		long highBits = Float.floatToRawIntBits((int) (size >> 32));
		return Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | highBits << 32;
	}

	/**
	 * Attaches a TraceException built from the lazily produced trace to preferredException, unless
	 * one is already among its suppressed exceptions. Returns true only when a non-empty trace was
	 * produced. If the lambda throws, its throwable is passed on in place of the trace, and the
	 * result is false.
	 */
	public static final boolean tryAddSuppressed(Throwable preferredException, Function0<Object> lazySuppressedException) {
		try {
			preferredException.getClass();
			// A null version counts as modern and takes the getSuppressed path.
			Integer apiLevel = JdkVersion.version;
			Throwable tempOther = null;
			List suppressed;

			// Older runtimes reach the suppressed list through a reflected method; if that method
			// is absent, the list is treated as empty.
			if (apiLevel != null && apiLevel.intValue() < 19) {
				Method method = SuppressedAccessor.getSuppressedMethod;
				if (method != null) {
					Object objects = method.invoke(preferredException, null);
					if (objects != null) {
						suppressed = Arrays.asList((Throwable[]) objects);
						suppressed.getClass();
					} else {
						suppressed = CollectionsKt.emptyList();
					}
				} else {
					suppressed = CollectionsKt.emptyList();
				}
			} else {
				Throwable[] prevSuppressed = preferredException.getSuppressed();
				prevSuppressed.getClass();
				suppressed = Arrays.asList(prevSuppressed);
				suppressed.getClass();
			}
			int tempAddSuppressedSize = suppressed.size();
			boolean lazyCtxExists = false;
			for (int i = 0; i < tempAddSuppressedSize; i++) {
				// An existing TraceException returns false before the lambda is called, so the
				// trace is never built twice for one exception.
				if ((Throwable) suppressed.get(i) instanceof TraceException) {
					return false;
				}
			}

			try {
				CompositionTrace lazyCtx = (CompositionTrace) lazySuppressedException.invoke();
				if (lazyCtx != null && !lazyCtx.frames.isEmpty()) {
					lazyCtxExists = true;
				}
				if (lazyCtxExists) {
					tempOther = new TraceException(Objects.requireNonNull(lazyCtx));
				}
			} catch (Throwable throwable) {
				tempOther = throwable;
			}

			// The trace exception, or the lambda's own failure, is handed to the helper together
			// with preferredException; when neither exists nothing is passed.
			if (tempOther != null) android.support.v4.media.session.b_2.m(preferredException, tempOther);
			return lazyCtxExists;
		} catch (Throwable thrown) {
			// Any throwable from this block, including reflection failures, is rethrown unchanged
			// and unchecked.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Maps range to where it lands after the text in other is removed. Examples with [start,end):
	 * range [3,6) inside other [2,8) collapses to [2,2); other [4,5) inside range [2,8) gives
	 * [2,7); other [5,10) overlapping the tail of [2,8) gives [2,5); other [2,7) overlapping the
	 * head of [5,10) gives [2,5); other [2,5) wholly before [10,15) shifts it to [7,12). A range
	 * ending at or before other.start is unchanged.
	 */
	public static final long clipRange(long range, long other) {
		int start = TextRanges.start(range);
		int end = TextRanges.end(range);
		boolean collapsed = TextRanges.start(other) < TextRanges.end(range);
		boolean intersect = TextRanges.start(range) < TextRanges.end(other);
		if (collapsed & intersect) {
			boolean contains = (TextRanges.start(other) <= TextRanges.start(range)) & (TextRanges.end(range) <= TextRanges.end(other));

			if (contains) {
				start = TextRanges.start(other);
				end = start;
			} else {
				contains = (TextRanges.start(range) <= TextRanges.start(other)) & (TextRanges.end(other) <= TextRanges.end(range));
				if (contains) {
					end -= TextRanges.length(other);
				} else {
					int tempEnd = TextRanges.start(other);
					// Both ranges overlap here, so the first condition never holds. The test
					// reduces to other starting after range, which trims the end to other.start.
					if (start >= TextRanges.end(other) || tempEnd > start) {
						end = TextRanges.start(other);
					} else {
						start = TextRanges.start(other);
						end -= TextRanges.length(other);
					}
				}
			}
		} else if (end > TextRanges.start(other)) {
			start -= TextRanges.length(other);
			end -= TextRanges.length(other);
		}
		return RangeBuilder.of(start, end);
	}

	/**
	 * Maps the local bounds to window coordinates by transforming only the top-left and
	 * bottom-right corners separately, then builds a rectangle from the two mapped points.
	 */
	public static final BoundsRect getBoundingRect(Coordinates boundingRect) {
		BoundsRect nuffin3 = CoordinateUtils.boundsOf(boundingRect, true);

		long floatBits1 = nuffin3.topLeft();
		long rawFloatBits2 = boundingRect.localToWindow(floatBits1);

		float fBits = nuffin3.right;
		float fBits2 = nuffin3.bottom;
		// The bottom-right corner is packed as x in the high bits and y in the low bits before
		// mapping.
		long rawFloatBits3 = boundingRect.localToWindow((long) Float.floatToRawIntBits(fBits) << 32 | Float.floatToRawIntBits(fBits2) & 0xffffffffL);

		float intBits2 = Float.intBitsToFloat((int) (rawFloatBits2 >> 32));
		float intBits3 = Float.intBitsToFloat((int) (rawFloatBits2 & 0xffffffffL));

		float intBits4 = Float.intBitsToFloat((int) (rawFloatBits3 >> 32));
		float intBits5 = Float.intBitsToFloat((int) (rawFloatBits3 & 0xffffffffL));
		BoundsRect boundingRect2 = new BoundsRect(intBits2, intBits3, intBits4, intBits5);

		return boundingRect2;
	}

	/**
	 * Chooses the anchor for the moving handle: offsetToCheck is that handle's offset and
	 * info.previousOffset is its previous offset. The line lookup and the fallback anchor are
	 * built lazily, so each is computed only on the paths that read it. A moving handle that
	 * shrinks the selection, or whose previous anchor sat mid-word, snaps to the character offset;
	 * otherwise the fallback anchor is used.
	 */
	public static final Anchor adjustCaretOffset(SelectionLayout selectionProps, SelectableInfo info, Anchor PreviousOffset) {
		int offset = info.endOffset;
		int offset1 = info.startOffset;
		boolean isStart = selectionProps.isStartHandle;
		int offsetToCheck = isStart ? offset1 : offset;
		LayoutResult layoutResult = info.layout;
		int layoutLastCharacterIndex = info.previousOffset;
		Lazy prevRangeStartX = LazyKt.lazy(new LineLambda(info, offsetToCheck));
		int offsetToCheck2 = isStart ? offset : offset1;
		Lazy offsetLine = LazyKt.lazy(new AnchorLambda(info, offsetToCheck, offsetToCheck2, selectionProps, prevRangeStartX));
		// The character-level rules below apply only when the previous anchor's selectableId is 1.
		if (1L != PreviousOffset.selectableId) {
			return (Anchor) offsetLine.getValue();
		}
		if (offsetToCheck == layoutLastCharacterIndex) {
			return PreviousOffset;
		}
		int previousLine = layoutResult.paragraphs.lineForOffset(layoutLastCharacterIndex);
		// A move onto a different line from the previous offset always takes the fallback.
		if (((Number) prevRangeStartX.getValue()).intValue() != previousLine) {
			return (Anchor) offsetLine.getValue();
		}
		int anchorOffset = PreviousOffset.offset;
		long rLeft = layoutResult.wordBoundary(anchorOffset);
		if (layoutLastCharacterIndex != -1) {
			if (offsetToCheck == layoutLastCharacterIndex) {
				return info.anchorAt(offsetToCheck);
			}
			CrossStatus crossed = CrossStatus.CROSSED;
			// XOR with isStart flips the inward direction. Uncrossed, a start handle moving right
			// (offset >= previous) or an end handle moving left (offset <= previous) shrinks the
			// selection; crossed, the comparisons swap.
			if ((offset1 < offset ? CrossStatus.NOT_CROSSED : offset1 > offset ? crossed : CrossStatus.COLLAPSED) == crossed ^ isStart
					? offsetToCheck >= layoutLastCharacterIndex : offsetToCheck <= layoutLastCharacterIndex) {
				return info.anchorAt(offsetToCheck);
			}
		}
		TextRangesCompanion rangeCompanion = TextRanges.Companion;
		// rLeft packs the previous anchor's word as start high and end low. An anchor at neither
		// end was mid-word, so the raw offset is kept.
		if (anchorOffset != (int) (rLeft >> 32) && anchorOffset != (int) (0xffffffffL & rLeft)) {
			return info.anchorAt(offsetToCheck);
		}
		return (Anchor) offsetLine.getValue();
	}

	public static final void disposeAllCompositions(View where) {
		where.getClass();
		// Walks every view that DescendantsBlock yields for where, calling release on each
		// listener owner.
		SequenceIterator allViews = createCollector(new DescendantsBlock(where, null, 1));
		while (allViews.hasNext()) {
			View view = (View) allViews.next();
			// This creates and attaches an empty holder on views that had none.
			ListenerHolder tag = getOrCreateViewTag(view);
			ArrayList notifyInteropLeaves = tag.listeners;
			int size = CollectionsKt.getLastIndex(notifyInteropLeaves);
			// Listeners are visited from the last index down to 0.
			while (-1 < size) {
				ReleaseListener releaseListener = (ReleaseListener) notifyInteropLeaves.get(size);
				releaseListener.owner.release();
				--size;
			}
		}
	}

	/**
	 * Copies selectableId from bounds and takes the text direction at the given index from the
	 * layout.
	 */
	public static final Anchor createOffsetResult(Anchor bounds, SelectableInfo leftBoundary, int trimmedNonWhitespaceIndex) {
		TextDirection horiz = leftBoundary.layout.directionAt(trimmedNonWhitespaceIndex);
		long rawFloatBitsPair = bounds.selectableId;
		return new Anchor(horiz, trimmedNonWhitespaceIndex, rawFloatBitsPair);
	}

	/**
	 * toIndex equal to size passes, since it is an exclusive end. Larger values go to the helper
	 * with the message pieces.
	 */
	public static final void checkToIndex(int toIndex, int size) {
		if (toIndex <= size) {
			return;
		}
		androidx.camera.core.l_2.g("toIndex (", toIndex, size, ") is greater than size (");
	}

	/**
	 * Accepts radix 2 through 36 inclusive; the message prints the range built from
	 * IntRange(2, 36).
	 */
	public static void checkRadix(int radix) {
		if (2 > radix || radix >= 37) {
			throw new IllegalArgumentException(androidx.camera.camera2.internal.e_2.p("radix ", radix,
					" was not in valid range ").append(new IntRange(2, 36)).toString());
		}
	}
	/**
	 * Composable that emits one layout node with a remembered DialogMeasurePolicy, the current
	 * locals, the composite key hash and the materialized modifier, then composes its children
	 * inside it. Slot masks are 6 for modifier and 0x30 for composable; (dirty & 0x13) == 18
	 * means both are unchanged and bit 0 is clear.
	 */
	public static final void emitLayoutNode(UiModifier modifier, Function2<Object, Object, Object> composable, ComposeComposer composer, int changed) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(1090521195);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.changedInstance(composable) ? 32 : 16;
		}
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			Object policy = composerImpl.rememberedValue();
			if (policy == ComposerConstants.EMPTY) {
				policy = DialogMeasurePolicy.INSTANCE;
				composerImpl.updateRememberedValue(policy);
			}
			MeasurePolicy measurePolicy = (MeasurePolicy) policy;
			int currentCompositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			LocalMap localMap = composerImpl.currentLocals();
			UiModifier composed = ModifierMaterializer.materialize(modifier, composerImpl);
			NodeFactory nodeFactory = NodeSetters.factory;
			// This moves composable's slot (bits 4-6 of dirty) down to bits 1-3 for the child
			// call; the low 6 is discarded by the later shift. Example: dirty = 0x22 gives the
			// child a flag of 4.
			int childChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
			composerImpl.startReusableNode();
			// A node is created only while inserting; otherwise the existing node is reused and
			// its properties are updated.
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			ComposeUpdaters.setNodeProperty(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl);
			ComposeUpdaters.setNodeProperty(NodeSetters.setLocals, localMap, composerImpl);
			ComposeUpdaters.setCompositeKeyHash(composerImpl, currentCompositeKeyHash, NodeSetters.setKeyHash);
			// The modifier is set after applyOnInsert, so insertion work already sees the locals
			// and key hash.
			ComposeUpdaters.applyNodeBlock(composerImpl, NodeSetters.applyOnInsert);
			ComposeUpdaters.setNodeProperty(NodeSetters.setModifier, composed, composerImpl);
			composable.invoke(composerImpl, childChanged >> 6 & 0xe);
			composerImpl.endNode(true);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RestartScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new LayoutRestart(modifier, composable, changed);
		}
	}

	/**
	 * Both handles take their offsets from the same SelectableInfo; crossed is true only for
	 * CROSSED, and COLLAPSED counts as uncrossed.
	 */
	public static final Selection createSelectionHandles(SelectionLayout selectionProps, SelectionAdjuster handleAdjustment) {
		CrossStatus crossStatus = selectionProps.crossStatus();
		SelectableInfo selection = selectionProps.currentInfo;
		boolean isSelectionCrossed = crossStatus == CrossStatus.CROSSED;
		final boolean isHandlesCrossed = isSelectionCrossed;
		Anchor startCoordinates = getBoundaryOffset(selection, isHandlesCrossed, true, handleAdjustment);
		Anchor endCoordinates = getBoundaryOffset(selection, isHandlesCrossed, false, handleAdjustment);
		return new Selection(startCoordinates, endCoordinates, isHandlesCrossed);
	}

	/**
	 * Kind 0 expands the boundary to its paragraph and any other kind to its word, then picks one
	 * end of that range. Uncrossed, the start handle takes the range start and the end handle the
	 * range end; crossing swaps them. Example: word [4,9) gives a start handle 4, or 9 when
	 * crossed.
	 */
	public static final Anchor getBoundaryOffset(SelectableInfo selection, boolean isHandlesCrossed, boolean isStart, SelectionAdjuster handleAdjustment) {
		int boundary = isStart ? selection.startOffset : selection.endOffset;
		long coordinates;
		switch (handleAdjustment.kind) {
			case 0: {
				String text = selection.layout.input.text.value;
				coordinates = RangeBuilder.of(ParagraphBounds.paragraphStart(text, boundary), ParagraphBounds.paragraphEnd(text, boundary));
				break;
			}
			default:
				coordinates = selection.layout.wordBoundary(boundary);
				break;

		}

		TextRangesCompanion rangeCompanion = TextRanges.Companion;
		// The range start is in the high 32 bits and the end in the low 32 bits.
		long offset = isStart ^ isHandlesCrossed ? coordinates >> 32 : coordinates & 0xffffffffL;
		return selection.anchorAt((int) offset);
	}


	/**
	 * Finds the nearest ancestor modifier node that is a RelocationParent and asks it to bring
	 * this node into view. The search covers the rest of this layout node's chain first, then each
	 * parent layout node's chain from its tail. It returns the suspension marker if that call
	 * suspends, and otherwise returns Unit. An unattached node does no work.
	 */
	public static final Object traverseAncestors(DelegatableNode traverseAncestors, Function0<Object> onlyLayoutNodes, Continuation cancellable) {
		ModifierNode selfNode = (ModifierNode) traverseAncestors;
		boolean attached = selfNode.self.attached;
		if (attached) {
			if (!attached) {
				NodeChecks.fail("visitAncestors called on an unattached node");
			}

			ModifierNode currentAncestor = selfNode.self.parent;
			LayoutNode layoutNode = NodeUtils.layoutNodeOf(traverseAncestors);
			RelocationParent found = null;
			search:
			while (layoutNode != null) {
				// The head's aggregate kind set lets a whole layout node be skipped when no node
				// in its chain has bit 0x80000.
				if ((layoutNode.nodes.head.aggregateChildKindSet & 0x80000) != 0) {
					for (; currentAncestor != null; currentAncestor = currentAncestor.parent) {
						if ((currentAncestor.kindSet & 0x80000) != 0) {
							ModifierNode nodeToReport = currentAncestor;

							ArrayVector diveFrame = null;
							while (nodeToReport != null) {
								if (nodeToReport instanceof RelocationParent) {
									found = (RelocationParent) nodeToReport;
									break search;
								}
								if ((nodeToReport.kindSet & 0x80000) != 0 && (nodeToReport instanceof DelegatingNode)) {
									int childrenCount = 0;
									// Inside a delegating node, one matching delegate is followed
									// directly. Two or more are pushed onto a stack created on
									// first use, and the search continues by popping from it.
									for (ModifierNode child = ((DelegatingNode) nodeToReport).firstDelegate; child != null; child = child.child) {
										if ((child.kindSet & 0x80000) != 0) {
											childrenCount++;
											if (childrenCount == 1) {
												nodeToReport = child;
											} else {
												if (diveFrame == null) {
													diveFrame = new ArrayVector(new ModifierNode[16]);
												}

												if (nodeToReport != null) {
													diveFrame.add(nodeToReport);
													nodeToReport = null;
												}

												diveFrame.add(child);
											}
										}
									}

									if (childrenCount == 1) {
										continue;
									}
								}
								nodeToReport = NodeUtils.pop(diveFrame);
							}
						}
					}
				}

				layoutNode = layoutNode.parentNode();
				if (layoutNode != null) {
					NodeChain chain = layoutNode.nodes;
					if (chain != null) {
						// Parent layout nodes are searched from their chain tail, so nearer
						// modifiers are checked first.
						currentAncestor = chain.tail;
						continue;
					}
				}
				currentAncestor = null;
			}

			if (found != null) {
				NodeOwner wrapper = NodeUtils.ownerOf(traverseAncestors);
				Object result = found.bringIntoView(wrapper, new BoundsLambda(8, onlyLayoutNodes, wrapper), cancellable);
				if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
					return result;
				}
			}
		}

		return Unit.INSTANCE;
	}

	/**
	 * A character counts if either check accepts it. For example, the non-breaking space U+00A0
	 * passes isSpaceChar but not isWhitespace.
	 */
	public static boolean isWhitespaceChar(char c) {
		return Character.isWhitespace(c) || Character.isSpaceChar(c);
	}

	public static SequenceIterator createCollector(Function2<Object, Object, Object> block) {
		SequenceIterator iterator = new SequenceIterator();
		// The iterator acts as both receiver and completion of the block's coroutine, which is
		// stored as its first step.
		iterator.nextStep = IntrinsicsKt.createCoroutineUnintercepted(block, iterator, iterator);
		return iterator;
	}

	/**
	 * NaN or alpha >= 1 leaves the color unchanged; otherwise the existing alpha is scaled.
	 * Example: alpha 0.8 times 0.5 gives 0.4.
	 */
	public static final long multiplyAlpha(float alpha, long color) {
		if (!Float.isNaN(alpha) && !(alpha >= 1.0F)) {
			return ColorUtils.withAlpha(ColorUtils.alpha(color) * alpha, color);
		}
		return color;
	}

	/**
	 * Returns the same negative sentinel on every failure path. Requires the 4-byte header plus
	 * one byte, bit 23 clear, and bits 8-20 equal to pid. If bit 5 is set, the next byte must be
	 * at least 7, at least 7 bytes must remain, and the following byte must have bit 4 set. The &&
	 * chain reads each byte only when the earlier tests pass.
	 */
	public static long readTimestampFromPacket(ParsableByteArray packet, int startOfPacket, int pid) {
		packet.setPosition(startOfPacket);
		if (packet.bytesLeft() < 5) {
			return C.TIME_UNSET;
		}
		int header = packet.readInt();
		if ((0x800000 & header) != 0) {
			return C.TIME_UNSET;
		}
		if ((0x1fff00 & header) >> 8 != pid) {
			return C.TIME_UNSET;
		}
		if ((header & 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() & 0x10) == 16) {
			byte[] bytes = new byte[6];
			packet.readBytes(bytes, 0, 6);
			// Builds a 33-bit value from the first four bytes and the top bit of the fifth; the
			// sixth byte is read but not used. Example: five 0xFF bytes give 2^33 - 1.
			return (bytes[0] & 0xffL) << 25 | (bytes[1] & 0xffL) << 17 | (bytes[2] & 0xffL) << 9 | (bytes[3] & 0xffL) << 1
					| (bytes[4] & 0xffL) >> 7;
		}
		return C.TIME_UNSET;
	}

	public static final String stringResource(int id, ComposerImpl composer) {
		// Reading resources through the composer ties the lookup to the composition's locals.
		return ((Resources) composer.consume(AndroidLocals.localResources)).getString(id);
	}

	/**
	 * A Failure rethrows its stored exception unchecked; any other value returns normally.
	 */
	public static final void throwOnFailure(Object result) {
		try {
			if (result instanceof Failure) {
				throw ((Failure) result).exception;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static DensityImpl defaultDensity() {
		// Both factors are 1.0.
		return new DensityImpl(1.0F, 1.0F);
	}

	public static final StackTraceElement artificialFrame(Exception exception, String name) {
		// Requires a non-empty stack trace; index 0 supplies the file and line for a frame with
		// class "_COROUTINE." plus name and method "_".
		StackTraceElement element = exception.getStackTrace()[0];
		return new StackTraceElement("_COROUTINE.".concat(name), "_", element.getFileName(), element.getLineNumber());
	}

	public static void checkNonNegative(String name, long value) {
		if (value < 0L) {
			// Zero passes. Example: name "count" with value -1 gives "count (-1) must be >= 0".
			throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
		}
	}

	public static final Failure createFailure(Throwable exception) {
		// A null exception fails here with NullPointerException instead of being wrapped.
		exception.getClass();
		return new Failure(exception);
	}

	public static boolean objectsEqual(Object first, Object second) {
		// Two nulls are equal; a null and a non-null value are not.
		return first == second || first != null && first.equals(second);
	}

	public static final boolean charEquals(char first, char second, boolean ignoreCase) {
		if (first == second) {
			return true;
		}
		if (!ignoreCase) {
			return false;
		}
		char upperFirst = Character.toUpperCase(first);
		char upperSecond = Character.toUpperCase(second);
		// Comparing the lowercase of the uppercase forms also catches pairs whose uppercase forms
		// differ but share a lowercase form.
		return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
	}

	// 0: no performance points listed, 1: listed but none covers the reference point, 2: covered
	public static int checkPerformancePointSupport(boolean requiresSecure) {
		try {
			// Queries decoders for normalized video/avc plus any alternative MIME type. The first
			// decoder with a non-empty list of performance points decides the result, and later
			// decoders are not checked. A DecoderQueryException falls through to 0.
			Format format = new Format.Builder().setSampleMimeType(MimeTypes.normalizeMimeType("video/avc")).build();
			String mimeType = format.sampleMimeType;
			if (mimeType != null) {
				List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> decoders = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecure, false);
				String alternativeMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format);
				List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> alternativeDecoders = alternativeMimeType == null ? ImmutableList.of()
						: MediaCodecUtil.getDecoderInfos(alternativeMimeType, requiresSecure, false);
				ImmutableList.Builder<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> listBuilder = ImmutableList.builder();
				listBuilder.addAll(decoders);
				listBuilder.addAll(alternativeDecoders);
				ImmutableList<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> allDecoders = listBuilder.build();
				for (int i = 0; i < allDecoders.size(); i++) {
					if (allDecoders.get(i).capabilities != null
							&& allDecoders.get(i).capabilities.getVideoCapabilities() != null) {
						List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = allDecoders.get(i).capabilities
								.getVideoCapabilities().getSupportedPerformancePoints();
						if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
							androidx.camera.camera2.internal.compat.a_2.k();
							// The reference point comes from the helper, which is called right
							// after the other helper call.
							MediaCodecInfo.VideoCapabilities.PerformancePoint point = androidx.camera.camera2.internal.compat.a_2.d();
							for (int j = 0; j < supportedPerformancePoints.size(); j++) {
								if (supportedPerformancePoints.get(j).covers(point)) {
									return 2;
								}
							}
							return 1;
						}
					}
				}
			}
		} catch (MediaCodecUtil.DecoderQueryException e) {}
		return 0;
	}

	// Drops frames whose key is listed; key 100 removes the previous kept frame,
	// or ends the scan when the frame two positions later has key 1000.
	public static final ArrayList filterTraceFrames(CompositionTrace trace) {
		int[] ignoredKeys = {201, 202, 204, 206, 207, 125, -127, 126665345, 200};
		List frames = trace.frames;
		int size = frames.size();
		ArrayList list = new ArrayList<>();
		int next;
		// The key search sets found to -1 when the key is not in the nine listed keys.
		for (int i = 0; i < size; i = next) {
			next = i + 1;
			TraceFrame frame = (TraceFrame) frames.get(i);
			int key = frame.key;
			int found = 0;
			while (true) {
				if (found >= 9) {
					found = -1;
					break;
				}
				if (key == ignoredKeys[found]) {
					break;
				}
				found++;
			}
			if (found < 0) {
				if (frame.key == 100) {
					// next was fixed before this jump, so i += 2 only peeks; no frames are
					// skipped. Example: keys [5, 100, 7, 1000] return [5] when the peek reaches
					// the 1000. The key-100 frame itself is never kept.
					i += 2;
					if (i < size && ((TraceFrame) frames.get(i)).key == 1000) {
						return list;
					}
					if (!list.isEmpty()) {
						list.remove(list.size() - 1);
					}
				} else {
					list.add(frame);
				}
			}
		}
		return list;
	}

	/**
	 * Walks up from view and returns the first LifecycleOwner stored under that tag id. It stops
	 * with null at a parent that is not a View; a null view fails at once.
	 */
	public static final LifecycleOwner findViewTreeOwner(View view) {
		view.getClass();
		while (view != null) {
			Object tag = view.getTag(2131362084);
			LifecycleOwner owner;
			if (tag instanceof LifecycleOwner) {
				owner = (LifecycleOwner) tag;
			} else {
				owner = null;
			}
			if (owner != null) {
				return owner;
			}
			ViewParent parent = CommonHelpers.parentOf(view);
			if (parent instanceof View) {
				view = (View) parent;
				continue;
			}
			view = null;
		}
		return null;
	}

	public static AutofillIdWrapper getAutofillIdWrapper(View view) {
		// Autofill ids exist only from API 26, so older devices get null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			AutofillId id = AutofillCompat.autofillIdOf(view);
			return new AutofillIdWrapper(id);
		}
		return null;
	}

	public static final ListenerHolder getOrCreateViewTag(View view) {
		// The holder is attached on first request, and every later call on the same view returns
		// that same instance.
		ListenerHolder tag = (ListenerHolder) view.getTag(2131361998);
		if (tag == null) {
			tag = new ListenerHolder();
			view.setTag(2131361998, tag);
		}
		return tag;
	}

	// 5-bit segment of the value starting at the given shift
	public static final int indexSegment(int value, int shift) {
		// The arithmetic shift is masked to 5 bits, giving 0 to 31 even for negative values.
		// Example: 864 >> 5 = 27; -1 >> 30 gives 31.
		return value >> shift & 0x1f;
	}

	public abstract void onError(Throwable error);

	public abstract void onEvent(MediaEvent event);

	/**
	 * T is inferred as an unchecked type at each call site, so a checked throwable passes without
	 * a throws clause. It always throws, and the return type lets callers write throw
	 * sneakyThrow(e) to end the method.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// Hands the source to its handler; SuspendTask's kinds 1 and 3 run these inside their coroutine.
	public static void runWith(input.InputSource source, listeners.InputHandler handler) {
		handler.invoke(source);
	}

	public static void runWith(nodes.SourceNode source, handlers.HandlerLambda handler) {
		handler.invoke(source);
	}

}
