/*
 * Holds the static catalogue of supported lighting devices: per-model GATT service and
 * characteristic UUIDs, advertised-name lists, and SUPPORTED_DEVICES, which binds each model's
 * device class and DeviceType3 category to a service UUID and an AllowListFilter over its names.
 * Many models reuse identical UUID strings, so a service UUID alone does not single out one entry
 * and the name list has to. All fields are static and are initialised in text order when the class
 * loads.
 */
package app.ble.registry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import model.DeviceType3;
import cascade.ble.BasicModeDevice;
import cascade.ble.CascadeDevice;
import cascade.ble.CycleDevice;
import cascade.ble.ExtraWriteDevice;
import cascade.ble.PrismCycleDevice;
import cascade.ble.PrismCycleNoMusicDevice;
import cascade.ble.PrismCycleScanDevice;
import cascade.ble.PrismScanDevice;
import cascade.ble.ScanDevice;
import cascade.ble.ScanModeDevice;
import cascade.ble.SimpleModeDefaultDevice;
import cascade.ble.SimpleModeWriteDevice;
import cascade.ble.SpotColorAltDevice;
import cascade.ble.SpotColorDevice;

public final class DeviceRegistry {
	/**
	 * Same UUID strings as SH_LED_SERVICE and SH_LED_CHAR_1 below, and UUID.equals compares
	 * values, so these two services cannot be told apart by UUID.
	 */
	public static final UUID CLS3900_SERVICE = UUID.fromString("8D96A001-0003-64C2-0001-9ACC4838521C");
	public static final UUID CLS3900_CHAR_1 = UUID.fromString("8D96B001-0003-64C2-0001-9ACC4838521C");
	/**
	 * Names are exact strings checked with List.contains, so case and spacing must equal the
	 * advertised name; singletonList cannot be modified.
	 */
	public static final List<String> CLS3900_NAME = Collections.singletonList("CLS-3900_car_uart");
	public static final UUID SH_LED_SERVICE = UUID.fromString("8D96A001-0003-64C2-0001-9ACC4838521C");
	public static final UUID SH_LED_CHAR_1 = UUID.fromString("8D96B001-0003-64C2-0001-9ACC4838521C");
	/**
	 * Second characteristic of the SH_LED service; CLS3900 defines only a first one.
	 */
	public static final UUID SH_LED_CHAR_2 = UUID.fromString("8D96B002-0003-64C2-0001-9ACC4838521C");
	public static final List<String> SH_LED_NAME = Collections.singletonList("TYPE_S_LED_SH_01");
	public static final UUID CLS2367_SERVICE = UUID.fromString("8D96A001-0004-64C2-0001-9ACC4838521C");
	/**
	 * CLS2367 defines only its second characteristic, with no CHAR_1 constant.
	 */
	public static final UUID CLS2367_CHAR_2 = UUID.fromString("8D96B002-0004-64C2-0001-9ACC4838521C");
	public static final List<String> CLS2367_NAME = Collections.singletonList("CLS-2367-20");
	/**
	 * OFFROAD and TUG use identical service and characteristic UUIDs; only OFFROAD_NAME versus
	 * TUG_NAME separates them.
	 */
	public static final UUID OFFROAD_SERVICE = UUID.fromString("8D96A001-0005-64C2-0001-9ACC4838521C");
	public static final UUID OFFROAD_CHAR_1 = UUID.fromString("8D96B001-0005-64C2-0001-9ACC4838521C");
	public static final UUID OFFROAD_CHAR_2 = UUID.fromString("8D96B002-0005-64C2-0001-9ACC4838521C");
	public static final List<String> OFFROAD_NAME = Collections.singletonList("Smart Off-Road");
	public static final UUID TUG_SERVICE = UUID.fromString("8D96A001-0005-64C2-0001-9ACC4838521C");
	public static final UUID TUG_CHAR_1 = UUID.fromString("8D96B001-0005-64C2-0001-9ACC4838521C");
	public static final UUID TUG_CHAR_2 = UUID.fromString("8D96B002-0005-64C2-0001-9ACC4838521C");
	public static final List<String> TUG_NAME = Collections.singletonList("TYPE_S_LED_TUG_01");
	/**
	 * EXTERIOR_KIT, UG, FL, RL, PROKIT and PSL all use these same UUID strings, so those six
	 * models differ only by their name lists.
	 */
	public static final UUID EXTERIOR_KIT_SERVICE = UUID.fromString("8D96A001-0106-64C2-0001-9ACC4838521C");
	public static final UUID EXTERIOR_KIT_CHAR_1 = UUID.fromString("8D96B001-0106-64C2-0001-9ACC4838521C");
	public static final UUID EXTERIOR_KIT_CHAR_2 = UUID.fromString("8D96B002-0106-64C2-0001-9ACC4838521C");
	public static final List<String> EXTERIOR_KIT_NAME = Collections.singletonList("Smart Exterior Kit");
	public static final UUID UG_SERVICE = UUID.fromString("8D96A001-0106-64C2-0001-9ACC4838521C");
	public static final UUID UG_CHAR_1 = UUID.fromString("8D96B001-0106-64C2-0001-9ACC4838521C");
	public static final UUID UG_CHAR_2 = UUID.fromString("8D96B002-0106-64C2-0001-9ACC4838521C");
	public static final List<String> UG_NAME = Collections.singletonList("TYPE_S_LED_UG_01");
	public static final UUID FL_SERVICE = UUID.fromString("8D96A001-0106-64C2-0001-9ACC4838521C");
	public static final UUID FL_CHAR_1 = UUID.fromString("8D96B001-0106-64C2-0001-9ACC4838521C");
	public static final UUID FL_CHAR_2 = UUID.fromString("8D96B002-0106-64C2-0001-9ACC4838521C");
	public static final List<String> FL_NAME = Collections.singletonList("TYPE_S_LED_FL_01");
	public static final UUID RL_SERVICE = UUID.fromString("8D96A001-0106-64C2-0001-9ACC4838521C");
	public static final UUID RL_CHAR_1 = UUID.fromString("8D96B001-0106-64C2-0001-9ACC4838521C");
	public static final UUID RL_CHAR_2 = UUID.fromString("8D96B002-0106-64C2-0001-9ACC4838521C");
	public static final List<String> RL_NAME = Collections.singletonList("TYPE_S_LED_RL_01");
	public static final UUID ABCD_SERVICE = UUID.fromString("8D96A001-0108-64C2-0001-9ACC4838521C");
	public static final UUID ABCD_CHAR_1 = UUID.fromString("8D96B001-0108-64C2-0001-9ACC4838521C");
	public static final UUID ABCD_CHAR_2 = UUID.fromString("8D96B002-0108-64C2-0001-9ACC4838521C");
	/**
	 * ABCD is the only model here with a stored third characteristic constant.
	 */
	public static final UUID ABCD_CHAR_3 = UUID.fromString("8D96B003-0108-64C2-0001-9ACC4838521C");
	public static final List<String> ABCD_NAME = Collections.singletonList("010_ABCD");
	/**
	 * ProKit H has its own service UUID, distinct from PROKIT_SERVICE, so its entry differs by
	 * UUID as well as by name.
	 */
	public static final UUID PROKIT_H_SERVICE = UUID.fromString("8D96A001-0109-64C2-0001-9ACC4838521C");
	public static final UUID PROKIT_H_CHAR_1 = UUID.fromString("8D96B001-0109-64C2-0001-9ACC4838521C");
	public static final UUID PROKIT_H_CHAR_2 = UUID.fromString("8D96B002-0109-64C2-0001-9ACC4838521C");

	static {
		// Parsed, but the result is not kept
		UUID.fromString("8D96B003-0109-64C2-0001-9ACC4838521C");
	}

	public static final List<String> PROKIT_H_NAME = Collections.singletonList("H_ProKit");
	public static final UUID PROKIT_SERVICE = UUID.fromString("8D96A001-0106-64C2-0001-9ACC4838521C");
	public static final UUID PROKIT_CHAR_1 = UUID.fromString("8D96B001-0106-64C2-0001-9ACC4838521C");
	public static final UUID PROKIT_CHAR_2 = UUID.fromString("8D96B002-0106-64C2-0001-9ACC4838521C");
	/**
	 * Either of the two names matches the PrismScanDevice entry. Arrays.asList gives a fixed-size
	 * list: add and remove throw, while set can still replace an element.
	 */
	public static final List<String> PROKIT_NAMES = Arrays.asList("ProKit", "ProSeries");
	public static final UUID PSL_SERVICE = UUID.fromString("8D96A001-0106-64C2-0001-9ACC4838521C");
	public static final UUID PSL_CHAR_1 = UUID.fromString("8D96B001-0106-64C2-0001-9ACC4838521C");
	public static final UUID PSL_CHAR_2 = UUID.fromString("8D96B002-0106-64C2-0001-9ACC4838521C");
	public static final List<String> PSL_NAME = Collections.singletonList("TYPE_S_LED_PSL_01");
	/**
	 * Cascade is the only model here whose UUIDs come from a different family than the rest.
	 */
	public static final UUID CASCADE_SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
	public static final UUID CASCADE_CHAR_1 = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
	public static final UUID CASCADE_CHAR_2 = UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB");
	public static final List<String> CASCADE_NAME = Collections.singletonList("Cascade");
	/**
	 * Must stay below all the constants it uses, since referring to a static field by simple name
	 * before its declaration is an illegal forward reference. Arrays.asList keeps entry order.
	 * Several entries share a DeviceType3 (four TYPE_D, three TYPE_H) and a service UUID, e.g. the
	 * FL and RL entries differ only in their name list.
	 */
	public static final List<ServiceConfig> SUPPORTED_DEVICES = Arrays.asList(
		new ServiceConfig(SimpleModeDefaultDevice.class, DeviceType3.TYPE_A, CLS3900_SERVICE, new AllowListFilter(CLS3900_NAME, 0)),
		new ServiceConfig(BasicModeDevice.class, DeviceType3.TYPE_A, SH_LED_SERVICE, new AllowListFilter(SH_LED_NAME, 2)),
		new ServiceConfig(SimpleModeWriteDevice.class, DeviceType3.TYPE_B, CLS2367_SERVICE, new AllowListFilter(CLS2367_NAME, 2)),
		new ServiceConfig(SpotColorDevice.class, DeviceType3.TYPE_C, OFFROAD_SERVICE, new AllowListFilter(OFFROAD_NAME, 2)),
		new ServiceConfig(SpotColorAltDevice.class, DeviceType3.TYPE_C, TUG_SERVICE, new AllowListFilter(TUG_NAME, 3)),
		new ServiceConfig(PrismCycleScanDevice.class, DeviceType3.TYPE_D, EXTERIOR_KIT_SERVICE, new AllowListFilter(EXTERIOR_KIT_NAME, 3)),
		new ServiceConfig(PrismCycleNoMusicDevice.class, DeviceType3.TYPE_D, UG_SERVICE, new AllowListFilter(UG_NAME, 3)),
		new ServiceConfig(CycleDevice.class, DeviceType3.TYPE_D, FL_SERVICE, new AllowListFilter(FL_NAME, 4)),
		new ServiceConfig(ScanModeDevice.class, DeviceType3.TYPE_D, RL_SERVICE, new AllowListFilter(RL_NAME, 4)),
		new ServiceConfig(ExtraWriteDevice.class, DeviceType3.TYPE_E, ABCD_SERVICE, new AllowListFilter(ABCD_NAME, 4)),
		new ServiceConfig(PrismScanDevice.class, DeviceType3.TYPE_H, PROKIT_SERVICE, new AllowListFilter(PROKIT_NAMES, 0)),
		new ServiceConfig(ScanDevice.class, DeviceType3.TYPE_H, PROKIT_H_SERVICE, new AllowListFilter(PROKIT_H_NAME, 1)),
		new ServiceConfig(PrismCycleDevice.class, DeviceType3.TYPE_H, PSL_SERVICE, new AllowListFilter(PSL_NAME, 1)),
		new ServiceConfig(CascadeDevice.class, DeviceType3.TYPE_CASCADE, CASCADE_SERVICE, new AllowListFilter(CASCADE_NAME, 1))
	);
}
