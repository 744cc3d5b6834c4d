/*
 * Holds an error's code and message as read by Gson. Gson skips the transient json field, which is
 * set only through setJson.
 */
package app.velrania.controller.api.response;

public class ErrorResponse {
    private long code;
    private String message;
    private transient String json;

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
