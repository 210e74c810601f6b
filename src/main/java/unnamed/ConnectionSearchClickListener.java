/*
 * Routes taps on the connection screen's search control to the fragment's btnOnClick, the handler
 * the back listener also uses, passing the view so the fragment can branch on it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evsanix.crmcaller.ui.fragment.process.ConnectionFragment;
import com.evsanix.crmcaller.ui.fragment.process.ConnectionFragment_ViewBinding;

public class ConnectionSearchClickListener extends DebouncingOnClickListener {
  final ConnectionFragment_ViewBinding binding;
  final ConnectionFragment fragment;

  public ConnectionSearchClickListener(ConnectionFragment_ViewBinding binding, ConnectionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.btnOnClick(v);
  }
}
