package Common.onelinecalendar;

import java.util.Date;

/**
 * What a OneLineCalendarView tells its screen.
 */
public interface DateSelectionListener {

    /**
     * A day was tapped; true marks it as the selected day.
     */
    boolean onDateSelected(Date date);

    /**
     * Whether the days can be tapped at all.
     */
    default boolean isSelectable() {
        return true;
    }

    /**
     * The strip moved to another month.
     */
    default boolean onCalendarChanged() {
        return true;
    }
}
