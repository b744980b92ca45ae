package app.collection;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * A bounded queue of the latest items; the caller removes the oldest before adding to a full one.
 */
public final class RingBuffer<T> {
    public final Queue<T> queue;

    public RingBuffer(int capacity) {
        // ArrayBlockingQueue refuses adds past capacity: offer returns false and add throws. A
        // capacity below 1 throws at construction.
        this.queue = new ArrayBlockingQueue<>(capacity);
    }
}
