package model;

/**
 * BLE protocol family of a light device (see DeviceRegistry.SUPPORTED_DEVICES).
 */
public enum DeviceType3 {
    TYPE_A, TYPE_B, TYPE_C, TYPE_D, TYPE_E, TYPE_H, TYPE_CASCADE
}
