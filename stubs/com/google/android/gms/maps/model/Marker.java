/* Stand-in for Google Maps' Marker (play-services-maps): a marker placed on the map at a position. */
package com.google.android.gms.maps.model;

public final class Marker {
    public final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }
}
