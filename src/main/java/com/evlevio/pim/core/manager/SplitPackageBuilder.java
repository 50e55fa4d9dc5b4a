/*
 * Groups items produced by a subclass's next() into batches handed to each(), with the batch size
 * set by build(). An item that is itself a List is flattened into the pending batch, which is sent
 * once it reaches the batch size. Any other item triggers a send when the pending count becomes a
 * multiple of the size. forceChangePackage can force an earlier send, a CancelListener can stop
 * the loop, and a final send delivers the remainder.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.api.CancelListener;
import com.evlevio.pim.foundation.lang.log.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class SplitPackageBuilder<T>
{
  private static final Log logger = Log.build(SplitPackageBuilder.class);
  /**
   * Counts batches already passed to each(); isFirst and getIndex read it.
   */
  private int index = 0;
  private int packageSize;
  private int currentCount = 0;
  private List<T> list = new ArrayList();
  /**
   * When this is null, build is never cancelled.
   */
  private CancelListener cancelListener;
  
  public SplitPackageBuilder(CancelListener cancel)
  {
    this.cancelListener = cancel;
  }
  
  public final void build(int packSize)
  {
    this.packageSize = packSize;
    // next() is called once before the loop. If it returns null, the do-while body still runs
    // once, skips callback, and calls next() a second time, continuing if that call yields an
    // item.
    T t = next();
    do
    {
      // Returns at once without the final callEach, so items still pending are never passed to
      // each().
      if ((this.cancelListener != null) && (this.cancelListener.cancel())) {
        return;
      }
      if (t != null) {
        callback(t);
      }
      t = next();
    } while (t != null);
    callEach();
  }
  
  private void callback(T t)
  {
    // List items are flattened. With packSize 3, sublists of sizes 2 and 2 leave 2 pending and
    // then 4, so a single batch of 4 is sent; batches can exceed packSize.
    if ((t instanceof List))
    {
      List<T> temp = (List<T>) t;
      this.list.addAll(temp);
      int currentSize = this.list.size();
      if (((currentSize != 0) && (currentSize >= this.packageSize)) || (forceChangePackage())) {
        callEach();
      }
    }
    else
    {
      this.list.add(t);
      // For non-List items packSize must not be 0, because the modulo would throw
      // ArithmeticException.
      if ((this.list.size() % this.packageSize == 0) || (forceChangePackage())) {
        callEach();
      }
    }
  }
  
  private void callEach()
  {
    if (!this.list.isEmpty())
    {
      each(this.list);
      this.currentCount += this.list.size();
      // A fresh list is used instead of clear(), so the list already given to each() is not
      // emptied or refilled afterwards.
      this.list = new ArrayList();
      // Raised only after each() returns, so isFirst() is still true during the first batch.
      this.index += 1;
    }
  }
  
  protected boolean isFirst()
  {
    return this.index == 0;
  }
  
  protected abstract void each(List<T> list);
  
  protected abstract T next();
  
  protected abstract boolean forceChangePackage();
  
  public int getIndex()
  {
    return this.index;
  }
}
