/*
 * Callback that reports, after a selection change, whether any item is now selected.
 */
package app.zennevik;

public interface SelectionListener {
    void onSelectionChanged(boolean hasSelection);
}
