/*
 * Routes published events to the handlers registered for the event's exact class, running each
 * handler on the executor it was registered with. Events published before a() is called are held
 * in a queue, and a() replays them in order; after that, publish dispatches at once. Subscription
 * state is guarded by this object's lock. Each per-type handler table is a ConcurrentHashMap, so
 * publish can walk it outside the lock while subscribe and unsubscribe change it.
 */
package com.google.firebase.components;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class zzh implements Publisher, Subscriber {
    /**
     * Maps each event class to its handlers and each handler's executor, so a handler is stored at
     * most once per type and subscribing it again replaces its executor.
     */
    @GuardedBy("this")
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>>
            handlerMap = new HashMap<>();

    // Events published before a() runs are held here; null once they have been sent.
    @GuardedBy("this")
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    /**
     * Used only by the two-argument subscribe.
     */
    private final Executor defaultExecutor;

    zzh(Executor executor) {
        this.defaultExecutor = executor;
    }

    /**
     * The lookup matches event.getType() exactly, so a handler subscribed to a supertype is not
     * found. The result is the live entry set of the ConcurrentHashMap rather than a copy, or an
     * empty set when no handlers are registered for the type.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(
            Event<?> event) {
        ConcurrentHashMap<EventHandler<Object>, Executor> subscribers =
                handlerMap.get(event.getType());
        return subscribers == null
                ? Collections.<Map.Entry<EventHandler<Object>, Executor>>emptySet()
                : subscribers.entrySet();
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        // The null check and enqueue run under the same lock as a()'s swap, so an event either
        // lands in the queue before a() takes it or sees null and is dispatched directly.
        synchronized (this) {
            if (pendingEvents != null) {
                pendingEvents.add(event);
                return;
            }
        }

        // This loop runs without the lock, and ConcurrentHashMap iteration tolerates concurrent
        // changes, so a handler added or removed during dispatch may or may not be called. Each
        // handler gets its own task, and publish returns without waiting for any of them.
        for (Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(event)) {
            Executor executor = entry.getValue();
            executor.execute(() -> ((EventHandler) entry.getKey()).handle(event));
        }
    }

    @Override
    public synchronized <T> void subscribe(
            Class<T> type, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        // The per-type table is created on the first subscription for that type.
        if (!handlerMap.containsKey(type)) {
            handlerMap.put(type, new ConcurrentHashMap<EventHandler<Object>, Executor>());
        }
        handlerMap.get(type).put((EventHandler<Object>) handler, executor);
    }

    @Override
    public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        // Unsubscribing from a type that has no handlers does nothing.
        if (!handlerMap.containsKey(type)) {
            return;
        }

        ConcurrentHashMap<EventHandler<Object>, Executor> handlers = handlerMap.get(type);
        handlers.remove(handler);
        // An emptied table is dropped so that getHandlers falls back to the empty set.
        if (handlers.isEmpty()) {
            handlerMap.remove(type);
        }
    }

    // Sends the queued events; from then on events are sent as they are published.
    final void a() {
        Queue<Event<?>> localPendingEvents = null;
        // The queue is detached under the lock and replayed outside it, so executors are not
        // called while the lock is held. A second call finds null and does nothing.
        synchronized (this) {
            if (pendingEvents != null) {
                localPendingEvents = pendingEvents;
                pendingEvents = null;
            }
        }
        if (localPendingEvents != null) {
            for (Event<?> event : localPendingEvents) {
                // pendingEvents is already null here, so publish dispatches the event directly
                // instead of queueing it again.
                publish(event);
            }
        }
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        subscribe(type, this.defaultExecutor, handler);
    }
}
