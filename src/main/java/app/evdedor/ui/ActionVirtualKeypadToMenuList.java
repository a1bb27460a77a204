/*
 * Passes a menu-item array as the only argument of a navigation action and writes it into a Bundle
 * as a parcelable array under "menuList". The constructor stores the array as given, null
 * included, and the getter returns that same reference.
 */
package app.evdedor.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.MenuListItem;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Navigation from the virtual keypad to the menu list.
 */
public final class ActionVirtualKeypadToMenuList implements NavDirections
{
	public final HashMap arguments = new HashMap();

	public ActionVirtualKeypadToMenuList(MenuListItem[] menuList)
	{
		arguments.put(
				"menuList",
				menuList);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Bundle getArguments()
	{
		Bundle __result = new Bundle();
		// The constructor always puts the key, so a null array is still written to the Bundle
		// rather than skipped.
		if(arguments.containsKey("menuList"))
		{
			MenuListItem[] menuList = (MenuListItem[])arguments.get("menuList");
			__result.putParcelableArray(
					"menuList",
					menuList);
		}
		return __result;
	}

	@Override
	public int getActionId()
	{
		return R.id.action_virtual_keypad_to_menu_list;
	}

	@SuppressWarnings("unchecked")
	public MenuListItem[] getMenuList()
	{
		return (MenuListItem[])arguments.get("menuList");
	}

	@Override
	public boolean equals(Object object)
	{
		if(this == object)
		{
			return true;
		}
		if(object == null || getClass() != object.getClass())
		{
			return false;
		}
		ActionVirtualKeypadToMenuList that = (ActionVirtualKeypadToMenuList)object;
		if(arguments.containsKey("menuList") != that.arguments.containsKey("menuList"))
		{
			return false;
		}
		if(getMenuList() != null
				? !getMenuList().equals(
				that.getMenuList())
				: that.getMenuList() != null)
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// Arrays.hashCode returns 0 for a null array, so a null menu list gives 31*1+0=31 here and
		// 31*31=961 plus the action id overall.
		result = 31 * result
				+ (Arrays.hashCode(getMenuList()));
		result = 31 * result + getActionId();
		return result;
	}

	@Override
	public String toString()
	{
		return "ActionVirtualKeypadToMenuList(actionId=" + getActionId()
				+ "){"
				+ "menuList=" + getMenuList()
				+ "}";
	}
}
