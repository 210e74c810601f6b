/*
 * Dialog that picks a date, and optionally a time, on a two-page pager with a CalenderFragment
 * page and a TimeFragment page. Both pages start from the same arguments. Each page gets a
 * listener built with this dialog, and the static accessors expose the shared CalenderEntity,
 * showTime and the callback. The result reaches the caller as one string through GetDateCallBack.
 * The back button returns to the first page and resets the header year from entity. When no time
 * is shown, an unlimited button sends the unlimited text instead.
 */
package com.evsanix.crmcaller.ui.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CalenderEntity;
import com.evsanix.crmcaller.ui.fragment.calender.CalenderFragment;
import com.evsanix.crmcaller.ui.fragment.calender.TimeFragment;

import java.util.Calendar;

import unnamed.CalenderDateSelectListener;
import unnamed.CalenderPagerAdapter;
import unnamed.CalenderTimeSelectListener;

public class CalenderDialog extends DialogFragment {

    /**
     * Start moment in epoch milliseconds used for the year header and passed to both pages; it is
     * the current time only when the dialog has no arguments.
     */
    private long currentTime;
    @BindView(R.id.calender_year)
    public TextView mYear;
    @BindView(R.id.calender_view_pager)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.calender_back)
    public ImageView mBack;
    @BindView(R.id.calender_unlimited)
    TextView mUnlimited;
    /**
     * Read from arguments and false by default; when true, the unlimited button is hidden.
     */
    private boolean showTime;
    /**
     * Selection state written through setEntity and read by the back button for the header year.
     */
    private CalenderEntity entity;
    private GetDateCallBack callBack;
    private View rootView;

    public void setCallBack(GetDateCallBack callBack) {
        this.callBack = callBack;
    }

    // Accessors used by the page listeners
    public static GetDateCallBack getCallBack(CalenderDialog dialog) {
        return dialog.callBack;
    }

    public static CalenderEntity getEntity(CalenderDialog dialog) {
        return dialog.entity;
    }

    public static void setEntity(CalenderDialog dialog, CalenderEntity entity) {
        dialog.entity = entity;
    }

    public static boolean isShowTime(CalenderDialog dialog) {
        return dialog.showTime;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments carry the start time as a string, converted here to milliseconds; the
            // pages later receive it as a long.
            showTime = getArguments().getBoolean("CALENDER_DIALOG_SHOW_TIME", false);
            currentTime = CalendarUtil.strToTimestamp(getArguments().getString("CALENDER_DIALOG_CURRENT_TIME",""));
        } else {
            currentTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so the title bar is removed
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The view tree is inflated once and reused when the dialog's view is recreated.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calender, container, false);
        }
        // A reused rootView may still belong to its old container, and adding a view that already
        // has a parent throws, so it is detached here.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this,rootView);
        // The pager must be built after bind, because it needs mViewPager. currentTime is already
        // set, since onCreate runs before onCreateView.
        initViewPager();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // The header starts at the year of currentTime; the back button later resets it from
        // entity.
        mYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));

        if (!showTime) {
            mUnlimited.setVisibility(View.VISIBLE);
        } else {
            mUnlimited.setVisibility(View.GONE);
        }
        return rootView;
    }

    @OnClick({R.id.calender_back, R.id.calender_unlimited, R.id.calender_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calender_back:
                // Hides the clicked back button and shows the first pager page again.
                view.setVisibility(View.GONE);
                mViewPager.setCurrentItem(0);
                mYear.setText(String.valueOf(entity.year));
                break;
            case R.id.calender_unlimited:
                // The unlimited choice is sent as the localized unlimited string; without a
                // callback, the dialog still closes.
                if (callBack != null) {
                    callBack.getDate(getString(R.string.unlimited));
                }
                dismiss();
                break;
            case R.id.calender_close:
                dismiss();
                break;
        }
    }

    private void initViewPager() {
        Bundle bundle = new Bundle();
        // Both pages share one bundle holding the start time and the CALENDER_DIALOG_CAN_NOT_LESS
        // flag, which is false when this dialog has no arguments.
        bundle.putLong("CALENDER_DIALOG_CURRENT_TIME", currentTime);
        bundle.putBoolean("CALENDER_DIALOG_CAN_NOT_LESS",
                getArguments() != null && getArguments().getBoolean("CALENDER_DIALOG_CAN_NOT_LESS"));
        CalenderFragment calenderFragment = new CalenderFragment();
        calenderFragment.setArguments(bundle);
        TimeFragment timeFragment = new TimeFragment();
        timeFragment.setArguments(bundle);

        // Each page gets its own listener built with this dialog, so page events can reach the
        // dialog's state through the static accessors.
        calenderFragment.setCallBack(new CalenderDateSelectListener(this));
        timeFragment.setCallBack(new CalenderTimeSelectListener(this));

        // The child fragment manager ties both page fragments to this dialog's lifecycle instead
        // of the host activity's.
        CalenderPagerAdapter pagerAdapter = new CalenderPagerAdapter(this,getChildFragmentManager(),
                calenderFragment,timeFragment);
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Receives the result as one string; the unlimited button sends the localized unlimited text
     * through it.
     */
    public interface GetDateCallBack {
        void getDate(String dateTime);
    }
}
