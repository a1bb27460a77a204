/*
 * Rebuilds the virtual keypad fragment's arguments from a Bundle and exposes them through typed
 * getters. fromBundle requires vehicleId and a non-null keypadAddress and throws
 * IllegalArgumentException if either is absent, so an instance it returns holds both keys. The
 * keys match those written by ActionVirtualKeypadToAddEvdeDorSearch, whose keypadKeyIndex is not
 * read here.
 */
package app.evdedor.ui;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Arguments of the virtual keypad fragment.
 */
public final class VirtualKeypadFragmentArgs
{
	public final HashMap arguments = new HashMap();

	public static VirtualKeypadFragmentArgs fromBundle(Bundle bundle)
	{
		VirtualKeypadFragmentArgs returnValue = new VirtualKeypadFragmentArgs();
		// The class loader is set on the bundle before any key is read, so values the bundle
		// unparcels are resolved with this class's loader.
		bundle.setClassLoader(VirtualKeypadFragmentArgs.class.getClassLoader());
		if(bundle.containsKey("vehicleId"))
		{
			returnValue.arguments.put(
					"vehicleId",
					Integer.valueOf(bundle.getInt("vehicleId")));
		}
		else
		{
			throw new IllegalArgumentException(
					"Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
		}
		if(bundle.containsKey("keypadAddress"))
		{
			String keypadAddress = bundle.getString("keypadAddress");
			// A key stored with a null value passes containsKey, so null needs its own check.
			if(keypadAddress == null)
			{
				throw new IllegalArgumentException(
						"Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
			}
			returnValue.arguments.put(
					"keypadAddress",
					keypadAddress);
		}
		else
		{
			throw new IllegalArgumentException(
					"Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
		}
		return returnValue;
	}

	@SuppressWarnings("unchecked")
	public int getVehicleId()
	{
		// On an instance made with the default constructor instead of fromBundle, the map is empty
		// and this unboxing throws NullPointerException.
		return (int)(int)arguments.get("vehicleId");
	}

	public String getKeypadAddress()
	{
		return (String)arguments.get("keypadAddress");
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
		VirtualKeypadFragmentArgs that = (VirtualKeypadFragmentArgs)object;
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
		return true;
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// Worked example: vehicleId 7 with a null address gives 31*1+7=38, then 38*31+0=1178.
		result = 31 * result + getVehicleId();
		result = 31 * result
				+ (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "VirtualKeypadFragmentArgs{"
				+ "vehicleId=" + getVehicleId()
				+ ", keypadAddress=" + getKeypadAddress()
				+ "}";
	}
}
