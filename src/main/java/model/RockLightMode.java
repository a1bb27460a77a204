package model;

/**
 * Rock light effects. The wire codes differ per device family (see the modeCodes tables in
 * cascade.ble and DeviceState2.MODE_CODES); the database keeps the constant name. Prism, cycle and
 * scan modes are the secondary (pulse) family, kept apart from the primary effect of a light.
 */
public enum RockLightMode {
    CLOSE, GLOW, BLINK, STROBE, FADE, MUSIC, PRISM, CYCLE, RANDOM, SPOT, COLOR, SPOT_COLOR,
    PRISM_1, PRISM_2, PRISM_3, PRISM_4, PRISM_5, PRISM_6, PRISM_7, PRISM_8, PRISM_9, PRISM_10,
    CYCLE_1, CYCLE_2, CYCLE_3, CYCLE_4, CYCLE_5, CYCLE_6, CYCLE_7, CYCLE_8, CYCLE_9, CYCLE_10,
    SCAN_SCAN, SCAN_SHOOT1, SCAN_SHOOT2, SCAN_BOUNCE, SCAN_BOUNCE_STROBE, SCAN_SHIFT, SCAN_FLASH,
    SCAN_TRAIL, SCAN_WAVE, SCAN_SHOCK_WAVE, SCAN_RIPPLE, SCAN_RIDER, SCAN_BLOCK, SCAN_SPARK,
    SCAN_RAINBOW, SCAN_WAVE_PRISM, SCAN_BLOCK_PRISM, SCAN_SPARK_PRISM;

    /** PRISM_1 to PRISM_10. */
    public boolean isPrism() {
        return ordinal() >= PRISM_1.ordinal() && ordinal() <= PRISM_10.ordinal();
    }

    /** CYCLE_1 to CYCLE_10. */
    public boolean isCycle() {
        return ordinal() >= CYCLE_1.ordinal() && ordinal() <= CYCLE_10.ordinal();
    }

    /** The prism cycle family (CYCLE_1 to CYCLE_10), shown on the prism-cycle screen. */
    public boolean isPrismCycle() {
        return isCycle();
    }

    public boolean isScan() {
        return ordinal() >= SCAN_SCAN.ordinal();
    }

    /** Prism, cycle and scan modes run on top of the primary effect. */
    public boolean isSecondary() {
        return isPrism() || isCycle() || isScan();
    }

    public boolean isPulseMode() {
        return isSecondary();
    }

    public boolean isActive() {
        return this != CLOSE;
    }

    public boolean isStrobe() {
        return this == STROBE;
    }

    /** Scan modes chase along the LEDs. */
    public boolean isChase() {
        return isScan();
    }
}
