/*
 * Device description sent as JSON. Six string fields are each mapped by @SerializedName to a
 * snake_case key such as device_unique_id, and each is set on its own through a setter.
 */
package app.device2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("ai_code")
    @Expose
    private String aiCode;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("device_unique_id")
    @Expose
    private String deviceUniqueId;
    @SerializedName("device_os")
    @Expose
    private String deviceOs;
    @SerializedName("device_os_version")
    @Expose
    private String deviceOsVersion;
    /**
     * The IP is stored as a plain string and no format check happens here.
     */
    @SerializedName("device_ip")
    @Expose
    private String deviceIp;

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
