package c1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.Map;

public class a_2Test {

    @Test
    public void snapshotIsMadeOnceAndCannotChange() {
        a_2 holder = new a_2();
        Map<Object, Object> map = (Map<Object, Object>) holder.e;
        map.put("k", 1);
        Map<Object, Object> snapshot = holder.b();
        map.put("j", 2);
        assertSame(snapshot, holder.b());
        assertEquals(Map.of("k", 1), snapshot);
        assertThrows(UnsupportedOperationException.class, () -> snapshot.put("j", 2));
    }
}
