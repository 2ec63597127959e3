/*
 * Marker type for the outcome of a share action; ShareStatusAction hands it to the presenter.
 */
package app.review3;

public interface ShareState {
}
