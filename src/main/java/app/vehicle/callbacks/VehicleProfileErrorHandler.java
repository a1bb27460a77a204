/*
 * Serves the vehicle profile view model in two roles. As a consumer it prints any Throwable it
 * receives and posts its message to the model's message event; both kinds do the same. As a
 * function, in both the AndroidX and the Kotlin form, which share apply, it maps a search string
 * to the year strings to offer. These are the selected model's years filtered by substring, or the
 * numbers 0 to 19 when no model is selected.
 */
package app.vehicle.callbacks;

import androidx.arch.core.util.Function;

import com.zennolia.projectx.ui.vehicle.VehicleProfileViewModel;

import util.function.ThrowingConsumer;

import java.util.ArrayList;

/**
 * Actions for vehicle profile view model
 */
public final class VehicleProfileErrorHandler implements ThrowingConsumer, Function, kotlin.jvm.functions.Function1 {
    /**
     * Only the consumer path reads kind; apply ignores it.
     */
    public final int kind;
    public final VehicleProfileViewModel model;

    /**
     * Creates a handler that reports errors and filters the available years
     */
    public VehicleProfileErrorHandler(final VehicleProfileViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void accept(final Object error) {
        switch (kind) {
            case 0: {
                final VehicleProfileViewModel target = model;
                final Throwable e = (Throwable) error;
                e.printStackTrace();
                target.messageEvent.post(e.getMessage());
                return;
            }
            default: {
                final VehicleProfileViewModel target = model;
                final Throwable e = (Throwable) error;
                e.printStackTrace();
                target.messageEvent.post(e.getMessage());
                return;
            }
        }
    }

    @Override
    public Object invoke(final Object input) {
        // Kotlin callers reach the same filtering through this delegate.
        return apply(input);
    }

    @Override
    public Object apply(final Object input) {
        final VehicleProfileViewModel target = model;
        final String query = (String) input;
        ArrayList list;
        // When no model is selected the query is never read, and a fixed placeholder list is
        // returned.
        if (target.selectedModel != null) {
            // An empty query keeps every year in the model's order. The query must not be null,
            // since equals is called on it.
            if (query.equals("")) {
                list = new ArrayList<>(target.selectedModel.years.size());
                for (Integer year : target.selectedModel.years) {
                    list.add(String.valueOf(year.intValue()));
                }
            } else {
                list = new ArrayList<>();
                for (Integer year : target.selectedModel.years) {
                    final String text = String.valueOf(year.intValue());
                    // This is a substring match on the decimal text: query "01" keeps 2001 and
                    // 2010 but drops 2020.
                    if (text.contains(query)) {
                        list.add(text);
                    }
                }
            }
        } else {
            // Produces the strings "0" through "19", 20 entries in all.
            list = new ArrayList<>(20);
            for (int i = 0; i < 20; i++) {
                list.add(String.valueOf(i));
            }
        }
        return list;
    }
}
