/*
 * Receives the raw JSON string from an RxJava add-subtotal request and reports the outcome to the
 * presenter's view. onNext hands the string to parseResponse, which calls addSucceed when "code"
 * is 1 and otherwise toasts the server's "msg". onCompleted and onError both end the loading
 * indicator; onError first toasts an API error message.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.ui.presenter.AddSubtotalPresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class AddSubtotalSubscriber extends Subscriber {
  final AddSubtotalPresenter p;

  public AddSubtotalSubscriber(AddSubtotalPresenter p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    parseResponse((String) r);
  }

  @Override
  public void onCompleted() {
    if (AddSubtotalPresenter.getView(p) != null) {
      AddSubtotalPresenter.getView(p).dismissLoading();
    }
  }

  @Override
  public void onError(Throwable e) {
    ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
    if (AddSubtotalPresenter.getView(p) != null) {
      AddSubtotalPresenter.getView(p).dismissLoading();
    }
  }
  public void parseResponse(String response) {
    try {
      JSONObject jo = new JSONObject(response);
      // optInt yields 0 when "code" is absent, so a body like {"msg":"x"} takes the toast branch;
      // malformed JSON is only printed, with no toast.
      int code = jo.optInt("code");
      if (code == 1) {
        if (AddSubtotalPresenter.getView(p) != null) {
          AddSubtotalPresenter.getView(p).addSucceed();
        }
      } else {
        ToastUtil.showShortToast(jo.optString("msg", ""));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
