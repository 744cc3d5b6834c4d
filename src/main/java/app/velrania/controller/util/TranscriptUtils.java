/*
 * Renders a meeting's live transcript as plain text and names the file it is saved to. The output
 * starts with a header line of room name and id, then a start-time line, a line of distinct
 * attendee names and a blank line. After that comes one line per transcription message, with an
 * optional local time prefix. Message timestamps are parsed as UTC ISO 8601 and shown in the
 * device's time zone and locale.
 */
package app.velrania.controller.util;

import android.content.Context;
import android.text.TextUtils;

import app.velrania.controller.R;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.TranscriptInfo;
import app.velrania.controller.mqtt.response.TranscriptionMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public class TranscriptUtils {

    public static String generateTranscriptContent(
            Context context,
            MeetingRoom meetingRoom,
            TranscriptInfo transcriptInfo) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat meetingTimeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

        //convert ISO8601 time format to local time str
        SimpleDateFormat isoFormat = SystemUtils.buildIso8601Format();

        StringBuilder transcriptContent = new StringBuilder();
        transcriptContent.append(meetingRoom.getName()).append(" - ").append(meetingRoom.getId()).append("\n");
        transcriptContent.append(context.getString(R.string.live_transcript_time,
                simpleDateFormat.format(transcriptInfo.getMeetingStartTime())
        )).append("\n");

        StringBuilder joinTranscriptAttendees = new StringBuilder();

        // Attendees are deduplicated by display name, not by map key, and a HashSet keeps no
        // defined order, so the names are listed in no particular sequence.
        HashSet<String> uniqueParticipants = new HashSet<>();
        for (Map.Entry<String, String> entry : transcriptInfo.getJoinedParticipants().entrySet()) {
            uniqueParticipants.add(entry.getValue());
        }

        for (String transcriptAttendees : uniqueParticipants) {
            if (joinTranscriptAttendees.toString().isEmpty()) {
                joinTranscriptAttendees.append(transcriptAttendees);
            } else {
                joinTranscriptAttendees.append(", ").append(transcriptAttendees);
            }
        }

        transcriptContent.append(context.getString(R.string.live_transcript_attendees,
                joinTranscriptAttendees.toString()
        )).append("\n").append("\n");

        for (TranscriptionMessage transcriptMessage : transcriptInfo.getTranscriptMessage()) {
            // An unparseable or missing timestamp drops only the "<hh:mm a>" prefix; the rest of
            // the message line is still written.
            try {
                Date transcriptTimeDate = isoFormat.parse(transcriptMessage.getMessage().getTimestamp());
                String transcriptTimeFormat = meetingTimeFormat.format(transcriptTimeDate);
                transcriptContent.append("<").append(transcriptTimeFormat).append(">");
            } catch (Exception ignore) {

            }

            String transcriptUser = transcriptMessage.getMessage().getParticipant().getName();
            // Messages from a participant with no name are attributed to "unknown".
            if (TextUtils.isEmpty(transcriptUser)) {
                transcriptUser = "unknown";
            }

            // Speech messages print "name: text" using only the first transcript entry, e.g.
            // "<10:05 AM>Alice: hello" with no space after the time; participant updates print the
            // name followed by the join or leave string.
            if (!transcriptMessage.getMessage().isParticipantUpdate()) {
                transcriptContent.append(transcriptUser)
                        .append(": ")
                        .append(transcriptMessage.getMessage()
                                .getTranscript().get(0).getText()
                        );
            } else {
                if (transcriptMessage.getMessage().isParticipantStatus()) {
                    transcriptContent.append(transcriptUser)
                            .append(" ")
                            .append(context.getString(R.string.live_transcript_join_meeting));
                } else {
                    transcriptContent.append(transcriptUser)
                            .append(" ")
                            .append(context.getString(R.string.live_transcript_leave_meeting));
                }
            }

            transcriptContent.append("\n");
        }
        return transcriptContent.toString();
    }

    public static String getTranscriptFileName() {
        // Names the file after today's date in the device's time zone, as "live-transcript-" plus
        // yyyy-MM-dd plus ".txt", so two exports on the same day get the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return "live-transcript-" + sdf.format(System.currentTimeMillis()) + ".txt";
    }
}
