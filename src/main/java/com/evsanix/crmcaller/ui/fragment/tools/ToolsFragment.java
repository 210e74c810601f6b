/*
 * Shows three tool entries (daily, call and clue), and tapping any of them shows the same short
 * "still in development" toast; initViews does nothing.
 */
package com.evsanix.crmcaller.ui.fragment.tools;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.base.BaseFragment;
import com.evsanix.crmcaller.utils.ToastUtil;

public class ToolsFragment extends BaseFragment {
    @BindView(R.id.tool_daily)
    LinearLayout toolDaily;
    @BindView(R.id.tool_call)
    LinearLayout toolCall;
    @BindView(R.id.tool_clue)
    LinearLayout toolClue;

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.fragment_tools, mContainer, false);
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.tool_daily, R.id.tool_call, R.id.tool_clue})
    public void onClick(View view) {
        // All three cases behave alike. A new tool needs its id added to the @OnClick list as well
        // as a case here.
        switch (view.getId()) {
            case R.id.tool_daily:
                ToastUtil.showShortToast("功能正在研发,敬请期待");
                break;
            case R.id.tool_call:
                ToastUtil.showShortToast("功能正在研发,敬请期待");
                break;
            case R.id.tool_clue:
                ToastUtil.showShortToast("功能正在研发,敬请期待");
                break;
        }
    }
}
