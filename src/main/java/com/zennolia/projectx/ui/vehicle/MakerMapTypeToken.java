/*
 * Names the generic type Map<String, CarMaker> so Gson can parse maker JSON into it.
 */
package com.zennolia.projectx.ui.vehicle;

import com.google.gson.reflect.TypeToken;
import com.zennolia.projectx.model.CarMaker;

import java.util.Map;

public final class MakerMapTypeToken extends TypeToken<Map<String, CarMaker>> {}
