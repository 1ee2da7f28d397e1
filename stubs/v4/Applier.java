// Stand-in for the applier calls that OffsetApplier adds to the composer's BaseApplier.
package v4;

import kotlin.jvm.functions.Function2;

public interface Applier {
    void update(Object current, Function2<Object, Object, Object> block);

    ApplierState buildState();
}
