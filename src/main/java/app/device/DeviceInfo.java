/*
 * Holds device details as a bean that Gson turns into a JSON object whose keys are the snake_case
 * names in each @SerializedName, such as device_unique_id. It has only setters, so code fills the
 * values and they are read back only through serialization. A field that is never set stays null,
 * and under Gson's default settings it is left out of the output.
 */
package app.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    /**
     * The JSON key comes from the annotation string, not the field name. Renaming aiCode leaves
     * the wire format unchanged, but editing "ai_code" changes it.
     */
    @SerializedName("ai_code")
    @Expose
    private String aiCode;
    @SerializedName("device_ip")
    @Expose
    private String deviceIp;
    @SerializedName("device_os")
    @Expose
    private String deviceOs;
    @SerializedName("device_os_version")
    @Expose
    private String deviceOsVersion;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("device_unique_id")
    @Expose
    private String deviceUniqueId;

    public void setAiCode(String aiCode) {
        this.aiCode = aiCode;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }
}
