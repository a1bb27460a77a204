/*
 * Supplies rows to the add-device lists as a RecyclerView binding adapter whose DiffUtil callback
 * matches rows by device code and redraws them when any shown field differs. Rows are
 * AddDeviceListItem values, built from a scanned beacon, copied with a new checked state, or made
 * for a ghost box from a known address and name. The view holder's constructor declares checked
 * reflection exceptions, which onCreateViewHolder passes on unchecked.
 */
package com.zennolia.projectx.ui.add_device;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ledcontrol.BeaconInfo;

import cascade.ble.CascadeDevice;

import app.databinding.AdapterAddDeviceSearchItemBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Objects;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

public final class DeviceAdapter extends BindingAdapter {
  public final OnDeviceClickListener listener;

  public DeviceAdapter(final OnDeviceClickListener listener) {
    super(
      new DiffUtil.ItemCallback() {
        // Items are the same when their codes match
        @Override
        public final boolean areItemsTheSame(final Object oldObject, final Object newObject) {
          // The casts assume every item is an AddDeviceListItem; any other type throws
          // ClassCastException during diffing.
          final AddDeviceListItem oldItem = (AddDeviceListItem) oldObject;
          final AddDeviceListItem newItem = (AddDeviceListItem) newObject;
          return Objects.equals(oldItem.code, newItem.code);
        }

        // Contents are the same when every shown field matches
        @Override
        public final boolean areContentsTheSame(final Object oldObject, final Object newObject) {
          final AddDeviceListItem oldItem = (AddDeviceListItem) oldObject;
          final AddDeviceListItem newItem = (AddDeviceListItem) newObject;
          // address uses Arrays.equals because array equals compares identity, and an equal but
          // new byte array would otherwise redraw the row.
          return Objects.equals(oldItem.label, newItem.label) && Objects.equals(oldItem.checked, newItem.checked) && Objects.equals(oldItem.visible, newItem.visible) && Objects.equals(oldItem.enabled, newItem.enabled) && Arrays.equals(oldItem.address, newItem.address) && Objects.equals(oldItem.hasAddress, newItem.hasAddress);
        }
      }
    );
    this.listener = listener;
  }

  @Override
  public final BindingViewHolder onCreateViewHolder(
    final ViewGroup parent,
    final int viewType
  ) {
    // The holder's checked reflection exceptions are rethrown unchecked
    try {
      return new DeviceViewHolder(parent);
    } catch (final Throwable thrown) {
      // sneakyThrow never returns; the throw keyword only satisfies the compiler.
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original checked exception is thrown without
    // wrapping.
    throw (T) thrown;
  }

 public static final class AddDeviceListItem {
    public final byte[] address;
    public final String label, code;
    public final boolean checked, visible, enabled, hasAddress;

    // Item built from a scanned device; the model code is shown by its display name
    public AddDeviceListItem(
      final BeaconInfo deviceInfo,
      final CascadeDevice device,
      final boolean checked,
      final boolean visible,
      final boolean enabled,
      final String customName
    ) {
      // Example: deviceName "X_KP", code "C" and an empty customName give the label "KEYPAD (C)";
      // an unmapped name such as "X_ZZ" gives "X_ZZ (C)". A null deviceName throws
      // NullPointerException in the switch.
      String
        model = deviceInfo.deviceName;
      code = deviceInfo
        .deviceMac;
      switch (model) {
        case "X_GB":
          model = "GHOST BOX";
          break;
        case "X_KP":
          model = "KEYPAD";
          break;
        case "X_RL":
          model = "ROCK LIGHT";
          break;
        default:
          break;
      }
      final byte[] password = deviceInfo
        .devicePassword;
      // customName must be non-null because equals is called on it.
      label = (
        customName.equals(
          ""
        ) ?
          model + " (" + code + ")"
        : customName
      );
      this.checked = checked;
      this.visible = visible;
      this.enabled = enabled;
      address = deviceInfo
        .devicePassword;
      hasAddress = !Arrays.equals(
        password,
        new byte[6]
      );
    }

    // Copy of an item with a new checked state
    public AddDeviceListItem(
      final AddDeviceListItem previous,
      final boolean checked
    ) {
      // The address array is shared with the previous item, not copied.
      address = previous.address;
      code = previous.code;
      label = previous.label;
      this.checked = checked;
      visible = previous.visible;
      enabled = previous.enabled;
      hasAddress = previous.hasAddress;
    }

    // Ghost box item with a known address
    public AddDeviceListItem(
      final byte[] mac,
      final String deviceName,
      final boolean checked,
      final boolean visible,
      final boolean enabled,
      final String customName
    ) {
      // hasAddress is set true here without looking at the mac bytes, and the array is kept as
      // given.
      address = mac;
      code = deviceName;
      // Example: deviceName "G1" with an empty customName gives "GHOST BOX (G1)".
      label = (customName.equals(
            /* value */ ""
      ) ?
          "GHOST BOX (" + deviceName + ")"
        : customName);
      this.checked = checked;
      this.visible = visible;
      this.enabled = enabled;
      hasAddress = true;
    }
  }

  /**
   * An inner class, so each holder keeps a reference to its adapter.
   */
  public final class DeviceViewHolder extends BindingViewHolder<AdapterAddDeviceSearchItemBinding> {
    public DeviceViewHolder(
      final ViewGroup parent
    )
      throws
        IllegalAccessException,
        NoSuchMethodException,
        InvocationTargetException
    {
      // The checked exceptions this constructor declares reach onCreateViewHolder, which rethrows
      // them unchecked.
      super(
        parent,
        AdapterAddDeviceSearchItemBinding
          .class
      );
    }
  }

  /**
   * Both adapters in AddDeviceSearchFragment implement it by passing the item to the view model's
   * selectDevice.
   */
  public interface OnDeviceClickListener {
    void onDeviceClick(AddDeviceListItem item);
  }
}
