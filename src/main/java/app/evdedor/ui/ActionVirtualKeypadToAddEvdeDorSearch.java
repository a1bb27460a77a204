/*
 * Carries the action id and three arguments for one navigation from the keypad to the search
 * screen. The constructor stores vehicle id, keypad address and key index in an untyped map and
 * rejects a null address. getArguments copies each stored entry into a Bundle under the same key,
 * and the getters cast the entries back out. equals compares the same three values, and hashCode
 * also folds in the action id.
 */
package app.evdedor.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.ih.R;

import java.util.HashMap;

/**
 * Navigation from the virtual keypad to the ghost box search.
 */
public final class ActionVirtualKeypadToAddEvdeDorSearch implements NavDirections
{
	/**
	 * Keys here are the same strings used in the Bundle; the constructor puts all three, so the
	 * containsKey checks below pass for instances it builds.
	 */
	public final HashMap arguments = new HashMap();

	public ActionVirtualKeypadToAddEvdeDorSearch(int vehicleId, String keypadAddress, int keypadKeyIndex)
	{
		arguments.put(
				"vehicleId",
				vehicleId);
		// The check runs after vehicleId is stored but before the address is, so a null address
		// throws before the instance can be used.
		if(keypadAddress == null)
		{
			throw new IllegalArgumentException(
					"Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
		}
		arguments.put(
				"keypadAddress",
				keypadAddress);
		arguments.put(
				"keypadKeyIndex",
				keypadKeyIndex);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Bundle getArguments()
	{
		Bundle __result = new Bundle();
		if(arguments.containsKey("vehicleId"))
		{
			// put autoboxed the int, so the Integer cast followed by unboxing recovers the
			// original value.
			int vehicleId = (Integer)arguments.get("vehicleId");
			__result.putInt(
					"vehicleId",
					vehicleId);
		}
		if(arguments.containsKey("keypadAddress"))
		{
			String keypadAddress = (String)arguments.get("keypadAddress");
			__result.putString(
					"keypadAddress",
					keypadAddress);
		}
		if(arguments.containsKey("keypadKeyIndex"))
		{
			int keypadKeyIndex = (Integer)arguments.get("keypadKeyIndex");
			__result.putInt(
					"keypadKeyIndex",
					keypadKeyIndex);
		}
		return __result;
	}

	@Override
	public int getActionId()
	{
		return R.id.action_virtual_keypad_to_add_ghost_box_search;
	}

	@SuppressWarnings("unchecked")
	public int getVehicleId()
	{
		// The cast unboxes the stored Integer; if the key were missing, get would return null and
		// the unboxing would throw NullPointerException.
		return (int)(int)arguments.get("vehicleId");
	}

	public String getKeypadAddress()
	{
		return (String)arguments.get("keypadAddress");
	}

	@SuppressWarnings("unchecked")
	public int getKeypadKeyIndex()
	{
		return (int)(int)arguments.get("keypadKeyIndex");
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
		ActionVirtualKeypadToAddEvdeDorSearch that = (ActionVirtualKeypadToAddEvdeDorSearch)object;
		if(arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId"))
		{
			return false;
		}
		if(getVehicleId() != that.getVehicleId())
		{
			return false;
		}
		if(arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress"))
		{
			return false;

		}
		if(getKeypadAddress() != null
				? !getKeypadAddress().equals(
				that.getKeypadAddress())
				: that.getKeypadAddress() != null)
		{
			return false;
		}
		if(arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex"))
		{
			return false;
		}
		if(getKeypadKeyIndex() != that.getKeypadKeyIndex())
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// Worked example: vehicleId 5, null address, key index 2 gives 31+5=36, then 36*31+0=1116,
		// then 1116*31+2=34598, and finally 34598*31 plus the action id.
		result = 31 * result + getVehicleId();
		result = 31 * result
				+ (getKeypadAddress() != null ? getKeypadAddress().hashCode()
				: 0);
		result = 31 * result + getKeypadKeyIndex();
		result = 31 * result + getActionId();
		return result;
	}

	@Override
	public String toString()
	{
		return "ActionVirtualKeypadToAddEvdeDorSearch(actionId=" + getActionId()
				+ "){"
				+ "vehicleId=" + getVehicleId()
				+ ", keypadAddress=" + getKeypadAddress()
				+ ", keypadKeyIndex=" + getKeypadKeyIndex()
				+ "}";
	}
}
