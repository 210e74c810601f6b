/*
 * Shows a paged customer list on the process-customer screen. handleCustomerList sends an empty
 * first page to noCustomerData and anything else to updateCustomerList, along with the page's
 * items and the total count. Errors call loadCustomerFail and, for network failures, also
 * noNetwork. Completion does nothing, and all view work is skipped when the presenter has no view.
 */
package unnamed;

import com.evsanix.agent.j_libs.rxjava.exception.ApiHttpException;
import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.data.entity.CustomerEntity;
import com.evsanix.crmcaller.ui.presenter.ProcessCustomerListPresenterImpl;

import rx.Subscriber;

public class CustomerListSubscriber extends Subscriber {
  final ProcessCustomerListPresenterImpl p;

  public CustomerListSubscriber(ProcessCustomerListPresenterImpl p) {
    this.p = p;
  }

  @Override
  public void onNext(Object r) {
    handleCustomerList((BaseEntity<CustomerEntity>) r);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    if (ProcessCustomerListPresenterImpl.getView(p) != null) {
      ProcessCustomerListPresenterImpl.getView(p).loadCustomerFail();
      // No-network is detected when the error's code ("99") reads as the network-error string.
      if (AppController.getInstance().getString(R.string.network_error_please_check).equals(ApiHttpException.getApiExceptionMessage(e.getMessage()))) {
        ProcessCustomerListPresenterImpl.getView(p).noNetwork();
      }
    }
  }
  public void handleCustomerList(BaseEntity<CustomerEntity> entity) {
    if (ProcessCustomerListPresenterImpl.getView(p) != null) {
      CustomerEntity customerEntity = entity.data;
      // Example: page 2 with no items still goes to updateCustomerList, with its empty or null
      // list and the count.
      if (customerEntity.page <= 1 && (customerEntity.datalist == null || customerEntity.datalist.size() <= 0)) {
        ProcessCustomerListPresenterImpl.getView(p).noCustomerData();
      } else {
        ProcessCustomerListPresenterImpl.getView(p).updateCustomerList(customerEntity.datalist, customerEntity.count);
      }
    }
  }
}
