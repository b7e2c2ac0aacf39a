package listeners;

/**
 * A tapped slot on a slot-picking screen: its availability ("Y" free, "N" booked), its id, and its
 * start and end as "yyyy-MM-dd HH:mm:ss".
 */
public interface RequestCompleteListener {
    void onBookRequested(String status, String slotId, String startDate, String endDate);
}
