// Stand-in for LovelyDialog (not served): an AlertDialog with a coloured top band holding the icon, a title, a
// message and buttons one below the other.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LovelyStandardDialog {
    /**
     * The library also offers HORIZONTAL; this stub has only VERTICAL.
     */
    public enum ButtonLayout {
        VERTICAL
    }

    private final Context context;
    private final AlertDialog dialog;
    private final FrameLayout topBand;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final LinearLayout buttons;
    private int buttonsColor;

    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        this.context = context;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        topBand = new FrameLayout(context);
        topBand.setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        topBand.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(topBand);
        title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);
        message = new TextView(context);
        message.setPadding(pad, pad / 2, pad, pad);
        root.addView(message);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        dialog = new AlertDialog.Builder(context).setView(root).create();
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        topBand.setBackgroundColor(context.getResources().getColor(colorRes, context.getTheme()));
        return this;
    }

    /** For the buttons added after this call. */
    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        // The library recolours its buttons whenever this is called.
        buttonsColor = context.getResources().getColor(colorRes, context.getTheme());
        return this;
    }

    public LovelyStandardDialog setIcon(int iconRes) {
        icon.setImageResource(iconRes);
        return this;
    }

    public LovelyStandardDialog setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public LovelyStandardDialog setMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    /** The button closes the dialog after calling the listener, if any. */
    public LovelyStandardDialog setPositiveButton(int textRes, final View.OnClickListener listener) {
        // Each call adds another button, whereas the library has one positive button whose text
        // and listener a later call replaces.
        Button button = new Button(context);
        button.setText(textRes);
        if (buttonsColor != 0) {
            button.setTextColor(buttonsColor);
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        buttons.addView(button);
        return this;
    }

    public AlertDialog show() {
        dialog.show();
        return dialog;
    }
}
