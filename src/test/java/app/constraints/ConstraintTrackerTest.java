/*
 * Tests a tracker through an anonymous subclass. Its start does nothing, its stop counts calls in
 * stops, and its state read gives null. Listeners a and b record their letter plus the state in
 * heard. The three tests check that setState reaches each listener once on the main looper, that
 * an equal state notifies no one, and that stopTracking runs only when the last listener is
 * removed.
 */
package app.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import executor.ConstraintTaskExecutor;
import listener.ConstraintListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    final List<String> heard = new ArrayList<>();
    int stops;
    final ConstraintListener<String> a = s -> heard.add("a" + s), b = s -> heard.add("b" + s);
    final ConstraintTracker<String> tracker = new ConstraintTracker<String>(
            RuntimeEnvironment.getApplication(), new ConstraintTaskExecutor()) {
        @Override public void startTracking() {}
        @Override public void stopTracking() { stops++; }
        @Override public String readState() { return null; }
    };

    @Test
    public void setStateNotifiesEachListenerOnceOnTheMainLooper() {
        tracker.listeners.add(a);
        tracker.listeners.add(b);
        tracker.setState("1");
        // Delivery is posted to the main looper, so no listener hears anything until the looper is
        // idled.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a1", "b1"), heard);
    }

    @Test
    public void equalStateNotifiesNoOne() {
        tracker.listeners.add(a);
        // Only "a1" is heard in the end. The null state adds nothing, and a distinct String equal
        // to "1" adds nothing, so states are compared by equals and not by identity.
        tracker.setState(null);
        tracker.setState("1");
        tracker.setState(new String("1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a1"), heard);
    }

    @Test
    public void onlyRemovingTheLastListenerStopsTracking() {
        tracker.listeners.add(a);
        tracker.listeners.add(b);
        // Removing a listener that was never added changes nothing and does not stop tracking.
        tracker.removeListener(s -> {});
        tracker.removeListener(a);
        assertEquals(0, stops);
        assertEquals(Set.of(b), tracker.listeners);
        tracker.removeListener(b);
        // The second removal of b leaves stops at 1, so removing from an empty set does not stop
        // again.
        tracker.removeListener(b);
        assertEquals(1, stops);
    }
}
