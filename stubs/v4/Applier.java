// Stand-in for the applier calls that OffsetApplier adds to the composer's BaseApplier.
package v4;

public interface Applier {
    void update(Object current, d8.ComposeLambda2 block);

    ApplierState buildState();
}
