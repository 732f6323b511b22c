/*
 * Combines the scroll and state callbacks with header and footer events. Move and drag events
 * report the old and new offsets. Settle events report a positive flag, a velocity and the
 * expanded, anchored and collapsed offsets. Toggle events report whether the header or footer is
 * sticky.
 */
package app.callback;

public interface PanelCallback extends ScrollCallbacks, StateCallback {

    void onHeaderMoved(panel.PanelHeader headerView, int oldOffset, int newOffset);

    void onHeaderDragged(panel.PanelHeader headerView, int oldOffset, int newOffset);

    void onHeaderSettled(panel.PanelHeader headerView, boolean positive, float velocity,
                         int expandedOff, int ancoredOff, int collapsedOff);

    void onHeaderToggled(panel.PanelHeader headerView, boolean isSticky);

    void onFooterMoved(panel.PanelFooter footerView, int oldOffset, int newOffset);

    void onFooterDragged(panel.PanelFooter footerView, int oldOffset, int newOffset);

    void onFooterSettled(panel.PanelFooter footerView, boolean positive, float velocity,
                         int expandedOff, int anchoredOff, int collapsedOff);

    void onFooterToggled(panel.PanelFooter footerView, boolean isSticky);
}
