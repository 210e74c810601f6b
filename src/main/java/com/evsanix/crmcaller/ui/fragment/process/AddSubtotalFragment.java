/*
 * Builds and submits a follow-up record form for one customer, whose id and deal flag come from
 * the fragment arguments. The chosen customer type sets `formMode`, and `formMode` decides which
 * extra input rows are visible and which fields must be non-blank before the commit button is
 * enabled. Text changes, focus changes, picker and dialog callbacks all funnel into
 * `updateCommitButton`. On commit, `submitSubtotal` builds a parameter map from the common fields
 * plus the mode-specific ones and hands it to the presenter. The presenter answers through
 * `addSucceed`, which clears the form and posts bus events.
 */
package com.evsanix.crmcaller.ui.fragment.process;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.network.rxjava.RequestService;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.contract.AddSubtotalContract;
import com.evsanix.crmcaller.ui.presenter.AddSubtotalPresenter;
import com.evsanix.crmcaller.ui.view.AbandonReasonDialog;
import com.evsanix.crmcaller.ui.view.CalenderPickerBuilder;
import com.evsanix.crmcaller.ui.view.CustomerTypeDialog;
import com.evsanix.crmcaller.ui.view.InterviewWayDialog;
import com.evsanix.crmcaller.utils.ConvertUtil;
import com.evsanix.crmcaller.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.AddSubtotalAbandonReasonListener;
import unnamed.AddSubtotalCustomerTypeListener;
import unnamed.AddSubtotalDateCallback;
import unnamed.AddSubtotalInterviewWaySelectedListener;
import unnamed.AddSubtotalPreviewSubscriber;

/**
 * 添加小计表单
 */
public class AddSubtotalFragment extends BaseFragment implements AddSubtotalContract.View {
    @BindView(R.id.add_subtotal_content)
    EditText mAddSubtotalContent;
    @BindView(R.id.add_subtotal_next_time)
    LinearLayout mAddSubtotalNextTime;

    @BindView(R.id.add_subtotal_give_up)
    LinearLayout mAddSubtotalGiveUp;
    @BindView(R.id.add_subtotal_customer_type)
    LinearLayout mAddSubtotalCustomerType;
    @BindView(R.id.add_subtotal_give_up_reason_type)
    public TextView mAddSubtotalGiveUpReasonType;
    @BindView(R.id.add_subtotal_interview_place)
    LinearLayout mAddSubtotalInterviewPlace;
    @BindView(R.id.add_subtotal_interview_place_text)
    EditText mAddSubtotalInterviewPlaceText;
    @BindView(R.id.add_subtotal_start_time)
    public TextView mAddSubtotalStartTime;
    @BindView(R.id.add_subtotal_end_time)
    public TextView mAddSubtotalEndTime;
    @BindView(R.id.add_subtotal_contract_value)
    LinearLayout mAddSubtotalContractValue;
    @BindView(R.id.add_subtotal_contract_value_text)
    EditText mAddSubtotalContractValueText;
    @BindView(R.id.add_subtotal_requirements)
    LinearLayout mAddSubtotalRequirements;
    @BindView(R.id.add_subtotal_requirements_text)
    EditText mAddSubtotalRequirementsText;
    @BindView(R.id.add_subtotal_customer_question)
    LinearLayout mAddSubtotalCustomerQuestion;
    @BindView(R.id.add_subtotal_commit)
    TextView mAddSubtotalCommit;
    @BindView(R.id.add_subtotal_customer_type_text)
    TextView mAddSubtotalCustomerTypeText;
    @BindView(R.id.add_subtotal_next_time_text)
    public TextView mAddSubtotalNextTimeText;
    @BindView(R.id.add_subtotal_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.add_subtotal_remark)
    LinearLayout mAddSubtotalRemark;
    @BindView(R.id.add_subtotal_remark_text)
    EditText mAddSubtotalRemarkText;
    @BindView(R.id.add_subtotal_time2)
    public TextView mAddSubtotalTime2;
    @BindView(R.id.add_subtotal_interview_way_text)
    public TextView mAddSubtotalInterviewWayText;
    @BindView(R.id.add_subtotal_customer_intro)
    LinearLayout mAddSubtotalCustomerIntro;
    @BindView(R.id.add_subtotal_customer_intro_text)
    EditText mAddSubtotalCustomerIntroText;
    @BindView(R.id.add_subtotal_expected_interview_place)
    LinearLayout mAddSubtotalExpectedInterviewPlace;
    @BindView(R.id.add_subtotal_expected_interview_place_text)
    EditText mAddSubtotalExpectedInterviewPlaceText;
    @BindView(R.id.add_subtotal_customer_question_text)
    EditText mAddSubtotalCustomerQuestionText;
    @BindView(R.id.add_subtotal_interview_way)
    LinearLayout mAddSubtotalInterviewWay;
    @BindView(R.id.add_subtotal_preview_msg)
    TextView mAddSubtotalPreviewMsg;
    @BindView(R.id.add_subtotal_interview_time)
    LinearLayout mAddSubtotalInterviewTime;
    @BindView(R.id.add_subtotal_interview_time2)
    LinearLayout mAddSubtotalInterviewTime2;
    @BindView(R.id.add_subtotal_customer_question_switch)
    ImageView mAddSubtotalCustomerQuestionSwitch;
    /**
     * Abandon-reason labels; the first entry is the default reason that `resetForm` shows.
     */
    @BindArray(R.array.add_subtotal_reason_array)
    String[] giveUpReason;

    /**
     * Created in `initViews` and detached in `onDestroy`; every submit goes through it.
     */
    private AddSubtotalPresenter presenter;

    /**
     * 小计填写表单的模式,根据客户类型选择刷新应该展示的输入选项,主要分成四类
     * 0-意向等低段客户,展示基础输入框内容
     * 1-放弃客户,除基础部分外,仅展示放弃的原因
     * 2-成交相关,展示成交客户的所有信息
     * 3-约面相关,展示约面的额外信息
     */
    private int formMode = 0;
    /**
     * Mirrors the question switch: true shows the question text box and makes it required in mode
     * 2.
     */
    private boolean hasQuestion = false;
    /**
     * Stays empty when no arguments are given, and is sent as-is in submit and preview requests.
     */
    private String custId = "";
    /**
     * When true the customer type is fixed to the deal label, the type dialog is not opened, and
     * submit sends code 80 instead of converting the label.
     */
    private boolean isDealCustomer;
    /**
     * Labels of the customer-type choices; `applyCustomerType` compares the chosen label against
     * fixed indexes of this array, so its order matters.
     */
    String[] subtotalTypes;

    /**
     * 供外部回调刷新提交按钮状态
     */
    public static void refreshCommitButton(AddSubtotalFragment fragment) {
        // Public static entry point so code outside the class can trigger the private enable
        // check.
        fragment.updateCommitButton();
    }

    /**
     * 供外部回调应用选择的客户类型
     */
    public static void selectCustomerType(AddSubtotalFragment fragment, String customerType) {
        // Public static entry point that forwards a chosen type label to the private
        // `applyCustomerType`, which rebuilds the form for it.
        fragment.applyCustomerType(customerType);
    }

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_addsubtotal, mContainer, false);
    }

    @Override
    public void initViews() {
        // Loaded before anything can call `applyCustomerType`, because that method indexes this
        // array.
        subtotalTypes = getResources().getStringArray(R.array.add_subtotal_type_array);
        if (getArguments() != null){
            custId = getArguments().getString("cust_id");
            // A missing "type" boolean defaults to false, so the type stays selectable.
            isDealCustomer = getArguments().getBoolean("type", false);
        }
        // The presenter must exist before the first commit click, since `submitSubtotal` calls it
        // unconditionally.
        presenter = new AddSubtotalPresenter(mContext, this);
        // The three base fields are cleared here and in `addSucceed` but not in `resetForm`, so
        // switching customer type keeps the content, next time and type already entered.
        mAddSubtotalContent.setText("");
        mAddSubtotalNextTimeText.setText("");
        mAddSubtotalCustomerTypeText.setText("");

        // The base fields are cleared first, so the end time below comes out empty and the deal
        // label, if any, is applied.
        resetForm();
    }

    /**
     * 重置表单到初始状态
     */
    private void resetForm(){
        // Clears focus and scrolls to the top so the form starts at its first row after every
        // reset or type change.
        mScrollView.clearFocus();
        mScrollView.smoothScrollTo(0, 0);

        // Disabled until `updateCommitButton` finds the required fields filled for the current
        // mode.
        mAddSubtotalCommit.setEnabled(false);

        // 初始默认不可见的项目
        mAddSubtotalPreviewMsg.setVisibility(View.GONE);
        mAddSubtotalCustomerIntro.setVisibility(View.GONE);
        mAddSubtotalExpectedInterviewPlace.setVisibility(View.GONE);
        mAddSubtotalInterviewWay.setVisibility(View.GONE);
        mAddSubtotalInterviewTime2.setVisibility(View.GONE);
        mAddSubtotalCustomerQuestion.setVisibility(View.GONE);
        mAddSubtotalCustomerQuestionText.setVisibility(View.GONE);
        mAddSubtotalCustomerQuestionSwitch.setImageResource(R.drawable.icon_have_question);

        mAddSubtotalRemark.setVisibility(View.GONE);
        mAddSubtotalRequirements.setVisibility(View.GONE);
        mAddSubtotalContractValue.setVisibility(View.GONE);
        mAddSubtotalInterviewPlace.setVisibility(View.GONE);
        mAddSubtotalInterviewTime.setVisibility(View.GONE);
        mAddSubtotalGiveUp.setVisibility(View.GONE);

        // 输入项重置
        mAddSubtotalGiveUpReasonType.setText(giveUpReason[0]);
        // The range start and the single meeting time (`mAddSubtotalTime2`) both copy the
        // next-visit time, so a later type change preloads them from what was picked.
        mAddSubtotalStartTime.setText(mAddSubtotalNextTimeText.getText());
        // With no next-visit time there is nothing to offset, so the end time stays blank and mode
        // 2 cannot be committed until one is picked.
        if(Util.isBlankString(mAddSubtotalNextTimeText.getText().toString())) {
            mAddSubtotalEndTime.setText("");
        } else {
            //给出24小时的面谈时间
            long endTime = CalendarUtil.dateTimeToTimestamp(mAddSubtotalNextTimeText.getText().toString());
            // Adds one day in milliseconds: 1000*60*60*24 = 86,400,000, so a start of 10:00 on one
            // day yields an end of 10:00 the next day.
            endTime = endTime + (1000 * 60 * 60 * 24);
            mAddSubtotalEndTime.setText(CalendarUtil.timestampToString(endTime));
        }
        mAddSubtotalContractValueText.setText("");
        mAddSubtotalRequirementsText.setText("");
        mAddSubtotalRemarkText.setText("");
        // The switch ends in the "no question" state to match `hasQuestion = false` and the hidden
        // question text set just before.
        mAddSubtotalCustomerQuestionSwitch.setImageResource(R.drawable.icon_no_question);
        hasQuestion = false;
        mAddSubtotalCustomerQuestionText.setText("");
        mAddSubtotalTime2.setText(mAddSubtotalNextTimeText.getText());
        // Defaults are resource strings, so the way and place fields are never blank after a reset
        // and count as filled in modes 2 and 3.
        mAddSubtotalInterviewWayText.setText(R.string.talk_to_the_store);
        mAddSubtotalCustomerIntroText.setText("");
        mAddSubtotalInterviewPlaceText.setText(R.string.default_place);
        mAddSubtotalExpectedInterviewPlaceText.setText(R.string.default_place);
        // For a deal customer the label is written after the base fields are cleared, so it
        // survives both the initial reset and the reset in `addSucceed`.
        if(isDealCustomer) {
            mAddSubtotalCustomerTypeText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text));
            mAddSubtotalCustomerTypeText.setText("12类：成交客户");
        }
    }

    @OnClick({R.id.add_subtotal_commit,
            R.id.add_subtotal_next_time,
            R.id.add_subtotal_customer_type,
            R.id.add_subtotal_start_time,
            R.id.add_subtotal_end_time,
            R.id.add_subtotal_customer_question_switch,
            R.id.add_subtotal_preview_msg,
            R.id.add_subtotal_interview_way_text,
            R.id.add_subtotal_time2,
            R.id.add_subtotal_give_up_reason_type})
    public void onViewClicked(View view) {
        // Each date row opens the same picker targeted at its own text view, and each dialog is
        // seeded with the current text so it can show the present choice.
        switch (view.getId()) {
            case R.id.add_subtotal_next_time:
                showDatePicker(mAddSubtotalNextTimeText);
                break;
            case R.id.add_subtotal_customer_type:
                // For a deal customer the click does nothing, which keeps the fixed label in
                // place.
                if (!isDealCustomer){
                    CustomerTypeDialog ctd = new CustomerTypeDialog();
                    ctd.setListener(new AddSubtotalCustomerTypeListener(this));
                    Bundle bundle = new Bundle();
                    bundle.putString(CustomerTypeDialog.CUSTOMER_TYPE, mAddSubtotalCustomerTypeText.getText().toString());
                    ctd.setArguments(bundle);
                    ctd.show(getChildFragmentManager(), CustomerTypeDialog.class.getSimpleName());
                }
                break;
            case R.id.add_subtotal_give_up_reason_type:
                AbandonReasonDialog dialog = new AbandonReasonDialog();
                dialog.setListener(new AddSubtotalAbandonReasonListener(this));
                Bundle bundle = new Bundle();
                bundle.putString(AbandonReasonDialog.ABANDON_REASON, mAddSubtotalGiveUpReasonType.getText().toString());
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), AbandonReasonDialog.class.getSimpleName());
                break;
            case R.id.add_subtotal_start_time:
                showDatePicker(mAddSubtotalStartTime);
                break;
            case R.id.add_subtotal_end_time:
                showDatePicker(mAddSubtotalEndTime);
                break;
            case R.id.add_subtotal_customer_question_switch:
                // Toggles the question state; the text box is only hidden, not cleared, so typed
                // text is kept and still submitted in mode 2.
                if(hasQuestion){
                    hasQuestion = false;
                    mAddSubtotalCustomerQuestionSwitch.setImageResource(R.drawable.icon_no_question);
                    mAddSubtotalCustomerQuestionText.setVisibility(View.GONE);
                } else {
                    hasQuestion = true;
                    mAddSubtotalCustomerQuestionSwitch.setImageResource(R.drawable.icon_have_question);
                    mAddSubtotalCustomerQuestionText.setVisibility(View.VISIBLE);
                }
                // Re-evaluated because turning the switch on makes an empty question box block the
                // commit in mode 2.
                updateCommitButton();
                break;
            case R.id.add_subtotal_time2:
                showDatePicker(mAddSubtotalTime2);
                break;
            case R.id.add_subtotal_interview_way_text:
                InterviewWayDialog wayDialog = new InterviewWayDialog();
                Bundle wayBundle = new Bundle();
                wayBundle.putString(InterviewWayDialog.INTERVIEW_WAY, mAddSubtotalInterviewWayText.getText().toString());
                wayDialog.setArguments(wayBundle);
                wayDialog.setListener(new AddSubtotalInterviewWaySelectedListener(this));
                wayDialog.show(getChildFragmentManager(), InterviewWayDialog.class.getSimpleName());
                break;
            case R.id.add_subtotal_preview_msg:
                String place = mAddSubtotalExpectedInterviewPlaceText.getText().toString();
                // Time and place are checked before any request goes out; each blank case shows a
                // toast and returns without showing loading.
                if (Util.isBlankString(mAddSubtotalTime2.getText().toString())){
                    ToastUtil.showLongToast("请选择面谈时间");
                    return;
                }
                if (Util.isBlankString(place)){
                    ToastUtil.showLongToast("请填写面谈地点");
                    return;
                }
                // The picked time string is turned into a timestamp and divided by 1000, so e.g.
                // 1,500,000,000,000 becomes 1,500,000,000, then sent as a string.
                long secondTime = CalendarUtil.strToTimestamp(mAddSubtotalTime2.getText().toString()) / 1000;
                // Loading is shown just before the request, and only after both checks have
                // passed.
                showLoading();
                RequestService.getSmsPreview(getContext(), new AddSubtotalPreviewSubscriber(this), custId,
                        secondTime + "", place);
                break;
            case R.id.add_subtotal_commit:
                submitSubtotal();
                break;
            default:
                break;
        }
    }

    @OnTextChanged({R.id.add_subtotal_content,
            R.id.add_subtotal_interview_place_text,
            R.id.add_subtotal_contract_value_text,
            R.id.add_subtotal_requirements_text,
            R.id.add_subtotal_customer_question_text,
            R.id.add_subtotal_interview_way_text,
            R.id.add_subtotal_expected_interview_place_text,
            R.id.add_subtotal_customer_intro_text})
    public void onTextChange(){
        // Fires for each keystroke in the listed fields so the button tracks the inputs; fields
        // not listed here (e.g. remark) do not re-run the check.
        updateCommitButton();
    }

    @OnFocusChange({R.id.add_subtotal_remark_text,
            R.id.add_subtotal_content,
            R.id.add_subtotal_interview_place_text,
            R.id.add_subtotal_contract_value_text,
            R.id.add_subtotal_requirements_text,
            R.id.add_subtotal_customer_question_text,
            R.id.add_subtotal_interview_way_text,
            R.id.add_subtotal_expected_interview_place_text,
            R.id.add_subtotal_customer_intro_text})
    public void onFocusChange(View view , boolean hasFocus){
        // Only gaining focus scrolls; losing focus leaves the position alone.
        int y = 0;
        if (hasFocus){
            // The contract value box sits one container deeper, so the row is two parents up;
            // other fields use their direct parent, and `getTop()` is measured within that row's
            // own parent.
            if (view.getId() == R.id.add_subtotal_contract_value_text){
                y = ((View)view.getParent().getParent()).getTop();
            } else {
                y = ((View)view.getParent()).getTop();
            }
            mScrollView.smoothScrollTo(0, y);
        }

    }

    private void showDatePicker(TextView textView){
        // Pickers are built with the field's current text as the start value, may not go below it
        // (`setCanNotLess`), include a time part, and report back through a callback that also
        // holds the target view.
        new CalenderPickerBuilder(getChildFragmentManager())
                .setCurrentTime(textView.getText().toString())
                .setCanNotLess(true)
                .setShowTime(true)
                .setCallBack(new AddSubtotalDateCallback(this, textView))
                .show();
    }

    /**
     * 应用客户类型，并根据类型不同展示相应的输入项目
     * @param customerType 选择的客户类型
     */
    private void applyCustomerType(String customerType) {
        // Resetting first hides every optional row, so only the rows for the new type end up
        // visible; `formMode` itself is then set below.
        resetForm();
        mAddSubtotalCustomerTypeText.setText(customerType);

        // Index 0 selects abandon mode 1; indexes 7, 9, 10 and 11 select mode 2; index 6 selects
        // mode 3; anything else is mode 0. The array needs at least twelve entries for these
        // lookups.
        if (customerType.equals(subtotalTypes[0])) {
            formMode = 1;
            // Reads the same resource as the bound `giveUpReason` array, so the default reason
            // matches the one `resetForm` just set.
            String[] giveUpReasons = getResources().getStringArray(R.array.add_subtotal_reason_array);
            mAddSubtotalGiveUp.setVisibility(View.VISIBLE);
            mAddSubtotalGiveUpReasonType.setText(giveUpReasons[0]);
        }
        else if (customerType.equals(subtotalTypes[7]) || customerType.equals(subtotalTypes[9])
                || customerType.equals(subtotalTypes[10]) || customerType.equals(subtotalTypes[11])) {
            formMode = 2;
            mAddSubtotalCustomerQuestion.setVisibility(View.VISIBLE);
            mAddSubtotalRemark.setVisibility(View.VISIBLE);
            mAddSubtotalRequirements.setVisibility(View.VISIBLE);
            mAddSubtotalContractValue.setVisibility(View.VISIBLE);
            mAddSubtotalInterviewPlace.setVisibility(View.VISIBLE);
            mAddSubtotalInterviewTime.setVisibility(View.VISIBLE);
        }
        else if (customerType.equals(subtotalTypes[6])){
            formMode = 3;
            mAddSubtotalInterviewTime2.setVisibility(View.VISIBLE);
            mAddSubtotalInterviewWay.setVisibility(View.VISIBLE);
            mAddSubtotalExpectedInterviewPlace.setVisibility(View.VISIBLE);
            mAddSubtotalCustomerIntro.setVisibility(View.VISIBLE);
            mAddSubtotalPreviewMsg.setVisibility(View.VISIBLE);
        }
        else {
            // Any other label, including one not found in the array, falls back to the base fields
            // only.
            formMode = 0;
        }

        // Re-checked because the new mode can add required fields or drop them.
        updateCommitButton();
    }

    /**
     * 更新提交按钮的状态,前置数据填满
     */
    private void updateCommitButton(){
        // Each mode requires the base fields plus its own visible fields; with an unknown mode the
        // button keeps its last state.
        switch (formMode) {
            case 0:
                mAddSubtotalCommit.setEnabled(isBaseInfoFilled());
                break;
            case 1:
                // The reason always starts at the first array entry, so in practice this only
                // needs the base fields.
                mAddSubtotalCommit.setEnabled(isBaseInfoFilled() && !Util.isBlankString(mAddSubtotalGiveUpReasonType.getText().toString()));
                break;
            case 2:
                // Remark is optional; the question text is required only while `hasQuestion` is
                // true, via the `!(hasQuestion && blank)` term.
                mAddSubtotalCommit.setEnabled(isBaseInfoFilled()
                        && !Util.isBlankString(mAddSubtotalStartTime.getText().toString())
                        && !Util.isBlankString(mAddSubtotalEndTime.getText().toString())
                        && !Util.isBlankString(mAddSubtotalInterviewPlaceText.getText().toString())
                        && !Util.isBlankString(mAddSubtotalContractValueText.getText().toString())
                        && !Util.isBlankString(mAddSubtotalRequirementsText.getText().toString())
                        && !(hasQuestion && Util.isBlankString(mAddSubtotalCustomerQuestionText.getText().toString())));
                break;
            case 3:
                // Way and place start from defaults, so the meeting time and customer intro are
                // usually the fields left to fill.
                mAddSubtotalCommit.setEnabled(isBaseInfoFilled()
                        && !Util.isBlankString(mAddSubtotalTime2.getText().toString())
                        && !Util.isBlankString(mAddSubtotalInterviewWayText.getText().toString())
                        && !Util.isBlankString(mAddSubtotalExpectedInterviewPlaceText.getText().toString())
                        && !Util.isBlankString(mAddSubtotalCustomerIntroText.getText().toString()));
                break;
            default:
                break;
        }
    }

    private boolean isBaseInfoFilled(){
        // Common to every mode: next-visit time, content and customer type must be non-blank.
        return !Util.isBlankString(mAddSubtotalNextTimeText.getText().toString())
                && !Util.isBlankString(mAddSubtotalContent.getText().toString())
                && !Util.isBlankString(mAddSubtotalCustomerTypeText.getText().toString());
    }

    /**
     * 提交小计
     *
     * 先添加各表单模式都有的通用参数，再根据表单模式添加额外参数
     */
    private void submitSubtotal() {
        // Common keys are added first, so a mode that adds nothing (mode 0) still sends id,
        // content, next visit time and type.
        Map<String, Object> params = new HashMap<>();
        params.put("cust_id", custId);
        params.put("cv_content", mAddSubtotalContent.getText().toString());
        // The next-visit time is sent in units a thousandth of the timestamp, as with every time
        // field in this map.
        long nextVisitTime = CalendarUtil.strToTimestamp(mAddSubtotalNextTimeText.getText().toString()) / 1000;
        params.put("cv_next_visittime", nextVisitTime);
        // A deal customer sends the numeric 80 directly; otherwise the label is converted to a
        // code string.
        if (isDealCustomer){
            params.put("cust_type_new", 80);
        } else {
            String custCode = ConvertUtil.getCustomerTypeCode(mAddSubtotalCustomerTypeText.getText().toString());
            params.put("cust_type_new", custCode);
            // A code of "1" shows a toast and returns before the presenter is called, so nothing
            // is submitted.
            if ("1".equals(custCode)){
                ToastUtil.showShortToast("客户类型不能为0类!");
                return;
            }
        }

        // Adds only the keys of the current mode; `formMode` is still the value set by the last
        // type choice.
        switch (formMode) {
            case 1:
                params.put("cust_type_reason", ConvertUtil.getAbandonReasonCodeWithName(mAddSubtotalGiveUpReasonType.getText().toString()));
                break;
            case 2:
                // Start and end of the meeting range go through the same string-to-timestamp
                // conversion and division by 1000 as the other time fields.
                params.put("meet_time1", CalendarUtil.strToTimestamp(mAddSubtotalStartTime.getText().toString()) / 1000);
                params.put("meet_time2", CalendarUtil.strToTimestamp(mAddSubtotalEndTime.getText().toString()) / 1000);
                params.put("address", mAddSubtotalInterviewPlaceText.getText().toString());
                params.put("amount", mAddSubtotalContractValueText.getText().toString());
                // The flag is sent as "1" or "0", and the question text is sent in both cases.
                params.put("is_question", hasQuestion ? "1" : "0");
                params.put("question_content", mAddSubtotalCustomerQuestionText.getText().toString());
                params.put("requirement", mAddSubtotalRequirementsText.getText().toString());
                params.put("note", mAddSubtotalRemarkText.getText().toString());
                break;
            case 3:
                // A single expected meeting time replaces the start/end pair used in mode 2.
                long meetTime = CalendarUtil.strToTimestamp(mAddSubtotalTime2.getText().toString()) / 1000;
                params.put("est_meet_time", meetTime);
                String inviteWay = mAddSubtotalInterviewWayText.getText().toString();
                // Sends 0 when the chosen way equals the first entry of the interview way array
                // (e.g. the default way) and 1 for any other text.
                params.put("invite_type",  getResources().getStringArray(R.array.interview_way)[0].equals(inviteWay) ? 0 : 1);
                params.put("est_address", mAddSubtotalExpectedInterviewPlaceText.getText().toString());
                params.put("invite_custinfo", mAddSubtotalCustomerIntroText.getText().toString());
                break;
            case 0:
            default:
                break;
        }

        // Sending and the success callback are left to the presenter; this fragment only reacts in
        // `addSucceed`.
        presenter.addSubtotal(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after `super.onDestroy()` releases the presenter's link to this view once the
        // fragment is gone.
        presenter.detach();
    }


    @Override
    public void addSucceed() {
        // 成功后将view中填写的数值重置初始化
        ToastUtil.showAddSubtotalSucceedToast(getActivity());
        // The base fields are cleared before `resetForm` so the end time comes out blank and the
        // start/time fields copy an empty next-visit time.
        mAddSubtotalContent.setText("");
        mAddSubtotalNextTimeText.setText("");
        mAddSubtotalCustomerTypeText.setText("");
        // `resetForm` leaves `formMode` alone, so the check below still sees the mode of the
        // record just saved.
        resetForm();

        // 发送eventbus通知小计已添加
        EventInfEntity info = new EventInfEntity();
        // Every successful add posts this event, with no payload.
        info.id = R.id.eventbus_add_subtotal;
        VipEventManager.getInstance().postEvent(info);
        // An abandon-mode record also posts a give-up event carrying the customer id.
        if(formMode == 1){
            EventInfEntity giveUpInfo = new EventInfEntity();
            giveUpInfo.id = R.id.eventbus_give_up;
            giveUpInfo.obj = custId;
            VipEventManager.getInstance().postEvent(giveUpInfo);
        }
    }
}
