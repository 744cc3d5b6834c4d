/*
 * Ticket reply: the ticket text with generated and expired strings, a lifetime from expires_in,
 * and an error code and message from the tapi_ keys.
 */
package app.velrania.controller.api.response;

import com.google.gson.annotations.SerializedName;

public class GetTicketResponse {
    private String generated;
    private String expired;
    private String ticket;
    @SerializedName("expires_in")
    private int expiresIn;
    /**
     * Primitive int, so it reads 0 when the key is missing and can't be told apart from an
     * explicit 0.
     */
    @SerializedName("tapi_errcode")
    private int errorCode;
    @SerializedName("tapi_errmsg")
    private String errorMessage;

    public String getGenerated() {
        return generated;
    }

    public String getExpired() {
        return expired;
    }

    public String getTicket() {
        return ticket;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
