/*
 * Turns an EditText's edits into RxJava Observables of strings. Each subscription attaches a new
 * TextWatcher that emits the field's full text after every change, and nothing removes that
 * watcher or completes the stream. The clearable variant also installs a touch listener. When a
 * touch ends over the right-hand compound drawable, that listener empties the field, which in turn
 * fires the watcher and emits the now-empty text.
 */
package app.text;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.b.a.Logger;

import rx.Observable;
import rx.Subscriber;

public class TextChangeObservables {

    // 可清除
    public static Observable<String> clearableTextChanges(final EditText editText) {
        // The touch listener is set when this method is called, not on subscription, and it
        // replaces any touch listener already on the view.
        editText.setOnTouchListener((v, event) -> onClearIconTouch(editText, v, event));
        // Observable.create runs the bind step once per subscriber, so two subscribers add two
        // separate watchers to the same field.
        return Observable.create(subscriber -> bindClearableTextWatcher(editText, subscriber));
    }

    private static boolean onClearIconTouch(EditText et, View v, MotionEvent event) {

        // Index 2 of getCompoundDrawables is the right drawable (order left, top, right, bottom);
        // null means no clear icon is set, and the touch is ignored.
        Drawable clearText = et.getCompoundDrawables()[2];

        if (clearText == null) return false;
        // Only the finger-up event is handled, so a single tap clears the field once rather than
        // on every move event.
        if (event.getAction() != MotionEvent.ACTION_UP) return false;

        // The hit test covers the icon's intrinsic width just inside the right padding; for
        // example, width 500, padding 20 and icon 40 clear on any x above 440.
        if (event.getX() > et.getWidth() - et.getPaddingRight() - clearText.getIntrinsicWidth()) {
            et.setText("");
        }
        // Returns false even after clearing, so the touch is not consumed and the EditText still
        // handles it as usual.
        return false;
    }


    private static void bindClearableTextWatcher(EditText editText, Subscriber<? super String> subscriber) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.a("edit txt %s\n", s.toString());
                // Emits the whole current text, not just the changed range.
                subscriber.onNext(s.toString());

            }
        });
    }


    /**
     * Same stream as the clearable variant, but without the touch-to-clear listener.
     */
    public static Observable<String> textChanges(final EditText editText) {
        return Observable.create(subscriber -> bindTextWatcher(editText, subscriber));
    }

    private static void bindTextWatcher(EditText editText, Subscriber<? super String> subscriber) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.a("edit txt %s\n", s.toString());
                subscriber.onNext(s.toString());

            }
        });
    }

}
