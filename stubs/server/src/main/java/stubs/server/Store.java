/*
 * Stand-in for the app's back end (a test/run fixture, not the real service): the state and the
 * processes behind suggestus/sg_main_processor.php. Its tables (JSON arrays of rows) come from the
 * data file; what a process writes, later processes read back. Every session is valid: each reply
 * carries return_SessionIdentifier "true", returnCode "true"/"false", a message (also under
 * failureMessage and error on failure) and returnData.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

final class Store {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int SLOT_DAYS = 14;
    private static final String[] PATIENT_FIELDS = {"org_id", "patient_user_id", "patient_password", "patient_firstname",
            "patient_lastname", "patient_email", "patient_phone", "patient_photo", "patient_address", "patient_city",
            "patient_state", "patient_country", "patient_zipcode", "patient_dob", "patient_text_1", "patient_text_2",
            "patient_text_3"};

    private final JsonObject db;
    private final Map<String, String> codes = new HashMap<>();  // patient_user_id -> verification code
    private final SecureRandom random = new SecureRandom();
    private String lastCode;
    private int nextId = 5000;

    Store(String json) {
        db = JsonParser.parseString(json).getAsJsonObject();
        makeSlots();
        for (JsonElement e : table("bookings")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject slot = findSlot(str(b, "doctor_id"), LocalDate.now().plusDays(b.get("day_offset").getAsInt()), str(b, "time"));
            if (slot != null) {
                book(slot, str(b, "patient_id"), null).addProperty("status", str(b, "status").isEmpty() ? "Booked" : str(b, "status"));
            }
        }
    }

    synchronized String lastVerificationCode() {
        return lastCode;
    }

    synchronized String tableJson(String name) {
        return table(name).toString();
    }

    synchronized JsonObject process(String body) {
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("The request is not a JSON object.");
        }
        JsonElement data = req.get("dataJSON");
        JsonObject in = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        String process = str(req, "process_id");
        String org = str(in, "org_id");
        String patientId = idOf(str(in, "patient_id", "p_patient_id"));
        switch (process) {
            // organisations and their content
            case "getOrgs": return ok(table("orgs"));
            case "getOrgBanner": return ok(rows("banners", "org_id", org));
            case "getContactNos": return ok(rows("contacts", "org_id", org));
            case "getSpeciality": return ok(rows("specialities", "org_id", org));
            case "getGallery": return ok(org.isEmpty() ? table("gallery") : rows("gallery", "org_id", org));
            case "get_org_news": return ok(rows("news", "org_id", org));
            case "get_org_videos": return ok(rows("videos", "org_id", org));
            case "get_panel_master": return panels(org, str(in, "org_panel"));
            case "get_panel_details": return ok(rows("panel_details", "org_panel_id", str(in, "org_panel_id")));
            case "getCategory": return ok(table("categories"));
            case "reportFeedback": return add("feedback", in, "Thank you for your feedback.");
            case "saveMessageFromPatient": return add("messages", in, "Your message has been sent.");
            // sign-in, registration, verification, passwords
            case "checkUser_V3":
            case "checkUserSession": return signIn(str(in, "okta_token"));
            case "checkUser": return checkUser(str(in, "user_id"), str(in, "password"));
            case "registerPatient": return register(in, "");
            case "addFamilyPatient": return register(in, idOf(str(in, "parent_patient_id")));
            case "loginFamilyPatient": return loginFamily(in);
            case "forgot_password": return withPatient(in, p -> ok("Your password has been sent to your registered email address.", new JsonArray()));
            case "getPatientRegDetails": return withPatient(in, p -> ok("Patient details found.", array(p)));
            case "sendVerificationToken": return withPatient(in, this::sendCode);
            // the app sends either id as patient_user_id: the codes are kept under the patient's user id
            case "checkVerifyToken": return withPatient(in, p -> checkCode(str(p, "patient_user_id"), str(in, "token")));
            case "checkPatientRegVerification": return withPatient(in, p -> codes.containsKey(str(p, "patient_user_id"))
                    ? ok("Your registration is verified.", new JsonArray()) : fail("Your registration is not verified yet."));
            case "updatePatientRegPassword":
            case "change_password": return withPatient(in, p -> {
                p.addProperty("patient_password", str(in, "patient_password"));
                return ok("Your password has been changed.", family(p));
            });
            // profile, family, notifications
            case "get_patient_profile": return withPatient(in, p -> ok(family(p)));
            case "updateProfile": return withPatient(in, p -> {
                in.entrySet().forEach(f -> { if (!f.getKey().equals("patient_id")) p.add(f.getKey(), f.getValue()); });
                return ok("Your profile has been updated.", new JsonArray());
            });
            case "updatePatientPhoto": return withPatient(in, p -> {
                p.addProperty("patient_photo", str(in, "patient_photo"));
                return ok("Your photo has been updated.", new JsonArray());
            });
            case "getFamilyMembers": return ok(rows("patients", "parent_patient_id", idOf(str(in, "parent_patient_id"))));
            case "deleteMember": return update("patients", "id", str(in, "member_id"), "parent_patient_id", "", "The member has been removed.");
            case "save_user_token": return add("push_tokens", in, "Token saved.");
            case "get_notification_historyV2": return notifications(patientId);
            case "clearAllNotifications": return clearNotifications(patientId, str(in, "last_notification_id"));
            // doctors and appointments
            case "getDoctors": return ok(rows("doctors", "org_id", org));
            case "getDoctorSchedule": return schedule(str(in, "doctor_id"));
            case "getDoctorAppointmentsV2":
            case "getDoctorAppointments": return slots(str(in, "doctor_id"), str(in, "appt_date"));
            case "updateAppointment": return bookSlot(str(in, "appointment_id"), patientId, null);
            case "book_patient_appointment_guest": return bookSlot(str(in, "app_id"), "", in);
            case "getPatientAppointmentsV2": return appointments(patientId, str(in, "p_mobile_no"));
            case "confirm_appointment": return confirm(str(in, "appointment_id"));
            case "cancelAppointment": return cancel(str(in, "appointment_id"));
            case "reschedule_patient_appt": return reschedule(str(in, "appointment_id"), str(in, "reschedule_date"));
            // records
            case "getPatientPrescriptions": return ok(rows("prescriptions", "patient_id", patientId));
            case "getPatientInvestigations": return investigations(patientId);
            case "getPatientInvestigationDetails": return investigationPart(str(in, "inv_id"), "values");
            case "getPatientInvestigationDetailsTypeR": return investigationPart(str(in, "inv_id"), "tiles");
            case "uploadNewMedicalReport": return uploadReport(in, patientId);
            // medicines and reminders
            case "getMedications": return ok(table("medicines"));
            case "getUserMedications": return ok(rows("user_medicines", "created_by_patient_id", idOf(str(in, "created_by_patient_id"))));
            case "createUserMedication": return createUserMedication(in);
            case "getPatientMedications": return ok(rows("reminders", "patient_id", patientId));
            case "submitPatientMedication": return saveReminder(in, null);
            case "updatePatientMedication": return saveReminder(in, row("reminders", "id", str(in, "id")));
            case "disablePatientMedication": return update("reminders", "id", str(in, "id"), "active_status", "N", "The reminder has been disabled.");
            case "enablePatientMedication": return update("reminders", "id", str(in, "id"), "active_status", "Y", "The reminder has been enabled.");
            // orders and invoices
            case "get_patient_orders_list": return orders(patientId, str(in, "presc_investigation_status"));
            case "update_patient_order": return updateOrder(in, patientId);
            case "get_invoice_list": return ok(rows("invoices", "patient_id", patientId));
            default: return fail("Unknown process: " + process);
        }
    }

    // ---- replies and table helpers

    static JsonObject ok(JsonArray data) {
        return ok("Success", data);
    }

    static JsonObject ok(String message, JsonArray data) {
        JsonObject r = new JsonObject();
        r.addProperty("return_SessionIdentifier", "true");
        r.addProperty("returnCode", "true");
        r.addProperty("message", message);
        r.add("returnData", data);
        return r;
    }

    static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("return_SessionIdentifier", "true");
        r.addProperty("returnCode", "false");
        r.addProperty("message", message);
        r.addProperty("failureMessage", message);
        r.addProperty("error", message);
        r.add("returnData", new JsonArray());
        return r;
    }

    /** A reply whose returnData is [{"message": ...}] (registration replies read it there). */
    private static JsonObject messageReply(boolean success, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("message", message);
        JsonObject r = success ? ok(message, new JsonArray()) : fail(message);
        r.add("returnData", array(m));
        return r;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : o == null ? new String[0] : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) {
                return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
            }
        }
        return "";
    }

    private static JsonArray array(JsonObject... rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    private JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private JsonArray rows(String table, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonObject row(String table, String key, String value) {
        JsonArray found = rows(table, key, value);
        return value.isEmpty() || found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private JsonObject add(String table, JsonObject in, String message) {
        JsonObject r = in.deepCopy();
        r.addProperty("id", newId());
        r.addProperty("create_timestamp", now());
        table(table).add(r);
        return ok(message, new JsonArray());
    }

    private JsonObject update(String table, String key, String value, String field, String to, String message) {
        JsonObject r = row(table, key, value);
        if (r == null) {
            return fail("No record found for " + key + " " + value + ".");
        }
        r.addProperty(field, to);
        r.addProperty("modify_timestamp", now());
        return ok(message, new JsonArray());
    }

    // ---- patients

    /** The patient named by an id or a user id (screens send either under either key). */
    private JsonObject patient(JsonObject in) {
        for (String value : new String[] {str(in, "patient_id"), str(in, "patient_user_id")}) {
            JsonObject p = row("patients", "patient_id", value);
            p = p != null ? p : row("patients", "patient_user_id", value);
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /** The patient's id for an id or a user id (the app sends the signed-in user id for either). */
    private String idOf(String id) {
        JsonObject p = id.isEmpty() ? null : row("patients", "patient_user_id", id);
        return p == null ? id : str(p, "patient_id");
    }

    private JsonObject withPatient(JsonObject in, java.util.function.Function<JsonObject, JsonObject> action) {
        JsonObject p = patient(in);
        return p == null ? fail("No patient found with these details.") : action.apply(p);
    }

    /** The patient's own row, then the family members' rows. */
    private JsonArray family(JsonObject p) {
        JsonArray a = array(p);
        a.addAll(rows("patients", "parent_patient_id", str(p, "patient_id")));
        return a;
    }

    /** The sign-in stand-in's id token "oidc:<user>" or access token "at-<user>-<uuid>" names the user. */
    private JsonObject signIn(String token) {
        String user = token.startsWith("oidc:") ? token.substring(5)
                : token.matches("at-.+-[0-9a-f-]{36}") ? token.substring(3, token.length() - 37) : "";
        JsonObject p = row("patients", "patient_user_id", user);
        return p == null ? fail("Your session has expired. Please sign in again.") : ok("Welcome " + str(p, "patient_firstname"), family(p));
    }

    private JsonObject checkUser(String userId, String password) {
        JsonObject p = row("patients", "patient_user_id", userId);
        return p == null || !str(p, "patient_password").equals(password) ? fail("Invalid user id or password.") : ok(family(p));
    }

    private JsonObject register(JsonObject in, String parentId) {
        String userId = str(in, "patient_user_id");
        if (userId.isEmpty() || row("patients", "patient_user_id", userId) != null) {
            return messageReply(false, "This user id is already taken.");
        }
        JsonObject p = new JsonObject();
        for (String field : PATIENT_FIELDS) {
            p.addProperty(field, "");
        }
        in.entrySet().forEach(f -> p.add(f.getKey(), f.getValue()));
        String id = newId();
        p.addProperty("id", id);
        p.addProperty("patient_id", id);
        p.addProperty("parent_patient_id", parentId);
        p.addProperty("create_timestamp", now());
        table("patients").add(p);
        return messageReply(true, parentId.isEmpty() ? "Registration successful." : "The family member has been added.");
    }

    private JsonObject loginFamily(JsonObject in) {
        JsonObject p = row("patients", "patient_user_id", str(in, "patient_user_id"));
        String parent = idOf(str(in, "parent_patient_id"));
        if (p == null || !str(p, "patient_password").equals(str(in, "patient_password")) || str(p, "patient_id").equals(parent)) {
            return fail("Invalid user id or password.");
        }
        p.addProperty("parent_patient_id", parent);
        return ok("The family member has been added.", new JsonArray());
    }

    private JsonObject sendCode(JsonObject p) {
        // Unlike the reply's message, no email or text goes out: the code stays in memory, where
        // checkCode compares against it and lastVerificationCode hands it to tests.
        lastCode = String.format("%06d", random.nextInt(1_000_000));
        codes.put(str(p, "patient_user_id"), lastCode);
        return ok("A verification code has been sent to your registered email address and mobile number.", new JsonArray());
    }

    private JsonObject checkCode(String userId, String code) {
        if (code.isEmpty() || !code.equals(codes.get(userId))) {
            return fail("The verification code is not valid.");
        }
        return ok("Your registration is verified.", new JsonArray());
    }

    private JsonObject notifications(String patientId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows("notifications", "patient_id", patientId)) {
            JsonObject row = e.getAsJsonObject();
            JsonObject payload = new JsonObject();
            payload.addProperty("message", str(row, "message"));
            payload.addProperty("push_url", str(row, "push_url"));
            JsonObject n = new JsonObject();
            n.addProperty("push_message_id", str(row, "id"));
            n.addProperty("push_date", str(row, "date"));
            n.addProperty("push_payload", payload.toString());
            out.add(n);
        }
        return ok(out);
    }

    private JsonObject clearNotifications(String patientId, String lastId) {
        table("notifications").asList().removeIf(e -> str(e.getAsJsonObject(), "patient_id").equals(patientId)
                && (lastId.isEmpty() || Long.parseLong(str(e.getAsJsonObject(), "id")) <= Long.parseLong(lastId)));
        return ok("All notifications have been cleared.", new JsonArray());
    }

    // ---- doctors, slots and appointments

    /** Slots for SLOT_DAYS days from today, from each schedule's weekdays (1 = Monday) and slot_times. */
    private void makeSlots() {
        for (JsonElement e : table("schedules")) {
            JsonObject s = e.getAsJsonObject();
            for (int d = 0; d < SLOT_DAYS; d++) {
                LocalDate date = LocalDate.now().plusDays(d);
                if (!s.getAsJsonArray("weekdays").toString().contains(String.valueOf(date.getDayOfWeek().getValue()))) {
                    continue;
                }
                for (JsonElement t : s.getAsJsonArray("slot_times")) {
                    LocalTime start = LocalTime.parse(t.getAsString());
                    JsonObject slot = new JsonObject();
                    slot.addProperty("id", newId());
                    slot.addProperty("doctor_id", str(s, "doctor_id"));
                    slot.addProperty("appt_date", date.toString());
                    slot.addProperty("appt_start_time", start.format(TIME));
                    slot.addProperty("appt_end_time", start.plusMinutes(s.get("slot_minutes").getAsInt()).format(TIME));
                    slot.addProperty("patient_id", "");
                    slot.addProperty("available_status", "Y");
                    table("slots").add(slot);
                }
            }
        }
    }

    /** The doctor's first slot on or after the date, at the time if it has one. */
    private JsonObject findSlot(String doctorId, LocalDate from, String time) {
        JsonObject first = null;
        for (JsonElement e : rows("slots", "doctor_id", doctorId)) {
            JsonObject s = e.getAsJsonObject();
            if (LocalDate.parse(str(s, "appt_date")).isBefore(from)) {
                continue;
            }
            if (str(s, "appt_start_time").startsWith(time)) {
                return s;
            }
            first = first == null ? s : first;
        }
        return first;
    }

    private JsonObject schedule(String doctorId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows("schedules", "doctor_id", doctorId)) {
            JsonObject s = new JsonObject();
            s.addProperty("days", str(e.getAsJsonObject(), "days"));
            s.addProperty("timings", str(e.getAsJsonObject(), "timings"));
            out.add(s);
        }
        return ok(out);
    }

    private JsonObject slots(String doctorId, String date) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows("slots", "doctor_id", doctorId)) {
            if (date.isEmpty() || str(e.getAsJsonObject(), "appt_date").equals(date)) {
                out.add(e);
            }
        }
        return out.isEmpty() ? fail("No slots available.") : ok(out);
    }

    /** Takes the slot and records the appointment (a guest's has no patient id but a mobile number). */
    private JsonObject book(JsonObject slot, String patientId, JsonObject guest) {
        slot.addProperty("available_status", "N");
        slot.addProperty("patient_id", patientId);
        JsonObject a = guest == null ? new JsonObject() : guest.deepCopy();
        a.addProperty("id", newId());
        a.addProperty("slot_id", str(slot, "id"));
        a.addProperty("patient_id", patientId);
        a.addProperty("p_mobile_no", guest == null ? "" : str(guest, "patient_mobile"));
        a.addProperty("status", "Booked");
        table("appointments").add(a);
        return a;
    }

    private void free(JsonObject slot) {
        slot.addProperty("available_status", "Y");
        slot.addProperty("patient_id", "");
    }

    private JsonObject bookSlot(String slotId, String patientId, JsonObject guest) {
        JsonObject slot = row("slots", "id", slotId);
        if (slot == null || !str(slot, "available_status").equals("Y")) {
            return fail("This slot is no longer available. Please choose another time.");
        }
        if (guest == null ? patientId.isEmpty() : str(guest, "patient_mobile").isEmpty()) {
            return fail("The patient is not known.");
        }
        book(slot, patientId, guest);
        return ok("Your appointment has been booked.", new JsonArray());
    }

    private JsonObject appointments(String patientId, String mobile) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (patientId.isEmpty() ? !mobile.isEmpty() && str(a, "p_mobile_no").equals(mobile) : str(a, "patient_id").equals(patientId)) {
                out.add(appointmentItem(a));
            }
        }
        return out.isEmpty() ? fail("No appointments found.") : ok(out);
    }

    private JsonObject appointmentItem(JsonObject a) {
        JsonObject slot = row("slots", "id", str(a, "slot_id"));
        JsonObject doctor = row("doctors", "doctor_id", str(slot, "doctor_id"));
        JsonObject speciality = row("specialities", "id", str(doctor, "doctor_speciality_id_1"));
        String status = str(a, "status");
        boolean active = !status.equals("Cancelled");
        JsonObject i = new JsonObject();
        i.addProperty("id", str(a, "id"));
        i.addProperty("doctor_name", str(doctor, "doctor_name"));
        i.addProperty("doctor_image_url", str(doctor, "doctor_image_url"));
        i.addProperty("doctor_phone_no", str(doctor, "doctor_phone_no"));
        i.addProperty("appt_date", str(slot, "appt_date"));
        i.addProperty("appt_start_time", str(slot, "appt_start_time"));
        i.addProperty("appt_end_time", str(slot, "appt_end_time"));
        i.addProperty("patient_id", str(a, "patient_id"));
        i.addProperty("department_name", speciality == null ? "" : str(speciality, "speciality_name"));
        i.addProperty("appt_status", status);
        i.addProperty("appt_confirm_flag", status.equals("Booked") ? "Y" : "N");
        i.addProperty("appt_cancel_new_flag", active ? "Y" : "N");
        i.addProperty("appt_call_flag", active && !str(doctor, "doctor_phone_no").isEmpty() ? "Y" : "N");
        i.addProperty("appt_reschedule_flag", active ? "Y" : "N");
        i.addProperty("appt_type", "G");
        i.addProperty("appt_doc_id", str(doctor, "doctor_id"));
        return i;
    }

    private JsonObject confirm(String appointmentId) {
        JsonObject a = row("appointments", "id", appointmentId);
        if (a == null || !str(a, "status").equals("Booked")) {
            return fail("No such appointment to confirm.");
        }
        a.addProperty("status", "Confirmed");
        return ok("Your appointment is confirmed.", new JsonArray());
    }

    private JsonObject cancel(String appointmentId) {
        JsonObject a = row("appointments", "id", appointmentId);
        if (a == null || str(a, "status").equals("Cancelled")) {
            return fail("No such appointment to cancel.");
        }
        free(row("slots", "id", str(a, "slot_id")));
        a.addProperty("status", "Cancelled");
        return ok("Your appointment has been cancelled.", new JsonArray());
    }

    /** Moves the appointment to the new slot and frees the old one. */
    private JsonObject reschedule(String appointmentId, String newSlotId) {
        JsonObject a = row("appointments", "id", appointmentId);
        JsonObject slot = row("slots", "id", newSlotId);
        if (a == null || str(a, "status").equals("Cancelled")) {
            return fail("No such appointment to reschedule.");
        }
        if (slot == null || !str(slot, "available_status").equals("Y")) {
            return fail("This slot is no longer available. Please choose another time.");
        }
        free(row("slots", "id", str(a, "slot_id")));
        slot.addProperty("available_status", "N");
        slot.addProperty("patient_id", str(a, "patient_id"));
        a.addProperty("slot_id", newSlotId);
        a.addProperty("status", "Booked");
        return ok("Your appointment has been rescheduled.", new JsonArray());
    }

    // ---- records, panels, medicines, orders

    private JsonObject panels(String org, String panel) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("panels")) {
            JsonObject p = e.getAsJsonObject();
            if ((org.isEmpty() || str(p, "org_id").equals(org)) && str(p, "org_panel").equalsIgnoreCase(panel)) {
                out.add(p);
            }
        }
        return ok(out);
    }

    private JsonObject investigations(String patientId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows("investigations", "patient_id", patientId)) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            i.remove("values");
            i.remove("tiles");
            out.add(i);
        }
        return out.isEmpty() ? fail("No records found.") : ok(out);
    }

    private JsonObject investigationPart(String id, String part) {
        JsonObject i = row("investigations", "inv_id", id);
        return i == null || !i.has(part) ? fail("No details found.") : ok(i.getAsJsonArray(part));
    }

    private JsonObject uploadReport(JsonObject in, String patientId) {
        JsonObject i = new JsonObject();
        i.addProperty("inv_id", newId());
        i.addProperty("patient_id", patientId);
        i.addProperty("inv_name", str(in, "p_inv_name"));
        i.addProperty("lab_name", str(in, "p_category"));
        i.addProperty("inv_type", str(in, "p_inv_type"));
        i.addProperty("display_flag", "Y");
        i.addProperty("doctor_name", str(in, "p_inv_doctor"));
        i.addProperty("inv_date", str(in, "p_inv_date"));
        // The app sends HH:mm; the list reads the time as a database column gives it back, HH:mm:ss.
        i.addProperty("inv_time", str(in, "p_inv_time").length() == 5 ? str(in, "p_inv_time") + ":00" : str(in, "p_inv_time"));
        i.addProperty("inv_remarks", str(in, "p_inv_remarks"));
        i.addProperty("inv_spec_no", "");
        i.addProperty("inv_url", str(in, "p_upload_file_url"));
        i.addProperty("section_key", str(in, "p_category_id"));
        i.addProperty("record_type", str(in, "p_record_type"));
        table("investigations").add(i);
        return ok("Report Added Successfully.", new JsonArray());
    }

    private JsonObject createUserMedication(JsonObject in) {
        String patientId = idOf(str(in, "created_by_patient_id"));
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("mdcn_name", str(in, "mdcn_name"));
        m.addProperty("created_by_patient_id", patientId);
        JsonArray out = array(m);
        out.addAll(rows("user_medicines", "created_by_patient_id", patientId));
        table("user_medicines").add(m);
        return ok("The medicine has been added.", out);
    }

    private JsonObject saveReminder(JsonObject in, JsonObject existing) {
        if (existing == null && !str(in, "id").isEmpty()) {
            return fail("No such reminder.");
        }
        JsonObject r = existing != null ? existing : new JsonObject();
        in.entrySet().forEach(f -> { if (!f.getKey().equals("id")) r.add(f.getKey(), f.getValue()); });
        r.addProperty("patient_id", idOf(str(r, "patient_id")));  // the app sends the user id
        String time = str(r, "reminder_time");
        if (time.matches("\\d{1,2}:\\d{2}")) {
            r.addProperty("reminder_time", (time.length() == 4 ? "0" : "") + time + ":00");  // as a TIME column gives it back
        }
        if (existing == null) {
            r.addProperty("id", newId());
            r.addProperty("active_status", "Y");
            r.addProperty("system_generated_flag", "N");
            r.addProperty("create_user", str(in, "patient_id"));
            r.addProperty("create_timestamp", now());
            table("reminders").add(r);
        }
        r.addProperty("modify_timestamp", now());
        return ok(existing == null ? "The reminder has been saved." : "The reminder has been updated.", new JsonArray());
    }

    /** PENDING lists the open orders; COMPLETED the closed ones, completed or discarded (the tab the app filters so). */
    private JsonArray orderList(String patientId, String tab) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows("orders", "patient_id", patientId)) {
            String status = str(e.getAsJsonObject(), "presc_investigation_status");
            boolean closed = status.equalsIgnoreCase("Completed") || status.equalsIgnoreCase("Discarded");
            if (tab.isEmpty() || closed == tab.equalsIgnoreCase("Completed")) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonObject orders(String patientId, String tab) {
        JsonArray out = orderList(patientId, tab);
        return out.isEmpty() ? fail("No orders found.") : ok(out);
    }

    private JsonObject updateOrder(JsonObject in, String patientId) {
        JsonObject o = row("orders", "inv_id", str(in, "p_inv_id"));
        if (o != null && !str(in, "p_inv_status").isEmpty()) {
            o.addProperty("presc_investigation_status", str(in, "p_inv_status"));
        }
        JsonObject r = o == null ? fail("No such order.") : ok("The order has been updated.", new JsonArray());
        r.add("returnData", orderList(patientId, str(in, "p_get_inv_status")));
        return r;
    }
}
