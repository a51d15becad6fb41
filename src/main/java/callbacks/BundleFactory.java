package callbacks;

import a7.is0;

import android.net.Uri;
import android.os.Bundle;

import java.util.Map;
import java.util.Objects;

import y3.j2_2;

// Shared implementation of several factories; "kind" selects the behaviour.
public final class BundleFactory implements u3.t_2.b_2,
        y3.h_2.a_2,
        e4.l_2 {
    public final int kind;

    public static final BundleFactory DEFAULT_BUNDLE_FACTORY = new BundleFactory(3);

    public static final BundleFactory SEGMENT_BUNDLE_FACTORY = new BundleFactory(4);


    public BundleFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Always returns a fresh array holding a single l4.h_2 extractor.
     */
    public e4.h_2[] a() {
        return new e4.h_2[]{new l4.h_2(0)};
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 unwraps g1.a_2; every other kind treats the argument as the cause of a lock
        // timeout and throws.
        switch (kind) {
            case 0:
                return ((g1.a_2) obj).s();

            default:
                Throwable th = (Throwable) obj;
                m3.b_2 b2 = u3.t_2.l;
                throw new v3.a_2("Timed out while trying to acquire the lock.", th);
        }
    }

    @Override
    public e4.h_2[] c(Uri uri, Map map) {
        return a();
    }

    @Override
    public y3.h_2 d(Bundle bundle) {
        switch (kind) {
            case 2:
                v8.p_2 fromBundle;
                v8.p_2 fromBundle2;
                int[] intArray;

                v8.p_2 a2 = j2_2.a(j2_2.d_2.B, is0.c(bundle, j2_2.s(0)));
                fromBundle2 = j2_2.a(k.f_2.c, is0.c(bundle, j2_2.s(1)));
                intArray = bundle.getIntArray(j2_2.s(2));
                fromBundle = a2;

                // If no index array was stored, it defaults to the identity mapping 0..k-1, for
                // example k=3 gives {0,1,2}.
                if (intArray == null) {
                    int i = ((v8.f0_2) fromBundle).k;
                    intArray = new int[i];
                    for (int i2 = 0; i2 < i; i2++) {
                        intArray[i2] = i2;
                    }
                }
                return new j2_2.c_2(fromBundle, fromBundle2, intArray);

            default:
                // -1 marks a missing key; the check below rejects a negative first or third value.
                int requireNonNegativeInt = bundle.getInt(m5.f_2.f_3.a(0), -1);
                int[] intArray2 = bundle.getIntArray(m5.f_2.f_3.a(1));
                int requireNonNegativeInt2 = bundle.getInt(m5.f_2.f_3.a(2), -1);
                q5.a_2.a(requireNonNegativeInt >= 0 && requireNonNegativeInt2 >= 0);
                // A missing index array fails fast rather than building an object with null.
                Objects.requireNonNull(intArray2);
                return new m5.f_2.f_3(requireNonNegativeInt, intArray2, requireNonNegativeInt2);
        }
    }
}
