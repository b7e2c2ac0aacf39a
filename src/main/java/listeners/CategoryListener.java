package listeners;

/**
 * A picked report category: its id, code and name.
 */
public interface CategoryListener {
    void onCategorySelected(String categoryId, String categoryCode, String categoryName);
}
