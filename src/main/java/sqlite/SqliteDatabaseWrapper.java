/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface, letting a SqlQuery bind its own
 * arguments. query passes a custom cursor factory to rawQueryWithFactory, and that factory binds
 * arguments into the compiled statement before creating the cursor. rawQuery wraps plain SQL in a
 * SqlArgsBinder so both paths share that binding.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.sqlbind.SqlArgsBinder;
import sqlbind.SqlDatabase;
import sqlbind.SqlQuery;

public class SqliteDatabaseWrapper implements SqlDatabase {

    /**
     * The empty array is passed as selection arguments, so the platform binds nothing itself and
     * all binding happens in the factory.
     */
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }


    public String getDatabasePath() {
        return this.database.getPath();
    }

    @Override
    public void close() {
        this.database.close();
    }

    public Cursor query(final SqlQuery binder) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
                // Binding happens inside newCursor, after the statement is compiled and before the
                // cursor reads rows, so the values are in place when rows are fetched.
                binder.bindTo(new SqliteProgramWrapper(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, binder.getSql(), EMPTY_ARGS, null);
    }

    public Cursor rawQuery(String sql) {
        return query(new SqlArgsBinder(sql));
    }
}
