/*
 * Shows vehicle profiles as draggable tiles, with placeholder tiles that can neither move nor be
 * dropped onto. An ItemTouchHelper attached along with the RecyclerView drives the drag. The first
 * drag sets isDragging and rebinds all rows to expand them. Each onMove swaps entries in the
 * submitted list. When the gesture goes idle after a move, the order held in the fragment's view
 * model is written to the database as sort values. The isDragging, moved and items fields are
 * shared between these callbacks and submitList.
 */
package com.zennolia.projectx.ui.vehicle;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.base.BindingFragment;

import app.databinding.SelectVehicleItemBinding;

import app.device.VehicleProfile;
import schedulers.SchedulerProvider;

import com.zennolia.projectx.ih.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import lombok.SneakyThrows;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

public final class VehicleListAdapter
        extends BindingAdapter {

    public final class VehicleViewHolder
            extends BindingViewHolder<SelectVehicleItemBinding> {
        public final VehicleListAdapter adapter = VehicleListAdapter.this;

        public VehicleViewHolder(ViewGroup parent)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, SelectVehicleItemBinding.class);
        }
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {

        SelectVehicleItemBinding binding =
                (SelectVehicleItemBinding) ((VehicleViewHolder) holder).binding;

        // A row is expanded only for a real vehicle while dragging is on; placeholders stay
        // collapsed.
        binding.setExpanded(!((VehicleItem) getItem(position)).isPlaceholder && isDragging);
    }

    public interface Listener {
        void onDragStarted();
    }

    public final Listener listener;

    public VehicleListAdapter(Listener listener) {
        super(new DiffUtil.ItemCallback<VehicleItem>() {
            @Override
            public boolean areContentsTheSame(VehicleItem oldItem, VehicleItem newItem) {
                // Rows show the profile's image, name and icon, so only these are compared; a
                // placeholder's null profile gives nulls on both sides.
                Uri i0 = oldItem.item != null ? oldItem.item.imageUri : null;
                Uri i1 = newItem.item != null ? newItem.item.imageUri : null;
                String n0 = oldItem.item != null ? oldItem.item.name : null;
                String n1 = newItem.item != null ? newItem.item.name : null;
                return Objects.equals(i0, i1) && Objects.equals(n0, n1)
                        && Objects.equals(oldItem.iconRes, newItem.iconRes);
            }

            @Override
            public boolean areItemsTheSame(VehicleItem oldItem, VehicleItem newItem) {
                // Two placeholders are always the same item; otherwise both need a profile with
                // equal ids, so a placeholder never matches a vehicle row.
                if (!oldItem.isPlaceholder || !newItem.isPlaceholder) {
                    if (oldItem.item == null || newItem.item == null) {
                        return false;
                    } else {
                        if (!Objects.equals(oldItem.item.id, newItem.item.id))
                            return false;
                    }
                }
                return true;
            }
        });
        this.listener = listener;
    }

    /**
     * One tile: either a placeholder with no profile and a transparent icon, or a vehicle profile
     * shown with the vehicle icon.
     */
    public static final class VehicleItem {
        public final boolean isPlaceholder;
        public final VehicleProfile item;
        public final boolean isHidden;
        public final int iconRes;

        public VehicleItem() {
            isPlaceholder = true;
            item = null;
            isHidden = false;
            iconRes = android.R.color.transparent;
        }

        public VehicleItem(VehicleProfile item) {
            isPlaceholder = false;
            this.item = item;
            this.isHidden = false;
            this.iconRes = R.drawable.test_ic_vehicle;
        }
    }

    /**
     * Set by the first drag and read by bindItem to expand rows.
     */
    public boolean isDragging;
    /**
     * True once onMove has swapped rows since the last drag began; the idle state persists the
     * order only then.
     */
    public boolean moved;
    /**
     * The list last given to submitList, swapped in place by onMove.
     */
    public List<VehicleItem> items;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                switch (actionState) {
                    case 0 : { // idle
                        if (moved) {
                            if (listener != null) {
                                BindingFragment fragment =
                                        FragmentManager.findFragment(recyclerView);
                                SelectVehicleViewModel model =
                                        (SelectVehicleViewModel) fragment.getViewModel();
                                // The order is read from the view model's vehicleItemList, not
                                // from items, and this throws if that value is null.
                                List<VehicleItem> value = model.vehicleItemList.getValue();
                                Objects.requireNonNull(value, "vehicleItemList is null");
                                // Persist the displayed order as ascending sort values.
                                int order = -value.size();
                                ArrayList<VehicleProfile> list = new ArrayList<>(value.size());
                                for (VehicleItem vehicleItem : value) {
                                    VehicleProfile profile = vehicleItem.item;
                                    if (profile != null) {
                                        profile.sortOrder = order;
                                        list.add(profile);
                                        order++;
                                    }
                                }
                                // The update runs on the io scheduler, and the view model holds
                                // its disposable so it ends with the model.
                                model.addDisposable(model.database.getCarMakerDao()
                                        .updateAll(list.toArray(new VehicleProfile[0]))
                                        .subscribeOn(SchedulerProvider.io)
                                        .subscribe());
                            }
                        }
                        break;
                    }
                    case 2 : { // drag

                        if (viewHolder != null) {
                            // On the first drag only, every row is rebound with a payload so
                            // bindItem expands them, and the listener hears that dragging started.
                            if (!isDragging) {
                                isDragging = true;
                                VehicleListAdapter.this.notifyItemRangeChanged(0, VehicleListAdapter.this.getItemCount(), "PAYLOAD_REFRESH");
                                if (listener != null) {
                                    listener.onDragStarted();
                                }
                            }
                            VehicleListAdapter.VehicleViewHolder vh =
                                    (VehicleListAdapter.VehicleViewHolder) viewHolder;
                            // The lifted row is marked hovered and scaled to 112 percent;
                            // clearView puts both back when the gesture is released.
                            vh.binding.container.setHovered(true);
                            vh.itemView.setScaleX(1.12f);
                            vh.itemView.setScaleY(1.12f);
                            // Clears moved at the start of each drag, so idle saves only when this
                            // drag reordered rows.
                            moved = false;
                        }
                        break;
                    }
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                VehicleListAdapter.VehicleViewHolder vh =
                        (VehicleListAdapter.VehicleViewHolder) viewHolder;
                vh.binding.container.setHovered(false);
                vh.itemView.setScaleX(1.00f);
                vh.itemView.setScaleY(1.00f);
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The item is read from the row's binding, so the binding must hold the
                // VehicleItem bound at that position.
                final VehicleItem item =
                        ((VehicleViewHolder) viewHolder).binding.item;
                // Drag in all four directions while in drag state; placeholders can't move.
                return !item.isPlaceholder ? 983040 : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                             RecyclerView.ViewHolder target) {

                final VehicleItem to =
                        ((VehicleViewHolder) target).binding.item;

                // Refusing a placeholder target keeps placeholders where they are, just as
                // getMovementFlags keeps them from being picked up.
                if (to.isPlaceholder) return false;

                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // Swapping the submitted list keeps it in the on-screen order, and notifyItemMoved
                // animates the swap without running a diff.
                if (items != null) Collections.swap(items, fromPosition, toPosition);
                VehicleListAdapter.this.notifyItemMoved(fromPosition, toPosition);
                moved = true;
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}
        }).attachToRecyclerView(recyclerView);
    }

    @SneakyThrows
    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VehicleViewHolder(parent);
    }

    @Override
    public void submitList(List list) {
        // The reference is kept before the diff starts, so onMove swaps entries in the caller's
        // list itself.
        items = list;
        super.submitList(list);
    }
}
