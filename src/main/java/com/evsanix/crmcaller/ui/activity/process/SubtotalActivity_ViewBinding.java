package com.evsanix.crmcaller.ui.activity.process;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

/**
 * Binds the tab strip and the pager, and loads the tab titles from resources.
 */
public class SubtotalActivity_ViewBinding implements Unbinder {
  private SubtotalActivity target;

  @UiThread
  public SubtotalActivity_ViewBinding(SubtotalActivity target) {
    // Uses the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubtotalActivity_ViewBinding(SubtotalActivity target, View source) {
    this.target = target;

    target.mSubtotalTab = Utils.findRequiredViewAsType(source, R.id.subtotal_tab, "field 'mSubtotalTab'", TabLayout.class);
    target.mSubtotalViewPager = Utils.findRequiredViewAsType(source, R.id.subtotal_view_pager, "field 'mSubtotalViewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles are read during binding, so the pager adapter set in initViews can use them.
    target.titles = res.getStringArray(R.array.subtotal_tab);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubtotalActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubtotalTab = null;
    target.mSubtotalViewPager = null;
  }
}
