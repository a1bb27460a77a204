package com.zennolia.projectx.model;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import w8.b_2;
import w8.i_2;
import w8.n_2;
import w8.u_2;

import y8.j_2;

public abstract class GsonObject {

    /**
     * One serializer shared by all subclasses, built once when the class loads.
     */
    private static final i_2 GSON;

    // Shared serializer used by toString()
    static {
        j_2 defaultConfig = j_2.q;
        u_2 longPolicy = u_2.DEFAULT;
        b_2 namingPolicy = b_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // Sized for both lists plus three slots. With both lists empty here, that gives 3.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversing puts the last-added factory first. Both lists are empty here, so allFactories
        // stays empty.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        GSON = new i_2(defaultConfig, namingPolicy, typeAdapters, true, true, longPolicy, factories, hierarchyFactories,
                allFactories);
    }

    @NonNull
    @Override
    public final String toString() {
        i_2 gson = GSON;
        Class<?> type = getClass();
        StringWriter writer = new StringWriter();
        try {
            // Uses the runtime class, so fields declared in subclasses are written.
            gson.f(this, type, gson.e(writer));
        } catch (IOException e) {
            // Wrapped in an unchecked exception so toString() does not have to declare
            // IOException.
            throw new n_2(e);
        }
        return writer.toString();
    }
}
