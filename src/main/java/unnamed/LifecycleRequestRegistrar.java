/*
 * Runnable that adds a Glide RequestManager as a listener on a Lifecycle, which lets the
 * registration be posted and run later rather than at construction.
 */
package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;

public class LifecycleRequestRegistrar implements Runnable {
  final RequestManager manager;
  final Lifecycle lifecycle;

  public LifecycleRequestRegistrar(RequestManager manager, Lifecycle lifecycle) {
    this.manager = manager;
    this.lifecycle = lifecycle;
  }

  @Override
  public void run() {
    lifecycle.addListener(manager);
  }
}
