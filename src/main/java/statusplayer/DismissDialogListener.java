/*
 * A stateless click handler shared through INSTANCE that only closes the dialog; it serves as the
 * favourites dialog's "No" button.
 */
package statusplayer;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
