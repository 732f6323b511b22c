/*
 * A String-to-String HashMap with a fluent Builder that skips null values, so such keys are absent
 * rather than mapped to null.
 */
package com.draroza.library.utils;

import java.util.HashMap;

public class ParamMap extends HashMap<String, String> {

    public ParamMap() {

    }

    public static class Builder {
        /**
         * build returns this same map, so puts made after build still change it.
         */
        public ParamMap params = new ParamMap();

        public ParamMap build() {
            return params;
        }

        public Builder put(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }
    }
}
