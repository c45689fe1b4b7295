/*
 * Draws a stream of particles over an activity's content view. The builder-style setters collect
 * speed ranges, initializers and modifiers. emit adds a full-size ParticleField to
 * android.R.id.content and starts a Timer whose 40 ms ticks run on the UI thread: each tick
 * creates the particles due since start, updates every particle, drops those whose update returns
 * false, and invalidates the field, whose onDraw draws the active list. Configure the system
 * before emit, because newParticle reads the settings each time it creates a particle. emit calls
 * cancel first, so only one emission runs at a time.
 */
package com.valnonia.component.widgets.leonids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.valnonia.component.widgets.leonids.initializers.ParticleInitializer;
import com.valnonia.component.widgets.leonids.initializers.RotationSpeedInitializer;
import com.valnonia.component.widgets.leonids.initializers.ScaleInitializer;
import com.valnonia.component.widgets.leonids.modifiers.AccelerationModifier;
import com.valnonia.component.widgets.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Emits up to maxParticles pictures that live timeToLive ms each, drawn over the activity's
 * content. Speeds are in pixels per millisecond; the emitter is a view (its centre, or the side
 * given as gravity) or a point.
 */
public class ParticleSystem {
    /**
     * Supplies the resources, the content view and the UI thread that the ticks are posted to.
     */
    private final Activity activity;
    private final int maxParticles;
    private final long timeToLive;
    private final Bitmap image;
    private final Random random = new Random();
    private final List<ParticleInitializer> initializers = new ArrayList<>();
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    /**
     * Live particles, capped at maxParticles: changed by the posted tick and by cancel, and read
     * by ParticleField.onDraw.
     */
    private final List<Particle> active = new ArrayList<>();
    private float minSpeedX, maxSpeedX, minSpeedY, maxSpeedY;
    private float minSpeed, maxSpeed;
    /**
     * Chooses which pair of ranges newParticle uses; whichever speed setter was called last wins.
     */
    private boolean speedByComponents;
    /**
     * Passed to every particle update; it is 0 and the interpolator is null when setFadeOut was
     * never called.
     */
    private long fadeOutDuration;
    private Interpolator fadeOutInterpolator;
    private Timer timer;
    /**
     * Overlay of the current emission, null when none runs; the tick checks it, so a tick posted
     * just before cancel does nothing.
     */
    private ParticleField field;
    /**
     * Set by emit and cleared by stopEmitting; while it is false the tick still updates and draws
     * particles but creates none.
     */
    private boolean emitting;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.timeToLive = timeToLive;
        // A BitmapDrawable's own bitmap is reused; any other drawable is rendered once into a new
        // bitmap at its intrinsic size.
        Drawable drawable = activity.getResources().getDrawable(drawableRedId);
        if (drawable instanceof BitmapDrawable) {
            image = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables without an intrinsic size, such as colors, report -1, so each side is
            // raised to at least 1 pixel.
            int w = Math.max(drawable.getIntrinsicWidth(), 1), h = Math.max(drawable.getIntrinsicHeight(), 1);
            image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(image));
        }
    }

    /** Speed in any direction, between min and max. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        minSpeed = speedMin;
        maxSpeed = speedMax;
        speedByComponents = false;
        return this;
    }

    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        minSpeedX = speedMinX;
        maxSpeedX = speedMaxX;
        minSpeedY = speedMinY;
        maxSpeedY = speedMaxY;
        speedByComponents = true;
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        // Each call adds another initializer, so calling it twice applies both in the order they
        // were added.
        initializers.add(new ScaleInitializer(minScale, maxScale));
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        initializers.add(new RotationSpeedInitializer(minRotationSpeed, maxRotationSpeed));
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        // Modifiers accumulate the same way, and all of them are passed to every particle update.
        modifiers.add(new AccelerationModifier(acceleration, angle));
        return this;
    }

    public ParticleSystem setFadeOut(long milliseconds, Interpolator interpolator) {
        fadeOutDuration = milliseconds;
        fadeOutInterpolator = interpolator;
        return this;
    }

    public ParticleSystem emit(View emitter, int particlesPerSecond) {
        return emitWithGravity(emitter, Gravity.CENTER, particlesPerSecond);
    }

    /** Emits from the side of the view the gravity names (its centre for CENTER). */
    public ParticleSystem emitWithGravity(View emitter, int gravity, int particlesPerSecond) {
        // Example: an 80x40 view at window (100, 200) gives (140, 220) for CENTER and (100, 200)
        // for LEFT|TOP. Values other than LEFT/RIGHT or TOP/BOTTOM keep the centre on that axis.
        int[] location = new int[2];
        // Window coordinates, matching the field offset subtracted in newParticle; before layout
        // the size is 0, so every gravity gives the view's top-left corner.
        emitter.getLocationInWindow(location);
        int x = location[0] + emitter.getWidth() / 2;
        int y = location[1] + emitter.getHeight() / 2;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) x = location[0];
        else if (horizontal == Gravity.RIGHT) x = location[0] + emitter.getWidth();
        if (vertical == Gravity.TOP) y = location[1];
        else if (vertical == Gravity.BOTTOM) y = location[1] + emitter.getHeight();
        return emit(x, y, particlesPerSecond);
    }

    /** Emits particlesPerSecond from the window point (x, y) until cancel. */
    public ParticleSystem emit(final int x, final int y, final int particlesPerSecond) {
        // Ends any previous emission and drops its particles and overlay.
        cancel();
        // The overlay is added as the last child of the content frame, so it is drawn above the
        // activity's views.
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        field = new ParticleField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final long start = System.currentTimeMillis();
        // A one-element array so that the anonymous tick can count the particles created since
        // start.
        final int[] emitted = {0};
        emitting = true;
        // A timer ticks the particles, as a ValueAnimator of endless duration would hold the frame clock.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (field == null) {
                            return;
                        }
                        long now = System.currentTimeMillis();
                        // Example: 1500 ms after start at 20 per second, due is 30; with 24
                        // already emitted, this tick adds 6. It adds fewer if the list reaches
                        // maxParticles, and the particles held back stay due and come out as
                        // others die.
                        long due = (now - start) * particlesPerSecond / 1000;
                        while (emitting && emitted[0] < due && active.size() < maxParticles) {
                            // All particles of one tick share its time and the emitter point
                            // captured when emit was called.
                            active.add(newParticle(x, y, now));
                            emitted[0]++;
                        }
                        // An iterator lets dead particles be removed in the same pass.
                        Iterator<Particle> it = active.iterator();
                        while (it.hasNext()) {
                            if (!it.next().update(now, modifiers, fadeOutDuration, fadeOutInterpolator)) {
                                it.remove();
                            }
                        }
                        // The redraw happens on the UI thread; the timer thread itself never
                        // touches the view or the list.
                        field.invalidate();
                    }
                });
            }
        }, 0, 40);
        return this;
    }

    private Particle newParticle(int x, int y, long now) {
        Particle particle = new Particle(image);
        // Initializers run in the order they were added, before the speed is set.
        for (ParticleInitializer initializer : initializers) {
            initializer.initParticle(particle, random);
        }
        if (speedByComponents) {
            particle.mSpeedX = minSpeedX + random.nextFloat() * (maxSpeedX - minSpeedX);
            particle.mSpeedY = minSpeedY + random.nextFloat() * (maxSpeedY - minSpeedY);
        } else {
            float speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
            // Speed and direction are both uniform. Example: speed 0.2 at angle π/2 gives (0,
            // 0.2), straight down, since view y grows downward.
            double angle = random.nextFloat() * 2 * Math.PI;
            particle.mSpeedX = (float) (speed * Math.cos(angle));
            particle.mSpeedY = (float) (speed * Math.sin(angle));
        }
        // The emission point is in window coordinates; subtracting the field's window position
        // makes it local to the field, so (300, 500) with the field at (0, 75) becomes (300, 425).
        int[] offset = new int[2];
        field.getLocationInWindow(offset);
        particle.configure(timeToLive, x - offset[0], y - offset[1], now);
        return particle;
    }

    /** Stops new particles; those already out live on until cancel. */
    public void stopEmitting() {
        // The timer keeps ticking; only the creation loop checks this flag, and a later emit sets
        // it again.
        emitting = false;
    }

    /** Stops emitting and removes the particles. */
    public void cancel() {
        // Each step checks for null, so calling cancel with nothing running, or calling it twice,
        // only clears the list.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (field != null && field.getParent() instanceof ViewGroup) {
            ((ViewGroup) field.getParent()).removeView(field);
        }
        field = null;
        active.clear();
    }

    /**
     * A full-size overlay with no state of its own; it draws whatever is in active whenever the
     * tick invalidates it.
     */
    private class ParticleField extends View {
        ParticleField(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Particle particle : active) {
                particle.draw(canvas);
            }
        }
    }
}
