/*
 * Keypad layouts told apart by button count: eight, ten or twelve.
 */
package com.zennolia.projectx.model;

public enum KeyPadLayoutType {
    LAYOUT_8_BUTTONS,
    LAYOUT_10_BUTTONS,
    LAYOUT_12_BUTTONS
}
