/*
 * Maker with an id and string-keyed models, each holding an id and a list of years.
 */
package com.zennolia.projectx.model;

import java.util.List;
import java.util.Map;

public class CarMaker extends GsonObject {

    public int makerId;
    public Map<String, Model> model;

    public static class Model extends GsonObject {

        public int modelId;
        public List<Integer> years;
    }
}
