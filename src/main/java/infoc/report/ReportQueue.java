/*
 * Unbounded FIFO that hands report elements to a single `ReportSender` worker thread, started
 * lazily and left to exit after an idle period.
 */
package infoc.report;

import java.util.LinkedList;
import java.util.Queue;

public class ReportQueue<E> {
    public static class ListenerRef<E> {
        public Listener<E> listener = null;
    }

    public final Queue<E> queue = new LinkedList<E>();
    public final Listener<E> listener;
    public Thread worker = null;
    /**
     * The first worker sleeps 3 s before draining, then clears this flag.
     */
    public boolean delayStart = true;
    /**
     * 17,000 ms idle wait before the worker exits.
     */
    public int waitTimeout = 20 * 1000 - 3000;

    public ReportQueue(ListenerRef<E> listenerRef) {
        listener = listenerRef.listener;
    }

    /**
     * Null elements are dropped. The worker is created under the queue lock, the same lock the
     * sender holds while clearing `worker`, so a thread that is exiting cannot leave a new element
     * unserved.
     */
    public void enqueue(E elem) {
        if (elem == null) {
            return;
        }
        synchronized (queue) {
            queue.offer(elem);
            if (worker == null) {
                worker = new ReportSender(this);
                worker.start();
            }
            queue.notify();
        }
    }

    public static interface Listener<E> {}
}
