/*
 * Shows a category label as one large first character in the big letter view, with the rest of the
 * text in a main text view whose size and vertical placement follow the text. setText pushes the
 * remainder into a text stream, and a pre-draw listener pushes the main view's content width into
 * a width stream. While the view is attached, the two streams are combined to pick a text size and
 * count wrapped lines, and the result is applied on the main thread. Detaching ends the
 * subscription, but both subjects keep their last values, so the next attach lays out again at
 * once.
 */
package com.dravetec.nodebrowseruilib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravetec.nodebrowseruilib.DimenResources;
import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.LayoutRes;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import rx.schedulers.Schedulers;
import org.javatuples.Triplet;

public class CategoryView extends RelativeLayout {

    TextView mainText;
    TextView bigLetter;
    /**
     * Pixel bounds for the text size search; the combiner returns maxTextSize only when no word
     * has a measurable width.
     */
    int minTextSize;
    int maxTextSize;
    /**
     * Top padding for layouts of two or more lines; bottomPadding starts equal to it in setup.
     */
    int padding;
    int bottomPadding;

    /**
     * Holds the latest content width of mainText, which excludes its horizontal padding.
     */
    BehaviorSubject<Integer> widthSubject;
    /**
     * Holds the text after its first character, as set by setText.
     */
    private BehaviorSubject<CharSequence> textSubject;
    private Subscription subscription;

    public CategoryView(Context context) {
        super(context);
        setup(context, null);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    @TargetApi(21)
    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    /**
     * Unwrapped width of the text at the given size, measured on a copy of the paint so mainText's
     * own paint keeps its size.
     */
    final float measureWidth(CharSequence text, TextPaint paint, float textSize) {
        TextPaint myPaint = new TextPaint(paint);
        myPaint.setTextSize(textSize);

        StaticLayout staticLayout = new StaticLayout(text, myPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // StaticLayout.getWidth() is the maximum width, which is MAX_VALUE,
        // so the width of the first line is measured instead.
        return staticLayout.getLineWidth(0);
    }

    /**
     * Binary search for the largest size in [floor, ceiling) at which the text's unwrapped width
     * stays below width. Example with floor 10 and ceiling 20: 15 fits, so search 15..20; 17 is
     * too wide, so 15..17; 16 fits, so 16..17; middle is again 16, so 16 is returned. If even
     * floor is too wide, floor is still returned, and ceiling is returned only when floor equals
     * ceiling.
     */
    final int findFittingTextSize(CharSequence text, TextPaint paint, float width, int floor, int ceiling) {
        if (floor == ceiling) {
            return floor;
        }

        int middle = (int) (floor + ((ceiling - floor) / 2f));

        // When ceiling is at most one above floor, the truncated middle equals floor, which ends
        // the recursion.
        if (middle == floor || middle == ceiling) {
            return floor;
        }

        float lineWidth = measureWidth(text, paint, middle);
        if (lineWidth >= width) {
            return findFittingTextSize(text, paint, width, floor, middle);
        } else {
            return findFittingTextSize(text, paint, width, middle, ceiling);
        }
    }

    /**
     * Number of lines the text wraps to at this width and size, again measured on a copy of the
     * paint.
     */
    final int countLines(CharSequence text, TextPaint paint, int width, float textSize) {
        TextPaint myPaint = new TextPaint(paint);
        myPaint.setTextSize(textSize);

        StaticLayout staticLayout = new StaticLayout(text, myPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        return staticLayout.getLineCount();
    }

    private void setup(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutRes.view_category, this, true);

        bigLetter = (TextView) findViewById(ViewIds.bigletter);
        mainText = (TextView) findViewById(ViewIds.mainText);
        minTextSize = context.getResources().getDimensionPixelSize(DimenResources.category_min_other_text_size);
        maxTextSize = context.getResources().getDimensionPixelSize(DimenResources.category_max_other_text_size);
        padding = context.getResources().getDimensionPixelSize(DimenResources.category_padding);
        bottomPadding = padding;

        textSubject = BehaviorSubject.create();
        widthSubject = BehaviorSubject.create();

        // Runs before every draw, so the same width is sent many times; the filter and
        // distinctUntilChanged in onAttachedToWindow drop repeats.
        mainText.getViewTreeObserver().addOnPreDrawListener( new ViewTreeObserver.OnPreDrawListener(){
            @Override
            public boolean onPreDraw() {
                if(widthSubject != null){
                    widthSubject.onNext(mainText.getWidth()-mainText.getPaddingLeft()-mainText.getPaddingRight());
                }
                return true;
            }
        });
    }

    public TextView getBigLetter() {
        return bigLetter;
    }

    public TextView getMainText() {
        return mainText;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // combineLatest emits nothing until both a positive width and a text have arrived. Text is
        // debounced by 25 ms, so quick successive setText calls cause a single layout pass. The
        // observeOn step delivers results on the main thread, where views may be changed.
        subscription = Observable.combineLatest(widthSubject.asObservable()
                .filter(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        return integer > 0;
                    }
                })
                .distinctUntilChanged(), textSubject.distinctUntilChanged().debounce(25, TimeUnit.MILLISECONDS), new Func2<Integer, CharSequence, Triplet<Integer, Integer, CharSequence>>() {
            @Override
            public Triplet<Integer, Integer, CharSequence> call(Integer integer, CharSequence text) {
                Triplet<Integer, Integer, CharSequence> ret;
                // Splits on runs of whitespace and hyphens, so "well-known tools" gives three
                // words, and finds the widest word at minTextSize. Sizing to that word keeps every
                // word on one line, while the full text may still wrap between words.
                String[] words = text.toString().split("[\\s\\-]+");
                float width = 0;
                String testWord = null;
                for (String word : words) {
                    float currWidth = measureWidth(word, mainText.getPaint(), minTextSize);
                    if (currWidth > width) {
                        width = currWidth;
                        testWord = word;
                    }
                }
                if (testWord != null) {
                    Integer textSize = findFittingTextSize(testWord, mainText.getPaint(), integer, minTextSize, maxTextSize);
                    Integer lines = countLines(text, mainText.getPaint(), integer, textSize);
                    ret = new Triplet<>(textSize, lines, text);
                } else {
                    // Reached when no word measures wider than zero, for example for empty text;
                    // the text then gets the largest size and counts as one line.
                    ret = new Triplet<>(maxTextSize, 1, text);
                }
                return ret;
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Triplet<Integer, Integer, CharSequence>>() {
            @Override
            public void call(Triplet<Integer, Integer, CharSequence> sizeAndLines) {
                // The size is in pixels, matching the pixel values read from dimension resources.
                mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeAndLines.getValue0());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainText.getLayoutParams();
                // All three vertical rules are cleared first, so only the rule chosen below
                // applies. The older path clears each rule by setting its anchor to 0.
                if (Build.VERSION.SDK_INT > 17) {
                    layoutParams.removeRule(RelativeLayout.ALIGN_BASELINE);
                    layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_BASELINE, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, 0);
                }
                // One line shares the big letter's baseline with no vertical padding, two lines
                // are centred vertically, and three or more start at the big letter's top. The
                // last two cases use padding.
                if (sizeAndLines.getValue1() <= 1) {
                    layoutParams.addRule(RelativeLayout.ALIGN_BASELINE, bigLetter.getId());
                    mainText.setPadding(mainText.getPaddingLeft(), 0, mainText.getPaddingRight(), 0);
                } else if (sizeAndLines.getValue1() <= 2) {
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    mainText.setPadding(mainText.getPaddingLeft(), padding, mainText.getPaddingRight(), bottomPadding);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, bigLetter.getId());
                    mainText.setPadding(mainText.getPaddingLeft(), padding, mainText.getPaddingRight(), bottomPadding);
                }
                // Setting the params again makes the changed rules take effect.
                mainText.setLayoutParams(layoutParams);
                mainText.setText(sizeAndLines.getValue2());
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates while detached. onAttachedToWindow builds a new subscription, which
        // receives the last width and text again.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    public void setColor(int color) {
        bigLetter.setTextColor(color);
    }

    public void setText(CharSequence text) {
        // text must have at least one character or subSequence throws; a single character leaves
        // an empty remainder.
        bigLetter.setText(text.subSequence(0, 1));
        CharSequence subText = text.subSequence(1, text.length());
        textSubject.onNext(subText);
    }
}
