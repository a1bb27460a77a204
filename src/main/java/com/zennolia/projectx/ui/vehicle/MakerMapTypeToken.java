package com.zennolia.projectx.ui.vehicle;

import com.zennolia.projectx.model.CarMaker;

import java.util.Map;

/**
 * Fixes the type argument Map<String, CarMaker> in this class's generic superclass signature,
 * where it stays readable at runtime.
 */
public final class MakerMapTypeToken extends c9.a_2<Map<String, CarMaker>> {}
