/*
 * Shows one customer's detail record and its actions. initViews reads the customer code and a
 * read-only flag from the launching Intent, creates three presenters, and asks the detail
 * presenter to load that customer. The presenter is given this activity as its view, and
 * updateUserInfo fills the bound views and keeps the entity in contactDetail. The phone button
 * waits on that entity, while clicks on the other buttons open further screens carrying cust_id.
 * giveUpSucceed posts an event-bus event holding custId and finishes, and onEventMainThread closes
 * any other open instance showing the same customer. onDestroy detaches all three presenters.
 */
package com.evsanix.crmcaller.ui.activity.process;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.ContactDetailEntity;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.managers.VipNetManager;
import com.evsanix.crmcaller.ui.activity.message.MessDetailActivity;
import com.evsanix.crmcaller.ui.base.CommonTitleActivity;
import com.evsanix.crmcaller.ui.contract.GiveUpContract;
import com.evsanix.crmcaller.ui.presenter.GiveUpPresenter;
import com.evsanix.crmcaller.ui.presenter.contact.IView.IContactDetailView;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplCallPresenter;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplContactDetailPresenter;
import com.evsanix.crmcaller.utils.AccountUtil;
import com.evsanix.crmcaller.utils.DialogUtil;
import com.evsanix.crmcaller.utils.ToastUtil;

import unnamed.CustomerDetailAbandonListener;
import unnamed.CustomerDetailCallListener;

/**
 * 客户详情
 */

public class CustomerDetailActivity extends CommonTitleActivity implements IContactDetailView, GiveUpContract.View {

    /**
     * Each bound field is filled by CustomerDetailActivity_ViewBinding with the view of the
     * matching id, and that class's unbind sets it back to null.
     */
    @BindView(R.id.customer_detail_avatar)
    RoundedImageView mCustomerDetailAvatar;
    @BindView(R.id.customer_detail_msg)
    ImageView mCustomerDetailMsg;
    @BindView(R.id.customer_detail_phone)
    ImageView mCustomerDetailPhone;
    @BindView(R.id.customer_detail_nick)
    TextView mCustomerDetailNick;
    @BindView(R.id.customer_detail_uid)

    TextView mCustomerDetailUid;
    @BindView(R.id.customer_detail_gender)
    ImageView mCustomerDetailGender;
    @BindView(R.id.customer_detail_vip)
    ImageView mCustomerDetailVip;
    @BindView(R.id.customer_detail_age)
    TextView mCustomerDetailAge;
    @BindView(R.id.customer_detail_incoming)
    TextView mCustomerDetailIncoming;
    @BindView(R.id.customer_detail_marriage)
    TextView mCustomerDetailMarriage;
    @BindView(R.id.customer_detail_location)
    TextView mCustomerDetailLocation;
    @BindView(R.id.customer_detail_height)
    TextView mCustomerDetailHeight;
    @BindView(R.id.customer_detail_education)
    TextView mCustomerDetailEducation;
    @BindView(R.id.customer_detail_last_login)
    TextView mCustomerDetailLastLogin;
    @BindView(R.id.customer_detail_collection_channel)
    TextView mCustomerDetailCollectionChannel;
    @BindView(R.id.customer_detail_type)
    TextView mCustomerDetailType;
    @BindView(R.id.customer_detail_id)
    TextView mCustomerDetailId;
    @BindView(R.id.customer_detail_register_time)
    TextView mCustomerDetailRegisterTime;
    @BindView(R.id.customer_detail_allocate_time)
    TextView mCustomerDetailAllocateTime;
    @BindView(R.id.customer_detail_next_contact_time)
    TextView mCustomerDetailNextContactTime;
    @BindView(R.id.customer_detail_discard_time)
    TextView mCustomerDetailDiscardTime;

    /**
     * Starts empty and is replaced in initViews, which stops creation if the extra is blank, so it
     * holds a non-blank code after that.
     */
    private String custId = "";
    /**
     * True when the screen is opened for viewing only; in that case the abandon button and the
     * sign view are hidden and the flag is passed on to the subtotal screen.
     */
    private boolean readOnly;

    /**
     * Stays null until updateUserInfo runs, so any code that reads it, including the listeners
     * through getContactDetail, must allow for null.
     */
    private ContactDetailEntity contactDetail;

    private ImplContactDetailPresenter contactDetailPresenter;
    private GiveUpPresenter giveUpPresenter;
    private ImplCallPresenter callPresenter;

    // 供外部监听器访问私有成员
    public static Context getContext(CustomerDetailActivity activity) {
        return activity.mContext;
    }

    /**
     * Like the other static accessors, this returns the live field, so a listener sees the value
     * at the time of the call and not at the time it was built.
     */
    public static String getCustId(CustomerDetailActivity activity) {
        return activity.custId;
    }

    public static GiveUpPresenter getGiveUpPresenter(CustomerDetailActivity activity) {
        return activity.giveUpPresenter;
    }

    /**
     * Returns null while the detail request has not yet delivered its data.
     */
    public static ContactDetailEntity getContactDetail(CustomerDetailActivity activity) {
        return activity.contactDetail;
    }

    public static ImplCallPresenter getCallPresenter(CustomerDetailActivity activity) {
        return activity.callPresenter;
    }

    /**
     * Sets the right title button up as the abandon action; its listener is given this activity
     * and reads state through the static accessors. initViews hides this button again in read-only
     * mode.
     */
    @Override
    protected void handleTitleViews() {
        titleLeftButton.setVisibility(View.VISIBLE);
        titleRightButton.setVisibility(View.VISIBLE);

        titleCenter.setText(R.string.customer_detail);

        titleLeftButton.setText("");

        titleRightButton.setText(R.string.abandon);
        titleRightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_statusbar_del, 0, 0, 0);
        titleRightButton.setOnClickListener(new CustomerDetailAbandonListener(this));
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_customer_detail, null);
    }

    @Override
    protected void initViews() {
        // The customer code is required: when Util.isBlankString reports it blank, creation stops
        // with a NullPointerException rather than showing an empty screen.
        custId = getIntent().getStringExtra("cust_id");

        if (Util.isBlankString(custId)) {
            throw new NullPointerException("请传递客户编码");
        }

        // The "type" extra carries the read-only flag as a boolean and defaults to false, so an
        // editable screen is the default.
        readOnly = getIntent().getBooleanExtra("type", false);

        if (readOnly) {
            titleRightButton.setVisibility(View.GONE);

            findViewById(R.id.customer_detail_sign).setVisibility(View.GONE);
        }

        // Each presenter receives the context and, for the first two, this activity as its view.
        giveUpPresenter = new GiveUpPresenter(mContext, this);
        contactDetailPresenter = new ImplContactDetailPresenter(mContext, this);
        // This starts the detail load. Its result comes back through updateUserInfo, which is
        // where contactDetail is set.
        contactDetailPresenter.getContactDetailData(custId);

        // The call presenter is not given this activity. The call listener reaches it through
        // getCallPresenter.
        callPresenter = new ImplCallPresenter(mContext);
    }

    /**
     * The five ids here are the same five ids that the view binding gives click listeners.
     */
    @OnClick({R.id.customer_detail_contact_subtotal, R.id.customer_detail_contact_record, R.id.customer_detail_sign, R.id.customer_detail_msg, R.id.customer_detail_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_detail_contact_subtotal:         // 联系小计
                Intent itSubtotal = new Intent(mContext, SubtotalActivity.class);
                itSubtotal.putExtra("cust_id", custId);
                // Passes readOnly on under the same "type" key, so SubtotalActivity can forward it
                // to its add page.
                itSubtotal.putExtra("type", readOnly);
                startActivity(itSubtotal);
                break;

            case R.id.customer_detail_contact_record:           // 联系记录
                Intent itContact = new Intent(mContext, ContactRecordActivity.class);
                itContact.putExtra("cust_id", custId);
                startActivity(itContact);
                break;

            case R.id.customer_detail_sign:
                ToastUtil.showShortToast(getString(R.string.function_is_developing_please_waiting));
                break;

            case R.id.customer_detail_msg:                      // 发送消息
                Intent itMessage = new Intent(mContext, MessDetailActivity.class);
                // Takes the name from the nick view as it is shown now. Before the detail load
                // finishes, that is the layout's initial text.
                itMessage.putExtra("name", mCustomerDetailNick.getText().toString());
                itMessage.putExtra("cust_id", custId);
                mContext.startActivity(itMessage);
                break;

            case R.id.customer_detail_phone:

                // Depends on contactDetail, so it does nothing until the detail load has finished.
                if (contactDetail == null) break;
                // The dialog title is built from the same display name that is shown in the nick
                // view. The listener receives this activity so it can read contactDetail and the
                // call presenter.
                DialogUtil.showCallDialog(mContext, mContext.getString(R.string.call_x_phone, AccountUtil.getShowName(contactDetail.name, contactDetail.nick_name)), mContext.getString(R.string.call_phone), mContext.getString(R.string.dialog_cancel), new CustomerDetailCallListener(this));

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // All three presenters are detached after the base class has torn down, so later presenter
        // work has no view to report to.
        callPresenter.detach();
        giveUpPresenter.detach();
        contactDetailPresenter.detach();
    }

    @Override
    public void updateUserInfo(ContactDetailEntity contactDetail) {
        // The entity is stored before any view is set, so the phone button works as soon as this
        // callback has run.
        this.contactDetail = contactDetail;

        mCustomerDetailNick.setText(AccountUtil.getShowName(contactDetail.name, contactDetail.nick_name));
        mCustomerDetailUid.setText(contactDetail.cust_id);
        mCustomerDetailId.setText(contactDetail.cust_id);

        // Only the exact string "男" chooses the male icon. Any other value, null included, shows
        // the female icon.
        if ("男".equals(contactDetail.sex)) {      // 男
            mCustomerDetailGender.setImageResource(R.drawable.icon_male);
        } else {        // 女
            mCustomerDetailGender.setImageResource(R.drawable.icon_female);
        }

        mCustomerDetailIncoming.setText(contactDetail.income);
        mCustomerDetailMarriage.setText(contactDetail.marriage);

        // The location has three outcomes. A blank loc shows the "no" text. A blank subloc, or a
        // subloc equal to loc, shows loc alone. Otherwise both are joined, so loc "A" with subloc
        // "B" shows "A-B".
        if (Util.isBlankString(contactDetail.loc)) {
            mCustomerDetailLocation.setText(R.string.no);
        } else if (contactDetail.loc.equals(contactDetail.subloc) || Util.isBlankString(contactDetail.subloc)) {
            mCustomerDetailLocation.setText(contactDetail.loc);
        } else {
            mCustomerDetailLocation.setText(contactDetail.loc + "-" + contactDetail.subloc);
        }

        mCustomerDetailEducation.setText(Util.isBlankString(contactDetail.education) ? getString(R.string.no) : contactDetail.education);

        // Joining with an empty string selects the CharSequence overload of setText, so a numeric
        // age is shown as text and is not looked up as a resource id.
        mCustomerDetailAge.setText(contactDetail.age + "");
        // A positive height gets a unit suffix, for example 170 shows as "170cm". A height of zero
        // or less shows the "no" text.
        mCustomerDetailHeight.setText(contactDetail.height > 0 ? contactDetail.height + "cm" : getString(R.string.no));

        // Only a vip_status of exactly 1 shows the VIP badge; every other value hides it.
        if (contactDetail.vip_status == 1) {
            mCustomerDetailVip.setVisibility(View.VISIBLE);
        } else {
            mCustomerDetailVip.setVisibility(View.GONE);
        }

        // The timestamps here are in seconds and are multiplied by 1000 for CalendarUtil, which
        // takes milliseconds. For example, 1000 s becomes 1,000,000 ms. The same rule holds for
        // every time field below: a value of zero or less shows the "no" text.
        if (contactDetail.last_login > 0) {
            mCustomerDetailLastLogin.setText(CalendarUtil.timestampToString(contactDetail.last_login * 1000));
        } else {
            mCustomerDetailLastLogin.setText(R.string.no);
        }


        if (contactDetail.giveup_time > 0) {
            mCustomerDetailDiscardTime.setText(CalendarUtil.timestampToString(contactDetail.giveup_time * 1000));
        } else {
            mCustomerDetailDiscardTime.setText(R.string.no);
        }

        if (contactDetail.register_time > 0) {
            mCustomerDetailRegisterTime.setText(CalendarUtil.timestampToString(contactDetail.register_time * 1000));
        } else {
            mCustomerDetailRegisterTime.setText(R.string.no);
        }

        if (contactDetail.cv_next_visittime > 0) {
            mCustomerDetailNextContactTime.setText(CalendarUtil.timestampToString(contactDetail.cv_next_visittime * 1000));

            // 计划时间小于当前系统的时间 显示红色
            if (contactDetail.cv_next_visittime >= System.currentTimeMillis() / 1000) {
                mCustomerDetailNextContactTime.setTextColor(ContextCompat.getColor(mContext, R.color.video_black));
            } else {
                mCustomerDetailNextContactTime.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            }
        } else {
            mCustomerDetailNextContactTime.setText(R.string.no);
        }

        if (contactDetail.assign_time > 0) {
            mCustomerDetailAllocateTime.setText(CalendarUtil.timestampToString(contactDetail.assign_time * 1000));
        } else {
            mCustomerDetailAllocateTime.setText(R.string.no);
        }


        mCustomerDetailType.setText(contactDetail.cust_type);
        mCustomerDetailCollectionChannel.setText(contactDetail.source);

        // AccountUtil.getShowAvatar chooses the image source from the two photo fields before the
        // image is loaded into the rounded avatar view.
        VipNetManager.getInstance().loadAvatar(mContext, AccountUtil.getShowAvatar(contactDetail.photo, contactDetail.jy_get_avatar), mCustomerDetailAvatar);
    }

    @Override
    public void giveUpSucceed(int position) {
        EventInfEntity eie = new EventInfEntity();
        eie.id = R.id.eventbus_give_up;
        eie.obj = custId;
        VipEventManager.getInstance().postEvent(eie);

        // This finishes this instance directly. Other instances showing the same customer close in
        // onEventMainThread when they receive the posted event.
        finish();
    }

    @Override
    public void onEventMainThread(EventInfEntity entity) {
        super.onEventMainThread(entity);

        switch (entity.id) {
            case R.id.eventbus_give_up:

                // The event object is matched through toString against custId, so only screens for
                // this customer close. The isFinishing check stops a second finish when this
                // instance receives the event it has just posted before finishing.
                if (entity.obj != null && entity.obj.toString().equals(custId) && !isFinishing()) {
                    finish();
                }

                break;
        }
    }
}
