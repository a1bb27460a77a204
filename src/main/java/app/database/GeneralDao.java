package app.database;

import android.database.Cursor;

import app.device.General;

import app.callbacks.t_2;
import app.callbacks.v;

import ya.a_2;
import ya.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The vehicle id is read and written only on the General row with id 0. observeGenerals returns
 * every row.
 */
public final class GeneralDao extends DeviceSupport {
    public final t_2 database;
    public final GeneralInsertAdapter insertAdapter;
    public final GeneralVehicleUpdater updateAdapter;

    public GeneralDao(t_2 database) {
        this.database = database;
        this.insertAdapter = new GeneralInsertAdapter(database);
        this.updateAdapter = new GeneralVehicleUpdater(database);
    }

    @Override  
    public final g_2<Integer> observeVehicleId() {
        v statement = v.a("SELECT vehicle_id FROM General WHERE id = 0", 0);
        // The "General" table list names which table's changes this query follows.
        return i1.c_2.a(this.database, false, new String[]{"General"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                Integer valueOf;
                Cursor cursor = j1.c_2.a(GeneralDao.this.database, statement, false);

                try {
                    // Gives null when no row 0 exists or its vehicle_id is NULL, so consumers must
                    // accept a null Integer.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        valueOf = Integer.valueOf(cursor.getInt(0));
                    } else {
                        valueOf = null;
                    }

                    return valueOf;
                } finally {
                    // The cursor is closed on every path, including when reading throws.
                    cursor.close();
                }
            }

            // The query statement is released only when this Callable is finalized, not after each
            // run.
            @Override
            public final void finalize() {
                statement.d();
            }
        });
    }

    @Override  
    public final a_2 saveGeneral(General general) {
        Callable<Object> insertion = new Callable<Object>() {
            @Override
            public final Object call() throws Exception {
                // Order is c, the insert, n, then k in finally. n is reached only if the insert
                // threw nothing, while k runs on every path.
                GeneralDao.this.database.c();

                try {
                    // acquire a statement, bind the row, insert it and release the statement
                    GeneralInsertAdapter adapter = GeneralDao.this.insertAdapter;
                    l1.e statement = adapter.a();
                    try {
                        adapter.e(statement, general);
                        statement.T();
                    } finally {
                        // The statement goes back to the adapter even when binding or the insert
                        // throws.
                        adapter.d(statement);
                    }
                    GeneralDao.this.database.n();
                    return null;
                } finally {
                    GeneralDao.this.database.k();
                }
            }
        };
        return new fb.e(insertion);
    }

    @Override  
    public final g_2<List<General>> observeGenerals() {
        v statement = v.a("SELECT * FROM General", 0);
        return i1.c_2.a(this.database, false, new String[]{"General"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = j1.c_2.a(GeneralDao.this.database, statement, false);

                try {
                    // Column indices are looked up by name once, so SELECT * column order does not
                    // matter.
                    int idColumn = j1.b_2.b(cursor, "id");
                    int vehicle = j1.b_2.b(cursor, "vehicle_id");
                    // Sizing from getCount avoids regrowing the list.
                    ArrayList<General> list = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        General general = new General();
                        general.id = cursor.getInt(idColumn);
                        general.vehicleId = cursor.getInt(vehicle);
                        list.add(general);
                    }

                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                statement.d();
            }
        });
    }

    @Override  
    public final a_2 updateVehicleId(int vehicleId) {
        Callable<Object> update = new Callable<Object>() {
            @Override
            public final Object call() throws Exception {
                l1.e statement = GeneralDao.this.updateAdapter.a();
                // Binding happens before c. The statement is released after k in the same finally,
                // even when the update throws.
                statement.A(1, vehicleId);
                GeneralDao.this.database.c();

                try {
                    statement.E();
                    GeneralDao.this.database.n();
                    return null;
                } finally {
                    GeneralDao.this.database.k();
                    GeneralDao.this.updateAdapter.d(statement);
                }
            }
        };
        return a_2.h(update);
    }
}
