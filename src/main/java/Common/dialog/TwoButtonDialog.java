package Common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A confirmation with a positive and a negative button; the callback hears which one was tapped.
 */
public class TwoButtonDialog {

    private final Activity activity;

    public TwoButtonDialog(Activity activity) {
        this.activity = activity;
    }

    public void showTwoButtonDialog(String positive, String negative, String message, String title,
                                    final TwoButtonCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPositiveClick();
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onNegativeClick();
                    }
                })
                .show();
    }

    public interface TwoButtonCallback {
        void onPositiveClick();

        void onNegativeClick();
    }
}
