/*
 * Turns one incoming JSON message into the matching EMQXResponse subclass for Gson. It reads the
 * top-level eventType string, converts it with EventType.fromString, and then asks the Gson
 * context to decode the whole same JSON object as the concrete class chosen by the switch. No
 * state is kept between calls. A missing or empty eventType, an unrecognised type, or an enum
 * constant with no case all return null instead of throwing, so callers must check the result
 * before use.
 */
package app.velrania.controller.mqtt;

import android.text.TextUtils;

import app.velrania.controller.mqtt.response.AllowMemberRecording;
import app.velrania.controller.mqtt.response.AllowParticipantUnmute;
import app.velrania.controller.mqtt.response.AssignHost;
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
import app.velrania.controller.mqtt.response.Mute;
import app.velrania.controller.mqtt.response.MuteAll;
import app.velrania.controller.mqtt.response.MuteParticipant;
import app.velrania.controller.mqtt.response.NetworkStats;
import app.velrania.controller.mqtt.response.OnlyHostShare;
import app.velrania.controller.mqtt.response.Pair;
import app.velrania.controller.mqtt.response.ParticipantJoined;
import app.velrania.controller.mqtt.response.ParticipantLeft;
import app.velrania.controller.mqtt.response.ParticipantUpdated;
import app.velrania.controller.mqtt.response.ParticipantsNumber;
import app.velrania.controller.mqtt.response.Ping;
import app.velrania.controller.mqtt.response.Pong;
import app.velrania.controller.mqtt.response.QueryAccountServer;
import app.velrania.controller.mqtt.response.QueryState;
import app.velrania.controller.mqtt.response.Remove;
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
import app.velrania.controller.mqtt.response.UnmuteAll;
import app.velrania.controller.mqtt.response.Unpair;
import app.velrania.controller.mqtt.response.Update;
import app.velrania.controller.mqtt.response.WaitingAdmit;
import app.velrania.controller.mqtt.response.WaitingUpdate;
import app.velrania.controller.mqtt.response.Watermark;
import app.velrania.controller.mqtt.response.WebinarParticipantJoined;
import app.velrania.controller.mqtt.response.WebinarParticipantLeft;
import app.velrania.controller.mqtt.response.WebinarParticipantUpdated;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * As a Gson JsonDeserializer for EMQXResponse, it picks the concrete type itself, because the
 * message names its type in a field value rather than through its structure.
 */
public class DataObjectTypeAdapter implements JsonDeserializer<EMQXResponse> {
    /**
     * typeOfT is never read; the concrete class comes only from eventType. getAsJsonObject throws
     * IllegalStateException when the element is not a JSON object, such as a bare string or an
     * array.
     */
    @Override
    public EMQXResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JsonObject.get returns null when the key is absent. The key is case-sensitive, so a
        // message carrying event_type or EventType instead does not match.
        JsonElement jsonEventType = json.getAsJsonObject().get("eventType");

        // A message with no eventType key, for example {}, ends here with a null result rather
        // than an exception.
        if (jsonEventType == null) {
            return null;
        }

        // getAsString also turns a numeric or boolean primitive into text, so "eventType": 5
        // becomes "5" and goes on to fromString like any other string.
        String eventType = jsonEventType.getAsString();

        // TextUtils.isEmpty is true for a zero-length string, so {"eventType": ""} returns null
        // before any lookup is tried.
        if (TextUtils.isEmpty(eventType)) {
            return null;
        }

        // fromString does the mapping from wire string to constant, so this method deals only in
        // constants; per the check below, a string with no matching constant comes back as null.
        EventType type = EventType.fromString(eventType);

        // Stays null unless a case below assigns it, so the single return at the end covers the
        // unknown-type path and the unhandled-constant path alike.
        EMQXResponse response = null;

        // Unknown event types map to null and yield no response
        if (type != null) {
            // There is no default branch: an EventType constant without a case here compiles
            // without complaint but yields null, so each new message type needs its own case
            // mapping it to a class.
            switch (type) {
                case PAIR:
                    // Each case hands the entire original json, eventType included, to
                    // context.deserialize, so the concrete class reads its fields from the top
                    // level of the message. Asking for the concrete class rather than EMQXResponse
                    // lets Gson use that class's own adapter instead of calling back into this
                    // method, as long as this adapter is bound to EMQXResponse alone.
                    response = context.deserialize(json, Pair.class);
                    // Each break is needed: without it control falls into the next case and
                    // overwrites response, so a PAIR message would end up decoded as Unpair.
                    break;
                case UNPAIR:
                    response = context.deserialize(json, Unpair.class);
                    break;
                case JOIN_MEETING:
                    response = context.deserialize(json, JoinMeeting.class);
                    break;
                case LEAVE_MEETING:
                    response = context.deserialize(json, LeaveMeeting.class);
                    break;
                case END_MEETING:
                    response = context.deserialize(json, EndMeeting.class);
                    break;
                case HOST_END_ALL:
                    response = context.deserialize(json, HostEndAll.class);
                    break;
                case JOIN_WITH_CONF_PASSWORD:
                    response = context.deserialize(json, JoinWithConfPassword.class);
                    break;
                // Example: a message whose eventType maps to MUTE becomes a Mute built from that
                // same object; fields that Mute declares but the message lacks are left unset by
                // Gson.
                case MUTE:
                    response = context.deserialize(json, Mute.class);
                    break;
                case ENUMERATE_DEVICES:
                    response = context.deserialize(json, EnumerateDevices.class);
                    break;
                case SET_DEVICES:
                    response = context.deserialize(json, SetDevices.class);
                    break;
                // PARTICIPANT_JOINED, PARTICIPANT_UPDATED and PARTICIPANT_LEFT decode to classes
                // separate from the WEBINAR_PARTICIPANT cases below, so code matching on
                // ParticipantJoined does not receive WebinarParticipantJoined results.
                case PARTICIPANT_JOINED:
                    response = context.deserialize(json, ParticipantJoined.class);
                    break;
                case PARTICIPANT_UPDATED:
                    response = context.deserialize(json, ParticipantUpdated.class);
                    break;
                case PARTICIPANT_LEFT:
                    response = context.deserialize(json, ParticipantLeft.class);
                    break;
                case CONF_UPDATED:
                    response = context.deserialize(json, ConfUpdated.class);
                    break;
                case ASSIGN_HOST:
                    response = context.deserialize(json, AssignHost.class);
                    break;
                case MUTE_PARTICIPANT:
                    response = context.deserialize(json, MuteParticipant.class);
                    break;
                // Produces the SetMutePolicy type that SetMutePolicyEvent wraps; GET_MUTE_POLICY
                // further down maps to the separate GetMutePolicy class, so the two cannot be
                // confused by type.
                case SET_MUTE_POLICY:
                    response = context.deserialize(json, SetMutePolicy.class);
                    break;
                // Yields the SetRecordingPolicy that SetRecordingPolicyEvent carries.
                case SET_RECORDING_POLICY:
                    response = context.deserialize(json, SetRecordingPolicy.class);
                    break;
                case ALLOW_PARTICIPANT_UNMUTE:
                    response = context.deserialize(json, AllowParticipantUnmute.class);
                    break;
                case MUTE_ALL:
                    response = context.deserialize(json, MuteAll.class);
                    break;
                case UNMUTE_ALL:
                    response = context.deserialize(json, UnmuteAll.class);
                    break;
                case QUERY_STATE:
                    response = context.deserialize(json, QueryState.class);
                    break;
                // Yields the StartScreenSharing that StartScreenSharingEvent carries;
                // END_SCREEN_SHARING right after uses its own EndScreenSharing class.
                case START_SCREEN_SHARING:
                    response = context.deserialize(json, StartScreenSharing.class);
                    break;
                case END_SCREEN_SHARING:
                    response = context.deserialize(json, EndScreenSharing.class);
                    break;
                case CHANGE_VIEW_LAYOUT:
                    response = context.deserialize(json, ChangeViewLayout.class);
                    break;
                // PING and PONG decode to distinct classes, so a handler can tell them apart by
                // the result type even though both pass through this one method.
                case PING:
                    response = context.deserialize(json, Ping.class);
                    break;
                case PONG:
                    response = context.deserialize(json, Pong.class);
                    break;
                // Yields the Watermark that WatermarkEvent wraps.
                case WATERMARK:
                    response = context.deserialize(json, Watermark.class);
                    break;
                case ONLY_HOST_SHARE:
                    response = context.deserialize(json, OnlyHostShare.class);
                    break;
                case MEETING_LOCK:
                    response = context.deserialize(json, MeetingLock.class);
                    break;
                // WAITING_UPDATE and WAITING_ADMIT yield the WaitingUpdate and WaitingAdmit types
                // carried by WaitingUpdateEvent and WaitingAdmitEvent.
                case WAITING_UPDATE:
                    response = context.deserialize(json, WaitingUpdate.class);
                    break;
                case WAITING_ADMIT:
                    response = context.deserialize(json, WaitingAdmit.class);
                    break;
                case UPDATE:
                    response = context.deserialize(json, Update.class);
                    break;
                // Yields the TestDevice that TestDeviceEvent wraps.
                case TEST_DEVICE:
                    response = context.deserialize(json, TestDevice.class);
                    break;
                case GET_CHAT_MSG:
                    response = context.deserialize(json, GetChatMessage.class);
                    break;
                case NETWORK_STATS:
                    response = context.deserialize(json, NetworkStats.class);
                    break;
                case MONITOR_UPDATED:
                    response = context.deserialize(json, MonitorUpdated.class);
                    break;
                case BREAKOUT_ROOM:
                    response = context.deserialize(json, BreakoutRoom.class);
                    break;
                case GET_CLIENT_ID:
                    response = context.deserialize(json, GetClientId.class);
                    break;
                case RENAME:
                    response = context.deserialize(json, Rename.class);
                    break;
                case REMOVE:
                    response = context.deserialize(json, Remove.class);
                    break;
                // The five transcription cases each decode to their own class, matching the five
                // Transcription event wrappers one to one.
                case TRANSCRIPTION_LANGUAGE:
                    response = context.deserialize(json, TranscriptionLanguage.class);
                    break;
                case TRANSCRIPTION_STATUS:
                    response = context.deserialize(json, TranscriptionStatus.class);
                    break;
                case TRANSCRIPTION_SHOW:
                    response = context.deserialize(json, TranscriptionShow.class);
                    break;
                case TRANSCRIPTION_STATUS_ACTION:
                    response = context.deserialize(json, TranscriptionStatusAction.class);
                    break;
                case TRANSCRIPTION_MESSAGE:
                    response = context.deserialize(json, TranscriptionMessage.class);
                    break;
                // Yields the ShowMessage that ShowMessageEvent wraps.
                case SHOW_MESSAGE:
                    response = context.deserialize(json, ShowMessage.class);
                    break;
                case MAKE_ATTENDEE:
                    response = context.deserialize(json, MakeAttendee.class);
                    break;
                case MAKE_PANELIST:
                    response = context.deserialize(json, MakePanelist.class);
                    break;
                // These three webinar cases produce the payloads of WebinarParticipantJoinEvent,
                // WebinarParticipantUpdateEvent and WebinarParticipantLeaveEvent; the response
                // classes end in Joined, Updated and Left while the event classes end in Join,
                // Update and Leave.
                case WEBINAR_PARTICIPANT_JOINED:
                    response = context.deserialize(json, WebinarParticipantJoined.class);
                    break;
                case WEBINAR_PARTICIPANT_UPDATED:
                    response = context.deserialize(json, WebinarParticipantUpdated.class);
                    break;
                case WEBINAR_PARTICIPANT_LEFT:
                    response = context.deserialize(json, WebinarParticipantLeft.class);
                    break;
                case PARTICIPANTS_NUMBER:
                    response = context.deserialize(json, ParticipantsNumber.class);
                    break;
                case QUERY_ACCOUNT_SERVER:
                    response = context.deserialize(json, QueryAccountServer.class);
                    break;
                case BROADCASTING:
                    response = context.deserialize(json, Broadcasting.class);
                    break;
                case BROADCASTING_PAUSED:
                    response = context.deserialize(json, BroadcastingPaused.class);
                    break;
                case HOST_REMOVE:
                    response = context.deserialize(json, HostRemove.class);
                    break;
                case GET_ALLOW_AUDIO_LIST:
                    response = context.deserialize(json, GetAllowAudioList.class);
                    break;
                case GET_MUTE_POLICY:
                    response = context.deserialize(json, GetMutePolicy.class);
                    break;
                // Yields the ShareView that ShareViewEvent wraps.
                case SHARE_VIEW:
                    response = context.deserialize(json, ShareView.class);
                    break;
                // Last case; any constant not listed above leaves the switch with response still
                // null.
                case ALLOW_MEMBER_RECORDING:
                    response = context.deserialize(json, AllowMemberRecording.class);
                    break;
            }
        }

        // Null here means the element was a JSON object but produced no typed response; Gson
        // passes that null straight back to whatever requested an EMQXResponse.
        return response;
    }
}
