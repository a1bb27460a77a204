/*
 * Navigation direction that carries an array of menu items to a menu-list destination. The
 * constructor stores the array in the untyped map, getArguments writes it into a Bundle as a
 * parcelable array, and getMenuList casts it back.
 */
package app.evdedor.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.MenuListItem;

import java.util.Arrays;
import java.util.HashMap;

public final class ActionEvdeDorToMenuList implements NavDirections {
  public final HashMap arguments = new HashMap();

  @Override
  public String toString() {
    return "ActionEvdeDorToMenuList(actionId=" + R.id.action_ghost_box_to_menu_list + "){"
        + "menuList=" + getMenuList()
        + "}";
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEvdeDorToMenuList that = (ActionEvdeDorToMenuList) object;
    if (arguments.containsKey("menuList") != that.arguments.containsKey("menuList")) {
      return false;
    }
    // Arrays use Object.equals here, so this check passes only when both directions hold the same
    // array instance or both hold null.
    if (getMenuList() != null ? !getMenuList().equals(that.getMenuList()) : that.getMenuList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the array contents and returns 0 for a null array.
    result = 31 * result + Arrays.hashCode(getMenuList());
    result = 31 * result + 2131230791;
    return result;
  }

  @SuppressWarnings("unchecked")
  public ActionEvdeDorToMenuList(MenuListItem[] menuList) {
    // There is no null check, so a null array is stored and later passed to putParcelableArray as
    // null.
    this.arguments.put("menuList", menuList);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("menuList")) {
      MenuListItem[] menuList = (MenuListItem[]) arguments.get("menuList");
      __result.putParcelableArray("menuList", menuList);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_ghost_box_to_menu_list;
  }

  @SuppressWarnings("unchecked")
  public MenuListItem[] getMenuList() {
    return (MenuListItem[]) arguments.get("menuList");
  }
}
