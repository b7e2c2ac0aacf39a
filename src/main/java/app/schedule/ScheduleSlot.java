package app.schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of ScheduleResponse.returnData. Gson reads days and timings as raw strings, and
 * nothing here parses them.
 */
public class ScheduleSlot {

    @SerializedName("days")
    @Expose
    private String days;
    @SerializedName("timings")
    @Expose
    private String timings;

    public String getDays() {
        return days;
    }

    public String getTimings() {
        return timings;
    }

}
