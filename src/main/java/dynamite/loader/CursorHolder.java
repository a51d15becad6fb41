/*
 * Holds one publicly settable Cursor reference, which is null until assigned.
 */
package dynamite.loader;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {}

    public CursorHolder(LongLocal longLocal) {}
}
