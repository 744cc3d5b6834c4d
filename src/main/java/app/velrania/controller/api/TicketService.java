package app.velrania.controller.api;

import app.velrania.controller.api.response.GetTicketResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TicketService {

    @GET("ticket.json")
    Call<GetTicketResponse> getTicket();
}
