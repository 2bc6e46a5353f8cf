/*
 * Gson-mapped model of a ride response: a top-level online value, message and status, plus a
 * nested Request that holds ids, address and coordinate strings, timing, cost and distance, and in
 * turn nests an Invoice and a Service. Each field is bound to its JSON key by @SerializedName and
 * marked @Expose, so it stays included even when Gson is set to skip unexposed fields. Gson writes
 * the private fields directly by reflection, so the setters are not called during parsing. A key
 * that is absent leaves the Java default: 0, 0.0, false or null. The accessors only read and write
 * their fields.
 */
package com.app.driver.aba.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request, Invoice and Service are static nested classes, so each can be created without an
 * enclosing CompleteRide instance, which lets Gson build them on its own.
 */
public class CompleteRide {


    /**
     * Returns an int, not a boolean; the value is 0 both when the server sends 0 and when the key
     * is missing.
     */
    public int getOnline() {
        return online;
    }


    public void setOnline(int online) {
        this.online = online;
    }

    /**
     * Read as a JSON number. Gson also accepts a quoted number such as "1", but a JSON true or
     * false here makes parsing throw.
     */
    @SerializedName("online")
    @Expose
    private int online;

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * Stays null when the key is missing or JSON null, so code chaining getRequest().getX() has to
     * check for null first.
     */
    @SerializedName("request")
    @Expose
    private Request request;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The same "status" key has a different type at each level: boolean here, String in Request
     * and int in Service. Each one is filled only from its own JSON object.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Named getStatus rather than isStatus; returns false when the key is absent.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static class Request {
        /**
         * Null unless the request object carries an "invoice" object.
         */
        @SerializedName("invoice")
        @Expose
        private Invoice invoice;
        /**
         * "currency" appears in Request, Invoice and Service as three separate fields; a value at
         * one level is never copied into the others.
         */
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * Ids are ints, so a missing id reads as 0, the same as an explicit 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("service_id")
        @Expose
        private int service_id;
        @SerializedName("incentive_id")
        @Expose
        private int incentive_id;
        /**
         * Held as a String, while service_id is an int; the JSON value may be quoted or bare.
         */
        @SerializedName("service_type_id")
        @Expose
        private String service_type_id;
        @SerializedName("user_id")
        @Expose
        private int user_id;
        @SerializedName("driver_id")
        @Expose
        private int driver_id;
        @SerializedName("assigned_driver_id")
        @Expose
        private int assigned_driver_id;
        @SerializedName("o_address")
        @Expose
        private String o_address;
        /**
         * Coordinates are kept as text and must be parsed before use; Double.parseDouble throws on
         * null or non-numeric text, for example "12.5a".
         */
        @SerializedName("o_latitude")
        @Expose
        private String o_latitude;
        @SerializedName("o_longitude")
        @Expose
        private String o_longitude;
        @SerializedName("s_address")
        @Expose
        private String s_address;
        @SerializedName("s_latitude")
        @Expose
        private String s_latitude;
        @SerializedName("s_longitude")
        @Expose
        private String s_longitude;
        @SerializedName("d_address")
        @Expose
        private String d_address;
        @SerializedName("d_latitude")
        @Expose
        private String d_latitude;
        @SerializedName("d_longitude")
        @Expose
        private String d_longitude;
        /**
         * Free text, compared as a string; unlike the int status in Service, there is no numeric
         * mapping here.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("final_invoice_flag")
        @Expose
        private int final_invoice_flag;
        /**
         * Kept as one raw string; nothing in this class splits it into separate entries.
         */
        @SerializedName("processed_drivers")
        @Expose
        private String processed_drivers;
        @SerializedName("payment_method")
        @Expose
        private String payment_method;
        /**
         * Parsed as an int: 12 and "12" both work, but 12.5 makes Gson throw, so fractional costs
         * cannot land here.
         */
        @SerializedName("cost")
        @Expose
        private int cost;
        /**
         * A double, so both 3 and 3.75 parse; defaults to 0.0 when absent.
         */
        @SerializedName("kilometer")
        @Expose
        private double kilometer;
        @SerializedName("total_minutes")
        @Expose
        private int total_minutes;
        /**
         * A String, whereas arrived_at just below is an int; a date string sent for arrived_at
         * would make parsing fail.
         */
        @SerializedName("accepted_at")
        @Expose
        private String accepted_at;
        @SerializedName("arrived_at")
        @Expose
        private int arrived_at;
        @SerializedName("started_at")
        @Expose
        private String started_at;
        @SerializedName("completed_at")
        @Expose
        private String completed_at;
        @SerializedName("driver_accept_latitude")
        @Expose
        private String driver_accept_latitude;
        @SerializedName("driver_accept_longitude")
        @Expose
        private String driver_accept_longitude;
        @SerializedName("created_at")
        @Expose
        private String created_at;
        @SerializedName("updated_at")
        @Expose
        private String updated_at;
        /**
         * An int, so a fractional amount such as 2.5 from the server makes Gson throw.
         */
        @SerializedName("incentive_amt")
        @Expose
        private int incentive_amt;
        @SerializedName("no_driver_found_notification")
        @Expose
        private int no_driver_found_notification;
        /**
         * Defaults to 0 when absent, which cannot be told apart from a real 0.
         */
        @SerializedName("time_passed")
        @Expose
        private int time_passed;

        public Service getService() {
            return service;
        }

        public void setService(Service service) {
            this.service = service;
        }

        /**
         * Nested Service; null if the key is missing, independent of service_id above.
         */
        @SerializedName("service")
        @Expose
        private Service service;

        public int getTime_passed() {
            return time_passed;
        }

        public void setTime_passed(int time_passed) {
            this.time_passed = time_passed;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Invoice getInvoice() {
            return invoice;
        }

        public void setInvoice(Invoice invoice) {
            this.invoice = invoice;
        }

        public int getIncentive_amt() {
            return incentive_amt;
        }

        public void setIncentive_amt(int incentive_amt) {
            this.incentive_amt = incentive_amt;
        }

        public int getNo_driver_found_notification() {
            return no_driver_found_notification;
        }

        public void setNo_driver_found_notification(int no_driver_found_notification) {
            this.no_driver_found_notification = no_driver_found_notification;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDriver_accept_longitude() {
            return driver_accept_longitude;
        }

        public void setDriver_accept_longitude(String driver_accept_longitude) {
            this.driver_accept_longitude = driver_accept_longitude;
        }

        public String getDriver_accept_latitude() {
            return driver_accept_latitude;
        }

        public void setDriver_accept_latitude(String driver_accept_latitude) {
            this.driver_accept_latitude = driver_accept_latitude;
        }

        public String getCompleted_at() {
            return completed_at;
        }

        public void setCompleted_at(String completed_at) {
            this.completed_at = completed_at;
        }

        public String getStarted_at() {
            return started_at;
        }

        public void setStarted_at(String started_at) {
            this.started_at = started_at;
        }

        /**
         * Returns the int form; see the note on the arrived_at field.
         */
        public int getArrived_at() {
            return arrived_at;
        }

        public void setArrived_at(int arrived_at) {
            this.arrived_at = arrived_at;
        }

        public String getAccepted_at() {
            return accepted_at;
        }

        public void setAccepted_at(String accepted_at) {
            this.accepted_at = accepted_at;
        }

        public int getTotal_minutes() {
            return total_minutes;
        }

        public void setTotal_minutes(int total_minutes) {
            this.total_minutes = total_minutes;
        }

        /**
         * Returns 0.0 when the server omitted the key.
         */
        public double getKilometer() {
            return kilometer;
        }

        public void setKilometer(double kilometer) {
            this.kilometer = kilometer;
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public String getProcessed_drivers() {
            return processed_drivers;
        }

        public void setProcessed_drivers(String processed_drivers) {
            this.processed_drivers = processed_drivers;
        }

        public int getFinal_invoice_flag() {
            return final_invoice_flag;
        }

        public void setFinal_invoice_flag(int final_invoice_flag) {
            this.final_invoice_flag = final_invoice_flag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getD_longitude() {
            return d_longitude;
        }

        public void setD_longitude(String d_longitude) {
            this.d_longitude = d_longitude;
        }

        public String getD_latitude() {
            return d_latitude;
        }

        public void setD_latitude(String d_latitude) {
            this.d_latitude = d_latitude;
        }

        public String getD_address() {
            return d_address;
        }

        public void setD_address(String d_address) {
            this.d_address = d_address;
        }

        public String getS_longitude() {
            return s_longitude;
        }

        public void setS_longitude(String s_longitude) {
            this.s_longitude = s_longitude;
        }

        public String getS_latitude() {
            return s_latitude;
        }

        public void setS_latitude(String s_latitude) {
            this.s_latitude = s_latitude;
        }

        public String getS_address() {
            return s_address;
        }

        public void setS_address(String s_address) {
            this.s_address = s_address;
        }

        public String getO_longitude() {
            return o_longitude;
        }

        public void setO_longitude(String o_longitude) {
            this.o_longitude = o_longitude;
        }

        public String getO_latitude() {
            return o_latitude;
        }

        public void setO_latitude(String o_latitude) {
            this.o_latitude = o_latitude;
        }

        public String getO_address() {
            return o_address;
        }

        public void setO_address(String o_address) {
            this.o_address = o_address;
        }

        public int getAssigned_driver_id() {
            return assigned_driver_id;
        }

        public void setAssigned_driver_id(int assigned_driver_id) {
            this.assigned_driver_id = assigned_driver_id;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(int driver_id) {
            this.driver_id = driver_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getService_type_id() {
            return service_type_id;
        }

        public void setService_type_id(String service_type_id) {
            this.service_type_id = service_type_id;
        }

        public int getIncentive_id() {
            return incentive_id;
        }

        public void setIncentive_id(int incentive_id) {
            this.incentive_id = incentive_id;
        }

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
    /**
     * Nested in Request. Cost and distance are strings here, while the two minute counts are ints
     * that default to 0.
     */
    public static class Invoice{

        /**
         * Text, so a value such as "15.50" survives as written; convert before doing arithmetic.
         */
        @SerializedName("estimated_cost")
        @Expose
        private String estimated_cost;
        /**
         * Text as well; unlike Request.kilometer, it is not parsed into a number.
         */
        @SerializedName("passed_kilometer")
        @Expose
        private String passed_kilometer;
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * Int; a fractional JSON value here makes parsing throw.
         */
        @SerializedName("remain_minutes")
        @Expose
        private int remain_minutes;
        /**
         * Defaults to 0 when absent.
         */
        @SerializedName("passed_minutes")
        @Expose
        private int passed_minutes;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public int getRemain_minutes() {
            return remain_minutes;
        }

        public void setRemain_minutes(int remain_minutes) {
            this.remain_minutes = remain_minutes;
        }

        public String getPassed_kilometer() {
            return passed_kilometer;
        }

        public void setPassed_kilometer(String passed_kilometer) {
            this.passed_kilometer = passed_kilometer;
        }

        public String getEstimated_cost() {
            return estimated_cost;
        }

        public void setEstimated_cost(String estimated_cost) {
            this.estimated_cost = estimated_cost;
        }

        public int getPassed_minutes() {
            return passed_minutes;
        }

        public void setPassed_minutes(int passed_minutes) {
            this.passed_minutes = passed_minutes;
        }
    }
    /**
     * Nested in Request, holding the settings of one service entry; all fee and count fields are
     * ints.
     */
    public static class Service{
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("seats")
        @Expose
        private int seats;
        /**
         * One raw string, not a list; any splitting happens outside this class.
         */
        @SerializedName("allowed_vehicle_ids")
        @Expose
        private String allowed_vehicle_ids;
        @SerializedName("vehicle_class_id")
        @Expose
        private int vehicle_class_id;
        /**
         * Fee fields are ints: 5 and "5" parse, while 5.5 makes Gson throw.
         */
        @SerializedName("flag_down_fee")
        @Expose
        private int flag_down_fee;
        @SerializedName("minimum")
        @Expose
        private int minimum;
        @SerializedName("per_minute")
        @Expose
        private int per_minute;
        @SerializedName("per_kilometer")
        @Expose
        private int per_kilometer;
        @SerializedName("driver_cancellation_fee")
        @Expose
        private int driver_cancellation_fee;
        @SerializedName("user_cancellation_fee")
        @Expose
        private int user_cancellation_fee;
        @SerializedName("incentive_fee")
        @Expose
        private int incentive_fee;
        /**
         * An int here, unlike the boolean and String status fields at the other two levels.
         */
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("zone")
        @Expose
        private int zone;
        //SpeedData variables
        @SerializedName("turning_point")
        @Expose
        private int turning_point;
        @SerializedName("traffic_congestion")
        @Expose
        private int traffic_congestion;
        @SerializedName("speed")
        @Expose
        private int speed;
        //Calculation Data
        @SerializedName("calculation")
        @Expose
        private String calculation;
        /**
         * A separate copy from Request.payment_method, filled only from the service object.
         */
        @SerializedName("payment_method")
        @Expose
        private String payment_method;
        @SerializedName("update_profile")
        @Expose
        private int update_profile;
        @SerializedName("no_of_drivers")
        @Expose
        private int no_of_drivers;
        /**
         * The key "commision" must match the JSON exactly as spelled; changing the annotation
         * value would leave this field at 0.
         */
        @SerializedName("commision")
        @Expose
        private int commision;
        /**
         * Raw string value, as sent by the server.
         */
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * Int; defaults to 0 when absent.
         */
        @SerializedName("extra")
        @Expose
        private int extra;
        @SerializedName("updated_at")
        @Expose
        private String updated_at;
        @SerializedName("created_at")
        @Expose
        private String created_at;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getUpdate_profile() {
            return update_profile;
        }

        public void setUpdate_profile(int update_profile) {
            this.update_profile = update_profile;
        }

        public int getNo_of_drivers() {
            return no_of_drivers;
        }

        public void setNo_of_drivers(int no_of_drivers) {
            this.no_of_drivers = no_of_drivers;
        }

        public int getCommision() {
            return commision;
        }

        public void setCommision(int commision) {
            this.commision = commision;
        }

        public String getCalculation() {
            return calculation;
        }

        public void setCalculation(String calculation) {
            this.calculation = calculation;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIncentive_fee() {
            return incentive_fee;
        }

        public void setIncentive_fee(int incentive_fee) {
            this.incentive_fee = incentive_fee;
        }

        public int getTurning_point() {
            return turning_point;
        }

        public void setTurning_point(int turning_point) {
            this.turning_point = turning_point;
        }

        public int getTraffic_congestion() {
            return traffic_congestion;
        }

        public void setTraffic_congestion(int traffic_congestion) {
            this.traffic_congestion = traffic_congestion;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getZone() {
            return zone;
        }

        public void setZone(int zone) {
            this.zone = zone;
        }

        public int getExtra() {
            return extra;
        }

        public void setExtra(int extra) {
            this.extra = extra;
        }

        public int getMinimum() {
            return minimum;
        }

        public void setMinimum(int minimum) {
            this.minimum = minimum;
        }

        public int getPer_kilometer() {
            return per_kilometer;
        }

        public void setPer_kilometer(int per_kilometer) {
            this.per_kilometer = per_kilometer;
        }

        public int getPer_minute() {
            return per_minute;
        }

        public void setPer_minute(int per_minute) {
            this.per_minute = per_minute;
        }

        public int getFlag_down_fee() {
            return flag_down_fee;
        }

        public void setFlag_down_fee(int flag_down_fee) {
            this.flag_down_fee = flag_down_fee;
        }

        public int getDriver_cancellation_fee() {
            return driver_cancellation_fee;
        }

        public void setDriver_cancellation_fee(int driver_cancellation_fee) {
            this.driver_cancellation_fee = driver_cancellation_fee;
        }

        public int getUser_cancellation_fee() {
            return user_cancellation_fee;
        }

        public void setUser_cancellation_fee(int user_cancellation_fee) {
            this.user_cancellation_fee = user_cancellation_fee;
        }

        public int getSeats() {
            return seats;
        }

        public void setSeats(int seats) {
            this.seats = seats;
        }

        public String getAllowed_vehicle_ids() {
            return allowed_vehicle_ids;
        }

        public void setAllowed_vehicle_ids(String allowed_vehicle_ids) {
            this.allowed_vehicle_ids = allowed_vehicle_ids;
        }

        public int getVehicle_class_id() {
            return vehicle_class_id;
        }

        public void setVehicle_class_id(int vehicle_class_id) {
            this.vehicle_class_id = vehicle_class_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
