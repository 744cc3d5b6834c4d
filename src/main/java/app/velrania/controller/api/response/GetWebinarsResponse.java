/*
 * Webinar list reply with a code and message; the JSON data array is read into the list field, so
 * the Java name differs from the key.
 */
package app.velrania.controller.api.response;

import app.velrania.controller.data.Webinar;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWebinarsResponse {
    private String code;
    private String message;
    @SerializedName(value = "data")
    private List<Webinar> list;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Webinar> getList() {
        return list;
    }
}
