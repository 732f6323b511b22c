package anda.travel.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Form parameters of a request (a map of texts), built with {@link Builder}; null values are left
 * out.
 */
public class RequestParams extends HashMap<String, String> {

    public static class Builder {
        private final RequestParams params = new RequestParams();

        public Builder putParam(String key, Object value) {
            if (value != null) {
                params.put(key, String.valueOf(value));
            }
            return this;
        }

        public Builder putParam(Map<String, String> map) {
            if (map != null) {
                params.putAll(map);
            }
            return this;
        }

        public RequestParams build() {
            RequestParams copy = new RequestParams();
            copy.putAll(params);
            return copy;
        }
    }
}
