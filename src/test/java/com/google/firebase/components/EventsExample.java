/*
 * Prints a trace of a zzh bus that runs tasks on the calling thread, with one String handler
 * subscribed before the publish loop and unsubscribed after it, so the output shows which words
 * reach the handler.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

// Does the component runtime's part: creates the bus, starts it with a() halfway through -Dwords.
public class EventsExample {
    @Test
    public void run() {
        String[] words = System.getProperty("words", "one two three four").split("\\s+");
        zzh bus = new zzh(Runnable::run);
        EventHandler<String> handler = event -> System.out.println("  got " + event.getPayload());
        bus.subscribe(String.class, handler);
        for (int i = 0; i < words.length; i++) {
            // words.length / 2 rounds down: four words call a() before the third word, and a
            // single word calls it before the first.
            if (i == words.length / 2) {
                System.out.println("a(): start");
                bus.a();
            }
            System.out.println("publish " + words[i]);
            bus.publish(new Event<>(String.class, words[i]));
        }
        bus.unsubscribe(String.class, handler);
        System.out.println("unsubscribed; publish again");
        bus.publish(new Event<>(String.class, "again"));
    }
}
