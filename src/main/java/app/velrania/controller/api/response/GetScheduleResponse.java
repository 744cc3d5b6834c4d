/*
 * Holds one page of recurring schedule events plus paging counters (current page, page size, total
 * count and next page), read by Gson.
 */
package app.velrania.controller.api.response;

import app.velrania.controller.data.Schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetScheduleResponse {
    @SerializedName(value = "recurringEvents")
    private List<Schedule> recurringEvents;
    @SerializedName(value = "curPage")
    private int currentPage;
    @SerializedName(value = "pageSize")
    private int pageSize;
    @SerializedName(value = "totalCount")
    private int totalCount;
    /**
     * Gson builds this class through its no-argument constructor, so the initializer runs first
     * and -1 remains when the JSON has no nextPage key; the other int counters fall back to 0.
     */
    @SerializedName(value = "nextPage")
    private int nextPage = -1;

    public List<Schedule> getRecurringEvents() {
        return recurringEvents;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getNextPage() {
        return nextPage;
    }
}
