/*
 * Dismisses the held dialog whenever the observed lifecycle owner stops; adsDialog must be set
 * before any onStop arrives.
 */
package com.normelia.module.result;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class AdsDialogObserver implements DefaultLifecycleObserver {

   DelayAdsDialog adsDialog;

   @Override
   public void onStop(@NonNull LifecycleOwner owner) {
      adsDialog.dismiss();

      DefaultLifecycleObserver.super.onStop( owner );
   }
}
