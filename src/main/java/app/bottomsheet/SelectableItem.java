package app.bottomsheet;

import com.ixlevio.common.base.BaseMultiSelectSupportDataModel;

/** An item of the single- and multi-select sheets: a title, an id, a selected flag, and search. */
public abstract class SelectableItem extends BaseMultiSelectSupportDataModel {

    public abstract String getTitle();

    public abstract String getUniqueId();
}
