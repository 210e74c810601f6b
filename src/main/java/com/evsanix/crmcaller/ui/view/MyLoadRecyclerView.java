/*
 * RecyclerView with a load-more footer. initView installs a vertical LinearLayoutManager, inflates
 * and binds the footer, starts it in the loading look and adds it through
 * MyRecyclerView.addFootView. Because the footer is added in the constructor, any adapter passed
 * to setAdapter later is wrapped together with the footer. The outcome methods switch the footer
 * state and the flags, and outside code reads them through the static accessors.
 */
package com.evsanix.crmcaller.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.crmcaller.R;

import unnamed.MyLoadRecyclerViewFooterClickListener;
import unnamed.MyLoadRecyclerViewScrollListener;

public class MyLoadRecyclerView extends MyRecyclerView {

    @BindView(R.id.footer_load_listview_progress)
    ProgressBar mFooterLoadListviewProgress;
    @BindView(R.id.footer_load_listview_footer_box)
    RelativeLayout footerLoadListviewFooterBox;
    @BindView(R.id.footer_load_listview_text)
    TextView mFooterLoadListviewText;
    @BindView(R.id.footer_load_listview_sub_text)
    TextView mFooterLoadListviewSubText;

    /**
     * Public so that callers can query positions; isFirstItem depends on this still being the
     * manager that initView installed.
     */
    public LinearLayoutManager layoutManager;

    public MyLoadRecyclerView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs exactly
        // once. MyRecyclerView's lists are created during super(), before initView uses them.
        this(context, null);
    }

    public MyLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLoadRecyclerView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 检测当前是否在加载数据中
     */
    private boolean loading = false;
    /**
     * 控制加载状态
     */
    private boolean loadEnded = false;

    /**
     * Created by field initializers after super() returns, so initView can attach them.
     */
    private RecyclerView.OnScrollListener scrollListener = new MyLoadRecyclerViewScrollListener(this);
    private VipOnViewClickListener footerClickListener = new MyLoadRecyclerViewFooterClickListener(this);


    public static boolean getLoading(MyLoadRecyclerView recyclerView) {
        return recyclerView.loading;
    }

    public static boolean setLoading(MyLoadRecyclerView recyclerView, boolean loading) {
        return recyclerView.loading = loading;
    }

    public static boolean isLoadEnded(MyLoadRecyclerView recyclerView) {
        return recyclerView.loadEnded;
    }

    public static void triggerLoadingFooter(MyLoadRecyclerView recyclerView) {
        recyclerView.showLoadingFooter();
    }

    public static OnLoaderListener getLoaderListener(MyLoadRecyclerView recyclerView) {
        return recyclerView.loaderListener;
    }

    /**
     * 当开始刷新时调用操作
     */
    private OnLoaderListener loaderListener;
    /**
     * Resource ids for the footer texts; -1, or any value not above zero, selects the literal
     * default text.
     */
    private int loadingStringId = -1;
    private int loadEndStringId = -1;
    private int loadFailStringId = -1;
    private int loadNormalStringId = -1;

    /**
     * 显示加載的提示信息
     */
    private void showLoadingFooter() {
        // Loading look: main text and progress bar visible, sub text hidden.
        mFooterLoadListviewSubText.setVisibility(GONE);
        mFooterLoadListviewText.setVisibility(VISIBLE);
        if (loadingStringId > 0) {
            mFooterLoadListviewText.setText(loadingStringId);
        } else {
            mFooterLoadListviewText.setText("加载中...");
        }
        mFooterLoadListviewProgress.setVisibility(VISIBLE);
    }

    /**
     * 显示正常的加载状态文本
     */
    private void showNormalFooter() {
        // The normal look hides the progress bar with INVISIBLE, so the footer keeps its height.
        mFooterLoadListviewSubText.setVisibility(GONE);
        mFooterLoadListviewText.setVisibility(VISIBLE);
        if (loadNormalStringId > 0) {
            mFooterLoadListviewText.setText(loadNormalStringId);
        } else {
            mFooterLoadListviewText.setText("点击加载更多");
        }
        mFooterLoadListviewProgress.setVisibility(INVISIBLE);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Inflated with no parent and not kept in a field; after this method it is reached only
        // through the bound children.
        View v = View.inflate(getContext(), R.layout.footer_load_listview, null);
        ButterKnife.bind(this, v);
        if (footerClickListener != null) {
            footerLoadListviewFooterBox.setOnClickListener(footerClickListener);
        }
        // The layout manager must be set before layout happens; it is also kept in layoutManager
        // for isFirstItem.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        showLoadingFooter();
        // Goes to MyRecyclerView, which only records the footer while no adapter is set and wraps
        // the adapter if one was already set.
        addFootView(v);
        addOnScrollListener(scrollListener);
    }

    public interface OnLoaderListener {
        void onLoad();
    }

    public void setLoadingStringId(int loadingStringId) {
        this.loadingStringId = loadingStringId;
    }

    public void setLoadEndStringId(int loadEndStringId) {
        this.loadEndStringId = loadEndStringId;
    }

    public void setLoadFailStringId(int loadFailStringId) {
        this.loadFailStringId = loadFailStringId;
    }

    public void setLoadNormalStringId(int loadNormalStringId) {
        this.loadNormalStringId = loadNormalStringId;
    }

    /**
     * 控件的加载状态有关的操作方法
     */

    public void loadComplete() {
        // Clears both flags so the next load is allowed, and the footer shows its normal text.
        showNormalFooter();
        setLoading(MyLoadRecyclerView.this, false);
        loadEnded = false;
    }

    public void loadEnd() {
        setLoading(MyLoadRecyclerView.this, false);
        // Stays true until loadComplete or loadFail runs. Without a loadEndStringId the footer row
        // is left with empty text.
        loadEnded = true;
        mFooterLoadListviewSubText.setVisibility(GONE);
        mFooterLoadListviewProgress.setVisibility(INVISIBLE);
        mFooterLoadListviewText.setVisibility(VISIBLE);
        if (loadEndStringId > 0) {
            mFooterLoadListviewText.setText(loadEndStringId);
        } else {
            mFooterLoadListviewText.setText("");
        }
    }

    public void loadFail() {
        setLoading(MyLoadRecyclerView.this, false);
        loadEnded = false;
        // Only the sub text is shown; the progress bar's visibility is left unchanged.
        mFooterLoadListviewText.setVisibility(GONE);
        mFooterLoadListviewSubText.setVisibility(VISIBLE);
        if (loadFailStringId > 0) {
            mFooterLoadListviewSubText.setText(loadFailStringId);
        } else {
            mFooterLoadListviewSubText.setText("加载失败");
        }
    }

    public void setLoading(boolean loading) {
        setLoading(MyLoadRecyclerView.this, loading);
    }

    /**
     * Single slot: a later call replaces the earlier listener.
     */
    public void addOnLoaderListener(OnLoaderListener loaderListener) {
        this.loaderListener = loaderListener;
    }

    public boolean isFirstItem(){
        // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item is fully
        // visible, so an empty list gives false. The position is counted in the adapter set on the
        // view, which is the wrapper once a footer exists.
        return layoutManager.findFirstCompletelyVisibleItemPosition()==0;
    }
}
