/*
 * Supplies Room type converters that store Webinar's registration question list and its
 * MediaConfig as JSON text and rebuild them, all through the one Gson instance made in the
 * constructor.
 */
package app.velrania.controller.data.converter;

import androidx.room.TypeConverter;

import app.velrania.controller.data.Webinar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class WebinarConverter {
    private Gson gson;

    public WebinarConverter() {
        gson = new Gson();
    }

    /**
     * A null list becomes the text "null", which stringToObject turns back into null, so absence
     * survives the round trip.
     */
    @TypeConverter
    public String objectToString(List<Webinar.RegistrationForm> events) {
        return gson.toJson(events);
    }

    @TypeConverter
    public List<Webinar.RegistrationForm> stringToObject(String value) {
        // The TypeToken keeps the RegistrationForm element type that erasure would drop, so the
        // items come back typed and not as maps.
        Type listType = new TypeToken<List<Webinar.RegistrationForm>>() {
        }.getType();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public Webinar.MediaConfig toMediaConfig(String value) {
        return gson.fromJson(value, Webinar.MediaConfig.class);
    }

    @TypeConverter
    public String toJson(Webinar.MediaConfig mediaConfig) {
        return gson.toJson(mediaConfig);
    }
}
