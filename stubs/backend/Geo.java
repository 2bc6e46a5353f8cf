/*
 * Part of the backend stand-in (see BackendStandIn). Stands in for the Google Directions web
 * service (GET maps/api/directions/json, called by the app's net.ApiInterface): it answers a
 * straight route between origin and destination in Google's JSON shape, the route encoded with
 * Google's documented polyline algorithm. Also the great-circle distance the ride fares use.
 */
package backend;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Geo {

    private Geo() {
    }

    /** Great-circle distance in kilometres (haversine, mean earth radius 6371 km). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Sum of the legs between consecutive {lat, lng} points. */
    static double pathKm(List<double[]> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1), b = points.get(i);
            sum += km(a[0], a[1], b[0], b[1]);
        }
        return sum;
    }

    /** Google's encoded polyline: per point the deltas of lat and lng in 1e-5 degrees. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** "lat,lng" to {lat, lng}, or null when it is not two numbers. */
    static double[] parse(String latLng) {
        if (latLng == null) return null;
        String[] parts = latLng.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The directions answer for origin/destination, driven at speedKmh. */
    static Map<String, Object> directions(String origin, String destination, double speedKmh) {
        Map<String, Object> answer = new LinkedHashMap<>();
        double[] from = parse(origin), to = parse(destination);
        List<Object> routes = new ArrayList<>();
        answer.put("geocoded_waypoints", new ArrayList<>());
        answer.put("routes", routes);
        if (from == null || to == null) {
            answer.put("status", "INVALID_REQUEST");
            return answer;
        }
        List<double[]> line = List.of(from, to);
        double km = km(from[0], from[1], to[0], to[1]);
        long seconds = Math.round(km / speedKmh * 3600);
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("distance", textValue(km < 1 ? Math.round(km * 1000) + " m" : String.format("%.1f km", km), Math.round(km * 1000)));
        leg.put("duration", textValue(Math.max(1, Math.round(seconds / 60.0)) + " mins", seconds));
        leg.put("start_address", origin);
        leg.put("end_address", destination);
        leg.put("start_location", point(from));
        leg.put("end_location", point(to));
        Map<String, Object> step = new LinkedHashMap<>(leg);
        step.remove("start_address");
        step.remove("end_address");
        step.put("travel_mode", "DRIVING");
        step.put("polyline", Map.of("points", encode(line)));
        leg.put("steps", List.of(step));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("bounds", Map.of(
                "northeast", point(new double[]{Math.max(from[0], to[0]), Math.max(from[1], to[1])}),
                "southwest", point(new double[]{Math.min(from[0], to[0]), Math.min(from[1], to[1])})));
        route.put("legs", List.of(leg));
        route.put("overview_polyline", Map.of("points", encode(line)));
        route.put("summary", "");
        route.put("warnings", new ArrayList<>());
        route.put("waypoint_order", new ArrayList<>());
        routes.add(route);
        answer.put("status", "OK");
        return answer;
    }

    private static Map<String, Object> textValue(String text, long value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("text", text);
        m.put("value", value);
        return m;
    }

    private static Map<String, Object> point(double[] p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lat", p[0]);
        m.put("lng", p[1]);
        return m;
    }
}
