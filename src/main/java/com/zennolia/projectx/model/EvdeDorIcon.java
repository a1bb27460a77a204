/*
 * Catalog of icon choices. Each constant bundles a normal drawable, a selected drawable, a label
 * string, whether the button toggles, and whether it has a backlight. Most constants pair a
 * drawable with a selected variant of the same name plus an _s suffix, while the loading,
 * connecting, master and add-device constants pass 0 as the selected drawable. Declaration order
 * fixes each constant's ordinal and the order values() returns. getLabel turns labelRes into text
 * for a given context.
 */
package com.zennolia.projectx.model;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zennolia.projectx.ih.R;

public enum EvdeDorIcon {

    /**
     * Arguments run normal drawable, selected drawable, label, toggleable, hasBacklight. The last
     * two are in the reverse order of the field declarations, so swapping them when adding a
     * constant silently flips both flags.
     */
    ICON_IGNITION(R.drawable.gb_ic_ignition, R.drawable.gb_ic_ignition_s, R.string.label_ignition_upper, true, false),
    ICON_RADIO(R.drawable.gb_ic_radio, R.drawable.gb_ic_radio_s, R.string.label_radio_cb_upper, true, false),
    ICON_AIR(R.drawable.gb_ic_air, R.drawable.gb_ic_air_s, R.string.label_air_upper, true, false),
    /**
     * Every constant with hasBacklight true, such as this one, also passes toggleable true; no
     * constant pairs a backlight with a non-toggling button.
     */
    ICON_LIGHT_BAR(R.drawable.gb_ic_lightbar, R.drawable.gb_ic_lightbar_s, R.string.label_light_bar_upper, true, true),
    ICON_START(R.drawable.gb_ic_start, R.drawable.gb_ic_start_s, R.string.label_start_upper, true, false),
    ICON_CAMERA(R.drawable.gb_ic_camera, R.drawable.gb_ic_camera_s, R.string.label_camera_upper, true, false),
    ICON_GRILLE(R.drawable.gb_ic_grille, R.drawable.gb_ic_grille_s, R.string.label_grille_upper, true, true),
    ICON_WHIP(R.drawable.gb_ic_whip, R.drawable.gb_ic_whip_s, R.string.label_whip_upper, true, false),
    ICON_LOW_BEAM(R.drawable.gb_ic_lowbeam, R.drawable.gb_ic_lowbeam_s, R.string.label_low_beam_upper, true, true),
    ICON_TRANS(R.drawable.gb_ic_trans, R.drawable.gb_ic_trans_s, R.string.label_trans_upper, true, false),
    ICON_AMBER(R.drawable.gb_ic_amber, R.drawable.gb_ic_amber_s, R.string.label_amber_upper, true, true),
    ICON_REVERSE(R.drawable.gb_ic_reverse, R.drawable.gb_ic_reverse_s, R.string.label_reverse_upper, true, true),
    /**
     * The arrows neither toggle nor have a backlight.
     */
    ICON_ARROW_UP(R.drawable.gb_ic_arrowup, R.drawable.gb_ic_arrowup_s, R.string.label_up_upper, false, false),
    ICON_ARROW_DOWN(R.drawable.gb_ic_arrowdown, R.drawable.gb_ic_arrowdown_s, R.string.label_down_upper, false, false),
    ICON_CUBE_LIGHTS(R.drawable.gb_ic_cubelights, R.drawable.gb_ic_cubelights_s, R.string.label_cube_lights_upper, true, true),
    /**
     * Shares label_aux_upper with ICON_AUX_BATTERY, so the two show the same text and differ only
     * by their drawables.
     */
    ICON_AUX_LIGHTNING(R.drawable.gb_ic_aux_lightning, R.drawable.gb_ic_aux_lightning_s, R.string.label_aux_upper, true, false),
    ICON_EMERGENCY(R.drawable.gb_ic_emergency, R.drawable.gb_ic_emergency_s, R.string.label_emergency_upper, true, true),
    ICON_DEFROST(R.drawable.gb_ic_defrost, R.drawable.gb_ic_defrost_s, R.string.label_defrost_upper, true, false),
    ICON_COOLER(R.drawable.gb_ic_cooler, R.drawable.gb_ic_cooler_s, R.string.label_int_cooler_upper, true, false),
    ICON_R_CAMERA(R.drawable.gb_ic_rcamera, R.drawable.gb_ic_rcamera_s, R.string.label_r_camera_upper, true, false),
    ICON_HORN(R.drawable.gb_ic_horn, R.drawable.gb_ic_horn_s, R.string.label_horn_upper, true, false),
    /**
     * Uses its own label, distinct from the label_radio_cb_upper used by ICON_RADIO.
     */
    ICON_CB_RADIO(R.drawable.gb_ic_cbradio, R.drawable.gb_ic_cbradio_s, R.string.label_cb_radio_upper, true, false),
    ICON_SPOT(R.drawable.gb_ic_spot, R.drawable.gb_ic_spot_s, R.string.label_spot_upper, true, true),
    ICON_AIR_COMPRES(R.drawable.gb_ic_compres, R.drawable.gb_ic_compres_s, R.string.label_air_compres_upper, true, false),
    ICON_PA_SYSTEM(R.drawable.gb_ic_pasystem, R.drawable.gb_ic_pasystem_s, R.string.label_pa_system_upper, true, false),
    ICON_ROCK_LIGHTS(R.drawable.gb_ic_rocklights, R.drawable.gb_ic_rocklights_s, R.string.label_rock_lights_upper, true, true),
    ICON_PUMP(R.drawable.gb_ic_pump, R.drawable.gb_ic_pump_s, R.string.label_pump_upper, true, false),
    ICON_GPS(R.drawable.gb_ic_gps, R.drawable.gb_ic_gps_s, R.string.label_gps_upper, true, false),
    ICON_FUEL_1(R.drawable.gb_ic_fuel1, R.drawable.gb_ic_fuel1_s, R.string.label_fuel1_upper, true, false),
    ICON_FUEL_2(R.drawable.gb_ic_fuel2, R.drawable.gb_ic_fuel2_s, R.string.label_fuel2_upper, true, false),
    ICON_FRIDGE(R.drawable.gb_ic_fridge, R.drawable.gb_ic_fridge_s, R.string.label_fridge_upper, true, false),
    ICON_FRONT(R.drawable.gb_ic_front, R.drawable.gb_ic_front_s, R.string.label_front_upper, true, true),
    ICON_REAR(R.drawable.gb_ic_rear, R.drawable.gb_ic_rear_s, R.string.label_rear_upper, true, true),
    ICON_STEREO(R.drawable.gb_ic_stereo, R.drawable.gb_ic_stereo_s, R.string.label_stereo_upper, true, false),
    ICON_OVERDRIVE(R.drawable.gb_ic_overdrive, R.drawable.gb_ic_overdrive_s, R.string.label_overdrive_upper, true, false),
    ICON_INVERT(R.drawable.gb_ic_invert, R.drawable.gb_ic_invert_s, R.string.label_invert_upper, true, false),
    ICON_FAN_1(R.drawable.gb_ic_fan1, R.drawable.gb_ic_fan1_s, R.string.label_fan1_upper, true, false),
    ICON_FAN_2(R.drawable.gb_ic_fan2, R.drawable.gb_ic_fan2_s, R.string.label_fan2_upper, true, false),
    ICON_LINE_LOCK(R.drawable.gb_ic_linelock, R.drawable.gb_ic_linelock_s, R.string.label_line_lock_upper, false, false),
    ICON_AUX_BATTERY(R.drawable.gb_ic_aux_battery, R.drawable.gb_ic_aux_battery_s, R.string.label_aux_upper, true, false),
    ICON_SWAY_BAR(R.drawable.gb_ic_swaybar, R.drawable.gb_ic_swaybar_s, R.string.label_sway_bar_upper, true, false),
    ICON_GAUGES(R.drawable.gb_ic_gauges, R.drawable.gb_ic_gauges_s, R.string.label_gauges_upper, true, false),
    ICON_ROOF(R.drawable.gb_ic_roof, R.drawable.gb_ic_roof_s, R.string.label_roof_upper, true, true),
    ICON_ECU(R.drawable.gb_ic_ecu, R.drawable.gb_ic_ecu_s, R.string.label_ecu_upper, true, false),
    ICON_AUX1(R.drawable.gb_ic_aux1, R.drawable.gb_ic_aux1_s, R.string.label_aux1_upper, false, false),
    ICON_AUX2(R.drawable.gb_ic_aux2, R.drawable.gb_ic_aux2_s, R.string.label_aux2_upper, false, false),
    ICON_BUMPER(R.drawable.gb_ic_bumper, R.drawable.gb_ic_bumper_s, R.string.label_bumper_upper, true, true),
    ICON_AIR_HORN(R.drawable.gb_ic_airhorn, R.drawable.gb_ic_airhorn_s, R.string.label_air_horn_upper, true, false),
    ICON_FOG(R.drawable.gb_ic_fog, R.drawable.gb_ic_fog_s, R.string.label_fog_upper, true, true),
    ICON_WORK(R.drawable.gb_ic_work, R.drawable.gb_ic_work_s, R.string.label_work_upper, true, true),
    ICON_HIGH_BEAM(R.drawable.gb_ic_highbeam, R.drawable.gb_ic_highbeam_s, R.string.label_high_beam_upper, true, false),
    ICON_WINCH(R.drawable.gb_ic_winch, R.drawable.gb_ic_winch_s, R.string.label_winch_upper, true, false),
    ICON_PROJECT_X(R.drawable.gb_ic_projectx, R.drawable.gb_ic_projectx_s, R.string.label_project_x_upper, false, false),
    ICON_WILD(R.drawable.gb_ic_wild, R.drawable.gb_ic_wild_s, R.string.label_the_wild_upper, false, false),
    ICON_WOLF(R.drawable.gb_ic_wolf, R.drawable.gb_ic_wolf_s, R.string.label_wolf_upper, false, false),
    ICON_DUST(R.drawable.gb_ic_dust, R.drawable.gb_ic_dust_s, R.string.label_dust_upper, true, true),
    ICON_CARGO(R.drawable.gb_ic_cargo, R.drawable.gb_ic_cargo_s, R.string.label_cargo_upper, true, true),
    ICON_FH(R.drawable.gb_ic_fh, R.drawable.gb_ic_fh_s, R.string.label_fh_upper, false, false),

    /**
     * LOADING and CONNECTING share the animation_load drawable and differ only in label. 0 is
     * never a valid resource id, so readers of iconSelectedRes have to handle it before loading a
     * drawable.
     */
    ICON_LOADING(R.drawable.animation_load, 0, R.string.label_paring_upper, true, false),
    ICON_CONNECTING(R.drawable.animation_load, 0, R.string.label_loading_upper, true, false),

    /**
     * MASTER and ADD_DEVICE use button drawables rather than gb_ic icons, and like the loading
     * pair they have no selected drawable.
     */
    ICON_MASTER(R.drawable.gb_btn_01, 0, R.string.label_master_upper, true, false),
    ICON_ADD_DEVICE(R.drawable.gb_btn_adddevice_cross, 0, R.string.label_add_device_upper, true, false);

    /**
     * Drawable shown in the normal, unselected state.
     */
    @DrawableRes
    public final int iconRes;

    /**
     * Drawable for the selected state; 0 for the last four constants.
     */
    @DrawableRes
    public final int iconSelectedRes;

    /**
     * String resource for the label, resolved by getLabel.
     */
    @StringRes
    public final int labelRes;

    /**
     * Set for 17 constants, from ICON_LIGHT_BAR through ICON_CARGO.
     */
    public final boolean hasBacklight;
    /**
     * False for nine constants: the two arrows, LINE_LOCK, AUX1, AUX2, PROJECT_X, WILD, WOLF and
     * FH.
     */
    public final boolean toggleable;
    // The same flag under the name the icon item binding reads.
    public final boolean isToggle;

    /**
     * Enum constructors run once per constant during class initialization, so every field is fixed
     * from first use.
     */
    EvdeDorIcon(@DrawableRes int iconRes, @DrawableRes int iconSelectedRes, @StringRes int labelRes, boolean toggleable, boolean hasBacklight) {
        this.iconRes = iconRes;
        this.iconSelectedRes = iconSelectedRes;
        this.labelRes = labelRes;
        this.toggleable = toggleable;
        // Assigned from the same argument as toggleable, so the two fields always agree.
        this.isToggle = toggleable;
        this.hasBacklight = hasBacklight;
    }

    /**
     * Resolves labelRes through the context; the context must be non-null, since getString is
     * called on it directly.
     */
    public String getLabel(Context context) {
        return context.getString(labelRes);
    }
}
