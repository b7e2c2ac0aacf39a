package listeners;

/**
 * A tapped organisation panel (services, wellness, FAQ, survey, insurance): its org_panel_id.
 */
public interface OnPanelClickListener {
    void onPanelClick(String panelId);
}
