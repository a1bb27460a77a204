/*
 * A single LiveData observer class shared across many screens. kind picks a branch, target is cast
 * to that branch's fragment or view model, and the observed value is cast to the type the branch
 * expects. Branches show Snackbar messages, push lists into adapters, toggle a loading dialog,
 * reset or stop view-model work, keep at least one function switched on, and update the vehicle
 * list's drag mode. A kind that doesn't match its target throws ClassCastException on the first
 * change, not when observation starts. Any kind outside 0 to 17 takes the vehicle-screen branch.
 */
package app.evdedor.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.actions.DialogClickListener;
import app.ui.LoadingDialogBuilder;
import app.ui.LoadingDialogHelper;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.EvdeDorViewModel;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSavePresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.head_light.HeadLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.head_light.HeadLightVideoGalleryFragment;
import com.zennolia.projectx.ui.home.AddDeviceFragment;
import com.zennolia.projectx.ui.home.AddSwitchBoxesFragment;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;
import com.zennolia.projectx.ui.rock_light.RockLightFragment;
import com.zennolia.projectx.ui.rock_light.RockLightPhotoGalleryFragment;
import com.zennolia.projectx.ui.rock_light.RockLightScanFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleListAdapter;

import java.util.List;
import java.util.Objects;

// Shared observer; kind selects which screen's reaction runs on the target.
public final class SwitchObserver implements Observer {
    /**
     * Fixed at construction and selects the branch that onChanged runs.
     */
    public final int kind;
    /**
     * The fragment or view model the branch acts on. Its required type depends on kind.
     */
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                EvdeDorViewModel viewModel = (EvdeDorViewModel) target;
                // The observed value is ignored. pendingWrite is cleared first, and then
                // resetStates is called.
                viewModel.pendingWrite = false;
                viewModel.resetStates();
                break;
            case 1:
                SelectChannelFragment fragment = (SelectChannelFragment) target;
                String message = (String) value;
                int defaultChannel = SelectChannelFragment.DEFAULT_CHANNEL;
                // requireView throws IllegalStateException when the fragment has no view, so this
                // branch only works while the view exists. The same holds for every Snackbar
                // branch below.
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                break;
            case 2:
                TriggerDeviceFragment fragment2 = (TriggerDeviceFragment) target;
                Boolean flag = (Boolean) value;
                int defaultChannel2 = TriggerDeviceFragment.DEFAULT_CHANNEL;
                ((TriggerDeviceViewModel) fragment2.getViewModel()).setGlow(flag);
                break;
            case 3:
                VirtualKeypadViewModel viewModel2 = (VirtualKeypadViewModel) target;
                // The value is ignored. resumed is cleared first, then scanning stops before the
                // disconnect.
                viewModel2.resumed = false;
                viewModel2.stopScan();
                viewModel2.disconnect();
                break;
            case 4:
                EditFunctionFragment fragment3 = (EditFunctionFragment) target;
                Boolean flag2 = (Boolean) value;
                int initialState = EditFunctionFragment.INITIAL_STATE;
                Objects.requireNonNull(fragment3);
                // Unboxing throws NullPointerException on a null value. A false value leaves the
                // title untouched.
                if (flag2) {
                    fragment3.getSupportActionBar().setTitle(fragment3.getString(R.string.label_add_device_setting_upper));
                }
                break;
            case 5:
                EditFunctionViewModel viewModel3 = (EditFunctionViewModel) target;
                Boolean flag3 = (Boolean) value;
                Objects.requireNonNull(viewModel3);
                // Keeps at least one of autoStart, hasIcon and isDefault on. When the observed
                // value is false and all three currently hold false, autoStart is switched back on
                // and a message explains why.
                if (!flag3) {
                    Boolean autoStartValue = viewModel3.autoStart.getValue();
                    // Each getValue result must be non-null, so all three live-data fields need
                    // initial values before this observer fires.
                    Objects.requireNonNull(autoStartValue);
                    if (!autoStartValue) {
                        Boolean hasIconValue = viewModel3.hasIcon.getValue();
                        Objects.requireNonNull(hasIconValue);
                        if (!hasIconValue) {
                            Boolean isDefaultValue = viewModel3.isDefault.getValue();
                            Objects.requireNonNull(isDefaultValue);
                            if (!isDefaultValue) {
                                viewModel3.autoStart.setValue(Boolean.TRUE);
                                MutableLiveData<Boolean> hasIconData = viewModel3.hasIcon;
                                Boolean falseValue = Boolean.FALSE;
                                // hasIcon and isDefault are set to false again even though they
                                // already hold false. setValue still notifies their observers.
                                hasIconData.setValue(falseValue);
                                viewModel3.isDefault.setValue(falseValue);
                                viewModel3.messageEvent.send(viewModel3.getString(R.string.msg_at_lease_one_function_on));
                            }
                        }
                    }
                }
                break;
            case 6:
                MenuEngineOffTimeoutFragment fragment4 = (MenuEngineOffTimeoutFragment) target;
                Boolean flag4 = (Boolean) value;
                int defaultValue = MenuEngineOffTimeoutFragment.DEFAULT_VALUE;
                Objects.requireNonNull(fragment4);
                // A new loading dialog is shown only for true when none is showing, and false
                // reaches the dismissal below, so only one dialog is kept in fragment4.dialog.
                if (flag4) {
                    Dialog dialog = fragment4.dialog;
                    // A dialog that is already showing is kept, so a repeated true does not stack
                    // a second one.
                    if (dialog == null || !dialog.isShowing()) {
                        fragment4.dialog = LoadingDialogHelper.show(fragment4.requireContext());
                        return;
                    }
                    return;
                }
                Dialog dialog2 = fragment4.dialog;
                // Only a showing dialog is dismissed. A null reference is left alone, and the
                // dismissed dialog stays in the field.
                if (dialog2 != null && dialog2.isShowing()) {
                    fragment4.dialog.dismiss();
                    return;
                }
                return;
            case 7:
                MenuLowVoltageFragment fragment5 = (MenuLowVoltageFragment) target;
                int defaultValue2 = MenuLowVoltageFragment.DEFAULT_VALUE;
                Objects.requireNonNull(fragment5);
                // Only STATE_DISCONNECTED triggers the dialog. Any other state, or null, does
                // nothing.
                if (value == DeviceState.STATE_DISCONNECTED) {
                    Context newContext = fragment5.requireContext();
                    Context themedContext = newContext;
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    AlertDialog.Builder builder = new LoadingDialogBuilder(themedContext);
                    // The dialog cannot be cancelled by Back or an outside tap, so Confirm is the
                    // only way out. Its click is handled by a DialogClickListener bound to this
                    // fragment.
                    builder.setCancelable(false);
                    builder.setTitle("Keypad disconnected");
                    builder.setMessage("Press Confirm and return to the Keypad page to reconnect");
                    builder.setPositiveButton(fragment5.getString(R.string.label_confirm_upper), new DialogClickListener(fragment5, 4));
                    builder.show();
                    return;
                }
                return;
            case 8:
                MenuSavePresetFragment fragment6 = (MenuSavePresetFragment) target;
                String message2 = (String) value;
                int defaultValue3 = MenuSavePresetFragment.DEFAULT_VALUE;
                Snackbar.make(fragment6.requireView(), message2, Snackbar.LENGTH_SHORT).show();
                break;
            case 9:
                MenuSelectPresetFragment fragment7 = (MenuSelectPresetFragment) target;
                List list = (List) value;
                // The observed list replaces the adapter's contents through submitList. The same
                // pattern repeats in the other list branches.
                fragment7.adapter.submitList(list);
                break;
            case 10:
                HeadLightPhotoGalleryFragment fragment8 = (HeadLightPhotoGalleryFragment) target;
                List list2 = (List) value;
                fragment8.videoAdapter.submitList(list2);
                break;
            case 11:
                HeadLightVideoGalleryFragment fragment9 = (HeadLightVideoGalleryFragment) target;
                List list3 = (List) value;
                fragment9.photoAdapter.submitList(list3);
                break;
            case 12:
                AddDeviceFragment fragment10 = (AddDeviceFragment) target;
                String message3 = (String) value;
                int defaultValue4 = AddDeviceFragment.DEFAULT_FLAGS;
                Snackbar.make(fragment10.requireView(), message3, Snackbar.LENGTH_SHORT).show();
                break;
            case 13:
                AddSwitchBoxesFragment fragment11 = (AddSwitchBoxesFragment) target;
                String message4 = (String) value;
                int defaultValue5 = AddSwitchBoxesFragment.DEFAULT_FLAGS;
                Snackbar.make(fragment11.requireView(), message4, Snackbar.LENGTH_SHORT).show();
                break;
            case 14:
                SelectDeviceFragment fragment12 = (SelectDeviceFragment) target;
                List list4 = (List) value;
                fragment12.adapter.submitList(list4);
                break;
            case 15:
                RockLightFragment fragment13 = (RockLightFragment) target;
                String message5 = (String) value;
                int defaultPage = RockLightFragment.defaultPage;
                Snackbar.make(fragment13.requireView(), message5, Snackbar.LENGTH_SHORT).show();
                break;
            case 16:
                RockLightPhotoGalleryFragment fragment14 = (RockLightPhotoGalleryFragment) target;
                List list5 = (List) value;
                fragment14.thumbAdapter.submitList(list5);
                break;
            case 17:
                RockLightScanFragment fragment15 = (RockLightScanFragment) target;
                String message6 = (String) value;
                int defaultTab = RockLightScanFragment.DEFAULT_TAB;
                Snackbar.make(fragment15.requireView(), message6, Snackbar.LENGTH_SHORT).show();
                break;
            default:
                SelectVehicleFragment fragment16 = (SelectVehicleFragment) target;
                Boolean flag5 = (Boolean) value;
                int defaultPosition = SelectVehicleFragment.DEFAULT_POSITION;
                // loading must already hold a value, or requireNonNull throws before the action
                // bar is touched.
                Boolean loading = ((SelectVehicleViewModel) fragment16.getViewModel()).loading.getValue();
                Objects.requireNonNull(loading);
                // The up button shows while loading or while in drag mode. In drag mode it is
                // drawn as a close icon; otherwise resource 0 restores the theme's default
                // indicator.
                fragment16.getSupportActionBar().setDisplayHomeAsUpEnabled(loading || flag5);
                fragment16.getSupportActionBar().setHomeAsUpIndicator(flag5 ? R.drawable.appbar_img_close : 0);
                VehicleListAdapter adapter = fragment16.vehicleAdapter;
                boolean booleanValue = flag5;
                // Rows are refreshed only when drag mode actually changes, with a payload so bound
                // rows can update in place. Example: going from false to true refreshes all
                // getItemCount() rows once, and a repeated true returns without refreshing.
                if (booleanValue != adapter.isDragging) {
                    adapter.isDragging = booleanValue;
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "PAYLOAD_REFRESH");
                    break;
                } else {
                    return;
                }
        }
    }

    public SwitchObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
