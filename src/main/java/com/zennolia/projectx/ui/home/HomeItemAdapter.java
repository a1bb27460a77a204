/*
 * Drives a home grid of tiles and adds drag-to-reorder through an ItemTouchHelper that is attached
 * when the adapter joins a RecyclerView. Public fields hold shared UI state: editMode,
 * hoveredPosition and selectedPosition feed bindItem, while orderChanged is set by onMove and read
 * when the drag ends to notify the listener. A drag that starts outside edit mode switches
 * editMode on and rebinds every row with the PAYLOAD_REFRESH payload. submitList keeps the list
 * reference so that onMove can swap entries in it directly.
 */
package com.zennolia.projectx.ui.home;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zennolia.projectx.ih.R;

import app.databinding.AdapterHomeDeviceItemBinding;

import app.device.DeviceInfo;

import app.home.TouchDispatcher;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class HomeItemAdapter extends BindingAdapter {
    /**
     * Set to true when a drag starts outside edit mode; nothing in this class sets it back to
     * false.
     */
    public boolean editMode;
    /**
     * -1 means no row is checked; bindItem compares each position against it.
     */
    public int selectedPosition = -1;
    public boolean orderChanged;
    public boolean dragEnabled;
    public final HomeAdapterListener listener;
    /**
     * -1 means no row is hovered; a drag that starts in edit mode resets it to -1.
     */
    public int hoveredPosition = -1;
    /**
     * The same reference given to submitList, swapped in place by onMove; null until the first
     * submitList.
     */
    public List<HomeItem> items;

    public HomeItemAdapter(HomeAdapterListener listener) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                HomeItem a1 = (HomeItem) oldItem;
                HomeItem a2 = (HomeItem) newItem;
                // Only iconRes, title and editable decide whether a tile is redrawn; tint and
                // device are not compared.
                return Objects.equals(a1.iconRes, a2.iconRes)
                        && Objects.equals(a1.title, a2.title)
                        && Objects.equals(a1.editable, a2.editable);
            }

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                HomeItem a1 = (HomeItem) oldItem;
                HomeItem a2 = (HomeItem) newItem;
                // Any pair counts as the same item, so matching rests only on areContentsTheSame.
                return true;
            }
        });
        this.listener = listener;
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public final void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
                // ItemTouchHelper passes 0 when a gesture ends (its idle state) and 2 when a drag
                // starts.
                switch (actionState) {
                    case 0:
                        // orderChanged is true only if onMove swapped something since the drag
                        // began, so a tile released in place reports no reorder.
                        if (orderChanged) {
                            if (listener != null) {
                                listener.onOrderChanged();
                            }
                        }
                        break;
                    case 2:
                        // In this case viewHolder is the row being dragged; the idle case may
                        // receive null.
                        if (viewHolder != null) {
                            if (editMode) {
                                // Already in edit mode, a leftover hover is cleared and every row
                                // is rebound, so no row keeps the enabled state that bindItem gave
                                // it.
                                if (hoveredPosition != -1) {
                                    hoveredPosition = -1;
                                    HomeItemAdapter.this.notifyItemRangeChanged(0, HomeItemAdapter.this.getItemCount(), "PAYLOAD_REFRESH");
                                }
                            } else {
                                // editMode becomes true before the refresh, so bindItem marks
                                // editable tiles as selected on this pass.
                                editMode = true;
                                HomeItemAdapter.this.notifyItemRangeChanged(0, HomeItemAdapter.this.getItemCount(), "PAYLOAD_REFRESH");

                                if (listener != null) {
                                    listener.onEditMode();
                                }
                            }

                            ((HomeItemViewHolder) viewHolder).binding.layoutRoot.setHovered(true);
                            // The dragged tile grows by 12 percent; clearView sets it back to 1.0
                            // when the drag finishes.
                            viewHolder.itemView.setScaleX(1.12F);
                            viewHolder.itemView.setScaleY(1.12F);

                            // Reset at the start of each drag, so the idle case reports only moves
                            // made during this drag.
                            orderChanged = false;
                        }
                        break;
                }
            }

            @Override
            public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Editable items may be dragged in all four directions; no swipe.
                return ((HomeItemViewHolder) viewHolder).binding.itemModel.editable ? 983040 : 0;
            }

            @Override
            public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                ((HomeItemViewHolder) viewHolder).binding.layoutRoot.setHovered(false);
                viewHolder.itemView.setScaleX(1.0F);
                viewHolder.itemView.setScaleY(1.0F);
            }

            @Override
            public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Dropping onto a non-editable tile is refused, so fixed tiles keep their places.
                if (!((HomeItemViewHolder) target).binding.itemModel.editable) return false;

                int fromPos = source.getAdapterPosition();
                int toPos = target.getAdapterPosition();

                if (items != null) {
                    // items is null until submitList runs; the swap mirrors the move reported to
                    // RecyclerView, so the held list follows the on-screen order.
                    Collections.swap(items, fromPos, toPos);
                }

                HomeItemAdapter.this.notifyItemMoved(fromPos, toPos);
                orderChanged = true;
                return true;
            }

            @Override
            public final boolean isLongPressDragEnabled() {
                // Long-press drag is off only when editMode and dragEnabled are both true; in
                // every other combination a long press starts a drag.
                return !editMode || !dragEnabled;
            }

            @Override
            public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates HomeItemViewHolder. Editable
        // tiles are marked selected while in edit mode, the hovered position is marked enabled and
        // the selected position checked; with both positions at -1, no tile is enabled or checked.
        HomeItemViewHolder viewHolder = (HomeItemViewHolder) holder;

        (viewHolder.binding).setSelected(((HomeItem) getItem(position)).editable && editMode);
        (viewHolder.binding).setEnabled((position == hoveredPosition));
        (viewHolder.binding).setChecked((position == selectedPosition));
    }

    @Override
    public final HomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return new HomeItemViewHolder(parent);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final void submitList(List items) {
        // Stored before being handed to super, so onMove swaps entries in the list that was
        // submitted.
        this.items = items;
        super.submitList(items);
    }

    // Rethrows the view holder constructor's checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Always throws, so it never returns; the unchecked cast lets checked exceptions leave
        // onCreateViewHolder undeclared.
        throw (T) thrown;
    }


    public final class HomeItemViewHolder
            extends BindingViewHolder<AdapterHomeDeviceItemBinding> {
        public static final int ZERO = 0;
        public final HomeItemAdapter adapter = HomeItemAdapter.this;

        @SuppressLint("ClickableViewAccessibility")
        public HomeItemViewHolder(ViewGroup parent)

                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, AdapterHomeDeviceItemBinding.class);

            binding.buttonThree.setOnTouchListener(
                    new TouchDispatcher(this, 1));
        }
    }


    public static final class HomeItem {
        public final Integer iconRes;
        public final String title;
        public final boolean editable;
        public final ColorStateList tint;
        public final DeviceInfo device;

        public HomeItem(DeviceInfo device, ColorStateList tint) {
            // device is dereferenced first, then its name must be non-null, or a
            // NullPointerException with "name is null" is thrown.
            String title = device.name;
            Objects.requireNonNull(title, "name is null");
            this.device = device;
            int resId;
            // The icon is chosen by the enum ordinal of device.type; ordinal 2 and any ordinal
            // above 5 fall back to ic_temp.
            switch (device.type.ordinal()) {
                case 0:
                    resId = R.drawable.selector_optx;
                    break;
                case 1:
                    resId = R.drawable.selector_rox;
                    break;
                case 3:
                    resId = R.drawable.selector_evdedor;
                    break;
                case 4:
                    resId = R.drawable.selector_keypad_with_ghost_box;
                    break;
                case 5:
                    resId = R.drawable.selector_evdedor_controller;
                    break;
                default:
                    resId = R.drawable.ic_temp;
                    break;
            }
            this.iconRes = resId;
            this.title = title;
            // Tiles built from a DeviceInfo are editable and can be dragged; tiles from the other
            // constructor are not.
            this.editable = true;
            this.tint = tint;
        }

        public HomeItem(
                Integer iconRes, String title,
                ColorStateList tint) {
            Objects.requireNonNull(title, "title is null");
            // Fixed tiles have no device and editable set to false, so getMovementFlags gives them
            // no drag and onMove refuses them as targets.
            this.device = null;
            this.iconRes = iconRes;
            this.title = title;
            this.editable = false;
            this.tint = tint;
        }
    }

    public interface HomeAdapterListener {
        void onEditMode();

        void onOrderChanged();

        void onItemFocusChanged(View view, boolean hasFocus);
    }
}
