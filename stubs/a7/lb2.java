// Stand-in for protobuf-lite's IntArrayList as shaded (obfuscated) in the Google Mobile Ads SDK: a
// growable list of ints.
package a7;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

public final class lb2 extends AbstractList<Integer> implements sb2<Integer>, RandomAccess {
    private int[] array = new int[10];
    private int size;

    // Adds value at the end.
    public void k(int value) {
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        array[size++] = value;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
