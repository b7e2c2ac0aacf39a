package listeners;

/**
 * A tapped news row: its headline and its body.
 */
public interface NewsItemListener {
    void onNewsItemClick(String title, String body);
}
