/*
 * Turns each incoming EMQXResponse into a typed event on the application-wide greenrobot EventBus.
 * onMessage first records the message in lastData, then switches on its event type, casts the
 * message to the response class that goes with that type and posts it wrapped in the matching
 * event class. UNPAIR, PING and PONG post events that carry no payload. Subscribers elsewhere pick
 * events up by class, so the event class chosen here decides which handlers receive a message.
 * getLastData hands back whatever message was recorded last, whether or not it was dispatched.
 */
package app.velrania.controller.mqtt;

import app.velrania.controller.event.AllowMemberRecordingEvent;
import app.velrania.controller.event.BreakoutRoomEvent;
import app.velrania.controller.event.BroadcastingEvent;
import app.velrania.controller.event.BroadcastingPausedEvent;
import app.velrania.controller.event.ChangeViewLayoutEvent;
import app.velrania.controller.event.ConfUpdateEvent;
import app.velrania.controller.event.EndMeetingEvent;
import app.velrania.controller.event.EndScreenSharingEvent;
import app.velrania.controller.event.EnumerateDevicesEvent;
import app.velrania.controller.event.GetAllowAudioListEvent;
import app.velrania.controller.event.GetChatMessageEvent;
import app.velrania.controller.event.GetClientIdEvent;
import app.velrania.controller.event.GetMutePolicyEvent;
import app.velrania.controller.event.HostEndAllEvent;
import app.velrania.controller.event.HostRemoveEvent;
import app.velrania.controller.event.JoinMeetingEvent;
import app.velrania.controller.event.JoinWithConfPasswordEvent;
import app.velrania.controller.event.LeaveMeetingEvent;
import app.velrania.controller.event.MakeAttendeeEvent;
import app.velrania.controller.event.MakePanelistEvent;
import app.velrania.controller.event.MeetingLockEvent;
import app.velrania.controller.event.MonitorUpdatedEvent;
import app.velrania.controller.event.NetworkStatsEvent;
import app.velrania.controller.event.OnlyHostShareEvent;
import app.velrania.controller.event.ParticipantJoinEvent;
import app.velrania.controller.event.ParticipantLeaveEvent;
import app.velrania.controller.event.ParticipantUpdateEvent;
import app.velrania.controller.event.ParticipantsNumberEvent;
import app.velrania.controller.event.PingEvent;
import app.velrania.controller.event.PongEvent;
import app.velrania.controller.event.QueryAccountServerEvent;
import app.velrania.controller.event.QueryStateEvent;
import app.velrania.controller.event.RenameEvent;
import app.velrania.controller.event.SetDevicesEvent;
import app.velrania.controller.event.SetMutePolicyEvent;
import app.velrania.controller.event.SetRecordingPolicyEvent;
import app.velrania.controller.event.ShareViewEvent;
import app.velrania.controller.event.ShowMessageEvent;
import app.velrania.controller.event.StartScreenSharingEvent;
import app.velrania.controller.event.TestDeviceEvent;
import app.velrania.controller.event.TranscriptionLanguageEvent;
import app.velrania.controller.event.TranscriptionMessageEvent;
import app.velrania.controller.event.TranscriptionShowEvent;
import app.velrania.controller.event.TranscriptionStatusActionEvent;
import app.velrania.controller.event.TranscriptionStatusEvent;
import app.velrania.controller.event.UnpairedEvent;
import app.velrania.controller.event.UpdateEvent;
import app.velrania.controller.event.WaitingAdmitEvent;
import app.velrania.controller.event.WaitingUpdateEvent;
import app.velrania.controller.event.WatermarkEvent;
import app.velrania.controller.event.WebinarParticipantJoinEvent;
import app.velrania.controller.event.WebinarParticipantLeaveEvent;
import app.velrania.controller.event.WebinarParticipantUpdateEvent;
import app.velrania.controller.mqtt.response.AllowMemberRecording;
import app.velrania.controller.mqtt.response.BreakoutRoom;
import app.velrania.controller.mqtt.response.Broadcasting;
import app.velrania.controller.mqtt.response.BroadcastingPaused;
import app.velrania.controller.mqtt.response.ChangeViewLayout;
import app.velrania.controller.mqtt.response.ConfUpdated;
import app.velrania.controller.mqtt.response.EndMeeting;
import app.velrania.controller.mqtt.response.EndScreenSharing;
import app.velrania.controller.mqtt.response.EnumerateDevices;
import app.velrania.controller.mqtt.response.GetAllowAudioList;
import app.velrania.controller.mqtt.response.GetChatMessage;
import app.velrania.controller.mqtt.response.GetClientId;
import app.velrania.controller.mqtt.response.GetMutePolicy;
import app.velrania.controller.mqtt.response.HostEndAll;
import app.velrania.controller.mqtt.response.HostRemove;
import app.velrania.controller.mqtt.response.JoinMeeting;
import app.velrania.controller.mqtt.response.JoinWithConfPassword;
import app.velrania.controller.mqtt.response.LeaveMeeting;
import app.velrania.controller.mqtt.response.MakeAttendee;
import app.velrania.controller.mqtt.response.MakePanelist;
import app.velrania.controller.mqtt.response.MeetingLock;
import app.velrania.controller.mqtt.response.MonitorUpdated;
import app.velrania.controller.mqtt.response.NetworkStats;
import app.velrania.controller.mqtt.response.OnlyHostShare;
import app.velrania.controller.mqtt.response.ParticipantJoined;
import app.velrania.controller.mqtt.response.ParticipantLeft;
import app.velrania.controller.mqtt.response.ParticipantUpdated;
import app.velrania.controller.mqtt.response.ParticipantsNumber;
import app.velrania.controller.mqtt.response.QueryAccountServer;
import app.velrania.controller.mqtt.response.QueryState;
import app.velrania.controller.mqtt.response.Rename;
import app.velrania.controller.mqtt.response.SetDevices;
import app.velrania.controller.mqtt.response.SetMutePolicy;
import app.velrania.controller.mqtt.response.SetRecordingPolicy;
import app.velrania.controller.mqtt.response.ShareView;
import app.velrania.controller.mqtt.response.ShowMessage;
import app.velrania.controller.mqtt.response.StartScreenSharing;
import app.velrania.controller.mqtt.response.TestDevice;
import app.velrania.controller.mqtt.response.TranscriptionLanguage;
import app.velrania.controller.mqtt.response.TranscriptionMessage;
import app.velrania.controller.mqtt.response.TranscriptionShow;
import app.velrania.controller.mqtt.response.TranscriptionStatus;
import app.velrania.controller.mqtt.response.TranscriptionStatusAction;
import app.velrania.controller.mqtt.response.Update;
import app.velrania.controller.mqtt.response.WaitingAdmit;
import app.velrania.controller.mqtt.response.WaitingUpdate;
import app.velrania.controller.mqtt.response.Watermark;
import app.velrania.controller.mqtt.response.WebinarParticipantJoined;
import app.velrania.controller.mqtt.response.WebinarParticipantLeft;
import app.velrania.controller.mqtt.response.WebinarParticipantUpdated;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps only a single reference to the latest message. Events go out through
 * EventBus.getDefault(), the process-wide instance, so any object registered there with a
 * subscriber method for a matching event class receives them.
 */
public class Honeycomb {

    /**
     * Last message given to onMessage, replaced on every call and never cleared. It is null only
     * before the first call or after a call with a null message.
     */
    private EMQXResponse lastData;

    /**
     * Expects data to be non-null and its event type to agree with its concrete class. A null data
     * throws NullPointerException at getEventType. A message whose class differs from the cast in
     * its case throws ClassCastException before anything is posted. Types with no case fall
     * through the switch without posting.
     */
    public void onMessage(EMQXResponse data) {
        // Stored before the switch, so it is updated even when the cast fails and even for event
        // types the switch does not handle.
        lastData = data;
        // Switching on a null event type throws NullPointerException. There is no default branch,
        // so an unrecognised type posts nothing and returns normally.
        switch (data.getEventType()) {
            // The unpair notice is posted as an empty event. The message is neither cast nor
            // passed on here, so the event carries none of its fields.
            case UNPAIR:
                EventBus.getDefault().post(new UnpairedEvent());
                break;
            // For example, a message whose type is JOIN_MEETING must be a JoinMeeting instance. It
            // is cast, wrapped in a JoinMeetingEvent and handed to subscribers registered for that
            // event class. With EventBus's default POSTING thread mode, those handlers run on the
            // calling thread before post returns. Every other payload case follows the same
            // pattern with its own pair of classes.
            case JOIN_MEETING:
                EventBus.getDefault().post(new JoinMeetingEvent((JoinMeeting) data));
                break;
            case LEAVE_MEETING:
                EventBus.getDefault().post(new LeaveMeetingEvent((LeaveMeeting) data));
                break;
            case END_MEETING:
                EventBus.getDefault().post(new EndMeetingEvent((EndMeeting) data));
                break;
            case HOST_END_ALL:
                EventBus.getDefault().post(new HostEndAllEvent((HostEndAll) data));
                break;
            case JOIN_WITH_CONF_PASSWORD:
                EventBus.getDefault().post(new JoinWithConfPasswordEvent((JoinWithConfPassword) data));
                break;
            case ENUMERATE_DEVICES:
                EventBus.getDefault().post(new EnumerateDevicesEvent((EnumerateDevices) data));
                break;
            case SET_DEVICES:
                EventBus.getDefault().post(new SetDevicesEvent((SetDevices) data));
                break;
            // Joined, updated and left each have their own response and event class, so
            // subscribers choose among them by the parameter type of their handler methods.
            case PARTICIPANT_JOINED:
                EventBus.getDefault().post(new ParticipantJoinEvent((ParticipantJoined) data));
                break;
            case PARTICIPANT_UPDATED:
                EventBus.getDefault().post(new ParticipantUpdateEvent((ParticipantUpdated) data));
                break;
            case PARTICIPANT_LEFT:
                EventBus.getDefault().post(new ParticipantLeaveEvent((ParticipantLeft) data));
                break;
            case CONF_UPDATED:
                EventBus.getDefault().post(new ConfUpdateEvent((ConfUpdated) data));
                break;
            // Setting and reading the mute policy arrive as different event types, SET_MUTE_POLICY
            // here and GET_MUTE_POLICY further down. They are cast to different response classes
            // and posted as different event classes.
            case SET_MUTE_POLICY:
                EventBus.getDefault().post(new SetMutePolicyEvent((SetMutePolicy) data));
                break;
            case SET_RECORDING_POLICY:
                EventBus.getDefault().post(new SetRecordingPolicyEvent((SetRecordingPolicy) data));
                break;
            case QUERY_STATE:
                EventBus.getDefault().post(new QueryStateEvent((QueryState) data));
                break;
            // PING and PONG likewise post payload-free events and skip the cast, so their messages
            // need not be any particular response subclass.
            case PING:
                EventBus.getDefault().post(new PingEvent());
                break;
            case PONG:
                EventBus.getDefault().post(new PongEvent());
                break;
            case START_SCREEN_SHARING:
                EventBus.getDefault().post(new StartScreenSharingEvent((StartScreenSharing) data));
                break;
            case END_SCREEN_SHARING:
                EventBus.getDefault().post(new EndScreenSharingEvent((EndScreenSharing) data));
                break;
            case CHANGE_VIEW_LAYOUT:
                EventBus.getDefault().post(new ChangeViewLayoutEvent((ChangeViewLayout) data));
                break;
            case WATERMARK:
                EventBus.getDefault().post(new WatermarkEvent((Watermark) data));
                break;
            case ONLY_HOST_SHARE:
                EventBus.getDefault().post(new OnlyHostShareEvent((OnlyHostShare) data));
                break;
            case MEETING_LOCK:
                EventBus.getDefault().post(new MeetingLockEvent((MeetingLock) data));
                break;
            case WAITING_UPDATE:
                EventBus.getDefault().post(new WaitingUpdateEvent((WaitingUpdate) data));
                break;
            case WAITING_ADMIT:
                EventBus.getDefault().post(new WaitingAdmitEvent((WaitingAdmit) data));
                break;
            case UPDATE:
                EventBus.getDefault().post(new UpdateEvent((Update) data));
                break;
            case TEST_DEVICE:
                EventBus.getDefault().post(new TestDeviceEvent((TestDevice) data));
                break;
            case GET_CHAT_MSG:
                EventBus.getDefault().post(new GetChatMessageEvent((GetChatMessage) data));
                break;
            case NETWORK_STATS:
                EventBus.getDefault().post(new NetworkStatsEvent((NetworkStats) data));
                break;
            case MONITOR_UPDATED:
                EventBus.getDefault().post(new MonitorUpdatedEvent((MonitorUpdated) data));
                break;
            case BREAKOUT_ROOM:
                EventBus.getDefault().post(new BreakoutRoomEvent((BreakoutRoom) data));
                break;
            case GET_CLIENT_ID:
                EventBus.getDefault().post(new GetClientIdEvent((GetClientId) data));
                break;
            case RENAME:
                EventBus.getDefault().post(new RenameEvent((Rename) data));
                break;
            // The five transcription types map one to one onto distinct event classes. The status
            // and status-action cases use different response classes, so their payloads are not
            // interchangeable.
            case TRANSCRIPTION_STATUS:
                EventBus.getDefault().post(new TranscriptionStatusEvent((TranscriptionStatus) data));
                break;
            case TRANSCRIPTION_SHOW:
                EventBus.getDefault().post(new TranscriptionShowEvent((TranscriptionShow) data));
                break;
            case TRANSCRIPTION_LANGUAGE:
                EventBus.getDefault().post(new TranscriptionLanguageEvent((TranscriptionLanguage) data));
                break;
            case TRANSCRIPTION_STATUS_ACTION:
                EventBus.getDefault().post(new TranscriptionStatusActionEvent((TranscriptionStatusAction) data));
                break;
            case TRANSCRIPTION_MESSAGE:
                EventBus.getDefault().post(new TranscriptionMessageEvent((TranscriptionMessage) data));
                break;
            case SHOW_MESSAGE:
                EventBus.getDefault().post(new ShowMessageEvent((ShowMessage) data));
                break;
            case QUERY_ACCOUNT_SERVER:
                EventBus.getDefault().post(new QueryAccountServerEvent((QueryAccountServer) data));
                break;
            // Webinar joins, updates and departures are dispatched separately from the ordinary
            // participant cases above, each with its own response class for the cast and its own
            // event class.
            case WEBINAR_PARTICIPANT_JOINED:
                EventBus.getDefault().post(new WebinarParticipantJoinEvent((WebinarParticipantJoined) data));
                break;
            case WEBINAR_PARTICIPANT_UPDATED:
                EventBus.getDefault().post(new WebinarParticipantUpdateEvent((WebinarParticipantUpdated) data));
                break;
            case WEBINAR_PARTICIPANT_LEFT:
                EventBus.getDefault().post(new WebinarParticipantLeaveEvent((WebinarParticipantLeft) data));
                break;
            case PARTICIPANTS_NUMBER:
                EventBus.getDefault().post(new ParticipantsNumberEvent((ParticipantsNumber) data));
                break;
            case BROADCASTING:
                EventBus.getDefault().post(new BroadcastingEvent((Broadcasting) data));
                break;
            case BROADCASTING_PAUSED:
                EventBus.getDefault().post(new BroadcastingPausedEvent((BroadcastingPaused) data));
                break;
            case MAKE_ATTENDEE:
                EventBus.getDefault().post(new MakeAttendeeEvent((MakeAttendee) data));
                break;
            case MAKE_PANELIST:
                EventBus.getDefault().post(new MakePanelistEvent((MakePanelist) data));
                break;
            case HOST_REMOVE:
                EventBus.getDefault().post(new HostRemoveEvent((HostRemove) data));
                break;
            case GET_ALLOW_AUDIO_LIST:
                EventBus.getDefault().post(new GetAllowAudioListEvent((GetAllowAudioList) data));
                break;
            case GET_MUTE_POLICY:
                EventBus.getDefault().post(new GetMutePolicyEvent((GetMutePolicy) data));
                break;
            case SHARE_VIEW:
                EventBus.getDefault().post(new ShareViewEvent((ShareView) data));
                break;
            // A new event type needs its own case with the matching cast and event class. Without
            // one, the message is still stored in lastData but never posted.
            case ALLOW_MEMBER_RECORDING:
                EventBus.getDefault().post(new AllowMemberRecordingEvent((AllowMemberRecording) data));
                break;
        }
    }

    /**
     * Returns null until the first onMessage call. After that it returns the most recent message
     * passed in, including messages of unhandled types and messages whose cast failed.
     */
    public EMQXResponse getLastData() {
        return lastData;
    }
}
