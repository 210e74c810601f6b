/*
 * Lists the user's customers of type TYPE_MY_CHANCE, page by page, so one can be picked as a
 * message contact. initViews wires the presenter, adapter, pull-to-refresh handler, item-click and
 * scroll listeners, then requests the current page. The presenter answers through
 * updateCustomerList or noCustomerData, and the adapter's load-more callback asks for the page
 * held in pageNo. pageNo advances only in updateCustomerList, when rows remain; setPageNo lets
 * code outside the class change it. onDestroy detaches the presenter.
 */
package com.evsanix.crmcaller.ui.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.ui.adapter.MessConAdapter;
import com.evsanix.crmcaller.ui.base.CommonTitleActivity;
import com.evsanix.crmcaller.ui.contract.ProcessCustomerListContract;
import com.evsanix.crmcaller.ui.fragment.process.CustomerListFragment;
import com.evsanix.crmcaller.ui.presenter.ProcessCustomerListPresenterImpl;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import unnamed.MessageContactRefreshHandler;
import unnamed.MessageContactItemClickListener;
import unnamed.MessageContactScrollListener;

public class MessageContactActivity extends CommonTitleActivity implements BaseQuickAdapter.RequestLoadMoreListener, ProcessCustomerListContract.View {
    @BindView(R.id.contact_list)
    RecyclerView mContactList;
    @BindView(R.id.contact_ptr)
    public PtrClassicFrameLayout mContactPtr;
    @BindView(R.id.contact_no_data)
    TextView mNoData;
    /**
     * Holds the next page to request; it starts at 1, so the first request in initViews asks for
     * page 1.
     */
    private int pageNo = 1;
    private MessConAdapter adapter;
    private ProcessCustomerListPresenterImpl presenter;

    //供回调类访问
    public static MessConAdapter getAdapter(MessageContactActivity activity) {
        return activity.adapter;
    }

    public static void setPageNo(MessageContactActivity activity, int pageNo) {
        activity.pageNo = pageNo;
    }

    public static int getPageNo(MessageContactActivity activity) {
        return activity.pageNo;
    }

    public static ProcessCustomerListPresenterImpl getPresenter(MessageContactActivity activity) {
        return activity.presenter;
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("选择联系人");
        // Removing the compound drawables leaves only the text on the left title button.
        titleLeftButton.setCompoundDrawables(null, null, null, null);
        titleLeftButton.setText("取消");
        titleLeftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_messagecontact, null);
    }

    @Override
    protected void initViews() {

        mContactPtr.setPtrHandler(new MessageContactRefreshHandler(this));

        presenter = new ProcessCustomerListPresenterImpl(mContext, this);
        adapter = new MessConAdapter(mContext);
        adapter.setOnItemClickListener(new MessageContactItemClickListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mContactList.setLayoutManager(manager);
        mContactList.setAdapter(adapter);
        // Registered after the adapter is set on the RecyclerView, the view this load-more
        // listener is tied to.
        adapter.setOnLoadMoreListener(this, mContactList);
        mContactList.addOnScrollListener(new MessageContactScrollListener(this, manager));
        presenter.getCustomerData(pageNo, CustomerListFragment.TYPE_MY_CHANCE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps a second run from failing, and clearing the reference stops later
        // calls from reaching the detached presenter.
        if (null != presenter) {
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses whatever pageNo holds; updateCustomerList has already advanced it past the last
        // page received.
        presenter.getCustomerData(pageNo, CustomerListFragment.TYPE_MY_CHANCE);
    }

    @Override
    public void noNetwork() {
    }

    @Override
    public void loadCustomerFail() {

    }

    @Override
    public void noCustomerData() {
        // Only shows the empty-state text; nothing in this class hides it again.
        mNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCustomerList(List<CustomerEntity.DatalistBean> customerList, int totalCount) {
        // An empty adapter gets its data replaced, and otherwise rows are appended. For example,
        // with totalCount 25, a first page of 20 gives 20 < 25, so load-more completes and pageNo
        // goes from 1 to 2. A second page of 5 makes 25, which is not < 25, so loadMoreEnd stops
        // further loading.
        if (adapter.getData().size() <= 0) {
            adapter.setNewData(customerList);
        } else {
            adapter.addData(customerList);
        }
        mContactPtr.refreshComplete();
        if (adapter.getData().size() < totalCount) {
            adapter.loadMoreComplete();
            pageNo++;
        } else {
            adapter.loadMoreEnd(true);
        }

    }
}
