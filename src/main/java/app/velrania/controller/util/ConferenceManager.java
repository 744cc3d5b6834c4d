/*
 * Keeps per-conference client state in maps keyed by a conference or main-room id: participants,
 * webinar attendees, waiting lists, chat messages, rooms, join requests, meeting, webinar and
 * transcript info, and breakout rooms. The public onConferenceSync takes a QueryState snapshot and
 * splits it into meeting info, optional webinar info, filtered participants and transcript
 * history. It then hands these to a private overload that stores them and builds the matching join
 * request. Event methods (join, update, leave, new message) then change the stored lists in place
 * under syncLock. onLeaveConference copies the room and transcript into the "last" fields, then
 * drops every entry for that id.
 */
package app.velrania.controller.util;

import android.text.TextUtils;

import app.velrania.controller.api.response.EnterCheckNewResponse;
import app.velrania.controller.api.response.GetWebinarInMeetingResponse;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.TranscriptInfo;
import app.velrania.controller.mqtt.model.BreakoutRoomSingleModel;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.model.StateMeetingInfo;
import app.velrania.controller.mqtt.model.StateWebinarInfo;
import app.velrania.controller.mqtt.request.AttendeeJoinRequest;
import app.velrania.controller.mqtt.request.JoinMeetingRequest;
import app.velrania.controller.mqtt.response.GetChatMessage;
import app.velrania.controller.mqtt.response.QueryState;
import app.velrania.controller.mqtt.response.TranscriptionMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferenceManager {
    private String clientId;
    private String nameInMeeting;
    /**
     * Guards the maps in every method that uses a synchronized block; the plain getters such as
     * getParticipantList and getMeetingRoom read their maps without it.
     */
    private final Object syncLock = new Object();
    public boolean isWebinar;
    /**
     * When true, getMessageList and getFileList leave out messages flagged as sent to panelists.
     */
    public boolean viewWebinar;
    private boolean hasNewTranscript;
    private boolean hasTranscriptClicked;
    /**
     * Set by onConferenceSync when the local participant is the one who turned transcription on;
     * cleared by onLeaveConference.
     */
    private boolean isTranscriptHost;
    private final Map<String, List<Participant>> conferenceParticipantMap = new HashMap<>();
    private final Map<String, List<Participant>> webinarParticipantMap = new HashMap<>();
    private final Map<String, BreakoutRoomSingleModel> conferenceBreakoutRoomMap = new HashMap<>();
    private final Map<String, List<Participant>> waitingParticipantMap = new HashMap<>();
    /**
     * Filled only by onEnterRoom; the updateRoom* methods change the stored room in place.
     */
    private final Map<String, MeetingRoom> roomMap = new HashMap<>();
    private final Map<String, List<GetChatMessage>> messageMap = new HashMap<>();
    /**
     * Holds a JoinMeetingRequest for ordinary participants, while webinarRequestMap holds an
     * AttendeeJoinRequest for webinar viewers; onConferenceSync fills only one of the two for a
     * given sync.
     */
    private final Map<String, JoinMeetingRequest> requestMap = new HashMap<>();
    private final Map<String, AttendeeJoinRequest> webinarRequestMap = new HashMap<>();
    private final Map<String, StateMeetingInfo> meetingInfoMap = new HashMap<>();
    private final Map<String, TranscriptInfo> transcriptInfoMap = new HashMap<>();
    private final Map<String, StateWebinarInfo> webinarInfoMap = new HashMap<>();
    private String lastSpeaker;
    private boolean shareView = false;
    // Copies of the last conference's room and transcript, kept after leaving it.
    private MeetingRoom lastRoom;
    private TranscriptInfo lastTranscriptInfo;

    /**
     * Returns null until onEnterRoom has stored a room for this id.
     */
    public MeetingRoom getMeetingRoom(String conferenceId) {
        return roomMap.get(conferenceId);
    }

    public MeetingRoom getLastRoom() {
        return lastRoom;
    }

    public TranscriptInfo getLastTranscriptInfo() {
        return lastTranscriptInfo;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getNameInMeeting() {
        return nameInMeeting;
    }

    public void setNameInMeeting(String nameInMeeting) {
        this.nameInMeeting = nameInMeeting;
    }

    public boolean getHasNewTranscript() {
        return hasNewTranscript;
    }

    public void setHasNewTranscript(boolean hasNewTranscript) {
        this.hasNewTranscript = hasNewTranscript;
    }

    public boolean getHasTranscriptClicked() {
        return hasTranscriptClicked;
    }

    public void setHasTranscriptClicked(boolean hasTranscriptClicked) {
        this.hasTranscriptClicked = hasTranscriptClicked;
    }

    public boolean getTranscriptHost() {
        return isTranscriptHost;
    }

    public void setTranscriptHost(boolean transcriptHost) {
        isTranscriptHost = transcriptHost;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller sees later joins and leaves
     * made through onParticipantJoin and onParticipantLeave; null if the id has no list yet.
     */
    public List<Participant> getParticipantList(String conferenceId) {
        return conferenceParticipantMap.get(conferenceId);
    }

    public List<Participant> getWebinarParticipantList(String conferenceId) {
        return webinarParticipantMap.get(conferenceId);
    }

    /**
     * Unlike clearConferenceParticipant, which removes the key, this leaves an empty list, so
     * getParticipantList returns an empty list instead of null afterwards.
     */
    public void clearParticipantList(String conferenceId) {
        conferenceParticipantMap.put(conferenceId, new ArrayList<>());
    }

    public List<Participant> getWaitingParticipantList(String conferenceId) {
        return waitingParticipantMap.get(conferenceId);
    }

    public void setWaitingParticipantList(String conferenceId, List<Participant> participants) {
        waitingParticipantMap.put(conferenceId, participants);
    }

    /**
     * Linear scan by exact id; the first match wins, and null is returned both for an unknown
     * conference and for an unknown peer.
     */
    public Participant getParticipant(String conferenceId, String peerId) {
        List<Participant> list = getParticipantList(conferenceId);
        if (list == null) {return null;}
        for (int i = 0; i < list.size(); i++) {
            Participant participant = list.get(i);
            if (participant.getId().equals(peerId)) {
                return participant;
            }
        }
        return null;
    }

    /**
     * Unlike getParticipant, ids match by prefix: for example "abcd123456789" and "abcd987654321"
     * both trim to "abcd" and count as the same participant.
     */
    public Participant getWebinarParticipant(String conferenceId, String peerId) {
        List<Participant> list = getWebinarParticipantList(conferenceId);
        if (list == null) {return null;}
        for (int i = 0; i < list.size(); i++) {
            Participant participant = list.get(i);
            // Ids are compared without their last 9 characters
            String trimmedPeerId = peerId.substring(0, peerId.length() - 9);
            String id = participant.getId().substring(0, participant.getId().length() - 9);
            if (id.equals(trimmedPeerId)) {
                return participant;
            }
        }
        return null;
    }

    /**
     * Returns the first participant flagged local, or null if none is flagged or the conference
     * has no list.
     */
    public Participant getLocal(String conferenceId) {
        List<Participant> list = getParticipantList(conferenceId);
        if (list == null) {return null;}
        for (int i = 0; i < list.size(); i++) {
            Participant participant = list.get(i);
            if (participant.getLocal()) {
                return participant;
            }
        }
        return null;
    }

    /**
     * Returns the first participant flagged host; if several are flagged, the later ones are never
     * returned.
     */
    public Participant getHost(String conferenceId) {
        List<Participant> list = getParticipantList(conferenceId);
        if (list == null) {return null;}
        for (int i = 0; i < list.size(); i++) {
            Participant participant = list.get(i);
            if (participant.getHost()) {
                return participant;
            }
        }
        return null;
    }

    /**
     * Builds the three state objects from the snapshot, then hands them to the private overload
     * below, which decides the storage key. shareView is copied last and is not stored per
     * conference.
     */
    public void onConferenceSync(QueryState queryState, Authenticator authenticator) {
        StateMeetingInfo stateMeetingInfo = new StateMeetingInfo();
        stateMeetingInfo.setMainRoomId(queryState.getMainRoomId());
        stateMeetingInfo.setMainRoomName(queryState.getMeetingName());
        stateMeetingInfo.setAllowJoinBeforeHost(queryState.isAllowJoinBeforeHost());
        stateMeetingInfo.setWsUrl(queryState.getWsUrl());
        stateMeetingInfo.setXmppDomain(queryState.getXmppDomain());
        stateMeetingInfo.setWaitingRoomId(queryState.getWaitingRoomId());
        stateMeetingInfo.setBreakoutRoomInfo(queryState.getBreakoutRoomInfo());
        stateMeetingInfo.setOwner(queryState.getOwner());
        stateMeetingInfo.setUsername(authenticator.getAccountUsername());
        stateMeetingInfo.setAvatar(authenticator.getAccountAvatarUrl());
        stateMeetingInfo.setPassword(queryState.getPassword());
        stateMeetingInfo.setMeetingLock(queryState.getMeetingLock());
        stateMeetingInfo.setCreatorName(queryState.getCreatorName());
        stateMeetingInfo.setWatermark(queryState.getWatermark());
        stateMeetingInfo.setAllowMemberRecording(queryState.getAllowMemberRecording());
        stateMeetingInfo.setOnlyHostShareScreen(queryState.getOnlyHostShareScreen());
        stateMeetingInfo.setDualMonitorMode(queryState.getDualMonitorMode());
        stateMeetingInfo.setUserRegion(queryState.getUserRegion());
        // Webinar info is built only when the snapshot has both webinar room info and its user
        // data, because the overload reads getUserData().getRole() without a null check.
        StateWebinarInfo stateWebinarInfo = null;
        if (queryState.getWebinarRoomInfo() != null && queryState.getWebinarRoomInfo().getUserData() != null) {
            stateWebinarInfo = new StateWebinarInfo();
            stateWebinarInfo.setWebinarRoomInfo(queryState.getWebinarRoomInfo());
            stateWebinarInfo.setWebinarPracticeMode(queryState.isWebinarPracticeMode());
        }
        TranscriptInfo transcriptInfo = new TranscriptInfo();
        long joinConferenceTimestamp = queryState.getJoinConferenceTimestamp();
        // A join timestamp of zero or less is treated as missing, and the current time is used as
        // the meeting start.
        transcriptInfo.setMeetingStartTime(joinConferenceTimestamp > 0 ? new Date(joinConferenceTimestamp) : new Date());
        // Participants are added to transcriptInfo before the transcription history is read, so
        // getParticipantNameById below can fill in speaker names from this list; participants
        // whose name starts with the bot prefix are left out.
        if (queryState.getParticipants() != null) {
            for (Participant participant : queryState.getParticipants()) {
                if (participant.getName().startsWith("TeamLinkBot-")) {continue;}
                transcriptInfo.onParticipantJoin(participant);
            }
        }


        QueryState.TranscriptionState transcription = queryState.getTranscription();
        if (transcription != null) {
            transcriptInfo.setTranscriptOn(transcription.getTranscriptionStatus());
            transcriptInfo.setTranscriptShow(transcription.getTranscriptionShow());
            transcriptInfo.setTranscriptLanguage(transcription.getTranscriptionLanguage());
            List<TranscriptionMessage> messageList = transcriptInfo.getTranscriptMessage();
            // A history entry is kept if it is final and either a participant update or has
            // non-empty text in its first transcript segment. Example: an interim entry is
            // dropped; a final entry with an empty segment list is dropped unless it is a
            // participant update.
            for (TranscriptionMessage.MessageContext message : transcription.getTranscriptionList()) {
                // skip interim entries and entries without text, unless they are participant updates
                if (!message.isInterim() && (message.isParticipantUpdate() || !(message.getTranscript().isEmpty() || TextUtils.isEmpty(message.getTranscript().get(0).getText())))) {
                    // An entry that has no name gets one looked up by its participant id. If the
                    // lookup also fails, the entry is dropped by the check below, so every stored
                    // transcript message has a speaker name.
                    if (TextUtils.isEmpty(message.getParticipant().getName())) {
                        String name = transcriptInfo.getParticipantNameById(message.getParticipant().getId());
                        if (name != null) {
                            message.getParticipant().setName(name);
                        }
                    }
                    if (!TextUtils.isEmpty(message.getParticipant().getName())) {
                        TranscriptionMessage transcriptionMessage = new TranscriptionMessage();
                        transcriptionMessage.setMessage(message);
                        messageList.add(transcriptionMessage);
                    }
                }
            }
        }




        // Builds a second list from the same participants with the same bot filter; this is the
        // list stored as the conference roster.
        List<Participant> participantList = new ArrayList<>();
        if (queryState.getParticipants() != null) {
            for (Participant participant : queryState.getParticipants()) {
                if (participant.getName().startsWith("TeamLinkBot-")) {continue;}
                // The local participant becomes transcript host only when its id equals the id of
                // the participant who turned transcription on; a missing transcription state or id
                // leaves the flag unchanged.
                if (participant.getLocal() && queryState.getTranscription() != null && queryState.getTranscription().getTurnedOnParticipantId() != null && queryState.getTranscription().getTurnedOnParticipantId().equals(participant.getId())) {
                    setTranscriptHost(true);
                }
                participantList.add(participant);
            }
        }

        EnterCheckNewResponse enterCheckResult = queryState.getEnterCheckResult();
        onConferenceSync(queryState.getId(), participantList, queryState.getWaitingParticipants(), queryState.getChatMessages(), stateMeetingInfo, transcriptInfo, stateWebinarInfo, enterCheckResult);
        shareView = queryState.getShareView();
    }

    /**
     * Meeting info is stored under conferenceId, but all other data goes under mainRoomId, which
     * is the snapshot's main-room id when that is non-empty. Example: with id "c1" and main room
     * "m1", meetingInfoMap gets key "c1", while participants, messages, requests and transcript go
     * under "m1".
     */
    private void onConferenceSync(String conferenceId, List<Participant> participantList, List<Participant> participantWaitingList, List<GetChatMessage> getChatMessageList, StateMeetingInfo stateMeetingInfo, TranscriptInfo transcriptInfo, StateWebinarInfo stateWebinarInfo, EnterCheckNewResponse enterCheckResponse) {
        String mainRoomId = conferenceId;
        if (stateMeetingInfo != null) {
            setStateMeetingInfo(conferenceId, stateMeetingInfo);
            if (!TextUtils.isEmpty(stateMeetingInfo.getMainRoomId())) {
                mainRoomId = stateMeetingInfo.getMainRoomId();
            }
        }
        // Only the role "attendees" makes this client a webinar viewer; any other role, or a null
        // role, takes the ordinary meeting path below.
        boolean isWebinarViewer = false;
        if (stateWebinarInfo != null) {
            setStateWebinarInfo(mainRoomId, stateWebinarInfo);
            String role = stateWebinarInfo.getWebinarRoomInfo().getUserData().getRole();
            if (role != null && role.equals("attendees")) {
                isWebinarViewer = true;
            }
            QueryState.WebinarUserData webinarUserData = stateWebinarInfo.getWebinarRoomInfo().getUserData();
            // clientId is overwritten from the webinar user data whenever webinar info is present,
            // whether or not the user is a viewer.
            clientId = webinarUserData.getClientId();
            EnterCheckNewResponse enterCheckNewResponse = enterCheckResponse;
            // A viewer gets an AttendeeJoinRequest built from the enter-check response and is
            // added to the webinar roster as a local attendee. enterCheckResponse and its data
            // must therefore be non-null on this path.
            if (isWebinarViewer) {
                AttendeeJoinRequest attendeeJoinRequest = new AttendeeJoinRequest();
                attendeeJoinRequest.setMeetingRoomId(webinarUserData.getMeetingRoomId());
                attendeeJoinRequest.setCreatorName(enterCheckNewResponse.getData().getCreatorName());
                attendeeJoinRequest.setWsUrl(enterCheckNewResponse.getData().getWsUrl());
                attendeeJoinRequest.setXmppDomain(enterCheckNewResponse.getData().getXmppDomain());
                attendeeJoinRequest.setRoomName(enterCheckNewResponse.getData().getRoomName());
                setViewWebinarRequest(mainRoomId, attendeeJoinRequest);
                Participant webinarParticipant = new Participant();
                webinarParticipant.setLocal(true);
                webinarParticipant.setId(clientId);
                webinarParticipant.setRaise(webinarUserData.isRaiseHand());
                webinarParticipant.setAttendee(true);
                onWebinarParticipantJoin(mainRoomId, webinarParticipant);
            }
        }
        // The given list replaces any earlier roster for this key rather than being merged into
        // it; each local participant takes its owner value from the meeting info.
        if (participantList != null) {
            conferenceParticipantMap.put(mainRoomId, participantList);
            for (Participant participant : participantList) {
                if (participant.getLocal()) {
                    participant.setOwner(stateMeetingInfo.getOwner());
                }
            }
        }
        if (participantWaitingList != null) {
            waitingParticipantMap.put(mainRoomId, participantWaitingList);
        }
        if (getChatMessageList != null) {
            messageMap.put(mainRoomId, getChatMessageList);
        }
        // Viewers never get a JoinMeetingRequest, so getJoinRequest returns null (or an older
        // entry) for them.
        if (!isWebinarViewer) {
            setJoinRequest(mainRoomId, RequestUtils.generateJoinMeetingRequest(mainRoomId, enterCheckResponse, stateMeetingInfo));
        }
        // Stored last, and in every case, even when the snapshot had no transcription state; in
        // that case the object holds only the participants and start time.
        setTranscriptInfo(mainRoomId, transcriptInfo);
    }

    public void onEnterRoom(String conferenceId, MeetingRoom room) {
        roomMap.put(conferenceId, room);
    }

    /**
     * The four updateRoom* methods each require a room stored by onEnterRoom for this id;
     * otherwise getMeetingRoom returns null and the setter call throws NullPointerException.
     */
    public void updateRoomWatermark(String conferenceId, boolean watermark) {
        MeetingRoom room = getMeetingRoom(conferenceId);
        room.setWatermark(watermark);
    }

    public void updateRoomHostShare(String conferenceId, boolean onlyHostSharesScreen) {
        MeetingRoom room = getMeetingRoom(conferenceId);
        room.setOnlyHostShareScreen(onlyHostSharesScreen);
    }

    public void updateMeetingLock(String conferenceId, boolean meetingLock) {
        MeetingRoom room = getMeetingRoom(conferenceId);
        room.setMeetingLock(meetingLock);
    }

    public void updateAllowMemberRecording(String conferenceId, boolean allow) {
        MeetingRoom room = getMeetingRoom(conferenceId);
        room.setAllowMemberRecording(allow);
    }

    /**
     * Duplicates are skipped through List.contains, which depends on how Participant defines
     * equals. An updated copy of a known participant may still be added if equals tells it apart.
     */
    public void onParticipantJoin(String conferenceId, Participant participant) {
        synchronized (syncLock) {
            List<Participant> participants = conferenceParticipantMap.get(conferenceId);
            if (participants == null) {
                participants = new ArrayList<>();
                conferenceParticipantMap.put(conferenceId, participants);
            }
            if (!participants.contains(participant)) {
                participants.add(participant);
            }
        }
    }

    /**
     * Replaces every entry whose id matches with the new object, rather than merging fields. An id
     * that is not in the list is ignored, so an update never adds a participant.
     */
    public void onParticipantUpdate(String conferenceId, Participant participant) {
        synchronized (syncLock) {
            List<Participant> list = conferenceParticipantMap.get(conferenceId);
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                Participant tmp = list.get(i);
                if (tmp.getId().equals(participant.getId())) {
                    list.set(i, participant);
                }
            }
        }
    }

    /**
     * Only the last entry with a matching id is removed. Example: with ids [a, b, a], leaving "a"
     * removes index 2 and keeps the first "a".
     */
    public void onParticipantLeave(String conferenceId, String clientId) {
        synchronized (syncLock) {
            List<Participant> list = conferenceParticipantMap.get(conferenceId);
            if (list == null) {
                return;
            }
            int invalidIndex = -1;
            for (int i = 0; i < list.size(); i++) {
                Participant participant = list.get(i);
                if (participant.getId().equals(clientId)) {
                    invalidIndex = i;
                }
            }
            if (invalidIndex != -1) {
                list.remove(invalidIndex);
            }
        }
    }

    /**
     * Replaces the whole webinar roster with the caller's list; later join, update and leave calls
     * then change that list directly.
     */
    public void setWebinarParticipants(String conferenceId, List<Participant> participants) {
        webinarParticipantMap.put(conferenceId, participants);
    }

    /**
     * The webinar roster follows the same join, update and leave rules as the conference roster,
     * but in webinarParticipantMap.
     */
    public void onWebinarParticipantJoin(String conferenceId, Participant participant) {
        synchronized (syncLock) {
            List<Participant> participants = webinarParticipantMap.get(conferenceId);
            if (participants == null) {
                participants = new ArrayList<>();
                webinarParticipantMap.put(conferenceId, participants);
            }
            if (!participants.contains(participant)) {
                participants.add(participant);
            }
        }
    }

    public void onWebinarParticipantUpdate(String conferenceId, Participant participant) {
        synchronized (syncLock) {
            List<Participant> list = webinarParticipantMap.get(conferenceId);
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                Participant tmp = list.get(i);
                if (tmp.getId().equals(participant.getId())) {
                    list.set(i, participant);
                }
            }
        }
    }

    public void onWebinarParticipantLeave(String conferenceId, String clientId) {
        synchronized (syncLock) {
            List<Participant> list = webinarParticipantMap.get(conferenceId);
            if (list == null) {
                return;
            }
            int invalidIndex = -1;
            for (int i = 0; i < list.size(); i++) {
                Participant participant = list.get(i);
                if (participant.getId().equals(clientId)) {
                    invalidIndex = i;
                }
            }
            if (invalidIndex != -1) {
                list.remove(invalidIndex);
            }
        }
    }

    /**
     * Messages are appended in arrival order; the list is created on the first message for a
     * conference.
     */
    public void onNewMessage(String conferenceId, GetChatMessage message) {
        synchronized (syncLock) {
            List<GetChatMessage> messages = messageMap.get(conferenceId);
            if (messages == null) {
                messages = new ArrayList<>();
                messageMap.put(conferenceId, messages);
            }
            messages.add(message);
        }
    }

    /**
     * Copies status and progress from the incoming message onto every stored message whose file id
     * matches. The conference must already have a message list, and the incoming message must
     * carry a file.
     */
    public void updateMessageFile(String conferenceId, GetChatMessage file) {
        synchronized (syncLock) {
            List<GetChatMessage> messages = messageMap.get(conferenceId);
            for (GetChatMessage message : messages) {
                if (message.getFile() != null && message.getFile().getId() != null && message.getFile().getId().equals(file.getFile().getId())) {
                    message.getFile().setStatus(file.getFile().getStatus());
                    message.getFile().setProgress(file.getFile().getProgress());
                }
            }
        }
    }

    /**
     * Creates and stores an empty list on first access. In view-webinar mode it returns a filtered
     * copy, so changes to that copy do not reach messageMap; otherwise it returns the stored list
     * itself.
     */
    public List<GetChatMessage> getMessageList(String conferenceId) {
        synchronized (syncLock) {
            List<GetChatMessage> messages = messageMap.get(conferenceId);
            if (messages == null) {
                messages = new ArrayList<>();
                messageMap.put(conferenceId, messages);
            }
            if (viewWebinar) {
                List<GetChatMessage> list = new ArrayList<>();
                for (GetChatMessage message : messages) {
                    if (!message.isToPanelists()) {
                        list.add(message);
                    }
                }
                return list;
            }
            return messages;
        }
    }

    /**
     * Always returns a new list holding only messages of type "file"; in view-webinar mode those
     * sent to panelists are filtered out as well.
     */
    public List<GetChatMessage> getFileList(String conferenceId) {
        synchronized (syncLock) {
            List<GetChatMessage> messages = messageMap.get(conferenceId);
            List<GetChatMessage> list = new ArrayList<>();
            if (messages == null) {
                return list;
            }
            for (GetChatMessage message : messages) {
                if (message.getMessageType().equals("file")) {
                    list.add(message);
                }
            }
            if (viewWebinar) {
                List<GetChatMessage> list2 = new ArrayList<>();
                for (GetChatMessage message : list) {
                    if (!message.isToPanelists()) {
                        list2.add(message);
                    }
                }
                return list2;
            }
            return list;
        }
    }

    public void setJoinRequest(String conferenceId, JoinMeetingRequest request) {
        synchronized (syncLock) {
            requestMap.put(conferenceId, request);
        }
    }

    public void setViewWebinarRequest(String conferenceId, AttendeeJoinRequest request) {
        synchronized (syncLock) {
            webinarRequestMap.put(conferenceId, request);
        }
    }

    public JoinMeetingRequest getJoinRequest(String conferenceId) {
        synchronized (syncLock) {
            return requestMap.get(conferenceId);
        }
    }

    public AttendeeJoinRequest getWebinarRequest(String conferenceId) {
        synchronized (syncLock) {
            return webinarRequestMap.get(conferenceId);
        }
    }

    public void setBreakoutRoom(String conferenceId, BreakoutRoomSingleModel breakoutRoomSingleModel) {
        synchronized (syncLock) {
            conferenceBreakoutRoomMap.put(conferenceId, breakoutRoomSingleModel);
        }
    }

    public BreakoutRoomSingleModel getBreakoutRoom(String conferenceId) {
        synchronized (syncLock) {
            return conferenceBreakoutRoomMap.get(conferenceId);
        }
    }

    /**
     * True once setBreakoutRoom has stored a non-null model for this id; storing null or leaving
     * the conference makes it false again.
     */
    public boolean isInBreakoutRoom(String conferenceId) {
        synchronized (syncLock) {
            return conferenceBreakoutRoomMap.get(conferenceId) != null;
        }
    }

    public StateMeetingInfo getStateMeetingInfo(String conferenceId) {
        synchronized (syncLock) {
            return meetingInfoMap.get(conferenceId);
        }
    }

    public void setStateMeetingInfo(String conferenceId, StateMeetingInfo stateMeetingInfo) {
        synchronized (syncLock) {
            meetingInfoMap.put(conferenceId, stateMeetingInfo);
        }
    }

    public StateWebinarInfo getStateWebinarInfo(String conferenceId) {
        synchronized (syncLock) {
            return webinarInfoMap.get(conferenceId);
        }
    }

    public void setStateWebinarInfo(String conferenceId, StateWebinarInfo stateWebinarInfo) {
        synchronized (syncLock) {
            webinarInfoMap.put(conferenceId, stateWebinarInfo);
        }
    }

    /**
     * If nothing is stored, returns a default (transcription off, shown, language "en-US"). The
     * default is stored, so later calls and TranscriptInfo updates all share the same object.
     */
    public TranscriptInfo getTranscriptInfo(String mainRoomId) {
        synchronized (syncLock) {
            TranscriptInfo transcriptInfo = transcriptInfoMap.get(mainRoomId);
            if (transcriptInfo == null) {
                transcriptInfo = new TranscriptInfo();
                transcriptInfo.setTranscriptOn(false);
                transcriptInfo.setTranscriptShow(true);
                transcriptInfo.setTranscriptLanguage("en-US");
            }
            transcriptInfoMap.put(mainRoomId, transcriptInfo);
            return transcriptInfo;
        }
    }

    public void setTranscriptInfo(String mainRoomId, TranscriptInfo transcriptInfo) {
        synchronized (syncLock) {
            transcriptInfoMap.put(mainRoomId, transcriptInfo);
        }
    }

    /**
     * The room and transcript are copied before their map entries are removed; in the other order
     * the copies would find nothing. If either is absent, the previous lastRoom or
     * lastTranscriptInfo is kept.
     */
    public void onLeaveConference(String conferenceId) {
        synchronized (syncLock) {
            MeetingRoom meetingRoom = roomMap.get(conferenceId);
            if (meetingRoom != null) {
                lastRoom = new MeetingRoom(meetingRoom);
            }
            TranscriptInfo info = transcriptInfoMap.get(conferenceId);
            if (info != null) {
                lastTranscriptInfo = new TranscriptInfo(info);
            }
            // Every map loses its entry for this id. clientId, lastSpeaker, shareView, isWebinar
            // and viewWebinar are not reset here, so they carry over to the next conference.
            conferenceParticipantMap.remove(conferenceId);
            webinarParticipantMap.remove(conferenceId);
            waitingParticipantMap.remove(conferenceId);
            roomMap.remove(conferenceId);
            messageMap.remove(conferenceId);
            requestMap.remove(conferenceId);
            webinarRequestMap.remove(conferenceId);
            meetingInfoMap.remove(conferenceId);
            webinarInfoMap.remove(conferenceId);
            getBreakoutRoom(conferenceId);
            conferenceBreakoutRoomMap.remove(conferenceId);
            transcriptInfoMap.remove(conferenceId);
            // Resets the name and the three transcript flags, so the next conference starts with
            // transcript host off and no unread transcript.
            nameInMeeting = "";
            hasNewTranscript = false;
            hasTranscriptClicked = false;
            isTranscriptHost = false;
        }
    }

    public String getLastSpeaker() {
        return lastSpeaker;
    }

    public void setLastSpeaker(String newSpeaker) {
        lastSpeaker = newSpeaker;
    }

    public boolean getShareView() {
        return shareView;
    }

    public void setShareView(boolean shareView) {
        this.shareView = shareView;
    }

    /**
     * Removes the key, so getParticipantList returns null and the next onParticipantJoin starts a
     * new list.
     */
    public void clearConferenceParticipant(String conferenceId) {
        synchronized (syncLock) {
            conferenceParticipantMap.remove(conferenceId);
        }
    }

    public void clearWebinarParticipant(String conferenceId) {
        synchronized (syncLock) {
            webinarParticipantMap.remove(conferenceId);
        }
    }

    public void clearConferenceMessage(String conferenceId) {
        synchronized (syncLock) {
            messageMap.remove(conferenceId);
        }
    }

    /**
     * Builds a non-local participant from a webinar roster entry; the attendee flag is copied as
     * given.
     */
    public static Participant fromWebinarParticipant(GetWebinarInMeetingResponse.WebinarParticipant user) {
        Participant participant = new Participant();
        participant.setId(user.getId());
        participant.setName(user.getNickName());
        participant.setAvatarURL(user.getAvatarUrl());
        participant.setRaise(user.isRaiseHand());
        participant.setAttendee(user.isAttendee());
        participant.setLocal(false);
        return participant;
    }

    /**
     * Unlike the method above, the attendee flag comes from the role string: only "attendees"
     * counts. getRole() must be non-null, since equals is called on it directly.
     */
    public static Participant fromWebinarUserData(QueryState.WebinarUserData userData) {
        Participant participant = new Participant();
        participant.setId(userData.getClientId());
        participant.setName(userData.getNickName());
        participant.setAvatarURL(userData.getAvatarUrl());
        participant.setRaise(userData.isRaiseHand());
        participant.setAttendee(userData.getRole().equals("attendees"));
        participant.setLocal(false);
        return participant;
    }
}
