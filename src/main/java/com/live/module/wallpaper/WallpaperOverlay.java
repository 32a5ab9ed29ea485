/*
 * Draws the preview screen for the wallpaper picker: a white background with a dark vertical
 * gradient, a Lottie animation across the upper area, and three centred text lines below it. The
 * text depends on whether storage read permission was granted when this object was built. Drawing
 * runs as a loop: drawOverlay paints a frame and posts scheduleDraw after 16 ms, which continues
 * only while the engine is a visible preview. release stops the loop by clearing the handler's
 * queue.
 */
package com.live.module.wallpaper;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.live.module.wallpaper.DynamicWallpaper.WallpaperEngine;

import ease.res.Images;
import ease.res.Strings;
import ease.res.Styles;
import ease.util.DimenUtil;
import ease.util.PermissionUtil;
import ease.common.ResourceStrings;
import ease.util.ScreenUtil;

public class WallpaperOverlay {

    private final Paint textPaint;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int screenWidth = ScreenUtil.getScreenWidth();
    private final int screenHeight = ScreenUtil.getScreenHeight();
    private final int bottomPanelHeight = DimenUtil.dp2px(300.0f);
    /**
     * The text block fills the bottom 300 dp, and the Lottie view fills everything above it. For
     * example, a 2400 px screen at density 3 gives 2400 - 900 = 1500.
     */
    private final int overlayTop = ScreenUtil.getScreenHeight() - bottomPanelHeight;
    private final LottieAnimationView lottieView;
    private ValueAnimator animator;
    private String titleText;
    private String subtitleText;
    private String footerText;
    private Bitmap background;
    private boolean paused;

    public WallpaperOverlay(WallpaperService service) {

        Context lottieCtx = service.getBaseContext();
        // Applies the theme to the service's base context before the Lottie view is created with
        // it.
        lottieCtx.setTheme(Styles.wallpaperTheme);

        lottieView = new LottieAnimationView(lottieCtx);
        lottieView.setImageAssetsFolder("wallpaper/images");
        lottieView.setAnimation("wallpaper/data.json");
        // The view is never attached to a window, so these params are not measured. drawOverlay
        // lays the view out by hand.
        lottieView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                overlayTop));

        // The permission is checked only once, here, so the text chosen stays fixed for the life
        // of this overlay.
        if (PermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            titleText = ResourceStrings.getString(Strings.titleGranted);
            subtitleText = ResourceStrings.getString(Strings.subtitleGranted);
            footerText = ResourceStrings.getString(Strings.footerGranted);
        } else {
            titleText = ResourceStrings.getString(Strings.titleDenied);
            subtitleText = ResourceStrings.getString(Strings.subtitleDenied);
            footerText = ResourceStrings.getString(Strings.footerDenied);
        }

        background = BitmapFactory.decodeResource(service.getResources(), Images.defaultWallpaper);
        // Uses the same centre-crop and fit-to-width steps as the engine's wallpaper loading.
        if (background.getWidth() > screenWidth && background.getHeight() > screenHeight) {
            int left = (background.getWidth() - screenWidth) / 2;
            int top = (background.getHeight() - screenHeight) / 2;
            background = Bitmap.createBitmap(background, left, top, screenWidth, screenHeight);
        }

        // Scale and crop to fit screen
        if (background != null) {
            float targetRatio = (float) screenWidth / screenHeight;
            float bitmapRatio = (float) background.getWidth() / background.getHeight();

            int x, y, width = background.getWidth(), height = background.getHeight();

            if (targetRatio < bitmapRatio) {
                x = (int) ((background.getWidth() - background.getHeight() * targetRatio) / 2);
                y = 0;
                width = (int) (background.getHeight() * targetRatio);

            } else {
                x = 0;
                y = (int) ((background.getHeight() - background.getWidth() / targetRatio) / 2);
                height = (int) (background.getWidth() / targetRatio);
            }

            Matrix matrix = new Matrix();
            // Because the crop already has the screen's ratio, scaling its width to the screen
            // width also brings its height to the screen height, within rounding.
            float scale = (float) screenWidth / width;
            matrix.setScale(scale, scale);

            background = Bitmap.createBitmap(background, x, y, width, height, matrix, false);
        }

        // Initialize text paint
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(12f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawOverlay(WallpaperEngine engine, Paint paint) {
        SurfaceHolder holder = engine.getSurfaceHolder();
        if (engine.isPreview() && engine.isVisible()) {
            LottieDrawable drawable = (LottieDrawable) lottieView.getDrawable();
            if (drawable != null && !drawable.isAnimating()) {
                // The view is never attached to a window, so its drawable is shown by hand;
                // Lottie defers playing while the drawable is invisible.
                drawable.setVisible(true, false);
                drawable.playAnimation();
            }

            if (engine.isSurfaceReady()) {
                Canvas canvas = holder.lockCanvas();
                // Lays the view out again only when its right edge differs from the canvas width,
                // which includes the first frame.
                if (lottieView.getRight() != canvas.getWidth()) {
                    lottieView.layout(0, 0, canvas.getWidth(), overlayTop);
                }
                drawBackground(canvas, paint);
                lottieView.draw(canvas);

                int size = 50;
                textPaint.setTextSize(DimenUtil.dp2px(24));
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                // This offset moves the text baseline so the glyphs sit vertically centred on a
                // row's centre line.
                float baseline = (metrics.bottom - metrics.top) / 2.0F - metrics.bottom;
                int spacing = 60;

                // Rows are placed in raw pixels. With overlayTop 1500, the title row is 1500–1550
                // (centre 1525), the subtitle row 1610–1660 (centre 1635), and the footer row
                // 1690–1710 (centre 1700).
                float top1 = overlayTop + size;
                RectF rect1 = new RectF(0, overlayTop, screenWidth, top1);
                float y1 = rect1.centerY() + baseline;
                textPaint.setAlpha(255);
                textPaint.setFakeBoldText(true);
                canvas.drawText(titleText, rect1.centerX(), y1, textPaint);

                textPaint.setFakeBoldText(false);
                textPaint.setAlpha(150);
                textPaint.setTextSize(DimenUtil.dp2px(16));
                metrics = textPaint.getFontMetrics();
                baseline = (metrics.bottom - metrics.top) / 2.0F - metrics.bottom;

                float top2 = top1 + spacing;
                RectF rect2 = new RectF(0, top2, screenWidth, top2 + size);
                float y2 = rect2.centerY() + baseline;
                canvas.drawText(subtitleText, rect2.centerX(), y2, textPaint);

                top1 = top2 + 20 + spacing;
                // The footer reuses the subtitle's 16 dp size, alpha 150 and baseline offset.
                RectF rect3 = new RectF(0, top1, screenWidth, top1 + 20);
                float y3 = rect3.centerY() + baseline;
                canvas.drawText(footerText, rect3.centerX(), y3, textPaint);

                holder.unlockCanvasAndPost(canvas);
            }
        }

        WallpaperOverlay overlay = this;
        // The next frame is queued even when nothing was drawn. scheduleDraw then ends the loop
        // once the engine stops being a visible preview.
        handler.postDelayed(() -> overlay.scheduleDraw(engine, paint), 16L);
    }

    private void drawBackground(Canvas canvas, Paint paint) {
        // The value -1 is opaque white. The three-colour gradient darkens the top and bottom edges
        // at quarter-alpha black and leaves the middle clear.
        canvas.drawColor(-1);
        int gradientHeight = screenHeight;
        int[] colors = new int[]{0x40000000, 0x00000000, 0x40000000};
        // The shader is set on the paint passed in by the engine and remains on it after this
        // call.
        paint.setShader(new LinearGradient(0, 0, 0, gradientHeight, colors, null, Shader.TileMode.MIRROR));
        canvas.drawRect(0, 0, screenWidth, gradientHeight, paint);
    }

    private void scheduleDraw(WallpaperEngine engine, Paint paint) {
        if (engine.isPreview() && engine.isVisible()) {
            drawOverlay(engine, paint);
        }
    }

    public void draw(WallpaperEngine engine, Paint paint) {
        if (!paused) {
            // Each call starts a new draw chain, which continues for as long as scheduleDraw's
            // check passes.
            drawOverlay(engine, paint);
        }
    }

    public void release() {
        ValueAnimator currentAnimator = animator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        // Removing every queued callback stops the 16 ms draw loop.
        handler.removeCallbacksAndMessages(null);
    }
}
