/*
 * Checks that BehaviorValue replays and forwards values to subscribers, skips equal repeats, and
 * stops following its source once disposed.
 */
package cn.droidlover.xdroidmvp.rx;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BehaviorValueTest {

    @Test
    public void setValuesReachSubscribersAndRepeatsAreSkipped() {
        BehaviorValue<String> value = new BehaviorValue<>("a");
        List<String> seen = new ArrayList<>();
        // Subscribing delivers the current value "a" at once.
        value.asObservable().subscribe(seen::add);
        value.setValue("b");
        value.setValue("b");
        // The "c" from setValueSilently still reaches the subscriber and the bindable.
        value.setValueSilently("c");

        assertEquals(List.of("a", "b", "c"), seen);
        assertEquals("c", value.getValue());
        assertEquals("c", value.getBindable().get());
    }

    @Test
    public void sourceItemsAreForwarded() {
        io.reactivex.subjects.PublishSubject<Integer> source = io.reactivex.subjects.PublishSubject.create();
        BehaviorValue<Integer> value = new BehaviorValue<Integer>(source, (Integer) 0);
        source.onNext(5);
        assertEquals(Integer.valueOf(5), value.getValue());
        // After dispose, the source's 6 is ignored and the value stays 5.
        value.dispose();
        source.onNext(6);
        assertEquals(Integer.valueOf(5), value.getValue());
    }
}
