/*
 * Inflates a progress bar layout and reports whether the view is in a window through a stream that
 * starts at false. The stream becomes true on attach and false again on detach.
 */
package com.dravetec.nodebrowseruilib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.LayoutRes;

import rx.subjects.BehaviorSubject;

public class LoadMoreView extends LinearLayout {

    ProgressBar progressBar;
    private BehaviorSubject<Boolean> attachedSubject;

    public LoadMoreView(Context context) {
        super(context);
        setup(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    @TargetApi(21)
    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutRes.view_load_more_data, this, true);

        progressBar = (ProgressBar) findViewById(ViewIds.loading_progress_bar);
        // Starting at false means subscribers always get a value, even before the first attach.
        attachedSubject = BehaviorSubject.create(false);
    }

    /**
     * Each new subscriber first receives the current attached state, then later changes.
     */
    public rx.Observable<Boolean> getAttachedStream(){
        return attachedSubject.asObservable();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Emitted after the superclass call, so the view is already in the window when subscribers
        // react.
        attachedSubject.onNext(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedSubject.onNext(false);
    }
}
