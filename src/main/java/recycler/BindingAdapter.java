package recycler;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

/**
 * A list adapter that binds each item through data binding. Subclasses supply the diff callback
 * and the holder type.
 */
public abstract class BindingAdapter<T, VH extends BindingViewHolder<? extends ViewDataBinding>> extends ListAdapter<T, VH> {

    public BindingAdapter(@NonNull DiffUtil.ItemCallback<T> callback) {
        super(callback);
    }

    public void bindItem(@NonNull VH holder, int position) {
        // override in subclass; called before a rebind with payloads
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        ViewDataBinding binding = holder.binding;
        // generated binding variable ids: 8 is the item, 4 is the holder
        binding.setVariable(8, getItem(position));
        binding.setVariable(4, holder);
        // Pushes the new values onto the views now, so a recycled view never shows the previous
        // item's data during layout.
        binding.executePendingBindings();
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // bindItem runs only on the payload path, before the variables are reset. Payloads
        // themselves are ignored, and every partial update does a full rebind.
        bindItem(holder, position);
        ViewDataBinding binding = holder.binding;
        binding.setVariable(8, getItem(position));
        binding.setVariable(4, holder);
        binding.executePendingBindings();
    }


    // Public, so that item bindings can read the item of a clicked row.
    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }
}
