// Stand-in for BaseRecyclerViewAdapterHelper, written from the app's callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item that owns sub items. BaseQuickAdapter.expand / collapse insert or remove the sub items
 * right after the item in the adapter's data list.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the item in the tree; top-level items return 0. */
    int getLevel();
}
