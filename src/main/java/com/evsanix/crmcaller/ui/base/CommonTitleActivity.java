/*
 * Base for screens with a shared title bar. onCreate inflates the common second_layout, inserts
 * the subclass's view into its content container, looks up the title widgets and wires the back
 * button. It then binds ButterKnife and calls the subclass hooks for the title bar and views, in
 * that order.
 */
package com.evsanix.crmcaller.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsanix.crmcaller.R;

import unnamed.CommonTitleBackClickListener;

public abstract class CommonTitleActivity extends BaseActivity {

    protected RelativeLayout mHeaderView;
    protected TextView titleLeftButton;
    protected TextView titleRightButton;
    protected ImageView titleRightImgButton;
    protected TextView titleCenter;
    protected ViewGroup mRootView;
    protected ViewGroup mTopRootView;
    /**
     * Created with the field so it already exists when findTitleViews attaches it to the left
     * title button.
     */
    private final View.OnClickListener backClickListener = new CommonTitleBackClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already run, so registration and the permission request come
        // before the layout is set.
        setContentView(R.layout.second_layout);
        mTopRootView = findViewById(R.id.layout_top_content);
        mRootView = findViewById(R.id.layout_content);
        // This setContentView() is the abstract no-arg hook declared below, not the framework
        // method; its view becomes the child of layout_content.
        mRootView.addView(setContentView());
        findTitleViews();
        // Binding runs after the subclass view has been added, so fields inside that view can be
        // resolved.
        ButterKnife.bind(this);
        // The title fields are found before this call, so handleTitleViews can use them.
        handleTitleViews();
        initViews();
    }

    private void findTitleViews() {
        titleLeftButton = findViewById(R.id.button_back);
        titleRightButton = findViewById(R.id.btn_right);
        titleRightImgButton = findViewById(R.id.img_right);
        titleCenter = findViewById(R.id.tv_header_title);
        mHeaderView = findViewById(R.id.header);
        titleLeftButton.setOnClickListener(backClickListener);
    }

    @Override
    public String pageName() {
        // An empty name is returned for every title-bar screen unless a subclass overrides it.
        return "";
    }

    //设置要显示的view
    protected abstract View setContentView();

    //初始化view
    protected abstract void initViews();

    //处理title栏显示内容
    protected abstract void handleTitleViews();
}
