/*
 * Collects schedule search criteria (a date, a number, an id, a name and a customer type) and
 * opens the schedule management screen with them. Five boolean flags record which criteria are
 * filled. They change only through the public static setters, and refreshOkButton then enables the
 * OK button when at least one flag is true. The three text fields get watcher objects in
 * initViews, while the date and type rows open a picker and a dialog whose listener objects hold
 * this activity. Pressing OK copies every field into an intent, starts FragmentContentActivity and
 * then posts an update event.
 */
package com.evsanix.crmcaller.ui.fragment.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.activity.process.FragmentContentActivity;
import com.evsanix.crmcaller.ui.base.CommonTitleActivity;
import com.evsanix.crmcaller.ui.view.CalenderPickerBuilder;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;
import com.evsanix.crmcaller.utils.ConvertUtil;

import unnamed.ScheduleSearchDateListener;
import unnamed.ScheduleSearchTypeListener;
import unnamed.SearchIdWatcher;
import unnamed.SearchNameWatcher;
import unnamed.SearchNumberWatcher;

public class ScheduleSeachActivity extends CommonTitleActivity{
    @BindView(R.id.schedu_time)
   public TextView scheduTime;
    @BindView(R.id.schedu_number)
    EditText scheduNumber;
    @BindView(R.id.schedu_id)
    EditText scheduId;
    @BindView(R.id.schedu_name)
    EditText scheduName;
    @BindView(R.id.schedu_type)
    public TextView scheduType;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.Rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.Rl_number)
    LinearLayout rlNumber;
    @BindView(R.id.Rl_uid)
    LinearLayout rlUid;
    @BindView(R.id.Rl_name)
    LinearLayout rlName;
    @BindView(R.id.Rl_type)
    RelativeLayout rlType;

    /**
     * Each flag marks one criterion as filled. All start false, and updateOkButton is the only
     * place that reads them.
     */
    private boolean timeFilled;
    private boolean numberFilled;
    private boolean idFilled;
    private boolean nameFilled;
    private boolean typeFilled;

    @Override
    protected void handleTitleViews() {
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setText("");
        titleCenter.setText("日程管理");

    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.schedule_seach_activity, null);
    }

    @Override
    protected void initViews() {
        // Only the three EditText fields get watchers; the time and type TextViews are handled
        // through their click cases in onClick.
        addInputWatchers();

    }

    private void addInputWatchers() {
        scheduNumber.addTextChangedListener(new SearchNumberWatcher(this));
        scheduId.addTextChangedListener(new SearchIdWatcher(this));
        scheduName.addTextChangedListener(new SearchNameWatcher(this));
    }
    private void updateOkButton() {
        // The button is disabled only when all five flags are false; with only nameFilled true,
        // for example, this condition fails and the button is enabled.
        if (!timeFilled && !numberFilled && !idFilled && !nameFilled && !typeFilled) {
            btnOk.setEnabled(false);
        } else {
            btnOk.setEnabled(true);
        }
    }
    /**
     * The setters below do not refresh the button themselves, so code that changes a flag must
     * call this afterwards for the OK button to reflect it.
     */
    public static void refreshOkButton(ScheduleSeachActivity activity)  {
        activity.updateOkButton();
    }
    /**
     * Each setter stores the value and returns it unchanged so the call can sit inside an
     * expression; setTimeFilled(a, true) yields true.
     */
    public static boolean setTimeFilled(ScheduleSeachActivity activity, boolean input)  {
        activity.timeFilled = input;
        return input;
    }
    public static boolean setNumberFilled(ScheduleSeachActivity activity, boolean input)  {
        activity.numberFilled = input;
        return input;
    }
    public static boolean setIdFilled(ScheduleSeachActivity activity, boolean input)  {
        activity.idFilled = input;
        return input;
    }
    public static boolean setNameFilled(ScheduleSeachActivity activity, boolean input)  {
        activity.nameFilled = input;
        return input;
    }
    public static boolean setTypeFilled(ScheduleSeachActivity activity, boolean input)  {
        activity.typeFilled = input;
        return input;
    }
    @OnClick({R.id.Rl_time, R.id.Rl_type, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Rl_time:
                // Opens the calendar picker with setShowTime(false), and the selection goes to a
                // ScheduleSearchDateListener built around this activity.
                new CalenderPickerBuilder(getSupportFragmentManager())
                        .setShowTime(false)
                        .setCallBack(new ScheduleSearchDateListener(this))
                        .show();
                break;
            case R.id.Rl_type:
                CustomerTypeDialog dialog = new CustomerTypeDialog();
                dialog.setListener(new ScheduleSearchTypeListener(this));
                // The dialog receives the type label currently shown, plus the SCHEDU_TYPE flag
                // set to true.
                Bundle bundle = new Bundle();
                bundle.putString(CustomerTypeDialog.CUSTOMER_TYPE,scheduType.getText().toString());
                bundle.putBoolean(CustomerTypeDialog.SCHEDU_TYPE,true);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), CustomerTypeDialog.class.getSimpleName());

                break;
            case R.id.btn_ok:
                // Time, number, id and name are sent as the raw displayed text, even when empty,
                // and only the type label is converted to a code through ConvertUtil. The number
                // travels under the key numbertype.
                Intent intent = new Intent(mContext, FragmentContentActivity.class);
                intent.putExtra(FragmentContentActivity.FRAGMENT_TYPE, ScheduleManagementFragment.class.getSimpleName());
                intent.putExtra("time",scheduTime.getText().toString());
                intent.putExtra("numbertype",scheduNumber.getText().toString());
                intent.putExtra("uid",scheduId.getText().toString());
                intent.putExtra("name",scheduName.getText().toString());
                intent.putExtra("type",ConvertUtil.getCustomerTypeCode(scheduType.getText().toString()));
                // The scheduseach extra carries the fixed value schedu alongside the criteria.
                intent.putExtra("scheduseach","schedu");
                startActivity(intent);
                // After the new screen is started, an EventInfEntity whose id is
                // eventbus_update_schedu is posted through the shared VipEventManager instance.
                EventInfEntity infEntity = new EventInfEntity();
                infEntity.id = R.id.eventbus_update_schedu;
                VipEventManager.getInstance().postEvent(infEntity);
                break;
        }
    }
}
