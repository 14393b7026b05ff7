/*
 * Checks the lazy snapshot of a binder built with the no-argument constructor, where e is the live
 * map and b() fills f.
 */
package app.sqlbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.Map;

public class SqlArgsBinderTest {

    @Test
    public void snapshotIsMadeOnceAndCannotChange() {
        SqlArgsBinder holder = new SqlArgsBinder();
        Map<Object, Object> map = (Map<Object, Object>) holder.e;
        map.put("k", 1);
        Map<Object, Object> snapshot = holder.b();
        // This entry is added after the snapshot was taken, so it must not appear in it, and the
        // second call must return the very same object.
        map.put("j", 2);
        assertSame(snapshot, holder.b());
        assertEquals(Map.of("k", 1), snapshot);
        assertThrows(UnsupportedOperationException.class, () -> snapshot.put("j", 2));
    }
}
