/*
 * Common contract over MeetingRoom and MeetingHistory, letting callers read and set room fields
 * without knowing which kind they hold. Boolean returns are wrappers and may be null.
 */
package app.velrania.controller.data;

public interface IMeetingRoom {
    String getId();
    void setId(String id);

    String getName();
    void setName(String name);

    Boolean hasPassword();
    void setHasPassword(Boolean hasPassword);

    String getCreatorId();
    void setCreatorId(String creatorId);

    String getCreatorName();
    void setCreatorName(String creatorName);

    String getEntitlement();
    void setEntitlement(String entitlement);

    String getAvatarUrl();
    void setAvatarUrl(String avatarUrl);

    String getPassword();
    void setPassword(String password);

    /**
     * MeetingHistory answers null here, while MeetingRoom substitutes defaults.
     */
    Boolean getAllowJoinBeforeHost();
    void setAllowJoinBeforeHost(Boolean allowJoinBeforeHost);

    Boolean getMeetingLock();
    void setMeetingLock(Boolean meetingLock);

}
