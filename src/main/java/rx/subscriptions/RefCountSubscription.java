package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * Represents a subscription that when unsubscribed will only trigger the unsubscription of the wrapped subscription
 * when its internal count reaches zero.
 * 
 * The initial and minimum value is zero. The {@link #acquire()} increments, the {@link #unsubscribe()} (actually the
 * inner subscription) count decrements. When this {@code unsubscribe} is called, it won't unsubscribe the underlying
 * subscription but sets a flag (terminal state). After this all {@code acquire} calls will return {@link Subscriptions#unsubscribed()}
 * and the count won't increase anymore.
 * 
 * Note: this is an unfair lock: if an {@code unsubscribe} happens before an {@code acquire}, the {@code acquire} is
 * out-prioritized and will return an unsubscribed subscription.
 *
 */
public final class RefCountSubscription implements Subscription {

    /**
     * States are immutable and swapped by compare-and-set, so the flag and the count always change
     * together; one shared starting instance is enough.
     */
    static final RefCountState initialState = new RefCountState(false, 0);

    /** Holds the current unsubscription and count state. */
    final AtomicReference<RefCountState> state = new AtomicReference<RefCountState>(initialState);

    private final Subscription wrapped;

    public RefCountSubscription(Subscription s) {
        if (s == null) {
            throw new IllegalArgumentException("s");
        }
        this.wrapped = s;
    }

    /**
     * Returns a subscription representing a new reference to the referenced subscription.
     * @return a new reference to the referenced subscription or unsubscribed if this
     *         subscription has been unsubscribed previously
     */
    public Subscription acquire() {

        // Retries until the increment lands. Once the flag is set the count never rises again, so
        // after unsubscribe it can only fall toward zero.
        for (;;) {
            RefCountState current = state.get();
            if (current.unsubscribed) {
                return Subscriptions.unsubscribed();
            }
            if (state.compareAndSet(current, current.increment())) {
                return new InnerSubscription(this);
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        // Reports only the flag: true as soon as unsubscribe ran, even while acquired references
        // still hold the wrapped subscription open.
        return state.get().unsubscribed;
    }

    @Override
    public void unsubscribe() {
        // The flag is set at most once; later calls return early. With no references outstanding,
        // this call unsubscribes the wrapped subscription itself.
        for (;;) {
            RefCountState current = state.get();
            if (current.unsubscribed) {
                return;
            }
            RefCountState next = current.markUnsubscribed();
            if (state.compareAndSet(current, next)) {
                checkAndUnsubscribe(next);
                return;
            }
        }
    }
    /**
     * Unsubscribes the wrapped subscription if the state is marked and has no outstanding references.
     * @param current the state to check
     */
    private void checkAndUnsubscribe(RefCountState current) {
        // Checks the state this thread installed, not a fresh read, so only the one transition
        // into flagged-and-zero acts. Example: two acquires give (false,2), unsubscribe (true,2),
        // releases (true,1) then (true,0); only that last release unsubscribes.
        if (current.unsubscribed && current.count == 0) {
            wrapped.unsubscribe();
        }
    }

    /**
     * Decrement the reference count.
     */
    void release() {
        // Each InnerSubscription calls this at most once, keeping the count matched to acquires.
        for (;;) {
            RefCountState current = state.get();
            RefCountState next = current.decrement();
            if (state.compareAndSet(current, next)) {
                checkAndUnsubscribe(next);
                return;
            }
        }
    }

    /**
     * The state information class for the reference counted subscription.
     */
    static final class RefCountState {
        /** Indicates that the main subscription has been unsubscribed. */
        final boolean unsubscribed;
        /** Indicates how many clients hold onto this subscription. */
        final int count;
        /**
         * Constructor to initialize the state information.
         * @param unsubscribed the unsubscription indicator
         * @param count the reference count
         */
        RefCountState(boolean unsubscribed, int count) {
            this.unsubscribed = unsubscribed;
            this.count = count;
        }
        /**
         * Returns a new state with the count increased.
         * @return the new state with the count increased.
         */
        RefCountState increment() {
            return new RefCountState(unsubscribed, count + 1);
        }
        /**
         * Returns a new state with the count decreased.
         * @return the new state with the count decreased.
         */
        RefCountState decrement() {
            return new RefCountState(unsubscribed, count - 1);
        }
        /**
         * Returns a new state with the unsubscribed flag set.
         * @return the new state with the unsubscribed flag set.
         */
        RefCountState markUnsubscribed() {
            return new RefCountState(true, count);
        }
    }

    /**
     * A special reference-counted subscription that decrements the count on unsubscribed unless this subscription has been unsubscribed before.
     */
    static final class InnerSubscription extends AtomicInteger implements Subscription {
        private static final long serialVersionUID = 7005765588239987643L;
        /** Holds the reference back to the parent subscription.  */
        final RefCountSubscription parent;
        /**
         * Constructor to initialize the parent.
         * @param parent the parent subscription
         */
        public InnerSubscription(RefCountSubscription parent) {
            this.parent = parent;
        }
        @Override
        public void unsubscribe() {
            // The value is 0 while held and 1 once released; only the first of repeated or
            // concurrent calls decrements the parent.
            if (compareAndSet(0, 1)) {
                parent.release();
            }
        }
        @Override
        public boolean isUnsubscribed() {
            return get() != 0;
        }
    }
}
