/*
 * Full-screen preview for one file passed as a serializable FileItem extra: onCreate sets the
 * layout, finds the video and photo views, then loadMedia shows the file in one of them. Video
 * types are played from their path with a media controller and start as soon as they are prepared;
 * other files are decoded by Coil into the zoomable photo view. onPause stores the playback
 * position and onResume seeks back to it before starting.
 */
package com.fm.filemanager.filepreview;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;

import ease.model.FileItem;
import coil.Coil;
import coil.request.ImageRequest;
import ease.res.Ids;
import ease.res.Layouts;

import java.io.File;

public class MediaPreviewActivity extends AppCompatActivity {
    private VideoView videoView;
    private PhotoView imageView;
    /**
     * Playback position in milliseconds saved on pause; 0 means there is nothing to restore.
     */
    private int resumePosition;

    protected void initViews() {
        videoView = this.findViewById(Ids.previewVideo);
        imageView = this.findViewById(Ids.previewImage);
    }

    protected void loadMedia() {
        Intent intent = getIntent();
        if (intent != null) {
            FileItem file = (FileItem) getIntent().getSerializableExtra("intentFileInfo");
            // With no FileItem extra nothing is loaded into either view.
            if (file != null) {
                // Types 4 and 8 play in the video view; everything else is shown as an image.
                if (file.getType() == 4 || file.getType() == 8) {
                    MediaController mediaController = new MediaController(this);
                    videoView.setMediaController(mediaController);
                    videoView.setVideoPath(file.getPath());
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                } else {
                    // Coil loads the file asynchronously into imageView; the view is made visible
                    // right away, before the image arrives.
                    ImageRequest request =
                            new ImageRequest.Builder(this)
                                    .data(new File(file.getPath()))
                                    .target(imageView)
                                    .build();
                    Coil.imageLoader(this).enqueue(request);
                    imageView.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityMediaPreview);
        initViews();
        loadMedia();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved before pausing so that returning to the activity resumes at the same point instead
        // of the start.
        resumePosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumePosition > 0) {
            videoView.seekTo(resumePosition);
        }
        videoView.start();
    }
}
