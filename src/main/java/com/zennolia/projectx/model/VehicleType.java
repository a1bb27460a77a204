/*
 * Four vehicle choices, each bound to one fixed thumbnail drawable exposed as imageRes.
 */
package com.zennolia.projectx.model;

import androidx.annotation.DrawableRes;

import com.zennolia.projectx.ih.R;

public enum  VehicleType {

    CAR1(R.drawable.ic_thumbnail_car1),
    CAR2(R.drawable.ic_thumbnail_car2),
    CAR3(R.drawable.ic_thumbnail_car3),
    CAR4(R.drawable.ic_thumbnail_car4);

    @DrawableRes
    public final int imageRes;

    VehicleType(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
    }
}
