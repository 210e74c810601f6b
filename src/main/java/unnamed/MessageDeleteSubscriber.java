/*
 * Reads the raw JSON reply to a message-delete request and toasts the outcome. A "data" field
 * equal to "1" gives the success toast and any other value gives the failure toast. An unparseable
 * body gives a third toast. Loading ends on completion or error.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.ui.presenter.message.ImplPresenter.ImplMessagePresenter;
import com.evsanix.crmcaller.utils.ToastUtil;

import org.json.JSONObject;

import rx.Subscriber;

public class MessageDeleteSubscriber extends Subscriber {
  final ImplMessagePresenter p;

  public MessageDeleteSubscriber(ImplMessagePresenter p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    handleDeleteResult((String) r);
  }

  @Override
  public void onCompleted() {
    ImplMessagePresenter.getView(p).dismissLoading();
  }

  @Override
  public void onError(Throwable e) {
    ToastUtil.showShortToast(ApiHttpException.getApiExceptionMessage(e.getMessage()));
    ImplMessagePresenter.getView(p).dismissLoading();
  }
  public void handleDeleteResult(String response) {
    try {
      JSONObject jo = new JSONObject(response);
      // optString also turns a numeric 1 into "1", so both {"data":1} and {"data":"1"} count as
      // success.
      if ("1".equals(jo.optString("data"))) {
        ToastUtil.showShortToast("短信删除成功");
      } else {
        ToastUtil.showShortToast("短信删除失败");
      }
    } catch (Exception e) {
      ToastUtil.showShortToast("短信删除返回异常");
    }
  }
}
