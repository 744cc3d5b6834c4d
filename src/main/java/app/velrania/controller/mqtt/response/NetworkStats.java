/*
 * Holds a network statistics event for one IP address. The stats are split into a send and a
 * receive NetworkInfo, each with a bitrate, a packet loss figure and a list of video entries
 * giving width, height and frame rate. The no-argument constructor fixes the event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkStats extends EMQXResponse {
    private String ip;
    private NetworkInfo send;
    private NetworkInfo receive;
    public static class VideoInfo {
        private int width;
        private int height;
        /**
         * The JSON key is lower-case "framerate", and this mapping fills the camel-case field;
         * without it the field would stay 0.
         */
        @SerializedName("framerate")
        private int frameRate;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFrameRate() {
            return frameRate;
        }
    }

    public static class NetworkInfo {
        private int bitrate;
        private int packetLoss;
        /**
         * Null when the message has no video key, and the getter returns this same list rather
         * than a copy.
         */
        private List<VideoInfo> video;

        public int getBitrate() {
            return bitrate;
        }

        public int getPacketLoss() {
            return packetLoss;
        }

        public List<VideoInfo> getVideo() {
            return video;
        }
    }

    public NetworkStats() {
        super(EventType.NETWORK_STATS);
    }

    public String getIp() {
        return ip;
    }

    public NetworkInfo getSend() {
        return send;
    }

    public NetworkInfo getReceive() {
        return receive;
    }
}
