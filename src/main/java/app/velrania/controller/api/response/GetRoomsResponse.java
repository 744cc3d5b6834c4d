/*
 * Holds one page of meeting rooms from the server: the rooms array is mapped into a list, and a
 * next_page_token key is read alongside it.
 */
package app.velrania.controller.api.response;

import app.velrania.controller.data.MeetingRoom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRoomsResponse {
    @SerializedName(value = "next_page_token")
    private String nextToken;
    @SerializedName(value = "rooms")
    private List<MeetingRoom> roomList;

    public List<MeetingRoom> getRoomList() {
        return roomList;
    }
}
