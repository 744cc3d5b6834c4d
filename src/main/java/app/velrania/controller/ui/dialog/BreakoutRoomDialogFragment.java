/*
 * Presents the list of breakout rooms and lets the user join a room, move from their current room
 * to another, or ask for help. The ConferenceViewModel constructor captures everything the dialog
 * needs in one snapshot: the room list, whether the user is already in a breakout room, whether
 * choosing is allowed, and the current room id. onViewCreated turns those flags into button
 * visibility. It builds the room adapter with a listener that enables Join only for a room other
 * than the current one. Join calls either the move or the join path on the view model and then
 * closes the dialog.
 */
package app.velrania.controller.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.mqtt.model.BreakoutRoomSingleModel;
import app.velrania.controller.mqtt.response.BreakoutRoom;
import app.velrania.controller.ui.adapter.BreakoutRoomAdapter;
import app.velrania.controller.ui.listener.SelectRoomListener;
import app.velrania.controller.viewmodel.ConferenceViewModel;

public class BreakoutRoomDialogFragment extends DialogFragment {

    private ConferenceViewModel viewModel;

    private BreakoutRoomAdapter adapter;
    /**
     * Taken from startBreakoutRoom at construction and never refreshed while the dialog is open.
     */
    private BreakoutRoom breakoutRoom;
    /**
     * Null when the user is in no breakout room; this choice decides between joinBreakoutRoom and
     * moveToBreakoutRoom.
     */
    private String currentRoomId;

    private Button joinBt;
    private Button askForHelpBt;

    private boolean allowChooseRoom;
    private boolean showAskForHelp;
    private boolean showJoin;

    /**
     * Used when the system recreates the fragment; viewModel then stays null, and onViewCreated
     * dismisses the dialog.
     */
    public BreakoutRoomDialogFragment() {
    }

    public BreakoutRoomDialogFragment(ConferenceViewModel viewModel) {
        this.viewModel = viewModel;

        breakoutRoom = viewModel.startBreakoutRoom.getValue();
        // If the user is already in a breakout room, show the Ask for help button.
        showAskForHelp = viewModel.currentBreakoutRoom.getValue() != null;
        // The host may always choose, whatever the room settings say.
        allowChooseRoom = breakoutRoom.getAllowChooseRoom();
        if (viewModel.isHost()) {
            allowChooseRoom = true;
        }

        // Join is hidden only when the user is already in a room and may not choose. In a room
        // with choosing allowed, it is shown. Not yet in a room, it is always shown.
        if (showAskForHelp) {
            if (allowChooseRoom) {
                showJoin = true;
            } else {
                showJoin = false;
            }
        } else {
            showJoin = true;
        }

        if (viewModel.currentBreakoutRoom.getValue() != null) {
            currentRoomId = viewModel.currentBreakoutRoom.getValue().getRoomId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_breakout_room, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel == null) { // made again by the system (a turn, a restore) without what it was opened with
            dismiss();
            return;
        }

        RecyclerView roomRecyclerView = view.findViewById(R.id.rv_rooms);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        roomRecyclerView.setHasFixedSize(true);
        roomRecyclerView.setLayoutManager(layoutManager);

        joinBt = view.findViewById(R.id.bt_join);
        if (showJoin) {
            joinBt.setVisibility(View.VISIBLE);
        } else {
            joinBt.setVisibility(View.GONE);
        }

        askForHelpBt = view.findViewById(R.id.bt_help);
        if (showAskForHelp) {
            askForHelpBt.setVisibility(View.VISIBLE);
        } else {
            askForHelpBt.setVisibility(View.GONE);
        }

        // Enables Join only for a non-null selection whose id differs from currentRoomId. For
        // example, with current room r1, selecting r1 disables Join and selecting r2 enables it.
        // With no current room, any non-null selection enables it.
        SelectRoomListener listener = breakoutRoomSingleModel -> {
            if ((breakoutRoomSingleModel != null) && (currentRoomId == null || !currentRoomId.equals(breakoutRoomSingleModel.getRoomId()))) {
                joinBt.setEnabled(true);
            } else {
                joinBt.setEnabled(false);
            }
        };

        String selectedRoomId = null;
        // When choosing is not allowed, the room assigned to this client's breakoutClientId is
        // passed as the preselection; it stays null if no assignment is found.
        if (!allowChooseRoom) {
            BreakoutRoomSingleModel model = breakoutRoom.getBreakoutRoomByClientId(viewModel.breakoutClientId);
            if (model != null) {
                selectedRoomId = model.getRoomId();
            }
        }

        adapter = new BreakoutRoomAdapter(getContext(), currentRoomId, allowChooseRoom, selectedRoomId, listener);
        roomRecyclerView.setAdapter(adapter);
        adapter.setData(breakoutRoom.getBreakoutRooms());

        // Join starts disabled and is enabled only through the selection listener.
        joinBt.setEnabled(false);

        joinBt.setOnClickListener(v -> {
            // Selecting the room the user is already in does nothing, and the dialog stays open.
            if (currentRoomId != null && currentRoomId.equals(adapter.getSelectedId())) {
                return;
            }

            // A user already in a room moves from currentRoomId to the selection; otherwise they
            // join the selection directly.
            if (currentRoomId != null) {
                viewModel.moveToBreakoutRoom(currentRoomId, adapter.getSelectedId());
            } else {
                viewModel.joinBreakoutRoom(adapter.getSelectedId());
            }

            dismiss();
        });

        askForHelpBt.setOnClickListener(v -> {
            showAskForHelpDialog();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the width from a dimension resource and lets the height wrap its content. A
        // transparent window background leaves only the layout's own background visible.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.breakoutroom_dialog_width),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void showAskForHelpDialog() {
        // Asks for confirmation first. Cancel only closes the alert, while confirming sends the
        // help request and also closes the breakout dialog.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();

        dialog.setMessage(getString(R.string.askForHelpAlertContent));

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialogInterface, i) -> {

        });

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.askForHelp), (dialogInterface, i) -> {
            viewModel.askForHelp();
            dismiss();
        });

        dialog.show();
    }
}
