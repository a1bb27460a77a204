/*
 * Rebuilds the vehicleId and deviceType arguments of the select-device screen from a Bundle and
 * exposes them through getters. fromBundle fills the map and throws on a missing key or a null
 * deviceType, so any instance it returns holds both values. equals, hashCode and toString read
 * through the getters.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.model.DeviceType;

import java.io.Serializable;
import java.util.HashMap;

public final class SelectDeviceFragmentArgs {
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	public static SelectDeviceFragmentArgs fromBundle(Bundle bundle) {
		SelectDeviceFragmentArgs args = new SelectDeviceFragmentArgs();
		// Sets the Bundle's class loader to this class's loader so a Parcelable or Serializable
		// DeviceType stored in it can be unmarshalled.
		bundle.setClassLoader(SelectDeviceFragmentArgs.class.getClassLoader());
		// vehicleId is checked first, so a Bundle missing both keys reports vehicleId.
		if(bundle.containsKey("vehicleId")) {
			int vehicleId = bundle.getInt("vehicleId");
			args.arguments.put("vehicleId", Integer.valueOf(vehicleId));
		} else {
			throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
		}

		if(bundle.containsKey("deviceType")) {
			Class typeClass = DeviceType.class;
			// Confirms DeviceType can be carried in a Bundle at all before the raw get and cast
			// below.
			if(!Parcelable.class.isAssignableFrom(typeClass) && !Serializable.class.isAssignableFrom(typeClass)) {
				throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			} else {
				DeviceType deviceType = (DeviceType)bundle.get("deviceType");
				if(deviceType == null) {
					throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
				} else {
					args.arguments.put("deviceType", deviceType);
					return args;
				}
			}
		} else {
			throw new IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue");
		}
	}

	public int getVehicleId() {
		return ((Integer)this.arguments.get("vehicleId")).intValue();
	}

	@SuppressWarnings("unchecked")
	public DeviceType getDeviceType() {
		return (DeviceType)this.arguments.get("deviceType");
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && SelectDeviceFragmentArgs.class == o.getClass()) {
			SelectDeviceFragmentArgs other = (SelectDeviceFragmentArgs)o;
			// Presence of each key is compared before its value, so differing key sets return
			// false without reading values.
			if(this.arguments.containsKey("vehicleId") != other.arguments.containsKey("vehicleId")) {
				return false;
			} else if(this.getVehicleId() != other.getVehicleId()) {
				return false;
			} else if(this.arguments.containsKey("deviceType") != other.arguments.containsKey("deviceType")) {
				return false;
			} else {
				return this.getDeviceType() != null?this.getDeviceType().equals(other.getDeviceType()):other.getDeviceType() == null;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Unlike the action classes, no action id is added and the last sum is not multiplied. For
		// example, vehicleId 2 with a null type gives (31 + 2) * 31 + 0 = 1023.
		int result = (31 + this.getVehicleId()) * 31;
		int typeHash;
		if(this.getDeviceType() != null) {
			typeHash = this.getDeviceType().hashCode();
		} else {
			typeHash = 0;
		}

		return result + typeHash;
	}

	@Override
	public String toString() {
		// Produces text such as SelectDeviceFragmentArgs{vehicleId=2, deviceType=X}, where the
		// type part is DeviceType's own toString.
		StringBuilder builder = new StringBuilder();
		builder.append("SelectDeviceFragmentArgs{");
		StringBuilder vehicleIdPart = builder.append("vehicleId=");
		vehicleIdPart.append(this.getVehicleId());
		builder.append(", ");
		StringBuilder deviceTypePart = builder.append("deviceType=");
		deviceTypePart.append(this.getDeviceType());
		builder.append("}");
		return builder.toString();
	}
}
