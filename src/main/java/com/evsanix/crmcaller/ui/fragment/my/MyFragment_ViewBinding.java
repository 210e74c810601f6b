/*
 * Binds MyFragment's annotated fields and click handlers to views in an inflated layout, in
 * ButterKnife's generated style. The constructor looks up each view in source, casts it, stores it
 * in the fragment and attaches listeners that forward to quit, checkVersion, apiChange or instruc.
 * The three clickable views are kept in fields so unbind can detach their listeners. Bind once and
 * unbind once: unbind clears target, and a second call throws.
 */
package com.evsanix.crmcaller.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which doubles as the flag that the bindings were cleared.
   */
  private MyFragment target;

  /**
   * The view is kept here so unbind can remove its listener without looking it up again.
   */
  private View quitView;
  private View visView;
  private View instructionsView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // This lookup throws if the id is missing or the view is not a TextView, and the error names
    // the field, here myName.
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myDial = Utils.findRequiredViewAsType(source, R.id.my_dial, "field 'myDial'", TextView.class);
    target.myInformation = Utils.findRequiredViewAsType(source, R.id.my_information, "field 'myInformation'", TextView.class);
    target.myClue = Utils.findRequiredViewAsType(source, R.id.my_clue, "field 'myClue'", TextView.class);
    target.myVersion = Utils.findRequiredViewAsType(source, R.id.my_version, "field 'myVersion'", TextView.class);
    target.myEmil = Utils.findRequiredViewAsType(source, R.id.my_emil, "field 'myEmil'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_quit, "field 'myQuit' and method 'quit'");
    target.myQuit = Utils.castView(view, R.id.my_quit, "field 'myQuit'", LinearLayout.class);
    quitView = view;
    // A debounced click is dropped when it arrives right after another debounced click, so a quick
    // double tap runs quit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
    // This one row carries both a click handler and a long-click handler, which is why its
    // description names two methods.
    view = Utils.findRequiredView(source, R.id.My_vis, "field 'myVis', method 'checkVersion', and method 'apiChange'");
    target.myVis = Utils.castView(view, R.id.My_vis, "field 'myVis'", RelativeLayout.class);
    visView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
    // The long press is not debounced, and it returns apiChange's result so that a true return
    // stops the click from firing as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.apiChange();
      }
    });
    target.myVersionInfo = Utils.findRequiredViewAsType(source, R.id.my_version_info, "field 'myVersionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.My_instructions, "field 'myInstruc' and method 'instruc'");
    target.myInstruc = Utils.castView(view, R.id.My_instructions, "field 'myInstruc'", LinearLayout.class);
    instructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instruc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Checking here makes a repeated unbind fail loudly instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myName = null;
    target.myDial = null;
    target.myInformation = null;
    target.myClue = null;
    target.myVersion = null;
    target.myEmil = null;
    target.myQuit = null;
    target.myVis = null;
    target.myVersionInfo = null;
    target.myInstruc = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the fragment.
    quitView.setOnClickListener(null);
    quitView = null;
    visView.setOnClickListener(null);
    visView.setOnLongClickListener(null);
    visView = null;
    instructionsView.setOnClickListener(null);
    instructionsView = null;
  }
}
