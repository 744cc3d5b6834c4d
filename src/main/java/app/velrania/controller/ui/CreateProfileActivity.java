/*
 * Lets the user set a display name and avatar, and enables Save only while the view model reports
 * the profile as valid. Name edits go into the view model through the text watcher. Avatar taps go
 * through permissionCheck, then the camera or picker, then onActivityResult, startCropping and
 * finally onCropResult, which shows the cropped image and stores its path. An existing account
 * also gets a toolbar and a delete link. Delete fetches a temporary token that opens an external
 * page, and an account-deleted signal logs out to HomeActivity.
 */
package app.velrania.controller.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.velrania.controller.R;
import app.velrania.controller.autoupdate.UpdateManager;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.core.TeamLinkApplication;
import app.velrania.controller.databinding.ActivityCreateProfileBinding;
import app.velrania.controller.util.OSUtils;
import app.velrania.controller.viewmodel.CreateProfileViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class CreateProfileActivity extends InjectableVMActivity<CreateProfileViewModel, ActivityCreateProfileBinding> {

    /**
     * Request codes let onRequestPermissionsResult and onActivityResult tell the camera and picker
     * flows apart. onActivityResult also matches UCrop.REQUEST_CROP, so none of these values may
     * equal it.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1;
    private static final int PICKER_PERMISSION_REQUEST = 2;
    private static final int CAMERA_PICKER_REQUEST = 3;
    private static final int IMAGE_PICKER_REQUEST = 4;

    /**
     * Target the camera is told to write into. It is set in initiateCamera before launch and read
     * back in onCameraResult, because the camera result is handled without looking at its intent.
     */
    private Uri cameraCaptureUri;
    /**
     * Only onTextChanged acts. Each keystroke stores the trimmed name in the view model and
     * recomputes whether Save is enabled.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String name = s.toString();
            // Example: "  Ann " is stored as "Ann", and a field holding only spaces stores an
            // empty string.
            viewModel.name = name.trim();
            checkValid();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public ActivityCreateProfileBinding inflate(LayoutInflater inflater) {
        return ActivityCreateProfileBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must be obtained first, because every step below reads or writes its
        // fields.
        setupViewModel();
        // New accounts get no toolbar and no delete link, so only existing accounts can navigate
        // up or start deletion.
        if (!viewModel.isNewAccount){
            setupToolbar();
        }else{
             binding.tvDelete.setVisibility(View.GONE);
        }

        // The prefill is set before the watcher is attached, so it does not run checkValid. Save
        // stays disabled until a name edit or a finished crop re-validates.
        binding.etName.setText(viewModel.name);
        binding.etName.addTextChangedListener(textWatcher);
        binding.btnSave.setEnabled(false);

        // Index 0 is the camera path, which needs camera and storage permissions. Index 1 is the
        // picker, which needs storage only. The order of this array must match the which checks
        // below.
        String[] menu = new String[]{getString(R.string.takePhoto), getString(R.string.chooseFromAlum)};
        findViewById(app.velrania.controller.R.id.avatar_container).setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(CreateProfileActivity.this);
            builder.setItems(menu, (dialog, which) -> {
                if (which == 0) { // take photo
                    permissionCheck(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), CAMERA_PERMISSION_REQUEST);
                } else if (which == 1) { // choose
                    permissionCheck(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE), PICKER_PERMISSION_REQUEST);
                }
            });
            builder.show();
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // Delete does not act directly: it asks for a temporary token, and the tempToken
            // observer below finishes the flow.
            viewModel.getTempToken();
        });

        if (TeamLinkApplication.showUpdateDialog){
            // The static flag is cleared before the check runs, so only the first screen to reach
            // this point in the process checks for updates. DashboardActivity tests the same flag.
            TeamLinkApplication.showUpdateDialog = false;
            UpdateManager upgradeManagement =  new UpdateManager.Builder(this)
                    .setUrl("https://download.vendor.example/latest-controller.json")
                    .build();
            upgradeManagement.check();
        }

        viewModel.tempToken.observe(this, token -> {
            // Posting null after handling keeps a re-delivered value from reopening the page, and
            // this empty check skips that null.
            if (TextUtils.isEmpty(token)) return;
            Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse("https://user.vendor.example/connect?token="+token+"&redirect=deleteaccount"));
            // The page opens in a separate viewer task without staying in history, with the token
            // passed as a query parameter.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            startActivity(intent);
            viewModel.tempToken.postValue(null);
        });

        viewModel.accountDeleted.observe(this,deleted->{
            // Deletion ends in the same logout as the manual path, which clears the task back to
            // HomeActivity.
            if (deleted){
                logout();
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // User info is refreshed every time the screen becomes visible again, not only when it is
        // created.
        viewModel.getUserInfoAsync();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denial cancels the action. An empty grantResults array means the request was
        // interrupted, so the camera or picker does not start.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }
        if (granted){
            if (requestCode == CAMERA_PERMISSION_REQUEST) {
                initiateCamera();
            } else if (requestCode == PICKER_PERMISSION_REQUEST){
                initiatePicker();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by request code. The crop screen reports back through this same callback
        // with UCrop.REQUEST_CROP.
        if (requestCode == CAMERA_PICKER_REQUEST) {
            onCameraResult(resultCode);
        } else if (requestCode == IMAGE_PICKER_REQUEST) {
            onPickerResult(resultCode, data);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            onCropResult(resultCode, data);
        }
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(CreateProfileViewModel.class);
        // A stored avatar, if there is one, is shown as a circle before the user changes anything.
        if (!TextUtils.isEmpty(viewModel.avatarUrl)) {
            Glide.with(this).load(viewModel.avatarUrl).apply(RequestOptions.circleCropTransform()).into(binding.ivAvatar);
        }
        // Save hands the data to the view model and closes this screen. A new account is then sent
        // on to the dashboard, while an existing one falls back to the screen that opened it.
        binding.btnSave.setOnClickListener(v -> {
            viewModel.save();
            finish();
            if (viewModel.isNewAccount){
                Intent intent = new Intent();
                intent.setClass(this, DashboardActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is known to be non-null here only because setSupportActionBar was
        // just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(null);
        // The up arrow behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Requests only the permissions not yet held. When none are missing it runs the action at
     * once; otherwise the action waits for onRequestPermissionsResult with the same requestCode.
     * Below Marshmallow, granted stays true, so the action always runs immediately. Example:
     * camera held but storage missing, so only storage is requested.
     */
    private void permissionCheck(final List<String> permissions, final int requestCode) {
        boolean granted = true;

        if (OSUtils.hasMarshmallow()) {
            List<String> requiredPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    requiredPermissions.add(permission);
                }
            }

            granted = requiredPermissions.isEmpty();

            if (!granted) {
                // Not all permissions are granted, request them
                String[] permissionArray = requiredPermissions.toArray(new String[requiredPermissions.size()]);
                requestPermissions(permissionArray, requestCode);
            }
        }

        if (granted) {
            if (requestCode == CAMERA_PERMISSION_REQUEST) {
                initiateCamera();
            } else if (requestCode == PICKER_PERMISSION_REQUEST){
                initiatePicker();
            }
        }
    }

    private void initiateCamera() {
        // The random name gives every capture a new file. createTempFile adds its own characters
        // and the .jpg suffix inside the external cache directory.
        String tempFileName = "image-" + UUID.randomUUID().toString();
        try {
            File imageFile = File.createTempFile(tempFileName, ".jpg", getExternalCacheDir());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Several extra keys ask for the front camera. A camera app that does not recognise a
            // key simply ignores it.
            intent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            // From Lollipop on, a FileProvider content URI is passed instead of a raw file URI.
            // The authority built here must equal the provider's declared authority, or
            // getUriForFile throws.
            if (OSUtils.hasLollipop()) {
                cameraCaptureUri = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".fileprovider", imageFile);
            } else {
                cameraCaptureUri = Uri.fromFile(imageFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraCaptureUri);
            startActivityForResult(intent, CAMERA_PICKER_REQUEST);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to create image file", Toast.LENGTH_SHORT).show();
        }
    }

    private void initiatePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Pick an image"), IMAGE_PICKER_REQUEST);
    }

    private void onCameraResult(int resultCode) {
        // Only a successful capture with a known target moves on to cropping, and the image is
        // read from cameraCaptureUri.
        if (resultCode == RESULT_OK) {
            if (cameraCaptureUri != null) {
                startCropping(cameraCaptureUri);
            }
        }
    }

    private void onPickerResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                startCropping(uri);
            }
        }
    }

    private void startCropping(Uri sourceUri) {
        // Crop output goes to a new, randomly named file in the internal cache, separate from the
        // source. UCrop returns with REQUEST_CROP.
        Uri destUri = Uri.fromFile(new File(getCacheDir(), UUID.randomUUID().toString() + ".jpg"));

        UCrop.of(sourceUri, destUri).start(this);
    }

    private void onCropResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            ImageView avatarView = findViewById(R.id.iv_avatar);
            // getOutput yields the destination file URI chosen in startCropping.
            Uri resultUrl = UCrop.getOutput(data);
            Glide.with(this).load(resultUrl).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_avatar_default).into(avatarView);
            // The view model keeps the local file path, not the URI, so avatarUrl can now hold
            // either the loaded value or a local path.
            viewModel.avatarUrl = resultUrl.getPath();
            // A new avatar can change validity even when the name is unchanged, so Save is
            // re-evaluated here.
            checkValid();
        }
    }

    /**
     * Clears the session in the view model, then starts HomeActivity with NEW_TASK and CLEAR_TASK.
     * Every activity in the task, including this one, is removed, so back cannot return here.
     */
    public void logout() {
        viewModel.logout();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
    }

    /**
     * The single place that maps viewModel.isValid() onto the Save button. It runs after every
     * name edit and every completed crop.
     */
    private void checkValid(){
        if (viewModel.isValid()) {
            binding.btnSave.setEnabled(true);
        } else {
            binding.btnSave.setEnabled(false);
        }
    }
}
