/*
 * Binds a fragment's form views by resource ID and wires each interactive view to a listener, then
 * unbinds them all again. The constructor looks up every view under a given root and stores it in
 * the matching field of the fragment. It then attaches click, focus-change or text-change
 * listeners, each built with this binding and the fragment. For each view that gets a listener it
 * also keeps its own reference, and for each text watcher the watcher instance, so that unbind can
 * detach exactly what was attached after the fragment's fields are cleared. Construct once on the
 * UI thread after the layout is inflated, and call unbind once when the views go away.
 */
package com.evsanix.crmcaller.ui.fragment.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsanix.crmcaller.R;

import unnamed.AddSubtotalNextTimeClickListener;
import unnamed.AddSubtotalCustomerTypeClickListener;
import unnamed.AddSubtotalGiveUpReasonClickListener;
import unnamed.AddSubtotalStartTimeClickListener;
import unnamed.AddSubtotalEndTimeClickListener;
import unnamed.AddSubtotalCustomerQuestionSwitchClickListener;
import unnamed.AddSubtotalTime2ClickListener;
import unnamed.AddSubtotalInterviewWayClickListener;
import unnamed.AddSubtotalPreviewMsgClickListener;
import unnamed.AddSubtotalCustomerQuestionFocusListener;
import unnamed.AddSubtotalContentFocusListener;
import unnamed.AddSubtotalInterviewWayFocusListener;
import unnamed.AddSubtotalInterviewPlaceFocusListener;
import unnamed.AddSubtotalExpectedInterviewPlaceFocusListener;
import unnamed.AddSubtotalContractValueFocusListener;
import unnamed.AddSubtotalCustomerIntroFocusListener;
import unnamed.AddSubtotalRequirementsFocusListener;
import unnamed.AddSubtotalRemarkFocusListener;
import unnamed.AddSubtotalInterviewWayTextWatcher;
import unnamed.AddSubtotalContentTextWatcher;
import unnamed.AddSubtotalExpectedInterviewPlaceTextWatcher;
import unnamed.AddSubtotalInterviewPlaceTextWatcher;
import unnamed.AddSubtotalCustomerIntroTextWatcher;
import unnamed.AddSubtotalContractValueTextWatcher;
import unnamed.AddSubtotalRequirementsTextWatcher;
import unnamed.AddSubtotalCustomerQuestionTextWatcher;
import unnamed.AddSubtotalCommitClickListener;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold one object whose unbind call
 * reverses everything the constructor set up.
 */
public class AddSubtotalFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which is also how a second
     * unbind call is detected.
     */
    private AddSubtotalFragment target;

    /**
     * Views that received listeners are kept here because unbind nulls the fragment's copies
     * before it detaches the listeners, so these fields are its only path back to each view.
     */
    private View viewContent;
    /**
     * Each text watcher is kept in its own field because removeTextChangedListener needs the very
     * instance that was added, whereas click and focus listeners are cleared by setting null.
     */
    private TextWatcher viewContentTextWatcher;
    private View viewNextTime;
    private View viewCustomerType;
    private View viewGiveUpReasonType;
    private View viewStartTime;
    private View viewEndTime;
    private View viewInterviewPlace;
    private TextWatcher viewInterviewPlaceTextWatcher;
    private View viewContractValue;
    private TextWatcher viewContractValueTextWatcher;
    private View viewRequirements;
    private TextWatcher viewRequirementsTextWatcher;
    private View viewRemark;
    private View viewCustomerQuestionSwitch;
    private View viewCustomerQuestion;
    private TextWatcher viewCustomerQuestionTextWatcher;
    private View viewTime2;
    private View viewInterviewWay;
    private TextWatcher viewInterviewWayTextWatcher;
    private View viewExpectedInterviewPlace;
    private TextWatcher viewExpectedInterviewPlaceTextWatcher;
    private View viewCustomerIntro;
    private TextWatcher viewCustomerIntroTextWatcher;
    private View viewPreviewMsg;
    private View viewCommit;

    /**
     * Must run on the UI thread, as it touches views and adds listeners. Every lookup is required:
     * if an ID is absent from source, or the view has the wrong class, Butter Knife's Utils throws
     * IllegalStateException using the description string. The layout must therefore contain all
     * the IDs below.
     */
    @UiThread
    public AddSubtotalFragment_ViewBinding(final AddSubtotalFragment target, View source) {
        this.target = target;

        // Reused for each view that gets listeners. It holds the found View so that one lookup
        // serves the fragment field, the kept reference and the listener calls.
        View view;
        // The description string only feeds the error message; it names the field and the handler
        // methods tied to this view.
        view = Utils.findRequiredView(source, R.id.add_subtotal_content, "field 'mAddSubtotalContent', method 'onFocusChange', and method 'onTextChange'");
        // castView checks the found view against EditText before storing it in the fragment, so a
        // mismatch throws rather than storing a view of the wrong type.
        target.mAddSubtotalContent = Utils.castView(view, R.id.add_subtotal_content, "field 'mAddSubtotalContent'", EditText.class);
        viewContent = view;
        // The focus listener goes on first; like every listener here, it is built with this
        // binding and the fragment.
        view.setOnFocusChangeListener(new AddSubtotalContentFocusListener(this, target));
        // The watcher goes into a field before it is added, so unbind can later pass the same
        // object to removeTextChangedListener. The cast is needed because view is typed as View,
        // while addTextChangedListener belongs to TextView.
        viewContentTextWatcher = new AddSubtotalContentTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewContentTextWatcher);
        // Views with no handler use findRequiredViewAsType, which finds and casts in one step. No
        // reference is kept here for them, since there is nothing to detach on unbind.
        target.mAddSubtotalNextTimeText = Utils.findRequiredViewAsType(source, R.id.add_subtotal_next_time_text, "field 'mAddSubtotalNextTimeText'", TextView.class);
        // Row layouts like this one are clickable containers: the fragment field is a
        // LinearLayout, and the click listener sits on that same view.
        view = Utils.findRequiredView(source, R.id.add_subtotal_next_time, "field 'mAddSubtotalNextTime' and method 'onViewClicked'");
        target.mAddSubtotalNextTime = Utils.castView(view, R.id.add_subtotal_next_time, "field 'mAddSubtotalNextTime'", LinearLayout.class);
        viewNextTime = view;
        view.setOnClickListener(new AddSubtotalNextTimeClickListener(this, target));
        target.mAddSubtotalCustomerTypeText = Utils.findRequiredViewAsType(source, R.id.add_subtotal_customer_type_text, "field 'mAddSubtotalCustomerTypeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_subtotal_customer_type, "field 'mAddSubtotalCustomerType' and method 'onViewClicked'");
        target.mAddSubtotalCustomerType = Utils.castView(view, R.id.add_subtotal_customer_type, "field 'mAddSubtotalCustomerType'", LinearLayout.class);
        viewCustomerType = view;
        view.setOnClickListener(new AddSubtotalCustomerTypeClickListener(this, target));
        // This view is stored as a TextView, not a row layout, and its click listener is attached
        // directly to the text.
        view = Utils.findRequiredView(source, R.id.add_subtotal_give_up_reason_type, "field 'mAddSubtotalGiveUpReasonType' and method 'onViewClicked'");
        target.mAddSubtotalGiveUpReasonType = Utils.castView(view, R.id.add_subtotal_give_up_reason_type, "field 'mAddSubtotalGiveUpReasonType'", TextView.class);
        viewGiveUpReasonType = view;
        view.setOnClickListener(new AddSubtotalGiveUpReasonClickListener(this, target));
        // The container for the give-up section is bound as a field only, with no listener.
        target.mAddSubtotalGiveUp = Utils.findRequiredViewAsType(source, R.id.add_subtotal_give_up, "field 'mAddSubtotalGiveUp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_subtotal_start_time, "field 'mAddSubtotalStartTime' and method 'onViewClicked'");
        target.mAddSubtotalStartTime = Utils.castView(view, R.id.add_subtotal_start_time, "field 'mAddSubtotalStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new AddSubtotalStartTimeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.add_subtotal_end_time, "field 'mAddSubtotalEndTime' and method 'onViewClicked'");
        target.mAddSubtotalEndTime = Utils.castView(view, R.id.add_subtotal_end_time, "field 'mAddSubtotalEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new AddSubtotalEndTimeClickListener(this, target));
        target.mAddSubtotalInterviewTime = Utils.findRequiredViewAsType(source, R.id.add_subtotal_interview_time, "field 'mAddSubtotalInterviewTime'", LinearLayout.class);
        // Editable fields follow one pattern: a focus listener, then a text watcher, both on the
        // EditText, with the enclosing LinearLayout bound just after as a plain field.
        view = Utils.findRequiredView(source, R.id.add_subtotal_interview_place_text, "field 'mAddSubtotalInterviewPlaceText', method 'onFocusChange', and method 'onTextChange'");
        target.mAddSubtotalInterviewPlaceText = Utils.castView(view, R.id.add_subtotal_interview_place_text, "field 'mAddSubtotalInterviewPlaceText'", EditText.class);
        viewInterviewPlace = view;
        view.setOnFocusChangeListener(new AddSubtotalInterviewPlaceFocusListener(this, target));
        viewInterviewPlaceTextWatcher = new AddSubtotalInterviewPlaceTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewInterviewPlaceTextWatcher);
        target.mAddSubtotalInterviewPlace = Utils.findRequiredViewAsType(source, R.id.add_subtotal_interview_place, "field 'mAddSubtotalInterviewPlace'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_subtotal_contract_value_text, "field 'mAddSubtotalContractValueText', method 'onFocusChange', and method 'onTextChange'");
        target.mAddSubtotalContractValueText = Utils.castView(view, R.id.add_subtotal_contract_value_text, "field 'mAddSubtotalContractValueText'", EditText.class);
        viewContractValue = view;
        view.setOnFocusChangeListener(new AddSubtotalContractValueFocusListener(this, target));
        viewContractValueTextWatcher = new AddSubtotalContractValueTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewContractValueTextWatcher);
        target.mAddSubtotalContractValue = Utils.findRequiredViewAsType(source, R.id.add_subtotal_contract_value, "field 'mAddSubtotalContractValue'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_subtotal_requirements_text, "field 'mAddSubtotalRequirementsText', method 'onFocusChange', and method 'onTextChange'");
        target.mAddSubtotalRequirementsText = Utils.castView(view, R.id.add_subtotal_requirements_text, "field 'mAddSubtotalRequirementsText'", EditText.class);
        viewRequirements = view;
        view.setOnFocusChangeListener(new AddSubtotalRequirementsFocusListener(this, target));
        viewRequirementsTextWatcher = new AddSubtotalRequirementsTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewRequirementsTextWatcher);
        target.mAddSubtotalRequirements = Utils.findRequiredViewAsType(source, R.id.add_subtotal_requirements, "field 'mAddSubtotalRequirements'", LinearLayout.class);
        // The remark text gets a focus listener but no text watcher, so unbind has no watcher to
        // remove for it.
        view = Utils.findRequiredView(source, R.id.add_subtotal_remark_text, "field 'mAddSubtotalRemarkText' and method 'onFocusChange'");
        target.mAddSubtotalRemarkText = Utils.castView(view, R.id.add_subtotal_remark_text, "field 'mAddSubtotalRemarkText'", EditText.class);
        viewRemark = view;
        view.setOnFocusChangeListener(new AddSubtotalRemarkFocusListener(this, target));
        target.mAddSubtotalRemark = Utils.findRequiredViewAsType(source, R.id.add_subtotal_remark, "field 'mAddSubtotalRemark'", LinearLayout.class);
        // A clickable ImageView. It is stored as an ImageView, so the layout must declare it as
        // one or castView throws.
        view = Utils.findRequiredView(source, R.id.add_subtotal_customer_question_switch, "field 'mAddSubtotalCustomerQuestionSwitch' and method 'onViewClicked'");
        target.mAddSubtotalCustomerQuestionSwitch = Utils.castView(view, R.id.add_subtotal_customer_question_switch, "field 'mAddSubtotalCustomerQuestionSwitch'", ImageView.class);
        viewCustomerQuestionSwitch = view;
        view.setOnClickListener(new AddSubtotalCustomerQuestionSwitchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.add_subtotal_customer_question_text, "field 'mAddSubtotalCustomerQuestionText', method 'onFocusChange', and method 'onTextChange'");
        target.mAddSubtotalCustomerQuestionText = Utils.castView(view, R.id.add_subtotal_customer_question_text, "field 'mAddSubtotalCustomerQuestionText'", EditText.class);
        viewCustomerQuestion = view;
        view.setOnFocusChangeListener(new AddSubtotalCustomerQuestionFocusListener(this, target));
        viewCustomerQuestionTextWatcher = new AddSubtotalCustomerQuestionTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewCustomerQuestionTextWatcher);
        target.mAddSubtotalCustomerQuestion = Utils.findRequiredViewAsType(source, R.id.add_subtotal_customer_question, "field 'mAddSubtotalCustomerQuestion'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_subtotal_time2, "field 'mAddSubtotalTime2' and method 'onViewClicked'");
        target.mAddSubtotalTime2 = Utils.castView(view, R.id.add_subtotal_time2, "field 'mAddSubtotalTime2'", TextView.class);
        viewTime2 = view;
        view.setOnClickListener(new AddSubtotalTime2ClickListener(this, target));
        target.mAddSubtotalInterviewTime2 = Utils.findRequiredViewAsType(source, R.id.add_subtotal_interview_time2, "field 'mAddSubtotalInterviewTime2'", LinearLayout.class);
        // The interview way text is a plain TextView, yet it carries all three kinds of handler:
        // click, focus change and text change. unbind must clear all three.
        view = Utils.findRequiredView(source, R.id.add_subtotal_interview_way_text, "field 'mAddSubtotalInterviewWayText', method 'onViewClicked', method 'onFocusChange', and method 'onTextChange'");
        target.mAddSubtotalInterviewWayText = Utils.castView(view, R.id.add_subtotal_interview_way_text, "field 'mAddSubtotalInterviewWayText'", TextView.class);
        viewInterviewWay = view;
        // The click listener goes first, then focus, then the watcher; unbind detaches them in the
        // same order.
        view.setOnClickListener(new AddSubtotalInterviewWayClickListener(this, target));
        view.setOnFocusChangeListener(new AddSubtotalInterviewWayFocusListener(this, target));
        viewInterviewWayTextWatcher = new AddSubtotalInterviewWayTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewInterviewWayTextWatcher);
        target.mAddSubtotalInterviewWay = Utils.findRequiredViewAsType(source, R.id.add_subtotal_interview_way, "field 'mAddSubtotalInterviewWay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_subtotal_expected_interview_place_text, "field 'mAddSubtotalExpectedInterviewPlaceText', method 'onFocusChange', and method 'onTextChange'");
        target.mAddSubtotalExpectedInterviewPlaceText = Utils.castView(view, R.id.add_subtotal_expected_interview_place_text, "field 'mAddSubtotalExpectedInterviewPlaceText'", EditText.class);
        viewExpectedInterviewPlace = view;
        view.setOnFocusChangeListener(new AddSubtotalExpectedInterviewPlaceFocusListener(this, target));
        viewExpectedInterviewPlaceTextWatcher = new AddSubtotalExpectedInterviewPlaceTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewExpectedInterviewPlaceTextWatcher);
        target.mAddSubtotalExpectedInterviewPlace = Utils.findRequiredViewAsType(source, R.id.add_subtotal_expected_interview_place, "field 'mAddSubtotalExpectedInterviewPlace'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_subtotal_customer_intro_text, "field 'mAddSubtotalCustomerIntroText', method 'onFocusChange', and method 'onTextChange'");
        target.mAddSubtotalCustomerIntroText = Utils.castView(view, R.id.add_subtotal_customer_intro_text, "field 'mAddSubtotalCustomerIntroText'", EditText.class);
        viewCustomerIntro = view;
        view.setOnFocusChangeListener(new AddSubtotalCustomerIntroFocusListener(this, target));
        viewCustomerIntroTextWatcher = new AddSubtotalCustomerIntroTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewCustomerIntroTextWatcher);
        target.mAddSubtotalCustomerIntro = Utils.findRequiredViewAsType(source, R.id.add_subtotal_customer_intro, "field 'mAddSubtotalCustomerIntro'", LinearLayout.class);
        // Preview and commit are the last clickable views. Each is a TextView with only a click
        // listener.
        view = Utils.findRequiredView(source, R.id.add_subtotal_preview_msg, "field 'mAddSubtotalPreviewMsg' and method 'onViewClicked'");
        target.mAddSubtotalPreviewMsg = Utils.castView(view, R.id.add_subtotal_preview_msg, "field 'mAddSubtotalPreviewMsg'", TextView.class);
        viewPreviewMsg = view;
        view.setOnClickListener(new AddSubtotalPreviewMsgClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.add_subtotal_commit, "field 'mAddSubtotalCommit' and method 'onViewClicked'");
        target.mAddSubtotalCommit = Utils.castView(view, R.id.add_subtotal_commit, "field 'mAddSubtotalCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new AddSubtotalCommitClickListener(this, target));
        // The scroll view is bound as a field only, with no listener.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.add_subtotal_scroll_view, "field 'mScrollView'", ScrollView.class);
        // Not a view: the string array is read from resources through the context of source, so
        // the fragment gets the give-up reason options once during binding. unbind leaves this
        // field as it is.
        target.giveUpReason = source.getContext().getResources().getStringArray(R.array.add_subtotal_reason_array);
    }

    /**
     * Because of CallSuper, a subclass that overrides unbind must call this one so that every view
     * and listener here is still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, because the field is set to null before the
        // fragment's views are cleared.
        AddSubtotalFragment target = this.target;
        // A null target means unbind already ran. A second call throws IllegalStateException
        // instead of reaching listeners on views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field this early marks the binding as spent even if a later step throws.
        this.target = null;

        // Drops every view reference the constructor stored in the fragment, including fields that
        // had no listener, so the fragment no longer refers to the old views.
        target.mAddSubtotalContent = null;
        target.mAddSubtotalNextTimeText = null;
        target.mAddSubtotalNextTime = null;
        target.mAddSubtotalCustomerTypeText = null;
        target.mAddSubtotalCustomerType = null;
        target.mAddSubtotalGiveUpReasonType = null;
        target.mAddSubtotalGiveUp = null;
        target.mAddSubtotalStartTime = null;
        target.mAddSubtotalEndTime = null;
        target.mAddSubtotalInterviewTime = null;
        target.mAddSubtotalInterviewPlaceText = null;
        target.mAddSubtotalInterviewPlace = null;
        target.mAddSubtotalContractValueText = null;
        target.mAddSubtotalContractValue = null;
        target.mAddSubtotalRequirementsText = null;
        target.mAddSubtotalRequirements = null;
        target.mAddSubtotalRemarkText = null;
        target.mAddSubtotalRemark = null;
        target.mAddSubtotalCustomerQuestionSwitch = null;
        target.mAddSubtotalCustomerQuestionText = null;
        target.mAddSubtotalCustomerQuestion = null;
        target.mAddSubtotalTime2 = null;
        target.mAddSubtotalInterviewTime2 = null;
        target.mAddSubtotalInterviewWayText = null;
        target.mAddSubtotalInterviewWay = null;
        target.mAddSubtotalExpectedInterviewPlaceText = null;
        target.mAddSubtotalExpectedInterviewPlace = null;
        target.mAddSubtotalCustomerIntroText = null;
        target.mAddSubtotalCustomerIntro = null;
        target.mAddSubtotalPreviewMsg = null;
        target.mAddSubtotalCommit = null;
        target.mScrollView = null;

        // From here on, each kept view has exactly the listeners the constructor gave it removed,
        // and then the reference is dropped. The watcher must be removed before its field is
        // nulled, since removal needs that instance.
        viewContent.setOnFocusChangeListener(null);
        ((TextView) viewContent).removeTextChangedListener(viewContentTextWatcher);
        viewContentTextWatcher = null;
        viewContent = null;
        // Click-only views need just a null listener, because no instance had to be kept for them.
        viewNextTime.setOnClickListener(null);
        viewNextTime = null;
        viewCustomerType.setOnClickListener(null);
        viewCustomerType = null;
        viewGiveUpReasonType.setOnClickListener(null);
        viewGiveUpReasonType = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewInterviewPlace.setOnFocusChangeListener(null);
        ((TextView) viewInterviewPlace).removeTextChangedListener(viewInterviewPlaceTextWatcher);
        viewInterviewPlaceTextWatcher = null;
        viewInterviewPlace = null;
        viewContractValue.setOnFocusChangeListener(null);
        ((TextView) viewContractValue).removeTextChangedListener(viewContractValueTextWatcher);
        viewContractValueTextWatcher = null;
        viewContractValue = null;
        viewRequirements.setOnFocusChangeListener(null);
        ((TextView) viewRequirements).removeTextChangedListener(viewRequirementsTextWatcher);
        viewRequirementsTextWatcher = null;
        viewRequirements = null;
        // The remark view has only a focus listener to clear.
        viewRemark.setOnFocusChangeListener(null);
        viewRemark = null;
        viewCustomerQuestionSwitch.setOnClickListener(null);
        viewCustomerQuestionSwitch = null;
        viewCustomerQuestion.setOnFocusChangeListener(null);
        ((TextView) viewCustomerQuestion).removeTextChangedListener(viewCustomerQuestionTextWatcher);
        viewCustomerQuestionTextWatcher = null;
        viewCustomerQuestion = null;
        viewTime2.setOnClickListener(null);
        viewTime2 = null;
        // Interview way is the one view where click, focus and text listeners are all cleared.
        viewInterviewWay.setOnClickListener(null);
        viewInterviewWay.setOnFocusChangeListener(null);
        ((TextView) viewInterviewWay).removeTextChangedListener(viewInterviewWayTextWatcher);
        viewInterviewWayTextWatcher = null;
        viewInterviewWay = null;
        viewExpectedInterviewPlace.setOnFocusChangeListener(null);
        ((TextView) viewExpectedInterviewPlace).removeTextChangedListener(viewExpectedInterviewPlaceTextWatcher);
        viewExpectedInterviewPlaceTextWatcher = null;
        viewExpectedInterviewPlace = null;
        viewCustomerIntro.setOnFocusChangeListener(null);
        ((TextView) viewCustomerIntro).removeTextChangedListener(viewCustomerIntroTextWatcher);
        viewCustomerIntroTextWatcher = null;
        viewCustomerIntro = null;
        viewPreviewMsg.setOnClickListener(null);
        viewPreviewMsg = null;
        // After the commit listener is cleared, every field of this binding is null, and each
        // listener the constructor attached has been replaced or removed.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
