/*
 * Presents a dialog promoting a feature; subclasses supply the title, explanation text, background
 * color, video and the action for the upgrade button. onCreateView binds those values into the
 * inflated layout, and onCreateDialog removes the title bar. onResume loads and starts the video,
 * then replays it five seconds after each finish while the fragment is still shown.
 */
package com.dravetec.nodebrowseruilib.browse2;

import android.app.Dialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravetec.nodebrowseruilib.LayoutRes;
import com.dravetec.nodebrowseruilib.StringResources;
import com.dravetec.nodebrowseruilib.ViewIds;

import java.util.concurrent.TimeUnit;

public abstract class ProFeatureFragment extends DialogFragment {

    protected VideoView videoView;
    protected TextView titleView;
    protected TextView explanationView;
    protected Button goProButton;
    protected ViewGroup rootContainer;

    public abstract void onGoProClicked();
    public abstract Uri getVideoUri();
    public abstract String getTitle();
    public abstract String getExplanation();
    public abstract int getBackgroundColor();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_pro_feature, container, false);

        rootContainer = (ViewGroup) rootView.findViewById(ViewIds.root_container);
        titleView = (TextView) rootView.findViewById(ViewIds.title_tv);
        explanationView = (TextView) rootView.findViewById(ViewIds.feature_explanation_tv);
        videoView = (VideoView) rootView.findViewById(ViewIds.feature_video);
        goProButton = (Button) rootView.findViewById(ViewIds.go_pro_btn);

        // The same color fills the background and colors the button text.
        rootContainer.setBackgroundColor(getBackgroundColor());
        int color = getBackgroundColor();
        goProButton.setTextColor(color);

        // Loaded from the app's assets each time the view is built; both text views share this
        // light face.
        Typeface thinFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        titleView.setTypeface(thinFace);
        explanationView.setTypeface(thinFace);

        // getTitle is the format argument to the string resource template.
        titleView.setText(getString(StringResources.pro_feature_title_template, getTitle()));
        explanationView.setText(getExplanation());

        goProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onGoProClicked();
            }
        });

        // Draws the video's surface above the dialog window so the window doesn't cover it.
        videoView.setZOrderOnTop(true);

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why the title bar
        // is removed here.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The URI is set again on every resume, so playback starts over from the source.
        videoView.setVideoURI(getVideoUri());
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Replay the video after a short pause while the fragment is still shown
                rx.Observable.timer(5, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // The timer is never cancelled, so this check keeps a replay from starting
                        // after the fragment was hidden or removed during the wait.
                        if (isVisible() && isAdded()) {
                            videoView.start();
                        }
                    }
                });
            }
        });

        videoView.start();
    }
}
