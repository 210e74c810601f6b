package com.evsanix.crmcaller.ui.fragment.process;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.ContactEntity;
import com.evsanix.crmcaller.data.entity.EventInfEntity;
import com.evsanix.crmcaller.ui.adapter.ConnectionAdapter;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.ui.presenter.connection.IView.IConnectionView;
import com.evsanix.crmcaller.ui.presenter.connection.ImplPresenter.ImplConnectionPresenter;
import com.evsanix.crmcaller.ui.view.MyLoadListView;
import com.evsanix.crmcaller.utils.DialogUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ConnectionItemClickListener;
import unnamed.ConnectionItemKeyboardHideListener;
import unnamed.ConnectionLoadMoreListener;
import unnamed.ConnectionRefreshHandler;
import unnamed.ConnectionSearchListener;

public class ConnectionFragment extends BaseFragment implements IConnectionView {

    @BindView(R.id.connection_list_title)
    TextView mConnectionListTitle;
    @BindView(R.id.connection_list)
    public MyLoadListView mConnectionList;
    @BindView(R.id.connection_no_data)
    TextView mConnectionNoData;
    @BindView(R.id.connection_ptr)
    PtrClassicFrameLayout mConnectionPtr;
    protected EditText mSearchAutoComplete;
    @BindView(R.id.connection_search_box)
    LinearLayout connectionSearchBox;
    @BindView(R.id.search_list)
    ListView mSearchList;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    private List<ContactEntity> contacts = new ArrayList<>();
    private ConnectionAdapter contactAdapter;
    private ImplConnectionPresenter presenter;
    private List<ContactEntity> searchContacts = new ArrayList<>();
    private int pageNumber = 1;
    private ConnectionAdapter searchAdapter;

    // Accessors used by the listener classes.
    public static int getPageNumber(ConnectionFragment fragment) {
        return fragment.pageNumber;
    }

    public static int setPageNumber(ConnectionFragment fragment, int pageNumber) {
        fragment.pageNumber = pageNumber;
        return pageNumber;
    }

    public static ImplConnectionPresenter getPresenter(ConnectionFragment fragment) {
        return fragment.presenter;
    }

    public static List<ContactEntity> getContacts(ConnectionFragment fragment) {
        return fragment.contacts;
    }

    public static List<ContactEntity> getSearchContacts(ConnectionFragment fragment) {
        return fragment.searchContacts;
    }

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_connection, mContainer, false);
    }


    @Override
    public void initViews() {
        contactAdapter = new ConnectionAdapter(contacts, mContext, getChildFragmentManager());
        mConnectionList.setAdapter(contactAdapter);
        contacts.clear();
        presenter = new ImplConnectionPresenter(mContext, this);
        presenter.getConnectionData(pageNumber);
        mConnectionList.setOnItemClickListener(itemClickListener);
        mConnectionPtr.setPtrHandler(new ConnectionRefreshHandler(this));
        mConnectionList.addOnLoaderListener(new ConnectionLoadMoreListener(this));
    }


    private AdapterView.OnItemClickListener itemClickListener = new ConnectionItemClickListener(this);

    @OnClick({R.id.connection_list_back, R.id.connection_list_search})
    public void btnOnClick(View v) {
        switch (v.getId()) {
            case R.id.connection_list_back:
                mActivity.finish();
                break;
            case R.id.connection_list_search:
                initSearchView();
                connectionSearchBox.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void initSearchView() {
        mSearchAutoComplete = mSearchView.findViewById(Resources.getSystem().getIdentifier("search_src_text", "id", "android"));
        mSearchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchAutoComplete.setHintTextColor(ContextCompat.getColor(mContext, R.color.gray_text4));
        mSearchAutoComplete.setLayoutParams(layout);
        LinearLayout searchPlate = mSearchView.findViewById(Resources.getSystem().getIdentifier("search_plate", "id", "android"));
        searchPlate.setBackgroundColor(Color.TRANSPARENT);
        ImageView searchCloseBtn = mSearchView.findViewById(Resources.getSystem().getIdentifier("search_close_btn", "id", "android"));
        searchCloseBtn.setImageResource(R.drawable.edit_delete);
        LinearLayout frame = mSearchView.findViewById(Resources.getSystem().getIdentifier("search_edit_frame", "id", "android"));
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        frameParams.gravity = Gravity.CENTER_VERTICAL;
        frame.setLayoutParams(frameParams);
        mSearchView.setOnQueryTextListener(new ConnectionSearchListener(this));
        searchAdapter = new ConnectionAdapter(searchContacts, mContext, getChildFragmentManager());
        mSearchList.setAdapter(searchAdapter);
        mSearchList.setOnItemClickListener(searchItemClickListener);
        Util.showKeybord(mContext, mSearchAutoComplete);

    }


    private AdapterView.OnItemClickListener searchItemClickListener = new ConnectionItemKeyboardHideListener(this);

    @Override
    public void setConnectionData(List<ContactEntity> models, boolean isAllData) {
        mConnectionPtr.refreshComplete();
        mConnectionList.loadComplete();
        if (models != null) {
            if (pageNumber == 1)
                contacts.clear();
            contacts.addAll(models);
        } else if (models == null)
            mConnectionList.loadFail();
        if (!isAllData) {
            if (models != null)
                ++pageNumber;
        } else
            mConnectionList.loadEnd();
        if (contacts.size() > 0) {
            mConnectionNoData.setVisibility(View.GONE);
        } else {
            mConnectionNoData.setVisibility(View.VISIBLE);
        }
        contactAdapter.notifyDataSetChanged();
    }


    @Override
    public void setSearchConnectionData(List<ContactEntity> models) {
        searchContacts.clear();
        if (models != null && models.size() > 0)
            searchContacts.addAll(models);
        if ((models != null && models.size() > 0) || !Util.isBlankString(mSearchAutoComplete.getText().toString())) {
            mSearchList.setVisibility(View.VISIBLE);
        } else {
            mSearchList.setVisibility(View.INVISIBLE);
        }
        searchAdapter.notifyDataSetChanged();
    }


    @Override
    public void onEventMainThread(EventInfEntity eventInfEntity) {
        super.onEventMainThread(eventInfEntity);
        switch (eventInfEntity.id) {
            case R.id.eventbus_give_up:
                if (eventInfEntity.obj != null) {
                    Iterator<ContactEntity> iterator = contacts.iterator();
                    while (iterator.hasNext()) {
                        ContactEntity contactEntity = iterator.next();
                        if (contactEntity.cust_id.equals(eventInfEntity.obj.toString()))
                            iterator.remove();
                    }
                }
                contactAdapter.notifyDataSetChanged();
                if (eventInfEntity.obj != null) {
                    Iterator<ContactEntity> iterator = searchContacts.iterator();
                    while (iterator.hasNext()) {
                        ContactEntity contactEntity = iterator.next();
                        if (contactEntity.cust_id.equals(eventInfEntity.obj.toString()))
                            iterator.remove();
                    }
                }
                if (searchAdapter != null)
                    searchAdapter.notifyDataSetChanged();
                break;
            case R.id.eventbus_update_connection_list:
                if (presenter != null) {
                    pageNumber = 1;
                    presenter.getConnectionData(pageNumber);
                }
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.search_cancel)
    public void cancelSearch(View v) {
        Util.hideKeyboard(mContext, v);
        clearSearch();
    }

    private void clearSearch() {
        mSearchAutoComplete.setText("");
        searchContacts.clear();
        searchAdapter.notifyDataSetChanged();
        mSearchList.setVisibility(View.INVISIBLE);
        connectionSearchBox.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        super.onPause();
        DialogUtil.dismissDialog(mContext);
    }

    public boolean backPressed() {
        if (connectionSearchBox != null && connectionSearchBox.getVisibility() == View.VISIBLE) {
            clearSearch();
            return true;
        } else
            return false;
    }
}
