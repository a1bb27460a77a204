package model;

/**
 * State of a rock light's camera module as reported in the LED state; the wire value (2 bits) is
 * the ordinal.
 */
public enum CameraState {
    STATE_0,
    STATE_1,
    STATE_2,
    STATE_3
}
