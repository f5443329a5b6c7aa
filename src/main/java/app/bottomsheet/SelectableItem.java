package app.bottomsheet;

import com.ixlevio.common.base.SearchItem;

import model.BaseModel;

/** An item of the single- and multi-select sheets: a title, an id, a selected flag, and search. */
public abstract class SelectableItem extends BaseModel implements SearchItem {

    private boolean selected;

    public abstract String getTitle();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
