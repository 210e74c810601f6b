// Stand-in for BaseRecyclerViewAdapterHelper, written from the app's callers.
package com.chad.library.adapter.base.entity;

/**
 * An item whose row layout is chosen by its type (see BaseMultiItemQuickAdapter.addItemType).
 */
public interface MultiItemEntity {
    int getItemType();
}
