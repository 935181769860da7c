/*
 * Checks zzh through its public calls: handlers must get events of exactly their subscribed type,
 * each on its own executor or the bus's. Unsubscribed handlers must be skipped, and events
 * published before a() must arrive only after it, once each. Null arguments must throw. Executors
 * and handlers all write to one log, which each test compares with what it expects.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class zzhTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    // Runs each task at once, noting which executor ran it.
    private Executor executor(String name) {
        return task -> {
            log.add(name);
            task.run();
        };
    }

    private EventHandler<Object> handler(String name) {
        return event -> log.add(name + ":" + event.getPayload());
    }

    /**
     * Calls a() up front so these tests expect delivery right after publish; the waiting test
     * builds its bus without it.
     */
    private zzh startedBus() {
        zzh bus = new zzh(executor("bus"));
        bus.a();
        return bus;
    }

    @Test
    public void publishReachesEachHandlerOfTheExactTypeOnItsExecutor() {
        zzh bus = startedBus();
        bus.subscribe(String.class, executor("own"), handler("a"));
        bus.subscribe(String.class, handler("b"));
        bus.subscribe(CharSequence.class, handler("super"));
        bus.publish(new Event<>(String.class, "x"));
        // Sorted because the test does not fix the order between the two handlers. The
        // CharSequence handler's missing entry shows that a supertype subscription gets no String
        // event.
        log.sort(null);
        assertEquals(List.of("a:x", "b:x", "bus", "own"), log);
    }

    @Test
    public void unsubscribedHandlerGetsNoMoreEvents() {
        zzh bus = startedBus();
        EventHandler<Object> a = handler("a");
        bus.subscribe(String.class, a);
        bus.subscribe(String.class, handler("b"));
        bus.unsubscribe(String.class, a);
        bus.publish(new Event<>(String.class, "x"));
        // Not sorted: the executor logs "bus" before running the handler's task, so it comes
        // first.
        assertEquals(List.of("bus", "b:x"), log);
    }

    @Test
    public void eventsWaitForStartThenAreSentOnce() {
        zzh bus = new zzh(Runnable::run);
        bus.subscribe(String.class, handler("h"));
        bus.publish(new Event<>(String.class, "1"));
        bus.publish(new Event<>(String.class, "2"));
        assertEquals(List.of(), log);
        bus.a();
        assertEquals(List.of("h:1", "h:2"), log);
        bus.a();
        bus.publish(new Event<>(String.class, "3"));
        assertEquals(List.of("h:1", "h:2", "h:3"), log);
    }

    @Test
    public void nullArgumentsAreRefused() {
        zzh bus = startedBus();
        assertThrows(NullPointerException.class, () -> bus.publish(null));
        assertThrows(NullPointerException.class, () -> bus.subscribe(null, handler("h")));
        assertThrows(NullPointerException.class, () -> bus.subscribe(String.class, null));
        assertThrows(NullPointerException.class,
                () -> bus.subscribe(String.class, null, handler("h")));
        assertThrows(NullPointerException.class, () -> bus.unsubscribe(String.class, null));
    }
}
