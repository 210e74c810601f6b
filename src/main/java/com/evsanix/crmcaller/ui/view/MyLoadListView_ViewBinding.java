/*
 * Binds MyLoadListView's four footer fields to views found under a source view, and clears them
 * again in unbind.
 */
package com.evsanix.crmcaller.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

public class MyLoadListView_ViewBinding implements Unbinder {
  private MyLoadListView target;

  @UiThread
  public MyLoadListView_ViewBinding(MyLoadListView target) {
    this(target, target);
  }

  @UiThread
  public MyLoadListView_ViewBinding(MyLoadListView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // footer layout must contain all four views.
    target.footerLoadListviewFooterBox = Utils.findRequiredViewAsType(source, R.id.footer_load_listview_footer_box, "field 'footerLoadListviewFooterBox'", RelativeLayout.class);
    target.mFooterLoadListviewProgress = Utils.findRequiredViewAsType(source, R.id.footer_load_listview_progress, "field 'mFooterLoadListviewProgress'", ProgressBar.class);
    target.mFooterLoadListviewText = Utils.findRequiredViewAsType(source, R.id.footer_load_listview_text, "field 'mFooterLoadListviewText'", TextView.class);
    target.mFooterLoadListviewSubText = Utils.findRequiredViewAsType(source, R.id.footer_load_listview_sub_text, "field 'mFooterLoadListviewSubText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared first; after unbind, the target's footer
    // methods would run into null fields.
    MyLoadListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerLoadListviewFooterBox = null;
    target.mFooterLoadListviewProgress = null;
    target.mFooterLoadListviewText = null;
    target.mFooterLoadListviewSubText = null;
  }
}
