package com.Ixbenex.Lao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Binds the keyboard service to a text field the way the system does, and presses its keys. */
public class KeyboardHarness {
    public final Qwerttyboard_st service;
    public final EditText field;
    public final EditorInfo info = new EditorInfo();
    private int selStart, selEnd;

    public KeyboardHarness(int inputType, int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        activity.setContentView(field);
        // The field fills info from the input type and IME options set above, so this call must
        // come after them.
        InputConnection connection = field.onCreateInputConnection(info);
        // Set after the field's call, so the service sees this package name. Tests change it to
        // check per-app behaviour.
        info.packageName = "com.example.notes";
        service = Robolectric.buildService(Qwerttyboard_st.class).create().get();
        service.onInitializeInterface();
        // doStartInput is not public. restarting = false makes the service treat this as a fresh
        // start of input.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, service, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        // Set before onStartInputView, which is called next as when the keyboard is shown.
        service.setInputView(service.onCreateInputView());
        // Robolectric cannot attach the window token that showWindow needs, so the shown flag is set.
        ReflectionHelpers.setField(service, "mDecorViewVisible", true);
        service.onStartInputView(info, false);
        // Delete keys sent as key events reach only a focused field in a focused window.
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        field.requestFocus();
        idle();
    }

    /** Presses the key with this code on the layout shown now, as the keyboard view reports it. */
    public void tap(int code) {
        for (Keyboard.Key key : service.mInputView.getKeyboard().getKeys()) {
            // Matches on the first code only, and takes the first such key.
            if (key.codes[0] == code) {
                KeyboardView.OnKeyboardActionListener listener = service; // the listener that onCreateInputView sets
                listener.onPress(code);
                listener.onKey(code, key.codes);
                listener.onRelease(code);
                // Runs the work the key posted, then reports the new cursor so the service's view
                // of the text stays current.
                idle();
                reportSelection();
                return;
            }
        }
        throw new AssertionError("no key " + code + " on the shown layout");
    }

    /** Tells the service where the selection and composing region now are, as the editor does. */
    public void reportSelection() {
        Editable text = field.getText();
        int start = Selection.getSelectionStart(text), end = Selection.getSelectionEnd(text);
        // The old values are those of the previous report, and the first call passes 0 and 0.
        service.onUpdateSelection(selStart, selEnd, start, end,
                BaseInputConnection.getComposingSpanStart(text), BaseInputConnection.getComposingSpanEnd(text));
        selStart = start;
        selEnd = end;
    }

    public void type(String text) {
        // One tap per code point, so a character needing two chars is still one key.
        text.codePoints().forEach(this::tap);
    }

    public String text() {
        return field.getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
