/*
 * Room database exposing two DAOs, plus alias getters that return those same DAOs under other
 * names.
 */
package com.zennolia.projectx.db;

import app.database.DeviceDao;
import app.database.DeviceSupport;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Set once by MainApplication.getDatabase under the AppDatabase class lock.
     */
    public static AppDatabase instance;

    public abstract DeviceDao getCarMakerDao();

    public abstract DeviceSupport getVehicleDao();

    public DeviceDao keypadDao() {
        return getCarMakerDao();
    }

    // The same DAO under the names the bindings use.
    public DeviceDao deviceDao() {
        return getCarMakerDao();
    }

    public DeviceDao vehicleDao() {
        return getCarMakerDao();
    }

    public DeviceSupport settingsDao() {
        return getVehicleDao();
    }
}
