/*
 * Handles the preview request's result: on success it hides loading and shows the response data as
 * text in a PreviewMsgDialog; on error it hides loading and toasts the exception message.
 */
package unnamed;

import com.evsanix.crmcaller.data.entity.BaseEntity;
import com.evsanix.crmcaller.ui.fragment.process.AddSubtotalFragment;
import com.evsanix.crmcaller.ui.view.PreviewMsgDialog;
import com.evsanix.crmcaller.utils.ToastUtil;

import rx.Subscriber;

public class AddSubtotalPreviewSubscriber extends Subscriber<BaseEntity> {
    final AddSubtotalFragment fragment;

    public AddSubtotalPreviewSubscriber(AddSubtotalFragment fragment) {
        this.fragment = fragment;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        // Dismissed on the error path as well, so the loading indicator does not remain after a
        // failure.
        this.fragment.dismissLoading();
        ToastUtil.showLongToast(e.getMessage());
    }

    public void onNext(BaseEntity result) {
        this.showPreview(result);
    }

    public void showPreview(BaseEntity entity) {
        this.fragment.dismissLoading();
        PreviewMsgDialog dialog = new PreviewMsgDialog();
        dialog.setSmsContent(entity.data.toString());
        dialog.show(fragment.getChildFragmentManager(), PreviewMsgDialog.class.getSimpleName());
    }
}
