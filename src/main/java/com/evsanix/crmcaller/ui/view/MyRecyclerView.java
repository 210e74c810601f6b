/*
 * RecyclerView that keeps header and footer views in two lists. Whenever either list is non-empty,
 * it puts a RecyclerWrapAdapter built from those lists and the caller's adapter on the view.
 * wrapAdapter always holds the adapter last passed to super.setAdapter.
 */
package com.evsanix.crmcaller.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.evsanix.crmcaller.ui.view.date.RecyclerWrapAdapter;

import java.util.ArrayList;

/**
 * 为 RecyclerView 添加HeaderView 和 FootView
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * Each list holds at most one view, because the add methods clear it before adding.
     */
    private ArrayList<View> headerViews = new ArrayList<>();

    private ArrayList<View> footViews = new ArrayList<>();

    private Adapter wrapAdapter;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A view added after setAdapter wraps the adapter set there and puts the wrapper on the
     * RecyclerView. An adapter already wrapped shares these lists and is kept.
     */
    public void addHeaderView(View v) {
        // Before setAdapter is called, only the list changes; the wrapping happens when setAdapter
        // runs.
        headerViews.clear();
        headerViews.add(v);
        if (wrapAdapter != null) {
            if (!(wrapAdapter instanceof RecyclerWrapAdapter)) {
                wrapAdapter = new RecyclerWrapAdapter(headerViews, footViews, wrapAdapter);
                super.setAdapter(wrapAdapter);
            }
        }
    }


    /**
     * Works like addHeaderView, but for the footer list. For example, setAdapter(a) with empty
     * lists followed by addFootView(f) replaces a on the view with a wrapper around a with footer
     * f.
     */
    public void addFootView(View v) {
        footViews.clear();
        footViews.add(v);
        if (wrapAdapter != null) {
            if (!(wrapAdapter instanceof RecyclerWrapAdapter)) {
                wrapAdapter = new RecyclerWrapAdapter(headerViews, footViews, wrapAdapter);
                super.setAdapter(wrapAdapter);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // With no header or footer the adapter goes on unwrapped, so a later add method can still
        // wrap it.
        if (headerViews.isEmpty() && footViews.isEmpty()) {
            super.setAdapter(adapter);
            wrapAdapter = adapter;
        } else {
            wrapAdapter = new RecyclerWrapAdapter(headerViews, footViews, adapter);
            super.setAdapter(wrapAdapter);
        }
    }
}
