/*
 * Seven device states: five for scanning and connection, two for password problems.
 */
package com.zennolia.projectx.model;

public enum DeviceState {

    STATE_SCANNING,
    STATE_DISCONNECTED,
    STATE_CONNECTING,
    STATE_CONNECTED,
    STATE_DISCONNECTING,
    STATE_PASSWORD_EMPTY,
    STATE_PASSWORD_ERROR
}
