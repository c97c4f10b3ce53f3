/*
 * Hosts an ad view supplied over the default EventBus. On create, the activity reads its extras,
 * registers, and posts a CreatedEvent with its ID. A SetViewEvent with the same ID adds its view
 * to the container. onDestroy unregisters and posts a CloseEvent with that ID, so the ad side
 * learns that the screen is gone. The ID in each event lets several ads share the bus without
 * mixing their views.
 */
package dortanex.tech.dsp.presentation.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dortanex.tech.dsp.R;

/**
 * Shows the ad view that its ad hands over in a SetViewEvent, matched by the ID extra. The close
 * button appears after CLOSE_TIMEOUT milliseconds; the CABINET name is a label that opens
 * PUBLISHER_URL.
 */
public class FullscreenAdActivity extends Activity {

    public static class CreatedEvent {
        public final String id;

        public CreatedEvent(String id) {
            this.id = id;
        }
    }

    public static class SetViewEvent {
        public final String id;
        public final View view;

        public SetViewEvent(String id, View view) {
            this.id = id;
            this.view = view;
        }
    }

    public static class CloseEvent {
        public final String id;

        public CloseEvent(String id) {
            this.id = id;
        }
    }

    private String id;
    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("ID");
        // With no ORIENTATION extra, the orientation is left unspecified.
        setRequestedOrientation(intent.getIntExtra("ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        setContentView(R.layout.activity_fullscreen_ad);
        container = findViewById(R.id.ad_container);

        View close = findViewById(R.id.close);
        close.setOnClickListener(v -> finish());
        // The delay counts from onCreate; with no CLOSE_TIMEOUT extra it is 0, and the button
        // appears on the next pass of the main loop.
        new Handler(Looper.getMainLooper()).postDelayed(() -> close.setVisibility(View.VISIBLE), intent.getLongExtra("CLOSE_TIMEOUT", 0));

        String cabinet = intent.getStringExtra("CABINET");
        String publisherUrl = intent.getStringExtra("PUBLISHER_URL");
        if (cabinet != null) {
            TextView label = findViewById(R.id.cabinet);
            label.setText(cabinet);
            label.setVisibility(View.VISIBLE);
            // A cabinet label without a publisher URL still shows but does nothing when clicked.
            if (publisherUrl != null) {
                label.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publisherUrl))));
            }
        }

        // Registering must come before posting CreatedEvent: EventBus delivers on the posting
        // thread by default, so a SetViewEvent posted in reply would otherwise reach no
        // subscriber.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new CreatedEvent(id));
    }

    @Subscribe
    public void onSetViewEvent(SetViewEvent event) {
        // event.id is dereferenced, so a SetViewEvent must carry a non-null id; events meant for
        // other activities are ignored.
        if (event.id.equals(id)) {
            container.addView(event.view);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no further views arrive once CloseEvent goes out.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new CloseEvent(id));
        super.onDestroy();
    }
}
