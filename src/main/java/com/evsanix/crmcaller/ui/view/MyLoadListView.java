/*
 * ListView with a load-more footer. initView inflates the footer, binds its four views, attaches a
 * click listener to the footer box and a scroll listener to the list, and starts the footer in its
 * loading look. Callers report each page's outcome through loadComplete, loadEnd or loadFail,
 * which clear the loading flag and switch the footer text; loadEnded records that no more pages
 * follow. Outside code reads the flags, the footer and the OnLoaderListener through the static
 * accessors.
 */
package com.evsanix.crmcaller.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsanix.agent.j_libs.listener.VipOnViewClickListener;
import com.evsanix.crmcaller.R;

import unnamed.MyLoadListViewFooterClickListener;
import unnamed.MyLoadListViewScrollListener;

public class MyLoadListView extends ListView {


    @BindView(R.id.footer_load_listview_progress)
    ProgressBar mFooterLoadListviewProgress;
    @BindView(R.id.footer_load_listview_footer_box)
    RelativeLayout footerLoadListviewFooterBox;
    @BindView(R.id.footer_load_listview_text)
    TextView mFooterLoadListviewText;
    @BindView(R.id.footer_load_listview_sub_text)
    TextView mFooterLoadListviewSubText;
    /**
     * The inflated footer; ButterKnife binds the four fields above to its children, not to the
     * list itself.
     */
    private View footerView;
    /**
     * String resource ids for the footer states. -1 means unset, and any value not above zero
     * falls back to the literal text in the code.
     */
    private int loadingStringId = -1;
    private int loadEndStringId = -1;
    private int loadFailStringId = -1;
    private int loadNormalStringId = -1;

    public MyLoadListView(Context context) {
        super(context);
        initView();
    }

    public MyLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 检测当前是否在加载数据中
     */
    private boolean loading;
    /**
     * 控制加载状态
     */
    private boolean loadEnded;
    /**
     * Field initializers run after super() returns and before initView, so both listeners already
     * exist when initView attaches them.
     */
    private AbsListView.OnScrollListener scrollListener = new MyLoadListViewScrollListener(this);
    private VipOnViewClickListener footerClickListener = new MyLoadListViewFooterClickListener(this);


    public static boolean getLoading(MyLoadListView listView) {
        return listView.loading;
    }

    /**
     * Assigns the flag and returns the new value.
     */
    public static boolean setLoading(MyLoadListView listView, boolean loading) {
        return listView.loading = loading;
    }

    public static boolean isLoadEnded(MyLoadListView listView) {
        return listView.loadEnded;
    }

    public static View getFooterView(MyLoadListView listView) {
        return listView.footerView;
    }

    public static void triggerLoadingFooter(MyLoadListView listView) {
        listView.showLoadingFooter();
    }

    public static OnLoaderListener getLoaderListener(MyLoadListView listView) {
        return listView.loaderListener;
    }


    /**
     * 当开始刷新时调用操作
     */
    private OnLoaderListener loaderListener;

    /**
     * 显示加載的提示信息
     */
    private void showLoadingFooter() {
        // Loading look: main text visible, sub text hidden and the progress bar shown. Without a
        // setLoadingStringId call, the literal default text is used.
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
        // The normal look is the loading look with the progress bar made INVISIBLE, which keeps
        // its space so the footer does not change height.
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
        // Inflated with a null parent; addFooterView below gives it its place in the list.
        footerView = View.inflate(getContext(), R.layout.footer_load_listview, null);
        ButterKnife.bind(this, footerView);
        if (footerClickListener != null) {
            footerLoadListviewFooterBox.setOnClickListener(footerClickListener);
        }
        // The footer starts in the loading look before any data arrives.
        showLoadingFooter();
        addFooterView(footerView);
        setOnScrollListener(scrollListener);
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
        // Puts the footer back into its normal look and allows further loads by clearing both
        // flags.
        showNormalFooter();
        setLoading(MyLoadListView.this, false);
        loadEnded = false;
    }

    public void loadEnd() {
        setLoading(MyLoadListView.this, false);
        // loadEnded stays true until loadComplete or loadFail clears it. Without a loadEndStringId
        // the main text is set to empty, leaving a blank footer row.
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
        setLoading(MyLoadListView.this, false);
        loadEnded = false;
        // A failure shows only the sub text; the progress bar keeps whatever visibility it had
        // before.
        mFooterLoadListviewText.setVisibility(GONE);
        mFooterLoadListviewSubText.setVisibility(VISIBLE);
        if (loadFailStringId > 0) {
            mFooterLoadListviewSubText.setText(loadFailStringId);
        } else {
            mFooterLoadListviewSubText.setText("加载失败");
        }
    }

    /**
     * Lets callers mark a load as running without going through the static form.
     */
    public void setLoading(boolean loading) {
        setLoading(MyLoadListView.this, loading);
    }

    /**
     * Holds only one listener: a second call replaces the first.
     */
    public void addOnLoaderListener(OnLoaderListener loaderListener) {
        this.loaderListener = loaderListener;
    }

}
