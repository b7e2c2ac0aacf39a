/*
 * Row-action callbacks for list adapters; every method passes a row position except onCalendar,
 * which passes a booking id.
 */
package app.activities;

public interface ActivityActionListener {
    public void onDelete(int pos);
    public void onReport(int pos);
    public void onInformation(int pos);
    public void onCalendar(String bookingId);
    public void onMessage(int pos);
    public void onPayNow(int pos);
}
