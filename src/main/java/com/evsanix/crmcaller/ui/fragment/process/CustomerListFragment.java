package com.evsanix.crmcaller.ui.fragment.process;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.adapter.CustomerListAdapter;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.contract.GiveUpContract;
import com.evsanix.crmcaller.ui.contract.ProcessCustomerListContract;
import com.evsanix.crmcaller.ui.presenter.GiveUpPresenter;
import com.evsanix.crmcaller.ui.presenter.ProcessCustomerListPresenterImpl;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplCallPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import unnamed.CustomerItemClickListener;
import unnamed.CustomerListItemListener;
import unnamed.CustomerListRefreshHandler;
import unnamed.CustomerListScrollListener;
import unnamed.CustomerRefreshClickListener;

public class CustomerListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, GiveUpContract.View, ProcessCustomerListContract.View {
    public static final int TYPE_MY_CHANCE = 0;
    public static final int TYPE_PHONE_CHANCE = 1;
    public static final int TYPE_SEAS_CHANCE = 2;
    public static final int TYPE_SIGN_CUSTOMER = 3;
    @BindView(R.id.my_chance_list)
    RecyclerView mMyChanceList;

    @BindView(R.id.my_chance_ptr)
    public PtrClassicFrameLayout mMyChancePtr;
    private ProcessCustomerListPresenterImpl presenter;

    private int page = 1;
    private int type;
    private CustomerListAdapter adapter;
    private Button retryButton;
    private View networkErrorView;
    private TextView noDataText;
    private View emptyView;
    private ImplCallPresenter callPresenter;
    private GiveUpPresenter giveUpPresenter;

    // Accessors used by the listener classes.
    public static int setPage(CustomerListFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static CustomerListAdapter getAdapter(CustomerListFragment fragment) {
        return fragment.adapter;
    }

    public static int getPage(CustomerListFragment fragment) {
        return fragment.page;
    }

    public static int getType(CustomerListFragment fragment) {
        return fragment.type;
    }

    public static ProcessCustomerListPresenterImpl getPresenter(CustomerListFragment fragment) {
        return fragment.presenter;
    }

    public static Button getRetryButton(CustomerListFragment fragment) {
        return fragment.retryButton;
    }

    public static ImplCallPresenter getCallPresenter(CustomerListFragment fragment) {
        return fragment.callPresenter;
    }

    public static GiveUpPresenter getGiveUpPresenter(CustomerListFragment fragment) {
        return fragment.giveUpPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        } else {
            throw new NullPointerException("请指定列表的类型");
        }

    }


    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_customer_list, mContainer, false);
    }


    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMyChanceList.setLayoutManager(layoutManager);
        mMyChanceList.addOnScrollListener(new CustomerListScrollListener(this, layoutManager));
        presenter = new ProcessCustomerListPresenterImpl(mContext, this);
        callPresenter = new ImplCallPresenter(mContext);
        giveUpPresenter = new GiveUpPresenter(mContext, this);

        mMyChancePtr.setPtrHandler(new CustomerListRefreshHandler(this));

        adapter = new CustomerListAdapter(getContext());
        emptyView = mInflater.inflate(R.layout.empty_view, (ViewGroup) mMyChanceList.getParent(), false);
        noDataText = ButterKnife.findById(emptyView, R.id.no_data_text);
        updateEmptyHint();
        networkErrorView = mInflater.inflate(R.layout.network_error, (ViewGroup) mMyChanceList.getParent(), false);
        retryButton = ButterKnife.findById(networkErrorView, R.id.btn_retry_connect);
        retryButton.setOnClickListener(new CustomerRefreshClickListener(this));
        adapter.setOnLoadMoreListener(this, mMyChanceList);
        mMyChanceList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CustomerItemClickListener(this));
        adapter.setOnItemChildClickListener(new CustomerListItemListener(this));
    }

    @Override
    public void lazyLoad() {
        if (adapter.getData().size() <= 0)
            mMyChancePtr.autoRefresh(true);
    }


    @Override
    public void onLoadMoreRequested() {
        presenter.getCustomerData(page, type);
    }

    @Override
    public void updateCustomerList(List<CustomerEntity.DatalistBean> customerEntities, int total) {
        retryButton.setEnabled(true);
        if (adapter.getData().size() <= 0)
            adapter.setNewData(customerEntities);
        else
            adapter.addData(customerEntities);
        mMyChancePtr.refreshComplete();
        if (adapter.getData().size() < total) {
            adapter.loadMoreComplete();
            ++page;
        } else adapter.loadMoreEnd(true);
    }

    @Override
    public void loadCustomerFail() {
        retryButton.setEnabled(true);
        adapter.loadMoreFail();
        mMyChancePtr.refreshComplete();
        if (adapter.getData().size() <= 0)
            adapter.setEmptyView(emptyView);

    }

    @Override
    public void noCustomerData() {
        retryButton.setEnabled(true);
        adapter.setEmptyView(emptyView);
        adapter.loadMoreEnd(true);
        mMyChancePtr.refreshComplete();
    }


    @Override
    public void noNetwork() {
        if (adapter.getData().size() <= 0) {
            retryButton.setEnabled(true);
            adapter.setEmptyView(networkErrorView);
            adapter.loadMoreEnd(true);
            mMyChancePtr.refreshComplete();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        callPresenter.detach();
    }

    private void updateEmptyHint() {
        switch (type) {
            case TYPE_MY_CHANCE:
                noDataText.setText(R.string.no_my_chance_data);
                break;
            case TYPE_SEAS_CHANCE:
                noDataText.setText(R.string.no_seas_data);
                break;
            case TYPE_PHONE_CHANCE:
                noDataText.setText(R.string.no_phone_chance_data);
                break;
            case TYPE_SIGN_CUSTOMER:
                noDataText.setText(R.string.no_sign_customer);
                break;
            default:
                break;
        }

    }


    @Override
    public void giveUpSucceed(int position) {
        EventInfEntity eventInfEntity = new EventInfEntity();
        eventInfEntity.id = R.id.eventbus_give_up;
        eventInfEntity.obj = adapter.getData().get(position).cust_id;
        VipEventManager.getInstance().postEvent(eventInfEntity);
    }

    @Override
    public void onEventMainThread(EventInfEntity eventInfEntity) {
        super.onEventMainThread(eventInfEntity);
        switch (eventInfEntity.id) {
            case R.id.eventbus_give_up:
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (eventInfEntity.obj != null && adapter.getData().get(i).cust_id.equals(eventInfEntity.obj.toString())) {
                        adapter.getData().remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

}
