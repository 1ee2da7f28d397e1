package androidx.camera.camera2.internal;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.NotImplementedError;

import kotlinx.coroutines.flow.FlowKt;

import model.Item;

/**
 * Shared static helpers with no state. Several build strings by concatenating a fixed sequence of
 * strings, numbers and objects. Two perform one hash-combining step of the form multiplier *
 * (accumulator + hashCode). Others validate five ints at a time, log a built message, add surface
 * configs to SurfaceCombination objects and start new ones, and close or release resources of
 * several types. Each result depends only on the arguments.
 */
public abstract class e_2 implements futures.SharedInterface {
    /**
     * Returns the builder rather than a String so the caller can keep appending; p("w=", 3, ",
     * h=") holds "w=3, h=".
     */
    public static StringBuilder p(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    /**
     * One hash-combining step. With i=1, i2=31 and an item whose hashCode() is 5, the result is 31
     * * (1 + 5) = 186. Overflow wraps as normal int arithmetic, and a null item throws
     * NullPointerException.
     */
    public static int a(int i, int i2, Item item) {
        return i2 * (i + item.hashCode());
    }

    /**
     * Checks the values in argument order; if one check throws, the later ones do not run.
     */
    public static void x(int i, int i2, int i3, int i4, int i5) {
        support.IntAsserts.assertValue(i);
        support.IntAsserts.assertValue(i2);
        support.IntAsserts.assertValue(i3);
        support.IntAsserts.assertValue(i4);
        support.IntAsserts.assertValue(i5);
    }

    /**
     * Same step as a but hashes a String, with i as the accumulator and i2 as the multiplier. For
     * example, b("ab", 0, 31) = 31 * 3105 = 96255, because "ab".hashCode() is 97 * 31 + 98 = 3105.
     */
    public static int b(String str, int i, int i2) {
        return i2 * (i + str.hashCode());
    }

    /**
     * Interleaves numbers and strings: l("x", "..", 1, 2) gives "x1..2".
     */
    public static String l(String str, String str2, int i, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String m(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String j(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString().toString();
    }

    /**
     * The two puts run in order, so when str equals str2 the second replaces the first and the map
     * keeps i2.
     */
    public static void s(int i, HashMap map, String str, int i2, String str2) {
        map.put(str, i);
        map.put(str2, i2);
    }

    public static String i(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static StringBuilder q(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    /**
     * Adds two configs to the same combination, type/size first and then type2/size2; the order is
     * the order they are listed in the combination.
     */
    public static void t(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceCombination surfaceCombination, SurfaceConfig.ConfigType configType2, SurfaceConfig.ConfigSize configSize2) {
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType2, configSize2));
    }

    public static String k(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * Same five-value check as x, run through validation.IntValidator instead; a throw stops the
     * remaining checks.
     */
    public static void r(int i, int i2, int i3, int i4, int i5) {
        validation.IntValidator.validate(i);
        validation.IntValidator.validate(i2);
        validation.IntValidator.validate(i3);
        validation.IntValidator.validate(i4);
        validation.IntValidator.validate(i5);
    }

    /**
     * The tag is the last argument, str3, while the message is str + str2.
     */
    public static void y(String str, String str2, String str3) {
        support.DebugLog.log(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Handles the argument according to its runtime type, checking the types one after another;
     * the first branch that matches does its work and returns.
     */
    public static void u(AutoCloseable autoCloseable) throws Exception {
        if (AutoCloseable.class.isInstance(autoCloseable)) {
            autoCloseable.close();
            return;
        }
        if (ExecutorService.class.isInstance(autoCloseable)) {
            final ExecutorService executorService = (ExecutorService) autoCloseable;
            // The common ForkJoinPool is left alone because it is shared across the whole JVM and
            // ignores shutdown.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean zIsTerminated = executorService.isTerminated();
                if (!zIsTerminated) {
                    executorService.shutdown();
                    boolean zInterrupted = false;
                    // Waits in one-day slices until the executor terminates. The first interrupt
                    // escalates to shutdownNow, later interrupts are absorbed, and waiting
                    // continues either way.
                    while (!zIsTerminated) {
                        try {
                            zIsTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!zInterrupted) {
                                executorService.shutdownNow();
                                zInterrupted = true;
                            }
                        }
                    }
                    // Catching InterruptedException cleared the thread's interrupt flag, so it is
                    // set again here for callers to see.
                    if (zInterrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (TypedArray.class.isInstance(autoCloseable)) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (MediaMetadataRetriever.class.isInstance(autoCloseable)) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (MediaDrm.class.isInstance(autoCloseable)) {
            final MediaDrm mediaDrm = (MediaDrm) autoCloseable;
            mediaDrm.release();
        } else {
            ErrorReporter.reportUnsupportedType();
        }
    }

    public static NotImplementedError f(String str) {
        checks.Checks.check(str);
        return new NotImplementedError();
    }

    /**
     * As with y, the tag is the last argument and the logged message is str + str2.
     */
    public static void w(String str, String str2, String str3) {
        Log.w(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * A null argument is the expected case and returns quietly; any non-null value is reported as
     * unexpected.
     */
    public static void v(Object obj) {
        if (obj == null) {
            return;
        }
        ErrorReporter.reportUnexpectedValue();
    }

    public static String g(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static NotImplementedError e() {
        FlowKt.noImpl();
        return new NotImplementedError();
    }

    /**
     * Closes out a combination by adding it to the list and returns a new empty one for the caller
     * to fill next; the list keeps a reference to the finished object.
     */
    public static SurfaceCombination d(ArrayList arrayList, SurfaceCombination surfaceCombination) {
        arrayList.add(surfaceCombination);
        return new SurfaceCombination();
    }

    /**
     * The config goes into surfaceCombination but the list receives surfaceCombination2. When both
     * arguments are the same object, this adds a last config and closes out that combination in
     * one call.
     */
    public static SurfaceCombination c(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceCombination surfaceCombination, ArrayList arrayList, SurfaceCombination surfaceCombination2) {
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        arrayList.add(surfaceCombination2);
        return new SurfaceCombination();
    }

    /**
     * Changes the caller's builder and returns its entire content, including anything appended
     * before this call.
     */
    public static String o(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String n(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
