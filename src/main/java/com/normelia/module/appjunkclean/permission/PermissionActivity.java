/*
 * Shows a storage-permission screen, asks for storage access when its button is tapped, and closes
 * with a result code chosen by the jumpFrom extra. On devices where ActivityResultHelper reports
 * all-files access support, the button opens the all-files access request and a guide route.
 * onResume then checks that grant, asks once for data-directory folder access, and calls
 * onPermissionReady when both are held. On other devices, runtime storage permissions go through
 * EasyPermissions with request code 2. onRequestPermissionsResult forwards that result to
 * onPermissionsGranted or onPermissionsDenied.
 */
package com.normelia.module.appjunkclean.permission;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.normelia.lib.arch.controller.BaseActivity;
import com.normelia.module.junkui.JunkCleanActivity;

import ease.app.AppContext;
import ease.common.ResourceStrings;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.router.RouteLauncher;
import ease.apkscan.ActivityResultHelper;
import ease.permission.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionActivity
  extends BaseActivity
  implements EasyPermissions.PermissionCallbacks, View.OnClickListener
{
  private ImageView closeIcon;
  private AppCompatButton grantButton;
  /**
   * Set by onResume just before it asks for folder access, so the next resume that still lacks
   * access gives up with result 4 instead of asking again.
   */
  private boolean folderAccessRequested;
  /**
   * Comes from the "jumpFrom" extra in onCreate and stays 0 when the extra is absent.
   */
  private int jumpFrom;
  
  // The result handed back depends on the screen that opened this one.
  private void onPermissionReady()
  {
    if (jumpFrom == 16001) {
      setResult(7202);
    }
    else if (jumpFrom == 5) {
      setResult(RESULT_OK);
    } else if (jumpFrom == 2) {
      setResult(3);
    } else {
      // Any other caller, including the default 0, gets the clean screen started and no result
      // set.
      Intent intent = new Intent(this, JunkCleanActivity.class);
      startActivity(intent);
    } 
    finish();
  }
  
  protected void initViews() {
    grantButton = findViewById(ViewIds.btn_action);
    closeIcon = findViewById(ViewIds.iv_close);
    grantButton.setOnClickListener(this);
    closeIcon.setOnClickListener(this);
  }
  
  protected void startAnimation() {
    final View aniView = findViewById(ViewIds.view_ripple);
    ScaleAnimation scale = new ScaleAnimation(1.0F, 9.0F, 1.0F, 9.0F, 1, 0.5F, 1, 0.5F);
    
    // Both axes scale from 1 to 10 over 1000 ms while alpha falls from 0.4 to 0 over 500 ms, so
    // the ripple has faded out halfway through its growth.
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(aniView, "scaleX", new float[] { 1.0F, 10.0F });
    
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(aniView, "scaleY", new float[] { 1.0F, 10.0F });
    
    ObjectAnimator alpha = ObjectAnimator.ofFloat(aniView, "alpha", new float[] { 0.4F, 0.0F });
    alpha.setDuration(500L);
    scaleX.setDuration(1000L);
    scaleY.setDuration(1000L);
    
    // Visibility is set when scaleX starts, which is after the 500 ms post delay below, not during
    // onCreate.
    scaleX.addListener(new AnimatorListenerAdapter()
    {
      public void onAnimationStart(Animator animation)
      {
        super.onAnimationStart(animation);
        aniView.setVisibility(View.VISIBLE);
      }
    });
    scaleX.setInterpolator(new OvershootInterpolator());
    scaleY.setInterpolator(new OvershootInterpolator());
    final AnimatorSet as = new AnimatorSet();
    as.play(scaleX).with(scaleY).with(alpha);
    
    // Handler() binds to the looper of the calling thread, here the main thread in onCreate; the
    // set plays once and does not repeat.
    new Handler().postDelayed(new Runnable()
    {
      public void run() {
        as.start();
      }
    }, 500L);
  }
  
  public void finish()
  {
    // Runs before super.finish() so every exit path, including onPermissionReady, onClick and the
    // denial path, uses the same transition.
    overridePendingTransition(17432576, 17432577);
    super.finish();
  }
  
  public void onPermissionsDenied(int requestCode, List<String> perms)
  {
    Toast.makeText(this, getString(StringRes2.permission_denied), 1).show();
    // Only the 16001 caller is closed with result 0; other callers stay on this screen and can tap
    // the button again.
    if (jumpFrom == 16001) {
      setResult(0);
      finish();
    }
  }
  
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the folder request 110011 is handled here; the all-files request 110010 is checked
    // again in onResume instead.
    if ((data == null) || (requestCode != 110011)) {
      return;
    }
    // Android delivers this callback before onResume, so the access saved here is what
    // hasDataDirAccess sees on the following resume.
    ActivityResultHelper.saveDataDirAccess(data, AppContext.get());
  }
  
  public void onBackPressed() {
    // Callers other than 16001 and 2 get no result set here.
    if (jumpFrom == 16001) {
      setResult(7202);
    } else if (2 == jumpFrom) {
      setResult(4);
    }
    super.onBackPressed();
  }
  
  public void onClick(View view) {
    int id = view.getId();
    if (id == ViewIds.iv_close) {
      if (jumpFrom == 16001) setResult(7202);
      finish();
    } else if (id == ViewIds.btn_action) {
      // When all-files access is already granted the tap does nothing, because onResume has
      // already moved on.
      if (ActivityResultHelper.supportsAllFilesAccess()) {
        if (!Environment.isExternalStorageManager()) {
          ActivityResultHelper.requestAllFilesAccess(this, 110010);
          RouteLauncher.launch(AppContext.get(), "/JunkUI/Activity/ToastPerm", new Bundle());
        }
      } else {
        // Request code 2 must match the check in onPermissionsGranted, or a grant would not close
        // the screen.
        PermissionUtils.requestPermissions(this, ResourceStrings.getString(StringRes2.permission_rationale), 2, PermissionUtils.STORAGE_PERMISSIONS);
      }
    }
  }
  
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_permission);
    
    initViews();
    startAnimation();
    new PermissionHandler(this);
    Intent intent = getIntent();
    if (intent != null) {
      // jumpFrom is still 0 while initViews and startAnimation run, so they must not depend on it.
      jumpFrom = intent.getIntExtra("jumpFrom", 0);
    }
  }
  
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding is what makes EasyPermissions call onPermissionsGranted or onPermissionsDenied on
    // this activity.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }
  
  protected void onResume()
  {
    super.onResume();
    // Devices without all-files support stop here and rely on the EasyPermissions callbacks
    // instead.
    if ((!ActivityResultHelper.supportsAllFilesAccess()) || (!Environment.isExternalStorageManager())) {
      return;
    }
    boolean granted = ActivityResultHelper.hasDataDirAccess(AppContext.get());
    if (!granted) {
      // Folder access is asked only once; a second return without it gives up.
      if (folderAccessRequested) {
        setResult(4);
        finish();
      } else {
        folderAccessRequested = true;
        ActivityResultHelper.requestDataDirAccess(this, 110011);
        RouteLauncher.launch(AppContext.get(), "/JunkUI/Activity/FolderPerm", new Bundle());
      }
    }
    else {
      onPermissionReady();
    }
  }
  
  public void onPermissionsGranted(int requestCode, List<String> perms)
  {
    // The permissions are checked again so that a callback for only part of the storage set does
    // not finish the screen.
    if ((2 == requestCode) && 
      (PermissionUtils.hasStoragePermissions(this)))
    {
      onPermissionReady();
    }
  }
  
  private static class PermissionHandler
    extends Handler
  {
    /**
     * A weak reference keeps the handler from holding the activity after it is destroyed;
     * handleMessage does nothing once the activity has been collected.
     */
    protected WeakReference<PermissionActivity> activityRef;
    
    public PermissionHandler(PermissionActivity activity)
    {
      activityRef = new WeakReference<>(activity);
    }
    
    @SuppressLint({"ShowToast"})
    public static void showToast(final Context context, final CharSequence txt) {
      final Toast toast = Toast.makeText(context.getApplicationContext(), txt, 0);
      View view = LayoutInflater.from(context.getApplicationContext()).inflate(LayoutIds.toast_permission, null);
      final ImageView icon = view.findViewById(ViewIds.iv_toast_icon);
      final View bar = view.findViewById(ViewIds.view_toast_progress);
      TextView tv = view.findViewById(ViewIds.tv_toast_text);
      tv.setText(txt);
      
      bar.post(new Runnable()
      {
        public void run()
        {
          // The bar's drawable cycles between two fixed colours, 1000 ms per run for six runs (the
          // first plus five repeats).
          ObjectAnimator objAnim = ObjectAnimator.ofArgb((GradientDrawable)bar.getBackground(), "color", new int[] { -3750459, -14379533 });
          
          objAnim.setDuration(1000L);
          objAnim.setRepeatCount(5);
          objAnim.setRepeatMode(ValueAnimator.RESTART);
          objAnim.start();
          // Posting means the width is read after layout; for example, a 600 px bar moves the icon
          // from 0 to 550 px, and this repeats without end.
          ObjectAnimator objAnim2 = ObjectAnimator.ofFloat(icon, "translationX", new float[] { 0.0F, bar.getWidth() - 50 });
          
          objAnim2.setDuration(1000L);
          objAnim2.setRepeatCount(ValueAnimator.INFINITE);
          objAnim2.setRepeatMode(ValueAnimator.RESTART);
          objAnim2.start();
        }
      });
      // Shows the toast across the full width at the bottom of the screen.
      toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
      toast.setView(view);
      toast.show();
    }
    
    public void handleMessage(Message msg)
    {
      PermissionActivity activity = (PermissionActivity)activityRef.get();
      if (activity != null)
      {
        int i = msg.what;
        // Only message 11001 shows the hint toast; other messages are ignored.
        if (11001 == i)
        {
          showToast(activity, activity.getString(StringRes2.permission_toast_hint));
        }
      }
    }
  }
}
