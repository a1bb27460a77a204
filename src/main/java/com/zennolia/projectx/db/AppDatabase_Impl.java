/*
 * Implements the AppDatabase contract on Room's SQLite helpers for a version-1 schema of seven
 * tables (General, Vehicle, Device, KeyPadInfo, KeyPadKey, RockLightInfo and RockLightGroup) plus
 * room_master_table. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create,
 * validate, drop and open the schema, and hands it to a FrameworkSQLiteOpenHelper that owns the
 * file. Four things must change together because they all describe the same layout: the DDL
 * strings, the TableInfo expectations in onValidateSchema, the identity hash and the table list
 * given to the InvalidationTracker. Device rows hang off Vehicle, and the keypad and rock-light
 * tables hang off Device, all with ON DELETE CASCADE, which only works because onOpen switches
 * foreign keys on. The two DAO getters each build one DAO object lazily per database instance, and
 * clearAllTables empties all data in one transaction before compacting the file.
 */
package com.zennolia.projectx.db;

import android.content.Context;

import app.database.DeviceDao;
import app.database.DeviceSupport;
import app.database.GeneralDao;
import app.database.VehicleDeviceDao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Being final, the class is the last layer over AppDatabase; Room reaches the schema through
 * createOpenHelper and the DAOs through the two getters at the bottom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached result of getVehicleDao, null until the first call. volatile lets the unsynchronized
  // null check in the getter see a fully built object written by another thread.
  public volatile GeneralDao deviceDao;

  // Cached result of getCarMakerDao, kept under the same double-checked scheme as deviceDao.
  public volatile VehicleDeviceDao vehicleDao;

  // This builds the open helper around the schema callbacks: createAllTables creates all tables,
  // and onValidateSchema
  // validates an existing file against the expected schema.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) fixes the schema version at 1. The two equal strings after the delegate are the
    // identity hash and the legacy hash, and RoomOpenHelper compares them with the value stored in
    // room_master_table when the file is opened. If a stored hash matches neither, the open fails
    // with an integrity error instead of using the file.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates every table and index, then records the schema identity hash.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // The parameter is cast to FrameworkSQLiteDatabase, so passing any other implementation throws
        // ClassCastException before any table is created.
        final FrameworkSQLiteDatabase _db_1 = (FrameworkSQLiteDatabase) _db;
        // General declares no foreign key on vehicle_id, so deleting a Vehicle leaves General rows
        // with that vehicle_id in place.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `General` (`id` INTEGER NOT NULL, `vehicle_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite record the largest id ever used in sqlite_sequence, so ids of
        // deleted vehicles are not handed out again. cover_uri is the only column here that may
        // hold null.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cover_uri` TEXT, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL, `priority` INTEGER NOT NULL)");
        // The index is not unique, so several vehicles may share one priority value.
        _db_1.execSQL("CREATE INDEX IF NOT EXISTS `index_Vehicle_priority` ON `Vehicle` (`priority`)");
        // Worked cascade: with foreign keys on, deleting Vehicle 7 deletes every Device whose
        // vehicle_id is 7, and each of those deletes reaches the four tables that reference
        // Device.id. Inserting a Device whose vehicle_id has no Vehicle row fails. Device.id is
        // TEXT, so the caller supplies it.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` TEXT NOT NULL, `vehicle_id` INTEGER NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`vehicle_id`) REFERENCES `Vehicle`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The columns come in the order vehicle_id, priority. The index can therefore serve a
        // lookup by vehicle_id alone or by vehicle_id ordered by priority, but not a lookup by
        // priority alone.
        _db_1.execSQL("CREATE INDEX IF NOT EXISTS `index_Device_vehicle_id_priority` ON `Device` (`vehicle_id`, `priority`)");
        // keypad_id is both the primary key and the foreign key, so a Device has at most one
        // KeyPadInfo row, and that row disappears with the Device. password is the only nullable
        // column and holds raw bytes.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `KeyPadInfo` (`keypad_id` TEXT NOT NULL, `keypad_address` TEXT NOT NULL, `layout_type` TEXT NOT NULL, `engine_off_enable` INTEGER NOT NULL, `engine_off_timeout` INTEGER NOT NULL, `low_v_recovery` INTEGER NOT NULL, `low_v_l_level` INTEGER NOT NULL, `low_v_l_time` INTEGER NOT NULL, `low_v_ll_level` INTEGER NOT NULL, `low_v_lacking` INTEGER NOT NULL, `backlight_brightness` INTEGER NOT NULL, `password` BLOB, `isOwner` INTEGER NOT NULL, `open_times` INTEGER NOT NULL, PRIMARY KEY(`keypad_id`), FOREIGN KEY(`keypad_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Here keypad_id is not the key, so one Device can own many KeyPadKey rows, each with its
        // own TEXT id. ghost_box_address and name are the only nullable columns.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `KeyPadKey` (`id` TEXT NOT NULL, `keypad_id` TEXT NOT NULL, `keypad_address` TEXT NOT NULL, `key_index` INTEGER NOT NULL, `ghost_box_address` TEXT, `icon` TEXT NOT NULL, `name` TEXT, `pair_state` TEXT NOT NULL, `child_id` INTEGER NOT NULL, `child_system_id` INTEGER NOT NULL, `low_v_recovery` INTEGER NOT NULL, `low_v_l_level` INTEGER NOT NULL, `low_v_l_time` INTEGER NOT NULL, `low_v_ll_level` INTEGER NOT NULL, `low_v_lacking` INTEGER NOT NULL, `long_time_sleep` INTEGER NOT NULL, `over_c_channel1` INTEGER NOT NULL, `over_c_channel2` INTEGER NOT NULL, `backlight_red` INTEGER NOT NULL, `backlight_green` INTEGER NOT NULL, `backlight_blue` INTEGER NOT NULL, `master_switch` INTEGER NOT NULL, `master_enable` INTEGER NOT NULL, `mode_index` INTEGER NOT NULL, `mode_off_channel1_trigger` INTEGER NOT NULL, `mode_off_channel2_trigger` INTEGER NOT NULL, `mode1_disable` INTEGER NOT NULL, `mode1_channel1_trigger` INTEGER NOT NULL, `mode1_channel2_trigger` INTEGER NOT NULL, `mode1` TEXT NOT NULL, `speed1` INTEGER NOT NULL, `brightness1` INTEGER NOT NULL, `mode2_disable` INTEGER NOT NULL, `mode2_channel1_trigger` INTEGER NOT NULL, `mode2_channel2_trigger` INTEGER NOT NULL, `mode2` TEXT NOT NULL, `speed2` INTEGER NOT NULL, `brightness2` INTEGER NOT NULL, `mode3_disable` INTEGER NOT NULL, `mode3_channel1_trigger` INTEGER NOT NULL, `mode3_channel2_trigger` INTEGER NOT NULL, `mode3` TEXT NOT NULL, `speed3` INTEGER NOT NULL, `brightness3` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`keypad_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SQLite finds child rows by keypad_id each time a Device row is deleted for the cascade.
        // Without this index, each such delete would scan the whole table.
        _db_1.execSQL("CREATE INDEX IF NOT EXISTS `index_KeyPadKey_keypad_id` ON `KeyPadKey` (`keypad_id`)");
        // This has the same one-to-one shape as KeyPadInfo, with rock_light_id serving as both the
        // key and the reference to Device.id.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `RockLightInfo` (`rock_light_id` TEXT NOT NULL, `rock_light_address` TEXT NOT NULL, PRIMARY KEY(`rock_light_id`), FOREIGN KEY(`rock_light_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Like KeyPadKey, this table allows many rows per Device. The 50 columns are 22
        // group-level ones plus four led blocks of seven columns each, 22 + 4 × 7 = 50.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `RockLightGroup` (`id` TEXT NOT NULL, `rock_light_id` TEXT NOT NULL, `rock_light_address` TEXT NOT NULL, `group_index` INTEGER NOT NULL, `module_prepared` INTEGER NOT NULL, `camera_prepared` INTEGER NOT NULL, `name` TEXT, `position_x` INTEGER NOT NULL, `position_y` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `multiple_id` INTEGER NOT NULL, `quick_select_all` INTEGER NOT NULL, `master_enable` INTEGER NOT NULL, `mode` TEXT NOT NULL, `speed` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `scan_mode` TEXT, `scan_speed` INTEGER NOT NULL, `scan_brightness` INTEGER NOT NULL, `scan_rgb_color` TEXT NOT NULL, `white_mode` INTEGER NOT NULL, `amber_mode` INTEGER NOT NULL, `led0_group_index` INTEGER NOT NULL, `led0_led_index` INTEGER NOT NULL, `led0_group_id` INTEGER NOT NULL, `led0_led_selected` INTEGER NOT NULL, `led0_led_on` INTEGER NOT NULL, `led0_color` TEXT NOT NULL, `led0_multi_selected` INTEGER NOT NULL, `led1_group_index` INTEGER NOT NULL, `led1_led_index` INTEGER NOT NULL, `led1_group_id` INTEGER NOT NULL, `led1_led_selected` INTEGER NOT NULL, `led1_led_on` INTEGER NOT NULL, `led1_color` TEXT NOT NULL, `led1_multi_selected` INTEGER NOT NULL, `led2_group_index` INTEGER NOT NULL, `led2_led_index` INTEGER NOT NULL, `led2_group_id` INTEGER NOT NULL, `led2_led_selected` INTEGER NOT NULL, `led2_led_on` INTEGER NOT NULL, `led2_color` TEXT NOT NULL, `led2_multi_selected` INTEGER NOT NULL, `led3_group_index` INTEGER NOT NULL, `led3_led_index` INTEGER NOT NULL, `led3_group_id` INTEGER NOT NULL, `led3_led_selected` INTEGER NOT NULL, `led3_led_on` INTEGER NOT NULL, `led3_color` TEXT NOT NULL, `led3_multi_selected` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`rock_light_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Serves the cascade lookup by rock_light_id in the same way the KeyPadKey index does.
        _db_1.execSQL("CREATE INDEX IF NOT EXISTS `index_RockLightGroup_rock_light_id` ON `RockLightGroup` (`rock_light_id`)");
        // Holds the single identity-hash row. It is created after the schema tables and is not
        // part of the InvalidationTracker list.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here and the CREATE statements above describe one schema. Any
        // change to a table, column, key or index also changes what onValidateSchema expects, so both
        // and this hash have to be edited together. The fixed id 42 with INSERT OR REPLACE keeps
        // room_master_table at a single row, however often this runs.
        _db_1.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd77a69197ba37070048cfa69c487e784')");
      }

      // Compares each table's expected schema with the one found in the database.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry mirrors a column of the matching CREATE TABLE in createAllTables. The type string matches
        // the SQL type, the boolean is true exactly for NOT NULL columns, and the number is 1 only
        // on the primary key column. If any of them drift from the DDL, a freshly created database
        // fails this check.
        final HashMap<String, TableInfo.Column> _columnsGeneral = new HashMap<String, TableInfo.Column>(2);
        // The last two arguments are the expected default value and a marker saying the column
        // comes from the entity definition; the default is null because no column has a DEFAULT
        // clause. Initial capacities such as 2 equal the column counts and are only sizing hints.
        _columnsGeneral.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGeneral.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneral = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneral = new HashSet<TableInfo.Index>(0);
        // An empty key set and an empty index set are part of the expectation. Adding a foreign
        // key or index to General in createAllTables without listing it here makes validation fail.
        final TableInfo _infoGeneral = new TableInfo("General", _columnsGeneral, _foreignKeysGeneral, _indicesGeneral);
        // TableInfo.read builds the same description from the live file. A missing table reads
        // back with no columns, so it fails the comparison instead of throwing.
        final TableInfo _existingGeneral = TableInfo.read(_db, "General");
        // Tables are checked one at a time in creation order, and the first mismatch returns at
        // once. The message therefore names only that table, even if later tables differ too.
        if (!_infoGeneral.equals(_existingGeneral)) {
          // The message prints the expected and found descriptions; the class name inside it is
          // plain text and is not resolved.
          return new RoomOpenHelper.ValidationResult(false, "General(com.zennolia.projectx.db.entity.General).\n"
                  + " Expected:\n" + _infoGeneral + "\n"
                  + " Found:\n" + _existingGeneral);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(8);
        // AUTOINCREMENT has no counterpart here, because the expectation records only type,
        // nullability, key position and default. Dropping AUTOINCREMENT from the DDL would
        // therefore still pass this check.
        _columnsVehicle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVehicle.put("cover_uri", new TableInfo.Column("cover_uri", "TEXT", false, 0, null, 1));
        _columnsVehicle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("make", new TableInfo.Column("make", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(1);
        // An index expectation carries its name, false for non-unique, the column list and one ASC
        // per column, matching the CREATE INDEX statement.
        _indicesVehicle.add(new TableInfo.Index("index_Vehicle_priority", false, Arrays.asList("priority"), Arrays.asList("ASC")));
        final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(_db, "Vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "Vehicle(com.zennolia.projectx.db.entity.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(6);
        // Device.id is TEXT with primary key position 1, unlike the INTEGER ids of General and
        // Vehicle.
        _columnsDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDevice.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, 1));
        _columnsDevice.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDevice.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(1);
        // The argument order is referenced table, ON DELETE action, ON UPDATE action, local
        // columns, referenced columns. Swapping CASCADE and NO ACTION makes the check fail even
        // though both words appear in the DDL.
        _foreignKeysDevice.add(new TableInfo.ForeignKey("Vehicle", "CASCADE", "NO ACTION", Arrays.asList("vehicle_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(1);
        // Two columns need two order entries, given in the same order as the column list before
        // them.
        _indicesDevice.add(new TableInfo.Index("index_Device_vehicle_id_priority", false, Arrays.asList("vehicle_id", "priority"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.zennolia.projectx.db.entity.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsKeyPadInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsKeyPadInfo.put("keypad_id", new TableInfo.Column("keypad_id", "TEXT", true, 1, null, 1));
        _columnsKeyPadInfo.put("keypad_address", new TableInfo.Column("keypad_address", "TEXT", true, 0, null, 1));
        _columnsKeyPadInfo.put("layout_type", new TableInfo.Column("layout_type", "TEXT", true, 0, null, 1));
        _columnsKeyPadInfo.put("engine_off_enable", new TableInfo.Column("engine_off_enable", "INTEGER", true, 0, null, 1));
        _columnsKeyPadInfo.put("engine_off_timeout", new TableInfo.Column("engine_off_timeout", "INTEGER", true, 0, null, 1));
        _columnsKeyPadInfo.put("low_v_recovery", new TableInfo.Column("low_v_recovery", "INTEGER", true, 0, null, 1));
        _columnsKeyPadInfo.put("low_v_l_level", new TableInfo.Column("low_v_l_level", "INTEGER", true, 0, null, 1));
        _columnsKeyPadInfo.put("low_v_l_time", new TableInfo.Column("low_v_l_time", "INTEGER", true, 0, null, 1));
        _columnsKeyPadInfo.put("low_v_ll_level", new TableInfo.Column("low_v_ll_level", "INTEGER", true, 0, null, 1));
        _columnsKeyPadInfo.put("low_v_lacking", new TableInfo.Column("low_v_lacking", "INTEGER", true, 0, null, 1));
        _columnsKeyPadInfo.put("backlight_brightness", new TableInfo.Column("backlight_brightness", "INTEGER", true, 0, null, 1));
        // password is the one KeyPadInfo column declared nullable, matching the BLOB without NOT
        // NULL in the DDL.
        _columnsKeyPadInfo.put("password", new TableInfo.Column("password", "BLOB", false, 0, null, 1));
        _columnsKeyPadInfo.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, 1));
        _columnsKeyPadInfo.put("open_times", new TableInfo.Column("open_times", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyPadInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysKeyPadInfo.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("keypad_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKeyPadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyPadInfo = new TableInfo("KeyPadInfo", _columnsKeyPadInfo, _foreignKeysKeyPadInfo, _indicesKeyPadInfo);
        final TableInfo _existingKeyPadInfo = TableInfo.read(_db, "KeyPadInfo");
        if (!_infoKeyPadInfo.equals(_existingKeyPadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyPadInfo(com.zennolia.projectx.db.entity.KeyPadInfo).\n"
                  + " Expected:\n" + _infoKeyPadInfo + "\n"
                  + " Found:\n" + _existingKeyPadInfo);
        }
        // The 44 columns break down by leading name: ten from id to child_system_id, six
        // low-voltage and sleep settings, two over_c channels, three backlight colours,
        // master_switch to mode_index, two mode_off triggers, and three mode blocks of six, 10 + 6
        // + 2 + 3 + 3 + 2 + 18 = 44.
        final HashMap<String, TableInfo.Column> _columnsKeyPadKey = new HashMap<String, TableInfo.Column>(44);
        _columnsKeyPadKey.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsKeyPadKey.put("keypad_id", new TableInfo.Column("keypad_id", "TEXT", true, 0, null, 1));
        _columnsKeyPadKey.put("keypad_address", new TableInfo.Column("keypad_address", "TEXT", true, 0, null, 1));
        _columnsKeyPadKey.put("key_index", new TableInfo.Column("key_index", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("ghost_box_address", new TableInfo.Column("ghost_box_address", "TEXT", false, 0, null, 1));
        _columnsKeyPadKey.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsKeyPadKey.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsKeyPadKey.put("pair_state", new TableInfo.Column("pair_state", "TEXT", true, 0, null, 1));
        _columnsKeyPadKey.put("child_id", new TableInfo.Column("child_id", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("child_system_id", new TableInfo.Column("child_system_id", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("low_v_recovery", new TableInfo.Column("low_v_recovery", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("low_v_l_level", new TableInfo.Column("low_v_l_level", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("low_v_l_time", new TableInfo.Column("low_v_l_time", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("low_v_ll_level", new TableInfo.Column("low_v_ll_level", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("low_v_lacking", new TableInfo.Column("low_v_lacking", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("long_time_sleep", new TableInfo.Column("long_time_sleep", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("over_c_channel1", new TableInfo.Column("over_c_channel1", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("over_c_channel2", new TableInfo.Column("over_c_channel2", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("backlight_red", new TableInfo.Column("backlight_red", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("backlight_green", new TableInfo.Column("backlight_green", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("backlight_blue", new TableInfo.Column("backlight_blue", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("master_switch", new TableInfo.Column("master_switch", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("master_enable", new TableInfo.Column("master_enable", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode_index", new TableInfo.Column("mode_index", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode_off_channel1_trigger", new TableInfo.Column("mode_off_channel1_trigger", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode_off_channel2_trigger", new TableInfo.Column("mode_off_channel2_trigger", "INTEGER", true, 0, null, 1));
        // mode1, mode2 and mode3 each have the same six columns (disable flag, two channel
        // triggers, mode text, speed, brightness), listed in the same order as in the DDL.
        _columnsKeyPadKey.put("mode1_disable", new TableInfo.Column("mode1_disable", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode1_channel1_trigger", new TableInfo.Column("mode1_channel1_trigger", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode1_channel2_trigger", new TableInfo.Column("mode1_channel2_trigger", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode1", new TableInfo.Column("mode1", "TEXT", true, 0, null, 1));
        _columnsKeyPadKey.put("speed1", new TableInfo.Column("speed1", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("brightness1", new TableInfo.Column("brightness1", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode2_disable", new TableInfo.Column("mode2_disable", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode2_channel1_trigger", new TableInfo.Column("mode2_channel1_trigger", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode2_channel2_trigger", new TableInfo.Column("mode2_channel2_trigger", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode2", new TableInfo.Column("mode2", "TEXT", true, 0, null, 1));
        _columnsKeyPadKey.put("speed2", new TableInfo.Column("speed2", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("brightness2", new TableInfo.Column("brightness2", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode3_disable", new TableInfo.Column("mode3_disable", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode3_channel1_trigger", new TableInfo.Column("mode3_channel1_trigger", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode3_channel2_trigger", new TableInfo.Column("mode3_channel2_trigger", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("mode3", new TableInfo.Column("mode3", "TEXT", true, 0, null, 1));
        _columnsKeyPadKey.put("speed3", new TableInfo.Column("speed3", "INTEGER", true, 0, null, 1));
        _columnsKeyPadKey.put("brightness3", new TableInfo.Column("brightness3", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyPadKey = new HashSet<TableInfo.ForeignKey>(1);
        // This is the same reference as in KeyPadInfo, but here keypad_id is not part of the
        // primary key, so several rows may point at one Device.
        _foreignKeysKeyPadKey.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("keypad_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKeyPadKey = new HashSet<TableInfo.Index>(1);
        _indicesKeyPadKey.add(new TableInfo.Index("index_KeyPadKey_keypad_id", false, Arrays.asList("keypad_id"), Arrays.asList("ASC")));
        final TableInfo _infoKeyPadKey = new TableInfo("KeyPadKey", _columnsKeyPadKey, _foreignKeysKeyPadKey, _indicesKeyPadKey);
        final TableInfo _existingKeyPadKey = TableInfo.read(_db, "KeyPadKey");
        if (!_infoKeyPadKey.equals(_existingKeyPadKey)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyPadKey(com.zennolia.projectx.db.entity.KeyPadKey).\n"
                  + " Expected:\n" + _infoKeyPadKey + "\n"
                  + " Found:\n" + _existingKeyPadKey);
        }
        final HashMap<String, TableInfo.Column> _columnsRockLightInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsRockLightInfo.put("rock_light_id", new TableInfo.Column("rock_light_id", "TEXT", true, 1, null, 1));
        _columnsRockLightInfo.put("rock_light_address", new TableInfo.Column("rock_light_address", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRockLightInfo = new HashSet<TableInfo.ForeignKey>(1);
        // The reference column is the primary key itself, so the cascade removes exactly one
        // RockLightInfo row per deleted Device at most.
        _foreignKeysRockLightInfo.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("rock_light_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRockLightInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRockLightInfo = new TableInfo("RockLightInfo", _columnsRockLightInfo, _foreignKeysRockLightInfo, _indicesRockLightInfo);
        final TableInfo _existingRockLightInfo = TableInfo.read(_db, "RockLightInfo");
        if (!_infoRockLightInfo.equals(_existingRockLightInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "RockLightInfo(com.zennolia.projectx.db.entity.RockLightInfo).\n"
                  + " Expected:\n" + _infoRockLightInfo + "\n"
                  + " Found:\n" + _existingRockLightInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsRockLightGroup = new HashMap<String, TableInfo.Column>(50);
        _columnsRockLightGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRockLightGroup.put("rock_light_id", new TableInfo.Column("rock_light_id", "TEXT", true, 0, null, 1));
        _columnsRockLightGroup.put("rock_light_address", new TableInfo.Column("rock_light_address", "TEXT", true, 0, null, 1));
        _columnsRockLightGroup.put("group_index", new TableInfo.Column("group_index", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("module_prepared", new TableInfo.Column("module_prepared", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("camera_prepared", new TableInfo.Column("camera_prepared", "INTEGER", true, 0, null, 1));
        // In RockLightGroup only name and scan_mode may hold null. The led0 to led3 column groups
        // share one layout, and each group must appear in both createAllTables and here.
        _columnsRockLightGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRockLightGroup.put("position_x", new TableInfo.Column("position_x", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("position_y", new TableInfo.Column("position_y", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("multiple_id", new TableInfo.Column("multiple_id", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("quick_select_all", new TableInfo.Column("quick_select_all", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("master_enable", new TableInfo.Column("master_enable", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
        _columnsRockLightGroup.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, 1));
        // scan_mode is nullable even though mode, the matching non-scan column, is NOT NULL. The
        // flag here must stay false to match the DDL.
        _columnsRockLightGroup.put("scan_mode", new TableInfo.Column("scan_mode", "TEXT", false, 0, null, 1));
        _columnsRockLightGroup.put("scan_speed", new TableInfo.Column("scan_speed", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("scan_brightness", new TableInfo.Column("scan_brightness", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("scan_rgb_color", new TableInfo.Column("scan_rgb_color", "TEXT", true, 0, null, 1));
        _columnsRockLightGroup.put("white_mode", new TableInfo.Column("white_mode", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("amber_mode", new TableInfo.Column("amber_mode", "INTEGER", true, 0, null, 1));
        // Each of led0 to led3 repeats group_index, led_index, group_id, led_selected, led_on,
        // color and multi_selected. color is TEXT and the other six are INTEGER.
        _columnsRockLightGroup.put("led0_group_index", new TableInfo.Column("led0_group_index", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led0_led_index", new TableInfo.Column("led0_led_index", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led0_group_id", new TableInfo.Column("led0_group_id", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led0_led_selected", new TableInfo.Column("led0_led_selected", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led0_led_on", new TableInfo.Column("led0_led_on", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led0_color", new TableInfo.Column("led0_color", "TEXT", true, 0, null, 1));
        _columnsRockLightGroup.put("led0_multi_selected", new TableInfo.Column("led0_multi_selected", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led1_group_index", new TableInfo.Column("led1_group_index", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led1_led_index", new TableInfo.Column("led1_led_index", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led1_group_id", new TableInfo.Column("led1_group_id", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led1_led_selected", new TableInfo.Column("led1_led_selected", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led1_led_on", new TableInfo.Column("led1_led_on", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led1_color", new TableInfo.Column("led1_color", "TEXT", true, 0, null, 1));
        _columnsRockLightGroup.put("led1_multi_selected", new TableInfo.Column("led1_multi_selected", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led2_group_index", new TableInfo.Column("led2_group_index", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led2_led_index", new TableInfo.Column("led2_led_index", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led2_group_id", new TableInfo.Column("led2_group_id", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led2_led_selected", new TableInfo.Column("led2_led_selected", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led2_led_on", new TableInfo.Column("led2_led_on", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led2_color", new TableInfo.Column("led2_color", "TEXT", true, 0, null, 1));
        _columnsRockLightGroup.put("led2_multi_selected", new TableInfo.Column("led2_multi_selected", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led3_group_index", new TableInfo.Column("led3_group_index", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led3_led_index", new TableInfo.Column("led3_led_index", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led3_group_id", new TableInfo.Column("led3_group_id", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led3_led_selected", new TableInfo.Column("led3_led_selected", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led3_led_on", new TableInfo.Column("led3_led_on", "INTEGER", true, 0, null, 1));
        _columnsRockLightGroup.put("led3_color", new TableInfo.Column("led3_color", "TEXT", true, 0, null, 1));
        _columnsRockLightGroup.put("led3_multi_selected", new TableInfo.Column("led3_multi_selected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRockLightGroup = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRockLightGroup.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("rock_light_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRockLightGroup = new HashSet<TableInfo.Index>(1);
        _indicesRockLightGroup.add(new TableInfo.Index("index_RockLightGroup_rock_light_id", false, Arrays.asList("rock_light_id"), Arrays.asList("ASC")));
        final TableInfo _infoRockLightGroup = new TableInfo("RockLightGroup", _columnsRockLightGroup, _foreignKeysRockLightGroup, _indicesRockLightGroup);
        final TableInfo _existingRockLightGroup = TableInfo.read(_db, "RockLightGroup");
        if (!_infoRockLightGroup.equals(_existingRockLightGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "RockLightGroup(com.zennolia.projectx.db.entity.RockLightGroup).\n"
                  + " Expected:\n" + _infoRockLightGroup + "\n"
                  + " Found:\n" + _existingRockLightGroup);
        }
        // This is reached only when all seven tables matched; room_master_table itself is not
        // checked here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Children first, so no foreign key points at a dropped table.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RockLightGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `RockLightInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `KeyPadKey`");
        _db.execSQL("DROP TABLE IF EXISTS `KeyPadInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `General`");
        // mCallbacks is read once into a local so the loop works on one list reference; it is null
        // when no callbacks were registered. Through onDestructiveMigration, callbacks learn that
        // all data was just dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // On a brand-new file this runs after createAllTables, so the callbacks already see the
      // empty tables in place.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // The cascading deletes need foreign key enforcement, which SQLite leaves off on every new
      // connection.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up, on this connection, the change tracking configured by
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any triggers Room uses to keep FTS tables in sync, so a migration can alter tables
        // freely. None of the tables created in createAllTables is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, because this schema has no FTS tables whose sync triggers would need
      // recreating after a migration.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d77a69197ba37070048cfa69c487e784", "d77a69197ba37070048cfa69c487e784");
    // The context check runs after the helper object above is built but before the open helper is
    // constructed, so a null context throws IllegalArgumentException without opening anything.
    // name is passed on without being checked here.
    final Context context = config.context;
    final String name = config.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name gives an in-memory database that is lost when closed. The false argument keeps
    // the file out of the no-backup directory.
    return new FrameworkSQLiteOpenHelper(context, name, openHelper, false);
  }

  // Empties every table in one transaction; foreign key checks wait until the commit, so the
  // order of the deletes does not matter.
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries,
    // because the deletes and the VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than the raw connection, so the
      // InvalidationTracker is kept in step and can report which tables changed.
      super.beginTransaction();
      // The deferral lasts only until this transaction ends, since SQLite resets
      // defer_foreign_keys at commit or rollback. Later transactions check keys immediately again.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, deleting from Vehicle already cascades into Device and its child
      // tables, so the later deletes on those tables may find nothing left. General is outside the
      // cascade and is cleared by its own statement.
      _db.execSQL("DELETE FROM `General`");
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `KeyPadInfo`");
      _db.execSQL("DELETE FROM `KeyPadKey`");
      _db.execSQL("DELETE FROM `RockLightInfo`");
      _db.execSQL("DELETE FROM `RockLightGroup`");
      // Without this call, endTransaction rolls every delete back, so an exception in any
      // statement leaves all seven tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In write-ahead-log mode the checkpoint copies the log into the main file, and the cursor
      // is closed at once because only the side effect is wanted. This runs in finally, so it also
      // runs after a failed, rolled-back clear.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, endTransaction above closed only the inner one, and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Observers registered for any of these table names are notified after a transaction that
  // changes them.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must list every table created in createAllTables. room_master_table is left out, and the two
    // maps stay empty because the schema has no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "General","Vehicle","Device","KeyPadInfo","KeyPadKey","RockLightInfo","RockLightGroup");
  }

  // Maps each DAO type to the type converter classes it needs. Both lists are empty, so no
  // converters have to be supplied. The keys are DeviceSupport and DeviceDao, the declared return
  // types of the two getters below.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceSupport.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DeviceDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns a new empty set on each call, so no auto-migration specs are required.
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Arrays.asList over an empty array gives a fixed-size empty list: callers can read it, but
  // adding to it throws UnsupportedOperationException. The autoMigrationSpecs argument is not
  // read.
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Uses double-checked locking. The unsynchronized read returns quickly once the field is set,
  // and the second null check inside the lock stops two threads that both saw null from building
  // two objects. The GeneralDao kept in deviceDao is returned as a DeviceSupport.
  @Override
  public final DeviceSupport getVehicleDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new GeneralDao(this);
        }
        return deviceDao;
      }
    }
  }

  // Follows the same pattern for vehicleDao: one VehicleDeviceDao per database instance, returned
  // as a DeviceDao.
  @Override
  public final DeviceDao getCarMakerDao() {
    if (vehicleDao != null) {
      return vehicleDao;
    } else {
      // Locks on this, the same monitor getVehicleDao uses, so first calls to the two getters from
      // different threads briefly wait on each other.
      synchronized(this) {
        if(vehicleDao == null) {
          vehicleDao = new VehicleDeviceDao(this);
        }
        return vehicleDao;
      }
    }
  }
}
