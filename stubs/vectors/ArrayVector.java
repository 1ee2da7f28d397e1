// Stand-in for Compose's MutableVector: a growable array with a public size.
package vectors;

import java.util.Arrays;

public final class ArrayVector<T> {
    public T[] content;
    public int size;

    public ArrayVector(T[] content) {
        this.content = content;
    }

    /**
     * add returns nothing here, while Compose's MutableVector.add returns true.
     */
    public void add(T element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
    }

    public T removeAt(int index) {
        T element = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return element;
    }
}
