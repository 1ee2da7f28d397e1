// Stand-in for Compose's Size: width and height floats packed in packedValue.
package t1;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) { this.packedValue = packedValue; }

    @Override
    public boolean equals(Object o) { return o instanceof Size && ((Size) o).packedValue == packedValue; }

    @Override
    public int hashCode() { return Long.hashCode(packedValue); }
}
