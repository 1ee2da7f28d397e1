/*
 * Wraps a target and, while at the top level (depth 0), shifts every child index passed to insert,
 * move and remove by a fixed offset; after down() raises depth, indices pass through unchanged
 * until up() brings depth back to zero. The fields hold different things depending on the
 * constructor: a BaseApplier for the tree methods, a weak TypefaceLoader reference with weight and
 * style bits for applyTypeface, a SparseArray, or an ObjectPool for buildState. Calls to down()
 * and up() must come in matching pairs.
 */
package app.layout;

import a1.ObjectPool;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function2;

import l.ApplyTypefaceTask;
import l.TypefaceLoader;

import v4.Applier;
import v4.ApplierState;
import v4.ApplierStateImpl;

import z0.BaseApplier;
import z0.Logger;

public final class OffsetApplier implements Applier, BaseApplier {
    public int depth;

    public final Object target;
    public final int offset;

    public void postUpdate(int recompositionsSinceLastApply) {
        new Handler(Looper.getMainLooper()).post(new androidx.camera.core.processing.g_2(this, recompositionsSinceLastApply));
    }

    public final void applyTypeface(Typeface typeface) {
        // Here the target must be the WeakReference set by the TypefaceLoader constructor; a
        // cleared reference drops the request silently.
        TypefaceLoader tmp = (TypefaceLoader)((WeakReference)this.target).get();

        if (tmp == null) {
            return;
        }

        int weight = this.offset;
        // Typeface.create with a weight and italic flag exists from API 28; a weight of -1 keeps
        // the typeface unchanged. In this mode depth holds style bits, and bit 2 selects italic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && weight != -1) {
            boolean italic = (this.depth & 2) != 0;
            typeface = Typeface.create(typeface, weight, italic);
        }

        tmp.handler.post(new ApplyTypefaceTask(0, (WeakReference)this.target, typeface));
    }

    @Override
    public void insertTopDown(int index, Object instance) {
        BaseApplier applier = (BaseApplier)this.target;
        int offset = this.depth;

        // With offset 3 at depth 0, index 2 reaches the target as 5; after one down(), the same
        // index stays 2.
        applier.insertTopDown(index + (offset == 0? this.offset : 0), instance);
    }

    @Override
    public void down(Object node) {
        this.depth++;
        BaseApplier target = (BaseApplier)this.target;
        target.down(node);
    }

    @Override
    public void clear() {
        BaseApplier target = (BaseApplier)this.target;
        target.clear();
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        BaseApplier applier = (BaseApplier)this.target;
        int offset = this.depth;

        applier.insertBottomUp(index + (offset == 0? this.offset : 0), instance);
    }

    @Override
    public void update(Object current, Function2<Object, Object, Object> block) {
        BaseApplier target = (BaseApplier)this.target;
        target.update(current, block);
    }

    @Override
    public void move(int from, int to, int count) {
        BaseApplier applier = (BaseApplier)this.target;
        int depth = this.depth;

        int offset = 0;
        if (depth == 0) {
            offset = this.offset;
        }

        // Both endpoints get the same shift, so the count and the relative distance of the move
        // are preserved.
        applier.move(offset + from, offset + to, count);
    }

    @Override
    public Object current() {
        BaseApplier target = (BaseApplier)this.target;
        return target.current();
    }

    @Override
    public void remove(int index, int count) {
        BaseApplier applier = (BaseApplier)this.target;
        int depth = this.depth;

        int offset = 0;
        if (depth == 0) {
            offset = this.offset;
        }

        applier.remove(index + offset, count);
    }

    @Override
    public void up() {
        if (this.depth <= 0) {
            Logger.log("OffsetApplier up called with no corresponding down");
        }

        // The decrement still happens after the log, so an unmatched up() leaves depth below zero
        // and turns off shifting until depth is back at zero.
        this.depth--;
        BaseApplier target = (BaseApplier)this.target;
        target.up();
    }

    @Override
    public ApplierState buildState() {
        int depth = this.depth;
        Object target = this.target;
        int offset = this.offset;

        // Here the target must be the ObjectPool created by the no-argument constructor.
        return new ApplierStateImpl(offset, depth, (ObjectPool)target);
    }

    /**
     * Depth starts at 0, so shifting applies until the first down().
     */
    public OffsetApplier(BaseApplier finish, int resultCode) {
        this.target = finish;
        this.offset = resultCode;
    }

    public OffsetApplier(TypefaceLoader target, int loader, int type) {
        super();
        this.target = new WeakReference(target);
        this.offset = loader;
        this.depth = type;
    }

    public OffsetApplier(int dataSize, int toRestore, SparseArray target) {
        this.offset = dataSize;
        this.depth = toRestore;
        this.target = target;
    }

    public OffsetApplier() {
        super();
        // The pool and both counters get fixed starting values rather than taking them from the
        // caller.
        this.target = new ObjectPool(25, false);
        this.offset = 8000;
        this.depth = 8000;
    }
}
