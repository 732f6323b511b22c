// Stand-in for the AMap Track SDK (com.amap.api.track), which no registry here serves: gives custom
// attributes to store with each gathered point.
package com.amap.api.track;

import java.util.Map;

public interface OnCustomAttributeListener {
    Map<String, String> onTrackAttributeCallback();
}
