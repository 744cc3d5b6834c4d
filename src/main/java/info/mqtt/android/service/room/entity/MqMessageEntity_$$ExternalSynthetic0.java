/*
 * Declares an empty public class with no members beyond its implicit constructor.
 */
package info.mqtt.android.service.room.entity;

public class MqMessageEntity_$$ExternalSynthetic0 {
}
