// Stand-in for BaseRecyclerViewAdapterHelper, written from the app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one row per item, with optional header rows, an
 * empty view, a load-more footer, click listeners and expandable items.
 *
 * Row order: header rows, then data rows, then the load-more footer. When the data is empty and an
 * empty view is set, the empty view is the only row. Positions given to the listeners and to
 * SpanSizeLookup are data positions (adapter position minus getHeaderLayoutCount()).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Read by SubtotalListAdapter.getLogTag(). */
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    // View types of the non-data rows; the app's item types are 0 and up.
    private static final int ROW_HEADER = -1;
    private static final int ROW_FOOTER = -2;
    private static final int ROW_EMPTY = -3;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        /** position is a data position; header, empty and footer rows always span the full width. */
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    private final int layoutResId;
    private List<T> data;
    private final List<View> headerViews = new ArrayList<>();
    private View emptyView;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private SpanSizeLookup spanSizeLookup;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    private Handler handler;
    private int loadState = LOAD_IDLE;
    private boolean endGone;
    private int loadToken;

    /** The list is kept by reference, not copied: changes the caller makes to it show after a notify. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The live data list. */
    public List<T> getData() {
        return data;
    }

    /** Replaces the data (kept by reference) and re-enables load-more. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loadState = LOAD_IDLE;
        loadToken++;
        notifyDataSetChanged();
    }

    /** Appends items after the current data. */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        boolean wasEmpty = data.isEmpty();
        int start = getHeaderLayoutCount() + data.size();
        data.addAll(newData);
        if (wasEmpty) {
            // the empty view or the footer changes too
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    // ---- header and empty view ----

    /** Adds a header row after the existing ones; each header view is its own row. */
    public void addHeaderView(View header) {
        headerViews.add(header);
        if (!isEmptyViewShown()) {
            notifyItemInserted(headerViews.size() - 1);
        }
    }

    public int getHeaderLayoutCount() {
        return headerViews.size();
    }

    /** Shown as the only row while the data is empty. */
    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    private boolean isEmptyViewShown() {
        return emptyView != null && data.isEmpty();
    }

    // ---- load more ----

    /**
     * Enables the load-more footer. When the footer row is bound (the list reached, or is about
     * to reach, its end) and no load is running or ended, onLoadMoreRequested() is called once,
     * posted to recyclerView so it runs outside the layout pass. It is not called again until
     * loadMoreComplete(), a tap on the footer after loadMoreFail(), or setNewData().
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreRecyclerView = recyclerView;
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** The requested page has arrived; a further request is made when the footer shows again. */
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE, false);
    }

    /** The request failed; the footer offers a retry on tap. */
    public void loadMoreFail() {
        setLoadState(LOAD_FAIL, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more data: requests stop until setNewData. With gone the footer row is removed. */
    public void loadMoreEnd(boolean gone) {
        setLoadState(LOAD_END, gone);
    }

    private boolean isFooterShown() {
        return loadMoreListener != null && !data.isEmpty() && !(loadState == LOAD_END && endGone);
    }

    private void setLoadState(int state, boolean gone) {
        boolean before = isFooterShown();
        loadState = state;
        endGone = gone;
        loadToken++;
        boolean after = isFooterShown();
        int footerPosition = getHeaderLayoutCount() + data.size();
        if (before && after) {
            notifyItemChanged(footerPosition);
        } else if (before) {
            notifyItemRemoved(footerPosition);
        } else if (after) {
            notifyItemInserted(footerPosition);
        }
    }

    private void requestLoadMore() {
        loadState = LOAD_LOADING;
        final int token = ++loadToken;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                // skipped if the state changed since (setNewData, complete, end ...)
                if (token == loadToken && loadState == LOAD_LOADING && loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        };
        if (loadMoreRecyclerView != null) {
            loadMoreRecyclerView.post(request);
        } else {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(request);
        }
    }

    private CharSequence footerText() {
        switch (loadState) {
            case LOAD_FAIL:
                return "加载失败，点击重试";
            case LOAD_END:
                return "没有更多数据了";
            default:
                return "正在加载...";
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Called by BaseViewHolder for views registered with addOnClickListener. */
    void dispatchItemChildClick(BaseViewHolder holder, View view) {
        int position = dataPosition(holder);
        if (onItemChildClickListener != null && position >= 0) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    private int dataPosition(BaseViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return -1;
        }
        int position = adapterPosition - getHeaderLayoutCount();
        return position < data.size() ? position : -1;
    }

    // ---- expandable items ----

    /**
     * Expands the IExpandable item at adapter position (as from getAdapterPosition()): its sub
     * items (and those of sub items that are themselves expanded) are inserted right after it.
     * Returns the number of rows inserted; 0 if the item is not expandable or already expanded.
     */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable item = expandableAt(index);
        if (item == null || item.isExpanded()) {
            return 0;
        }
        item.setExpanded(true);
        List<T> shown = new ArrayList<>();
        collectShownSubItems(item, shown);
        data.addAll(index + 1, shown);
        notifyItemChanged(position);
        if (!shown.isEmpty()) {
            notifyItemRangeInserted(position + 1, shown.size());
        }
        return shown.size();
    }

    /** Reverse of expand: removes the rows shown under the item. Returns the number removed. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable item = expandableAt(index);
        if (item == null || !item.isExpanded()) {
            return 0;
        }
        List<T> shown = new ArrayList<>();
        collectShownSubItems(item, shown);
        item.setExpanded(false);
        int count = Math.min(shown.size(), data.size() - index - 1);
        data.subList(index + 1, index + 1 + count).clear();
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    private IExpandable expandableAt(int index) {
        if (index < 0 || index >= data.size()) {
            return null;
        }
        Object item = data.get(index);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    @SuppressWarnings("unchecked")
    private void collectShownSubItems(IExpandable item, List<T> out) {
        List subItems = item.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            out.add((T) sub);
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) {
                collectShownSubItems((IExpandable) sub, out);
            }
        }
    }

    // ---- grid span ----

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // reads spanSizeLookup on every call, so it may be set after setAdapter
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) < 0) {
                        return grid.getSpanCount();
                    }
                    if (spanSizeLookup == null) {
                        return 1;
                    }
                    return spanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                }
            });
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + data.size() + (isFooterShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return ROW_EMPTY;
        }
        if (position < getHeaderLayoutCount()) {
            return ROW_HEADER;
        }
        int index = position - getHeaderLayoutCount();
        return index < data.size() ? itemType(index) : ROW_FOOTER;
    }

    /** View type of the data row at data position; a single type unless BaseMultiItemQuickAdapter. */
    int itemType(int position) {
        return 0;
    }

    /** Layout of data rows of the given type. */
    int rowLayout(int viewType) {
        return layoutResId;
    }

    @SuppressWarnings("unchecked")
    private K newHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        K holder;
        if (viewType == ROW_HEADER || viewType == ROW_EMPTY) {
            // an empty frame; the header or empty view is moved into it on bind
            FrameLayout frame = new FrameLayout(context);
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = newHolder(frame);
        } else if (viewType == ROW_FOOTER) {
            TextView footer = new TextView(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadState == LOAD_FAIL) {
                        requestLoadMore();
                        ((TextView) v).setText(footerText());
                    }
                }
            });
            holder = newHolder(footer);
        } else {
            View view = LayoutInflater.from(context).inflate(rowLayout(viewType), parent, false);
            holder = newHolder(view);
            final K rowHolder = holder;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = dataPosition(rowHolder);
                    if (onItemClickListener != null && position >= 0) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case ROW_HEADER:
                showInFrame((FrameLayout) holder.itemView, headerViews.get(position));
                break;
            case ROW_EMPTY:
                showInFrame((FrameLayout) holder.itemView, emptyView);
                break;
            case ROW_FOOTER:
                if (loadState == LOAD_IDLE) {
                    requestLoadMore();
                }
                ((TextView) holder.itemView).setText(footerText());
                break;
            default:
                convert(holder, data.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    /** Moves content into frame (out of any earlier frame); the frame takes the content's size. */
    private static void showInFrame(FrameLayout frame, View content) {
        if (content.getParent() == frame) {
            return;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        frame.removeAllViews();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        frame.setLayoutParams(new RecyclerView.LayoutParams(
                lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(content);
    }
}
