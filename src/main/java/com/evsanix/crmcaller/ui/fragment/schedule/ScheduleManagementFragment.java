/*
 * Shows a paged schedule list of customers to follow up, in one of two modes chosen by the
 * `scheduseach` intent extra. `schedu` is a search-result mode with a back button and a filter
 * built from the intent extras. Otherwise it is the default list with a search entry. `initViews`
 * fills `queryParams`, builds the presenters and adapter, and starts an automatic refresh.
 * `setScheduleData`, `loadScheduleFail`, `noScheduleData` and `noNetwork` handle the presenter's
 * answers. Load-more and event-bus updates reuse `queryParams`, with `page` mirrored into its
 * `page` key.
 */
package com.evsanix.crmcaller.ui.fragment.schedule;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsanix.agent.j_libs.managers.VipEventManager;
import com.evsanix.agent.j_libs.utils.CalendarUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.data.entity.ScheduleEntiy;
import com.evsanix.crmcaller.ui.adapter.ScheduAdapter;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.contract.GiveUpContract;
import com.evsanix.crmcaller.ui.presenter.GiveUpPresenter;
import com.evsanix.crmcaller.ui.presenter.contact.ImplPresenter.ImplCallPresenter;
import com.evsanix.crmcaller.ui.presenter.schedule.IScheduleview;
import com.evsanix.crmcaller.ui.presenter.schedule.ImplSchedulePresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ScheduleScrollListener;
import unnamed.ScheduleRefreshHandler;
import unnamed.ScheduleAutoRefreshClickListener;
import unnamed.ScheduleItemClickListener;
import unnamed.ScheduleItemChildClickListener;

@SuppressWarnings("all")
public class ScheduleManagementFragment extends BaseFragment implements
    BaseQuickAdapter.RequestLoadMoreListener, GiveUpContract.View ,IScheduleview{

  @BindView(R.id.schedule_search) TextView scheduleSearch;
  @BindView(R.id.schedule_list) RecyclerView scheduleList;
  @BindView(R.id.schedule_ptr) public PtrClassicFrameLayout schedulePtr;
  @BindView(R.id.ll_back) LinearLayout back;
  /**
   * This is the next page to request. `setScheduleData` advances it, and a
   * `eventbus_update_schedu` event resets it to 1.
   */
  private int page = 1;
  private ScheduAdapter adapter;
  private View emptyView;
  private View errorView;
  private Button retryButton;
  /**
   * Holds the `scheduseach` extra; the value `schedu` selects search mode here, in the empty text
   * and in the list header.
   */
  private String scheduleType = "";
  /**
   * The same map is sent with every schedule request; only `page` changes between requests.
   */
  private Map<String, Object> queryParams = new HashMap<>();
  private GiveUpPresenter giveUpPresenter;

  // Accessors used by the listener classes
  public static int setPage(ScheduleManagementFragment fragment, int page) {
    // Writes `page` into both the field and the map, so listener classes cannot leave the two out
    // of step.
    fragment.page = page;
    fragment.queryParams.put("page", page);
    return page;
  }

  public static ScheduAdapter getAdapter(ScheduleManagementFragment fragment) {
    return fragment.adapter;
  }

  public static Map<String, Object> getQueryParams(ScheduleManagementFragment fragment) {
    return fragment.queryParams;
  }

  public static ImplSchedulePresenter getSchedulePresenter(ScheduleManagementFragment fragment) {
    return fragment.schedulePresenter;
  }

  public static Button getRetryButton(ScheduleManagementFragment fragment) {
    return fragment.retryButton;
  }

  public static ImplCallPresenter getCallPresenter(ScheduleManagementFragment fragment) {
    return fragment.callPresenter;
  }

  public static GiveUpPresenter getGiveUpPresenter(ScheduleManagementFragment fragment) {
    return fragment.giveUpPresenter;
  }

  @OnClick({ R.id.schedule_search,R.id.ll_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.schedule_search:
        startActivity(new Intent(getActivity(), ScheduleSeachActivity.class));
        break;
      case R.id.ll_back:
        getActivity().finish();

        break;
    }
  }
  private ImplSchedulePresenter schedulePresenter;
  private ImplCallPresenter callPresenter;


  @Override
  public View createView() {
    return mInflater.inflate(R.layout.fragment_schedule_management, mContainer, false);
  }


  @Override
  public void initViews() {
    giveUpPresenter = new GiveUpPresenter(mContext, this);

    String scheduDate = getActivity().getIntent().getStringExtra("time");
    long day = 0;
    // When `time` is the literal `不限`, `day` stays 0. Otherwise it is
    // `CalendarUtil.dateToTimestamp` divided by 1000.
    if (!"不限".equals(scheduDate)) {
      day = CalendarUtil.dateToTimestamp(scheduDate) / 1000;
    }
    String custId = getActivity().getIntent().getStringExtra("numbertype");
    String uid = getActivity().getIntent().getStringExtra("uid");
    String name = getActivity().getIntent().getStringExtra("name");
    String type = getActivity().getIntent().getStringExtra("type");
    scheduleType = getActivity().getIntent().getStringExtra("scheduseach");

    // Search mode shows the back button and sends name, customer id, type and uid as filters. The
    // default mode sends only the page.
    if ("schedu".equals(scheduleType)) {
      back.setVisibility(View.VISIBLE);
      scheduleSearch.setVisibility(View.GONE);
      queryParams.put("name", name);
      queryParams.put("cust_id", custId);
      queryParams.put("cust_type", type);
      queryParams.put("jid", uid);
      // A `day` of 0 is sent as an empty string, not as 0.
      if (day == 0) {
        queryParams.put("cv_next_visittime", "");
      } else {
        queryParams.put("cv_next_visittime", day);
      }
      queryParams.put("page", page);
    } else {
      scheduleSearch.setVisibility(View.VISIBLE);
      back.setVisibility(View.GONE);
      queryParams.put("page", page);
    }

    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    scheduleList.setLayoutManager(manager);
    scheduleList.addOnScrollListener(new ScheduleScrollListener(this, manager));
    schedulePresenter = new ImplSchedulePresenter(mContext, this);
    callPresenter = new ImplCallPresenter(mContext);
    schedulePtr.setPtrHandler(new ScheduleRefreshHandler(this));
    adapter = new ScheduAdapter(getContext());

    emptyView =
        mInflater.inflate(R.layout.sched_empty, (ViewGroup) scheduleList.getParent(), false);
    TextView textView =  emptyView.findViewById(R.id.no_schedu_text);
    if ("schedu".equals(scheduleType)) {
      textView.setText("没有搜索数据");
    }else {
      textView.setText("今天没有要跟进的客户哦");
    }


    errorView = mInflater.inflate(R.layout.network_error, (ViewGroup) scheduleList.getParent(),
        false);
    retryButton = ButterKnife.findById(errorView, R.id.btn_retry_connect);
    retryButton.setOnClickListener(new ScheduleAutoRefreshClickListener(this));

    // The first page is requested before the adapter and its load-more listener are attached, by
    // the refresh that a visit also starts, so a visit before the answer starts no second request.
    // Results come back through setScheduleData.
    showLoading();
    schedulePtr.autoRefresh(true);

    // The load-more listener is tied to `scheduleList`. Each request re-sends `queryParams` with
    // the current `page` through `onLoadMoreRequested`.
    adapter.setOnLoadMoreListener(this, scheduleList);
    scheduleList.setAdapter(adapter);

    adapter.setOnItemClickListener(new ScheduleItemClickListener(this));
    adapter.setOnItemChildClickListener(new ScheduleItemChildClickListener(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    schedulePresenter.detach();
    callPresenter.detach();
  }

  @Override
  public void setScheduleData(List<ScheduleEntiy.DatalistBean> list, int count) {
    dismissLoading();
    // Any answer enables the retry button again.
    retryButton.setEnabled(true);
    // An empty adapter takes the list as new data; otherwise the page is appended.
    if (adapter.getData().size() <= 0) {
      adapter.setNewData(list);
      if (list != null && list.size() > 0) {
        // The header is added only once, and only when the first page has rows.
        if (adapter.getHeaderLayoutCount() == 0) {
          adapter.addHeaderView(createHeaderView());
        }
      }
    } else {
      adapter.addData(list);
    }
    schedulePtr.refreshComplete();
    // `count` is the total on the server. With a count of 25 and pages of 10, after the first page
    // 10 < 25, so load-more stays open and `page` becomes 2. After the third page 25 is not less
    // than 25, so load-more ends.
    if (adapter.getData().size() < count) {
      adapter.loadMoreComplete();
      page++;
    } else {
      adapter.loadMoreEnd(true);
    }
  }

  @Override
  public void loadScheduleFail() {
    dismissLoading();
    retryButton.setEnabled(true);
    // A failed page leaves the loaded rows in place; the empty view is shown only if nothing was
    // loaded.
    adapter.loadMoreFail();
    schedulePtr.refreshComplete();
    if (adapter.getData().size() <= 0) {
      adapter.setEmptyView(emptyView);
    }
  }

  @Override
  public void noScheduleData() {
    dismissLoading();
    retryButton.setEnabled(true);
    // Unlike the failure path, this sets the empty view whatever the adapter holds.
    adapter.setEmptyView(emptyView);
    adapter.loadMoreEnd(true);
    schedulePtr.refreshComplete();
  }

  @Override
  public void noNetwork() {
    dismissLoading();
    // When rows are already shown, only the loading indicator is dismissed and the list, retry
    // button and refresh state are left as they are.
    if (adapter.getData().size() <= 0) {
      retryButton.setEnabled(true);
      adapter.setEmptyView(errorView);
      adapter.loadMoreEnd(true);
      schedulePtr.refreshComplete();
    }
  }


  @Override
  public void lazyLoad() {
    // This reloads only when the adapter is empty, so revisiting a filled list sends no request.
    if (adapter.getData().size() <= 0) {
      showLoading();
      schedulePtr.autoRefresh(true);
    }
  }


  @Override
  public void onLoadMoreRequested() {
    // `page` is copied into the map here because `setScheduleData` increments only the field.
    queryParams.put("page", page);
    schedulePresenter.getScheduleData(queryParams);
  }

  private View createHeaderView() {
    View headerView =
        LayoutInflater.from(mContext).inflate(R.layout.item_schedu, (ViewGroup) scheduleList.getParent(),
            false);
    TextView textView = headerView.findViewById(R.id.schedule_title);
    // The header title follows the same mode test as the empty text.
    if ("schedu".equals(scheduleType)) {
      textView.setText("搜索列表:");
    } else {
      textView.setText("今日跟进列表:");
    }

    return headerView;
  }

  @Override
  public void onEventMainThread(EventInfEntity event) {
    super.onEventMainThread(event);
    switch (event.id) {
      case R.id.eventbus_update_schedu:
        if (schedulePresenter != null) {
          // Clears the list and requests page 1 again with the current filters.
          page = 1;
          adapter.getData().clear();
          adapter.notifyDataSetChanged();
          queryParams.put("page", page);
          schedulePresenter.getScheduleData(queryParams);
        }
      // The update case has no `break`, so after reloading it continues into the loop below.
      case R.id.eventbus_give_up:
        // Removes at most one row, the first whose `cust_id` equals `event.obj` as a string, and
        // does nothing when `obj` is null.
        for (int i = 0; i < adapter.getData().size(); i++) {
          if (event.obj != null) {
            ScheduleEntiy.DatalistBean bean = adapter.getData().get(i);
            if (bean.cust_id.equals(event.obj.toString())) {
              adapter.getData().remove(i);
              break;
            }
          }
        }
        adapter.notifyDataSetChanged();
        break;
    }
  }

  @Override
  public void giveUpSucceed(int position) {
    EventInfEntity eventInfEntity = new EventInfEntity();
    eventInfEntity.id = R.id.eventbus_give_up;
    // Instead of removing the row here, an event carrying the customer id is posted, and the
    // `eventbus_give_up` case above removes matching rows.
    eventInfEntity.obj = adapter.getData().get(position).cust_id;
    VipEventManager.getInstance().postEvent(eventInfEntity);
  }

}
