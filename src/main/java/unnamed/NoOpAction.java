/*
 * An Action1 whose call does nothing with any item it receives.
 */
package unnamed;

import rx.functions.Action1;

public final class NoOpAction implements Action1 {
    @Override
    public void call(Object o) {

    }
}
