/*
 * MeetingHistory is a Gson model of a previously used room, carrying the same keys as MeetingRoom
 * plus last-access and rhid values. It is not a Room entity, so the DAO never persists it. It
 * implements IMeetingRoom so that history entries and stored rooms can be handled through one
 * type.
 */
package app.velrania.controller.data;

import com.google.gson.annotations.SerializedName;

public class MeetingHistory implements IMeetingRoom {
    @SerializedName("string_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("has_password")
    private Boolean hasPassword;
    @SerializedName("create_by")
    private String creatorId;
    @SerializedName("creator_name")
    private String creatorName;
    @SerializedName("data")
    private String entitlement;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("last_accessed")
    private String lastAccessed;
    @SerializedName("rhid")
    private String rhid;
    /**
     * Parsed from "last_password" and exposed through the interface's password accessors, so
     * getPassword on a history entry returns this value rather than a "password" key.
     */
    @SerializedName("last_password")
    private String lastPassword;

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    @Override
    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    @Override
    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setLastAccessed(String lastAccessed) {
        this.lastAccessed = lastAccessed;
    }

    public void setRhid(String rhid) {
        this.rhid = rhid;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setHasPassword(Boolean hasPassword) {
        this.hasPassword = hasPassword;
    }
    @Override
    public void setPassword(String lastPassword) {
        this.lastPassword = lastPassword;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getCreatorId() {
        return creatorId;
    }

    @Override
    public String getCreatorName() {
        return creatorName;
    }

    @Override
    public String getEntitlement() {
        return entitlement;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLastAccessed() {
        return lastAccessed;
    }

    public String getRhid() {
        return rhid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Boolean hasPassword() {
        return hasPassword;
    }

    @Override
    public String getPassword() {
        return lastPassword;
    }

    /**
     * Returns the id alone, which is null if "string_id" was missing.
     */
    @Override
    public String toString() {
        return id;
    }

    /**
     * History entries carry no join-before-host or lock data. Both getters return null and both
     * setters discard their argument, so callers going through IMeetingRoom must handle null.
     */
    @Override
    public Boolean getAllowJoinBeforeHost() {
        return null;
    }

    @Override
    public void setAllowJoinBeforeHost(Boolean allowJoinBeforeHost) {

    }

    @Override
    public Boolean getMeetingLock() {
        return null;
    }

    @Override
    public void setMeetingLock(Boolean meetingLock) {

    }
}
