/*
 * Pins down AppUtils' field splitting and date handling by example, so a change to either shows up
 * here before it reaches the screens.
 */
package Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** The field split and the date and time rules the screens rest on. */
public class AppUtilsTest {
    /**
     * One hour in milliseconds, 3,600,000, for offsets from now.
     */
    private static final long HOUR = 60L * 60L * 1000L;

    /**
     * The US locale keeps AM/PM and month names in English whatever the machine's language.
     */
    private static String at(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    @Test
    public void getFieldCountsFromOneAndSkipsEmptyFields() {
        assertEquals("Dr B", AppUtils.getField("Dr B~**~222", "~", 1));
        assertEquals("**", AppUtils.getField("Dr B~**~222", "~", 2));
        // Empty fields are skipped, not counted: in "Dr B~~222" the second field is "222", and
        // asking past the end gives an empty string.
        assertEquals("222", AppUtils.getField("Dr B~~222", "~", 2));
        assertEquals("", AppUtils.getField("Dr B~**~222", "~", 4));
        assertEquals("abc123", AppUtils.getField("https://www.youtube.com/embed/abc123", "/", 4));
        assertEquals("8", AppUtils.getField("8:30 AM", ":", 1));
        assertEquals("AM", AppUtils.getField("8:30 AM", " ", 2));
    }

    @Test
    public void timesAndDatesTakeTheFormsTheScreensRead() {
        assertEquals("8:30 AM", AppUtils.formatTime("08:30:00"));
        assertEquals("8:30 PM", AppUtils.formatTime("20:30"));
        assertEquals("May 01,2024 08:30 PM", AppUtils.convertDate("2024-05-01 20:30:00"));
        assertEquals("2024-05-01", AppUtils.getDate("May 01,2024 08:30 PM"));
        assertEquals(AppUtils.toMillis("2024-05-01 20:30:00"), AppUtils.toMillis("2024-05-01 8:30 PM"));
        List<Date> days = AppUtils.getDatesBetween("2024-02-27", "2024-03-01");
        // 2024 is a leap year and both ends are included: 27, 28 and 29 February and 1 March make
        // four days.
        assertEquals(4, days.size());
        assertEquals("2024-02-29", at(days.get(2).getTime(), "yyyy-MM-dd"));
        assertTrue(AppUtils.getDatesBetween("2024-03-02", "2024-03-01").isEmpty());
    }

    @Test
    public void cancellingNeedsMoreThanTwoHours() {
        long now = System.currentTimeMillis();
        // Three hours ahead is outside the two-hour window; one hour ahead, and a start already
        // past, are not.
        assertTrue(AppUtils.isBeyondCancelWindow(at(now + 3 * HOUR, "yyyy-MM-dd HH:mm:ss")));
        assertFalse(AppUtils.isBeyondCancelWindow(at(now + HOUR, "yyyy-MM-dd HH:mm:ss")));
        assertFalse(AppUtils.isBeyondCancelWindow(at(now - 3 * HOUR, "yyyy-MM-dd HH:mm:ss")));
    }

    @Test
    public void alarmDayStaysFutureUntilItEnds() {
        long now = System.currentTimeMillis();
        assertEquals("Future", AppUtils.getDateStatus(AppUtils.formatMillis(now)));
        assertEquals("Future", AppUtils.getDateStatus(at(now + 48 * HOUR, "yyyy-MM-dd") + " 11:59 PM"));
        assertEquals("Past", AppUtils.getDateStatus(at(now - 48 * HOUR, "yyyy-MM-dd h:mm a")));
    }

    @Test
    public void bookingAndListGiveTheSameAlarmRequestCode() {
        // The booking path and the list path must both reduce to yyyyMMdd, here 20240501, so a
        // booked alarm and its list entry share one request code.
        int booked = AppUtils.getAlarmId(AppUtils.getDate(AppUtils.convertDate("2024-05-01 20:30:00")));
        int listed = AppUtils.getAlarmId(AppUtils.getDate("2024-05-01" + " " + "20:30:00"));
        assertEquals(20240501, booked);
        assertEquals(booked, listed);
    }
}
