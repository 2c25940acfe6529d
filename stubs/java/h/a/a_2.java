// Stand-in for RxBinding's text-change observables (h.a): hands on to the app's own app.text.TextChangeObservables.
package h.a;

import android.widget.EditText;

import app.text.TextChangeObservables;
import rx.Observable;

public class a_2 {

    /** The text of the field after each change. */
    public static Observable<String> a(EditText editText) {
        return TextChangeObservables.textChanges(editText);
    }

    /** The text of the field after each change. */
    public static Observable<String> b(EditText editText) {
        return TextChangeObservables.textChanges(editText);
    }
}
