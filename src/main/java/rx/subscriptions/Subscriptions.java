package rx.subscriptions;

import java.util.concurrent.Future;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Factory methods for {@link Subscription} instances.
 */
public final class Subscriptions {
    
    /**
     * Throwing stops even reflective construction of this holder of static factories.
     */
    private Subscriptions() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Returns an empty Subscription.
     * 
     * @return an empty Subscription
     */
    public static Subscription emptySubscription() {
        return ActionSubscription.empty();
    }

    /**
     * A Subscription that is always unsubscribed.
     */
    private static final UnsubscribedSubscription empty = new UnsubscribedSubscription();

    /**
     * Returns a {@code Subscription} to which {@code unsubscribe} does nothing and
     * {@code isUnsubscribed} always returns true.
     * @return the shared unsubscribed subscription
     */
    public static Subscription unsubscribed() {
        // Always the same instance; it holds no state, so every caller can share it.
        return empty;
    }
    /**
     * Creates and returns a new Subscription that invokes the specified Action when unsubscribed.
     * @param unsubscribe
     *            the Action to invoke when {@code unsubscribe} is called
     * @return the new subscription
     */
    public static Subscription create(Action0 unsubscribe) {
        return ActionSubscription.create(unsubscribe);
    }

    /**
     * A composite can be used when multiple Subscriptions must be unsubscribed.
     * @param subscriptions the array of subscriptions to add to the composite.
     * @return A Subscription that manages multiple Subscription resources.
     */
    public static CompositeSubscription composite(Subscription... subscriptions) {
        return new CompositeSubscription(subscriptions);
    }
    
    /**
     * Subscription implementation that is always reported as unsubscribed and does nothing on unsubscribe().
     */
    static final class UnsubscribedSubscription implements Subscription {
    
        @Override
        public boolean isUnsubscribed() {
            return true;
        }
    
        @Override
        public void unsubscribe() {
            // do nothing
        }
    
    }

    /**
     * Converts a {@link Future} into a {@link Subscription} and cancels it when unsubscribed.
     *
     * @param future the {@link Future} to convert
     * @return a {@link Subscription} that wraps the {@link Future}.
     */
    public static Subscription fromFuture(Future<?> future) {
        return new FutureSubscription(future);
    }

    static final class FutureSubscription implements Subscription {

        final Future<?> future;

        public FutureSubscription(Future<?> future) {
            this.future = future;
        }

        @Override
        public void unsubscribe() {
            // Passing true interrupts the task if it is already running.
            future.cancel(true);
        }

        @Override
        public boolean isUnsubscribed() {
            // A future that completed before cancel cannot be cancelled, so this stays false for
            // it.
            return future.isCancelled();
        }

    }
}
