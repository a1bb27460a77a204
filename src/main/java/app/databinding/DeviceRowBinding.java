/*
 * Binds one home-list device row and routes its clicks. Each setter records one bit per variable
 * in dirtyFlags: 1 selected, 2 item, 4 checked, 8 enabled, 16 view holder, and 32 for the first
 * pass. executeBindings takes and clears those bits, then updates only the views whose mask
 * overlaps them. Five ClickListener objects carry source ids back into onClick, which reads the
 * view holder and its adapter at tap time. From there it sends navigation, rename, selection and
 * delete work to the fragment's HomeViewModel or to the adapter, while setVariable maps the
 * layout's variable ids onto the same setters.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavDirections;

import adapters.TextBindingAdapter;
import app.base.BindingFragment;
import app.databinding.ClickListener;
import compat.DrawableCompatHelper;
import app.device.DeviceInfo;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.home.ActionHomeToAddDevice;
import app.home.ActionHomeToEvdeDor;
import app.home.ActionHomeToHeadLight;
import app.home.ActionHomeToRockLight;
import app.home.ActionHomeToVirtualKeypad;
import app.home.FocusChangeDispatcher;
import app.home.TouchDispatcher;
import schedulers.SchedulerProvider;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeItemAdapter;
import com.zennolia.projectx.ui.home.HomeViewModel;

import java.util.Objects;

public final class DeviceRowBinding extends AdapterHomeDeviceItemBinding implements ClickListener.ClickHandler {
    /**
     * Starts at -1, meaning all bits set, until the constructor narrows it to 32. Any nonzero
     * value means some views are stale.
     */
    public long dirtyFlags = -1L;
    public final TextView nameText;
    public final View highlight;
    public final Button actionButton;
    public final ClickListener mCallback44;
    public final ClickListener mCallback43;
    public final ClickListener mCallback46;
    public final ClickListener mCallback47;
    public final ClickListener mCallback45;

    public DeviceRowBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an array of 10 slots from the layout's tagged views, with no extra id
        // table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null));
    }

    private DeviceRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot use: 0 is the outer layout, 1 the root row layout, 2 the icon, 3 the rename button,
        // 4 the name field, 5 the name text, 6 the highlight, 7 the action button, and 8 and 9 the
        // cancel and confirm-remove buttons.
        super(bindingComponent, view, (Button) bindings[8], (Button) bindings[9], (Button) bindings[3], (EditText) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1]);
        // Clearing the layout's binding tags leaves each view's tag free for other use. Only the
        // root keeps a tag, and it points back to this binding.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.editTextName.setTag(null);
        this.imageViewIcon.setTag(null);
        this.layoutRoot.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.highlight = (View) bindings[6];
        this.highlight.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids route onClick: 1 row tap, 2 rename toggle, 3 ask to confirm, 4 cancel
        // confirm, 5 confirm remove. The wiring to views happens in executeBindings.
        this.mCallback44 = new ClickListener(this, 3);
        this.mCallback43 = new ClickListener(this, 1);
        this.mCallback46 = new ClickListener(this, 5);
        this.mCallback47 = new ClickListener(this, 4);
        this.mCallback45 = new ClickListener(this, 2);
        // Bit 32 makes the first executeBindings run every block, because every mask (32, 33, 34,
        // 36 and 40) includes it. requestRebind then schedules that pass.
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // app.databinding.ClickListener.ClickHandler
    public final void onClick(int sourceId, View view) {
        // z records whether a view holder has been set. A row without its holder ignores row taps
        // and rename taps.
        boolean z = true;
        if (sourceId == 1) {
            HomeItemAdapter.HomeItemViewHolder homeItemViewHolder = this.viewHolder;
            if (homeItemViewHolder == null) {
                z = false;
            }
            if (z) {
                HomeItemAdapter homeItemAdapter = homeItemViewHolder.adapter;
                // A row that is being removed or not yet laid out reports NO_POSITION, and
                // indexing the current list with it would fail, so the tap is dropped. A missing
                // adapter listener also stops navigation.
                if (homeItemAdapter.listener == null || homeItemViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                HomeItemAdapter.HomeItem homeItem = (HomeItemAdapter.HomeItem) homeItemAdapter.getCurrentList().get(homeItemViewHolder.getAdapterPosition());
                // findFragment walks up from the clicked view to its hosting fragment and throws
                // if there is none. The row must therefore live in a fragment whose view model is
                // a HomeViewModel.
                BindingFragment homeFragment = (BindingFragment) FragmentManager.findFragment(view);
                HomeViewModel homeViewModel = (HomeViewModel) homeFragment.getViewModel();
                Objects.requireNonNull(homeItem, "item is null");
                // loading must already hold a value, or requireNonNull throws. While loading is
                // true, the tap does nothing.
                Boolean value = homeViewModel.loading.getValue();
                Objects.requireNonNull(value);
                if (!value.booleanValue()) {
                    Object navDirections = null;
                    // Editable rows pick a destination by device type and pass the selected index,
                    // plus the device address for every type except headlights. A type with no
                    // screen only posts the item title as a message. A non-editable row opens the
                    // add-device screen instead.
                    if (homeItem.editable) {
                        DeviceInfo device = homeItem.device;
                        DeviceType deviceType = device.type;
                        if (deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                            navDirections = new ActionHomeToEvdeDor(homeViewModel.selectedIndex, device.address);
                        } else if (deviceType == DeviceType.GHOST_BOX_CONTROLLER) {
                            navDirections = new ActionHomeToVirtualKeypad(homeViewModel.selectedIndex, device.address);
                        } else if (deviceType == DeviceType.ROCK_LIGHT) {
                            navDirections = new ActionHomeToRockLight(homeViewModel.selectedIndex, device.address);
                        } else if (deviceType == DeviceType.HEADLIGHT) {
                            navDirections = new ActionHomeToHeadLight(homeViewModel.selectedIndex);
                        } else {
                            homeViewModel.messageEvent.post(homeItem.title);
                        }
                    } else {
                        navDirections = new ActionHomeToAddDevice(homeViewModel.selectedIndex);
                    }
                    // Only the branches that built directions post a navigation event, so the
                    // message case leaves the screen where it is.
                    if (navDirections != null) {
                        homeViewModel.navigationEvent.post((NavDirections) navDirections);
                    }
                }
            }
        } else if (sourceId == 2) {
            HomeItemAdapter.HomeItemViewHolder homeItemViewHolder2 = this.viewHolder;
            if (homeItemViewHolder2 == null) {
                z = false;
            }
            if (z) {
                int position = homeItemViewHolder2.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                HomeItemAdapter.HomeItem homeItem2 = (HomeItemAdapter.HomeItem) homeItemViewHolder2.adapter.getCurrentList().get(position);
                // The clicked view's is_renaming tag says which half of the toggle this tap is. It
                // must hold a Boolean, or the unboxing throws.
                if (((Boolean) view.getTag(R.id.is_renaming)).booleanValue()) {
                    ((AdapterHomeDeviceItemBinding) homeItemViewHolder2.binding).editTextName.setOnTouchListener(null);
                    ((AdapterHomeDeviceItemBinding) homeItemViewHolder2.binding).editTextName.setOnFocusChangeListener(null);
                    HomeItemAdapter homeItemAdapter2 = homeItemViewHolder2.adapter;
                    homeItemAdapter2.hoveredPosition = -1;
                    homeItemAdapter2.notifyItemChanged(position);
                    // The typed text is read and saved only when the adapter has a listener.
                    // Without one, rename mode ends and nothing is written.
                    if (homeItemViewHolder2.adapter.listener != null) {
                        String text = ((AdapterHomeDeviceItemBinding) homeItemViewHolder2.binding).editTextName.getText().toString();
                        BindingFragment homeFragment2 = (BindingFragment) FragmentManager.findFragment(view);
                        HomeViewModel homeViewModel2 = (HomeViewModel) homeFragment2.getViewModel();
                        Objects.requireNonNull(homeItem2, "item is null");
                        Objects.requireNonNull(text, "text is null");
                        // An empty name is refused with a message and the old name is kept. The
                        // update below still runs and writes the device as it stands.
                        if (text.equals("")) {
                            homeViewModel2.messageEvent.post(homeViewModel2.getString(R.string.msg_device_name_empty));
                        } else {
                            homeItem2.device.name = text;
                        }
                        // The write is subscribed on SchedulerProvider.io, off the main thread,
                        // and its subscription is handed to the view model through addDisposable.
                        homeViewModel2.addDisposable(homeViewModel2.database.deviceDao().update(homeItem2.device).subscribeOn(SchedulerProvider.io).subscribe());
                        return;
                    }
                    return;
                }
                // Entering rename mode marks this row in hoveredPosition and redraws it. It then
                // attaches the touch and focus dispatchers and prefills the field with the current
                // title.
                HomeItemAdapter homeItemAdapter3 = homeItemViewHolder2.adapter;
                homeItemAdapter3.hoveredPosition = position;
                homeItemAdapter3.notifyItemChanged(position);
                ((AdapterHomeDeviceItemBinding) homeItemViewHolder2.binding).editTextName.setOnTouchListener(new TouchDispatcher(homeItemViewHolder2, 0));
                ((AdapterHomeDeviceItemBinding) homeItemViewHolder2.binding).editTextName.setOnFocusChangeListener(new FocusChangeDispatcher(homeItemViewHolder2, 0));
                ((AdapterHomeDeviceItemBinding) homeItemViewHolder2.binding).editTextName.setText(homeItem2.title);
                EditText renameField = ((AdapterHomeDeviceItemBinding) homeItemViewHolder2.binding).editTextName;
                // Focus moves to the rename field once it is shown; its focus listener opens the
                // keyboard.
                renameField.post(renameField::requestFocus);
            }
        } else if (sourceId == 3) {
            HomeItemAdapter.HomeItemViewHolder homeItemViewHolder3 = this.viewHolder;
            if (homeItemViewHolder3 != null) {
                // selectedPosition holds a single row, so every row is notified with the
                // PAYLOAD_REFRESH payload. The row that loses the selection has to redraw as well
                // as the new one.
                homeItemViewHolder3.adapter.selectedPosition = homeItemViewHolder3.getAdapterPosition();
                HomeItemAdapter homeItemAdapter4 = homeItemViewHolder3.adapter;
                homeItemAdapter4.notifyItemRangeChanged(0, homeItemAdapter4.getItemCount(), "PAYLOAD_REFRESH");
            }
        } else if (sourceId == 4) {
            HomeItemAdapter.HomeItemViewHolder homeItemViewHolder4 = this.viewHolder;
            if (homeItemViewHolder4 != null) {
                // -1 means no row is selected, so this cancels the pending confirmation on every
                // row.
                homeItemViewHolder4.adapter.selectedPosition = -1;
                HomeItemAdapter homeItemAdapter5 = homeItemViewHolder4.adapter;
                homeItemAdapter5.notifyItemRangeChanged(0, homeItemAdapter5.getItemCount(), "PAYLOAD_REFRESH");
            }
        } else if (sourceId == 5) {
            HomeItemAdapter.HomeItemViewHolder homeItemViewHolder5 = this.viewHolder;
            // The item is read before the refresh and before deleteItem, while the position still
            // points at it. Without a listener the selection is cleared but nothing is deleted.
            if (homeItemViewHolder5 != null && homeItemViewHolder5.getAdapterPosition() != RecyclerView.NO_POSITION) {
                homeItemViewHolder5.adapter.selectedPosition = -1;
                HomeItemAdapter.HomeItem homeItem3 = (HomeItemAdapter.HomeItem) homeItemViewHolder5.adapter.getCurrentList().get(homeItemViewHolder5.getAdapterPosition());
                HomeItemAdapter homeItemAdapter6 = homeItemViewHolder5.adapter;
                homeItemAdapter6.notifyItemRangeChanged(0, homeItemAdapter6.getItemCount(), "PAYLOAD_REFRESH");
                if (homeItemViewHolder5.adapter.listener != null) {
                    BindingFragment homeFragment3 = (BindingFragment) FragmentManager.findFragment(view);
                    ((HomeViewModel) homeFragment3.getViewModel()).deleteItem(homeItem3);
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j2;
        Integer num;
        ColorStateList colorStateList;
        String str;
        Drawable drawable2;
        // Flags are copied and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and causes a later pass instead of being lost.
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // itemModel is read once for the whole pass. A null item clears the icon, title and tint
        // and gives the non-editable background.
        HomeItemAdapter.HomeItem homeItem = this.itemModel;
        // Mask 34 is the item bit 2 plus the first-pass bit 32. For example, after setVariable
        // with id 8, the flags are 2 and this block runs.
        if ((34 & j2) != 0) {
            boolean z3;
            if (homeItem != null) {
                num = homeItem.iconRes;
                str = homeItem.title;
                colorStateList = homeItem.tint;
                z3 = homeItem.editable;
            } else {
                colorStateList = null;
                str = null;
                num = null;
                z3 = false;
            }
            if ((j2 & 34) != 0) {
                if (z3) {
                    j2 |= 512;
                } else {
                    j2 |= 256;
                }
            }
            // Editable rows get the stroked selector background, and other rows get the secondary
            // button background.
            if (z3) {
                drawable2 = DrawableCompatHelper.getDrawable(this.layoutRoot.getContext(), R.drawable.selector_black_p_primary_stroke_light_s_p_black_stroke_light);
            } else {
                drawable2 = DrawableCompatHelper.getDrawable(this.layoutRoot.getContext(), R.drawable.btn_secondary_dark);
            }
        } else {
            drawable2 = null;
            num = null;
            colorStateList = null;
            str = null;
        }
        // Listeners are set only on the first pass. Cancel goes to buttonOne, confirm remove to
        // buttonTwo, rename to buttonThree, row tap to the root layout, and ask-to-confirm to the
        // action button.
        if ((32 & j2) != 0) {
            this.buttonOne.setOnClickListener(this.mCallback47);
            this.buttonTwo.setOnClickListener(this.mCallback46);
            this.buttonThree.setOnClickListener(this.mCallback45);
            this.layoutRoot.setOnClickListener(this.mCallback43);
            this.actionButton.setOnClickListener(this.mCallback44);
        }
        // checked (bit 4, mask 36) binds the confirm pair and the highlight to its value and
        // enables the action button only while it is false.
        if ((j2 & 36) != 0) {
            ViewStateBindings.bindShown(this.buttonOne, this.checked);
            ViewStateBindings.bindShown(this.buttonTwo, this.checked);
            ViewStateBindings.bindShown(this.highlight, this.checked);
            ViewStateBindings.bindEnabled(this.actionButton, !this.checked);
        }
        // enabled (bit 8, mask 40) swaps the rename button's background between two drawables. It
        // binds the name field's visibility to enabled and the name text's to its inverse.
        if ((j2 & 40) != 0) {
            if (j2 != 0) {
                if (this.enabled) {
                    j2 |= 128;
                } else {
                    j2 |= 64;
                }
            }
            Drawable drawable3;
            Button button = this.buttonThree;
            if (this.enabled) {
                drawable3 = DrawableCompatHelper.getDrawable(button.getContext(), R.drawable.ic_rename_device);
            } else {
                drawable3 = DrawableCompatHelper.getDrawable(button.getContext(), R.drawable.shape_rename);
            }
            this.buttonThree.setBackground(drawable3);
            ViewStateBindings.bindVisible(this.editTextName, this.enabled);
            ViewStateBindings.bindVisible(this.nameText, !this.enabled);
        }
        // selected (bit 1, mask 33) controls the visibility of the rename and action buttons.
        if ((33 & j2) != 0) {
            ViewStateBindings.bindVisible(this.buttonThree, this.selected);
            ViewStateBindings.bindVisible(this.actionButton, this.selected);
        }
        if ((j2 & 34) != 0) {
            // iconRes is a resource id. getValue with resolveRefs true follows references to the
            // final value; types 28 to 31 are TypedValue's color int range and become a plain
            // background color, and any other type is set as a background resource. An icon can
            // therefore be either a color or a drawable.
            if (num == null) {
                this.imageViewIcon.setBackground(null);
            } else if (!((Object) num instanceof Drawable)) {
                // Resolve the resource to either a color or a drawable background
                TypedValue typedValue = new TypedValue();
                this.imageViewIcon.getResources().getValue(num.intValue(), typedValue, true);
                int type = typedValue.type;
                if (type >= 28 && type <= 31) {
                    this.imageViewIcon.setBackgroundColor(typedValue.data);
                } else {
                    this.imageViewIcon.setBackgroundResource(typedValue.resourceId);
                }
            } else {
                this.imageViewIcon.setBackground((Drawable) (Object) num);
            }
            // The root background, title and tint are applied in the same item pass, so all three
            // always match the item just read.
            this.layoutRoot.setBackground(drawable2);
            TextBindingAdapter.setText(this.nameText, str);
            this.nameText.setTextColor(colorStateList);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (6 == variableId) {
            setSelected(((Boolean) obj).booleanValue());
        } else if (8 == variableId) {
            this.itemModel = (HomeItemAdapter.HomeItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else if (5 == variableId) {
            setChecked(((Boolean) obj).booleanValue());
        } else if (7 == variableId) {
            setEnabled(((Boolean) obj).booleanValue());
        } else if (4 != variableId) {
            return false;
        } else {
            this.viewHolder = (HomeItemAdapter.HomeItemViewHolder) obj;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        return true;
    }

    @Override // app.databinding.AdapterHomeDeviceItemBinding
    public final void setChecked(boolean z) {
        this.checked = z;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override // app.databinding.AdapterHomeDeviceItemBinding
    public final void setSelected(boolean z) {
        this.selected = z;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // app.databinding.AdapterHomeDeviceItemBinding
    public final void setEnabled(boolean z) {
        this.enabled = z;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
