package com.zennolia.projectx.db;

import app.database.DeviceDao;
import app.database.DeviceSupport;

import app.callbacks.t_2;

public abstract class AppDatabase extends t_2 {
    /**
     * Created lazily by MainApplication.getDatabase() and shared afterwards.
     */
    public static AppDatabase instance;

    public abstract DeviceDao getCarMakerDao();

    public abstract DeviceSupport getVehicleDao();
}
