/*
 * Gson reads a Directions JSON answer into this tree: Result holds the status text and the routes,
 * each Route holds an overview Polyline and its Legs, and each Leg holds a distance and a duration
 * as TextValue pairs.
 */
package com.app.driver.aba.Models.GooglePathModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Google Directions answer: routes with their encoded overview polyline and legs.
 */
public class Result {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the routes key is absent and possibly empty otherwise, so check both before
     * reading the first route.
     */
    @SerializedName("routes")
    @Expose
    private List<Route> routes;

    public String getStatus() {
        return status;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public static class Route {
        @SerializedName("overview_polyline")
        @Expose
        private Polyline overviewPolyline;
        /**
         * One entry per stretch between waypoints, so a route with no waypoints has a single leg.
         */
        @SerializedName("legs")
        @Expose
        private List<Leg> legs;

        public Polyline getOverviewPolyline() {
            return overviewPolyline;
        }

        public List<Leg> getLegs() {
            return legs;
        }
    }

    public static class Polyline {
        @SerializedName("points")
        @Expose
        private String points;

        public String getPoints() {
            return points;
        }
    }

    public static class Leg {
        @SerializedName("distance")
        @Expose
        private TextValue distance;
        @SerializedName("duration")
        @Expose
        private TextValue duration;

        public TextValue getDistance() {
            return distance;
        }

        public TextValue getDuration() {
            return duration;
        }
    }

    /** Distance (metres) or duration (seconds): value plus its display text. */
    public static class TextValue {
        @SerializedName("text")
        @Expose
        private String text;
        /**
         * A primitive, so an absent key reads as 0 rather than null.
         */
        @SerializedName("value")
        @Expose
        private long value;

        public String getText() {
            return text;
        }

        public long getValue() {
            return value;
        }
    }
}
