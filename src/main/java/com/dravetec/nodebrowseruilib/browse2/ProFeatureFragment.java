package com.dravetec.nodebrowseruilib.browse2;

import android.app.Dialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.l;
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

public abstract class ProFeatureFragment extends l {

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
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_pro_feature, container, false);

        rootContainer = (ViewGroup) rootView.findViewById(ViewIds.root_container);
        titleView = (TextView) rootView.findViewById(ViewIds.title_tv);
        explanationView = (TextView) rootView.findViewById(ViewIds.feature_explanation_tv);
        videoView = (VideoView) rootView.findViewById(ViewIds.feature_video);
        goProButton = (Button) rootView.findViewById(ViewIds.go_pro_btn);

        rootContainer.setBackgroundColor(getBackgroundColor());
        int color = getBackgroundColor();
        goProButton.setTextColor(color);

        Typeface thinFace = Typeface.createFromAsset(j().getAssets(), "fonts/Roboto-Light.ttf");
        titleView.setTypeface(thinFace);
        explanationView.setTypeface(thinFace);

        titleView.setText(a(StringResources.pro_feature_title_template));
        explanationView.setText(getExplanation());

        goProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onGoProClicked();
            }
        });

        videoView.setZOrderOnTop(true);

        return rootView;
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        Dialog d = super.c(savedInstanceState);
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public void s() {
        super.s();

        videoView.setVideoURI(getVideoUri());
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Replay the video after a short pause while the fragment is still shown
                rx.a_2.a(5, TimeUnit.SECONDS).a(rx.a.b.a_2.a()).a(new rx.c.b_2() {
                    @Override
                    public void call(Object o) {
                        if (p() && o()) {
                            videoView.start();
                        }
                    }
                });
            }
        });

        videoView.start();
    }
}
