/*
 * Dialog click listener that ends the process with System.exit, whichever button fired.
 */
package Common;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
