/*
 * Wraps a required item view and, on construction, fits its layout to the current screen's width,
 * height and density read from ScreenSpec.
 */
package recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.base.ScreenSpec;
import app.util.LayoutFitter;

public class RootViewHolder extends RecyclerView.ViewHolder {

    public RootViewHolder(@NonNull View itemView) {
        super(Objects.requireNonNull(itemView, "view is null"));
        ScreenSpec spec = ScreenSpec.getInstance(itemView.getContext());
        new LayoutFitter(itemView.getContext(), spec.width, spec.height, spec.densityDpi).fit(itemView);
    }

}
