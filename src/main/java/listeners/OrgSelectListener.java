package listeners;

/**
 * Receives the organisation picked in the list (OrgClickListener calls it on Select_Org_Screen).
 */
public interface OrgSelectListener {
    void saveOrgSelection(String id, String name);
}
