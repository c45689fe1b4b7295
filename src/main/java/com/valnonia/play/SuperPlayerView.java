/*
 * Wraps a VideoView that fills this FrameLayout and keeps its own playState and playMode beside
 * it. playWithModel picks a URL from a PlayInfo and either starts it or only loads it, depending
 * on PlayerConfig's autoPlay. The host forwards lifecycle calls to onPause and onResume, which use
 * pausedByHost so only playback this view paused itself is resumed. The MediaController is
 * attached only while controls are enabled and the bottom bar is not hidden, and release detaches
 * it.
 */
package com.valnonia.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Player view of the live room: plays a PlayInfo's stream (its chosen definition, else its
 * video address) in a VideoView, with optional on-screen controls.
 * Play states: 1 playing, 2 paused, 4 ended; play modes: 1 window, 2 full screen, 3 floating.
 */
public class SuperPlayerView extends FrameLayout {

    private final VideoView videoView;
    private MediaController controller;
    private boolean controllerEnabled = true;
    private boolean bottomControllerHidden;
    /**
     * Starts as ended (4), so onResume starts nothing before a source is played.
     */
    private int playState = 4;
    /**
     * Changed only by requestPlayMode; nothing in this view reads it back except getPlayMode.
     */
    private int playMode = 1;
    /**
     * True only between an onPause that stopped running playback and the next onResume or
     * playWithModel.
     */
    private boolean pausedByHost;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Marks natural end of playback, so a later onResume does not restart a finished
                // video.
                playState = 4;
            }
        });
        // With both flags at their defaults, this first call creates and attaches a
        // MediaController.
        updateController();
    }

    public void playWithModel(PlayInfo info) {
        String url = null;
        if (info != null && info.definitions != null && !info.definitions.isEmpty()) {
            // An out-of-range defaultIndex falls back to 0; e.g. defaultIndex 3 with two
            // definitions plays definitions.get(0).
            int index = info.defaultIndex >= 0 && info.defaultIndex < info.definitions.size() ? info.defaultIndex : 0;
            url = info.definitions.get(index).url;
        } else if (info != null && info.videoId != null) {
            url = info.videoId;
        }
        // A null info or empty URL stops any current playback and leaves the state ended, instead
        // of playing nothing.
        if (url == null || url.length() == 0) {
            resetPlayer();
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        // A new source clears a pause left from the previous one.
        pausedByHost = false;
        if (PlayerConfig.getInstance().autoPlay) {
            videoView.start();
            playState = 1;
        } else {
            // Loaded but not started; with pausedByHost false, onResume leaves it paused.
            playState = 2;
        }
    }

    public void enableController(boolean enable) {
        controllerEnabled = enable;
        updateController();
    }

    public void hideBottomController(boolean hide) {
        bottomControllerHidden = hide;
        updateController();
    }

    private void updateController() {
        // Controls are shown only when both settings allow them.
        if (controllerEnabled && !bottomControllerHidden) {
            if (controller == null) {
                controller = new MediaController(getContext());
            }
            videoView.setMediaController(controller);
        } else {
            if (controller != null) {
                // The controller is hidden and kept for reuse, so enabling controls again attaches
                // the same instance.
                controller.hide();
            }
            videoView.setMediaController(null);
        }
    }

    public void show() {
        videoView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the view's space in the layout.
        videoView.setVisibility(View.INVISIBLE);
    }

    public void onResume() {
        // Restarts playback that was running, or that onPause stopped (state 2, pausedByHost
        // true); a source loaded without autoPlay (2, false) or an ended one (4) stays as it is.
        if (playState == 1 || (playState == 2 && pausedByHost)) {
            videoView.start();
            playState = 1;
        }
        pausedByHost = false;
    }

    public void onPause() {
        // Only running playback is paused, so a video that is not playing keeps its state and
        // pausedByHost stays false.
        if (videoView.isPlaying()) {
            videoView.pause();
            playState = 2;
            pausedByHost = true;
        }
    }

    public void resetPlayer() {
        videoView.stopPlayback();
        // After this, only a new playWithModel starts playback again.
        playState = 4;
    }

    public void release() {
        if (controller != null) {
            controller.hide();
        }
        // Detaches controls only; playback is stopped by resetPlayer, not here.
        videoView.setMediaController(null);
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int mode) {
        // Stores the mode only; this view does not resize or move itself for it.
        playMode = mode;
    }
}
