/*
 * Reads the single required menuList argument out of a destination's Bundle and keeps it in a map
 * for typed access. fromBundle fills the map, rejects a missing key or a null array, and copies
 * the Parcelable array into a MenuListItem array.
 */
package app.navigation.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennolia.projectx.model.MenuListItem;

import java.util.Arrays;
import java.util.HashMap;

public final class MenuListFragmentArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static MenuListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MenuListFragmentArgs __result = new MenuListFragmentArgs();
    // Setting the class loader lets the Bundle unparcel MenuListItem entries, which belong to the
    // app's own classes.
    bundle.setClassLoader(MenuListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("menuList")) {
      MenuListItem[] menuList;
      Parcelable[] __array = bundle.getParcelableArray("menuList");
      if (__array != null) {
        menuList = new MenuListItem[__array.length];
        // arraycopy fills the typed array element by element, and any element that is not a
        // MenuListItem makes it throw ArrayStoreException.
        System.arraycopy(__array, 0, menuList, 0, __array.length);
      } else {
        menuList = null;
      }
      if (menuList == null) {
        throw new IllegalArgumentException("Argument \"menuList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("menuList", menuList);
    } else {
      throw new IllegalArgumentException("Required argument \"menuList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final MenuListItem[] getMenuList() {
    // Returns null when the map has no menuList, as with an instance made by the implicit
    // no-argument constructor.
    return (MenuListItem[]) arguments.get("menuList");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MenuListFragmentArgs that = (MenuListFragmentArgs) object;
    if (arguments.containsKey("menuList") != that.arguments.containsKey("menuList")) {
      return false;
    }
    if (getMenuList() != null ? !getMenuList().equals(that.getMenuList()) : that.getMenuList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes element by element and gives 0 for a null array, so an empty map
    // yields 31*1+0 = 31.
    result = 31 * result + Arrays.hashCode(getMenuList());
    return result;
  }

  @Override
  public final String toString() {
    return "MenuListFragmentArgs{"
        + "menuList=" + getMenuList()
        + "}";
  }
}
