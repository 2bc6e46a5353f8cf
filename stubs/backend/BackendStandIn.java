/*
 * Stands in for the app's REST backend (the Laravel-style server under /public/api/ that
 * net.RestService calls; it can't be had here) and, through Geo, for the Google Directions service
 * of net.ApiInterface. An in-process com.sun.net.httpserver server on 127.0.0.1 with a free port,
 * keeping drivers, OTPs, tokens, cars, ride requests and their states, ratings, cancellations and
 * earnings in memory; every answer is computed from the request and that state. Catalogue data a
 * real server keeps in its database is read from catalogue.json. What a passenger app or an
 * operator does (create a request, leave feedback, set the minimum app version) is a plain Java
 * method. Start it, then point the app at it:
 *   BackendStandIn s = BackendStandIn.start();
 *   System.setProperty("aba.api.url", s.apiUrl()); System.setProperty("aba.maps.url", s.root());
 */
package backend;


import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

public final class BackendStandIn {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String API = "/public/api/";
    private static final List<String> ACTIVE = List.of("searching", "accepted", "arrived", "started");
    private static final List<String> DRIVING = List.of("accepted", "arrived", "started");
    /** Ride keys the server keeps for itself; RequestData answers leave them out. */
    private static final Set<String> PRIVATE = Set.of("accept_arrived_points", "start_complete_points", "messages",
            "driver_rating", "driver_comment", "rating_skipped", "user_rating", "user_comment", "feedback_at", "chat_dialog_id");
    /** Paths answered without a signed-in driver. */
    private static final Set<String> OPEN = Set.of("send_otp_request", "register", "login", "forgot_password",
            "get_car_brand", "get_car_model", "get_car_color");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject catalogue;
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Driver> tokens = new HashMap<>();
    private final List<Driver> drivers = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> rides = new LinkedHashMap<>();
    private int lastCarId;
    private String minimumVersion;

    private static final class Driver {
        final Map<String, Object> json = new LinkedHashMap<>(); // RequestDriverData keys, car = CarData keys
        String password;
        double radius;
        LocalDateTime suspendedUntil;

        int id() {
            return (Integer) json.get("id");
        }
    }

    private interface Handler {
        Object answer(Incoming in, Driver driver);
    }

    /** An answer with another HTTP code than 200. */
    private static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private BackendStandIn() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/backend/catalogue.json")) {
            catalogue = new JsonParser().parse(new InputStreamReader(Objects.requireNonNull(in, "catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStandIn start() {
        try {
            return new BackendStandIn();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String apiUrl() {
        return root() + API.substring(1);
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- what an operator / passenger does

    /** A searching request from the next catalogue passenger, assigned to the driver with that mobile. */
    public synchronized int createRideRequest(String driverMobile, double sLat, double sLng, String sAddress,
                                              double dLat, double dLng, String dAddress) {
        Driver d = find(driverMobile);
        if (d == null) throw new IllegalArgumentException("no driver with mobile " + driverMobile);
        Map<String, Object> r = newRide(sLat, sLng, sAddress, dLat, dLng, dAddress);
        r.put("assigned_driver_id", d.id());
        return (Integer) r.get("id");
    }

    /** A searching request without a driver: online drivers within their radius see it in biddings. */
    public synchronized int createOpenRequest(double sLat, double sLng, String sAddress, double dLat, double dLng, String dAddress) {
        return (Integer) newRide(sLat, sLng, sAddress, dLat, dLng, dAddress).get("id");
    }

    /** The passenger rates the driver of a completed ride. */
    public synchronized void addFeedback(int requestId, float rating, String comment) {
        Map<String, Object> r = rides.get(requestId);
        if (r == null || !"completed".equals(r.get("status"))) throw new IllegalStateException("ride " + requestId + " is not completed");
        r.put("user_rating", rating);
        r.put("user_comment", comment);
        r.put("feedback_at", now());
    }

    public synchronized void setMinimumVersion(String version) {
        minimumVersion = version;
    }

    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** The driver's profile as getProfile answers it, plus "radius"; null when unknown. */
    public synchronized Map<String, Object> driver(String mobileOrEmail) {
        Driver d = find(mobileOrEmail);
        if (d == null) return null;
        Map<String, Object> p = profile(d);
        p.put("radius", d.radius);
        return p;
    }

    /** Everything stored on a ride, the server's own keys (points, messages, ratings) included. */
    public synchronized Map<String, Object> request(int id) {
        Map<String, Object> r = rides.get(id);
        return r == null ? null : new LinkedHashMap<>(r);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Incoming in = new Incoming(exchange);
        int code;
        byte[] bytes;
        synchronized (this) {
            Object answer;
            try {
                answer = route(in);
            } catch (RuntimeException e) {
                answer = new Reply(500, fail(e.toString()));
            }
            code = answer instanceof Reply ? ((Reply) answer).code : 200;
            bytes = gson.toJson(answer instanceof Reply ? ((Reply) answer).body : answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object route(Incoming in) {
        if (in.path.equals("/maps/api/directions/json")) {
            // Only origin and destination reach Geo.directions; the key and every other query
            // parameter are ignored, and no Authorization header is checked on this path. Google's
            // Directions service, by contrast, refuses a request without a valid API key.
            return Geo.directions(in.field("origin"), in.field("destination"), setting("speed_kmh"));
        }
        String name = in.path.startsWith(API) ? in.path.substring(API.length()) : in.path;
        Handler handler = routes.get(in.method + " " + name);
        if (handler == null) {
            boolean otherVerb = routes.containsKey("GET " + name) || routes.containsKey("POST " + name);
            return new Reply(otherVerb ? 405 : 404, fail("no route " + in.method + " " + in.path));
        }
        Driver driver = null;
        if (!OPEN.contains(name)) {
            String[] auth = String.valueOf(in.header("Authorization")).trim().split("\\s+");
            driver = auth.length == 2 && auth[0].equalsIgnoreCase("Bearer") ? tokens.get(auth[1]) : null;
            if (driver == null) return new Reply(401, fail("Unauthenticated."));
        }
        return handler.answer(in, driver);
    }

    private void on(String verb, String name, Handler handler) {
        routes.put(verb + " " + name, handler);
    }

    // ---------------------------------------------------------------- the paths of net.RestService

    private void routes() {
        // account
        on("POST", "send_otp_request", (in, d) -> in.field("countrycode") == null || in.field("mobile") == null
                ? fail("The country code and mobile number are required")
                : otp(in.field("mobile"), "The verification code was sent to " + in.field("countrycode") + in.field("mobile")));
        on("POST", "register", this::register);
        on("POST", "login", (in, d) -> {
            Driver found = find(in.field("username"));
            return found == null || !found.password.equals(in.fields.get("password"))
                    ? fail("The email/phone or the password is wrong") : token(found, "Signed in");
        });
        on("POST", "forgot_password", (in, d) -> find(in.field("username")) == null
                ? fail("No account was found for " + in.field("username"))
                : ok("Password reset instructions were sent to " + in.field("username")));
        on("GET", "get_profile", (in, d) -> {
            String version = in.header("version");
            if (minimumVersion != null && version != null && compareVersions(version, minimumVersion) < 0) {
                return new Reply(426, fail("Please update the app to version " + minimumVersion));
            }
            return ok("Profile", "user", profile(d));
        });
        on("POST", "update_profile", this::updateProfile);
        on("POST", "update_mobile", (in, d) -> {
            String code = in.field("countrycode"), mobile = in.field("mobile");
            if (code == null || mobile == null) return fail("The country code and mobile number are required");
            Driver other = find(mobile);
            if (other != null && other != d) return fail("This mobile number is already registered");
            d.json.put("countrycode", code);
            d.json.put("mobile", mobile);
            d.json.put("full_mobile", code + mobile);
            d.json.put("updated_at", now());
            return otp(mobile, "The verification code was sent to " + code + mobile);
        });
        on("POST", "update_online_status", (in, d) -> {
            String online = in.field("online");
            if (!"1".equals(online) && !"0".equals(online)) return fail("online must be 1 or 0");
            d.json.put("online", Integer.parseInt(online));
            return ok(online.equals("1") ? "You are online" : "You are offline");
        });
        on("POST", "update_radius", (in, d) -> {
            Double radius = number(in.field("radius"));
            boolean valid = radius != null && radius > 0;
            if (valid) d.radius = radius;
            return ok(valid, valid ? "Radius updated" : "The radius must be a positive number", "radius", d.radius);
        });

        // vehicle
        on("GET", "get_car_brand", (in, d) -> ok("Brands", "brands", catalogue.get("brands")));
        on("GET", "get_car_model", (in, d) -> ok("Models", "models", select("models", "car_id", in.field("brand_id"), false)));
        on("GET", "get_car_color", (in, d) -> ok("Colours", "colors", select("colors", "color", in.field("keyword"), true)));
        on("POST", "add_car", (in, d) -> saveCar(in, d, true, true));
        on("POST", "update_car", (in, d) -> saveCar(in, d, false, true));
        on("POST", "update_document", (in, d) -> saveCar(in, d, false, false));

        // driving
        on("POST", "check_status", this::checkStatus);
        on("POST", "update_ride_status", (in, d) -> {
            Map<String, Object> r = rides.get(intOrNull(in.field("request_id")));
            if (in.json == null || r == null || !Objects.equals(r.get("driver_id"), d.id()) || !DRIVING.contains(r.get("status"))) {
                return fail("No ride in progress with this id");
            }
            keepPoints(r, in.json, "rd_accept_arrived_lat_long", "accept_arrived_points");
            keepPoints(r, in.json, "rd_start_complete_lat_long", "start_complete_points");
            position(d, in.field("latitude"), in.field("longitude"));
            return ok("Ride status updated");
        });
        on("POST", "accept_request", (in, d) -> move(in, d, "searching", "accepted", r -> {
            r.put("driver_id", d.id());
            r.put("accepted_at", now());
            r.put("driver_accept_latitude", d.json.get("latitude"));
            r.put("driver_accept_longitude", d.json.get("longitude"));
            return ok("Request accepted");
        }));
        on("POST", "reject_request", (in, d) -> move(in, d, "searching", "rejected", r -> {
            r.put("processed_drivers", (r.get("processed_drivers") + "," + d.id()).replaceFirst("^,", ""));
            return ok("Request rejected");
        }));
        on("POST", "arrived_request", (in, d) -> move(in, d, "accepted", "arrived", r -> {
            r.put("arrived_at", System.currentTimeMillis() / 1000); // a number: CompleteRide reads it as int
            return ok("Arrived at the pickup");
        }));
        on("POST", "start_ride", (in, d) -> move(in, d, "arrived", "started", r -> {
            r.put("started_at", now());
            return ok("Ride started");
        }));
        on("POST", "complete_ride", (in, d) -> move(in, d, "started", "completed", r -> {
            double km = Math.round(Geo.pathKm(points(r, "start_complete_points")) * 100) / 100.0;
            r.put("kilometer", km);
            r.put("cost", fare(service(r), km));
            r.put("completed_at", now());
            r.put("total_minutes", minutes(r.get("started_at"), r.get("completed_at")));
            return ok("Ride completed", "online", d.json.get("online"), "request", rideView(r));
        }));
        on("POST", "cancel_trip", (in, d) -> {
            Map<String, Object> r = rides.get(intOrNull(in.field("request_id")));
            if (r == null || !Objects.equals(r.get("driver_id"), d.id())) return fail("No such request for this driver");
            if (!DRIVING.contains(r.get("status"))) return fail("The request is " + r.get("status") + " and can not be cancelled");
            if (in.field("reason") == null) return fail("Choose a reason");
            r.put("status", "cancelled");
            r.put("driver_cancel_reason", in.field("reason"));
            r.put("chat_dialog_id", in.field("chat_dialog_id"));
            r.put("updated_at", now());
            d.suspendedUntil = LocalDateTime.now().plusMinutes((long) setting("suspend_minutes"));
            return ok("Trip cancelled");
        });
        on("POST", "bid_request", (in, d) -> {
            Map<String, Object> r = rides.get(intOrNull(in.field("request_id")));
            if (r == null || !"searching".equals(r.get("status")) || r.get("assigned_driver_id") != null) return fail("This request is no longer open");
            if (current(d) != null) return fail("Finish your current request first");
            r.put("assigned_driver_id", d.id());
            r.put("bidding_status", 1);
            return ok("Bid placed");
        });
        on("POST", "send_message", (in, d) -> {
            Map<String, Object> r = rides.get(intOrNull(in.field("request_id")));
            if (r == null || !Objects.equals(r.get("driver_id"), d.id()) || !DRIVING.contains(r.get("status"))) return fail("No ride in progress with this id");
            if (in.field("message") == null) return fail("The message is empty");
            messages(r).add(Map.of("message", in.field("message"), "created_at", now()));
            return ok("Message sent");
        });
        on("POST", "rating", (in, d) -> {
            Map<String, Object> r = completedRide(in, d);
            Double rating = number(in.field("rating"));
            if (r == null) return fail("Only a completed ride of yours can be rated");
            if (rating == null || rating <= 0 || rating > 5) return fail("The rating must be between 1 and 5");
            r.put("driver_rating", rating);
            r.put("driver_comment", in.field("comment"));
            return ok("Thank you for the rating");
        });
        on("POST", "skip_rating", (in, d) -> {
            Map<String, Object> r = completedRide(in, d);
            if (r == null) return fail("Only a completed ride of yours can be rated");
            r.put("rating_skipped", true);
            return ok("Rating skipped");
        });
        on("GET", "get_choose_reason", (in, d) -> ok("Reasons", "reason", catalogue.get("cancel_reasons")));

        // information
        on("GET", "get_ads", (in, d) -> ok("Advertisements", "advertisements", catalogue.get("advertisements")));
        on("GET", "get_pro_tips", (in, d) -> ok("Pro tips", "protips", catalogue.get("protips")));
        on("GET", "get_feedbacks", (in, d) -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : ridesOf(d, "completed")) {
                if (r.get("user_rating") == null) continue;
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("id", r.get("id"));
                f.put("from_user_id", r.get("user_id"));
                f.put("to_user_id", d.id());
                f.put("rating", Math.round((Float) r.get("user_rating")));
                f.put("request_id", r.get("id"));
                f.put("comment", r.get("user_comment"));
                f.put("first_name", passenger(r).get("first_name").getAsString());
                f.put("created_at", r.get("feedback_at"));
                list.add(0, f);
            }
            return ok("Feedbacks", "feedbacks", list);
        });
        on("GET", "my_earning", this::myEarning);
        on("GET", "payment_due", (in, d) -> ok("Payment due", "payment", paymentDue(d), "credit_balance", -commission(d, "")));
        on("GET", "get_bank_details", (in, d) -> {
            Map<String, Object> a = ok("Bank details", "bankdetails", catalogue.get("bank_details"), "payment", paymentDue(d));
            a.put("remaining_balance", String.valueOf(Math.round(commission(d, ""))));
            a.put("last_charged", null); // no charge has been recorded for anyone yet
            a.put("driver_registered_mobile", d.json.get("full_mobile"));
            return a;
        });
        on("GET", "support", (in, d) -> {
            Map<String, Object> last = null;
            for (Map<String, Object> r : rides.values()) {
                if (Objects.equals(r.get("driver_id"), d.id()) || Objects.equals(r.get("assigned_driver_id"), d.id())) last = r;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("request", last == null ? null : rideView(last));
            data.put("faqs", catalogue.get("faqs"));
            data.put("care_number", text("care_number"));
            return ok("Support", "data", data);
        });
    }

    private Object register(Incoming in, Driver none) {
        String mobile = in.field("mobile"), code = in.field("countrycode"), email = in.field("email"), password = in.field("password");
        if (mobile == null || code == null || in.field("first_name") == null || password == null) {
            return fail("The country code, mobile number, first name and password are required");
        }
        if (find(mobile) != null) return fail("This mobile number is already registered");
        if (email != null && find(email) != null) return fail("This email is already registered");
        Driver d = new Driver();
        d.json.put("id", drivers.size() + 1);
        for (String key : List.of("first_name", "last_name", "mobile", "isocode", "countrycode", "email", "device_token", "device_type")) {
            d.json.put(key, in.field(key));
        }
        d.json.put("full_mobile", code + mobile);
        d.json.put("approve", 1);
        d.json.put("online", 0);
        d.json.put("delete", 0);
        d.json.put("image", in.files.get("image"));
        d.json.put("language", in.header("language"));
        d.json.put("status", 1);
        d.json.put("service_type_id", "1");
        d.json.put("complete_profile", 0);
        d.json.put("quickblox_email", email != null ? email : code + mobile);
        d.json.put("created_at", now());
        d.json.put("updated_at", now());
        d.password = password;
        d.radius = setting("default_radius");
        drivers.add(d);
        return token(d, "Registered");
    }

    private Object updateProfile(Incoming in, Driver d) {
        Map<String, Object> changes = new LinkedHashMap<>();
        for (String key : List.of("first_name", "last_name", "email")) {
            if (!in.fields.containsKey(key)) continue;
            if (in.field(key) == null) return fail("The " + key.replace('_', ' ') + " may not be empty");
            changes.put(key, in.field(key));
        }
        if (changes.isEmpty()) return fail("Nothing to update");
        Driver other = changes.containsKey("email") ? find((String) changes.get("email")) : null;
        if (other != null && other != d) return fail("This email is already registered");
        d.json.putAll(changes);
        d.json.put("updated_at", now());
        return ok("Profile updated", "user", profile(d));
    }

    /** addCar (all fields and both photos), updateCar (fields, photos sent), updateDocument (photos only). */
    @SuppressWarnings("unchecked")
    private Object saveCar(Incoming in, Driver d, boolean adding, boolean withFields) {
        Map<String, Object> old = (Map<String, Object>) d.json.get("car");
        if (!adding && old == null) return fail("No vehicle is registered yet");
        if (adding && !(in.files.containsKey("document") && in.files.containsKey("license"))) {
            return fail("The vehicle document and the driving license photos are required");
        }
        if (!withFields && in.files.isEmpty()) return fail("No document was sent");
        Map<String, Object> car = adding ? new LinkedHashMap<>() : new LinkedHashMap<>(old);
        if (withFields) {
            String error = pick(car, in, "brand", "brands", "name");
            if (error == null) error = pick(car, in, "model", "models", "model");
            if (error == null) error = pick(car, in, "color", "colors", "color");
            for (String key : List.of("year", "number")) {
                if (in.field(key) != null) car.put(key, in.field(key));
                else if (error == null && adding) error = "The " + key + " is required";
            }
            if (error != null) return fail(error);
        }
        for (String key : List.of("document", "license")) {
            if (in.files.containsKey(key)) car.put(key, in.files.get(key));
        }
        car.putIfAbsent("id", ++lastCarId);
        car.put("user_id", d.id());
        car.putIfAbsent("created_at", now());
        car.put("updated_at", now());
        d.json.put("car", car);
        d.json.put("complete_profile", 1);
        return ok(adding ? "Vehicle registered" : "Vehicle updated", "user", profile(d));
    }

    /** Brand, model or colour from the catalogue id, or the typed name when custom_KEY is "1" (id 0). */
    private String pick(Map<String, Object> car, Incoming in, String key, String table, String nameKey) {
        String value = in.field(key + "_id");
        if (value == null) return car.containsKey(key) ? null : "The " + key + " is required";
        if ("1".equals(in.field("custom_" + key))) {
            car.put(key, value);
            car.put(key + "_id", 0);
            car.put("custom_" + key, 1);
            return null;
        }
        for (JsonElement e : catalogue.getAsJsonArray(table)) {
            JsonObject item = e.getAsJsonObject();
            boolean ofBrand = !key.equals("model") || Objects.equals(car.get("brand_id"), 0)
                    || item.get("car_id").getAsInt() == (Integer) car.get("brand_id");
            if (item.get("id").getAsString().equals(value) && ofBrand) {
                car.put(key, item.get(nameKey).getAsString());
                car.put(key + "_id", item.get("id").getAsInt());
                car.put("custom_" + key, 0);
                return null;
            }
        }
        return "Unknown " + key + " " + value;
    }

    private Object checkStatus(Incoming in, Driver d) {
        position(d, in.field("latitude"), in.field("longitude"));
        Map<String, Object> ride = current(d);
        if (ride != null) {
            for (String key : List.of("before_polyline", "after_polyline")) {
                if (in.field(key) != null) ride.put(key, in.field(key));
            }
        }
        List<Map<String, Object>> done = ridesOf(d, "completed");
        List<Map<String, Object>> today = new ArrayList<>();
        for (Map<String, Object> r : done) {
            if (((String) r.get("completed_at")).startsWith(LocalDate.now().toString())) today.add(r);
        }
        int accepted = 0;
        for (Map<String, Object> r : ridesOf(d, null)) {
            if (r.get("accepted_at") != null) accepted++;
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("today_rides", today.size());
        status.put("today_earnings", String.valueOf(Math.round(sum(today, "cost"))));
        status.put("today_kilometer", String.format("%.2f", sum(today, "kilometer")));
        status.put("accepted_requests", String.valueOf(accepted));
        status.put("cancelled_requests", String.valueOf(ridesOf(d, "cancelled").size()));
        status.put("completed_requests", String.valueOf(done.size()));
        status.put("suspended", suspended(d) ? 1 : 0);
        status.put("online", d.json.get("online"));
        status.put("suspended_time", suspended(d) ? d.suspendedUntil.format(TIME) : null);
        status.put("currency", text("currency"));
        status.put("care_number", text("care_number"));
        return ok("Status", "data", status, "request", ride == null ? null : rideView(ride),
                "templates", catalogue.get("templates"), "biddings", biddings(d));
    }

    /** Open requests whose pickup lies within the online driver's radius. */
    private List<Object> biddings(Driver d) {
        List<Object> list = new ArrayList<>();
        Double lat = number((String) d.json.get("latitude")), lng = number((String) d.json.get("longitude"));
        if (!Objects.equals(d.json.get("online"), 1) || lat == null || lng == null) return list;
        for (Map<String, Object> r : rides.values()) {
            if (!"searching".equals(r.get("status")) || r.get("assigned_driver_id") != null) continue;
            if (Geo.km(lat, lng, number((String) r.get("s_latitude")), number((String) r.get("s_longitude"))) > d.radius) continue;
            Map<String, Object> bid = new LinkedHashMap<>();
            bid.put("id", String.valueOf(r.get("id")));
            bid.put("latitude", r.get("s_latitude"));
            bid.put("longitude", r.get("s_longitude"));
            bid.put("title", r.get("s_address"));
            list.add(bid);
        }
        return list;
    }

    private Object myEarning(Incoming in, Driver d) {
        String type = in.field("type");
        String period = "1".equals(type) ? LocalDate.now().toString() : "2".equals(type) ? YearMonth.now().toString() : "3".equals(type) ? "" : null;
        if (period == null) return fail("type must be 1 (today), 2 (month) or 3 (total)");
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> r : ridesOf(d, null)) {
            boolean completed = "completed".equals(r.get("status"));
            String when = (String) (completed ? r.get("completed_at") : r.get("updated_at"));
            if (!(completed || "cancelled".equals(r.get("status"))) || !when.startsWith(period)) continue;
            if (completed) total += (Integer) r.get("cost");
            Map<String, Object> e = new LinkedHashMap<>();
            for (String key : List.of("id", "cost", "currency", "status", "created_at", "s_address", "d_address")) e.put(key, r.get(key));
            list.add(0, e);
        }
        return ok("Earnings", "request", list, "total", String.valueOf(total));
    }

    /** This month's commission on completed rides (PaymentDueData keys). */
    private Map<String, Object> paymentDue(Driver d) {
        YearMonth month = YearMonth.now();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", d.id());
        p.put("user_id", d.id());
        p.put("start_date", month.atDay(1).toString());
        p.put("end_date", month.atEndOfMonth().toString());
        p.put("deadline", month.atEndOfMonth().plusDays((long) setting("payment_deadline_days")).toString());
        p.put("paymentDue", Math.round(commission(d, month.toString())));
        p.put("currency", text("currency"));
        return p;
    }

    /** The service's commission percentage of the driver's completed rides whose completed_at starts with period. */
    private double commission(Driver d, String period) {
        double sum = 0;
        for (Map<String, Object> r : ridesOf(d, "completed")) {
            if (((String) r.get("completed_at")).startsWith(period)) {
                sum += (Integer) r.get("cost") * service(r).get("commision").getAsDouble() / 100;
            }
        }
        return sum;
    }

    // ---------------------------------------------------------------- rides

    private Map<String, Object> newRide(double sLat, double sLng, String sAddress, double dLat, double dLng, String dAddress) {
        int id = rides.size() + 1;
        JsonArray passengers = catalogue.getAsJsonArray("passengers");
        JsonObject service = catalogue.getAsJsonArray("services").get(0).getAsJsonObject();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("user_id", passengers.get((id - 1) % passengers.size()).getAsJsonObject().get("id").getAsInt());
        r.put("service_id", service.get("id").getAsInt());
        r.put("service_type_id", service.get("id").getAsString());
        r.put("processed_drivers", "");
        r.put("s_address", sAddress);
        r.put("s_latitude", String.valueOf(sLat));
        r.put("s_longitude", String.valueOf(sLng));
        r.put("d_address", dAddress);
        r.put("d_latitude", String.valueOf(dLat));
        r.put("d_longitude", String.valueOf(dLng));
        r.put("status", "searching");
        r.put("cost", 0);
        r.put("kilometer", 0);
        r.put("currency", service.get("currency").getAsString());
        r.put("payment_method", service.get("payment_method").getAsString());
        r.put("created_at", now());
        r.put("updated_at", now());
        rides.put(id, r);
        return r;
    }

    /** Checks that the request is the driver's and in state from, sets state to, then runs then. */
    private Object move(Incoming in, Driver d, String from, String to, Function<Map<String, Object>, Object> then) {
        Map<String, Object> r = rides.get(intOrNull(in.field("request_id")));
        String owner = from.equals("searching") ? "assigned_driver_id" : "driver_id";
        if (r == null || !Objects.equals(r.get(owner), d.id())) return fail("No such request for this driver");
        if (!from.equals(r.get("status"))) return fail("The request is " + r.get("status") + ", it can not become " + to);
        r.put("status", to);
        r.put("updated_at", now());
        return then.apply(r);
    }

    /** The driver's request in progress (searching for them, accepted, arrived or started), or null. */
    private Map<String, Object> current(Driver d) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : rides.values()) {
            if (Objects.equals(r.get("assigned_driver_id"), d.id()) && ACTIVE.contains(r.get("status"))) found = r;
        }
        return found;
    }

    private List<Map<String, Object>> ridesOf(Driver d, String status) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : rides.values()) {
            if (Objects.equals(r.get("driver_id"), d.id()) && (status == null || status.equals(r.get("status")))) list.add(r);
        }
        return list;
    }

    private Map<String, Object> completedRide(Incoming in, Driver d) {
        Map<String, Object> r = rides.get(intOrNull(in.field("request_id")));
        return r != null && Objects.equals(r.get("driver_id"), d.id()) && "completed".equals(r.get("status")) ? r : null;
    }

    /** The ride as RequestData / CompleteRide.Request: stored keys plus service, user, invoice and timers. */
    private Map<String, Object> rideView(Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        v.keySet().removeAll(PRIVATE);
        JsonObject service = service(r);
        v.put("time_passed", minutes(r.get("created_at"), now()));
        v.put("suspend_minutes", (int) setting("suspend_minutes"));
        if ("searching".equals(r.get("status"))) {
            long waited = Duration.between(LocalDateTime.parse((String) r.get("created_at"), TIME), LocalDateTime.now()).getSeconds();
            v.put("process_seconds", (int) Math.max(0, setting("request_seconds") - waited));
        }
        double plannedKm = Geo.km(number((String) r.get("s_latitude")), number((String) r.get("s_longitude")),
                number((String) r.get("d_latitude")), number((String) r.get("d_longitude")));
        int plannedMinutes = (int) Math.round(plannedKm / setting("speed_kmh") * 60);
        int passedMinutes = r.get("started_at") == null ? 0
                : minutes(r.get("started_at"), r.get("completed_at") != null ? r.get("completed_at") : now());
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("estimated_cost", String.valueOf(fare(service, plannedKm)));
        invoice.put("passed_kilometer", String.format("%.2f", Geo.pathKm(points(r, "start_complete_points"))));
        invoice.put("passed_minutes", passedMinutes);
        invoice.put("remain_minutes", Math.max(0, plannedMinutes - passedMinutes));
        invoice.put("currency", r.get("currency"));
        v.put("invoice", invoice);
        v.put("service", service);
        v.put("user", passenger(r));
        return v;
    }

    private JsonObject service(Map<String, Object> r) {
        for (JsonElement e : catalogue.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("id").getAsInt() == (Integer) r.get("service_id")) return e.getAsJsonObject();
        }
        throw new IllegalStateException("unknown service " + r.get("service_id"));
    }

    private JsonObject passenger(Map<String, Object> r) {
        for (JsonElement e : catalogue.getAsJsonArray("passengers")) {
            if (e.getAsJsonObject().get("id").getAsInt() == (Integer) r.get("user_id")) return e.getAsJsonObject();
        }
        throw new IllegalStateException("unknown passenger " + r.get("user_id"));
    }

    private static int fare(JsonObject service, double km) {
        return (int) Math.round(service.get("flag_down_fee").getAsDouble() + service.get("per_kilometer").getAsDouble() * km);
    }

    @SuppressWarnings("unchecked")
    private static List<double[]> points(Map<String, Object> r, String key) {
        return (List<double[]>) r.getOrDefault(key, new ArrayList<double[]>());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> messages(Map<String, Object> r) {
        return (List<Object>) r.computeIfAbsent("messages", k -> new ArrayList<>());
    }

    /** The app sends its whole recorded list each time: the latest non-empty one replaces the stored one. */
    private static void keepPoints(Map<String, Object> r, JsonObject body, String jsonKey, String key) {
        if (!body.has(jsonKey) || !body.get(jsonKey).isJsonArray()) return;
        List<double[]> list = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray(jsonKey)) {
            JsonObject p = e.getAsJsonObject();
            Double lat = p.has("latitude") ? number(p.get("latitude").getAsString()) : null;
            Double lng = p.has("longitude") ? number(p.get("longitude").getAsString()) : null;
            if (lat != null && lng != null) list.add(new double[]{lat, lng});
        }
        if (!list.isEmpty()) r.put(key, list);
    }

    // ---------------------------------------------------------------- drivers

    /** By email (any case), mobile or full mobile (with or without "+"). */
    private Driver find(String username) {
        if (username == null) return null;
        for (Driver d : drivers) {
            String full = String.valueOf(d.json.get("full_mobile"));
            if (username.equalsIgnoreCase(String.valueOf(d.json.get("email"))) || username.equals(d.json.get("mobile"))
                    || username.equals(full) || username.equals(full.replace("+", ""))) return d;
        }
        return null;
    }

    /** The stored driver with the figures computed from the rides (UserResponseModel.user). */
    private Map<String, Object> profile(Driver d) {
        Map<String, Object> p = new LinkedHashMap<>(d.json);
        double sum = 0;
        int count = 0;
        for (Map<String, Object> r : ridesOf(d, "completed")) {
            if (r.get("user_rating") != null) {
                sum += (Float) r.get("user_rating");
                count++;
            }
        }
        p.put("rating", count == 0 ? 0f : Math.round(sum / count * 10) / 10f);
        p.put("cancelled_requests", ridesOf(d, "cancelled").size());
        p.put("suspended", suspended(d) ? 1 : 0);
        return p;
    }

    private static boolean suspended(Driver d) {
        return d.suspendedUntil != null && d.suspendedUntil.isAfter(LocalDateTime.now());
    }

    private static void position(Driver d, String lat, String lng) {
        if (number(lat) != null && number(lng) != null) {
            d.json.put("latitude", lat);
            d.json.put("longitude", lng);
        }
    }

    private Map<String, Object> otp(String mobile, String message) {
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, code);
        return ok(message, "otp", code);
    }

    private Map<String, Object> token(Driver d, String message) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, d);
        return ok(message, "data", Map.of("access_token", token, "token_type", "Bearer"));
    }

    // ---------------------------------------------------------------- small helpers

    private JsonArray select(String table, String key, String value, boolean contains) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray(table)) {
            String have = e.getAsJsonObject().get(key).getAsString();
            if (value == null || (contains ? have.toLowerCase().contains(value.toLowerCase()) : have.equals(value))) out.add(e);
        }
        return out;
    }

    private double setting(String key) {
        return catalogue.getAsJsonObject("settings").get(key).getAsDouble();
    }

    private String text(String key) {
        return catalogue.getAsJsonObject("settings").get(key).getAsString();
    }

    private static double sum(List<Map<String, Object>> rides, String key) {
        double sum = 0;
        for (Map<String, Object> r : rides) sum += ((Number) r.get(key)).doubleValue();
        return sum;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static int minutes(Object from, Object to) {
        return (int) Duration.between(LocalDateTime.parse((String) from, TIME), LocalDateTime.parse((String) to, TIME)).toMinutes();
    }

    private static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer intOrNull(String s) {
        Double n = number(s);
        return n == null ? null : n.intValue();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && number(x[i]) != null ? number(x[i]).intValue() : 0;
            int q = i < y.length && number(y[i]) != null ? number(y[i]).intValue() : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static Map<String, Object> ok(String message, Object... keyValues) {
        return ok(true, message, keyValues);
    }

    private static Map<String, Object> ok(boolean status, String message, Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        return ok(false, message);
    }
}
