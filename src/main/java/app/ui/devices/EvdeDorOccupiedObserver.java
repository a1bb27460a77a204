/*
 * Observes LiveData for AddDeviceSearchFragment. Kind 0 passes each new list to deviceAdapter, and
 * other kinds open a non-cancelable occupied dialog whose only way out is the close icon, wired to
 * a CloseDialogListener.
 */
package app.ui.devices;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ui.LoadingDialogBuilder;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;

import java.util.List;

/**
 * Kind 0 submits the received list to the fragment's device adapter;
 * any other kind shows the "ghost box occupied" dialog.
 */
public final class EvdeDorOccupiedObserver implements Observer {
    public final int kind;
    public final AddDeviceSearchFragment fragment;

    public EvdeDorOccupiedObserver(AddDeviceSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // A value that is not a List throws ClassCastException here.
                List list = (List) value;
                fragment.deviceAdapter.submitList(list);
                return;
            }

            default: {
                Fragment fragment = this.fragment;
                // With a null parent, the layout's root gets no layout params from a parent; the
                // dialog hosts the view itself.
                View view = fragment.getLayoutInflater().inflate(R.layout.dialog_add_ghost_box_occupied, null);
                LoadingDialogBuilder builder = new LoadingDialogBuilder(fragment.requireContext());
                builder.setView(view);
                // This and setCanceledOnTouchOutside(false) together stop back presses and outside
                // taps from closing the dialog, leaving the close icon as the exit.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                ((ImageView) view.findViewById(R.id.img_close)).setOnClickListener(new CloseDialogListener(dialog, 0));
                return;
            }
        }
    }
}
