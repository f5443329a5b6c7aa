package app.bottomsheet;

/**
 * An entry of the single- and multi-select sheets: the title shown on its row, the id that
 * matches it to the current choice, the search match, and whether it is ticked.
 */
public abstract class SelectableItem {

    private boolean selected;

    public abstract String getTitle();

    public abstract String getUniqueId();

    public abstract boolean doesSearchPresent(String searchText);

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
