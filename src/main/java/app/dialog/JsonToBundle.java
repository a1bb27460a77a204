/*
 * Converts a JSONObject into an Android Bundle, recursing into nested objects and passing every
 * other value, by its exact runtime class, to a setter held in a static map. Supported leaf types
 * are Boolean, Integer, Long, Double, String and JSONArrays holding only strings, which become
 * string array lists. JSON null values are skipped, so their keys are absent from the result, and
 * any other type throws IllegalArgumentException.
 */
package app.dialog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonToBundle {
   
   public static final JsonToBundle INSTANCE;
   // Maps the class of a JSON value to the setter that stores it in a Bundle
   public static final HashMap converters;
   
   /**
    * Stores one value of the class it is registered under; implementations cast the value
    * directly, so the map key must match the setter.
    */
   public interface BundleValueSetter {
      
      public void put(Bundle bundle, String key, Object value)  throws JSONException;
      
   }
   
   static {
      JsonToBundle instance = new JsonToBundle();
      INSTANCE = instance;
      converters = new HashMap();
      Object map = converters;
      ((HashMap) map).put(Boolean.class, (JsonToBundle.BundleValueSetter) (new JsonToBundle.BundleValueSetter() {
         @Override
         public final void put(Bundle bundle, String key, Object value) throws JSONException {
            bundle.putBoolean(key, (Boolean)value);
         }
      }));
      ((HashMap) map).put(Integer.class, (JsonToBundle.BundleValueSetter) (new JsonToBundle.BundleValueSetter() {
         @Override
         public final void put(Bundle bundle, String key, Object value) throws JSONException {
            bundle.putInt(key, (Integer)value);
         }
      }));
      ((HashMap) map).put(Long.class, (JsonToBundle.BundleValueSetter) (new JsonToBundle.BundleValueSetter() {
         @Override
         public final void put(Bundle bundle, String key, Object value) throws JSONException {
            bundle.putLong(key, (Long)value);
         }
      }));
      ((HashMap) map).put(Double.class, (JsonToBundle.BundleValueSetter) (new JsonToBundle.BundleValueSetter() {
         @Override
         public final void put(Bundle bundle, String key, Object value) throws JSONException {
            bundle.putDouble(key, (Double)value);
         }
      }));
      ((HashMap) map).put(String.class, (JsonToBundle.BundleValueSetter) (new JsonToBundle.BundleValueSetter() {
         @Override
         public final void put(Bundle bundle, String key, Object value) throws JSONException {
            bundle.putString(key, (java.lang.String)value);
         }
      }));
      ((HashMap) map).put(String[].class, (JsonToBundle.BundleValueSetter) (new JsonToBundle.BundleValueSetter() {
         // String[] is registered only to be rejected, so such a value throws this message instead
         // of the unsupported-type one.
         @Override
         public final void put(Bundle bundle, String key, Object value) throws JSONException {
            throw new IllegalArgumentException("Unexpected type from JSON");
         }
      }));
      ((HashMap) map).put(JSONArray.class, (JsonToBundle.BundleValueSetter) (new JsonToBundle.BundleValueSetter() {
         @Override
         public final void put(Bundle bundle, String key, Object value) throws JSONException {
            JSONArray array = (JSONArray)value;
            ArrayList list = new ArrayList();
            // An empty array yields an empty string list without any element check.
            if (array.length() == 0) {
               bundle.putStringArrayList(key, list);
               return;
            }
            int index = 0;
            int length = array.length();
            if (length > 0) {
               // Visits indexes 0 to length-1 in order, so the list keeps the JSON order.
               while(true) {
                  int next = index + 1;
                  Object item = array.get(index);
                  // Any non-string element, JSON null included, throws and abandons the whole
                  // conversion.
                  if (!(item instanceof String)) {
                     throw new IllegalArgumentException(("Unexpected type in an array: " + item.getClass()).toString());
                  }

                  list.add(item);
                  if (next >= length) {
                     break;
                  }
                  index = next;
               }
            }
            bundle.putStringArrayList(key, list);
         }
      }));
   }
   
   public static final Bundle toBundle(JSONObject jsonObject) throws JSONException {
      Bundle bundle = new Bundle();
      Iterator keys = jsonObject.keys();

      // The outer loop runs once: the inner loop drains the keys and the return follows.
      while(true) {
         while(keys.hasNext()) {
            String key = (String)keys.next();
            Object value = jsonObject.get(key);
            // Keys holding JSON null are left out of the bundle rather than stored as null.
            if (value != JSONObject.NULL) {
               if (value instanceof JSONObject) {
                  // Nested objects become nested bundles by recursion, one level per level of
                  // object nesting.
                  bundle.putBundle(key, toBundle((JSONObject)value));
               } else {
                  // Setters are found by exact runtime class, so a subclass of a registered type
                  // counts as unsupported.
                  JsonToBundle.BundleValueSetter setter = (JsonToBundle.BundleValueSetter)converters.get(value.getClass());
                  if (setter == null) {
                     throw new IllegalArgumentException(("Unsupported type: " + value.getClass()).toString());
                  }

                  setter.put(bundle, key, value);
               }
            }
         }

         return bundle;
      }
   }
}
