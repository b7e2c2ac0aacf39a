/*
 * A centered loading dialog whose spinner takes the top bar color stored in ColorPrefs. create
 * builds, styles and shows the dialog in one call and returns it, so the caller must keep the
 * instance to dismiss it later.
 */
package Common;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.brarozo.R;
import com.wang.avi.AVLoadingIndicatorView;

import Common.theme.ColorPrefs;

public class ProgressHudDialog extends Dialog {

    public ProgressHudDialog(Context context, int theme) {
        super(context, theme);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static ProgressHudDialog create(Context context, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The ProgressHUD style and progress_hud layout must provide the avloadingIndicatorView
        // that is looked up below.
        ProgressHudDialog progressHudDialog = new ProgressHudDialog(context, R.style.ProgressHUD);
        progressHudDialog.setTitle("");
        progressHudDialog.setContentView(R.layout.progress_hud);
        progressHudDialog.setCancelable(cancelable);
        progressHudDialog.setOnCancelListener(cancelListener);
        AVLoadingIndicatorView progressBar = progressHudDialog.findViewById(R.id.avloadingIndicatorView);

        String topBarColor = ColorPrefs.getTopBarColor(context);
        ColorPrefs.getTopBarColor(context);
        // Color.parseColor throws IllegalArgumentException unless the stored value is a color
        // string such as "#RRGGBB".
        progressBar.setIndicatorColor(Color.parseColor(topBarColor));


        WindowManager.LayoutParams wlmp = progressHudDialog.getWindow().getAttributes();
        wlmp.gravity = Gravity.CENTER;
        // Both variables refer to the same window attributes object, so setAttributes applies the
        // centered gravity together with the dim amount.
        WindowManager.LayoutParams lp = progressHudDialog.getWindow().getAttributes();
        // 0.2 dims the screen behind the dialog lightly, where 0 leaves it as it is and 1 makes it
        // fully dark.
        lp.dimAmount = 0.2f;
        progressHudDialog.getWindow().setAttributes(lp);
        progressHudDialog.show();
        return progressHudDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
