/*
 * Runs a live wallpaper that paints the system wallpaper, or a bundled fallback image, full screen
 * and layers three small icons over it near the right edge. A tap on the icons shrinks one of them
 * in a 300 ms animation. EngineAnimationListener then spins another one and, five seconds later,
 * calls stopAnimations to reset both. The engine has no frame loop of its own: it redraws once
 * from the task posted in its constructor, then on animator updates, touch drags, the reset and
 * being hidden. In preview mode touches are ignored and WallpaperOverlay runs its own 16 ms
 * drawing loop instead.
 */
package com.live.module.wallpaper;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import ease.res.Colors;
import ease.res.Icons;
import ease.res.Images;
import ease.util.BarUtil;
import ease.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicWallpaper extends WallpaperService {

    /**
     * This handler belongs to the service, so every engine shares it. EngineAnimationListener
     * posts the delayed reset here. The engine drops all of its pending messages on a surface
     * change, on losing the surface and, outside preview, on every visibility change.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    class WallpaperEngine extends Engine {

        /**
         * Size factor for the third icon: 1 at rest and 0.64 when fully shrunk.
         * EngineAnimationListener also writes it directly.
         */
        public float scale = 1f;

        /**
         * Both animators are created on the first tap and reused until stopAnimations nulls them.
         * While either one is running, touches are ignored.
         */
        public ValueAnimator scaleAnimator;
        public DynamicWallpaper owner;
        public ValueAnimator rotateAnimator;
        private Handler handler;
        private Runnable drawTask;
        private final Paint paint;
        private final int backgroundColor;
        private final int screenWidth;
        private final int screenHeight;
        private float rotation;
        private boolean surfaceReady;
        private final WallpaperOverlay overlay;
        /**
         * The draw and hit rectangle for the icons. All three bitmaps are the same square size, so
         * they share its centre.
         */
        private Rect bounds;
        private Bitmap wallpaperBitmap;
        private List<Bitmap> overlayBitmaps;
        private boolean touchActive;
        private float lastY;
        private int minTop;
        private int maxBottom;
        private float downY;
        private boolean dragged;
        private int dragThreshold;

        public WallpaperEngine(DynamicWallpaper owner) {
            this.owner = owner;
            screenWidth = ScreenUtil.getScreenWidth();
            screenHeight = ScreenUtil.getScreenHeight();
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            backgroundColor = ContextCompat.getColor(getApplication(), Colors.wallpaperBackground);
            bounds = new Rect();
            // This handler is bound to the looper of the thread building the engine. The single
            // posted drawFrame runs only after construction returns.
            handler = new Handler();
            drawTask = this::drawFrame;
            handler.post(drawTask);
            overlay = new WallpaperOverlay(owner);

            // The dragged icon's top may not rise above half the screen, and its bottom may not
            // pass 80 %. On a 2400 px screen these limits are 1200 and 1920.
            minTop = (int) (screenHeight * 0.5);
            maxBottom = (int) (screenHeight * 0.8);

            // Vertical travel of at least 5 dp between down and up turns a tap into a drag.
            dragThreshold = com.blankj.utilcode.util.ConvertUtils.dp2px(5.0F);
        }

        /**
         * drawFrame is skipped when there is no holder or lockCanvas returns null. The frame is
         * posted only once onSurfaceCreated has set surfaceReady.
         */
        private void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            if (holder != null) {
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawContent(canvas);
                    if (surfaceReady) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }

        /**
         * Places the icons so that a third of their width hangs past the right edge, vertically
         * centred at 60 % of the height above the navigation bar. For example, with 120 px icons,
         * a 1080x2400 screen and a 120 px bar: left = 1080 - 80 = 1000, right = 1120, top = 2280 *
         * 0.6 - 60 = 1308.
         */
        private void updateBounds() {
            if (overlayBitmaps != null) {
                bounds.left = (int) (screenWidth - overlayBitmaps.get(0).getWidth() * 0.666667f);
                int panelHeight = BarUtil.getNavBarHeight();
                bounds.top = (int) ((screenHeight - panelHeight) * 0.6f - overlayBitmaps.get(0).getHeight() / 2);
                bounds.right = bounds.left + overlayBitmaps.get(0).getWidth();
                bounds.bottom = bounds.top + overlayBitmaps.get(0).getHeight();
            }
        }

        private void forwardScaleUpdate(ValueAnimator animation) {
            onScaleUpdate(animation);
        }

        /**
         * The bounds are widened by 15 dp on every side, and the edges count as inside, so small
         * icons remain easy to hit.
         */
        public final boolean isTouchInBounds(MotionEvent event) {
            if (event.getY() < bounds.top - com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F)) {
                return false;
            }
            if (event.getY() > bounds.bottom + com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F)) {
                return false;
            }
            if (event.getX() < bounds.left - com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F)) {
                return false;
            }
            if (event.getX() > bounds.right + com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F)) {
                return false;
            }
            return true;
        }

        /**
         * Paints the background first, then the fixed base icon, the rotated icon and the scaled
         * icon. Each transform sits inside save/restore, so the next icon starts from an
         * untransformed canvas.
         */
        public final void drawContent(Canvas canvas) {
            if (wallpaperBitmap != null) {
                canvas.drawBitmap(wallpaperBitmap, 0, 0, paint);
            } else {
                paint.setColor(backgroundColor);
                canvas.drawRect(0, 0, screenWidth, screenHeight, paint);
            }

            if (wallpaperBitmap != null) {
                canvas.drawBitmap(wallpaperBitmap, 0, 0, paint);
            }

            if (overlayBitmaps != null) {
                bounds.right = bounds.left + overlayBitmaps.get(0).getWidth();
                canvas.drawBitmap(overlayBitmaps.get(0), bounds.left, bounds.top, paint);

                canvas.save();
                // Moves the origin to the bounds' centre and draws the bitmap centred on it, so
                // the icon spins in place.
                canvas.translate(bounds.centerX(), bounds.centerY());
                canvas.rotate(rotation);
                canvas.drawBitmap(overlayBitmaps.get(1),
                        -overlayBitmaps.get(1).getWidth() / 2f,
                        -overlayBitmaps.get(1).getHeight() / 2f, paint);
                canvas.restore();

                canvas.save();
                canvas.translate(bounds.centerX(), bounds.centerY());
                canvas.scale(scale, scale);
                canvas.drawBitmap(overlayBitmaps.get(2),
                        -overlayBitmaps.get(2).getWidth() / 2f,
                        -overlayBitmaps.get(2).getHeight() / 2f, paint);
                canvas.restore();
            }
        }

        public boolean isSurfaceReady() {
            return surfaceReady;
        }

        /**
         * The animated value runs from 0 to 1 and maps to a scale of 1 down to 0.64. For example,
         * 0.5 gives 1 - 0.18 = 0.82.
         */
        public final void onScaleUpdate(ValueAnimator animation) {
            Float value = (Float) animation.getAnimatedValue();
            if (value != null) {
                scale = (1f - value * 0.36f);
                drawFrame();
            }
        }

        /**
         * Whole degrees from 0 to 359 come from the int animator, and each update redraws the
         * frame.
         */
        public void onRotateUpdate(ValueAnimator animation) {
            Integer value = (Integer) animation.getAnimatedValue();
            if (value != null) {
                rotation = value;
                drawFrame();
            }
        }

        /**
         * Nulling both animators makes the next tap build fresh ones. In preview the scale and
         * rotation are left untouched. Otherwise they go back to rest, and any exception from the
         * redraw is ignored so the reset still finishes.
         */
        public void stopAnimations() {
            AnimatorUtils.cancel(scaleAnimator);
            AnimatorUtils.cancel(rotateAnimator);
            scaleAnimator = null;
            rotateAnimator = null;
            if (!isPreview()) {
                scale = 1f;
                rotation = 0f;
                try {
                    drawFrame();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(owner);
            int currentWidth = ScreenUtil.getScreenWidth();
            int currentHeight = ScreenUtil.getScreenHeight();
            int version = Build.VERSION.SDK_INT;
            Bitmap wallpaperBitmap = null;
            if (version >= Build.VERSION_CODES.N) {
                // Any exception while reading the wallpaper leaves the bitmap null, so the bundled
                // image is used below.
                try {
                    ParcelFileDescriptor fd = null;
                    // A result of 0 is PackageManager.PERMISSION_GRANTED. Without that permission
                    // the code falls back to getDrawable, which yields a bitmap only when the
                    // drawable is a BitmapDrawable.
                    if (ContextCompat.checkSelfPermission(owner, Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
                        fd = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
                    }
                    if (fd != null) {
                        wallpaperBitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
                        fd.close();
                    } else {
                        Drawable drawable = wallpaperManager.getDrawable();
                        if (drawable instanceof BitmapDrawable) {
                            wallpaperBitmap = ((BitmapDrawable) drawable).getBitmap();
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                Drawable drawable = wallpaperManager.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    wallpaperBitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
            if (wallpaperBitmap == null) {
                wallpaperBitmap = BitmapFactory.decodeResource(getResources(), Images.defaultWallpaper);
                // The fallback image is centre-cropped to the screen only when it is larger in
                // both dimensions. Otherwise the fit step below handles it.
                if (wallpaperBitmap.getWidth() > currentWidth && wallpaperBitmap.getHeight() > currentHeight) {
                    int left = (wallpaperBitmap.getWidth() - currentWidth) / 2;
                    int top = (wallpaperBitmap.getHeight() - currentHeight) / 2;
                    wallpaperBitmap = Bitmap.createBitmap(wallpaperBitmap, left, top, currentWidth, currentHeight);
                }
            }

            if (wallpaperBitmap != null) {
                // Centre-crops the bitmap to the screen's aspect ratio, then scales it to the
                // screen width. For a 2000x2400 bitmap on a 1080x2400 screen, the target ratio
                // 0.45 is below 0.833, so x = (2000 - 1080) / 2 = 460 and width = 1080, giving a
                // scale factor of 1.
                if (wallpaperBitmap.getWidth() != currentWidth || wallpaperBitmap.getHeight() != currentHeight) {
                    float targetRatio = currentWidth / (float) currentHeight;
                    float bitmapRatio = (float) wallpaperBitmap.getWidth() / wallpaperBitmap.getHeight();
                    int x, y, width = wallpaperBitmap.getWidth(), height = wallpaperBitmap.getHeight();
                    if (targetRatio < bitmapRatio) {
                        x = (int) ((wallpaperBitmap.getWidth() - wallpaperBitmap.getHeight() * targetRatio) / 2f);
                        y = 0;
                        width = (int) (wallpaperBitmap.getHeight() * targetRatio);
                    } else {
                        x = 0;
                        y = (int) ((wallpaperBitmap.getHeight() - wallpaperBitmap.getWidth() / targetRatio) / 2f);
                        height = (int) (wallpaperBitmap.getWidth() / targetRatio);
                    }
                    Matrix matrix = new Matrix();
                    float scaleFactor = currentWidth / (float) width;
                    matrix.setScale(scaleFactor, scaleFactor);
                    wallpaperBitmap = Bitmap.createBitmap(wallpaperBitmap, x, y, width, height, matrix, false);
                }
                this.wallpaperBitmap = wallpaperBitmap;
                // The order matters: drawContent treats index 0 as the fixed base icon, 1 as the
                // rotated one and 2 as the scaled one.
                int size = com.blankj.utilcode.util.ConvertUtils.dp2px(40f);
                Bitmap[] lp = {
                        Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), Icons.iconBase), size, size, true),
                        Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), Icons.iconRotating), size, size, true),
                        Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), Icons.iconScaling), size, size, true)
                };
                if (overlayBitmaps == null) {
                    overlayBitmaps = new ArrayList<>();
                }
                overlayBitmaps.addAll(Arrays.asList(lp));

                // Touch handling is switched on only after a wallpaper bitmap has been set.
                setTouchEventsEnabled(true);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);

        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            Handler handler = mainHandler;
            if (handler != null) {
                // This clears every pending message on the shared handler, including a scheduled
                // stopAnimations reset.
                handler.removeCallbacksAndMessages(null);
            }

        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceReady = true;
            // Runs after surfaceReady is set, so each new surface puts the icons back at their
            // default spot and discards any dragged position.
            updateBounds();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            surfaceReady = false;
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (overlay != null) {
                // Stops the overlay's preview drawing loop by removing its queued frames.
                overlay.release();
            }

        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (isPreview()) {
                return;
            }

            // Ignoring touches while either animator runs keeps a tap from restarting the sequence
            // partway through.
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                return;
            }
            if (scaleAnimator != null && scaleAnimator.isRunning()) {
                return;
            }

            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // A gesture is tracked only if it starts inside the padded bounds. Its start Y is
                // kept in downY for the drag test on release.
                touchActive = isTouchInBounds(event);
                if (touchActive) {
                    event.getX();
                    lastY = event.getY();
                    downY = lastY;
                }
            } else if (action == MotionEvent.ACTION_MOVE && touchActive) {
                dragged = true;
                // Moves the icons by the change in Y since the last event, truncated to int. For
                // example, going from 1300 to 1290.6 gives dy -9.4, which shifts the bounds up by
                // 9.
                float dy = event.getY() - lastY;
                int height = bounds.height();
                bounds.top += (int) dy;
                bounds.bottom += (int) dy;
                // With 120 px icons on a 2400 px screen, the top is held between 1200 and 1800.
                if (bounds.top <= minTop) {
                    bounds.top = minTop;
                    bounds.bottom = minTop + height;
                }
                if (bounds.bottom > maxBottom) {
                    bounds.bottom = maxBottom;
                    bounds.top = bounds.bottom - height;
                }
                SurfaceHolder holder = WallpaperEngine.this.getSurfaceHolder();
                if (holder != null) {
                    Canvas canvas = holder.lockCanvas();
                    if (canvas != null) {
                        drawContent(canvas);
                        WallpaperEngine.this.getSurfaceHolder().unlockCanvasAndPost(canvas);
                    }
                }
                // Updating lastY makes each move apply only the movement since the previous event.
                lastY = event.getY();
                event.getX();
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                lastY = 0;
                // The finger must also lift inside the padded bounds for a tap to count.
                if (touchActive && isTouchInBounds(event)) {
                    // Only a tap (or a drag shorter than the threshold) starts the animation
                    boolean isDrag = dragged && (Math.abs(event.getY() - downY) >= dragThreshold);
                    if (!isDrag) {
                        // The first tap creates the animator and attaches the listener that chains
                        // the rotation. Later taps restart the same instance.
                        if (scaleAnimator == null) {
                            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                            animator.setDuration(300);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.addUpdateListener(animation -> forwardScaleUpdate(animation));
                            animator.addListener(new EngineAnimationListener(WallpaperEngine.this));
                            animator.start();
                            scaleAnimator = animator;
                        } else {
                            scaleAnimator.start();
                        }
                    }
                }
                // Clears the gesture state so the next down starts fresh.
                downY = 0;
                dragged = false;
                touchActive = false;
            }

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);

            if (!isPreview()) {
                Handler handler = mainHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
            // Hiding the real wallpaper returns the icons to rest, so they are not shown
            // mid-animation when it becomes visible again.
            if (!visible) {
                if (!isPreview()) {
                    scale = 1f;
                    rotation = 0f;
                    WallpaperEngine.this.drawFrame();
                }
            } else if (isPreview() && overlay != null) {
                // A visible preview starts the overlay's self-rescheduling draw loop.
                overlay.draw(this, paint);
            }

        }
    }
}
