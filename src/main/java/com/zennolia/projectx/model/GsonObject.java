/*
 * Gives subclasses a toString that renders the object's fields as JSON. It uses one Gson instance
 * built once when the class loads, writing field names exactly as declared and using the default
 * long policy, which writes longs as numbers.
 */
package com.zennolia.projectx.model;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.LongSerializationPolicy;

import com.google.gson.internal.Excluder;

public abstract class GsonObject {

    private static final Gson GSON;

    // Shared serializer used by toString()
    static {
        Excluder defaultConfig = Excluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        GSON = new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(longPolicy)
                .create();
    }

    /**
     * Serializes against the runtime class, so subclass fields are included. For a CarMaker with
     * makerId 3 and a null model the result is {"makerId":3}, since Gson omits nulls by default.
     * An IOException from the writer is rethrown as an unchecked JsonIOException.
     */
    @NonNull
    @Override
    public final String toString() {
        Gson gson = GSON;
        Class<?> type = getClass();
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(this, type, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return writer.toString();
    }
}
