/*
 * Tests SqliteDatabaseWrapper against a real database file holding one table with one row:
 * rawQuery reads text and close shuts the database, query binds SqlArgsBinder arguments of each
 * supported Java type, and an unsupported argument raises IllegalArgumentException naming its
 * position.
 */
package sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sqlbind.SqlArgsBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseWrapperTest {
    final File file = RuntimeEnvironment.getApplication().getDatabasePath("t.db");
    final SqliteDatabaseWrapper wrapper = open();

    SqliteDatabaseWrapper open() {
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The columns have no declared type, so each value keeps the storage class it was inserted
        // with.
        db.execSQL("CREATE TABLE t(n, b, f, d, l, i, s, y, txt, yes, no)");
        // 5000000000 is outside the int range, so column l matches only if the argument is bound
        // as a 64-bit integer.
        db.execSQL("INSERT INTO t VALUES(NULL, x'0102', 1.5, 2.25, 5000000000, 7, 8, 9, 'hi', 1, 0)");
        return new SqliteDatabaseWrapper(db);
    }

    @Test
    public void rawQueryReadsRowsThenCloses() {
        Cursor c = wrapper.rawQuery("SELECT txt FROM t");
        assertTrue(c.moveToFirst());
        assertEquals("hi", c.getString(0));
        c.close();
        assertEquals(file.getPath(), wrapper.getDatabasePath());
        wrapper.close();
        assertFalse(wrapper.database.isOpen());
    }

    @Test
    public void queryBindsEachSupportedType() {
        Cursor c = wrapper.query(new SqlArgsBinder("SELECT count(*) FROM t WHERE n IS ? AND b = ? AND f = ?"
                + " AND d = ? AND l = ? AND i = ? AND s = ? AND y = ? AND txt = ? AND yes = ? AND no = ?",
                new Object[] {null, new byte[] {1, 2}, 1.5f, 2.25, 5000000000L, 7, (short) 8, (byte) 9,
                        "hi", true, false}));
        assertTrue(c.moveToFirst());
        // A count of 1 means all eleven conditions held, so each argument was bound as a matching
        // value; the null needs IS rather than =.
        assertEquals(1, c.getInt(0));
        c.close();
    }

    @Test
    public void unsupportedArgumentNamesItsIndex() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> wrapper.query(new SqlArgsBinder("SELECT ?, ?", new Object[] {1, new Object()})));
        // The bad Object sits at array position 1, so the message counts arguments from 1.
        assertTrue(e.getMessage(), e.getMessage().contains("at index 2 "));
    }
}
