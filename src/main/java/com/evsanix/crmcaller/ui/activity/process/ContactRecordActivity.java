/*
 * Lists the contact records of the customer whose id arrives in the "cust_id" intent extra. A
 * blank id shows a toast and finishes without creating the adapter or the presenter. Otherwise the
 * presenter loads the records and reports back through updateList or loadFail. An empty-state view
 * is prepared in advance, but the adapter shows it only after a failed load. onDestroy detaches
 * the presenter when one exists.
 */
package com.evsanix.crmcaller.ui.activity.process;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.ContactRecordEntity;
import com.evsanix.crmcaller.ui.adapter.ContactRecordAdapter;
import com.evsanix.crmcaller.ui.base.CommonTitleActivity;
import com.evsanix.crmcaller.ui.contract.ContactRecordContract;
import com.evsanix.crmcaller.ui.presenter.ContactRecordPresenterImpl;
import com.evsanix.crmcaller.utils.ToastUtil;

import java.util.List;

public class ContactRecordActivity extends CommonTitleActivity implements ContactRecordContract.View {


    @BindView(R.id.contact_record_list)
    RecyclerView mRecyclerView;
    private ContactRecordAdapter adapter;
    private ContactRecordPresenterImpl presenter;
    private View emptyView;

    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.activity_contact_record, null);
    }

    @Override
    protected void handleTitleViews() {
        titleLeftButton.setVisibility(View.VISIBLE);
        // Clears the back button's text; the base class's default label would otherwise stay.
        titleLeftButton.setText("");
        titleCenter.setText(R.string.contact_record);
    }

    @Override
    protected void initViews() {
        String custID = getIntent().getStringExtra("cust_id");
        // Blank ids end the screen at once, so updateList and loadFail rely on the presenter only
        // ever existing in the else branch.
        if (Util.isBlankString(custID)) {
            ToastUtil.showShortToast("没有可以查看的联系记录");
            finish();
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new ContactRecordAdapter();
            mRecyclerView.setAdapter(adapter);
            presenter = new ContactRecordPresenterImpl(this, this);
            presenter.getRecordData(custID);
            // The parent is passed only to supply layout params; attachToRoot is false, and the
            // adapter places the view later.
            emptyView = getLayoutInflater().inflate(R.layout.empty_view,
                    (ViewGroup) mRecyclerView.getParent(), false);
            ImageView img = ButterKnife.findById(emptyView, R.id.no_data_img);
            TextView textView = ButterKnife.findById(emptyView, R.id.no_data_text);
            img.setImageResource(R.drawable.icon_nearly_contact);
            textView.setText(R.string.no_contact_record);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // no presenter is created when the activity finishes without a customer id
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void updateList(List<ContactRecordEntity> data) {
        // Replaces the adapter's rows with the presenter's list instead of appending to them.
        adapter.setNewData(data);
    }

    @Override
    public void loadFail() {
        // The empty-state view is shown only after a failed load.
        adapter.setEmptyView(emptyView);
    }
}
