/*
 * Hand-written Room data access. Each table's SQL is built from a column-name array and bound from
 * an entity's values array in the same order, and reads map cursor columns back onto fields by
 * name. Device queries load each Device row's child rows with follow-up queries inside one
 * transaction. Results are exposed as RxRoom Flowables that re-run when a listed table changes.
 * Writes go through Table adapters built in the constructor; the Completable writes wrap their
 * work in a transaction, and the void save and delete methods open their own, which nest inside an
 * outer one.
 */
package app.database;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.DeviceInfo;
import app.device.DeviceSettings;
import app.device.KeypadConfig;
import app.device.LedState;
import app.device.RockLight;
import app.device.RockLightKey;
import app.device.VehicleProfile;
import app.relation.RockLightState;
import app.rocklight.ColorMode;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.EvdeDorIcon;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.model.VehicleType;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import model.RockLightMode;
import pairing.PairState;
import protocol.ChannelMode;
import state.KeypadState;

/**
 * The DeviceDao of AppDatabase. A Device row is read back as a KeypadState when it has a
 * KeyPadInfo row (its keys are the KeyPadKey rows in key_index order), as a RockLightState when it
 * has a RockLightInfo row (its lights are the RockLightGroup rows in group_index order), and as a
 * plain DeviceInfo otherwise. Enums are stored by name.
 */
public final class VehicleDeviceDao extends DeviceDao {

    /**
     * Every table a device read touches. A Flowable observing these re-queries after any change to
     * a device, its keypad rows or its light rows.
     */
    static final String[] DEVICE_TABLES = {"Device", "KeyPadInfo", "KeyPadKey", "RockLightInfo", "RockLightGroup"};

    /**
     * Each column array lists the key first, because updateSql and the delete SQL key on
     * columns[0]. Each values() array must follow the same order and length.
     */
    static final String[] VEHICLE_COLUMNS = {"id", "cover_uri", "type", "name", "make", "model", "year", "priority"};

    static final String[] DEVICE_COLUMNS = {"id", "vehicle_id", "address", "type", "name", "priority"};

    /**
     * 14 columns, matched one to one by the configs values() array; the key keypad_id takes the
     * config's first value.
     */
    static final String[] CONFIG_COLUMNS = {"keypad_id", "keypad_address", "layout_type", "engine_off_enable",
            "engine_off_timeout", "low_v_recovery", "low_v_l_level", "low_v_l_time", "low_v_ll_level",
            "low_v_lacking", "backlight_brightness", "password", "isOwner", "open_times"};

    /**
     * 44 columns, in the same order as the keys values() array. Adding a column means adding a
     * value at the same position and a matching line in readKey.
     */
    static final String[] KEY_COLUMNS = {"id", "keypad_id", "keypad_address", "key_index", "ghost_box_address",
            "icon", "name", "pair_state", "child_id", "child_system_id", "low_v_recovery", "low_v_l_level",
            "low_v_l_time", "low_v_ll_level", "low_v_lacking", "long_time_sleep", "over_c_channel1",
            "over_c_channel2", "backlight_red", "backlight_green", "backlight_blue", "master_switch",
            "master_enable", "mode_index", "mode_off_channel1_trigger", "mode_off_channel2_trigger",
            "mode1_disable", "mode1_channel1_trigger", "mode1_channel2_trigger", "mode1", "speed1", "brightness1",
            "mode2_disable", "mode2_channel1_trigger", "mode2_channel2_trigger", "mode2", "speed2", "brightness2",
            "mode3_disable", "mode3_channel1_trigger", "mode3_channel2_trigger", "mode3", "speed3", "brightness3"};

    /**
     * Built in the static block: 22 light columns, then 7 per LED for LEDs 0 to 3, for 50 in all.
     */
    static final String[] LIGHT_COLUMNS;

    static {
        ArrayList<String> columns = new ArrayList<>(Arrays.asList("id", "rock_light_id", "rock_light_address",
                "group_index", "module_prepared", "camera_prepared", "name", "position_x", "position_y", "group_id",
                "multiple_id", "quick_select_all", "master_enable", "mode", "speed", "brightness", "scan_mode",
                "scan_speed", "scan_brightness", "scan_rgb_color", "white_mode", "amber_mode"));
        // Names come out LED by LED, led0_group_index through led0_multi_selected, then led1_ and
        // so on. The lights values() loop appends each LedState's fields in this same order.
        for (int led = 0; led < 4; led++) {
            for (String part : new String[]{"group_index", "led_index", "group_id", "led_selected", "led_on",
                    "color", "multi_selected"}) {
                columns.add("led" + led + "_" + part);
            }
        }
        LIGHT_COLUMNS = columns.toArray(new String[0]);
    }

    /** Binds one row's values to ? 1..n: null, numbers, booleans (0/1), text, enums (by name), blobs. */
    static void bindAll(SupportSQLiteStatement statement, Object[] values, int offset) {
        // Placeholders are 1-based. With offset 0, the value at i goes to ?(i+1); the update binds
        // its key again with offset n, so the key lands on ?(n+1).
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            int index = offset + i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                statement.bindBlob(index, (byte[]) value);
            } else if (value instanceof Enum) {
                statement.bindString(index, ((Enum<?>) value).name());
            } else {
                // Anything else is stored through toString, such as the vehicle's imageUri, which
                // readVehicle parses back with Uri.parse.
                statement.bindString(index, value.toString());
            }
        }
    }

    /**
     * Only the first placeholder is firstValue; each later column adds ",?". For Vehicle with
     * "ABORT" and "nullif(?, 0)" this gives INSERT OR ABORT INTO `Vehicle` (`id`,...,`priority`)
     * VALUES (nullif(?, 0),?,?,?,?,?,?,?), eight placeholders for eight values.
     */
    static String insertSql(String conflict, String table, String[] columns, String firstValue) {
        StringBuilder sql = new StringBuilder("INSERT OR ").append(conflict).append(" INTO `").append(table).append("` (");
        StringBuilder values = new StringBuilder(firstValue);
        for (int i = 0; i < columns.length; i++) {
            sql.append(i == 0 ? "" : ",").append('`').append(columns[i]).append('`');
            if (i > 0) values.append(",?");
        }
        return sql.append(") VALUES (").append(values).append(')').toString();
    }

    /**
     * Builds n SET placeholders plus one in the WHERE clause. For Device this is SET `id` =
     * ?,...,`priority` = ? WHERE `id` = ?, so the key is written back onto itself and bound twice.
     */
    static String updateSql(String table, String[] columns) {
        StringBuilder sql = new StringBuilder("UPDATE OR ABORT `").append(table).append("` SET ");
        for (int i = 0; i < columns.length; i++) {
            sql.append(i == 0 ? "" : ",").append('`').append(columns[i]).append("` = ?");
        }
        return sql.append(" WHERE `").append(columns[0]).append("` = ?").toString();
    }

    /** One entity table: insert (or replace), update by key and delete by key. */
    abstract static class Table<T> {
        final EntityInsertionAdapter<T> insert;
        final EntityDeletionOrUpdateAdapter<T> update;
        final EntityDeletionOrUpdateAdapter<T> delete;

        /**
         * The default is INSERT OR REPLACE with a plain first placeholder, used by KeyPadInfo,
         * KeyPadKey and RockLightGroup.
         */
        Table(RoomDatabase database, String table, String[] columns) {
            this(database, table, columns, "REPLACE", "?");
        }

        Table(RoomDatabase database, String table, String[] columns, String conflict, String firstValue) {
            String insertSql = insertSql(conflict, table, columns, firstValue);
            String updateSql = updateSql(table, columns);
            // Deletes match on the first column only, the key.
            String deleteSql = "DELETE FROM `" + table + "` WHERE `" + columns[0] + "` = ?";
            insert = new EntityInsertionAdapter<T>(database) {
                @Override
                protected String createQuery() {
                    return insertSql;
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, T entity) {
                    bindAll(statement, values(entity), 0);
                }
            };
            update = new EntityDeletionOrUpdateAdapter<T>(database) {
                @Override
                protected String createQuery() {
                    return updateSql;
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, T entity) {
                    Object[] values = values(entity);
                    bindAll(statement, values, 0);
                    // Binds the key, values[0], once more at ?(n+1) for the WHERE clause. An
                    // unbound placeholder would be NULL, and `id` = NULL matches no row.
                    bindAll(statement, new Object[]{values[0]}, values.length);
                }
            };
            delete = new EntityDeletionOrUpdateAdapter<T>(database) {
                @Override
                protected String createQuery() {
                    return deleteSql;
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, T entity) {
                    // Only the key is bound, but values() still builds the whole array to get it.
                    bindAll(statement, new Object[]{values(entity)[0]}, 0);
                }
            };
        }

        /** The row's values in column order; the key comes first. */
        abstract Object[] values(T entity);
    }

    public final RoomDatabase database;
    final Table<VehicleProfile> vehicles;
    final Table<DeviceInfo> devices;
    final Table<KeypadConfig> configs;
    final Table<DeviceSettings> keys;
    final Table<RockLight> lights;
    final RockLightInfoInserter rockLightInfoInserter;
    /**
     * Deletes by rock_light_id alone, binding the key's rockLightId to ?1.
     */
    final EntityDeletionOrUpdateAdapter<RockLightKey> rockLightInfoDeleter;
    final DeviceDeleter deviceDeleter;
    final VehicleDeleter vehicleDeleter;

    public VehicleDeviceDao(RoomDatabase database) {
        this.database = database;
        // id is AUTOINCREMENT: an unsaved profile (id 0) gets the next id. Replacing a vehicle row
        // would delete its devices, so a clash aborts instead.
        this.vehicles = new Table<VehicleProfile>(database, "Vehicle", VEHICLE_COLUMNS, "ABORT", "nullif(?, 0)") {
            @Override
            Object[] values(VehicleProfile v) {
                return new Object[]{v.id, v.imageUri, v.type, v.name, v.make, v.model, v.year, v.sortOrder};
            }
        };
        // Replacing a device row would delete its keypad or rock light rows, so saveDevices updates
        // a stored row and inserts only a new one.
        this.devices = new Table<DeviceInfo>(database, "Device", DEVICE_COLUMNS, "ABORT", "?") {
            @Override
            Object[] values(DeviceInfo d) {
                return new Object[]{d.fullId, d.number, d.address, d.type, d.name, d.status};
            }
        };
        // Child tables use the REPLACE default, so saving a config, key or light again overwrites
        // the row with the same key.
        this.configs = new Table<KeypadConfig>(database, "KeyPadInfo", CONFIG_COLUMNS) {
            @Override
            Object[] values(KeypadConfig c) {
                // The order must match CONFIG_COLUMNS position by position; the field names differ
                // from the column names, and readConfig maps the same pairs back.
                return new Object[]{c.name, c.address, c.layout, c.enabled, c.ledRed, c.ledGreen, c.ledBlue,
                        c.ledWhite, c.ledAmber, c.locked, c.brightness, c.iconData, c.visible, c.mode};
            }
        };
        this.keys = new Table<DeviceSettings>(database, "KeyPadKey", KEY_COLUMNS) {
            @Override
            Object[] values(DeviceSettings k) {
                // Positions follow KEY_COLUMNS, e.g. value 9, delay, goes to child_id and value
                // 30, primaryEffect, goes to mode1; readKey reads the same pairs.
                return new Object[]{k.fullId, k.keypadId, k.keypadAddress, k.index, k.label, k.icon, k.description,
                        k.pairState, k.delay, k.offset, k.ledRed, k.ledGreen, k.ledBlue, k.ledWhite, k.inverted,
                        k.dimLevel, k.fadeSpeed, k.strobeSpeed, k.colorRed, k.colorGreen, k.colorBlue, k.vibrate,
                        k.enabled, k.ledIndex, k.slot0Active, k.slot0Flashing,
                        k.muted, k.slot1Active, k.slot1Flashing, k.primaryEffect, k.primaryDelay, k.secondaryDelay,
                        k.shadowEnabled, k.slot2Active, k.slot2Flashing, k.secondaryEffect, k.repeatCount,
                        k.flashCount,
                        k.effectOn, k.slot3Active, k.slot3Flashing, k.tertiaryEffect, k.startOffset,
                        k.tertiaryRepeat};
            }
        };
        this.lights = new Table<RockLight>(database, "RockLightGroup", LIGHT_COLUMNS) {
            @Override
            Object[] values(RockLight l) {
                ArrayList<Object> values = new ArrayList<>(Arrays.<Object>asList(l.fullId, l.rockLightId, l.address,
                        l.index, l.enabled, l.pulsing, l.label, l.brightness, l.speed, l.offset, l.delay,
                        l.inverted, l.sound, l.effect, l.duration, l.repeat, l.secondaryEffect, l.start, l.end,
                        l.color, l.flag1, l.flag2));
                // After the 22 light fields, each of the four LEDs contributes its seven fields,
                // matching LIGHT_COLUMNS position by position.
                for (int i = 0; i < 4; i++) {
                    LedState led = l.ledAt(i);
                    values.addAll(Arrays.asList(led.rockLightIndex, led.ledIndex, led.globalIndex, led.selected,
                            led.enabled, led.color, led.visible));
                }
                return values.toArray();
            }
        };
        this.rockLightInfoInserter = new RockLightInfoInserter(database);
        this.rockLightInfoDeleter = new EntityDeletionOrUpdateAdapter<RockLightKey>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `RockLightInfo` WHERE `rock_light_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RockLightKey key) {
                statement.bindString(1, key.rockLightId);
            }
        };
        this.deviceDeleter = new DeviceDeleter(database);
        this.vehicleDeleter = new VehicleDeleter(database);
    }

    // Reading rows.

    static boolean bool(Cursor c, String column) {
        // Non-zero reads as true. getColumnIndexOrThrow throws IllegalArgumentException when the
        // cursor lacks the column.
        return c.getInt(c.getColumnIndexOrThrow(column)) != 0;
    }

    static int integer(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    static String text(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        // A NULL column stays null instead of becoming text.
        return c.isNull(index) ? null : c.getString(index);
    }

    static <E extends Enum<E>> E enumOf(Class<E> type, Cursor c, String column) {
        String name = text(c, column);
        // A NULL column gives a null enum; a name that matches no constant throws
        // IllegalArgumentException.
        return name == null ? null : Enum.valueOf(type, name);
    }

    static VehicleProfile readVehicle(Cursor c) {
        String cover = text(c, "cover_uri");
        // A NULL cover_uri gives a null Uri. id and priority are set after construction because
        // the constructor takes neither.
        VehicleProfile vehicle = new VehicleProfile(cover == null ? null : Uri.parse(cover),
                enumOf(VehicleType.class, c, "type"), text(c, "name"), text(c, "make"), text(c, "model"),
                text(c, "year"));
        vehicle.id = integer(c, "id");
        vehicle.sortOrder = integer(c, "priority");
        return vehicle;
    }

    static KeypadConfig readConfig(Cursor c) {
        KeypadConfig config = new KeypadConfig(text(c, "keypad_id"), text(c, "keypad_address"));
        config.layout = enumOf(KeyPadLayoutType.class, c, "layout_type");
        config.enabled = bool(c, "engine_off_enable");
        config.ledRed = integer(c, "engine_off_timeout");
        config.ledGreen = integer(c, "low_v_recovery");
        config.ledBlue = integer(c, "low_v_l_level");
        config.ledWhite = integer(c, "low_v_l_time");
        config.ledAmber = integer(c, "low_v_ll_level");
        config.locked = bool(c, "low_v_lacking");
        config.brightness = integer(c, "backlight_brightness");
        // password is a BLOB column; NULL reads back as a null array.
        int password = c.getColumnIndexOrThrow("password");
        config.iconData = c.isNull(password) ? null : c.getBlob(password);
        config.visible = bool(c, "isOwner");
        config.mode = integer(c, "open_times");
        return config;
    }

    static DeviceSettings readKey(Cursor c) {
        // keypad_id, keypad_address and key_index go through the constructor. The rest are
        // assigned column by column, mirroring the keys values() order.
        DeviceSettings k = new DeviceSettings(text(c, "keypad_id"), text(c, "keypad_address"), integer(c, "key_index"));
        k.fullId = text(c, "id");
        k.label = text(c, "ghost_box_address");
        k.icon = enumOf(EvdeDorIcon.class, c, "icon");
        k.description = text(c, "name");
        k.pairState = enumOf(PairState.class, c, "pair_state");
        k.delay = integer(c, "child_id");
        k.offset = integer(c, "child_system_id");
        k.ledRed = integer(c, "low_v_recovery");
        k.ledGreen = integer(c, "low_v_l_level");
        k.ledBlue = integer(c, "low_v_l_time");
        k.ledWhite = integer(c, "low_v_ll_level");
        k.inverted = bool(c, "low_v_lacking");
        k.dimLevel = integer(c, "long_time_sleep");
        k.fadeSpeed = integer(c, "over_c_channel1");
        k.strobeSpeed = integer(c, "over_c_channel2");
        k.colorRed = integer(c, "backlight_red");
        k.colorGreen = integer(c, "backlight_green");
        k.colorBlue = integer(c, "backlight_blue");
        k.vibrate = bool(c, "master_switch");
        k.enabled = bool(c, "master_enable");
        k.ledIndex = integer(c, "mode_index");
        k.slot0Active = bool(c, "mode_off_channel1_trigger");
        k.slot0Flashing = bool(c, "mode_off_channel2_trigger");
        k.muted = bool(c, "mode1_disable");
        k.slot1Active = bool(c, "mode1_channel1_trigger");
        k.slot1Flashing = bool(c, "mode1_channel2_trigger");
        k.primaryEffect = enumOf(ChannelMode.class, c, "mode1");
        k.primaryDelay = integer(c, "speed1");
        k.secondaryDelay = integer(c, "brightness1");
        k.shadowEnabled = bool(c, "mode2_disable");
        k.slot2Active = bool(c, "mode2_channel1_trigger");
        k.slot2Flashing = bool(c, "mode2_channel2_trigger");
        k.secondaryEffect = enumOf(ChannelMode.class, c, "mode2");
        k.repeatCount = integer(c, "speed2");
        k.flashCount = integer(c, "brightness2");
        k.effectOn = bool(c, "mode3_disable");
        k.slot3Active = bool(c, "mode3_channel1_trigger");
        k.slot3Flashing = bool(c, "mode3_channel2_trigger");
        k.tertiaryEffect = enumOf(ChannelMode.class, c, "mode3");
        k.startOffset = integer(c, "speed3");
        k.tertiaryRepeat = integer(c, "brightness3");
        return k;
    }

    static RockLight readLight(Cursor c) {
        // The three constructor columns come first; the other 19 light columns follow the lights
        // values() order.
        RockLight l = new RockLight(text(c, "rock_light_id"), text(c, "rock_light_address"), integer(c, "group_index"));
        l.fullId = text(c, "id");
        l.enabled = bool(c, "module_prepared");
        l.pulsing = bool(c, "camera_prepared");
        l.label = text(c, "name");
        l.brightness = integer(c, "position_x");
        l.speed = integer(c, "position_y");
        l.offset = integer(c, "group_id");
        l.delay = integer(c, "multiple_id");
        l.inverted = bool(c, "quick_select_all");
        l.sound = bool(c, "master_enable");
        l.effect = enumOf(RockLightMode.class, c, "mode");
        l.duration = integer(c, "speed");
        l.repeat = integer(c, "brightness");
        l.secondaryEffect = enumOf(RockLightMode.class, c, "scan_mode");
        l.start = integer(c, "scan_speed");
        l.end = integer(c, "scan_brightness");
        l.color = enumOf(ColorMode.class, c, "scan_rgb_color");
        l.flag1 = bool(c, "white_mode");
        l.flag2 = bool(c, "amber_mode");
        // Reads the seven LED columns for each of LEDs 0 to 3 into the LedState returned by
        // ledAt(i), e.g. led2_color into ledAt(2).color.
        for (int i = 0; i < 4; i++) {
            LedState led = l.ledAt(i);
            String prefix = "led" + i + "_";
            led.rockLightIndex = integer(c, prefix + "group_index");
            led.ledIndex = integer(c, prefix + "led_index");
            led.globalIndex = integer(c, prefix + "group_id");
            led.selected = bool(c, prefix + "led_selected");
            led.enabled = bool(c, prefix + "led_on");
            led.color = enumOf(ColorMode.class, c, prefix + "color");
            led.visible = bool(c, prefix + "multi_selected");
        }
        return l;
    }

    interface RowReader<T> {
        T read(Cursor cursor);
    }

    <T> List<T> list(RowReader<T> reader, String sql, Object... args) {
        // The cursor is closed in finally even when a reader throws; getCount only sizes the list.
        Cursor cursor = database.query(sql, args);
        try {
            ArrayList<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(reader.read(cursor));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    static <T> T first(List<T> rows) {
        // Returns null when the query returned no rows.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A Device row with its child rows (see the class comment). */
    DeviceInfo readDevice(Cursor c) {
        // Issues up to three follow-up queries per Device row while the outer cursor is open;
        // devices() runs the whole read in one transaction.
        String id = text(c, "id");
        int vehicleId = integer(c, "vehicle_id");
        String address = text(c, "address");
        DeviceType type = enumOf(DeviceType.class, c, "type");
        String name = text(c, "name");
        DeviceInfo device;
        // The KeyPadInfo check comes first, so a device with both KeyPadInfo and RockLightInfo
        // rows reads as a KeypadState.
        KeypadConfig config = first(list(VehicleDeviceDao::readConfig,
                "SELECT * FROM KeyPadInfo WHERE keypad_id = ?", id));
        if (config != null) {
            KeypadState keypad = new KeypadState(vehicleId, address, type, name, config);
            keypad.settings.addAll(list(VehicleDeviceDao::readKey,
                    "SELECT * FROM KeyPadKey WHERE keypad_id = ? ORDER BY key_index", id));
            device = keypad;
        } else {
            RockLightKey key = first(list(row -> new RockLightKey(text(row, "rock_light_id"),
                    text(row, "rock_light_address")), "SELECT * FROM RockLightInfo WHERE rock_light_id = ?", id));
            // With neither child row, the device is read as a plain DeviceInfo.
            device = key != null ? new RockLightState(vehicleId, address, type, name, key)
                    : new DeviceInfo(vehicleId, address, type, name);
        }
        // RockLightGroup rows are loaded for every kind, keypads included, matched by the device
        // id.
        device.lights.addAll(list(VehicleDeviceDao::readLight,
                "SELECT * FROM RockLightGroup WHERE rock_light_id = ? ORDER BY group_index", id));
        device.fullId = id;
        device.status = integer(c, "priority");
        return device;
    }

    /** Devices in priority order; runs in one transaction so a device and its rows match. */
    List<DeviceInfo> devices(String sql, Object... args) {
        // The Callable form of runInTransaction returns the list built inside the transaction.
        return database.runInTransaction((Callable<List<DeviceInfo>>) () -> list(this::readDevice, sql, args));
    }

    static String typeList(DeviceType[] types) {
        // One placeholder per type, e.g. two types give "type IN (?,?)". args() fills them in the
        // same order.
        StringBuilder sql = new StringBuilder("type IN (");
        for (int i = 0; i < types.length; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        return sql.append(')').toString();
    }

    static Object[] args(Object first, DeviceType[] types) {
        ArrayList<Object> args = new ArrayList<>();
        // A null first value is left out; queryAllDeviceTypes passes null because its SQL has no
        // vehicle_id placeholder. For example, args(3, {A, B}) gives [3, "A", "B"].
        if (first != null) args.add(first);
        // Types are passed by name because Device.type holds enum names.
        for (DeviceType type : types) args.add(type.name());
        return args.toArray();
    }

    <T> Flowable<T> observe(String[] tables, Callable<T> query) {
        // RxRoom re-runs the Callable and emits again whenever any listed table is invalidated. A
        // query that reads a table missing from the list would not refresh on changes to it.
        return RxRoom.createFlowable(database, false, tables, query);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> only(Class<T> kind, List<DeviceInfo> devices) {
        ArrayList<T> result = new ArrayList<>();
        for (DeviceInfo device : devices) {
            if (kind.isInstance(device)) result.add((T) device);
        }
        return result;
    }

    static <T> T firstOf(Class<T> kind, List<DeviceInfo> devices) {
        return first(only(kind, devices));
    }

    // Queries.

    @Override
    public Flowable<List<KeypadState>> queryDeviceTypes(int id, DeviceType... deviceType) {
        // Same SQL as queryDeviceList, narrowed to KeypadState results after reading.
        return observe(DEVICE_TABLES, () -> only(KeypadState.class, devices(
                "SELECT * FROM Device WHERE vehicle_id = ? AND " + typeList(deviceType) + " ORDER BY priority",
                args(id, deviceType))));
    }

    @Override
    public Flowable<List<KeypadState>> queryAllDeviceTypes(DeviceType... deviceType) {
        // Has no vehicle filter, so it lists matching keypads across all vehicles in priority
        // order.
        return observe(DEVICE_TABLES, () -> only(KeypadState.class, devices(
                "SELECT * FROM Device WHERE " + typeList(deviceType) + " ORDER BY priority",
                args(null, deviceType))));
    }

    @Override
    public Flowable<List<VehicleProfile>> queryGeneralList() {
        // Watches only Vehicle, since the vehicle list reads no other table.
        return observe(new String[]{"Vehicle"},
                () -> list(VehicleDeviceDao::readVehicle, "SELECT * FROM Vehicle ORDER BY priority"));
    }

    @Override
    public Flowable<VehicleProfile> queryGenerals(int id) {
        return observe(new String[]{"Vehicle"},
                () -> first(list(VehicleDeviceDao::readVehicle, "SELECT * FROM Vehicle WHERE id = ?", id)));
    }

    @Override
    public Flowable<List<DeviceInfo>> queryDeviceList(int id, DeviceType... deviceType) {
        return observe(DEVICE_TABLES, () -> devices(
                "SELECT * FROM Device WHERE vehicle_id = ? AND " + typeList(deviceType) + " ORDER BY priority",
                args(id, deviceType)));
    }

    @Override
    public Flowable<KeypadState> queryDevices(int id, String name) {
        // firstOf gives null when the address has no device under this vehicle or the device there
        // is not a keypad.
        return observe(DEVICE_TABLES, () -> firstOf(KeypadState.class,
                devices("SELECT * FROM Device WHERE vehicle_id = ? AND address = ?", id, name)));
    }

    @Override
    public Flowable<KeypadState> queryDevicesByName(String name) {
        return observe(DEVICE_TABLES, () -> firstOf(KeypadState.class,
                devices("SELECT * FROM Device WHERE address = ?", name)));
    }

    @Override
    public Flowable<DeviceSettings> queryVehicles(int id, String name, int keypadVersion) {
        // The join limits the key to a keypad of this vehicle; keypadVersion is matched against
        // key_index.
        return observe(new String[]{"Device", "KeyPadKey"}, () -> first(list(VehicleDeviceDao::readKey,
                "SELECT KeyPadKey.* FROM KeyPadKey JOIN Device ON Device.id = KeyPadKey.keypad_id"
                        + " WHERE Device.vehicle_id = ? AND KeyPadKey.keypad_address = ? AND KeyPadKey.key_index = ?",
                id, name, keypadVersion)));
    }

    @Override
    public Flowable<RockLightState> queryRockLights(String name) {
        // No vehicle filter: the first device with this address across all vehicles, if it is a
        // rock light.
        return observe(DEVICE_TABLES, () -> firstOf(RockLightState.class,
                devices("SELECT * FROM Device WHERE address = ?", name)));
    }

    @Override
    public Flowable<KeypadConfig> queryRockLightsById(int id, String name) {
        // Observes Device and KeyPadInfo, the two tables the join reads.
        return observe(new String[]{"Device", "KeyPadInfo"}, () -> first(list(VehicleDeviceDao::readConfig,
                "SELECT KeyPadInfo.* FROM KeyPadInfo JOIN Device ON Device.id = KeyPadInfo.keypad_id"
                        + " WHERE Device.vehicle_id = ? AND KeyPadInfo.keypad_address = ?", id, name)));
    }

    @Override
    public Flowable<RockLightState> queryRockLightInfos(int id, String name) {
        return observe(DEVICE_TABLES, () -> firstOf(RockLightState.class,
                devices("SELECT * FROM Device WHERE vehicle_id = ? AND address = ?", id, name)));
    }

    // Writes: each runs in its own transaction, so observers hear of it once it is committed.

    Completable write(Runnable work) {
        // fromAction defers the work until subscription and runs it again on each new
        // subscription.
        return Completable.fromAction(() -> database.runInTransaction(work));
    }

    @Override
    public Completable updateRockLights(KeypadConfig... config) {
        // Updates by keypad_id; a config with no stored row changes nothing.
        return write(() -> configs.update.handleMultiple(config));
    }

    @Override
    public Completable updateVehicles(DeviceSettings... devices) {
        return write(() -> keys.update.handleMultiple(devices));
    }

    @Override
    public Completable updateLights(RockLight... lights) {
        return write(() -> this.lights.update.handleMultiple(lights));
    }

    /**
     * Saves the devices with their rows as they are: the Device rows, and the config and keys of a
     * keypad, the key of a rock light and the lights.
     */
    @Override
    public Completable insertDevices(DeviceInfo... devices) {
        // Device rows are saved first so that the config, key and light rows written after them
        // find their Device row in place. Everything commits together in write's transaction.
        return write(() -> {
            saveDevices(devices);
            for (DeviceInfo device : devices) {
                if (device instanceof KeypadState) {
                    KeypadState keypad = (KeypadState) device;
                    saveRockLights(keypad.config);
                    // Empty child lists are skipped rather than passed to the adapter.
                    if (!keypad.settings.isEmpty()) {
                        saveVehicles(keypad.settings.toArray(new DeviceSettings[0]));
                    }
                } else if (device instanceof RockLightState) {
                    saveRockLightInfos(((RockLightState) device).key);
                }
                if (!device.lights.isEmpty()) {
                    saveLights(device.lights.toArray(new RockLight[0]));
                }
            }
        });
    }

    /** Inserts the vehicles; a new vehicle gets its id written back. */
    @Override
    public Completable insertGenerals(VehicleProfile... vehicles) {
        return write(() -> {
            for (VehicleProfile vehicle : vehicles) {
                // insertAndReturnId gives the row id SQLite assigned; for id 0 the nullif
                // placeholder lets SQLite pick a fresh one. The long result is narrowed to int.
                vehicle.id = (int) this.vehicles.insert.insertAndReturnId(vehicle);
            }
        });
    }

    @Override
    public void saveDevices(DeviceInfo... devices) {
        database.runInTransaction(() -> {
            for (DeviceInfo device : devices) {
                // handle returns the number of rows updated. 0 means no row has this id yet, so
                // the device is inserted with INSERT OR ABORT, which throws if a row with the same
                // id appears in between.
                if (this.devices.update.handle(device) == 0) {
                    this.devices.insert.insert(device);
                }
            }
        });
    }

    @Override
    public void saveRockLights(KeypadConfig... config) {
        // INSERT OR REPLACE, so saving a config twice leaves one row per keypad_id.
        database.runInTransaction(() -> configs.insert.insert(config));
    }

    @Override
    public void saveVehicles(DeviceSettings... devices) {
        // REPLACE on the KeyPadKey id, so a key saved again overwrites its earlier row.
        database.runInTransaction(() -> keys.insert.insert(devices));
    }

    @Override
    public void saveLights(RockLight... lights) {
        database.runInTransaction(() -> this.lights.insert.insert(lights));
    }

    @Override
    public void saveRockLightInfos(RockLightKey... keys) {
        database.runInTransaction(() -> rockLightInfoInserter.insert(keys));
    }

    @Override
    public void deleteDevices(DeviceInfo... devices) {
        database.runInTransaction(() -> deviceDeleter.handleMultiple(devices));
    }

    @Override
    public void deleteRockLights(KeypadConfig... keypadConfigs) {
        // Deletes by the config's first value, its keypad_id.
        database.runInTransaction(() -> configs.delete.handleMultiple(keypadConfigs));
    }

    @Override
    public void deleteVehicles(DeviceSettings... devices) {
        // Deletes each key row by its id, the first value of the keys mapping.
        database.runInTransaction(() -> keys.delete.handleMultiple(devices));
    }

    @Override
    public void deleteLights(RockLight... lights) {
        database.runInTransaction(() -> this.lights.delete.handleMultiple(lights));
    }

    @Override
    public void deleteRockLightInfos(RockLightKey... keys) {
        database.runInTransaction(() -> rockLightInfoDeleter.handleMultiple(keys));
    }

    /** Deleting a vehicle deletes its devices and their rows (ON DELETE CASCADE). */
    @Override
    public Completable deleteGenerals(VehicleProfile... vehicles) {
        return write(() -> vehicleDeleter.handleMultiple(vehicles));
    }

    @Override
    public Completable updateGenerals(VehicleProfile... vehicles) {
        // Takes the UPDATE path, so the vehicle's device rows stay untouched; a vehicle with no
        // stored row changes nothing.
        return write(() -> this.vehicles.update.handleMultiple(vehicles));
    }

    @Override
    public void runInTransaction(Runnable runnable) {
        // Lets callers group several of the void save and delete calls into one transaction; their
        // own runInTransaction calls nest inside it.
        database.runInTransaction(runnable);
    }
}
