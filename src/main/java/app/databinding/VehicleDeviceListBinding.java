/*
 * Binding for a vehicle device list layout whose only member is a RecyclerView passed to the base
 * class. It observes no LiveData and holds no variables, so its dirty flag is set only by the
 * constructor and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ih.R;

public final class VehicleDeviceListBinding extends FragmentSelectVehicleBinding {

    public static final SparseIntArray VEHICLE_DEVICE_VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 of the 2-slot array that mapBindings fills; slot 0 is the root ConstraintLayout.
        VEHICLE_DEVICE_VIEW_IDS.put(R.id.rv_vehicle_device, 1);
    }

    public long vehicleDeviceDirtyFlags = -1L;
    public VehicleDeviceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, VEHICLE_DEVICE_VIEW_IDS));
    }
    private VehicleDeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 1 only marks the first pass, so hasPendingBindings reports true until that
                // pass runs.
                vehicleDeviceDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return vehicleDeviceDirtyFlags != 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports any variable as set while storing none of them.
        return true;
    }

    // nothing is bound in this layout, so only the dirty flags are cleared
    @Override
    public final void executeBindings() {
        synchronized(this) {
            vehicleDeviceDirtyFlags = 0;
            return;
        }
    }
}
