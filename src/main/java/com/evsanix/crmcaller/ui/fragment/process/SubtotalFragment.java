/*
 * Shows one customer's subtotal list in a pull-to-refresh `RecyclerView`. It reads the customer id
 * in `onCreate` and reads the list type in `initViews`. `initViews` builds the adapter, the
 * presenter and two replacement views: one for empty data and one for a network error. `lazyLoad`
 * starts an automatic refresh when nothing is loaded yet. The presenter answers through
 * `loadDataSucceed`, `loadDataFail` or `networkError`, and each of these ends the refresh
 * animation. `refreshData` asks the presenter for data using the stored `type` and `custId`.
 */
package com.evsanix.crmcaller.ui.fragment.process;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.adapter.SubtotalListAdapter;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.contract.SubtotalContract;
import com.evsanix.crmcaller.ui.presenter.SubtotalPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.SubtotalScrollListener;
import unnamed.SubtotalRefreshHandler;
import unnamed.SubtotalReloadClickListener;

public class SubtotalFragment extends BaseFragment implements SubtotalContract.View {

  @BindView(R.id.subtotal_list) RecyclerView mRecyclerView;
  @BindView(R.id.subtotal_ptr) public PtrClassicFrameLayout mPtrClassicFrameLayout;
  private SubtotalListAdapter adapter;
  private SubtotalPresenter presenter;

  private View emptyView;
  private View errorView;

  /**
   * The adapter receives this list in `initViews`, and `loadDataSucceed` refills it in place
   * instead of reassigning it.
   */
  private List<MultiItemEntity> items = new ArrayList<>();
  private int type;
  private String custId = "";

  // Accessors used by the listener classes
  public static SubtotalListAdapter getAdapter(SubtotalFragment fragment) {
    return fragment.adapter;
  }

  public static int getType(SubtotalFragment fragment) {
    return fragment.type;
  }

  public static String getCustId(SubtotalFragment fragment) {
    return fragment.custId;
  }

  public static SubtotalPresenter getPresenter(SubtotalFragment fragment) {
    return fragment.presenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // The `cust_id` argument is required; without it, creating the fragment fails with a
    // `NullPointerException`. A missing arguments bundle also fails, on the `getString` call.
    custId = bundle.getString("cust_id");
    if (custId == null) {
      throw new NullPointerException("请传递资源编号");
    }
  }

  @Override
  public View createView() {
    return mInflater.inflate(R.layout.fragment_subtotal, mContainer, false);
  }

  @Override
  public void initViews() {
    Bundle b = getArguments();
    // `getInt` yields 0 when `type` is absent, and 0 takes the non-1 branch below.
    type = b.getInt("type");
    adapter = new SubtotalListAdapter(items);
    mRecyclerView.setAdapter(adapter);
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    // The scroll listener and refresh handler get this fragment and reach its adapter, type,
    // custId and presenter through the static accessors above.
    mRecyclerView.addOnScrollListener(new SubtotalScrollListener(this, manager));
    mPtrClassicFrameLayout.setPtrHandler(new SubtotalRefreshHandler(this));

    presenter = new SubtotalPresenter(this, getActivity());

    // Both replacement views are inflated against the list's parent for layout parameters but not
    // attached. They are shown only when a failure callback hands one to the adapter.
    emptyView = mInflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    ImageView iv = ButterKnife.findById(emptyView, R.id.no_data_img);
    iv.setImageResource(R.drawable.icon_no_subtotal);
    // A type of 1 shows the contract message; any other value shows the interview message.
    if (type == 1) {
      ((TextView) ButterKnife.findById(emptyView, R.id.no_data_text)).setText(R.string.no_contract_subtotal);
    } else {
      ((TextView) ButterKnife.findById(emptyView, R.id.no_data_text)).setText(R.string.no_interview_subtotal);
    }


    errorView = mInflater.inflate(R.layout.network_error, (ViewGroup) mRecyclerView.getParent(),
        false);
    Button retryButton = ButterKnife.findById(errorView, R.id.btn_retry_connect);
    retryButton.setOnClickListener(new SubtotalReloadClickListener(this));

  }

  @Override
  public void lazyLoad() {
    // A refresh starts only while the list is empty, so returning to an already filled page keeps
    // its data.
    if (items.size() <= 0) {
      mPtrClassicFrameLayout.autoRefresh(true);
    }
  }


  @Override
  public void loadDataSucceed(List<MultiItemEntity> list) {
    // The list is replaced, not appended, so a repeated refresh does not duplicate entries.
    items.clear();
    items.addAll(list);
    adapter.notifyDataSetChanged();
    // All data arrives in one response, so load-more is closed right after each success.
    adapter.loadMoreEnd(true);
    // The null check covers a callback that arrives after `unbind` has cleared the field.
    if (mPtrClassicFrameLayout != null) {
      mPtrClassicFrameLayout.refreshComplete();
    }
  }

  @Override
  public void loadDataFail() {
    // Existing items are not cleared, and the empty view appears only when the adapter has no
    // rows.
    adapter.setEmptyView(emptyView);
    if (mPtrClassicFrameLayout != null) {
      mPtrClassicFrameLayout.refreshComplete();
    }
  }

  @Override
  public void networkError() {
    mPtrClassicFrameLayout.refreshComplete();
    adapter.setEmptyView(errorView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter exists only after `initViews`, so this relies on `initViews` having run.
    presenter.detach();
  }

  public void refreshData() {
    // The presenter answers through one of the three callbacks above.
    presenter.getSubtotalData(type, custId);
  }
}
