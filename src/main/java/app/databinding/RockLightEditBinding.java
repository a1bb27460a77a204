/*
 * Binds the rock light edit screen's views to a RockLightViewModel and a group-button item
 * listener. executeBindings reads up to nine view model LiveData values into the tab, checkbox,
 * label, icon, save button and six group buttons, and observes each one so that a change marks it
 * for the next pass. Clicks on four views come back through onClick as ids 1 to 4 and act on the
 * view model. Two inverse listeners carry checkbox and text edits back into the model. After
 * construction, every change to the dirtyFlags field is made under the binding's own lock.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import io.reactivex.Completable;
import app.databinding.ClickListener;
import app.device.RockLight;
import app.device.DeviceInfo;
import app.evdedor.ui.NoOpRunnable;
import app.keypad.BatchSendTask;
import app.keypad.DeviceConnectionManager;
import model.RockLightMode;
import androidx.appcompat.content.res.AppCompatResources;
import app.rx.ActionSubscriber;
import io.reactivex.functions.Consumer;
import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightViewModel;
import com.zennolia.projectx.widget.RockLightGroupButton;

import java.util.List;
import java.util.Objects;

public final class RockLightEditBinding extends RockLightFragmentBinding implements ClickListener.ClickHandler {
    /**
     * Maps layout ids of views that carry no binding expression to slots 16 to 22 of the bindings
     * array, so mapBindings also collects those views.
     */
    public static final SparseIntArray sViewsWithIds;
    public final Button btnSaveEditMode;
    public InverseBindingListener addressListener;
    public InverseBindingListener checkedListener;
    public final ClickListener editListener;
    /**
     * Pending-change bits: 0x1 to 0x100 are the nine LiveData fields by registration id 0 to 8,
     * 0x200 the listener, 0x400 the view model and 0x800 the first full pass. Zero means the views
     * are up to date.
     */
    public long dirtyFlags;
    public final ConstraintLayout panelEditMode;
    public final ClickListener rightTabListener;
    public final ClickListener saveListener;
    public final ClickListener leftTabListener;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.view_fragment, 16);
        sparseIntArray.put(R.id.img_select_car, 17);
        sparseIntArray.put(R.id.img_car, 18);
        sparseIntArray.put(R.id.view3, 19);
        sparseIntArray.put(R.id.rv_edit_mode, 20);
        sparseIntArray.put(R.id.view_page, 21);
        sparseIntArray.put(R.id.btn_edit_mode_save, 22);
    }

    public RockLightEditBinding(final DataBindingComponent bindingComponent, final View view) {
        // Allocates 23 slots; the constructor below casts slots 0 to 22 to their view types, slot
        // 0 being the root layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, RockLightEditBinding.sViewsWithIds));
    }

    private RockLightEditBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (View)bindings[1], (Button)bindings[15], (Button)bindings[22], (RockLightGroupButton)bindings[7], (RockLightGroupButton)bindings[8], (RockLightGroupButton)bindings[9], (RockLightGroupButton)bindings[10], (RockLightGroupButton)bindings[11], (RockLightGroupButton)bindings[12], (CheckBox)bindings[4], (AppCompatImageView)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[6], (ViewPager2)bindings[16], (ViewPager2)bindings[21]);
        // Two-way path for the checkbox: its new checked state is written into viewModel.visible.
        // With no view model or no visible LiveData the change is dropped. executeBindings drives
        // the other direction through setChecked.
        this.checkedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final boolean checked = RockLightEditBinding.this.checkBox.isChecked();
                final RockLightViewModel viewModel = RockLightEditBinding.this.viewModel;
                if (viewModel != null) {
                    final MutableLiveData<Boolean> visible = viewModel.visible;
                    if (visible != null) {
                        visible.setValue(checked);
                    }
                }
            }
        };
        // Two-way path for textView3: its text becomes the label of deviceInfo's current light.
        // The DeviceInfo is changed in place without setValue, so deviceInfo's observers are not
        // notified and no dirty bit is set by this edit.
        this.addressListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String a = TextBindingAdapter.getTextString(RockLightEditBinding.this.textView3);
                final RockLightViewModel viewModel = RockLightEditBinding.this.viewModel;
                if (viewModel != null) {
                    final LiveData<DeviceInfo> deviceInfo2 = viewModel.deviceInfo;
                    if (deviceInfo2 != null) {
                        final DeviceInfo deviceInfo = (DeviceInfo)deviceInfo2.getValue();
                        if (deviceInfo != null) {
                            deviceInfo.getCurrentLight().label = a;
                        }
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        // Once mapBindings has located the views, the tags used to find them are no longer needed,
        // so each bound view's tag is cleared.
        this.rootView.setTag((Object)null);
        this.buttonPrimary.setTag((Object)null);
        this.groupButton1.setTag((Object)null);
        this.groupButton2.setTag((Object)null);
        this.groupButton3.setTag((Object)null);
        this.groupButton4.setTag((Object)null);
        this.groupButton5.setTag((Object)null);
        this.groupButton6.setTag((Object)null);
        this.checkBox.setTag((Object)null);
        this.imageView.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.btnSaveEditMode = (Button)bindings[13];
        this.btnSaveEditMode.setTag((Object)null);
        this.panelEditMode = (ConstraintLayout)bindings[14];
        this.panelEditMode.setTag((Object)null);
        this.textView1.setTag((Object)null);
        this.textView2.setTag((Object)null);
        this.textView3.setTag((Object)null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, (Object)this);
        // Each ClickListener forwards to onClick with its id: 1 for textView1, 2 for textView2, 3
        // for btnSaveEditMode and 4 for buttonPrimary, as wired in executeBindings.
        this.saveListener = new ClickListener(this, 3);
        this.rightTabListener = new ClickListener(this, 2);
        this.editListener = new ClickListener(this, 4);
        this.leftTabListener = new ClickListener(this, 1);
        synchronized (this) {
            // Replaces the -1 above with only 0x800. Every section mask in executeBindings
            // includes that bit, so the first pass computes and applies everything, including the
            // one-time listener wiring.
            this.dirtyFlags = 2048L;
        }
        // Schedules the first executeBindings pass instead of running it here.
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        return;
                    }
                    // Id 4, from buttonPrimary.
                    final RockLightViewModel viewModel = this.viewModel;
                    if (((viewModel != null) ? 1 : 0) != 0) {
                        viewModel.resetAllStates();
                    }
                    return;
                }
                else {
                    final RockLightViewModel viewModel2 = this.viewModel;
                    if (((viewModel2 != null) ? 1 : 0) != 0) {
                        final LiveData<Boolean> enabled = viewModel2.enabled;
                        if ((enabled != null) != false) {
                            // The state sent is the inverse of enabled's current value: if enabled
                            // holds true, false is sent.
                            final boolean b3 = !((Boolean)enabled.getValue());
                            final DeviceConnectionManager deviceManager = viewModel2.deviceManager;
                            final int groupId = viewModel2.groupId;
                            final String address = viewModel2.address;
                            // Both checks throw NullPointerException before any task is built; the
                            // address check carries the message shown.
                            Objects.requireNonNull(deviceManager);
                            Objects.requireNonNull(address, "rockLightAddress is null");
                            // Sends the group id and the new state to the light at address as one
                            // batch task, run as a Completable.
                            final Completable operation = DeviceConnectionManager.runCompletable(new BatchSendTask(deviceManager, address, groupId, b3, 0));
                            final NoOpRunnable onComplete = NoOpRunnable.NO_OP_4;
                            // A failure is reported by setting the throwable's message on
                            // messageEvent; completion runs NO_OP_4.
                            final Consumer<Throwable> onError = e -> viewModel2.messageEvent.setValue(e.getMessage());
                            final ActionSubscriber subscriber = new ActionSubscriber(onError, onComplete);
                            operation.subscribe(subscriber);
                            viewModel2.addDisposable(subscriber);
                        }
                    }
                    return;
                }
            }
            else {
                // Id 2, from textView2: clearing selected makes the next pass style the right tab
                // as active.
                final RockLightViewModel viewModel3 = this.viewModel;
                if (((viewModel3 != null) ? 1 : 0) != 0) {
                    final MutableLiveData<Boolean> selected = viewModel3.selected;
                    selected.setValue(false);
                }
                return;
            }
        }
        else {
            // Id 1, from textView1: setting selected makes the next pass style the left tab as
            // active.
            final RockLightViewModel viewModel4 = this.viewModel;
            if (((viewModel4 != null) ? 1 : 0) != 0) {
                final MutableLiveData<Boolean> selected2 = viewModel4.selected;
                selected2.setValue(true);
            }
            return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the pending bits in one locked step. A change arriving during the
            // pass sets a fresh bit for another pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RockLightGroupButton.ItemListener listener = this.listener;
        final RockLightViewModel viewModel = this.viewModel;
        boolean menuOpen = false;
        Drawable tabBackground = null;
        int leftTabColor = 0;
        int rightTabColor = 0;
        boolean visible = false;
        boolean busy = false;
        int selectedIndex = 0;
        boolean enabled = false;
        RockLight light0 = null;
        RockLight light1 = null;
        RockLight light2 = null;
        RockLight light3 = null;
        RockLight light4 = null;
        RockLight light5 = null;
        String label = null;
        boolean noLightMode = false;
        Drawable lightIcon = null;
        boolean syncing = false;
        boolean groupState0 = false;
        boolean groupState1 = false;
        boolean groupState2 = false;
        boolean groupState3 = false;
        boolean groupState4 = false;
        boolean groupState5 = false;
        // 0xDFF covers every bit except 0x200, so a change to the listener alone skips all
        // LiveData reads.
        if ((0xDFFL & dirtyFlags) != 0x0L) {
            // Each section mask is the field's own bit plus 0x400 and 0x800, so a new view model
            // or the first pass re-reads every field. Example: 0xC01 = 0x800 | 0x400 | 0x1 for
            // menuOpen.
            if ((dirtyFlags & 0xC01L) != 0x0L) {
                final LiveData<Boolean> menuOpenData = (viewModel != null) ? viewModel.menuOpen : null;
                // Observes menuOpenData under local id 0 and replaces any earlier registration for
                // that id, so later changes reach onFieldChange with n = 0. A null LiveData only
                // removes the old observer.
                this.updateLiveDataRegistration(0, menuOpenData);
                // safeUnbox turns a null Boolean into false.
                menuOpen = ViewDataBinding.safeUnbox((menuOpenData != null) ? ((Boolean)menuOpenData.getValue()) : null);
            }
            final long selectedFlags = dirtyFlags & 0xC02L;
            if (selectedFlags != 0x0L) {
                final LiveData<Boolean> selectedData = (viewModel != null) ? viewModel.selected : null;
                this.updateLiveDataRegistration(1, selectedData);
                final boolean selected = ViewDataBinding.safeUnbox((selectedData != null) ? ((Boolean)selectedData.getValue()) : null);
                if (selectedFlags != 0x0L) {
                    long dirtyFlags2;
                    long n;
                    if (selected) {
                        dirtyFlags2 = (dirtyFlags | 0x8000L);
                        n = 524288L;
                    }
                    else {
                        dirtyFlags2 = (dirtyFlags | 0x4000L);
                        n = 262144L;
                    }
                    dirtyFlags = (dirtyFlags2 | n);
                }
                // With selected true, the root shows test_tab_left, textView1 is black and
                // textView2 light. With false, the drawable and both colours swap.
                tabBackground = AppCompatResources.getDrawable(this.rootView.getContext(), selected ? R.drawable.test_tab_left : R.drawable.test_tab_right);
                leftTabColor = selected ? ViewDataBinding.getColorFromResource(this.textView1, R.color.black) : ViewDataBinding.getColorFromResource(this.textView1, R.color.light);
                final boolean rightSelected = !selected;
                if ((dirtyFlags & 0xC02L) != 0x0L) {
                    dirtyFlags |= rightSelected ? 8192L : 4096L;
                }
                rightTabColor = rightSelected ? ViewDataBinding.getColorFromResource(this.textView2, R.color.black) : ViewDataBinding.getColorFromResource(this.textView2, R.color.light);
            }
            if ((dirtyFlags & 0xC04L) != 0x0L) {
                final LiveData<Boolean> visibleData = (viewModel != null) ? viewModel.visible : null;
                this.updateLiveDataRegistration(2, visibleData);
                visible = ViewDataBinding.safeUnbox((visibleData != null) ? ((Boolean)visibleData.getValue()) : null);
            }
            if ((dirtyFlags & 0xC08L) != 0x0L) {
                final LiveData<Boolean> busyData = (viewModel != null) ? viewModel.busy : null;
                this.updateLiveDataRegistration(3, busyData);
                busy = ViewDataBinding.safeUnbox((busyData != null) ? ((Boolean)busyData.getValue()) : null);
            }
            if ((dirtyFlags & 0xC10L) != 0x0L) {
                final LiveData<Integer> selectedIndexData = (viewModel != null) ? viewModel.selectedIndex : null;
                this.updateLiveDataRegistration(4, selectedIndexData);
                // A null Integer leaves selectedIndex at 0.
                final Integer value = (selectedIndexData != null) ? ((Integer)selectedIndexData.getValue()) : null;
                if (value != null) {
                    selectedIndex = value;
                }
            }
            if ((dirtyFlags & 0xC20L) != 0x0L) {
                final LiveData<Boolean> enabledData = (viewModel != null) ? viewModel.enabled : null;
                this.updateLiveDataRegistration(5, enabledData);
                enabled = ViewDataBinding.safeUnbox((enabledData != null) ? ((Boolean)enabledData.getValue()) : null);
            }
            final long deviceFlags = dirtyFlags & 0xC40L;
            if (deviceFlags != 0x0L) {
                final LiveData<DeviceInfo> deviceInfoData = (viewModel != null) ? viewModel.deviceInfo : null;
                this.updateLiveDataRegistration(6, deviceInfoData);
                final DeviceInfo deviceInfo = (deviceInfoData != null) ? ((DeviceInfo)deviceInfoData.getValue()) : null;
                List<RockLight> rockLights;
                RockLight currentLight;
                if (deviceInfo != null) {
                    rockLights = deviceInfo.lights;
                    currentLight = deviceInfo.getCurrentLight();
                }
                else {
                    currentLight = null;
                    rockLights = null;
                }
                if (rockLights != null) {
                    // Reads six lights by position, one per group button. The list must hold at
                    // least six entries, or get throws.
                    light2 = rockLights.get(2);
                    light1 = rockLights.get(1);
                    light0 = rockLights.get(0);
                    light5 = rockLights.get(5);
                    light3 = rockLights.get(3);
                    light4 = rockLights.get(4);
                }
                boolean pulsing;
                RockLightMode mode;
                // Without a current light, mode is null and pulsing is false, so noLightMode
                // becomes true, the plain ic_rox_on icon is chosen and label stays null.
                if (currentLight != null) {
                    mode = currentLight.effect;
                    label = currentLight.label;
                    pulsing = currentLight.pulsing;
                }
                else {
                    mode = null;
                    pulsing = false;
                }
                if (deviceFlags != 0x0L) {
                    dirtyFlags |= pulsing ? 131072L : 65536L;
                }
                noLightMode = mode == null;
                Context context;
                int iconId;
                if (pulsing) {
                    context = this.imageView.getContext();
                    iconId = R.drawable.ic_roxcam_on;
                }
                else {
                    context = this.imageView.getContext();
                    iconId = R.drawable.ic_rox_on;
                }
                lightIcon = AppCompatResources.getDrawable(context, iconId);
            }
            if ((dirtyFlags & 0xC80L) != 0x0L) {
                final LiveData<Boolean> syncingData = (viewModel != null) ? viewModel.syncing : null;
                this.updateLiveDataRegistration(7, syncingData);
                syncing = ViewDataBinding.safeUnbox((syncingData != null) ? ((Boolean)syncingData.getValue()) : null);
            }
            // 0xD00 is 0x800 | 0x400 | 0x100: groupStates is registration id 8.
            if ((dirtyFlags & 0xD00L) != 0x0L) {
                final LiveData<boolean[]> groupStates = (viewModel != null) ? viewModel.groupStates : null;
                this.updateLiveDataRegistration(8, groupStates);
                final boolean[] array = (groupStates != null) ? ((boolean[])groupStates.getValue()) : null;
                // Each of the first six entries gives one button its selected state. A null array
                // leaves all six false.
                if (array != null) {
                    // getFromArray returns false for a position past the array's end, so a shorter
                    // array does not throw.
                    groupState0 = ViewDataBinding.getFromArray(array, 0);
                    groupState1 = ViewDataBinding.getFromArray(array, 1);
                    groupState2 = ViewDataBinding.getFromArray(array, 2);
                    groupState3 = ViewDataBinding.getFromArray(array, 3);
                    groupState4 = ViewDataBinding.getFromArray(array, 4);
                    groupState5 = ViewDataBinding.getFromArray(array, 5);
                }
            }
        }
        // Apply phase: each block repeats its section's mask, so a view is touched only when its
        // values were recomputed above.
        if ((dirtyFlags & 0xC02L) != 0x0L) {
            this.rootView.setBackground(tabBackground);
            this.textView1.setTextColor(leftTabColor);
            this.textView2.setTextColor(rightTabColor);
        }
        // Listeners are attached only on the initial full rebind.
        if ((dirtyFlags & 0x800L) != 0x0L) {
            this.buttonPrimary.setOnClickListener((View.OnClickListener)this.editListener);
            CheckedBindingAdapter.setListeners(this.checkBox, this.checkedListener);
            this.btnSaveEditMode.setOnClickListener((View.OnClickListener)this.saveListener);
            this.textView1.setOnClickListener((View.OnClickListener)this.leftTabListener);
            this.textView2.setOnClickListener((View.OnClickListener)this.rightTabListener);
            TextBindingAdapter.setTextWatcher(this.textView3, this.addressListener);
        }
        if ((dirtyFlags & 0xD00L) != 0x0L) {
            // groupState i goes to groupButton i + 1.
            ViewBindingAdapter.bindSelected(this.groupButton1, groupState0);
            ViewBindingAdapter.bindSelected(this.groupButton2, groupState1);
            ViewBindingAdapter.bindSelected(this.groupButton3, groupState2);
            ViewBindingAdapter.bindSelected(this.groupButton4, groupState3);
            ViewBindingAdapter.bindSelected(this.groupButton5, groupState4);
            ViewBindingAdapter.bindSelected(this.groupButton6, groupState5);
        }
        if ((dirtyFlags & 0xC80L) != 0x0L) {
            // syncing switches all six group buttons' edit-multi mode together.
            this.groupButton1.setEditMultiMode(syncing);
            this.groupButton2.setEditMultiMode(syncing);
            this.groupButton3.setEditMultiMode(syncing);
            this.groupButton4.setEditMultiMode(syncing);
            this.groupButton5.setEditMultiMode(syncing);
            this.groupButton6.setEditMultiMode(syncing);
        }
        if ((dirtyFlags & 0xC08L) != 0x0L) {
            // busy sets move mode on all six group buttons together.
            this.groupButton1.setIsMoveMode(busy);
            this.groupButton2.setIsMoveMode(busy);
            this.groupButton3.setIsMoveMode(busy);
            this.groupButton4.setIsMoveMode(busy);
            this.groupButton5.setIsMoveMode(busy);
            this.groupButton6.setIsMoveMode(busy);
        }
        if ((dirtyFlags & 0xC10L) != 0x0L) {
            // All six group buttons receive the same selectedIndex.
            this.groupButton1.setMultipleId(selectedIndex);
            this.groupButton2.setMultipleId(selectedIndex);
            this.groupButton3.setMultipleId(selectedIndex);
            this.groupButton4.setMultipleId(selectedIndex);
            this.groupButton5.setMultipleId(selectedIndex);
            this.groupButton6.setMultipleId(selectedIndex);
        }
        if ((dirtyFlags & 0xC40L) != 0x0L) {
            // lightN goes to groupButton N + 1. A null lights list hands null to all six.
            this.groupButton1.setRockLightGroup(light0);
            this.groupButton2.setRockLightGroup(light1);
            this.groupButton3.setRockLightGroup(light2);
            this.groupButton4.setRockLightGroup(light3);
            this.groupButton5.setRockLightGroup(light4);
            this.groupButton6.setRockLightGroup(light5);
            this.imageView.setImageDrawable(lightIcon);
            ViewBindingAdapter.bindGone(this.btnSaveEditMode, noLightMode);
            TextBindingAdapter.setText(this.textView3, label);
        }
        // Uses 0xA00 rather than a 0xC00 base because the listener comes from setListener, not
        // from the view model, so a new view model alone does not re-apply it.
        if ((dirtyFlags & 0xA00L) != 0x0L) {
            this.groupButton1.setListener(listener);
            this.groupButton2.setListener(listener);
            this.groupButton3.setListener(listener);
            this.groupButton4.setListener(listener);
            this.groupButton5.setListener(listener);
            this.groupButton6.setListener(listener);
        }
        if ((dirtyFlags & 0xC04L) != 0x0L) {
            // Pushes visible into the checkbox; checkedListener carries the user's changes back.
            CheckedBindingAdapter.setChecked(this.checkBox, visible);
        }
        if ((dirtyFlags & 0xC20L) != 0x0L) {
            // enabled drives the save button's selected state; click id 3 sends the opposite of
            // this value.
            ViewBindingAdapter.bindSelected(this.btnSaveEditMode, enabled);
        }
        if ((dirtyFlags & 0xC01L) != 0x0L) {
            // menuOpen controls whether panelEditMode is shown.
            ViewBindingAdapter.bindVisible(this.panelEditMode, menuOpen);
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        long flag;
        switch (n) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            case 6:
                flag = 0x40L;
                break;
            case 7:
                flag = 0x80L;
                break;
            case 8:
                flag = 0x100L;
                break;
            default:
                return false;
        }
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (9 != n) {
            if (10 != n) {
                return false;
            }
            this.viewModel = (RockLightViewModel)o;
            synchronized (this) {
                // 0x400 is in every data mask, so the next pass re-reads and re-registers all nine
                // LiveData against the new view model.
                this.dirtyFlags |= 0x400L;
            }
            this.notifyPropertyChanged(10);
            this.requestRebind();
        }
        else {
            this.setListener((RockLightGroupButton.ItemListener)o);
        }
        return true;
    }

    @Override
    public final void setListener(final RockLightGroupButton.ItemListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }
}
