package unnamed;

import android.view.View;

import com.evsanix.agent.j_libs.utils.StringUtil;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.data.entity.MessageEntity;
import com.evsanix.crmcaller.ui.fragment.message.MessageFragment;

import java.util.Iterator;
import java.util.List;

/**
 * Confirms deletion of the selected messages: at the first selected customer id found in the list,
 * it asks the presenter once to remove all selected ids, leaves delete mode and refreshes the list.
 */
public class SelectedMessagesDeleteConfirmListener implements View.OnClickListener {
    final MessageFragment fragment;

    public SelectedMessagesDeleteConfirmListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        List selectedIds = MessageFragment.getSelectedIds(fragment);
        Iterator iterator = selectedIds.iterator();

        selection:
        while(iterator.hasNext()) {
            String custId = (String)iterator.next();

            for(int i = 0; i < MessageFragment.getMessageList(fragment).size(); ++i) {
                // Matches on customer id. The one request carries every selected id and
                // exitDeleteMode clears the selection, so the break ends the loop over it. The
                // request's subscriber reloads the list once the server has deleted.
                if(custId.equals(((MessageEntity)MessageFragment.getMessageList(fragment).get(i)).getCust_id())) {
                    MessageFragment.getPresenter(fragment).remallMessage(StringUtil.listToString(MessageFragment.getSelectedIds(fragment)));
                    MessageFragment.getMessageAdapter(fragment).notifyDataSetChanged();
                    MessageFragment.exitDeleteMode(fragment);
                    break selection;
                }
            }
        }

        fragment.mMessageDelBox.setVisibility(View.GONE);
        MessageFragment.getMessageAdapter(fragment).setShowDelBox(false);
        fragment.mMessageDel.setText(R.string.sure_del);
        fragment.messageOperation.setVisibility(View.VISIBLE);
        // Runs after the loop whether or not an id matched; with no match, this is the only reset.
        MessageFragment.getSelectedIds(fragment).clear();
    }
}
