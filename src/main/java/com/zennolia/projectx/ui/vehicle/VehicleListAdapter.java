package com.zennolia.projectx.ui.vehicle;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;
import androidx.recyclerview.widget.s_2;

import app.base.BindingFragment;

import app.databinding.SelectVehicleItemBinding;

import app.device.VehicleProfile;

import com.zennolia.projectx.ih.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import lombok.SneakyThrows;

import recycler.BindingAdapter;
import recycler.BindingViewHolder;

/**
 * Vehicle selection list with drag reordering. Placeholder rows can neither be dragged nor act as
 * drop targets.
 */
public final class VehicleListAdapter
        extends BindingAdapter {

    public final class VehicleViewHolder
            extends BindingViewHolder<SelectVehicleItemBinding> {

        public VehicleViewHolder(ViewGroup parent)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, SelectVehicleItemBinding.class);
        }
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {

        SelectVehicleItemBinding binding =
                (SelectVehicleItemBinding) ((VehicleViewHolder) holder).binding;

        // Only real items expand, and only while dragging.
        binding.setExpanded(!((VehicleItem) t(position)).isPlaceholder && isDragging);
    }

    public interface Listener {}

    public final Listener listener;

    public VehicleListAdapter(Listener listener) {
        super(new p_2.e<VehicleItem>() {
            @Override
            public boolean a(VehicleItem oldItem, VehicleItem newItem) {
                // Placeholders have no profile, so their Uri and name compare as null and only
                // iconRes tells them apart.
                Uri i0 = oldItem.item != null ? oldItem.item.imageUri : null;
                Uri i1 = newItem.item != null ? newItem.item.imageUri : null;
                String n0 = oldItem.item != null ? oldItem.item.name : null;
                String n1 = newItem.item != null ? newItem.item.name : null;
                return Objects.equals(i0, i1) && Objects.equals(n0, n1)
                        && Objects.equals(oldItem.iconRes, newItem.iconRes);
            }

            @Override
            public boolean b(VehicleItem oldItem, VehicleItem newItem) {
                // Two placeholders always match. A placeholder against a real item, or any item
                // without a profile, never matches. Two real items match by profile id.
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

    public static final class VehicleItem {
        public final boolean isPlaceholder;
        public final VehicleProfile item;
        public final boolean isHidden;
        public final int iconRes;

        /**
         * Placeholder row: no profile and a transparent icon.
         */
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

    public boolean isDragging;
    public boolean moved;
    public List<VehicleItem> items;

    @Override
    public void j(RecyclerView recyclerView) {

        new s_2(new s_2.d_2() {

            @Override
            public void j(RecyclerView.b0_2 viewHolder, int actionState) {
                switch (actionState) {
                    case 0 : { // idle
                        // The order is saved only if a swap happened after the drag last entered
                        // state 2.
                        if (moved) {
                            if (listener != null) {
                                // This assumes the listener is a
                                // SelectVehicleFragment.AdapterListener; any other type fails the
                                // cast.
                                BindingFragment fragment =
                                        ((SelectVehicleFragment.AdapterListener) listener).fragment;
                                SelectVehicleViewModel model =
                                        (SelectVehicleViewModel) fragment.getViewModel();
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
                                model.addDisposable(model.database.getCarMakerDao()
                                        .updateAll(list.toArray(new VehicleProfile[0]))
                                        .n(sb.a_2.c)
                                        .k());
                            }
                        }
                        break;
                    }
                    case 2 : { // drag

                        if (viewHolder != null) {
                            // On the first drag, every row is refreshed with a payload so bindItem
                            // redraws it expanded.
                            if (!isDragging) {
                                isDragging = true;
                                VehicleListAdapter.this.i(0, VehicleListAdapter.this.b(), "PAYLOAD_REFRESH");
                                if (listener != null) {
                                    ((SelectVehicleFragment.AdapterListener) listener).onDragStarted();
                                }
                            }
                            VehicleListAdapter.VehicleViewHolder vh =
                                    (VehicleListAdapter.VehicleViewHolder) viewHolder;
                            vh.binding.container.setHovered(true);
                            // The lifted row is scaled up 12%; a() restores it to 1.0.
                            vh.a.setScaleX(1.12f);
                            vh.a.setScaleY(1.12f);
                            moved = false;
                        }
                        break;
                    }
                }
            }

            @Override
            public void a(RecyclerView.b0_2 viewHolder) {
                VehicleListAdapter.VehicleViewHolder vh =
                        (VehicleListAdapter.VehicleViewHolder) viewHolder;
                vh.binding.container.setHovered(false);
                vh.a.setScaleX(1.00f);
                vh.a.setScaleY(1.00f);
            }

            @Override
            public int e(RecyclerView.b0_2 viewHolder) {
                final VehicleItem item =
                        ((VehicleViewHolder) viewHolder).binding.getItem();
                // Drag in all four directions while in drag state; placeholders can't move.
                return !item.isPlaceholder ? 983040 : 0;
            }

            @Override
            public boolean i(RecyclerView.b0_2 source,
                             RecyclerView.b0_2 target) {

                final VehicleItem to =
                        ((VehicleViewHolder) target).binding.getItem();

                // Refusing placeholder targets keeps placeholders in their positions.
                if (to.isPlaceholder) return false;

                int fromPosition = source.e();
                int toPosition = target.e();

                // The submitted list is swapped in step with the on-screen move, so the saved
                // order matches the display.
                if (items != null) Collections.swap(items, fromPosition, toPosition);
                VehicleListAdapter.this.h(fromPosition, toPosition);
                moved = true;
                return true;
            }

            @Override
            public void k() {}
        }).i(recyclerView);
    }

    @SneakyThrows
    @Override
    public RecyclerView.b0_2 m(ViewGroup parent, int viewType) {
        // @SneakyThrows rethrows the reflective checked exceptions from the holder constructor
        // without declaring them.
        return new VehicleViewHolder(parent);
    }

    @Override
    public void u(List list) {
        // Keeps the same list reference handed to super.u, which drag swaps then edit in place.
        items = list;
        super.u(list);
    }
}
