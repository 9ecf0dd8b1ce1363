package com.didi.map.sdk.assistant.orange;

/**
 * The assistant's own position type (not com.didi.common.map.model.LatLng).
 */
public class Latlng {
}
