/*
 * Maps each outer position to a header, an inner item or a footer. Positions below the header
 * count are headers. The next getInnerCount() positions go to the wrapped adapter with the header
 * count subtracted, and the rest are footers. Header and footer rows get negative view types that
 * encode their list index, so onCreateViewHolder can find the view from the type alone. Fixed
 * views are never bound; only inner rows reach the wrapped adapter's onBindViewHolder.
 */
package com.evsanix.crmcaller.ui.view.date;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Shows the header views, then the wrapped adapter's items, then the foot views. The view lists are
 * kept by reference; changes the wrapped adapter announces are passed on, shifted past the headers.
 */
public class RecyclerWrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Header i has type TYPE_HEADER - i and footer i has TYPE_FOOTER - i, clear of the wrapped
    // adapter's own types.
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    /**
     * Both lists are read on every count, so neither may be null.
     */
    private ArrayList<View> headerViews;
    private ArrayList<View> footViews;
    private RecyclerView.Adapter adapter;

    public RecyclerWrapAdapter(ArrayList<View> headerViews, ArrayList<View> footViews, RecyclerView.Adapter adapter) {
        this.headerViews = headerViews;
        this.footViews = footViews;
        this.adapter = adapter;
        // With no adapter, no observer is registered and the inner count is 0.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new InnerDataObserver());
        }
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footViews.size();
    }

    private int getInnerCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getInnerCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 10 items and 1 footer: position 1 gives -1001, position 5 gives
        // the inner type of item 3, and position 12 gives -2000.
        if (position < getHeadersCount()) {
            return TYPE_HEADER - position;
        }
        int innerPosition = position - getHeadersCount();
        if (innerPosition < getInnerCount()) {
            return adapter.getItemViewType(innerPosition);
        }
        return TYPE_FOOTER - (innerPosition - getInnerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footers are checked first because every footer type is also at most TYPE_HEADER. The two
        // ranges stay apart only while there are fewer than 1000 headers and every inner type
        // stays above -1000.
        if (viewType <= TYPE_FOOTER) {
            return new FixedViewHolder(footViews.get(TYPE_FOOTER - viewType));
        }
        if (viewType <= TYPE_HEADER) {
            return new FixedViewHolder(headerViews.get(TYPE_HEADER - viewType));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header positions give a negative value and footer positions reach past the inner count,
        // so both skip binding.
        int innerPosition = position - getHeadersCount();
        if (innerPosition >= 0 && innerPosition < getInnerCount()) {
            adapter.onBindViewHolder(holder, innerPosition);
        }
    }

    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class InnerDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner positions are shifted by the header count; with two headers, inner 0 becomes
            // outer 2.
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is passed on as a full refresh instead of being shifted.
            notifyDataSetChanged();
        }
    }
}
