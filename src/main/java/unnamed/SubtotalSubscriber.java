/*
 * Parses the raw JSON reply to a subtotal request and routes its "data" array to the presenter
 * according to the type given at construction. Type 1 goes to handleAddSubtotal, and any other
 * type to handleMeetSubtotal. A missing or empty array, or a parse failure, calls loadDataFail.
 * Errors choose between networkError and loadDataFail, and completion does nothing.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.presenter.SubtotalPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class SubtotalSubscriber extends Subscriber {
  final SubtotalPresenter p;
  final int type;

  public SubtotalSubscriber(SubtotalPresenter p, int type) {
    this.p = p;
    this.type = type;
  }

  @Override
  public void onNext(Object r) {
    handleSubtotalResponse((String) r);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    if (SubtotalPresenter.getView(p) != null) {
      // Network errors are told apart by the error's code ("99") reading as the network-error
      // string resource.
      if (SubtotalPresenter.getContext(p).getResources().getString(R.string.network_error_please_check).equals(ApiHttpException.getApiExceptionMessage(e.getMessage()))) {
        SubtotalPresenter.getView(p).networkError();
      } else {
        SubtotalPresenter.getView(p).loadDataFail();
      }
    }
  }
  public void handleSubtotalResponse(String response) {
    try {
      JSONObject jo = new JSONObject(response);
      JSONArray array = jo.optJSONArray("data");
      // optJSONArray gives null when "data" is absent or is not an array, as in {"data":{}}, so
      // such replies fail the same way an empty array does.
      if (array != null && array.length() > 0) {
        if (this.type == 1) {
          SubtotalPresenter.handleAddSubtotal(p, array);
        } else {
          SubtotalPresenter.handleMeetSubtotal(p, array);
        }
      } else {
        SubtotalPresenter.getView(p).loadDataFail();
      }
    } catch (JSONException e) {
      // The exception is logged before the view is told the load failed.
      LogUtil.e(e);
      SubtotalPresenter.getView(p).loadDataFail();
    }
  }
}
