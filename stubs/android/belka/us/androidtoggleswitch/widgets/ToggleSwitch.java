// Stand-in for belka AndroidToggleSwitch (not served): two toggles, at most one checked; a tap checks a toggle
// (unchecking the other) or unchecks it if it was checked.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class ToggleSwitch extends BaseToggleSwitch {
    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, "OFF", "ON");
    }

    @Override
    void onToggleClicked(int position) {
        boolean checked = !toggles.get(position).isSelected();
        for (int i = 0; i < toggles.size(); i++) {
            setChecked(i, checked && i == position);
        }
        if (listener != null) {
            listener.onToggleSwitchChangeListener(position, checked);
        }
    }
}
