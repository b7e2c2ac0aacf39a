// Stand-in for Yalantis Context-Menu (not served): a dialog at the top end of the screen listing the menu
// items (title and icon, one item per row); a tap or long press reports the item and closes it.
package com.yalantis.contextmenu.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemLongClickListener;

public class ContextMenuDialogFragment extends DialogFragment {
    public static final String TAG = ContextMenuDialogFragment.class.getSimpleName();
    private static final String PARAMS = "menu_params";

    private OnMenuItemClickListener clickListener;
    private OnMenuItemLongClickListener longClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams params) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAMS, params);
        fragment.setArguments(args);
        return fragment;
    }

    public void setItemClickListener(OnMenuItemClickListener listener) {
        clickListener = listener;
    }

    public void setItemLongClickListener(OnMenuItemLongClickListener listener) {
        longClickListener = listener;
    }

    private MenuParams params() {
        return (MenuParams) requireArguments().getSerializable(PARAMS);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(params().closableOutside);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.END);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MenuParams params = params();
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < params.menuObjects.size(); i++) {
            MenuObject item = params.menuObjects.get(i);
            LinearLayout row = new LinearLayout(requireContext());
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            TextView title = new TextView(requireContext());
            title.setText(item.title);
            title.setPadding(24, 0, 24, 0);
            row.addView(title);
            ImageView icon = new ImageView(requireContext());
            if (item.resource != 0) {
                icon.setImageResource(item.resource);
            }
            int size = params.actionBarSize > 0 ? params.actionBarSize : LinearLayout.LayoutParams.WRAP_CONTENT;
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            final int position = i;
            // The library flips the items in and out with an animation; here the rows appear at
            // once and dismiss closes without one.
            row.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onMenuItemClick(v, position);
                }
                dismiss();
            });
            row.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onMenuItemLongClick(v, position);
                }
                dismiss();
                return true;
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    params.actionBarSize > 0 ? params.actionBarSize : LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }
}
