// Stand-in for protobuf-lite's IntArrayList as shaded (obfuscated) in the Google Mobile Ads SDK: a
// growable list of ints.
package adsdk;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * add, set and remove throw here. Protobuf's IntArrayList supports them.
 */
public final class IntArrayList extends AbstractList<Integer> implements ProtobufList<Integer>, RandomAccess {
    private int[] array = new int[10];
    private int size;

    // Adds value at the end.
    public void addInt(int value) {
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
