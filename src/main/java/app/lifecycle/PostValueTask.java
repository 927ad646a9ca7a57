/*
 * Wraps one value and two flags for a ValueBus.Channel so the delivery can run later as a
 * Runnable, and run hands all three to that channel's dispatch unchanged.
 */
package app.lifecycle;

public class PostValueTask implements Runnable {
  public final ValueBus.Channel mTarget;
  public final Object mValue;
  public final boolean mOnlyIfActive;
  public final boolean mOnlyIfObserverActive;

  /**
   * The third argument is stored as mOnlyIfActive and the fourth as mOnlyIfObserverActive, in that
   * order.
   */
  public PostValueTask(ValueBus.Channel target, Object value, boolean allowStale, boolean changed) {
    this.mTarget = target;
    this.mValue = value;
    this.mOnlyIfActive = allowStale;
    this.mOnlyIfObserverActive = changed;
  }

  @Override
  public void run() {
    this.mTarget.dispatch(this.mValue, this.mOnlyIfActive, this.mOnlyIfObserverActive);
  }
}
