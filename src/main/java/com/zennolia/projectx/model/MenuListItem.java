/*
 * Menu entry made of a title, a navigation target and an icon drawable, which can travel in a
 * Parcel. NavDirections is not itself parcelable, so writeToParcel flattens it to its action id
 * and arguments bundle. The Parcel constructor rebuilds an anonymous NavDirections from those two
 * values.
 */
package com.zennolia.projectx.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.Objects;

public class MenuListItem implements Parcelable {

    /**
     * Throws NullPointerException with the message title is null for a null title, before building
     * the item.
     */
    public static MenuListItem create(@NonNull String title, NavDirections direction, int iconRes) {
        Objects.requireNonNull(title, "title is null");
        return new MenuListItem(title, direction, iconRes);
    }

    public final String title;

    public final NavDirections direction;

    @DrawableRes
    public final int iconRes;

    /**
     * Reads in the exact order writeToParcel writes: title, action id, arguments bundle, icon.
     * Changing one side without the other misreads every later field.
     */
    public MenuListItem(Parcel in) {
        title = in.readString();
        final int id = in.readInt();
        final Bundle bd = in.readBundle(getClass().getClassLoader());
        direction = new NavDirections() {
            @Override
            public int getActionId() {
                return id;
            }

            @Override
            public Bundle getArguments() {
                return bd;
            }
        };
        iconRes = in.readInt();
    }


    public MenuListItem(String title, NavDirections direction, int iconRes) {
        this.title = title;
        this.direction = direction;
        this.iconRes = iconRes;
    }

    public static final Creator<MenuListItem> CREATOR = new Creator<MenuListItem>() {
        @Override
        public MenuListItem createFromParcel(Parcel in) {
            return new MenuListItem(in);
        }

        @Override
        public MenuListItem[] newArray(int size) {
            return new MenuListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        // direction must be non-null here, since its getters are called on it directly.
        dest.writeInt(direction.getActionId());
        dest.writeBundle(direction.getArguments());
        dest.writeInt(iconRes);
    }
}
