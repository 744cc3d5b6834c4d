/*
 * A dialog for choosing two camera inputs, how they are combined (mode 1, the pip option, or mode
 * 2, the side option) and whether the pair is swapped, plus a start/stop preview test of the first
 * camera. Each choice is only reported to SelectCameraListener; the dialog's own state is
 * refreshed when an EnumerateDevicesEvent arrives on the EventBus and updateUI redraws it. The
 * test state comes from TestDeviceEvent, and while a test runs, any change of camera, mode or swap
 * stops it first. EventBus registration in onViewCreated is undone in onDestroyView.
 */
package app.velrania.controller.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.velrania.controller.R;
import app.velrania.controller.event.EnumerateDevicesEvent;
import app.velrania.controller.event.TestDeviceEvent;
import app.velrania.controller.mqtt.MediaDeviceType;
import app.velrania.controller.mqtt.model.MediaDevice;
import app.velrania.controller.ui.listener.SelectCameraListener;
import app.velrania.controller.ui.listener.TestDeviceListener;
import app.velrania.controller.util.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiCameraDialogFragment extends DialogFragment {
    private TextView camera1Tv;
    private TextView camera2Tv;
    private View pipView;
    private View sideView;
    private CheckBox pipCb;
    private CheckBox sideCb;
    private ImageView pipSwapIv;
    private ImageView pipIv;
    private ImageView sideSwapIv;
    private ImageView sideIv;
    private View layoutView;

    private String title;

    private List<MediaDevice> camera1List;
    private String currentCamera1Id;
    private List<MediaDevice> camera2List;
    private String currentCamera2Id;
    private TestDeviceListener testDeviceListener;
    private SelectCameraListener selectCameraListener;

    private TextView testView;
    /**
     * True only when a TestDeviceListener was passed in; decides whether the test button is shown
     * at all.
     */
    private boolean showTest = false;
    /**
     * 1 while the last TestDeviceEvent reported a running test, otherwise 0; every camera, mode or
     * swap change checks it to stop the preview first.
     */
    private int status = 0;

    /**
     * 1 selects the pip box, 2 the side box; any other value leaves both boxes as the layout
     * inflates them.
     */
    private int videoMode;
    private boolean swapVideo;

    /**
     * Kept in a field so the picker's own selection callback can dismiss it.
     */
    private SelectDeviceDialogFragment selectDeviceDialog;
    private SelectCameraDialogFragment selectCameraDialog;

    /**
     * Resolved device objects whose labels are shown; the matching id fields are what lookups and
     * child pickers use.
     */
    private MediaDevice currentCamera1;
    private MediaDevice currentCamera2;

    public MultiCameraDialogFragment() {
    }

    /**
     * Resolves each current device by matching its id in its list; if no entry matches, the device
     * stays null and updateUI shows "none". Both lists are iterated here, so they are expected to
     * be non-null.
     */
    public MultiCameraDialogFragment(List<MediaDevice> list, String currentId, List<MediaDevice> list2, String currentId2, SelectCameraListener selectCameraListener, TestDeviceListener testDeviceListener, int videoMode, boolean swapVideo) {
        this.camera1List = list;
        this.currentCamera1Id = currentId;
        this.camera2List = list2;
        this.currentCamera2Id = currentId2;
        this.selectCameraListener = selectCameraListener;
        this.testDeviceListener = testDeviceListener;
        this.videoMode = videoMode;
        this.swapVideo = swapVideo;
        if (testDeviceListener != null) {
            showTest = true;
        }
        // The first entry with a matching id wins, and the loop stops there.
        for (MediaDevice device : list) {
            if (device.getDeviceId().equals(currentId)) {
                this.currentCamera1 = device;
                break;
            }
        }
        for (MediaDevice device : list2) {
            if (device.getDeviceId().equals(currentId2)) {
                this.currentCamera2 = device;
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_multi_camera, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (camera1List == null) { // made again by the system (a turn, a restore) without what it was opened with
            dismiss();
            return;
        }
        TextView titleTv = view.findViewById(R.id.title_tv);

        // The title text is also kept in the title field.
        titleTv.setText(title = getResources().getString(R.string.camera));

        final View camera1View = view.findViewById(R.id.view_camera1);
        final View camera2View = view.findViewById(R.id.view_camera2);

        camera1Tv = view.findViewById(R.id.tv_camera);
        camera2Tv = view.findViewById(R.id.tv_camera2);

        pipView = view.findViewById(R.id.view_pip);
        sideView = view.findViewById(R.id.view_side);
        pipCb = view.findViewById(R.id.cb_pip);
        sideCb = view.findViewById(R.id.cb_side);
        pipSwapIv = view.findViewById(R.id.iv_swap_pip);
        sideSwapIv = view.findViewById(R.id.iv_swap_side);
        pipIv = view.findViewById(R.id.iv_pip);
        sideIv = view.findViewById(R.id.iv_side);

        layoutView = view.findViewById(R.id.view_layout);

        // The label is not changed here after a pick; it changes when the next
        // EnumerateDevicesEvent brings the new current device.
        camera1View.setOnClickListener((clickedView) -> {
            selectDeviceDialog = new SelectDeviceDialogFragment(camera1List, currentCamera1Id, getResources().getString(R.string.camera), device -> {
                selectDeviceDialog.dismiss();
                selectDeviceDialog = null;
                selectCameraListener.onSelectCamera1(device);

                if (status == 1) {
                    stopCameraPreview();
                }
            }, null, MediaDeviceType.VIDEO_IUPUT);
            selectDeviceDialog.show(getActivity().getSupportFragmentManager(), "SelectVideoInput1DialogFragment");
        });

        camera2View.setOnClickListener((clickedView) -> {
            // The second picker opens only when there is at least one second-camera entry; an
            // empty or null list makes the tap do nothing.
            if (camera2List != null && !camera2List.isEmpty()) {
                selectCameraDialog = new SelectCameraDialogFragment(camera2List, currentCamera2Id, getResources().getString(R.string.camera), device -> {
                    selectCameraDialog.dismiss();
                    selectCameraDialog = null;
                    selectCameraListener.onSelectCamera2(device);

                    if (status == 1) {
                        stopCameraPreview();
                    }
                }, null, MediaDeviceType.VIDEO_IUPUT);
                selectCameraDialog.show(getActivity().getSupportFragmentManager(), "SelectVideoInput2DialogFragment");
            }
        });

        // The row tap only checks the box and its listener does the work; tapping an already
        // checked row fires no change, so nothing is reported again.
        pipView.setOnClickListener((selectView) -> {
            pipCb.setChecked(true);
        });

        // Example: checking pip calls sideCb.setChecked(false), whose listener runs with false,
        // may stop the preview, and sends no mode; so one switch sends exactly one
        // onSetVideoMode(1).
        pipCb.setOnCheckedChangeListener((cb, isChecked) -> {
            if (status == 1) {
                stopCameraPreview();
            }

            if (isChecked) {
                pipSwapIv.setVisibility(View.VISIBLE);
                sideSwapIv.setVisibility(View.GONE);
                sideCb.setChecked(false);
                selectCameraListener.onSetVideoMode(1);
            }
        });

        // Only the pip icon is redrawn here; the side icon catches up on the next updateUI.
        pipSwapIv.setOnClickListener((v) -> {
            if (status == 1) {
                stopCameraPreview();
            }
            swapVideo = !swapVideo;
            if (swapVideo) {
                pipIv.setImageResource(R.drawable.ic_pip_2);
            } else {
                pipIv.setImageResource(R.drawable.ic_pip);
            }
            selectCameraListener.onSetSwapVideo(swapVideo);
        });

        sideView.setOnClickListener((selectView) -> {
            sideCb.setChecked(true);
        });

        sideCb.setOnCheckedChangeListener((cb, isChecked) -> {
            if (status == 1) {
                stopCameraPreview();
            }
            if (isChecked) {
                pipSwapIv.setVisibility(View.GONE);
                sideSwapIv.setVisibility(View.VISIBLE);
                pipCb.setChecked(false);
                selectCameraListener.onSetVideoMode(2);
            }
        });

        // Same toggle as the pip swap, sharing the single swapVideo flag, so swapping in one mode
        // also flips the other mode's state.
        sideSwapIv.setOnClickListener((v -> {
            if (status == 1) {
                stopCameraPreview();
            }
            swapVideo = !swapVideo;
            if (swapVideo) {
                sideIv.setImageResource(R.drawable.ic_sidebyside_2);
            } else {
                sideIv.setImageResource(R.drawable.ic_sidebyside);
            }
            selectCameraListener.onSetSwapVideo(swapVideo);
        }));

        testView = view.findViewById(R.id.tv_test);
        if (showTest) {
            testView.setVisibility(View.VISIBLE);

            // A second argument of false starts the test; onEvent later swaps this listener for
            // one that passes true, which stops it.
            testView.setOnClickListener((v) -> {
                MediaDevice currentDevice = getCurrentDevice();
                if (testDeviceListener != null && currentDevice != null) {
                    testDeviceListener.onTest(currentDevice, false);
                }
            });
        } else {
            testView.setVisibility(View.GONE);
        }

        // Registered after every view is looked up, because both event handlers write to testView
        // and the fields updateUI uses.
        EventBus.getDefault().register(this);

        updateUI();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Fixes the width at 540dp with height following the content, and clears the window
            // background so only the inflated layout is drawn.
            getDialog().getWindow().setLayout(ViewUtils.dpToPxInt(getContext(), 540.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);

        // A test still running when the view goes away is stopped here, so the preview does not
        // outlive the dialog.
        if (status == 1) {
            MediaDevice currentDevice = getCurrentDevice();
            if (testDeviceListener != null && currentDevice != null) {
                testDeviceListener.onTest(currentDevice, true);
            }
        }
    }

    /**
     * Changes only the first camera's id, not currentCamera1, so the shown label stays until the
     * next updateUI after an event.
     */
    public void setCurrentDeviceId(String currentDeviceId) {
        this.currentCamera1Id = currentDeviceId;
    }

    /**
     * Linear scan of the first camera list; returns null when the id is null or absent, since a
     * device id never equals null. Only the first camera is ever tested.
     */
    private MediaDevice getCurrentDevice() {
        MediaDevice currentDevice = null;
        for (MediaDevice device : camera1List) {
            if (device.getDeviceId().equals(currentCamera1Id)) {
                currentDevice = device;
                break;
            }
        }

        return currentDevice;
    }

    /**
     * Also called from onEvent, so it must only read fields and set views, never assume the
     * first-call state.
     */
    private void updateUI() {
        if (currentCamera1 == null) {
            camera1Tv.setText(R.string.none);
        } else {
            camera1Tv.setText(currentCamera1.getLabel());
        }

        if (currentCamera2 == null) {
            camera2Tv.setText(R.string.none);
        } else {
            camera2Tv.setText(currentCamera2.getLabel());
        }

        // Layout options appear only for two distinct cameras: with both set to the same id, or
        // either missing, the row is hidden.
        if (currentCamera1 != null && currentCamera2 != null && !currentCamera1.getDeviceId().equals(currentCamera2.getDeviceId())) {
            layoutView.setVisibility(View.VISIBLE);
        } else {
            layoutView.setVisibility(View.GONE);
        }

        // Because the checkbox listeners are already attached, checking a box that was unchecked
        // here also sends onSetVideoMode back to the listener.
        if (videoMode == 1) {
            pipCb.setChecked(true);
            pipSwapIv.setVisibility(View.VISIBLE);
            sideSwapIv.setVisibility(View.GONE);
        } else if (videoMode == 2) {
            sideCb.setChecked(true);
            pipSwapIv.setVisibility(View.GONE);
            sideSwapIv.setVisibility(View.VISIBLE);
        }

        if (swapVideo) {
            pipIv.setImageResource(R.drawable.ic_pip_2);
            sideIv.setImageResource(R.drawable.ic_sidebyside_2);
        } else {
            pipIv.setImageResource(R.drawable.ic_pip);
            sideIv.setImageResource(R.drawable.ic_sidebyside);
        }
    }

    /**
     * Passing true stops the test for the current first camera.
     */
    private void stopCameraPreview() {
        MediaDevice currentDevice = getCurrentDevice();
        testDeviceListener.onTest(currentDevice, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TestDeviceEvent event) {
        // Status 1 from the event means a test is running; the same button is rewired below so it
        // stops the test instead of starting it.
        if (event.getTestDevice().getStatus() == 1) {
            status = 1;
            testView.setText(R.string.media_camera_stop);
            testView.setTextColor(Color.parseColor("#b92d12"));

            testView.setOnClickListener((v) -> {
                MediaDevice currentDevice = getCurrentDevice();
                if (testDeviceListener != null && currentDevice != null) {
                    testDeviceListener.onTest(currentDevice, true);
                }
            });
        } else {
            // Any other status counts as stopped, and the button goes back to starting a test.
            status = 0;
            testView.setText(R.string.media_camera_start);
            testView.setTextColor(Color.parseColor("#1876d2"));

            testView.setOnClickListener((v) -> {
                MediaDevice currentDevice = getCurrentDevice();
                if (testDeviceListener != null && currentDevice != null) {
                    testDeviceListener.onTest(currentDevice, false);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnumerateDevicesEvent event) {
        // Every field the dialog shows is replaced from the event before redrawing, including the
        // lists later passed to the pickers.
        currentCamera1 = event.getEnumerateDevices().getCurrentVideoInput();
        currentCamera2 = event.getEnumerateDevices().getCurrentVideoInput2();
        // A missing current device also clears its id, so getCurrentDevice returns null and the
        // test buttons do nothing.
        currentCamera1Id = currentCamera1 == null ? null : currentCamera1.getDeviceId();
        currentCamera2Id = currentCamera2 == null ? null : currentCamera2.getDeviceId();

        camera1List = event.getEnumerateDevices().getAvailableDevices().getVideoInput();
        camera2List = event.getEnumerateDevices().getAvailableDevices().getVideoInput2();
        videoMode = event.getEnumerateDevices().getVideoMode();
        swapVideo = event.getEnumerateDevices().getSwapVideo();

        // Redraws labels, the layout row, the mode boxes and the swap icons from the values just
        // taken from the event.
        updateUI();
    }
}
