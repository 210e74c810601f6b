/*
 * Butter Knife binding for MainBoxActivity: it finds eight views under the source root and writes
 * them into the activity's fields. For the four tab views it also attaches a distinct click
 * listener class and keeps the view in a private field. unbind reverses this by nulling the eight
 * fields and detaching the four listeners, and it can run only once.
 */
package com.evsanix.crmcaller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.view.NoScrollViewPager;

import unnamed.MainTabMineClickListener;
import unnamed.MainTabContactClickListener;
import unnamed.MainTabMsgClickListener;
import unnamed.MainTabCallListClickListener;

public class MainBoxActivity_ViewBinding implements Unbinder {
  private MainBoxActivity target;

  @UiThread
  public MainBoxActivity_ViewBinding(MainBoxActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBoxActivity_ViewBinding(final MainBoxActivity target, View source) {
    // Stored first so that unbind can later clear this same activity's fields.
    this.target = target;

    View view;
    // Each tab view is looked up once and used both for its field and for its click listener; a
    // missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.main_tab_contact, "field 'mMainTabContact' and method 'mainTabClick'");
    target.mMainTabContact = Utils.castView(view, R.id.main_tab_contact, "field 'mMainTabContact'", LinearLayout.class);
    contactTabView = view;
    view.setOnClickListener(new MainTabContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.main_tab_call_list, "field 'mMainTabCallList' and method 'mainTabClick'");
    target.mMainTabCallList = Utils.castView(view, R.id.main_tab_call_list, "field 'mMainTabCallList'", LinearLayout.class);
    callListTabView = view;
    view.setOnClickListener(new MainTabCallListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.main_tab_msg, "field 'mMainTabMsg' and method 'mainTabClick'");
    target.mMainTabMsg = Utils.castView(view, R.id.main_tab_msg, "field 'mMainTabMsg'", LinearLayout.class);
    msgTabView = view;
    view.setOnClickListener(new MainTabMsgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'mMainTabMine' and method 'mainTabClick'");
    target.mMainTabMine = Utils.castView(view, R.id.main_tab_mine, "field 'mMainTabMine'", LinearLayout.class);
    mineTabView = view;
    view.setOnClickListener(new MainTabMineClickListener(this, target));
    // These four views get fields only and no listener, and findRequiredViewAsType checks their
    // type as well as their presence.
    target.mMainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mMainViewPager'", NoScrollViewPager.class);
    target.mainBox = Utils.findRequiredViewAsType(source, R.id.main_box, "field 'mainBox'", RelativeLayout.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", LinearLayout.class);
    // line is kept as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's bindings are cleared.
    MainBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTabContact = null;
    target.mMainTabCallList = null;
    target.mMainTabMsg = null;
    target.mMainTabMine = null;
    target.mMainViewPager = null;
    target.mainBox = null;
    target.mainTab = null;
    target.line = null;

    // Listeners are removed so the views no longer hold them after unbinding.
    this.contactTabView.setOnClickListener(null);
    this.contactTabView = null;
    this.callListTabView.setOnClickListener(null);
    this.callListTabView = null;
    this.msgTabView.setOnClickListener(null);
    this.msgTabView = null;
    this.mineTabView.setOnClickListener(null);
    this.mineTabView = null;
  }

  private View contactTabView;

  private View callListTabView;

  private View msgTabView;

  private View mineTabView;
}
