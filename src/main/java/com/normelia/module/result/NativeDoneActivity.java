/*
 * Shows a completion screen after a cleaning task. initData reads the task type and source from
 * the launching Intent, records page-view analytics, and plays an animation built from the result
 * data. Three seconds later it fades in a background and inflates a feed of further cleaning
 * suggestions. The type string picks a CleanType: its id selects the header and feed contents, and
 * its title fills the toolbar. Back or toolbar navigation finishes the page, first releasing the
 * main-page launcher when the source was the wallpaper.
 */
package com.normelia.module.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.lib.arch.controller.old.PreBaseActivity;

import ease.config.EventTracker;
import ease.feeds.FeedsLoader;
import ease.helper.JunkResultHelper;
import ease.holder.AnimatedHolder;
import ease.holder.CategoryHolder;
import ease.launcher.MainPageLauncher;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import kotlin.Unit;
import ease.prefs.Prefs;
import ease.analytics.AnalyticsEvent;
import ease.stats.StatisticsManager;

public class NativeDoneActivity extends PreBaseActivity {
   /**
    * Bound to the thread that constructs the activity; it carries only the delayed switch to the
    * feed, which onDestroy clears.
    */
   private final Handler handler = new Handler();
   private FrameLayout container;
   private String fromSource;
   private Toolbar toolbar;
   /**
    * Result payload from JunkResultHelper, bound both to the animation holder and to the feed
    * header.
    */
   private Object doneData;
   private String sourceType;
   private ViewStub viewStub;
   /**
    * Null until showFeeds first runs; caching it keeps the stub from being inflated twice.
    */
   private View feedsView;
   private String jumpFrom;
   private int typeId;

   /**
    * Unknown strings, including the "junk" default set in initData, fall to JUNK_CLEAN. No string
    * here maps to APK_CLEAN.
    */
   private CleanType parseCleanType(String type) {
      switch (type) {
         case "battery_saver":
            return CleanType.BATTERY_SAVER;
         case "anti_virus":
            return CleanType.ANTI_VIRUS;
         case "cpu_cooler":
            return CleanType.CPU_COOLER;
         case "wechat":
            return CleanType.WECHAT_JUNK;
         case "notification_cleaner":
            return CleanType.NOTIFICATION_CLEANER;
         case "phone_boost":
            return CleanType.PHONE_BOOST;
         default:
            return CleanType.JUNK_CLEAN;
      }
   }

   /**
    * Called through the callback registered in initData. The page name is always added; source and
    * type are added only when non-empty.
    */
   private Unit fillEventParams(AnalyticsEvent analyticsEvent) {
      analyticsEvent.put("name", "page_done");
      if (!TextUtils.isEmpty(this.fromSource)) {
         analyticsEvent.put("from_source", this.fromSource);
      }

      if (!TextUtils.isEmpty(this.sourceType)) {
         analyticsEvent.put("type", this.sourceType);
      }

      return null;
   }

   /**
    * Runs from the delayed post. INVISIBLE hides the animation but keeps its layout space.
    */
   private void hideAdView(AnimatedHolder animatedHolder) {
      this.showFeeds();
      animatedHolder.animationView().setVisibility(View.INVISIBLE);
   }

   private void onNavigationClick(View view) {
      this.onBackPressed();
   }

   private void showFeeds() {
      final View background = this.findViewById(ViewIds.DONE_BACKGROUND);
      // The listener reveals the background only when the fade begins, so it rises from alpha 0 to
      // 1 over 500 ms instead of appearing at once.
      ObjectAnimator animator = ObjectAnimator.ofFloat(background, View.ALPHA, 0.0F, 1.0F);
      animator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationStart(Animator animator) {
            background.setVisibility(View.VISIBLE);
         }
      });
      animator.setDuration(500L);
      animator.start();
      toolbar.setTitle("");
      // A ViewStub can inflate only once because it replaces itself, so later calls reuse the
      // cached view.
      if (this.feedsView == null) {
         this.feedsView = viewStub.inflate();
      }

      View header = this.feedsView.findViewById(ViewIds.CATEGORY_HEADER);
      RecyclerView recyclerView = this.feedsView.findViewById(ViewIds.FEEDS_LIST);
      // typeId chooses the header and the feed items; loadFeeds also receives 0 and the jumpFrom
      // extra.
      new CategoryHolder(this, this.typeId).bindTo(header, this.doneData);
      (new FeedsLoader()).loadFeeds(this, recyclerView, this.typeId, 0L, jumpFrom);
   }

   @Override
   protected void initViews() {
      this.toolbar = this.findViewById(ViewIds.TOOLBAR);
      this.viewStub = this.findViewById(ViewIds.FEEDS_STUB);
      this.container = this.findViewById(ViewIds.CONTAINER);
   }

   @Override
   public int getLayoutId() {
      // Sets a fade transition as a side effect of returning the layout id.
      this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      return LayoutIds.LAYOUT_NATIVE_DONE;
   }

   @Override
   protected void initData() {
      Intent intent = this.getIntent();
      this.fromSource = intent.getStringExtra("from_source");
      this.sourceType = intent.getStringExtra("type");
      final NativeDoneActivity activity = this;
      StatisticsManager.registerParams((analyticsEvent) -> {
         return activity.fillEventParams(analyticsEvent);
      });
      EventTracker.track("page_done");
      // The first five visits of the done page are tracked as separate events
      int doneCount = Prefs.getInt("page_done_count");
      // With a stored count of 2, this visit records page_done_3 and stores 3; once the count
      // reaches 5, no numbered event is sent.
      if (doneCount < 5) {
         ++doneCount;
         EventTracker.track("page_done_" + doneCount);
         StatisticsManager.trackPage("page_done_" + doneCount);
         Prefs.putInt("page_done_count", doneCount);
      }

      this.jumpFrom = intent.getStringExtra("jumpFrom");
      intent.getBooleanExtra("is_in_valid", false);
      // Must come before parseCleanType, whose switch would throw on a null string.
      if (this.sourceType == null) {
         this.sourceType = "junk";
      }

      // The animation view is added and bound before the timer starts, so it shows during the
      // three-second wait.
      final AnimatedHolder animatedHolder = new AnimatedHolder(activity);
      this.container.addView(animatedHolder.animationView());
      CleanType cleanType = this.parseCleanType(this.sourceType);
      this.typeId = cleanType.getId();
      this.toolbar.setTitle(cleanType.getTitleRes());
      this.doneData = JunkResultHelper.fromIntent(intent);
      animatedHolder.bind(this.doneData);
      // Posted on handler, so onDestroy's handler cleanup removes it if the page closes first.
      this.handler.postDelayed(() -> {
         activity.hideAdView(animatedHolder);
      }, 3000L);
   }

   @Override
   protected void initListeners() {
      super.initListeners();
      final NativeDoneActivity activity = this;
      this.toolbar.setNavigationOnClickListener((view) -> {
         activity.onNavigationClick(view);
      });
   }

   @Override
   public void onBackPressed() {
      // Only the wallpaper entry releases the launcher singleton; every source finishes the page.
      if (!TextUtils.isEmpty(this.fromSource) && this.fromSource.equals("from_wallpaper")) {
         MainPageLauncher.getInstance().release();
      }

      this.finish();
   }

   @Override
   protected void onDestroy() {
      // Drops the pending feed switch so that hideAdView never runs on a destroyed page.
      this.handler.removeCallbacksAndMessages(null);
      super.onDestroy();
   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   @Override
   protected void onRestart() {
      super.onRestart();
   }

   /**
    * Pairs each task with the id passed to CategoryHolder and FeedsLoader and with its toolbar
    * title. The ids do not follow declaration order; for example, JUNK_CLEAN is 2.
    */
   enum CleanType {
      JUNK_CLEAN(2, StringRes2.JUNK_TITLE),
      PHONE_BOOST(1, StringRes2.BOOST_TITLE),
      BATTERY_SAVER(3, StringRes2.BATTERY_TITLE),
      CPU_COOLER(4, StringRes2.CPU_TITLE),
      APK_CLEAN(11, StringRes2.APK_CLEAN_TITLE),
      ANTI_VIRUS(10, StringRes2.VIRUS_TITLE),
      WECHAT_JUNK(7, StringRes2.WECHAT_TITLE),
      NOTIFICATION_CLEANER(6, StringRes2.NOTIFY_TITLE);

      private final int id;
      private final int titleRes;

      private CleanType(int id, int titleRes) {
         this.id = id;
         this.titleRes = titleRes;
      }

      public int getId() {
         return this.id;
      }

      public int getTitleRes() {
         return this.titleRes;
      }
   }
}
