/*
 * Room-backed implementation of DeviceSupport over the General table, reading and writing the
 * vehicle_id of the row whose id is 0. The two reads build RxRoom Flowables that rerun their query
 * whenever General changes, and each reuses one RoomSQLiteQuery that is released when its Callable
 * is finalized. The two writes return Completables built from Callables that run on subscription,
 * each between begin and end transaction calls: saveGeneral goes through GeneralInsertAdapter, and
 * updateVehicleId goes through the shared GeneralVehicleUpdater statement.
 */
package app.database;

import android.database.Cursor;

import app.device.General;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GeneralDao extends DeviceSupport {
    public final RoomDatabase database;
    /**
     * Both adapters are built in the constructor against the same database that the queries use.
     */
    public final GeneralInsertAdapter insertAdapter;
    public final GeneralVehicleUpdater updateAdapter;

    public GeneralDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new GeneralInsertAdapter(database);
        this.updateAdapter = new GeneralVehicleUpdater(database);
    }

    @Override  
    public final Flowable<Integer> observeVehicleId() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT vehicle_id FROM General WHERE id = 0", 0);
        // false keeps the query outside a transaction; the table list makes Room rerun call()
        // after any write to General, including writes to rows other than 0.
        return RxRoom.createFlowable(this.database, false, new String[]{"General"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                Integer valueOf;
                Cursor cursor = DBUtil.query(GeneralDao.this.database, statement, false);

                try {
                    // valueOf stays null when no row 0 exists or its vehicle_id is NULL; otherwise
                    // the column is read as an int.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        valueOf = Integer.valueOf(cursor.getInt(0));
                    } else {
                        valueOf = null;
                    }

                    return valueOf;
                } finally {
                    // The cursor is closed on every path, while the statement outlives each call
                    // and is released only in finalize.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    @Override  
    public final Completable saveGeneral(General general) {
        Callable<Object> insertion = new Callable<Object>() {
            @Override
            public final Object call() throws Exception {
                // Order is begin, the insert, success, then end in finally. success is reached only
                // if the insert threw nothing, while end runs on every path.
                GeneralDao.this.database.beginTransaction();

                try {
                    // acquire a statement, bind the row, insert it and release the statement
                    GeneralInsertAdapter adapter = GeneralDao.this.insertAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, general);
                        statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }
                    GeneralDao.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    GeneralDao.this.database.endTransaction();
                }
            }
        };
        // fromCallable runs the insert only on subscription; a thrown exception reaches the
        // subscriber as an error after endTransaction has rolled back the unmarked transaction.
        return Completable.fromCallable(insertion);
    }

    @Override  
    public final Flowable<List<General>> observeGenerals() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM General", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"General"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(GeneralDao.this.database, statement, false);

                try {
                    // getColumnIndexOrThrow fails the whole emission if either column is missing.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int vehicle = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_id");
                    // The list is presized to the row count, and an empty table yields an empty
                    // list.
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
                statement.release();
            }
        });
    }

    @Override  
    public final Completable updateVehicleId(int vehicleId) {
        Callable<Object> update = new Callable<Object>() {
            @Override
            public final Object call() throws Exception {
                SupportSQLiteStatement statement = GeneralDao.this.updateAdapter.acquire();
                // Binding happens before begin. The statement is released after end in the same finally,
                // even when the update throws.
                statement.bindLong(1, vehicleId);
                GeneralDao.this.database.beginTransaction();

                try {
                    // Only row 0 is targeted, so if it does not exist the update changes no rows
                    // and still completes without error.
                    statement.executeUpdateDelete();
                    GeneralDao.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    GeneralDao.this.database.endTransaction();
                    GeneralDao.this.updateAdapter.release(statement);
                }
            }
        };
        return Completable.fromCallable(update);
    }
}
