/*
 * Binds the views of ScheduleSeachActivity to its fields and wires its three clickable views in
 * the manner of ButterKnife's generated bindings. The constructor looks up each view by id in the
 * source view, casts it and stores it on the target. For the OK button, the time row and the type
 * row, it also keeps the view and sets a click listener that holds both this binding and the
 * target. unbind reverses all of this: it nulls the target's fields, detaches the three listeners
 * and drops the views, and it may run only once.
 */
package com.evsanix.crmcaller.ui.fragment.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import unnamed.ScheduleSearchOkClickListener;
import unnamed.ScheduleSearchTimeClickListener;
import unnamed.ScheduleSearchTypeClickListener;

public class ScheduleSeachActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind is detected.
     */
    private ScheduleSeachActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View viewRlTime;
    private View viewRlType;
    private View viewBtnOk;

    @UiThread
    public ScheduleSeachActivity_ViewBinding(ScheduleSeachActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleSeachActivity_ViewBinding(final ScheduleSeachActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so a layout change fails at bind time instead of leaving a null field.
        target.scheduTime = Utils.findRequiredViewAsType(source, R.id.schedu_time, "field 'scheduTime'", TextView.class);
        target.scheduNumber = Utils.findRequiredViewAsType(source, R.id.schedu_number, "field 'scheduNumber'", EditText.class);
        target.scheduId = Utils.findRequiredViewAsType(source, R.id.schedu_id, "field 'scheduId'", EditText.class);
        target.scheduName = Utils.findRequiredViewAsType(source, R.id.schedu_name, "field 'scheduName'", EditText.class);
        target.scheduType = Utils.findRequiredViewAsType(source, R.id.schedu_type, "field 'scheduType'", TextView.class);
        // Clickable views are found uncast first because the same View is needed for the cast
        // field and for attaching the listener. The description string names the onClick method it
        // is paired with.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        viewBtnOk = view;
        view.setOnClickListener(new ScheduleSearchOkClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.Rl_time, "field 'rlTime' and method 'onClick'");
        target.rlTime = Utils.castView(view, R.id.Rl_time, "field 'rlTime'", RelativeLayout.class);
        viewRlTime = view;
        view.setOnClickListener(new ScheduleSearchTimeClickListener(this,target));
        target.rlNumber = Utils.findRequiredViewAsType(source, R.id.Rl_number, "field 'rlNumber'", LinearLayout.class);
        target.rlUid = Utils.findRequiredViewAsType(source, R.id.Rl_uid, "field 'rlUid'", LinearLayout.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.Rl_name, "field 'rlName'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.Rl_type, "field 'rlType' and method 'onClick'");
        target.rlType = Utils.castView(view, R.id.Rl_type, "field 'rlType'", RelativeLayout.class);
        viewRlType = view;
        view.setOnClickListener(new ScheduleSearchTypeClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleSeachActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before anything else, so a repeated call hits the check above
        // and throws.
        this.target = null;

        target.scheduTime = null;
        target.scheduNumber = null;
        target.scheduId = null;
        target.scheduName = null;
        target.scheduType = null;
        target.btnOk = null;
        target.rlTime = null;
        target.rlNumber = null;
        target.rlUid = null;
        target.rlName = null;
        target.rlType = null;

        // Each listener is removed before its view reference is dropped; the listeners hold this
        // binding and the activity.
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewRlTime.setOnClickListener(null);
        viewRlTime = null;
        viewRlType.setOnClickListener(null);
        viewRlType = null;
    }
}
