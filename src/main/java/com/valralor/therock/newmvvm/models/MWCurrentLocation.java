/*
 * Holds a location's id, name and coordinates, and MWOnAirFromApi uses id as the region value.
 */
package com.valralor.therock.newmvvm.models;

public class MWCurrentLocation {

    public String id, name;
    public double lat, lon;

}
