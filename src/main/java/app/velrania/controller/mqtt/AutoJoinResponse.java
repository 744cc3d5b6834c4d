/*
 * Gson model whose three string fields are filled from the snake_case JSON keys enter_response,
 * message_type and schedule_id; getters expose them read-only, and any absent key leaves its field
 * null.
 */
package app.velrania.controller.mqtt;

import com.google.gson.annotations.SerializedName;

public class AutoJoinResponse {
    @SerializedName("enter_response")
    private String enterCheckJson;

    public String getMessageType() {
        return messageType;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getEnterCheckJson() {
        return enterCheckJson;
    }

    @SerializedName("message_type")
    private String messageType;

    @SerializedName("schedule_id")
    private String scheduleId;
}
