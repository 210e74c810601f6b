/*
 * Binds the three tool rows of ToolsFragment to its fields and gives each its own click listener
 * object, which holds this binding and the fragment. Unlike the activity binding, there is no
 * single-argument constructor, so the caller must supply the root view to search. unbind clears
 * the fields, removes the listeners and drops the views, and it throws if run twice.
 */
package com.evsanix.crmcaller.ui.fragment.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import unnamed.ToolsFragmentDailyClickListener;
import unnamed.ToolsFragmentCallClickListener;
import unnamed.ToolsFragmentClueClickListener;

public class ToolsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private ToolsFragment target;

    private View viewToolDaily;
    private View viewToolCall;
    private View viewToolClue;

    @UiThread
    public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
        this.target = target;

        View view;
        // Each row is found, cast to LinearLayout into the fragment's field, remembered for unbind
        // and given its listener. A missing or wrongly typed view makes the lookup throw.
        view = Utils.findRequiredView(source, R.id.tool_daily, "field 'toolDaily' and method 'onClick'");
        target.toolDaily = Utils.castView(view, R.id.tool_daily, "field 'toolDaily'", LinearLayout.class);
        viewToolDaily = view;
        view.setOnClickListener(new ToolsFragmentDailyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tool_call, "field 'toolCall' and method 'onClick'");
        target.toolCall = Utils.castView(view, R.id.tool_call, "field 'toolCall'", LinearLayout.class);
        viewToolCall = view;
        view.setOnClickListener(new ToolsFragmentCallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tool_clue, "field 'toolClue' and method 'onClick'");
        target.toolClue = Utils.castView(view, R.id.tool_clue, "field 'toolClue'", LinearLayout.class);
        viewToolClue = view;
        view.setOnClickListener(new ToolsFragmentClueClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind throws instead of touching view references that
        // are already null.
        this.target = null;

        target.toolDaily = null;
        target.toolCall = null;
        target.toolClue = null;

        // Each listener is detached before the view reference is dropped, since the listeners keep
        // this binding and the fragment reachable from the views.
        viewToolDaily.setOnClickListener(null);
        viewToolDaily = null;
        viewToolCall.setOnClickListener(null);
        viewToolCall = null;
        viewToolClue.setOnClickListener(null);
        viewToolClue = null;
    }
}
