// Stand-in for androidx.collection's ScatterSet layout: elements in b, one metadata byte per slot in a
// (under 0x80 full, 0x80 empty, 0xFF the end sentinel), capacity 2^n - 1.
package s;

import java.util.Arrays;

public class g0_2 {
    public long[] a;
    public Object[] b;

    public g0_2() { init(7); }

    void init(int capacity) {
        b = new Object[capacity];
        a = new long[(capacity + 15) / 8];
        Arrays.fill(a, 0x8080808080808080L);
        setByte(capacity, 0xFF);
    }

    void setByte(int slot, int value) {
        int shift = (slot & 7) * 8;
        a[slot >> 3] = (a[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    boolean insert(Object e) {
        for (int i = 0; i < b.length; i++) {
            if (((a[i >> 3] >> ((i & 7) * 8)) & 0xFF) < 0x80 && java.util.Objects.equals(b[i], e)) return false;
        }
        for (int i = 0; i < b.length; i++) {
            if (((a[i >> 3] >> ((i & 7) * 8)) & 0xFF) == 0x80) {
                b[i] = e;
                setByte(i, (e == null ? 0 : e.hashCode()) & 0x7F);
                return true;
            }
        }
        Object[] old = b;
        init(old.length * 2 + 1);
        for (Object o : old) insert(o);
        return insert(e);
    }
}
