/*
 * Shows a dialog with a list of media devices, highlights the current one through the adapter and
 * reports each pick to the select listener. Passing a test listener adds a test button whose
 * label, color and click action switch between start and stop as TestDeviceEvent posts arrive on
 * the EventBus. The status field remembers whether a test is running, and only those events change
 * it. While it is running, a new pick or the teardown of the view first sends a stop for the
 * device that was current.
 */
package app.velrania.controller.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.event.TestDeviceEvent;
import app.velrania.controller.mqtt.MediaDeviceType;
import app.velrania.controller.mqtt.model.MediaDevice;
import app.velrania.controller.ui.adapter.DeviceItemAdapter;
import app.velrania.controller.ui.listener.SelectDeviceListener;
import app.velrania.controller.ui.listener.TestDeviceListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDeviceDialogFragment extends DialogFragment {

    private List<MediaDevice> deviceList;
    private String currentDeviceId;
    private String title;
    private DeviceItemAdapter adapter;
    private SelectDeviceListener selectDeviceListener;
    private TestDeviceListener testDeviceListener;
    private TextView testView;
    private boolean showTest = false;
    private int status = 0; // 0: Off, 1: On
    private MediaDeviceType mediaDeviceType;

    /**
     * Used when the system rebuilds the fragment; such an instance has no device list and
     * dismisses itself when its view is made.
     */
    public SelectDeviceDialogFragment() {
    }

    /**
     * Test listener and device type stay null here, so no test button is shown.
     */
    public SelectDeviceDialogFragment(List<MediaDevice> deviceList, String currentId, String title, SelectDeviceListener select) {
        this(deviceList, currentId, title, select, null, null);
    }

    public SelectDeviceDialogFragment(List<MediaDevice> deviceList, String currentId, String title, SelectDeviceListener select, TestDeviceListener test, MediaDeviceType mediaDeviceType) {
        this.deviceList = deviceList;
        this.currentDeviceId = currentId;
        this.title = title;
        this.selectDeviceListener = select;
        this.testDeviceListener = test;
        // The test button's visibility comes only from whether a test listener was passed.
        if (test != null) {
            showTest = true;
        }
        this.mediaDeviceType = mediaDeviceType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_device, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (deviceList == null) { // made again by the system (a turn, a restore) without what it was opened with
            dismiss();
            return;
        }

        TextView tv_title = view.findViewById(R.id.title_tv);
        tv_title.setText(title);

        RecyclerView recyclerView = view.findViewById(R.id.device_rv);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DeviceItemAdapter(getContext(), currentDeviceId);
        // Stopping must happen before the current id changes, because getCurrentDevice still
        // returns the previous device until then.
        adapter.setSelectDeviceListener(device -> {
            if (status == 1) {
                MediaDevice value = getCurrentDevice();
                if (testDeviceListener != null && value != null) {
                    testDeviceListener.onTest(value, true);
                }
            }
            // The picked device's id becomes the current id both here and in the adapter.
            setCurrentDeviceId(device.getDeviceId());
            if (selectDeviceListener != null) {
                selectDeviceListener.onSelect(device);
            }
        });

        recyclerView.setAdapter(adapter);
        // The list goes in only after the adapter is attached to the view.
        adapter.setData(deviceList);

        // The first click starts a test (false). For VIDEO_IUPUT the label becomes the camera
        // start text; other types keep whatever the layout sets.
        testView = (TextView) view.findViewById(R.id.tv_test);
        if (showTest) {
            testView.setVisibility(View.VISIBLE);
            testView.setOnClickListener(v -> {
                MediaDevice value = getCurrentDevice();
                if (testDeviceListener != null && value != null) {
                    testDeviceListener.onTest(value, false);
                }
            });
            if (mediaDeviceType == MediaDeviceType.VIDEO_IUPUT) {
                testView.setText(R.string.media_camera_start);
            }
        } else {
            testView.setVisibility(View.GONE);
        }

        // Registration comes after testView is assigned, since onEvent uses it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and background apply only when the dialog and its window exist; the window fits its
        // content and is made transparent so only the layout's drawing is seen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the subscription gone first, no event can reach the view while the stop below is
        // sent.
        EventBus.getDefault().unregister(this);

        // Closing during a running test sends a stop for whichever device is current then.
        if (status == 1) {
            MediaDevice value = getCurrentDevice();
            if (testDeviceListener != null && value != null) {
                testDeviceListener.onTest(value, true);
            }
        }
    }

    /**
     * Depends on the adapter from onViewCreated, so it is valid only once the view has been
     * created.
     */
    public void setCurrentDeviceId(String id) {
        this.currentDeviceId = id;
        adapter.setCurrentDeviceId(id);
    }

    /**
     * Walks the list in order and returns the first device whose id equals the current id, e.g.
     * ids x, y with current y gives the second entry; a null current id never matches and yields
     * null.
     */
    private MediaDevice getCurrentDevice() {
        for (MediaDevice device : deviceList) {
            String currentName = device.getDeviceId();
            if (currentName.equals(currentDeviceId)) {
                return device;
            }
        }
        return null;
    }

    //region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final TestDeviceEvent event) {
        // A status of 1 means running; every other value falls to the stopped branch.
        if (event.getTestDevice().getStatus() == 1) {
            status = 1;
            if (mediaDeviceType == MediaDeviceType.VIDEO_IUPUT) {
                testView.setText(R.string.media_camera_stop);
            } else {
                testView.setText(R.string.stop);
            }
            testView.setTextColor(Color.parseColor("#b92d12"));
            // The button's listener is replaced, so one button serves as stop now and as start
            // after the next stopped event.
            testView.setOnClickListener(v -> {
                MediaDevice value = getCurrentDevice();
                if (testDeviceListener != null && value != null) {
                    testDeviceListener.onTest(value, true);
                }
            });
        } else {
            status = 0;
            if (mediaDeviceType == MediaDeviceType.VIDEO_IUPUT) {
                testView.setText(R.string.media_camera_start);
            } else {
                testView.setText(R.string.test);
            }
            testView.setTextColor(Color.parseColor("#1876d2"));
            // In the stopped state a click asks for a fresh test with false.
            testView.setOnClickListener(v -> {
                MediaDevice value = getCurrentDevice();
                if (testDeviceListener != null && value != null) {
                    testDeviceListener.onTest(value, false);
                }
            });
        }
    }
    //endregion
}
