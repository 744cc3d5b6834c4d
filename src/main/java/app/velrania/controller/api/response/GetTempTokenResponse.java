/*
 * Reads a token nested under a data object; getData returns null when data is missing.
 */
package app.velrania.controller.api.response;

public class GetTempTokenResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
