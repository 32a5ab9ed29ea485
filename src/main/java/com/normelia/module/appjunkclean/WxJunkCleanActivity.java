/*
 * Shows the result of a junk scan for the type passed in KEY_TYPE as a set of cards, then runs a
 * timed cleaning animation and hands off to a result page. The presenter calls back through
 * showResult for progress, showGroup for per-type groups, removeItem and updateItem for photo
 * items, and addItems on completion. showResult, showGroup and updateItem post their work to the
 * UI thread, where the byte totals and cards are updated. A size card's action, or a cached
 * module_type at launch, calls startScanType: it counts down while the presenter processes the
 * groups, then opens the done page. A photo card opens a picture list whose deletions return
 * through onActivityResult; totalJunkBytes is the shared total that scanning raises and cleaning
 * or deletion lowers.
 */
package com.normelia.module.appjunkclean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.normelia.lib.arch.controller.old.PreBaseMVPActivity;
import com.normelia.module.appjunkclean.permission.PermissionActivity;
import com.normelia.module.result.NativeDoneActivity;
import com.normelia.module.view.OvalImageView;
import com.google.android.material.appbar.AppBarLayout;

import ease.binder.PhotoListBinder;
import ease.dialog.ConfirmDialog;
import ease.util.FileSizeFormatter;
import kotlin.jvm.functions.Function0;
import ease.imageloader.ImageLoaderProvider;
import ease.scanning.FileEntry;
import ease.junk.ImageItem;
import ease.model.JunkItem;
import ease.junktype.JunkTypeNames;
import ease.permission.PermissionUtils;
import ease.model.Photo;
import ease.prefs.Prefs;
import ease.resources.DrawableIds;
import ease.resources.LayoutIds;
import ease.resources.StringRes2;
import ease.resources.ViewIds;
import ease.scan.ScanPresenter;
import ease.scan.ScanView;
import ease.scanitem.ScanItem;
import ease.util.ScreenUtil;
import ease.store.ResultStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Reached through the router path on the annotation; scanType picks both the category
 * presenter.loadCategory scans and the name shown in the toolbar title.
 */
@Route(path = "/JunkUI/Activity/AppJunkClean")
public class WxJunkCleanActivity extends PreBaseMVPActivity<ScanPresenter> implements ScanView, View.OnClickListener {
    /**
     * Gap between floating icons: each icon helper posts at animationDelayMs and then adds this,
     * so the ten icons of one clean land 300 ms apart.
     */
    private static final long ANIMATION_ITEM_DELAY = 300L;
    /**
     * Length in milliseconds of the countdown that beginScan starts.
     */
    private static final long LOADING_ANIMATION_DURATION = 3000L;
    /**
     * Pause after the countdown ends before the done page is opened and scanInProgress clears.
     */
    private static final long PROGRESS_HIDE_DELAY = 1000L;

    /**
     * Filled from the KEY_TYPE int extra by the generated injector; stays 0 when the extra is
     * missing.
     */
    @Autowired(name = "KEY_TYPE")
    int scanType;
    private CardView typeTenCard;
    private CardView firstPhotoCard;
    private CardView secondPhotoCard;
    private CardView typeNineCard;
    private View fifthCard;
    private View typeFifteenCard;
    private RelativeLayout headerCard;
    private RelativeLayout secondCard;
    private RelativeLayout firstCard;
    private RelativeLayout thirdCard;
    private RelativeLayout fourthCard;
    private LinearLayout photoRowFirst;
    private LinearLayout photoRowSecond;
    private LinearLayout progressContainer;
    private TextView summaryText;
    private TextView doneText;
    private TextView counterText;
    private AppBarLayout appBar;
    private ImageView scanIcon;
    private ImageView ringIcon;
    private RelativeLayout animationLayer;
    private Toolbar toolbar;
    private ConfirmDialog exitDialog;
    private AppCompatTextView chatLabel;
    private AppCompatTextView videoLabel;
    private AppCompatTextView documentLabel;
    private TextView voiceLabel;

    private AppCompatTextView headerActionText;

    private AppCompatTextView subtitleText;

    private AppCompatTextView fifthSubtitle;

    private AppCompatTextView totalSizeText;

    private AppCompatTextView scanStatusText;

    private CardView typeSixCard;
    private ProgressBar progressBar;
    private CoordinatorLayout contentLayout;
    private Handler uiHandler;
    private ObjectAnimator ringRotator;
    private ObjectAnimator iconRotator;
    private AnimatorSet rotationSet;
    private AnimatorSet fadeSet;
    /**
     * Start delay for the next floating icon. It is only ever increased, so after a first clean's
     * ten icons (100 to 2800 ms) a second clean in the same activity starts at 3100 ms.
     */
    private long animationDelayMs = 100;
    /**
     * Card action listeners: each records its card type and starts a clean of that type's
     * accumulated groups through startScanType.
     */
    private final NoOpClickListener typeSixClick = new NoOpClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            startScanType(6, typeSixGroups);
        }
    };
    private final NoOpClickListener typeFifteenClick = new NoOpClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            startScanType(15, typeFifteenGroups);
        }
    };
    private final NoOpClickListener typeTenClick = new NoOpClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            startScanType(10, typeTenGroups);
        }
    };
    /**
     * Opens the type 14 photo list; it is attached to both the second photo card and that card's
     * action.
     */
    private final NoOpClickListener scanButtonClick = new NoOpClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            openSecondPhotoList("Button");
        }
    };
    /**
     * Read by showPrimaryCard and showSecondaryCard to choose between hiding the progress bar and
     * anchoring it below the shown card.
     */
    private boolean firstProgressHidden;
    private boolean secondProgressHidden;
    private final NoOpClickListener photoButtonClick = new NoOpClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            openFirstPhotoList("Button");
        }
    };
    /**
     * Every group reported by showGroup, across all types; emptied at each loadData.
     */
    private List<FileEntry> allGroups;
    /**
     * Confirmed junk total: raised by each showGroup batch and lowered by handleCleanResult and
     * handlePhotoDeleteResult. handleCleanResult finishes the activity once it drops to zero or
     * below.
     */
    private long totalJunkBytes;
    /**
     * Per-type group lists. handleScanResults appends to them, so a type's byte total covers every
     * batch received for it.
     */
    private List<FileEntry> typeSixGroups;
    private List<FileEntry> typeEightGroups;
    private List<FileEntry> typeSevenGroups;
    private long typeSixBytes;
    private List<FileEntry> typeNineGroups;
    private long typeNineBytes;
    private List<FileEntry> typeTenGroups;
    private long typeTenBytes;
    /**
     * Makes showResultPageIfIdle open the done page at most once per clean; startScanType and
     * openSecondPhotoList reset it.
     */
    private boolean resultShown;
    private List<FileEntry> typeFifteenGroups;
    private long typeFifteenBytes;
    /**
     * Display total fed by progress reports. handleScanResults resets it to totalJunkBytes, so
     * sizes counted before a batch arrived give way to the batch's real total.
     */
    private long scannedBytes;
    /**
     * Set by addItems; after that, showResult drops every progress report.
     */
    private boolean scanComplete;
    /**
     * Delay before refreshSummaryText. addItems adds 1000 before each use, so the first completion
     * waits 1200 ms.
     */
    private long finishDelayMs = 200L;
    /**
     * Byte count sent to the done page: the countdown total of the last clean plus bytes deleted
     * from the photo lists.
     */
    private long resultBytes;
    /**
     * Set by beginScan and cleared by the runnable posted when the countdown ends. While it is
     * true, a back press after the dialog opens the done page instead of finishing.
     */
    private boolean scanInProgress;
    /**
     * Photo lists rebuilt by removeItem: photoListFirst for type 13 and photoListSecond for type
     * 14. photoBytesFirst and photoBytesSecond hold their byte sums.
     */
    private List<Photo> photoListSecond;
    private List<Photo> photoListFirst;
    private long photoBytesFirst;
    private long photoBytesSecond;
    private AppCompatTextView firstCardAction;
    private AppCompatTextView secondCardAction;
    private AppCompatTextView thirdCardAction;
    private AppCompatTextView fourthCardAction;
    private AppCompatTextView fifthCardAction;
    /**
     * from_source extra of the launching intent, passed unchanged to the done page.
     */
    private String fromSource;
    private final NoOpClickListener typeNineClick = new NoOpClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            startScanType(9, typeNineGroups);
        }
    };
    /**
     * Type of the card acted on last; handleCleanResult uses it to decide which total to subtract.
     */
    private int currentType = 0;
    /**
     * Unit of the countdown: true when it counts raw bytes, false when it counts whole mebibytes.
     */
    private boolean valueInBytes = false;

    /**
     * Queues one icon at the current delay, then pushes the delay 300 ms on. When it runs, a 40 dp
     * ImageView is added to the animation layer and sent along arc index 2, the bottom half; the
     * animation removes it at the end.
     */
    private void addFloatingIconAt1() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView floatingIcon = new ImageView(WxJunkCleanActivity.this);
                floatingIcon.setLayoutParams(createFloatingParams());
                floatingIcon.setImageResource(DrawableIds.float_icon_2);
                animationLayer.addView(floatingIcon);
                createFloatingAnimator(floatingIcon, 2).start();
            }
        }, animationDelayMs);
        animationDelayMs += ANIMATION_ITEM_DELAY;
    }

    /**
     * Fixed icon with arc index 4, which 4 % 4 = 0 maps to the right-half arc.
     */
    private void addFloatingIconAt4() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView floatingIcon = new ImageView(WxJunkCleanActivity.this);
                floatingIcon.setLayoutParams(createFloatingParams());
                floatingIcon.setImageResource(DrawableIds.float_icon_4);
                animationLayer.addView(floatingIcon);
                createFloatingAnimator(floatingIcon, 4).start();
            }
        }, animationDelayMs);
        animationDelayMs += ANIMATION_ITEM_DELAY;
    }

    /**
     * Switches a size card from its loading state to the formatted size and a clean button. The
     * button is enabled only for a positive size, so an empty category cannot start a clean.
     */
    private void bindSizeCard(View cardView, long sizeBytes) {
        cardView.findViewById(ViewIds.size_card_loading).setVisibility(View.GONE);

        AppCompatTextView sizeText = cardView.findViewById(ViewIds.size_card_size);

        AppCompatTextView actionButton = cardView.findViewById(ViewIds.size_card_action);

        sizeText.setVisibility(View.VISIBLE);
        sizeText.setText(FileSizeFormatter.format(this, sizeBytes));

        cardView.findViewById(ViewIds.size_card_action);

        actionButton.setText(StringRes2.action_clean);
        if (0 < sizeBytes) {
            actionButton.setBackgroundResource(DrawableIds.bg_action_enabled);
            actionButton.setEnabled(true);
        } else {
            actionButton.setBackgroundResource(DrawableIds.bg_action_disabled);
            actionButton.setEnabled(false);
        }
    }

    /**
     * Works like bindSizeCard for a photo card, with a view button, and also trims the thumbnail
     * strip to the number of photos.
     */
    private void bindPhotoCard(View cardView, long sizeBytes, List<Photo> photoList) {
        cardView.findViewById(ViewIds.photo_card_loading).setVisibility(View.GONE);

        TextView sizeText = cardView.findViewById(ViewIds.photo_card_size);
        TextView extraCountText = cardView.findViewById(ViewIds.photo_card_more);
        AppCompatTextView actionButton = cardView.findViewById(ViewIds.photo_card_action);

        sizeText.setVisibility(View.VISIBLE);
        sizeText.setText(FileSizeFormatter.format(this, sizeBytes));

        // Zero or one photo leaves only slot 0, two leave slots 0-1, three leave slots 0-2, and
        // four show all slots with the extra-count text as laid out. Above four the text shows the
        // remainder: 10 photos give "+7", 1002 give "+999", and anything past 1002 is capped at
        // "999+".
        if (photoList.size() < 2) {
            cardView.findViewById(ViewIds.photo_badge_1).setVisibility(View.GONE);
            cardView.findViewById(ViewIds.photo_badge_2).setVisibility(View.GONE);
            extraCountText.setVisibility(View.GONE);
            cardView.findViewById(ViewIds.photo_thumb_3).setVisibility(View.GONE);
            cardView.findViewById(ViewIds.photo_thumb_2).setVisibility(View.GONE);
            cardView.findViewById(ViewIds.photo_thumb_1).setVisibility(View.GONE);
        } else if (photoList.size() < 3) {
            cardView.findViewById(ViewIds.photo_badge_2).setVisibility(View.GONE);
            extraCountText.setVisibility(View.GONE);
            cardView.findViewById(ViewIds.photo_thumb_3).setVisibility(View.GONE);
            cardView.findViewById(ViewIds.photo_thumb_2).setVisibility(View.GONE);
        } else if (photoList.size() < 4) {
            extraCountText.setVisibility(View.GONE);
            cardView.findViewById(ViewIds.photo_thumb_3).setVisibility(View.GONE);
        } else if (photoList.size() > 1002) {
            extraCountText.setText("999+");
        } else if (photoList.size() > 4) {
            extraCountText.setText("+" + (photoList.size() - 3));
        }

        actionButton.setText(StringRes2.action_view);
        if (0 < sizeBytes) {
            actionButton.setBackgroundResource(DrawableIds.bg_action_enabled);
            actionButton.setEnabled(true);
        } else {
            actionButton.setBackgroundResource(DrawableIds.bg_action_disabled);
            actionButton.setEnabled(false);
        }
    }

    /**
     * Switches the header to the finished state. summary_found must be set after setSizeText,
     * which writes the scanning wording into the same summary view.
     */
    @SuppressLint("SetTextI18n")
    private void refreshSummaryText() {
        scanStatusText.setText(StringRes2.scan_finished);
        String sizeText = FileSizeFormatter.formatCompact(this, totalJunkBytes);
        setSizeText(sizeText);
        summaryText.setText(getString(StringRes2.summary_found, sizeText));
    }

    /**
     * Disables the card's action before opening the type 14 picture page. With no photos nothing
     * opens, and the action stays disabled until bindPhotoCard or a delete result enables it
     * again.
     */
    private void openSecondPhotoList(String source) {
        currentType = 14;
        resultShown = false;
        secondCardAction.setEnabled(false);
        if (null != photoListSecond && photoListSecond.size() > 0) {
            openPhotoPage(photoListSecond, 14);
        }
    }

    /**
     * Loads the item's first path, so the item needs at least one path.
     */
    private void loadGroupThumbnail(ImageItem item, OvalImageView thumbImg) {
        String imageUrl = (String) item.getPaths().get(0);
        ImageLoaderProvider.INSTANCE.load(thumbImg, imageUrl);
    }

    private void loadThumbnail(String imageUrl, OvalImageView thumbImg) {
        ImageLoaderProvider.INSTANCE.load(thumbImg, imageUrl);
    }

    /**
     * Makes the status bar transparent and titles the toolbar with the name for scanType. The
     * navigation arrow goes through onBackPressed, so it follows the same exit-dialog rules as the
     * back key.
     */
    private void initToolbar() {
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().init();
        toolbar.setTitle(getString(StringRes2.title_format, JunkTypeNames.getName(scanType)));
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    /**
     * Adds sumItemBytes over the groups, and a null list counts as 0. Example: one group with
     * children of 3 and 4 bytes plus one with no children give 7.
     */
    private long sumGroupBytes(List<FileEntry> scanItemList) {
        if (null == scanItemList) {
            return 0;
        }
        long totalBytes = 0;
        for (FileEntry scanItem : scanItemList) {
            totalBytes += sumItemBytes(scanItem);
        }
        return totalBytes;
    }

    /**
     * A group's size is the sum of its children's sizes; null or empty children give 0.
     */
    private long sumItemBytes(FileEntry scanItem) {
        long totalBytes = 0;
        if (null != scanItem.getChildren() && 0 < scanItem.getChildren().size()) {
            for (JunkItem junkItem : scanItem.getChildren()) {
                totalBytes += junkItem.getSize();
            }
        }
        return totalBytes;
    }

    /**
     * Builds a one-second animation that moves the view along a quarter-ellipse arc while it fades
     * from 0.8 to 0 and shrinks from 2x to 0.5x, then removes the view from the animation layer.
     * index % 4 picks the arc: 1 top half, 2 bottom half, 3 left half, 0 right half. For example,
     * index 7 gives 3, the left half.
     */
    private AnimatorSet createFloatingAnimator(final View target, int index) {
        int quadrant = index % 4;
        final Path path = new Path();

        if (1 == quadrant) {
            path.arcTo(0, 0, ScreenUtil.getScreenWidth(), animationLayer.getHeight() / 2, 180f, -90f, false);
        } else if (3 == quadrant) {
            path.arcTo(0, 0, (animationLayer.getWidth() / 2), animationLayer.getHeight(), 90f, -90f, false);
        } else if (2 == quadrant) {
            path.arcTo(0, (animationLayer.getHeight() / 2), animationLayer.getWidth(), animationLayer.getHeight(), 0f, -90f, false);
        } else {
            path.arcTo((animationLayer.getWidth() / 2), 0, animationLayer.getWidth(), animationLayer.getHeight(), 270f, -90f, false);
        }

        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.8f, 0f);
        alpha.setDuration(1000);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 2f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 2f, 0.5f);
        scaleX.setDuration(1000);
        scaleY.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        // From API 26, ObjectAnimator can drive X and Y straight from a Path; older releases walk
        // the path by distance instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, View.X, View.Y, path);
            objectAnimator.setDuration(1000);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (null != animationLayer) {
                        animationLayer.removeView(target);
                    }
                }
            });
            animatorSet.play(objectAnimator).with(scaleX).with(scaleY).with(alpha);

        } else {
            final float[] currentPosition = new float[2];
            // The measure treats the path as closed. The animator runs the distance from 0 to half
            // of that length, and updateFloatingPosition places the view at each point.
            final PathMeasure pathMeasure = new PathMeasure(path, true);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, pathMeasure.getLength() / 2);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(animation -> updateFloatingPosition(pathMeasure, currentPosition, target, animation));
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (null != animationLayer) {
                        animationLayer.removeView(target);
                    }
                }
            });
            animatorSet.play(valueAnimator).with(alpha).with(scaleX).with(scaleY);
        }
        return animatorSet;
    }

    /**
     * Badges exist only for slots 0-2 and thumbnails for slots 0-3. Any other index returns null,
     * and every caller checks for that.
     */
    private AppCompatImageView findBadgeView(LinearLayout row, int index) {
        return (0 == index) ? row.findViewById(ViewIds.photo_badge_0) : (1 == index) ? row.findViewById(ViewIds.photo_badge_1) : (2 == index) ? row.findViewById(ViewIds.photo_badge_2) : null;
    }

    private OvalImageView findThumbnailView(LinearLayout row, int index) {
        return (0 == index) ? row.findViewById(ViewIds.photo_thumb_0) : (1 == index) ? row.findViewById(ViewIds.photo_thumb_1) : (2 == index) ? row.findViewById(ViewIds.photo_thumb_2) : (3 == index) ? row.findViewById(ViewIds.photo_thumb_3) : null;
    }

    /**
     * Gives a 40 dp square; the -2 (WRAP_CONTENT) passed to the constructor is overwritten right
     * after.
     */
    private RelativeLayout.LayoutParams createFloatingParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.height = com.blankj.utilcode.util.ConvertUtils.dp2px(40.0f);
        params.width = com.blankj.utilcode.util.ConvertUtils.dp2px(40.0f);
        return params;
    }

    /**
     * Shared entry for cleaning one size-card type. It records the type for handleCleanResult and
     * lets the done page open again, then starts the clean of the given groups. After that it
     * replaces the ResultStore entry for this scan type and card type with null.
     */
    private void startScanType(int type, List<FileEntry> groups) {
        currentType = type;
        resultShown = false;
        beginScan(groups);
        ResultStore.getInstance().replace(scanType, type, null);
    }

    /**
     * Rebuilt on every beginScan. The scan icon spins to -36000 degrees (100 turns) over 10 s, and
     * a 200 ms scale-up makes it visible when it starts. The ring turns once a second with no end,
     * so hideCounter and onDestroy must cancel it.
     */
    private void setupRotationAnimators() {
        iconRotator = ObjectAnimator.ofFloat(scanIcon, "rotation", -36000f);
        rotationSet = new AnimatorSet();
        rotationSet.setDuration(10000);
        rotationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationSet.play(iconRotator);
        scanIcon.setVisibility(View.GONE);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(scanIcon, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(scanIcon, "scaleY", 0f, 1f);
        scaleX.setDuration(200);
        scaleY.setDuration(200);
        scaleX.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (null != scanIcon) {
                    scanIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        fadeSet = new AnimatorSet();
        fadeSet.setInterpolator(new AccelerateInterpolator());
        fadeSet.play(scaleX).with(scaleY);

        ringRotator = ObjectAnimator.ofFloat(ringIcon, "rotation", 360f);
        ringRotator.setDuration(1000);
        ringRotator.setRepeatCount(ObjectAnimator.INFINITE);
        ringRotator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * Loads each image item into the slot that matches its position. Non-image items are skipped
     * but keep their index, and items past slot 3 find no view. Type 13 hides each badge; type 14
     * adds a foreground instead, which View.setForeground supports from API 23.
     */
    private void bindThumbnails(int type, LinearLayout row, ScanItem scanItem) {
        for (int i = 0; i < scanItem.getItems().size(); i++) {
            JunkItem junkItem = (JunkItem) scanItem.getItems().get(i);
            if (junkItem instanceof ImageItem) {
                OvalImageView thumbImg = findThumbnailView(row, i);
                if (null != thumbImg) {
                    loadGroupThumbnail((ImageItem) junkItem, thumbImg);
                }

                if (13 == type) {
                    ImageView badge = findBadgeView(row, i);
                    if (null != badge) {
                        badge.setVisibility(View.INVISIBLE);
                    }
                } else if (14 == type) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && null != thumbImg) {
                        thumbImg.setForeground(getDrawable(DrawableIds.photo_thumb_foreground));
                    }
                }
            }
        }
    }

    /**
     * Reloads at most the first four photos of the type 13 or 14 list into the card's slots. Other
     * types, empty lists or a missing row do nothing. Badges are hidden for type 13 only, and slot
     * 3 has no badge, so its lookup returns null.
     */
    private void refreshThumbnails(int type) {
        LinearLayout row = null;
        List<Photo> photos = null;
        if (13 == type) {
            row = photoRowFirst;
            photos = photoListFirst;
        } else if (14 == type) {
            row = photoRowSecond;
            photos = photoListSecond;
        }

        if (null != photos && photos.size() > 0 && null != row) {
            int count = 4;
            if (photos.size() <= 4) {
                count = photos.size();
            }

            for (int i = 0; i < count; i++) {
                OvalImageView thumbImg = findThumbnailView(row, i);
                if (null != thumbImg) {
                    loadThumbnail(photos.get(i).getPath(), thumbImg);
                }
                if (14 != type) {
                    ImageView badge = findBadgeView(row, i);
                    if (null != badge) {
                        badge.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Maps the animated distance to an x, y point on the path and moves the view there; skipped
     * once the activity is finishing.
     */
    private void updateFloatingPosition(PathMeasure pathMeasure, float[] currentPosition, View target, ValueAnimator animation) {
        if (!isFinishing()) {
            float value = (Float) animation.getAnimatedValue();
            pathMeasure.getPosTan(value, currentPosition, null);
            target.setX(currentPosition[0]);
            target.setY(currentPosition[1]);
        }
    }

    /**
     * Files one batch of groups under its type. The type's byte total is recomputed from all its
     * accumulated groups, and its card is bound when the total is positive and hidden when it is
     * not. Types 7 and 8 bind photo cards that read photoListFirst or photoListSecond, which
     * removeItem fills. Example: batches of 4 MB and 6 MB for type 9 show 10 MB on that card and
     * add 10 MB overall.
     */
    private void handleScanResults(List groupList, int type) {
        allGroups.addAll(groupList);
        if (7 == type) {
            typeSevenGroups.addAll(groupList);
            photoBytesFirst = sumGroupBytes(typeSevenGroups);
            if (photoBytesFirst > 0) {
                showPrimaryCard();
                bindPhotoCard(firstCard, photoBytesFirst, photoListFirst);
            } else {
                firstCard.setVisibility(View.GONE);
            }
        } else if (6 == type) {
            typeSixGroups.addAll(groupList);
            typeSixBytes = sumGroupBytes(typeSixGroups);
            if (typeSixBytes > 0) {
                bindSizeCard(headerCard, typeSixBytes);
            } else {
                typeSixCard.setVisibility(View.GONE);
            }
        } else if (8 == type) {
            typeEightGroups.addAll(groupList);
            photoBytesSecond = sumGroupBytes(typeEightGroups);
            if (photoBytesSecond > 0) {
                showSecondaryCard();
                bindPhotoCard(secondCard, photoBytesSecond, photoListSecond);
            } else {
                secondCard.setVisibility(View.GONE);
            }
        } else if (9 == type) {
            typeNineGroups.addAll(groupList);
            typeNineBytes = sumGroupBytes(typeNineGroups);
            if (typeNineBytes > 0) {
                bindSizeCard(thirdCard, typeNineBytes);
            } else {
                typeNineCard.setVisibility(View.GONE);
            }
        } else if (10 == type) {
            typeTenGroups.addAll(groupList);
            typeTenBytes = sumGroupBytes(typeTenGroups);
            if (typeTenBytes > 0) {
                bindSizeCard(fourthCard, typeTenBytes);
            } else {
                typeTenCard.setVisibility(View.GONE);
            }
        } else if (15 == type) {
            typeFifteenGroups.addAll(groupList);
            typeFifteenBytes = sumGroupBytes(typeFifteenGroups);
            if (typeFifteenBytes > 0) {
                bindSizeCard(fifthCard, typeFifteenBytes);

            } else {
                typeFifteenCard.setVisibility(View.GONE);
            }
        }

        long batchBytes = sumGroupBytes(groupList);
        totalJunkBytes += batchBytes;
        // The running progress total is resynchronised with the confirmed total
        scannedBytes = totalJunkBytes;
    }

    /**
     * Shows the path being scanned and, for a positive size, adds the size to the running display
     * total. For types 7 and 8 the size also overwrites the matching photo byte count, which
     * handleScanResults later replaces with the real sum. Example: reports of 2 MB and 3 MB show 5
     * MB until the next batch resets the total.
     */
    private void updateScanProgress(String currentPath, long sizeBytes, int scanType) {
        scanStatusText.setText("Scanning: " + currentPath);
        if (sizeBytes > 0) {
            if (7 == scanType) {
                photoBytesFirst = sizeBytes;
                scannedBytes += sizeBytes;
            } else if (8 == scanType) {
                photoBytesSecond = sizeBytes;
                scannedBytes += sizeBytes;
            } else {
                scannedBytes += sizeBytes;
            }

            setSizeText(FileSizeFormatter.format(this, scannedBytes));
        }
    }

    /**
     * Only types 13 and 14 have a thumbnail row; any other type is ignored.
     */
    private void bindScanData(int type, ScanItem scanItem) {
        LinearLayout row = null;
        if (13 == type) {
            row = photoRowFirst;
        } else if (14 == type) {
            row = photoRowSecond;
        }

        if (null != row) {
            bindThumbnails(type, row, scanItem);
        }
    }

    private void updateCounterText(int value) {
        if (null != counterText) {
            // 根据数值是否以字节计算，显示对应的大小文本
            //是在动画期间，通过数值动画更新器实时改变计数
            counterText.setText(FileSizeFormatter.formatCompact(this, valueInBytes ? value : 1024L * 1024L * value));
        }
    }

    /**
     * Reads the count as an Integer, because the animator was built with ofInt, and posts the text
     * update to the UI thread.
     */
    private void onCounterTick(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        runOnUiThread(() -> updateCounterText(animatedValue));
    }

    private void openFirstPhotoList(String source) {
        currentType = 13;
        firstCardAction.setEnabled(false);
        if (null != photoListFirst && photoListFirst.size() > 0) {
            openPhotoPage(photoListFirst, 13);
        }
    }

    /**
     * Counts down from the clean's size to zero. The count runs in whole mebibytes unless that
     * rounds to 0, in which case it counts raw bytes so a small clean still visibly counts.
     * Example: 5,500,000 bytes start at 5 (shown as 5 MiB), while 500,000 bytes start at 500000
     * bytes.
     */
    private void startCounterAnimation(long size, int duration) {
        int startValue;
        valueInBytes = false;
        startValue = (int) (size / (1024L * 1024L));
        if (startValue <= 0) {
            startValue = (int) size;
            valueInBytes = true;
        }

        counterText.setVisibility(View.VISIBLE);
        ValueAnimator counterAnimator = ValueAnimator.ofInt(startValue, 0);
        counterAnimator.addUpdateListener(animation -> onCounterTick(animation));
        // When the count reaches zero, the counter hides, the status reads done and all rotations
        // are cancelled. After PROGRESS_HIDE_DELAY the done page opens if it has not already, and
        // scanInProgress clears.
        counterAnimator.addListener(new AnimatorListenerAdapter() {

            private void hideCounter() {
                counterText.setVisibility(View.INVISIBLE);
                doneText = findViewById(ViewIds.clean_status_text);
                doneText.setText(getString(StringRes2.clean_done));
                ringRotator.cancel();
                fadeSet.cancel();
                rotationSet.cancel();
            }

            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                runOnUiThread(this::hideCounter);
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showResultPageIfIdle();
                        scanInProgress = false;
                    }
                }, PROGRESS_HIDE_DELAY);
            }

            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        counterAnimator.setInterpolator(new LinearInterpolator());
        counterAnimator.setDuration(duration);
        counterAnimator.start();
    }

    /**
     * Writes the same size to the big total and to the collapsed summary, the summary in the
     * scanning wording. Callers that want the finished wording overwrite the summary afterwards.
     */
    @SuppressLint("SetTextI18n")
    private void setSizeText(String sizeText) {
        totalSizeText.setText(sizeText);
        summaryText.setText(getString(StringRes2.summary_scanning, sizeText));
    }

    /**
     * Starts the picture list with the photo list wrapped in a binder in the extras, plus the type
     * and the matching byte count (0 for types other than 13 and 14). It uses request 7205, and
     * deletions come back with result 7206.
     */
    private void openPhotoPage(List<Photo> photos, int type) {
        Intent intent = new Intent(this, WxJunkPicsActivity.class);
        intent.putExtra("junk_photo_type", type);
        Bundle bundle = new Bundle();
        bundle.putBinder("photoList", new PhotoListBinder(photos));
        intent.putExtras(bundle);
        intent.putExtra("junk_photo_scan_size", (13 == type) ? photoBytesFirst : (14 == type) ? photoBytesSecond : 0L);
        startActivityForResult(intent, 7205);
    }

    /**
     * Starts a clean: shows the progress overlay, rebuilds and starts the rotations, and schedules
     * ten floating icons 300 ms apart, alternating fixed and random arcs. It counts down the
     * groups' total over 3 s, and resultBytes takes that total for the done page before the groups
     * go to the presenter.
     */
    private void beginScan(List<FileEntry> groups) {
        scanInProgress = true;
        progressContainer = findViewById(ViewIds.clean_progress_container);
        progressContainer.setVisibility(View.VISIBLE);
        setupRotationAnimators();
        startRotationAnimators();
        doneText = findViewById(ViewIds.clean_status_text);
        doneText.setText(StringRes2.cleaning);
        addFloatingIconAt2();
        addRandomFloatingIcon();
        addFloatingIconAt1();
        addRandomFloatingIcon();
        addFloatingIconAt3();
        addRandomFloatingIcon();
        addFloatingIconAt4();
        addRandomFloatingIcon();
        addFloatingIconAt5();
        addRandomFloatingIcon();

        long totalSize = sumGroupBytes(groups);
        startCounterAnimation(totalSize, (int) LOADING_ANIMATION_DURATION);
        resultBytes = totalSize;
        presenter.loadFiles(groups);
    }

    /**
     * One-shot per clean: the countdown's end and a back press during a clean both come here, but
     * resultShown lets only the first of them open the done page.
     */
    private void showResultPageIfIdle() {
        if (!isFinishing() && !resultShown) {
            openDonePage();
            resultShown = true;
        }
    }

    /**
     * Dismisses any dialog still showing before replacing the reference. Only a cancel action is
     * attached, and choosing it finishes the activity.
     */
    private void showExitDialog() {
        if (null != exitDialog && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        exitDialog = new ConfirmDialog(this)
                .withTitle(getString(StringRes2.exit_dialog_title))
                .withMessage(getString(StringRes2.exit_dialog_message))
                .withCancelAction(new Function0() {
                    public Object invoke() {
                        finish();
                        return null;
                    }
                });
        exitDialog.show();
    }

    /**
     * Synchronized progress callback. It is dropped once the activity is finishing or addItems has
     * marked the scan complete, and also when it carries neither a path nor a positive size;
     * otherwise the update runs on the UI thread.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public synchronized void showResult(int type, String currentPath, int filesScanned, int totalFiles, long sizeBytes) {
        if (!isFinishing() && !scanComplete) {
            if (!TextUtils.isEmpty(currentPath) || sizeBytes > 0) {
                runOnUiThread(() -> updateScanProgress(currentPath, sizeBytes, type));
            }
        }
    }

    /**
     * Reveals the first photo card. It then either hides the progress bar or adds rule 3
     * (RelativeLayout.BELOW) to anchor the bar under that card.
     */
    private void showPrimaryCard() {
        firstPhotoCard.setVisibility(View.VISIBLE);
        if (firstProgressHidden) {
            progressBar.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            params.addRule(3, ViewIds.card_photo_first);
        }
    }

    /**
     * Opens the result page with resultBytes as the size and from_source passed along. Its return
     * under request 7207 goes to handleCleanResult in onActivityResult.
     */
    private void openDonePage() {
        Intent intent = new Intent(this, NativeDoneActivity.class);
        intent.putExtra("type", "wechat");
        intent.putExtra("from_source", fromSource);
        intent.putExtra("result_long", Long.valueOf(resultBytes));
        intent.putExtra("is_in_valid", false);
        startActivityForResult(intent, 7207);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Runs on return from the done page or on result 7208 and hides the progress overlay. For
     * types 6, 9, 10 and 15 it removes that card's bytes from the total, empties its groups and
     * hides the card; photo types change nothing here. Example: 30 MB in total with 10 MB of type
     * 9 leaves 20 MB. If nothing remains, the activity finishes with RESULT_OK.
     */
    private void handleCleanResult() {
        progressContainer = findViewById(ViewIds.clean_progress_container);
        progressContainer.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        if (6 == currentType) {
            totalJunkBytes -= typeSixBytes;
            typeSixGroups.clear();
            typeSixCard.setVisibility(View.GONE);
        } else if (8 == currentType) {

        } else if (9 == currentType) {
            totalJunkBytes -= typeNineBytes;
            typeNineGroups.clear();
            typeNineCard.setVisibility(View.GONE);
        } else if (7 == currentType) {
        } else if (10 == currentType) {
            totalJunkBytes -= typeTenBytes;
            typeTenGroups.clear();
            typeTenCard.setVisibility(View.GONE);
        } else if (15 == currentType) {
            totalJunkBytes -= typeFifteenBytes;
            typeFifteenGroups.clear();
            typeFifteenCard.setVisibility(View.GONE);
        }

        setSizeText(FileSizeFormatter.formatCompact(this, totalJunkBytes));
        if (totalJunkBytes <= 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Applies a picture-page result whose extras carry the deleted bytes, the type and the
     * remaining list. If junk remains, the type's photo total drops by the deleted bytes, or to 0
     * when no photos are left. The card is then rebound, which re-enables its action, or hidden.
     * Example: 50 MB in total with 20 MB in type 14 and 5 MB deleted gives 45 MB and 15 MB;
     * emptying the list gives 30 MB and 0.
     */
    private void handlePhotoDeleteResult(@Nullable Intent data) {
        long deletedBytes = data.getLongExtra("junk_photo_del_size", 0);
        int photoType = data.getIntExtra("junk_photo_type", 0);
        long remainingBytes = totalJunkBytes - deletedBytes;
        if (remainingBytes > 0) {
            List<Photo> remainingPhotos = ((PhotoListBinder) data.getExtras().getBinder("photoList")).getPhotos();
            if (14 == photoType) {
                if (null != remainingPhotos) {
                    if (remainingPhotos.size() <= 0) {
                        remainingBytes = totalJunkBytes - photoBytesSecond;
                        photoBytesSecond = 0;
                    } else {
                        photoBytesSecond -= deletedBytes;
                    }
                }

                if (photoBytesSecond > 0) {
                    bindPhotoCard(secondCard, photoBytesSecond, photoListSecond);
                    refreshThumbnails(photoType);
                } else {
                    secondPhotoCard.setVisibility(View.GONE);
                }

            } else if (13 == photoType) {
                if (null != remainingPhotos) {
                    if (remainingPhotos.size() <= 0) {
                        remainingBytes = totalJunkBytes - photoBytesFirst;
                        photoBytesFirst = 0;
                    } else {
                        photoBytesFirst -= deletedBytes;
                    }
                }

                if (photoBytesFirst > 0) {
                    bindPhotoCard(firstCard, photoBytesFirst, photoListFirst);
                    refreshThumbnails(photoType);
                } else {
                    firstPhotoCard.setVisibility(View.GONE);
                }
            }
        } else {
            // With no junk left, re-enables whichever photo action was disabled when its page
            // opened, checking the first card before the second, and hides the card of the
            // returned type.
            if (!firstCardAction.isEnabled()) {
                firstCardAction.setEnabled(true);
            } else if (!secondCardAction.isEnabled()) {
                secondCardAction.setEnabled(true);
            }
            if (13 == photoType) {
                firstPhotoCard.setVisibility(View.GONE);
            } else if (14 == photoType) {
                secondPhotoCard.setVisibility(View.GONE);
            }
        }
        // The new total applies in every branch, and the deleted bytes are added to what the done
        // page reports.
        totalJunkBytes = remainingBytes;
        setSizeText(FileSizeFormatter.formatCompact(this, remainingBytes));
        resultBytes += deletedBytes;
    }

    /**
     * Same as showPrimaryCard, for the second photo card.
     */
    private void showSecondaryCard() {
        secondPhotoCard.setVisibility(View.VISIBLE);
        if (secondProgressHidden) {
            progressBar.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            params.addRule(3, ViewIds.card_photo_second);
        }
    }

    /**
     * Like the fixed icon helpers, but the arc index is drawn from 1 to 10, so any of the four
     * arcs can come up. For example, 6 gives 6 % 4 = 2, the bottom half.
     */
    private void addRandomFloatingIcon() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView floatingIcon = new ImageView(WxJunkCleanActivity.this);
                floatingIcon.setLayoutParams(createFloatingParams());
                floatingIcon.setImageResource(DrawableIds.float_icon_random);
                animationLayer.addView(floatingIcon);
                int corner = new Random().nextInt(10) + 1;
                AnimatorSet animatorSet = createFloatingAnimator(floatingIcon, corner);
                animatorSet.start();
            }
        }, animationDelayMs);
        animationDelayMs += ANIMATION_ITEM_DELAY;
    }

    /**
     * Starts the reveal, the ring spin and the icon spin together. Nothing starts while the
     * activity is finishing, so the endless ring never begins on a closing activity.
     */
    private void startRotationAnimators() {
        if (!isFinishing()) {
            fadeSet.start();
            ringRotator.start();
            rotationSet.start();
        }
    }

    /**
     * Fixed icon with arc index 3, the left-half arc.
     */
    private void addFloatingIconAt3() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView floatingIcon = new ImageView(WxJunkCleanActivity.this);
                floatingIcon.setLayoutParams(createFloatingParams());
                floatingIcon.setImageResource(DrawableIds.float_icon_3);
                animationLayer.addView(floatingIcon);
                createFloatingAnimator(floatingIcon, 3).start();
            }
        }, animationDelayMs);
        animationDelayMs += ANIMATION_ITEM_DELAY;
    }

    /**
     * Fixed icon with arc index 5, which 5 % 4 = 1 maps to the top-half arc.
     */
    private void addFloatingIconAt5() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView floatingIcon = new ImageView(WxJunkCleanActivity.this);
                floatingIcon.setLayoutParams(createFloatingParams());
                floatingIcon.setImageResource(DrawableIds.float_icon_5);
                animationLayer.addView(floatingIcon);
                createFloatingAnimator(floatingIcon, 5).start();
            }
        }, animationDelayMs);
        animationDelayMs += ANIMATION_ITEM_DELAY;
    }

    /**
     * Fixed icon with arc index 1, the top-half arc; beginScan queues it first.
     */
    private void addFloatingIconAt2() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView floatingIcon = new ImageView(WxJunkCleanActivity.this);
                floatingIcon.setLayoutParams(createFloatingParams());
                floatingIcon.setImageResource(DrawableIds.float_icon_1);
                animationLayer.addView(floatingIcon);
                createFloatingAnimator(floatingIcon, 1).start();
            }
        }, animationDelayMs);
        animationDelayMs += ANIMATION_ITEM_DELAY;
    }

    /**
     * Supplies the presenter, which calls back into this activity through ScanView.
     */
    @Override
    protected ScanPresenter createPresenter() {
        return new ease.scan2.ScanPresenter(this);
    }

    /**
     * Several card layouts share child ids such as card_title and size_card_action, so each child
     * is looked up inside its own card. The toolbar is set up as soon as it is found, and its
     * title reads scanType.
     */
    @Override
    protected void bindViews() {
        toolbar = findViewById(ViewIds.toolbar);
        initToolbar();
        headerCard = findViewById(ViewIds.layout_type_six);
        secondCard = findViewById(ViewIds.layout_photo_second);
        firstCard = findViewById(ViewIds.layout_photo_first);
        thirdCard = findViewById(ViewIds.layout_type_nine);
        fourthCard = findViewById(ViewIds.layout_type_ten);
        fifthCard = findViewById(ViewIds.layout_type_fifteen);
        summaryText =  findViewById(ViewIds.toolbar_summary);
        appBar =  findViewById(ViewIds.app_bar);
        typeSixCard =  findViewById(ViewIds.card_type_six);
        secondPhotoCard =  findViewById(ViewIds.card_photo_second);
        firstPhotoCard =  findViewById(ViewIds.card_photo_first);
        typeNineCard =  findViewById(ViewIds.card_type_nine);
        typeTenCard =  findViewById(ViewIds.card_type_ten);
        typeFifteenCard = findViewById(ViewIds.card_type_fifteen);
        chatLabel = headerCard.findViewById(ViewIds.card_title);
        voiceLabel =  fifthCard.findViewById(ViewIds.card_title);
        videoLabel = secondCard.findViewById(ViewIds.photo_card_title);
        documentLabel = firstCard.findViewById(ViewIds.photo_card_title);
        AppCompatTextView thirdCardTitle = thirdCard.findViewById(ViewIds.card_title);
        AppCompatTextView fourthTitle = fourthCard.findViewById(ViewIds.card_title);
        subtitleText = headerCard.findViewById(ViewIds.card_subtitle);
        photoRowSecond = secondCard.findViewById(ViewIds.photo_row);
        photoRowFirst = firstCard.findViewById(ViewIds.photo_row);
        AppCompatTextView thirdSubtitle = thirdCard.findViewById(ViewIds.card_subtitle);
        AppCompatTextView fourthSubtitle = fourthCard.findViewById(ViewIds.card_subtitle);
        fifthSubtitle = fifthCard.findViewById(ViewIds.card_subtitle);

        headerActionText = headerCard.findViewById(ViewIds.size_card_action);
        secondCardAction = secondCard.findViewById(ViewIds.photo_card_action);
        firstCardAction = firstCard.findViewById(ViewIds.photo_card_action);
        thirdCardAction = thirdCard.findViewById(ViewIds.size_card_action);
        fourthCardAction = fourthCard.findViewById(ViewIds.size_card_action);
        fifthCardAction = fifthCard.findViewById(ViewIds.size_card_action);
        totalSizeText = findViewById(ViewIds.total_size_text);
        scanStatusText = findViewById(ViewIds.scan_status_text);
        contentLayout = findViewById(ViewIds.content_layout);
        TextView circleTitle = findViewById(ViewIds.circle_title);
        counterText = findViewById(ViewIds.counter_text);
        scanIcon = findViewById(ViewIds.scan_icon);
        ringIcon = findViewById(ViewIds.ring_icon);
        animationLayer = findViewById(ViewIds.animation_layer);
        NestedScrollView scrollView = findViewById(ViewIds.scroll_view);
        progressBar = findViewById(ViewIds.progress_bar);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_wx_junk_clean;
    }

    /**
     * Creates each per-type group list only when it is absent, so a repeated call keeps existing
     * data. It also keeps from_source for the done page.
     */
    @Override
    protected void initData() {
        if (null == typeTenGroups) {
            typeTenGroups = new ArrayList<>();
        }
        if (null == typeEightGroups) {
            typeEightGroups = new ArrayList<>();
        }
        if (null == typeNineGroups) {
            typeNineGroups = new ArrayList<>();
        }
        if (null == typeSevenGroups) {
            typeSevenGroups = new ArrayList<>();
        }
        if (null == typeSixGroups) {
            typeSixGroups = new ArrayList<>();
        }
        if (null == typeFifteenGroups) {
            typeFifteenGroups = new ArrayList<>();
        }
        fromSource = getIntent().getStringExtra("from_source");
    }

    /**
     * Labels the cards, hides the third and fourth layouts, and wires each card and action to its
     * type. Every action starts disabled until bindSizeCard or bindPhotoCard enables it for a
     * positive size. The current time is stored under last_use_wx_clean_t.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void setListeners() {
        chatLabel.setText(StringRes2.label_chat);
        chatLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_chat, 0, 0, 0);

        voiceLabel.setText(StringRes2.label_voice);
        voiceLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_voice, 0, 0, 0);
        videoLabel.setText(StringRes2.label_video);
        videoLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_video, 0, 0, 0);
        documentLabel.setText(StringRes2.label_document);
        documentLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_document, 0, 0, 0);
        subtitleText.setText(StringRes2.header_subtitle);
        fifthSubtitle.setText(StringRes2.fifth_subtitle);

        thirdCard.setVisibility(View.GONE);
        fourthCard.setVisibility(View.GONE);
        typeSixCard.setClickable(true);
        secondPhotoCard.setClickable(true);
        firstPhotoCard.setClickable(true);
        typeNineCard.setClickable(true);
        typeTenCard.setClickable(true);
        typeFifteenCard.setClickable(true);
        headerActionText.setOnClickListener(typeSixClick);
        secondCardAction.setOnClickListener(this.scanButtonClick);
        secondPhotoCard.setOnClickListener(this.scanButtonClick);
        firstCardAction.setOnClickListener(this.photoButtonClick);
        firstPhotoCard.setOnClickListener(this.photoButtonClick);
        thirdCardAction.setOnClickListener(typeNineClick);
        fourthCardAction.setOnClickListener(typeTenClick);
        fifthCardAction.setOnClickListener(typeFifteenClick);
        headerActionText.setEnabled(false);
        secondCardAction.setEnabled(false);
        firstCardAction.setEnabled(false);
        thirdCardAction.setEnabled(false);
        fourthCardAction.setEnabled(false);
        fifthCardAction.setEnabled(false);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The summary shows only when the bar is more than 98% collapsed. With a 400 px
                // range, an offset of -395 gives 0.9875 and shows it, while -390 gives 0.975 and
                // hides it. A zero range with a zero offset gives NaN, which fails the test and
                // hides it.
                if (Math.abs(verticalOffset) * 1.0f / (appBarLayout.getTotalScrollRange()) > 0.98f) {
                    summaryText.setVisibility(View.VISIBLE);
                } else {
                    summaryText.setVisibility(View.GONE);
                }
            }
        });

        Prefs.putLong("last_use_wx_clean_t", System.currentTimeMillis());

    }

    /**
     * Resets allGroups and creates the handler, then either asks for permission under request 7201
     * or starts the category scan. A module_type extra with cached groups in ResultStore goes
     * straight into a clean of that type.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (allGroups == null) {
            allGroups = new ArrayList<>();
        } else {
            allGroups.clear();
        }
        if (null == uiHandler) {
            uiHandler = new Handler();
        }

        // Without permission nothing is scanned here; a later result code of 7202 starts the scan
        // through onActivityResult.
        if (!PermissionUtils.hasPermission(this)) {
            Intent permissionIntent = new Intent(this, PermissionActivity.class);
            permissionIntent.putExtra("jumpFrom", 16001);
            startActivityForResult(permissionIntent, 7201);
        } else {
            presenter.loadCategory(scanType);
            int moduleType = getIntent().getIntExtra("module_type", -1);
            if (moduleType != -1) {
                List<FileEntry> cachedGroups = ResultStore.getInstance().get(scanType, moduleType);
                if (cachedGroups != null && cachedGroups.size() > 0) {
                    startScanType(moduleType, cachedGroups);
                }
            }
        }
    }

    /**
     * Thumbnail update from the presenter, moved to the UI thread; ignored while the activity is
     * finishing.
     */
    @Override
    public void updateItem(int type, final ScanItem scanItem) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> bindScanData(type,scanItem));
    }

    /**
     * Ignored while the activity is finishing and before loadData has created the handler.
     */
    @Override
    public void showGroup(final int type, final List<FileEntry> groups) {
        if (null != uiHandler && !isFinishing()) {
            runOnUiThread(() -> handleScanResults(groups, type));
        }
    }

    /**
     * Branch order matters. Result 7202 reloads the category after 2 s. Request 7207 or result
     * 7208 goes to handleCleanResult whatever the result code. Otherwise a result of 0
     * (RESULT_CANCELED) or 4 finishes the activity, and 7206 applies photo deletions.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (7202 == resultCode) {
            uiHandler.postDelayed(new Runnable() {
                public void run() {
                    presenter.loadCategory(scanType);
                }
            }, 2000L);
        } else if (7208 == resultCode || 7207 == requestCode) {
            handleCleanResult();
        } else if (0 == resultCode || 4 == resultCode) {
            finish();
        } else if (7206 == resultCode) {
            handlePhotoDeleteResult(data);
        }

    }

    /**
     * The shown flag lives on ConfirmDialog's companion object, not on this activity. Once it is
     * set, back finishes the activity unless a clean is running; during a clean it opens the done
     * page, at most once per clean.
     */
    @Override
    public void onBackPressed() {
        ConfirmDialog.Companion dialogState = ConfirmDialog.Companion;
        // The exit dialog is shown only on the first back press
        if (!dialogState.hasShown()) {
            showExitDialog();
            dialogState.setShown(true);
        } else if (!isFinishing()) {
            if (!scanInProgress) {
                finish();
            } else {
                showResultPageIfIdle();
            }
        }
    }

    /**
     * Clicks on the outer card layouts do nothing. Clicks on size cards reuse the action
     * listeners, and clicks on photo cards open their lists.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (ViewIds.layout_type_six == id || ViewIds.layout_type_ten == id || ViewIds.layout_photo_second == id || ViewIds.layout_photo_first == id || ViewIds.layout_type_nine == id) {

        } else if (ViewIds.card_type_six == id) {
            typeSixClick.onClick(view);
        } else if (ViewIds.card_type_ten == id) {
            typeTenClick.onClick(view);
        } else if (ViewIds.card_type_nine == id) {
            typeNineClick.onClick(view);
        } else if (ViewIds.card_photo_first == id) {
            openFirstPhotoList("Card");
        } else if (ViewIds.card_photo_second == id) {
            openSecondPhotoList("Card");
        }
    }

    /**
     * Calls presenter.refresh and drops every pending handler post, so no icon or done-page
     * runnable fires later. It then cancels the endless ring and the other animators and empties
     * the group lists.
     */
    @Override
    protected void onDestroy() {
        if (null != presenter) {
            presenter.refresh();
        }

        if (null != uiHandler) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (null != ringRotator) {
            ringRotator.cancel();
        }

        if (null != fadeSet) {
            fadeSet.cancel();
        }

        if (null != rotationSet) {
            rotationSet.cancel();
        }

        allGroups.clear();
        typeSixGroups.clear();
        typeEightGroups.clear();
        typeSevenGroups.clear();
        typeNineGroups.clear();
        typeTenGroups.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * For types 13 and 14, rebuilds the matching photo list from the item's images. Each photo
     * takes the first path, the item's size, the current time and an empty name, and the list's
     * byte sum replaces photoBytesFirst or photoBytesSecond. Other types are ignored. Example:
     * images of 1 MB and 2 MB give two photos and 3 MB.
     */
    @Override
    public void removeItem(int type, ScanItem scanItem) {
        if (isFinishing()) {
            return;
        }

        long photoSize = 0;
        if (13 == type) {
            if (null == photoListFirst) {
                photoListFirst = new ArrayList<>();
            }
            photoListFirst.clear();
            for (JunkItem item : scanItem.getItems()) {
                if (!(item instanceof ImageItem)) {
                    continue;
                }

                Photo photo = new Photo();
                photo.setPath((String) ((ImageItem) item).getPaths().get(0));
                photo.setSize(((ImageItem) item).getSize());
                photo.setTime(new Date().getTime());
                photo.setName("");
                photoListFirst.add(photo);
                photoSize += ((ImageItem) item).getSize();
            }

            photoBytesFirst = photoSize;
        } else if (14 == type) {
            if (null == photoListSecond) {
                photoListSecond = new ArrayList<>();
            }
            photoListSecond.clear();
            for (JunkItem junkItem : scanItem.getItems()) {
                if (!(junkItem instanceof ImageItem)) {
                    continue;
                }

                Photo photo = new Photo();
                photo.setPath((String) ((ImageItem) junkItem).getPaths().get(0));
                photo.setSize(((ImageItem) junkItem).getSize());
                photo.setTime(new Date().getTime());
                photo.setName("");
                photoListSecond.add(photo);
                photoSize += ((ImageItem) junkItem).getSize();
            }

            photoBytesSecond = photoSize;
        }
    }

    /**
     * Completion callback: stores the groups in ResultStore under this scan type and the given
     * type and marks the scan complete. It clears every pending handler post, including queued
     * floating icons, before showing the final total. With no junk the done page opens after 200
     * ms and the activity finishes; otherwise the summary switches to the finished wording after
     * finishDelayMs.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void addItems(int type, List<FileEntry> groups) {
        if (isFinishing()) {
            return;
        }

        ResultStore.getInstance().put(scanType, type, groups);
        scanComplete = true;
        uiHandler.removeCallbacksAndMessages(null);
        String sizeText = FileSizeFormatter.formatCompact(this, totalJunkBytes);
        setSizeText(sizeText);
        summaryText.setText(getString(StringRes2.summary_found, sizeText));
        progressBar.setVisibility(View.GONE);
        if (totalJunkBytes <= 0) {
            uiHandler.postDelayed(new Runnable() {
                public void run() {
                    if (!isFinishing()) {
                        openDonePage();
                        finish();
                    }
                }
            }, 200L);
        } else {
            finishDelayMs += 1000;
            uiHandler.postDelayed(new Runnable() {
                public void run() {
                    if (!isFinishing()) {
                        refreshSummaryText();
                    }
                }
            }, finishDelayMs);
        }
    }

    @Override
    public void clearItems() {
    }

    /**
     * Base for the card listeners. Its own onClick only reads the view id, so subclasses call
     * super and then do their work.
     */
    private static class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            view.getId();
        }
    }
}
