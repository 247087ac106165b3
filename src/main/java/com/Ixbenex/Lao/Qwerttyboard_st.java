package com.Ixbenex.Lao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Ixbenex.Lao.New_Acts.MainActivity_New;
import com.Ixbenex.Lao.Utils.My_Shared;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Constants;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the keyboard view's action listener, set in onCreateInputView, and as the
 * preference listener registered in onCreate. Key presses and settings changes therefore both land
 * on this one instance and change its fields.
 */
@SuppressLint("NewApi")
public class Qwerttyboard_st extends InputMethodService implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {
    static final boolean PROCESS_HARD_KEYS = true;
    static final boolean DEBUG = false;
    private static final int REQUEST_CODE = 100;
    private static final List<String> EMPTY_LIST = new ArrayList<String>();
    public static boolean auto = false;
    /**
     * Static handle to the running service, assigned in onCreate. It holds the service itself, not
     * the application context.
     */
    public static Context mycontext;
    public LinearLayout heightlist;
    /**
     * The keyboard view looked up as R.id.urduSimple inside mainlayout. Every layout switch is a
     * setKeyboard call on it, and the handlers identify the showing layout by comparing
     * getKeyboard() against the keyboard fields by reference. It is replaced whenever the layout
     * is re-inflated.
     */
    public LatinKeyboardView_st mInputView;
    Intent mSpeechRecognizerIntent;
    EditorInfo attribute;
    Suggestion_Adapter adapter;
    RecyclerView list_suggestion;
    Context c;
    Drawable background;
    Drawable mDrawableTheme;
    int textcolor;
    RelativeLayout buttontop;
    EmojiconsPopup popup;
    String packageName;
    FrameLayout frameLayout_1;
    LinearLayout progress_layout;
    /**
     * Suggestions currently offered. commitTyped(ic, position) indexes into this list, so the
     * adapter rows must be built from this same list for a tapped row i to commit
     * suggestions.get(i).
     */
    List<String> suggestions;
    /**
     * True when the field is numeric, date/time or phone; the language and symbol handlers then
     * fall back to keyPad instead of letter or symbol layouts. onFinishInput also leaves it true
     * until the next onStartInput reassigns it.
     */
    Boolean isSymble = false;
    /**
     * Time in milliseconds of the last backspace handled. handleBackspace gives sound and
     * vibration feedback only when more than 80 ms have passed since then. Example: presses at t=0
     * and t=50 give feedback once, and a press at t=200 gives it again.
     */
    long lstpresstime = 0L;
    /**
     * Whether the base mEngKeyboard view was shifted automatically (start of field or caps mode).
     * handleShift reads it to choose between unshifting and switching to the mEngKeyboardC layout.
     */
    private boolean EngShift;
    private LatinKeyboard_st urSymbolsKeyboard;
    private LatinKeyboard_st urSymbolsCKeyboard;
    private LatinKeyboard_st ursymbols;
    private LatinKeyboard_st enSymbolsKeyboard;
    private LatinKeyboard_st enSymbolsKeyboardEmail;
    private LatinKeyboard_st enSymbolsCKeyboard;
    private LatinKeyboard_st enSymbolsCKeyboardEmail;
    private Vibrator vibrator;
    private ImageView btnMic;
    private ImageView btnTheme;
    private ImageView btnEmoji;
    private ImageView btnSettings;
    private Button btnSwitchLanguage;
    private boolean mCapsLocked;
    private boolean mCompletionOn;
    /**
     * Completions the editor supplied through onDisplayCompletions. pickSuggestionManually and
     * settext index into it only when mCompletionOn is set.
     */
    private CompletionInfo[] mCompletions;
    /**
     * Characters loaded from R.string.word_separators. A key whose code is one of them ends the
     * composing word in onKey, unless it is also in mSpecialSeparators.
     */
    private String mWordSeparators;
    /**
     * Subset of the separators that onKey passes to handleCharacter like ordinary keys, without
     * committing the word first.
     */
    private String mSpecialSeparators;
    private boolean mListening = false;
    private SpeechRecognizer mSpeechRecognizer;
    private SpeechRecognizer speechRecognizer;
    private RecognitionListener mSpeechlistener;
    private Intent mSpeechIntent;
    /**
     * Letters and digits typed since the last commit, mirrored into the editor as composing text.
     * It is emptied on commit, on Enter, when the cursor moves away from its end, and at the start
     * and finish of input.
     */
    private StringBuilder mComposing = new StringBuilder();
    private CandidateView_st mCandidateView;
    /**
     * Read by updateCandidates and updatCandidates. When it is null or empty, they offer the typed
     * word alone as the only suggestion.
     */
    private List<String> mPredictions;
    private String[][] mWordChoices;
    /**
     * Whether typing builds a composing word with completions. loadPredictionPreferences
     * recomputes it as mFieldPredicts AND the "prefPrediction" setting, and onStartInput then
     * clears it for field types that should not predict.
     */
    private boolean mPredictionOn;
    private boolean mFieldPredicts = true; // false for fields that get no suggestions (onStartInput)
    /**
     * Comes from the "prefAutoComplate" setting. When true, a separator or Enter commits the first
     * suggestion (position 0) instead of the raw typed word.
     */
    private boolean mAutoCompletionOn;
    /**
     * Completion source for updatePredictions and updatPredictions. It is built in onCreate from
     * the raw dict resource and queried with the lower-cased composing word.
     */
    private Dictionary_st mDictionary;
    private InputMethodManager mInputMethodManager;
    /**
     * Layout chosen for the field in onStartInput and given the field's imeOptions there; the view
     * itself is set separately by setKeyboardLanguage.
     */
    private LatinKeyboard_st mCurKeyboard;
    private LatinKeyboard_st mEngKeyboardShiftEmail;
    private LatinKeyboard_st mEngKeyboard;
    private LatinKeyboard_st mEngKeyboardEmail;
    private LatinKeyboard_st mEngKeyboardC;
    private LatinKeyboard_st mEngKeyboardCEmail;
    private LatinKeyboard_st mEngKeyboardShift;
    private boolean urShift = false;
    private LatinKeyboard_st mUrduKeyboard;
    private LatinKeyboard_st mUrduKeyboardEmail;
    private LatinKeyboard_st mUrduKeyboardC;
    private LatinKeyboard_st mUrduKeyboardCEmail;
    private LatinKeyboard_st emojiKeyboard;
    private LatinKeyboard_st keyPad;
    private LatinKeyboard_st assending_order;
    /**
     * Holds either "ADD_SPACE" or "". pickSuggestionManually and settext set "ADD_SPACE" so that
     * commitTyped appends a space to the picked suggestion; commitTyped resets it to "" after
     * using it.
     */
    private String mAutoSpace;
    /**
     * Meta-key state (shift, alt and their locks) for hardware keys. MetaKeyKeyListener advances
     * it in translateKeyDown and onKeyUp, and it is reset on a fresh, non-restarting input.
     */
    private long mMetaState;
    /**
     * Width seen when the keyboards were last built. onInitializeInterface rebuilds them only when
     * getMaxWidth() differs from it.
     */
    private int mLastDisplayWidth;
    /**
     * True while the mEngKeyboardShift locked-capitals layout is active. onKey checks it so that
     * capital letters typed then don't switch back to the lower-case layout.
     */
    private boolean mCapsLock;
    /**
     * Selects the layout family: 0 uses the mUrdu* keyboards, 1 the mEng* keyboards. It is read
     * from and written to the "INPUT_LANGUAGE" preference, so the choice survives restarts.
     */
    private int lngCode = 0;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor editor;
    private boolean mPreview;
    private boolean mSound;
    private boolean mVibrate;
    MainActivity_New mainActivity_new;
    private Context context;
    private boolean Sugession_clicked;
    /**
     * The native ad currently placed in the ad slot; a newly loaded ad destroys and replaces it.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Root view inflated for the current theme. The buttons, the suggestion list, the ad slot and
     * the keyboard view are all looked up inside it, so those lookups must be redone after each
     * re-inflation.
     */
    public LinearLayout mainlayout;
    /**
     * True for email-address fields. It selects the *Email layout variants and keeps the
     * suggestion strip hidden, so handleCharacter builds no composing word there.
     */
    boolean isEmail;
    int variation;
    /**
     * Theme index 0–13, read from the theme_pref preference with default 2. It picks the inflated
     * layout input_N and the colors used by candidates, suggestions and the ad.
     */
    int theme;
    Boolean isListneing;
    /**
     * Set by the ad listener: true after a successful load, false after a failure.
     * onStartInputView shows the ad slot on a later field only when it is true.
     */
    Boolean ad_loaded;
    Boolean is_google_product;
    boolean permitted;
    private int[] themes = {

            R.mipmap.back1, R.mipmap.back2,
            R.mipmap.back3, R.mipmap.back4, R.mipmap.back5, R.mipmap.back6, R.mipmap.back7,
            R.mipmap.back8, R.mipmap.back9, R.mipmap.back10, R.mipmap.back11,
            R.mipmap.back12, R.mipmap.back13, R.mipmap.back14, R.mipmap.back15,
            R.mipmap.back16

    };

    /**
     * The Boolean fields are boxed objects. Setting them to false here keeps checks like if
     * (ad_loaded) from unboxing null and throwing before the ad callbacks have run.
     */
    public Qwerttyboard_st() {
        super();
        mAutoSpace = "";
        mainActivity_new = new MainActivity_New();
        isEmail = false;
        variation = 0;
        theme = 0;
        isListneing = false;
        Sugession_clicked = false;
        ad_loaded = false;
        is_google_product = false;
    }

    /**
     * Runs once per service instance, before any view exists. It reads the language choice and
     * separator strings, caches system services and loads the dictionary that later typing depends
     * on.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();
        c = getApplicationContext();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // SharedPreferences keeps its listeners by weak reference. The service itself is
        // registered, so the listener lives as long as the service, and onSharedPreferenceChanged
        // reloads the feedback and prediction flags.
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // Defaults to 0, the mUrdu* layout family, when the preference has never been written.
        lngCode = mSharedPreferences.getInt("INPUT_LANGUAGE", 0);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mWordSeparators = getResources().getString(R.string.word_separators);
        mSpecialSeparators = getResources().getString(R.string.special_separators);
        mycontext = this;
        // Feeds the raw dict resource to Dictionary_st; every later completion lookup goes through
        // this instance.
        mDictionary = Dictionary_st.getInstance(getResources().openRawResource(R.raw.dict));
        EMPTY_LIST.add("the");
        EMPTY_LIST.add("of");
        EMPTY_LIST.add("and");
        EMPTY_LIST.add("to");
        EMPTY_LIST.add("in");
        EMPTY_LIST.add("for");
        EMPTY_LIST.add("is");
        EMPTY_LIST.add("on");
        EMPTY_LIST.add("that");
        EMPTY_LIST.add("by");
        EMPTY_LIST.add("with");
        EMPTY_LIST.add("this");
        EMPTY_LIST.add("i");

    }

    /**
     * Builds every keyboard from its XML; the framework calls it at startup and after
     * configuration changes. After the first build it returns early unless the maximum width
     * changed. Example: rotating from a width of 1080 to 2340 pixels triggers a rebuild, while a
     * second call at 1080 does not.
     */
    @Override
    public void onInitializeInterface() {

        if (mUrduKeyboard != null) {
            int displayWidth = getMaxWidth();
            if (displayWidth == mLastDisplayWidth) return;
            mLastDisplayWidth = displayWidth;
        }

        // Each family has a base layout, an Email variant and a C variant. Shift, change and back
        // keys move between them by reference comparison, so each must be a distinct object.
        mUrduKeyboard = new LatinKeyboard_st(this, R.xml.qwerty_arb);
        mUrduKeyboardEmail = new LatinKeyboard_st(this, R.xml.arabic_email);
        mUrduKeyboardC = new LatinKeyboard_st(this, R.xml.qwerty_arb_c);
        mUrduKeyboardCEmail = new LatinKeyboard_st(this, R.xml.arabic_email2);

        urSymbolsKeyboard = new LatinKeyboard_st(this, R.xml.symbols_arabic);
        urSymbolsCKeyboard = new LatinKeyboard_st(this, R.xml.symbols_arabic2);
        ursymbols = new LatinKeyboard_st(this, R.xml.urdu_symbols);
        enSymbolsKeyboard = new LatinKeyboard_st(this, R.xml.symbols_eng);
        enSymbolsCKeyboard = new LatinKeyboard_st(this, R.xml.symbols_eng2);
        keyPad = new LatinKeyboard_st(this, R.xml.keypad_num);

        mEngKeyboard = new LatinKeyboard_st(this, R.xml.qwerty_eng);
        mEngKeyboardEmail = new LatinKeyboard_st(this, R.xml.eng_email);
        mEngKeyboardC = new LatinKeyboard_st(this, R.xml.qwerty_eng_c);
        mEngKeyboardCEmail = new LatinKeyboard_st(this, R.xml.eng_c_email);
        mEngKeyboardShift = new LatinKeyboard_st(this, R.xml.qwerty_eng_shift);
        mEngKeyboardShiftEmail = new LatinKeyboard_st(this, R.xml.eng_shift_email);
        emojiKeyboard = new LatinKeyboard_st(this, R.xml.qwerty_emoji);
        // Parsed from the same XML as urSymbolsCKeyboard but kept as a separate object.
        // handleChange and handleModeChange can therefore tell the two apart by reference, even
        // though they show the same keys.
        assending_order = new LatinKeyboard_st(this, R.xml.symbols_arabic2);

    }

    /**
     * Builds the whole visible keyboard: picks the themed layout, starts the ad load, sets ad
     * visibility for the host app, loads the preference flags and wires the top-row buttons.
     * onStartInputView calls it again after a theme change, so every lookup and listener here is
     * redone on the new layout.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateInputView() {
        // Recognition intent asking for free-form English with at most three results.
        mSpeechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
        mSpeechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        mSpeechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);


        mainlayout = null;
        mInputView = null;
        // The default of 2 matches the default used for the same preference in onStartInputView.
        theme = mSharedPreferences.getInt(getResources().getString(R.string.theme_pref), 2);

        // theme must be 0–13: any other value matches no case and leaves mainlayout null for the
        // lookups below. Every case must inflate a layout that contains the same view ids.
        switch (theme) {

            case 0:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);

                break;

            case 1:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);

                break;

            case 2:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;
            case 3:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);

                break;

            case 4:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;

            case 5:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;

            case 6:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;
            case 7:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;

            case 8:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;

            case 9:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;

            case 10:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_10, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;

            case 11:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_11, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;
            case 12:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_12, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;
            case 13:
                mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_13, null);
                mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                break;


        }
        progress_layout = (LinearLayout) mainlayout.findViewById(R.id.progress_layout);
        // This call also assigns frameLayout_1, which the visibility code just below uses, so it
        // must run first.
        loading_native_advance_ad();
        // Package of the app that owns the focused field; below, it decides whether the ad slot
        // may show.
        packageName = getCurrentInputEditorInfo().packageName;

        // For hosts outside this fixed package list, the slot follows
        // LatinKeyboard_st.ad_will_show; for hosts on it, the slot and the progress view are
        // hidden. The same list appears in onAdLoaded and onStartInputView. All three copies must
        // stay identical, or the slot can be hidden on one path and shown on another.
        if (!packageName.equalsIgnoreCase("com.google.android.googlequicksearchbox") &&
                !packageName.equalsIgnoreCase("com.android.vending") &&
                !packageName.equalsIgnoreCase("com.google.android.music") &&
                !packageName.equalsIgnoreCase("com.android.chrome") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.searchlite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.photos") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.plus") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.translate") &&
                !packageName.equalsIgnoreCase("com.google.earth") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.docs") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.googleassistant") &&
                !packageName.equalsIgnoreCase("com.google.android.keep") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.tasks") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.subscriptions.red") &&
                !packageName.equalsIgnoreCase("com.google.android.contacts") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.docs.editors.slides") &&
                !packageName.equalsIgnoreCase("com.google.android.inputmethod.latin") &&
                !packageName.equalsIgnoreCase("com.google.android.play.games") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.adwords") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.magazines") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.photos.scanner") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.cultural") &&
                !packageName.equalsIgnoreCase("com.google.ar.lens") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.fitness") &&
                !packageName.equalsIgnoreCase("com.google.android.street") &&
                !packageName.equalsIgnoreCase("com.google.android.gm") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.classroom") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.tachyon") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.adm") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.mapslite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.docs.editors.docs") &&
                !packageName.equalsIgnoreCase("com.google.samples.apps.iosched") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.docs.editors.sheets") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.enterprise.dmagent") &&
                !packageName.equalsIgnoreCase("com.google.android.spotlightstories") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.village.boond") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.photosgo") &&
                !packageName.equalsIgnoreCase("com.chrome.beta") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.forscience.whistlepunk") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.meetings") &&
                !packageName.equalsIgnoreCase("com.google.enterprise.topaz.mobile.android") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.chromecast.app") &&
                !packageName.equalsIgnoreCase("com.google.vr.expeditions") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.giant") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.helprtc") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.vega") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.wallpaper") &&
                !packageName.equalsIgnoreCase("com.google.android.GoogleCamera") &&
                !packageName.equalsIgnoreCase("com.google.android.tts") &&
                !packageName.equalsIgnoreCase("com.chrome.dev") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.podcasts") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.enterprise.cpanel") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.kids") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.mango") &&
                !packageName.equalsIgnoreCase("com.google.android.youtube") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.creator") &&
                !packageName.equalsIgnoreCase("com.niksoftware.snapseed") &&
                !packageName.equalsIgnoreCase("com.google.android.webview") &&
                !packageName.equalsIgnoreCase("com.google.android.talk") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.music") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.nbu.file") &&
                !packageName.equalsIgnoreCase("com.google.android.calendar") &&
                !packageName.equalsIgnoreCase("com.google.android.calculator") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.messaging") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.dynamite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.kids.familylink") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.pdfviewer") &&
                !packageName.equalsIgnoreCase("com.google.android.ims") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.authenticator2") &&
                !packageName.equalsIgnoreCase("com.google.android.marvin.talkback") &&
                !packageName.equalsIgnoreCase("com.google.android.tv.remote") &&
                !packageName.equalsIgnoreCase("com.google.chromeremotedesktop") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.navlite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.hangoutsdialer") &&
                !packageName.equalsIgnoreCase("com.google.android.deskclock") &&
                !packageName.equalsIgnoreCase("com.google.android.youtube.tvkids") &&
                !packageName.equalsIgnoreCase("com.google.samples.apps.cardboarddemo") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.accessibility.voiceaccess") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.access.wifi.consumer") &&
                !packageName.equalsIgnoreCase("com.chrome.canary") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.kids.familylinkhelper") &&
                !packageName.equalsIgnoreCase("com.google.android.gm.lite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.playconsole") &&
                !packageName.equalsIgnoreCase("com.google.android.wearable.app") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.cloudconsole") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.vr") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.recorder") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.nexuslauncher") &&
                !packageName.equalsIgnoreCase("com.google.android.katniss")) {

            // This branch leaves the progress view as it is, so it stays visible until an ad
            // callback hides it.
            if (LatinKeyboard_st.ad_will_show) {


                frameLayout_1.setVisibility(View.VISIBLE);


            } else {

                frameLayout_1.setVisibility(View.GONE);
                progress_layout.setVisibility(View.GONE);
            }
        } else {
            frameLayout_1.setVisibility(View.GONE);
            progress_layout.setVisibility(View.GONE);

        }
        // Routes key presses from the view to onKey, onPress, onRelease and the swipe methods of
        // this service.
        mInputView.setOnKeyboardActionListener(this);

        // Loads the feedback, preview, auto-complete and prediction flags from settings before any
        // key can be pressed.
        loadPreferences(mSharedPreferences);
        loadPreviewPreferences(mSharedPreferences);
        loadAutocompletionPreferences(mSharedPreferences);
        loadPredictionPreferences(mSharedPreferences);

        btnSwitchLanguage = mainlayout.findViewById(R.id.btn_switch_language);
        list_suggestion = mainlayout.findViewById(R.id.prediction);
        // A horizontal layout manager keeps the suggestions in a single scrolling row.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(Qwerttyboard_st.this, LinearLayoutManager.HORIZONTAL, false);
        list_suggestion.setLayoutManager(layoutManager);
        suggestions = new ArrayList<>();
        buttontop = mainlayout.findViewById(R.id.buttons_top);
        // Needs btnSwitchLanguage and mInputView, assigned above, to set the button label and the
        // starting layout.
        setKeyboardLanguage();
        // onCreateCandidatesView sets background and textcolor, which the suggestion adapter uses,
        // and it styles btnSwitchLanguage, so it must come after that button's lookup.
        setCandidatesView(onCreateCandidatesView());
        // Key previews start off; onPress turns them on per key when the preview setting allows.
        mInputView.setPreviewEnabled(false);
        popup = new EmojiconsPopup(mInputView, this);
        popup.setSizeForSoftKeyboard();
        // mainlayout has not been laid out yet, so its height can be 0 here. allemoji sizes the
        // popup again from the measured layout before each show.
        popup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, mainlayout.getHeight());
        btnSettings = mainlayout.findViewById(R.id.btn_settings);
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setting();

            }
        });
        btnMic = mainlayout.findViewById(R.id.mic);

        btnMic.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {

                // The answer to this ordered broadcast is stored only inside the
                // LanguageDetailsChecker object.
                Intent detailsIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
                LanguageDetailsChecker languageDetailsChecker = new LanguageDetailsChecker();
                sendOrderedBroadcast(detailsIntent, null, languageDetailsChecker, null, Activity.RESULT_OK, null, null);
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Looks for an installed voice input method. When one is found, the system
                // switches to it using this keyboard window's token; otherwise a toast is shown.
                String voiceID = voiceExists(manager);
                // Switch to the voice input method if one is installed
                if (voiceID != null) {
                    manager.setInputMethod(getWindow().getWindow().getAttributes().token, voiceID);

                } else {
                    Toast.makeText(getApplicationContext(), "Sorry! \nThis device dos'nt support Voice Typing!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        btnEmoji = mainlayout.findViewById(R.id.btn_insert_emoticon);
        btnEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allemoji();

            }
        });


        btnTheme = mainlayout.findViewById(R.id.btn_theme);
        btnTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The service is not an activity, so starting an activity from it requires
                // FLAG_ACTIVITY_NEW_TASK.
                Intent i = new Intent(getApplicationContext(), ThemeActivty.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

            }
        });

        btnSwitchLanguage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Ignored in numeric fields so the keypad is not replaced. Otherwise it flips the
                // language: from lngCode 1 it calls enableUrdu and relabels the button to offer
                // the other family, and the reverse from 0.
                if (!isSymble) {
                    if (lngCode == 1) {
                        enableUrdu(LatinKeyboardView_st.KEYCODE_URDU);
                        btnSwitchLanguage.setText(R.string.eng_ime);
                    } else {
                        enableEnglish(LatinKeyboardView_st.KEYCODE_ENGLISH);
                        btnSwitchLanguage.setText(R.string.label_arabic);
                    }
                }
            }
        });

        return mainlayout;
    }


    /**
     * Registers each asset view with the ad view, fills in the assets the ad has, hides the ones
     * it lacks, colors the text to match the theme, and binds the ad last.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        adView.setBodyView(adView.findViewById(R.id.ad_body));

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.setPriceView(adView.findViewById(R.id.ad_price));

        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        adView.setStoreView(adView.findViewById(R.id.ad_store));

        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The body, call-to-action, icon, store and advertiser views are removed from the layout
        // (GONE) when the ad lacks that asset.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);

            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Uses the same theme-to-color mapping as onCreateCandidatesView, so a new theme index
        // needs a case in both switches.
        switch (theme) {

            case 0:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color1));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color1));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color1));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn1));
                break;

            case 1:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.White));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.White));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.White));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn2));
                break;

            case 2:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color3));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color3));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color3));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn3));
                break;

            case 3:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color4));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color4));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color4));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn4));
                break;

            case 4:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color5));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color5));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color5));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn5));
                break;

            case 5:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color6));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color6));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color6));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn6));
                break;

            case 6:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color7));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color7));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color7));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn7));
                break;
            case 7:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.White));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.White));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.White));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn8));
                break;

            case 8:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color9));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color9));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color9));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn9));
                break;
            case 9:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color10));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color10));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color10));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn_10));
                break;
            case 10:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.White));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.White));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.White));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn11));
                break;
            case 11:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color12));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color12));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color12));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn_12));
                break;
            case 12:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color13));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color13));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color13));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn_13));
                break;
            case 13:

                ((TextView) adView.getHeadlineView()).setTextColor(getResources().getColor(R.color.bg_color14));
                ((TextView) adView.getBodyView()).setTextColor(getResources().getColor(R.color.bg_color14));
                ((Button) adView.getCallToActionView()).setTextColor(getResources().getColor(R.color.bg_color14));
                ((Button) adView.getCallToActionView()).setBackground(getResources().getDrawable(R.drawable.keyboard_btn_14));
                break;
        }


        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);

            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());

            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price uses INVISIBLE rather than GONE, so its space is kept and the neighbouring views
        // don't shift.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);

            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);

            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The star-rating view is only hidden when no rating exists; no rating value is filled in
        // here.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);


        // The video callback only calls through to the default onVideoEnd, so a video ad adds no
        // behaviour of its own here.
        VideoController vc = nativeAd.getVideoController();




        if (vc.hasVideoContent()) {

            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Requests one native ad with the unit id from R.string.native_advance. A loaded ad is placed
     * in the fl_adplaceholder frame. The listener then shows or hides that frame using the same
     * host-package rules as onCreateInputView.
     */
    private void loading_native_advance_ad() {
        AdLoader.Builder builder = new AdLoader.Builder(Qwerttyboard_st.this, getResources().getString(R.string.native_advance));

        frameLayout_1 = (FrameLayout) mainlayout.findViewById(R.id.fl_adplaceholder);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Destroy the previous ad before keeping the new one.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;


                        // Looked up from mainlayout when the ad arrives. If the view was rebuilt
                        // in the meantime, this can be a newer layout than the one frameLayout_1
                        // was taken from.
                        FrameLayout frameLayout =
                                (FrameLayout) mainlayout.findViewById(R.id.fl_adplaceholder);
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified_above_kb, null);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);

                        // Clearing first keeps exactly one ad view in the frame across repeated
                        // loads.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);


                    }
                });


        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            // On failure the slot and progress view are hidden. Setting ad_loaded to false keeps
            // onStartInputView from showing an empty slot later.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                frameLayout_1.setVisibility(View.GONE);
                progress_layout.setVisibility(View.GONE);
                ad_loaded = false;

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (LatinKeyboard_st.ad_will_show) {


                    frameLayout_1.setVisibility(View.VISIBLE);


                } else {
                    frameLayout_1.setVisibility(View.GONE);

                }

                // The progress view is hidden on every successful load, whether or not the slot
                // itself becomes visible.
                progress_layout.setVisibility(View.GONE);
                ad_loaded = true;


                // Applies the host-package list again, because the load finishes asynchronously
                // and may arrive while a listed app has focus.
                if (packageName.equalsIgnoreCase("com.google.android.googlequicksearchbox") ||
                        packageName.equalsIgnoreCase("com.android.vending") ||
                        packageName.equalsIgnoreCase("com.google.android.music") ||
                        packageName.equalsIgnoreCase("com.android.chrome") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.searchlite") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.photos") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.plus") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.translate") ||
                        packageName.equalsIgnoreCase("com.google.earth") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.docs") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.googleassistant") ||
                        packageName.equalsIgnoreCase("com.google.android.keep") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.tasks") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.subscriptions.red") ||
                        packageName.equalsIgnoreCase("com.google.android.contacts") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.docs.editors.slides") ||
                        packageName.equalsIgnoreCase("com.google.android.inputmethod.latin") ||
                        packageName.equalsIgnoreCase("com.google.android.play.games") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.adwords") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.magazines") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.photos.scanner") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.cultural") ||
                        packageName.equalsIgnoreCase("com.google.ar.lens") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.fitness") ||
                        packageName.equalsIgnoreCase("com.google.android.street") ||
                        packageName.equalsIgnoreCase("com.google.android.gm") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.classroom") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.tachyon") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.adm") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.mapslite") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.docs.editors.docs") ||
                        packageName.equalsIgnoreCase("com.google.samples.apps.iosched") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.docs.editors.sheets") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.enterprise.dmagent") ||
                        packageName.equalsIgnoreCase("com.google.android.spotlightstories") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.village.boond") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.photosgo") ||
                        packageName.equalsIgnoreCase("com.chrome.beta") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.forscience.whistlepunk") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.meetings") ||
                        packageName.equalsIgnoreCase("com.google.enterprise.topaz.mobile.android") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.chromecast.app") ||
                        packageName.equalsIgnoreCase("com.google.vr.expeditions") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.giant") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.helprtc") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.vega") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.wallpaper") ||
                        packageName.equalsIgnoreCase("com.google.android.GoogleCamera") ||
                        packageName.equalsIgnoreCase("com.google.android.tts") ||
                        packageName.equalsIgnoreCase("com.chrome.dev") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.podcasts") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.enterprise.cpanel") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.youtube.kids") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.youtube.mango") ||
                        packageName.equalsIgnoreCase("com.google.android.youtube") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.youtube.creator") ||
                        packageName.equalsIgnoreCase("com.niksoftware.snapseed") ||
                        packageName.equalsIgnoreCase("com.google.android.webview") ||
                        packageName.equalsIgnoreCase("com.google.android.talk") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.youtube.music") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.nbu.file") ||
                        packageName.equalsIgnoreCase("com.google.android.calendar") ||
                        packageName.equalsIgnoreCase("com.google.android.calculator") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.messaging") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.dynamite") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.kids.familylink") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.pdfviewer") ||
                        packageName.equalsIgnoreCase("com.google.android.ims") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.authenticator2") ||
                        packageName.equalsIgnoreCase("com.google.android.marvin.talkback") ||
                        packageName.equalsIgnoreCase("com.google.android.tv.remote") ||
                        packageName.equalsIgnoreCase("com.google.chromeremotedesktop") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.navlite") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.hangoutsdialer") ||
                        packageName.equalsIgnoreCase("com.google.android.deskclock") ||
                        packageName.equalsIgnoreCase("com.google.android.youtube.tvkids") ||
                        packageName.equalsIgnoreCase("com.google.samples.apps.cardboarddemo") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.accessibility.voiceaccess") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.access.wifi.consumer") ||
                        packageName.equalsIgnoreCase("com.chrome.canary") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.kids.familylinkhelper") ||
                        packageName.equalsIgnoreCase("com.google.android.gm.lite") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.playconsole") ||
                        packageName.equalsIgnoreCase("com.google.android.wearable.app") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.cloudconsole") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.youtube.vr") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.recorder") ||
                        packageName.equalsIgnoreCase("com.google.android.apps.nexuslauncher") ||
                        packageName.equalsIgnoreCase("com.google.android.katniss")) {

                    frameLayout_1.setVisibility(View.GONE);

                }
            }
        }).build();

        AdRequest request = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.vicky_s8))
                .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                .addTestDevice(getResources().getString(R.string.uxi_device))
                .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                .build();
        // Starts the asynchronous request; its results come back through the listeners above.
        adLoader.loadAd(request);

    }

    /**
     * Returns the id of the first installed input method whose id contains the fixed voice-search
     * package string, or null when none does.
     */
    private String voiceExists(InputMethodManager imeManager) {
        for (InputMethodInfo imeInfo : imeManager.getInputMethodList()) {
            String id = imeInfo.getId();
            if (id.contains("com.google.android.voicesearch")) {
                return id; // voice ime ID
            }
        }
        return null;
    }

    /**
     * Wraps a CandidateView_st in the wordsbar container and sets its initial visibility from the
     * composing state. It also picks the theme's button drawable and text color, applies them to
     * the language button, and keeps them in background and textcolor for the suggestion rows.
     */
    @Override
    public View onCreateCandidatesView() {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View v = inflater.inflate(R.layout.mylayout, null);

        LinearLayout ll = (LinearLayout) v.findViewById(R.id.wordsbar);
        mCandidateView = new CandidateView_st(this);

        mCandidateView.setService(this);

        // The strip shows only while a word is being composed outside email fields; otherwise the
        // top buttons show.
        if (mComposing.length() > 0) {
            if (!isEmail) {
                showCandidateView();
            } else {
                hideCondidateView();
            }
        } else {
            hideCondidateView();
        }

        switch (theme) {

            case 0:
                background = getResources().getDrawable(R.drawable.keyboard_btn1);
                textcolor = getResources().getColor(R.color.bg_color1);

                // Publishes the theme index to the emoji library's Constants.THEME.
                Constants.THEME = theme;
                break;
            case 1:
                background = getResources().getDrawable(R.drawable.keyboard_btn2);
                textcolor = getResources().getColor(R.color.White);

                Constants.THEME = theme;
                break;
            case 2:
                background = getResources().getDrawable(R.drawable.keyboard_btn3);
                textcolor = getResources().getColor(R.color.bg_color3);

                Constants.THEME = theme;
                break;
            case 3:
                background = getResources().getDrawable(R.drawable.keyboard_btn4);
                textcolor = getResources().getColor(R.color.bg_color4);


                Constants.THEME = theme;
                break;
            case 4:
                background = getResources().getDrawable(R.drawable.keyboard_btn5);
                textcolor = getResources().getColor(R.color.bg_color5);


                Constants.THEME = theme;
                break;
            case 5:
                background = getResources().getDrawable(R.drawable.keyboard_btn6);
                textcolor = getResources().getColor(R.color.bg_color6);

                Constants.THEME = theme;
                break;
            case 6:
                background = getResources().getDrawable(R.drawable.keyboard_btn7);
                textcolor = getResources().getColor(R.color.bg_color7);


                Constants.THEME = theme;
                break;
            case 7:
                background = getResources().getDrawable(R.drawable.keyboard_btn8);
                textcolor = getResources().getColor(R.color.White);

                Constants.THEME = theme;
                break;
            case 8:
                background = getResources().getDrawable(R.drawable.keyboard_btn9);
                Constants.THEME = theme;
                textcolor = getResources().getColor(R.color.bg_color9);


                break;
            case 9:
                background = getResources().getDrawable(R.drawable.keyboard_btn_10);
                Constants.THEME = theme;
                textcolor = getResources().getColor(R.color.bg_color10);


                break;
            case 10:
                background = getResources().getDrawable(R.drawable.keyboard_btn11);
                Constants.THEME = theme;
                textcolor = getResources().getColor(R.color.White);


                break;
            case 11:
                background = getResources().getDrawable(R.drawable.keyboard_btn_12);
                Constants.THEME = theme;
                textcolor = getResources().getColor(R.color.bg_color12);


                break;
            case 12:
                background = getResources().getDrawable(R.drawable.keyboard_btn_13);
                Constants.THEME = theme;
                textcolor = getResources().getColor(R.color.bg_color13);


                break;
            case 13:
                Constants.THEME = theme;
                background = getResources().getDrawable(R.drawable.keyboard_btn_14);
                textcolor = getResources().getColor(R.color.bg_color14);


                break;
            default:
                // Themes outside 0–13 stop here with an exception.
                throw new IllegalStateException("Unexpected value: " + theme);

        }
        // setBackground exists only from API 16 (Jelly Bean), so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            btnSwitchLanguage.setBackgroundDrawable(background);
        } else {
            btnSwitchLanguage.setBackground(background);
        }
        btnSwitchLanguage.setTextColor(textcolor);


        // Full width, content height, and a weight of 0.5 within its parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 0.50f;
        ll.setLayoutParams(params);
        ll.addView(mCandidateView);


        return ll;
    }

    @Override
    public void onComputeInsets(Insets outInsets) {
        super.onComputeInsets(outInsets);

        // Outside fullscreen mode the content starts at the visible top
        if (!isFullscreenMode()) {

            // Setting the content insets to the visible top makes the app lay out its content
            // above the whole visible keyboard, including the candidates area.
            outInsets.contentTopInsets = outInsets.visibleTopInsets;

        }
    }

    /**
     * Shows the starting layout for the current field and labels the switch button. Example with
     * lngCode 1 in a plain text field: an empty field gives mEngKeyboard shifted, so the first
     * letter is a capital, while a field holding "Hi" gives it unshifted.
     */
    private void setKeyboardLanguage() {

        int length = 0;
        // Length of the field's text. If there is no connection or no extracted text, the
        // exception is swallowed and length stays 0, which counts as an empty field.
        try {
            length = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString().length();
        } catch (Exception e) {
        }
        // Numeric, date and phone fields get keyPad in either language; only the button label
        // differs.
        if (!isSymble) {

            if (lngCode == 0) {


                btnSwitchLanguage.setText(R.string.eng_ime);
                if (isEmail) {
                    mInputView.setKeyboard(mUrduKeyboardEmail);
                    hideCondidateView();
                } else {
                    mInputView.setKeyboard(mUrduKeyboard);
                }
            } else {

                btnSwitchLanguage.setText(R.string.label_arabic);
                if (!isEmail) {
                    if (length > 0) {

                        mInputView.setKeyboard(mEngKeyboard);
                        mInputView.setShifted(false);
                        EngShift = false;

                    } else {


                        mInputView.setKeyboard(mEngKeyboard);


                        mInputView.setShifted(true);
                        EngShift = true;
                    }
                } else {
                    hideCondidateView();
                    mInputView.setKeyboard(mEngKeyboardEmail);
                    mInputView.setShifted(false);
                    EngShift = false;
                }

            }

        } else {

            if (lngCode == 0) {

                btnSwitchLanguage.setText(R.string.eng_ime);

                mInputView.setKeyboard(keyPad);
            } else {

                btnSwitchLanguage.setText(R.string.label_arabic);
                mInputView.setKeyboard(keyPad);
            }


        }
    }

    /**
     * Called for each field that gains focus. It clears the composing word and resets the flags,
     * then classifies the field's input type. From that it picks mCurKeyboard, sets isSymble and
     * isEmail, and decides whether predictions or editor completions apply.
     */
    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        this.attribute = attribute;
        mComposing.setLength(0);
        updateCandidates();
        // A restart keeps the same field, so held meta keys survive it; a new field clears them.
        if (!restarting) {
            mMetaState = 0;
        }

        // Both start true; the checks below turn them off for fields that must not predict.
        mPredictionOn = mFieldPredicts = true;
        mCompletionOn = false;
        mCompletions = null;

        // Only the class bits are switched on here; the variation and the flags are examined
        // separately below.
        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {

            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
                isSymble = true;
                mCurKeyboard = keyPad;
                break;
            case InputType.TYPE_CLASS_PHONE:
                isSymble = true;
                mCurKeyboard = keyPad;
                break;

            case InputType.TYPE_CLASS_TEXT:
                isSymble = false;


                if (lngCode == 0) {

                    mCurKeyboard = mUrduKeyboard;

                } else {
                    mCurKeyboard = mEngKeyboard;
                }

                // Recomputes mPredictionOn from the setting before the field checks below, so
                // those checks get the final say.
                loadPredictionPreferences(mSharedPreferences);
                variation = this.attribute.inputType & InputType.TYPE_MASK_VARIATION;
                // Password fields get no predictions. Because mFieldPredicts is also false, later
                // preference reloads cannot turn predictions back on for this field.
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                    mPredictionOn = mFieldPredicts = false;

                }

                // Email, URI and filter fields also turn predictions off.
                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_URI || variation == InputType.TYPE_TEXT_VARIATION_FILTER) {

                    mPredictionOn = mFieldPredicts = false;

                }


                // Email fields switch to the email variant of the current language. Web email
                // fields get this too, even though the check above leaves their predictions on;
                // isEmail then keeps their suggestions hidden.
                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {


                    isEmail = true;
                    mCurKeyboard = lngCode == 0 ? mUrduKeyboardEmail : mEngKeyboardEmail;

                } else {

                    isEmail = false;
                }


                // Fields with their own auto-complete take completions from the editor through
                // onDisplayCompletions, but only in fullscreen mode. Outside fullscreen, such
                // fields show neither predictions nor completions.
                if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    mPredictionOn = mFieldPredicts = false;
                    mCompletionOn = isFullscreenMode();

                }

                // Web text fields start unshifted with predictions off; other text fields take
                // their shift state from the cursor's caps mode.
                if (variation == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                    mPredictionOn = mFieldPredicts = false;
                    updateShiftKeyState(attribute, false);

                } else {


                    updateShiftKeyState(attribute);
                }


                break;

            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                if (lngCode == 0) {

                    mCurKeyboard = mUrduKeyboardEmail;
                } else {
                    mCurKeyboard = mEngKeyboardEmail;
                }

                isEmail = true;
                break;

            // Other classes keep isEmail as the previous field left it, since this branch does not
            // reset it.
            default:
                isSymble = false;


                if (lngCode == 0) {

                    if (isEmail) {
                        mCurKeyboard = mUrduKeyboardEmail;
                    } else {
                        mCurKeyboard = mUrduKeyboard;
                    }
                } else {
                    if (isEmail) {
                        mCurKeyboard = mEngKeyboardEmail;
                    } else {
                        mCurKeyboard = mEngKeyboard;
                    }
                }

                try {
                    updateShiftKeyState(attribute);
                } catch (Exception e) {

                    e.printStackTrace();

                }


        }
        // Hands the field's imeOptions to the chosen keyboard object.
        mCurKeyboard.setImeOptions(getResources(), attribute.imeOptions);
    }

    /**
     * Runs when the field loses focus. It empties the composing word, hides the candidates, resets
     * mCurKeyboard and makes the view close its popups.
     */
    @Override
    public void onFinishInput() {
        super.onFinishInput();

        mComposing.setLength(0);

        updateCandidates();
        // mComposing was emptied just above, so the else branch runs: the candidates hide and
        // isSymble ends up true.
        if (mComposing.length() > 0) {
            setCandidatesViewShown(true);
            isSymble = false;
        } else {
            setCandidatesViewShown(false);
            isSymble = true;
        }


        // The mUrdu* base layout becomes the default until the next onStartInput chooses again.
        mCurKeyboard = mUrduKeyboard;
        // mInputView is null until onCreateInputView has built it.
        if (mInputView != null) {
            mInputView.closing();
        }


    }

    /**
     * True only when an active network reports itself connected; any exception while asking counts
     * as offline.
     */
    private boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {


        }

        return connected;
    }

    /**
     * Runs each time the keyboard is shown for a field. It closes a leftover emoji popup, updates
     * the ad slot for the host app and network state, and re-reads the language. If a new theme
     * was chosen, it also rebuilds the whole input view.
     */
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        this.attribute = attribute;
        // A popup left open from the previous field is closed before the new field starts.
        if (popup.isShowing()) {
            popup.dismiss();
        }

        packageName = getCurrentInputEditorInfo().packageName;
        if (!packageName.equalsIgnoreCase("com.google.android.googlequicksearchbox") &&
                !packageName.equalsIgnoreCase("com.android.vending") &&
                !packageName.equalsIgnoreCase("com.google.android.music") &&
                !packageName.equalsIgnoreCase("com.android.chrome") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.searchlite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.photos") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.plus") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.translate") &&
                !packageName.equalsIgnoreCase("com.google.earth") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.docs") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.googleassistant") &&
                !packageName.equalsIgnoreCase("com.google.android.keep") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.tasks") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.subscriptions.red") &&
                !packageName.equalsIgnoreCase("com.google.android.contacts") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.docs.editors.slides") &&
                !packageName.equalsIgnoreCase("com.google.android.inputmethod.latin") &&
                !packageName.equalsIgnoreCase("com.google.android.play.games") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.adwords") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.magazines") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.photos.scanner") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.cultural") &&
                !packageName.equalsIgnoreCase("com.google.ar.lens") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.fitness") &&
                !packageName.equalsIgnoreCase("com.google.android.street") &&
                !packageName.equalsIgnoreCase("com.google.android.gm") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.classroom") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.tachyon") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.adm") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.mapslite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.docs.editors.docs") &&
                !packageName.equalsIgnoreCase("com.google.samples.apps.iosched") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.docs.editors.sheets") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.enterprise.dmagent") &&
                !packageName.equalsIgnoreCase("com.google.android.spotlightstories") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.village.boond") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.photosgo") &&
                !packageName.equalsIgnoreCase("com.chrome.beta") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.forscience.whistlepunk") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.meetings") &&
                !packageName.equalsIgnoreCase("com.google.enterprise.topaz.mobile.android") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.chromecast.app") &&
                !packageName.equalsIgnoreCase("com.google.vr.expeditions") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.giant") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.helprtc") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.vega") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.wallpaper") &&
                !packageName.equalsIgnoreCase("com.google.android.GoogleCamera") &&
                !packageName.equalsIgnoreCase("com.google.android.tts") &&
                !packageName.equalsIgnoreCase("com.chrome.dev") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.podcasts") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.enterprise.cpanel") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.kids") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.mango") &&
                !packageName.equalsIgnoreCase("com.google.android.youtube") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.creator") &&
                !packageName.equalsIgnoreCase("com.niksoftware.snapseed") &&
                !packageName.equalsIgnoreCase("com.google.android.webview") &&
                !packageName.equalsIgnoreCase("com.google.android.talk") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.music") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.nbu.file") &&
                !packageName.equalsIgnoreCase("com.google.android.calendar") &&
                !packageName.equalsIgnoreCase("com.google.android.calculator") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.messaging") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.dynamite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.kids.familylink") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.pdfviewer") &&
                !packageName.equalsIgnoreCase("com.google.android.ims") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.authenticator2") &&
                !packageName.equalsIgnoreCase("com.google.android.marvin.talkback") &&
                !packageName.equalsIgnoreCase("com.google.android.tv.remote") &&
                !packageName.equalsIgnoreCase("com.google.chromeremotedesktop") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.navlite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.hangoutsdialer") &&
                !packageName.equalsIgnoreCase("com.google.android.deskclock") &&
                !packageName.equalsIgnoreCase("com.google.android.youtube.tvkids") &&
                !packageName.equalsIgnoreCase("com.google.samples.apps.cardboarddemo") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.accessibility.voiceaccess") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.access.wifi.consumer") &&
                !packageName.equalsIgnoreCase("com.chrome.canary") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.kids.familylinkhelper") &&
                !packageName.equalsIgnoreCase("com.google.android.gm.lite") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.playconsole") &&
                !packageName.equalsIgnoreCase("com.google.android.wearable.app") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.cloudconsole") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.youtube.vr") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.recorder") &&
                !packageName.equalsIgnoreCase("com.google.android.apps.nexuslauncher") &&
                !packageName.equalsIgnoreCase("com.google.android.katniss")) {


            // When offline, the slot is hidden. When online with no ad loaded yet, it is left as
            // it is, so a pending load can still fill it.
            if (!isNetworkAvailable()) {
                frameLayout_1.setVisibility(View.GONE);
                progress_layout.setVisibility(View.GONE);

            } else if (ad_loaded) {


                if (LatinKeyboard_st.ad_will_show) {


                    frameLayout_1.setVisibility(View.VISIBLE);


                } else {
                    frameLayout_1.setVisibility(View.GONE);

                }
            }
            is_google_product = false;

        } else {
            is_google_product = true;
            frameLayout_1.setVisibility(View.GONE);
            progress_layout.setVisibility(View.GONE);

        }


        // Re-read so that a language saved through setLanguageCode, by this view or an earlier
        // one, applies to the new field.
        lngCode = mSharedPreferences.getInt("INPUT_LANGUAGE", 0);

        setKeyboardLanguage();


        // When the theme_selected_pref flag is set, the old layout is emptied and the view is
        // rebuilt for the theme stored under theme_pref.
        if (My_Shared.getInstance().getBooleanValueFromPreference(getResources().getString(R.string.theme_selected_pref), false, getApplicationContext())) {
            mainlayout.removeAllViews();


            switch (My_Shared.getInstance().getIntValueFromPreference(getResources().getString(R.string.theme_pref), 2, getApplicationContext())) {

                case 0:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);

                    break;

                case 1:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);

                    break;

                case 2:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;
                case 3:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);

                    break;

                case 4:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;

                case 5:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;

                case 6:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;
                case 7:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;

                case 8:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;

                case 9:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;

                case 10:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_10, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;

                case 11:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_11, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;
                case 12:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_12, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;
                case 13:
                    mainlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_13, null);
                    mInputView = (LatinKeyboardView_st) mainlayout.findViewById(R.id.urduSimple);
                    break;


            }


            // setInputView swaps in a freshly built view, re-running every lookup and listener in
            // onCreateInputView; the new view is then told to close any popups.
            setInputView(onCreateInputView());
            mInputView.closing();

        }
        // The flag is cleared on every start, so one theme change triggers exactly one rebuild.
        My_Shared.getInstance().saveBooleanToPreferences(getResources().getString(R.string.theme_selected_pref), false, getApplicationContext());

    }


    /**
     * When the cursor leaves the end of the composing word, the word is dropped from the buffer
     * and left in the field as typed. Example: composing "hel" spans 10–13; tapping at 5 gives
     * newSelStart 5, which differs from candidatesEnd 13. mComposing is then cleared, and
     * finishComposingText keeps "hel" as plain text.
     */
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        try {

            if (mPredictionOn || mAutoCompletionOn) {

                if (mComposing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {

                    if (!isEmail) {
                        showCandidateView();

                        mComposing.setLength(0);
                        updatCandidates();
                        InputConnection ic = getCurrentInputConnection();
                        if (ic != null) {
                            ic.finishComposingText();
                        }
                    } else {
                        hideCondidateView();
                    }


                } else if (mComposing.length() == 0) {

                    hideCondidateView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Shows mPredictions, or the typed word when there are none, in the RecyclerView strip through
     * setSugestions. updateCandidates below does the same through setSuggestions, which only
     * toggles the framework candidates area.
     */
    private void updatCandidates() {
        try {
            if (!mCompletionOn) {
                if (mComposing.length() > 0) {

                    if (!isEmail) {
                        showCandidateView();
                        suggestions = new ArrayList<String>();

                        if (mPredictions != null) {
                            if (mPredictions.size() > 0) {
                                for (int i = 0; i < mPredictions.size(); i++) {
                                    suggestions.add(mPredictions.get(i));
                                }
                            } else {
                                suggestions.add(mComposing.toString());
                            }
                        } else {


                            suggestions.add(mComposing.toString());

                        }

                        setSugestions(suggestions, mWordChoices, true, true); // show comped list
                    } else {
                        hideCondidateView();
                    }
                } else {
                    hideCondidateView();
                    setSugestions(null, null, false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Editor-supplied completions are shown only when onStartInput set mCompletionOn. Null entries
     * are skipped, and a null array clears the completions.
     */
    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        if (mCompletionOn) {
            mCompletions = completions;
            if (completions == null) {
                setSuggestions(null, null, false, false);
                return;
            }

            List<String> stringList = new ArrayList<String>();
            for (int i = 0; i < completions.length; i++) {
                CompletionInfo ci = completions[i];
                if (ci != null) {
                    stringList.add(ci.getText().toString());
                }
            }
            setSuggestions(stringList, null, true, true);
        }
    }

    /**
     * Releases the recognizer if one was created.
     */
    @Override
    public void onDestroy() {
        if (speechRecognizer != null)
            speechRecognizer.destroy();

        super.onDestroy();

    }

    /**
     * The emoji popup is dismissed before the new configuration applies. A composing word is
     * pushed into the field as text, so it is not lost with the old layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Dismiss the emoji popup
        try {
            if (popup.isShowing()) {
                popup.dismiss();
            }

        } catch (NullPointerException ignored) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputConnection ic = getCurrentInputConnection();
        if (mComposing.length() > 0) {
            if (!isEmail) {
                showCandidateView();
                if (ic != null) {
                    ic.commitText(mComposing, 1);
                }
            } else {
                hideCondidateView();
            }


        } else {
            try {
                hideCondidateView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Turns a hardware key into a character using the current meta state and types it through
     * onKey. Example: if the composing word ends in a dead accent and the key gives 'e',
     * getDeadChar returns the combined letter; the accent is removed from mComposing and the
     * combined letter is typed instead. It returns false only when there is no character or no
     * connection.
     */
    private boolean translateKeyDown(int keyCode, KeyEvent event) {
        try {
            mMetaState = MetaKeyKeyListener.handleKeyDown(mMetaState, keyCode, event);
            int c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(mMetaState));
            mMetaState = MetaKeyKeyListener.adjustMetaAfterKeypress(mMetaState);
            InputConnection ic = getCurrentInputConnection();
            if (c == 0 || ic == null) {
                return false;
            }

            // A combining-accent result is reduced to the accent character itself with
            // COMBINING_ACCENT_MASK.
            if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
            }

            if (mComposing.length() > 0) {
                if (!isEmail) {
                    showCandidateView();
                    char accent = mComposing.charAt(mComposing.length() - 1);
                    int composed = KeyEvent.getDeadChar(accent, c);

                    if (composed != 0) {
                        c = composed;
                        mComposing.setLength(mComposing.length() - 1);
                    }
                } else {
                    hideCondidateView();
                }

            } else {
                hideCondidateView();
            }
            onKey(c, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Back first lets the view close its own popups. Delete goes to the soft backspace while a
     * word is being composed. Enter returns false, so the key is not consumed here. Alt+Space
     * sends key events for A N D R O I D, and a plain Space falls through to the hardware
     * translation below.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:


                if (event.getRepeatCount() == 0 && mInputView != null) {
                    if (mInputView.handleBack()) {
                        return true;
                    }
                }
                return super.onKeyDown(keyCode, event);

            case KeyEvent.KEYCODE_DEL:

                if (mComposing.length() > 0) {
                    if (!isEmail) {
                        showCandidateView();
                        onKey(Keyboard.KEYCODE_DELETE, null);
                        return true;
                    } else {
                        hideCondidateView();
                    }

                } else {
                    hideCondidateView();
                }
                return super.onKeyDown(keyCode, event);

            case KeyEvent.KEYCODE_ENTER:
                return false;

            case KeyEvent.KEYCODE_SPACE:
                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        keyDownUp(KeyEvent.KEYCODE_A);
                        keyDownUp(KeyEvent.KEYCODE_N);
                        keyDownUp(KeyEvent.KEYCODE_D);
                        keyDownUp(KeyEvent.KEYCODE_R);
                        keyDownUp(KeyEvent.KEYCODE_O);
                        keyDownUp(KeyEvent.KEYCODE_I);
                        keyDownUp(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
        }

        // Other hardware keys are translated into characters only while predictions are on;
        // otherwise the default handling passes them on.
        if (mPredictionOn && translateKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the same branches as onKeyDown to long presses.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:


                if (event.getRepeatCount() == 0 && mInputView != null) {
                    if (mInputView.handleBack()) {
                        return true;
                    }
                }
                return super.onKeyLongPress(keyCode, event);

            case KeyEvent.KEYCODE_DEL:

                if (mComposing.length() > 0) {
                    if (!isEmail) {
                        showCandidateView();
                        onKey(Keyboard.KEYCODE_DELETE, null);
                        return true;
                    } else {
                        hideCondidateView();
                    }

                } else {
                    hideCondidateView();
                }
                return super.onKeyLongPress(keyCode, event);

            case KeyEvent.KEYCODE_ENTER:
                return false;

            case KeyEvent.KEYCODE_SPACE:
                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        keyDownUp(KeyEvent.KEYCODE_A);
                        keyDownUp(KeyEvent.KEYCODE_N);
                        keyDownUp(KeyEvent.KEYCODE_D);
                        keyDownUp(KeyEvent.KEYCODE_R);
                        keyDownUp(KeyEvent.KEYCODE_O);
                        keyDownUp(KeyEvent.KEYCODE_I);
                        keyDownUp(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
        }

        if (mPredictionOn && translateKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Releases meta keys in mMetaState. Like translateKeyDown, it tracks them only while
     * predictions are on.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mPredictionOn) {
            mMetaState = MetaKeyKeyListener.handleKeyUp(mMetaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    private void commitTyped(InputConnection inputConnection) {
        // Without auto-completion the word goes in as typed (position -1 picks no suggestion).
        commitTyped(inputConnection, mAutoCompletionOn ? 0 : -1);
    }

    /**
     * Commits the suggestion at position when it exists, otherwise the word as typed, then empties
     * the buffer. Example: with suggestions ["hello","help"], position 1 and mAutoSpace
     * "ADD_SPACE", it commits "help " and resets mAutoSpace. Position -1 or 5 commits mComposing
     * unchanged. With nothing composed, it only hides the strip.
     */
    private void commitTyped(InputConnection inputConnection, int position) {


        if (mComposing.length() > 0) {

            if (!isEmail) {

                showCandidateView();
                if (suggestions != null && position >= 0 && suggestions.size() > position) {
                    String picked = suggestions.get(position);

                    // Comparing by reference works here because mAutoSpace only ever holds string
                    // literals, and Java interns string literals.
                    if (mAutoSpace == "ADD_SPACE") {
                        inputConnection.commitText(picked + " ", 1);
                        mAutoSpace = "";
                    } else {
                        inputConnection.commitText(picked, 1);
                    }

                } else {
                    inputConnection.commitText(mComposing, 1);
                }

                mComposing.setLength(0);

                updateCandidates();
            } else {
                hideCondidateView();
            }


        } else {
            hideCondidateView();
        }
    }

    /**
     * Applies automatic capitals to the base mEngKeyboard only, and only when lngCode is 1. If the
     * editor's caps mode asks for a capital, the view is shifted unless it already is or the field
     * is for email. Otherwise a field with text is unshifted, and an empty field flips the shift
     * from the current EngShift.
     */
    private void updateShiftKeyState(EditorInfo attr) {

        if (lngCode == 1) {
            if (attr != null && mInputView != null && mEngKeyboard == mInputView.getKeyboard()) {

                int caps = 0;
                EditorInfo ei = getCurrentInputEditorInfo();
                if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                    // A nonzero caps mode means the editor wants a capital at the cursor, for
                    // example at the start of a sentence in a field with sentence capitalization.
                    caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
                }
                mCapsLock = mCapsLocked || caps != 0;
                if (mCapsLock) {

                    if (EngShift || isEmail) {

                    } else {
                        mInputView.setShifted(mCapsLock);
                        EngShift = mCapsLock;

                    }

                } else {
                    try {
                        if (!isEmail) {
                            int mLength = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString().length();
                            if (mLength > 0) {

                                mInputView.setShifted(false);
                                EngShift = false;

                            } else if (!EngShift && !isEmail) {

                                mInputView.setShifted(true);

                                EngShift = true;
                            } else {
                                mInputView.setShifted(false);
                                EngShift = false;

                            }


                        }


                    } catch (NullPointerException e) {
                        // With no extracted text the field's length is unknown, so the shift
                        // simply flips from EngShift, as it does for an empty field.
                        if (!EngShift && !isEmail) {

                            mInputView.setShifted(true);

                            EngShift = true;
                        } else {
                            mInputView.setShifted(false);
                            EngShift = false;

                        }

                    } catch (Exception e) {
                        if (!EngShift && !isEmail) {

                            mInputView.setShifted(true);

                            EngShift = true;
                        } else {
                            mInputView.setShifted(false);
                            EngShift = false;

                        }
                    }


                }
            }
        }
    }

    /**
     * Forces the base English view to the given shift state; onStartInput uses it for web text
     * fields. Email fields are left untouched.
     */
    private void updateShiftKeyState(EditorInfo attr, Boolean isUpper) {

        if (attr != null && mInputView != null && mEngKeyboard == mInputView.getKeyboard()) {

            int caps = 0;
            EditorInfo ei = getCurrentInputEditorInfo();
            if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
            }
            mCapsLock = mCapsLocked || caps != 0;
            if (attr.inputType == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT)
                mCapsLock = false;

            if (!isEmail) {

                mInputView.setShifted(isUpper);
            }

        }
    }

    /**
     * Tests for letters and digits by Unicode category, so letters of any script qualify. Codes
     * that pass join the composing word; anything else commits it.
     */
    private boolean isAlphabet(int code) {
        if (Character.isLetter(code) || Character.isDigit(code)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends a full press and release to the editor; it assumes a live input connection.
     */
    private void keyDownUp(int keyEventCode) {
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    /**
     * Enter becomes a key event, and digits become KEYCODE_0..KEYCODE_9 key events: '7' (55) gives
     * 55 − 48 + KEYCODE_0 = KEYCODE_7. Any other character is committed as text.
     */
    private void sendKey(int keyCode) {
        switch (keyCode) {
            case '\n':
                keyDownUp(KeyEvent.KEYCODE_ENTER);
                break;
            default:
                if (keyCode >= '0' && keyCode <= '9') {
                    keyDownUp(keyCode - '0' + KeyEvent.KEYCODE_0);
                } else {
                    getCurrentInputConnection().commitText(String.valueOf((char) keyCode), 1);
                }
                break;
        }
    }

    /**
     * Central dispatch for soft-key codes. Separators commit the word, '\n' goes to handleEnter,
     * and Delete goes to the backspace path. Negative custom codes switch layouts or insert fixed
     * text, and every other code is typed as a character.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // For a plain separator, the composing word is committed first (its first suggestion when
        // auto-complete is on) and the separator is sent after it. Example: composing "cat"
        // followed by such a key yields "cat" and then the separator. Shift is then recomputed for
        // the new cursor position.
        if (isWordSeparator(primaryCode)) {
            if (isSpecialSeparator(primaryCode)) {
                handleCharacter(primaryCode, keyCodes);
            } else {
                // Handle separator
                if (mVibrate) {
                    vibrateOnChars((char) primaryCode);
                }
                if (mSound) {
                    soundOnChars((char) primaryCode);
                }
                commitTyped(getCurrentInputConnection());
                sendKey(primaryCode);
                updateShiftKeyState(getCurrentInputEditorInfo());
            }


        } else if (primaryCode == '\n') {
            handleEnter(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Reads the whole field first. In the lngCode 1 family, a non-email field sets its
            // shift from whether the field has text before the deletion. An empty field deletes
            // nothing; if the text can't be read, the backspace runs anyway.
            try {
                String text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                int mLength = text.length();


                if (lngCode == 1) {

                    if (!isEmail) {

                        try {
                            if (mLength > 0) {

                                mInputView.setShifted(false);

                            } else {

                                mInputView.setShifted(true);
                            }


                        } catch (NullPointerException e) {

                            mInputView.setShifted(true);

                        } catch (Exception e) {

                            mInputView.setShifted(true);
                        }

                    }
                }


                // Uses the same emptiness test as the shift decision above.
                if (!text.equals("")) {
                    handleBackspace(primaryCode);
                } else {
                    if (isEmail) {

                        mInputView.setShifted(false);
                    }
                }


            } catch (NullPointerException e) {

                handleBackspace(primaryCode);

            } catch (Exception e) {

                handleBackspace(primaryCode);
            }


        } else if (primaryCode == -46) {
            // Codes -46 to -54 insert fixed domain suffixes through onText. Go by the literal each
            // handler passes, because the handler names don't match the text they insert.
            handledotcom(primaryCode);

        } else if (primaryCode == -47) {
            handlegmail(primaryCode);

        } else if (primaryCode == -48) {
            handlehotmail(primaryCode);

        } else if (primaryCode == -49) {
            handleyahoo(primaryCode);

        } else if (primaryCode == -50) {
            handleoutlook(primaryCode);

        } else if (primaryCode == -51) {
            handleorg(primaryCode);

        } else if (primaryCode == -52) {
            handlecous(primaryCode);

        } else if (primaryCode == -53) {
            handlenet(primaryCode);

        } else if (primaryCode == -54) {
            handleus(primaryCode);

        } else if (primaryCode == -101) {
            // -101 returns from the mUrduKeyboardC layout to mUrduKeyboard.
            handleCapShift(primaryCode);

        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            handleShift(primaryCode);

        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            handleClose();
            return;

        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            handleModeChange(primaryCode);


        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH_SHIFT) {
            handleEngShift(primaryCode);
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH_BACK) {
            handleEngBack(primaryCode);

        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH) {
            enableEnglish(primaryCode);

        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_URDU) {
            enableUrdu(primaryCode);


        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_CHANGE) {

            handleChange(primaryCode);

        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH_SYMBOLS) {

            handleEngSymbols(primaryCode);
        } else if (primaryCode == -800) {
            // -800 opens the ursymbols page, or the keypad in numeric fields.
            handleUrduSymbols(primaryCode);
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_EMOJI)

        {
            handleEmoji(primaryCode);
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_ASSENDING)

        {
            handleAssending();
        } else if (primaryCode == -301)

        {
            // -301 shows the same assending_order layout as KEYCODE_ASSENDING.
            handleAssending();
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_SETTING)

        {
            setting();
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_ALLEMOJI)

        {
            allemoji();
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_SETTING)

        {
            setting();
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_THEMES)

        {
            Intent i = new Intent(getApplicationContext(), ThemeActivty.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);


        } else {

            // On the one-shot capital layout, A–Z codes (65–90) switch back to lower case before
            // the letter is typed, so exactly one capital is entered. After handleEngShift,
            // mCapsLock is true and the capitals layout stays.
            if (primaryCode >= 65 && primaryCode <= 90) {
                if (!mCapsLock) handleEngBack(primaryCode);
            }
            // handleChange sets urShift; after one character, the mUrdu* base layout returns.
            if (urShift) {
                handleUrBack();
            }

            handleCharacter(primaryCode, keyCodes);
        }
    }

    /**
     * Acts only when mUrduKeyboardC is showing: it goes back to the base layout and clears
     * urShift.
     */
    private void handleCapShift(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }
        if (mInputView == null) {
            return;
        }

        if (mInputView.getKeyboard() == mUrduKeyboardC) {

            mInputView.setKeyboard(mUrduKeyboard);
            urShift = false;
        }
    }

    /**
     * Like the other suffix handlers, it ignores primaryCode and inserts its literal through
     * onText, which first commits any composing word.
     */
    private void handleyahoo(int primaryCode) {

        onText(".edu");
    }

    private void handleoutlook(int primaryCode) {

        onText(".or.us");


    }

    private void handleorg(int primaryCode) {

        onText(".org");


    }

    private void handlecous(int primaryCode) {

        onText(".co.us");


    }

    private void handlenet(int primaryCode) {

        onText(".net");


    }

    private void handleus(int primaryCode) {

        onText(".us");


    }

    private void handlehotmail(int primaryCode) {

        onText(".go.us");


    }

    private void handlegmail(int primaryCode) {

        onText(".gov");


    }

    private void handledotcom(int primaryCode) {

        onText(".com");

    }

    /**
     * Handles the soft Enter key according to the editor's action. The mask keeps
     * IME_FLAG_NO_ENTER_ACTION, so a field that sets that flag matches no action case and gets a
     * newline through the default branch. onKey calls this with '\n', which isAlphabet rejects, so
     * each action case commits the composing word and then performs the action. Example: with
     * IME_ACTION_SEARCH, "cat" composing and auto-complete off, it commits "cat" and runs the
     * search.
     */
    private void handleEnter(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }
        InputConnection inputConnection = getCurrentInputConnection();
        int imeOptions = getCurrentInputEditorInfo().imeOptions;
        switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {

            case EditorInfo.IME_ACTION_GO:
                if (mPredictionOn) {
                    if (isAlphabet(primaryCode)) {
                        mComposing.append((char) primaryCode);
                        updatePredictions();
                        inputConnection.performEditorAction(EditorInfo.IME_ACTION_GO);
                    } else {
                        if (mAutoCompletionOn) {

                            commitTyped(getCurrentInputConnection());
                            inputConnection.performEditorAction(EditorInfo.IME_ACTION_GO);
                        } else {

                            getCurrentInputConnection().commitText(
                                    mComposing, 1);
                            inputConnection.performEditorAction(EditorInfo.IME_ACTION_GO);
                        }
                    }
                } else {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_GO);
                }
                break;
            case EditorInfo.IME_ACTION_NEXT:
                if (mPredictionOn) {

                    if (isAlphabet(primaryCode)) {
                        mComposing.append((char) primaryCode);
                        updatePredictions();
                        inputConnection.performEditorAction(EditorInfo.IME_ACTION_NEXT);

                    } else {
                        if (mAutoCompletionOn) {
                            commitTyped(getCurrentInputConnection());
                            inputConnection.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            getCurrentInputConnection()
                                    .commitText(mComposing, 1);
                            inputConnection.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        }
                    }
                } else {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                }
                break;
            case EditorInfo.IME_ACTION_DONE:
                if (mPredictionOn) {

                    try {
                        if (isAlphabet(primaryCode)) {
                            mComposing.append((char) primaryCode);
                            updatePredictions();
                            inputConnection.performEditorAction(EditorInfo.IME_ACTION_DONE);
                        } else {
                            if (mAutoCompletionOn) {
                                commitTyped(getCurrentInputConnection());
                                inputConnection.performEditorAction(EditorInfo.IME_ACTION_DONE);
                            } else {

                                getCurrentInputConnection().commitText(
                                        mComposing, 1);
                                inputConnection.performEditorAction(EditorInfo.IME_ACTION_DONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_DONE);
                }
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                if (mPredictionOn) {
                    if (isAlphabet(primaryCode)) {
                        mComposing.append((char) primaryCode);
                        updatePredictions();
                        inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                    } else {
                        if (mAutoCompletionOn) {
                            commitTyped(getCurrentInputConnection());
                            inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        } else {
                            getCurrentInputConnection().commitText(
                                    mComposing, 1);
                            inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        }
                    }
                } else {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                }
                break;
            case EditorInfo.IME_ACTION_SEND:
                if (mPredictionOn) {
                    if (isAlphabet(primaryCode)) {
                        mComposing.append((char) primaryCode);
                        updatePredictions();
                        inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND);
                    } else {
                        if (mAutoCompletionOn) {
                            commitTyped(getCurrentInputConnection());
                            inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        } else {
                            getCurrentInputConnection().commitText(
                                    mComposing, 1);
                            inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        }
                    }
                } else {
                    inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND);
                }
                break;
            // Without a recognised action, Enter commits the composing word and then a '\n'
            // character as text.
            default:
                if (mPredictionOn) {
                    try {
                        if (isAlphabet(primaryCode)) {
                            mComposing.append((char) primaryCode);
                            inputConnection.sendKeyEvent(
                                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            updatePredictions();
                        } else {
                            if (mAutoCompletionOn) {

                                getCurrentInputConnection()
                                        .commitText(mComposing, 1);
                                commitTextAsIs(primaryCode);
                            } else {

                                getCurrentInputConnection().commitText(
                                        mComposing, 1);
                                commitTextAsIs(primaryCode);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    getCurrentInputConnection().commitText(
                            mComposing, 1);
                    commitTextAsIs(primaryCode);
                }
                break;
        }
        // Enter ends the word: what was composed is committed above, so the next letter starts anew.
        mComposing.setLength(0);

    }

    /**
     * Opens the settings activity in a new task, since the caller is a service.
     */
    private void setting() {
        Intent i = new Intent(this, Settings_Act.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(i);
    }

    /**
     * Returns to the lower-case English layout, or to its email variant. Feedback plays only for
     * the dedicated back key. When onKey calls this for a capital letter, handleCharacter gives
     * that letter's feedback, so it is not doubled. Does nothing in numeric fields.
     */
    private void handleEngBack(int primaryCode) {
        if (!isSymble) {
            if (primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH_BACK) {

                if (mVibrate) {
                    vibrateOnChars((char) primaryCode);
                }
                if (mSound) {
                    soundOnChars((char) primaryCode);
                }
            }
            if (!isEmail) {
                mInputView.setKeyboard(mEngKeyboard);
                urShift = false;
            } else {
                mInputView.setKeyboard(mEngKeyboardEmail);
                urShift = false;

            }


        }
    }

    /**
     * Returns from a one-shot alternate layout to the mUrdu* base layout for the field and clears
     * urShift.
     */
    private void handleUrBack() {

        if (!isEmail) {
            mInputView.setKeyboard(mUrduKeyboard);
            urShift = false;
        } else {
            mInputView.setKeyboard(mUrduKeyboardEmail);
            urShift = false;

        }


    }

    /**
     * Opens the emoji popup sized to the keyboard as currently laid out, and installs its
     * listeners afresh on each open. A picked emoji is committed together with any composing word.
     * The popup's backspace follows the same path as Delete in onKey.
     */
    private void allemoji() {


        popup.setSizeForSoftKeyboard();
        popup.setBackgroundDrawable(null);
        popup.setSize(mainlayout.getWidth(), mainlayout.getHeight());


        popup.showAtBottom();
        popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {

            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (emojicon == null) {
                    return;
                }

                if (mVibrate) {
                    // vibrateOnChars and soundOnChars ignore their argument, so any char value
                    // works here.
                    vibrateOnChars((char) 1);
                }
                if (mSound) {
                    soundOnChars((char) 1);
                }
                // One commit puts the composing word and the emoji into the field together. The
                // buffer is then emptied so the word isn't committed again later.
                getCurrentInputConnection().commitText(mComposing + emojicon.getEmoji(), 1);
                mComposing.setLength(0);


            }
        });
        popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {


            @Override
            public void onEmojiconBackspaceClicked(View v) {


                try {
                    // Follows the same rules as Delete in onKey: for lngCode 1 the shift follows
                    // field emptiness, an empty field deletes nothing, and unreadable text still
                    // deletes.
                    String text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int mLength = text.length();
                    if (lngCode == 1) {
                        if (!isEmail) {

                            try {
                                if (mLength > 0) {

                                    mInputView.setShifted(false);

                                } else {

                                    mInputView.setShifted(true);
                                }


                            } catch (NullPointerException e) {

                                mInputView.setShifted(true);

                            } catch (Exception e) {

                                mInputView.setShifted(true);
                            }

                        }
                    }
                    if (!text.equals("")) {
                        handleBackspace(Keyboard.KEYCODE_DELETE);
                    }
                } catch (NullPointerException e) {

                    handleBackspace(Keyboard.KEYCODE_DELETE);

                } catch (Exception e) {

                    handleBackspace(Keyboard.KEYCODE_DELETE);
                }

            }

        });


        popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {

            @Override
            public void onKeyboardOpen(int keyBoardHeight) {
            }

            @Override
            public void onKeyboardClose() {
            }
        });


    }


    /**
     * Inserts a whole string; the domain suffix keys use it. The composing word and the new text
     * are committed inside one batch edit, so the editor applies them together, and shift is
     * recomputed afterwards.
     */
    @Override
    public void onText(CharSequence text) {
        if (mVibrate) {
            vibrateOnChars((char) 1);
        }
        if (mSound) {
            soundOnChars((char) 1);
        }
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        ic.beginBatchEdit();

        commitTyped(ic);
        ic.commitText(text, 1);
        ic.endBatchEdit();
        updateShiftKeyState(getCurrentInputEditorInfo());
    }

    /**
     * Framework-candidates counterpart of updatCandidates, used at the start and finish of input
     * and after commitTyped. It toggles setCandidatesViewShown and routes the list through
     * setSuggestions.
     */
    private void updateCandidates() {
        try {
            if (!mCompletionOn) {
                if (mComposing.length() > 0) {
                    setCandidatesViewShown(true);

                    suggestions = new ArrayList<String>();

                    if (mPredictions != null) {
                        if (mPredictions.size() > 0) {
                            for (int i = 0; i < mPredictions.size(); i++) {
                                suggestions.add(mPredictions.get(i));
                            }
                        } else {
                            suggestions.add(mComposing.toString());
                        }
                    } else {
                        suggestions.add(mComposing.toString());
                    }

                    setSuggestions(suggestions, mWordChoices, true, true); // show comped list

                } else {
                    setCandidatesViewShown(false);
                    setSuggestions(null, null, false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns predictions off and reports whether they had been on.
     */
    public boolean turnOffPredictionsIfNeeded() {
        if (mPredictionOn) {
            mPredictionOn = false;
            return true;
        } else {
            return false;
        }
    }

    public void enablePredictions(boolean flag) {
        mPredictionOn = flag;
    }

    /**
     * Used by handleEnter. It shows mComposing as composing text and looks up completions for its
     * lower-cased form. Each completion is rewritten with StringUtil_st.normalizeWordCasePreserve
     * against the typed word, and the list goes to setSuggestions, which only toggles the
     * candidates area.
     */
    private void updatePredictions() {

        getCurrentInputConnection().setComposingText(mComposing, 1);
        String composing_text = mComposing.toString().toLowerCase();
        suggestions = mDictionary.complete(composing_text);
        for (int i = 0; i < suggestions.size(); i++) {
            suggestions.set(i, StringUtil_st.normalizeWordCasePreserve(mComposing.toString(), suggestions.get(i)));
        }
        setSuggestions(suggestions, null, true, true);
    }

    /**
     * Prints its arguments, then shows the framework candidates area when the list is non-empty
     * and hides it otherwise. It does not fill the RecyclerView strip.
     */
    public void setSuggestions(List<String> completions,
                               String[][] wordChoices, boolean completionsValid,
                               boolean typedWordValid) {

        System.out.println("completions>> " + completions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + completionsValid);
        System.out.println("typedWordValid>> " + typedWordValid);
        if (completions != null && completions.size() > 0) {
            setCandidatesViewShown(true);
        } else {
            setCandidatesViewShown(false);
        }

    }

    /**
     * Path used by typing and backspace. It does the same lookup and case rewrite as
     * updatePredictions, but the result goes to setSugestions, which refills the suggestion strip.
     * It also replaces the suggestions field, which commitTyped later indexes.
     */
    private void updatPredictions() {

        suggestions = new ArrayList<String>();
        getCurrentInputConnection().setComposingText(mComposing, 1);
        String composing_text = mComposing.toString().toLowerCase();
        suggestions = mDictionary.complete(composing_text);
        for (int i = 0; i < suggestions.size(); i++) {
            suggestions.set(i, StringUtil_st.normalizeWordCasePreserve(mComposing.toString(), suggestions.get(i)));
        }
        setSugestions(suggestions, null, true, true);
    }

    /**
     * Refills the suggestion strip. A non-empty list outside email fields gets a new
     * Suggestion_Adapter with the theme colors; anything else shows the top buttons instead.
     * clear() on the old adapter empties the list object that adapter was given, so that list must
     * not be reused afterwards.
     */
    public void setSugestions(List<String> completions,
                              String[][] wordChoices, boolean completionsValid,
                              boolean typedWordValid) {

        System.out.println("completions>> " + completions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + completionsValid);
        System.out.println("typedWordValid>> " + typedWordValid);
        if (completions != null && completions.size() > 0) {

            if (!isEmail) {
                showCandidateView();
                if (adapter != null) {
                    adapter.clear();
                }

                adapter = new Suggestion_Adapter(completions, this, background, textcolor);
                try {
                    list_suggestion.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hideCondidateView();
            }
        } else {
            try {
                hideCondidateView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the top buttons in place of the suggestion list; INVISIBLE keeps the list's space, so
     * the keyboard doesn't move. Before list_suggestion is looked up, the equals call throws
     * NullPointerException, which the catch absorbs, so early calls change nothing.
     */
    private void hideCondidateView() {

        try {
            if (!list_suggestion.equals(null)) {
                list_suggestion.setVisibility(View.INVISIBLE);
                buttontop.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirror of hideCondidateView: the list becomes visible, and the top buttons are hidden while
     * keeping their space.
     */
    private void showCandidateView() {
        try {
            if (!list_suggestion.equals(null)) {
                list_suggestion.setVisibility(View.VISIBLE);
                buttontop.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one character, taking it from the composing word first. Example: composing "ca"
     * becomes "c" and predictions refresh for "c". Composing "c" is cleared and the strip hidden.
     * With nothing composed, a Delete key event removes a character from the field.
     */
    private void handleBackspace(int primaryCode) {
        // Feedback is throttled and lstpresstime is updated on every call. With key repeat every
        // 50 ms, only the first press buzzes.
        if (System.currentTimeMillis() - lstpresstime > 80) {
            if (mVibrate) {
                vibrateOnChars((char) primaryCode);
            }
            if (mSound) {
                soundOnChars((char) primaryCode);
            }
        }

        int length = mComposing.length();
        if (length > 1) {
            if (!isEmail) {
                showCandidateView();
            } else {
                hideCondidateView();
            }

            mComposing.delete(length - 1, length);
            updatPredictions();

        } else if (length > 0) {

            mComposing.setLength(0);
            hideCondidateView();
            // Replaces the one-character composing span with nothing, so the character also leaves
            // the field.
            getCurrentInputConnection().commitText("", 0);
            updatCandidates();
        } else {
            keyDownUp(KeyEvent.KEYCODE_DEL);
        }
        // Recomputes automatic shift after the deletion; for example, deleting the last character
        // can make the field empty again.
        if (!isEmail) {
            updateShiftKeyState(getCurrentInputEditorInfo());
        }

        lstpresstime = System.currentTimeMillis();
    }

    /**
     * Cycles shift for the showing layout, identified by reference. On mEngKeyboard, an
     * auto-shifted view is unshifted; otherwise the C variant (its email form in email fields) is
     * shown. C variants go back to their base, and symbol pages swap with their C pages, or go to
     * keyPad in numeric fields. The mUrdu* layouts swap with their C variants.
     */
    private void handleShift(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }

        if (mInputView == null) {
            return;
        }
        // Both if-chains below test the keyboard captured here at entry, so a switch made by the
        // first chain cannot match a branch of the second.
        LatinKeyboard_st currentKeyboard = mInputView.getKeyboard();
        if (currentKeyboard == mEngKeyboard) {
            if (EngShift) {


                mInputView.setKeyboard(mEngKeyboard);
                mInputView.setShifted(false);
                mCapsLock = false;
                EngShift = false;

            } else {
                if (isEmail) {
                    mInputView.setKeyboard(mEngKeyboardCEmail);
                } else {
                    mInputView.setKeyboard(mEngKeyboardC);
                }

                mCapsLock = false;
            }
        } else if (currentKeyboard == mEngKeyboardC) {

            mInputView.setKeyboard(mEngKeyboard);
            mCapsLock = false;
        } else if (currentKeyboard == enSymbolsKeyboard) {

            if (isSymble) {
                mInputView.setKeyboard(keyPad);
            } else {
                mInputView.setKeyboard(enSymbolsCKeyboard);
            }
        }


        if (currentKeyboard == mEngKeyboardEmail) {
            if (EngShift) {


                mInputView.setKeyboard(mEngKeyboardEmail);
                mInputView.setShifted(false);
                mCapsLock = false;
                EngShift = false;

            } else {

                mInputView.setKeyboard(mEngKeyboardCEmail);

                mCapsLock = false;
            }
        } else if (currentKeyboard == mEngKeyboardCEmail) {

            mInputView.setKeyboard(mEngKeyboardEmail);
            mCapsLock = false;
        } else if (currentKeyboard == enSymbolsKeyboardEmail) {

            if (isSymble) {
                mInputView.setKeyboard(keyPad);
            } else {
                mInputView.setKeyboard(enSymbolsCKeyboardEmail);
            }
        } else if (currentKeyboard == enSymbolsCKeyboard) {

            if (isSymble) {
                mInputView.setKeyboard(keyPad);
            } else {
                mInputView.setKeyboard(enSymbolsKeyboard);
            }
        } else if (currentKeyboard == urSymbolsKeyboard) {

            if (isSymble) {
                mInputView.setKeyboard(keyPad);
            } else {
                mInputView.setKeyboard(urSymbolsCKeyboard);
            }
        } else if (currentKeyboard == urSymbolsCKeyboard) {

            if (isSymble) {
                mInputView.setKeyboard(keyPad);
            } else {
                mInputView.setKeyboard(urSymbolsKeyboard);
            }
        } else if (currentKeyboard == mUrduKeyboard) {

            mInputView.setKeyboard(mUrduKeyboardC);

        } else if (currentKeyboard == mUrduKeyboardC) {

            mInputView.setKeyboard(mUrduKeyboard);


        } else if (currentKeyboard == mUrduKeyboardEmail) {

            mInputView.setKeyboard(mUrduKeyboardCEmail);

        } else if (currentKeyboard == mUrduKeyboardCEmail) {

            mInputView.setKeyboard(mUrduKeyboardEmail);


        }

    }

    /**
     * Shows the locked-capitals English layout. Setting mCapsLock to true keeps onKey from
     * dropping back to lower case after each capital.
     */
    private void handleEngShift(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }

        if (!isEmail) {
            mInputView.setKeyboard(mEngKeyboardShift);
            mCapsLock = true;
        } else {
            mInputView.setKeyboard(mEngKeyboardShiftEmail);
            mCapsLock = true;
        }

    }

    /**
     * On the mUrdu* base layouts, shows the C variant for one character: urShift is set, and onKey
     * undoes it through handleUrBack. From assending_order it shows the C variant without urShift,
     * so that layout stays. On the emoji layout it sets the same layout again.
     */
    private void handleChange(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }


        if (mInputView == null) {
            return;
        }
        LatinKeyboard_st currentKeyboard = mInputView.getKeyboard();


        if (currentKeyboard == mUrduKeyboard) {


            mInputView.setKeyboard(mUrduKeyboardC);
            urShift = true;


        }


        if (currentKeyboard == mUrduKeyboardEmail) {


            mInputView.setKeyboard(mUrduKeyboardCEmail);
            urShift = true;


        } else if (currentKeyboard == emojiKeyboard) {

            mInputView.setKeyboard(emojiKeyboard);
        } else if (currentKeyboard == assending_order) {


            if (!isEmail) {
                mInputView.setKeyboard(mUrduKeyboardC);

            } else {

                mInputView.setKeyboard(mUrduKeyboardCEmail);

            }
            urShift = false;

        }


    }

    /**
     * Types one character. Outside numeric and email fields, with predictions on, letters and
     * digits join mComposing and refresh the suggestions. Any other character first commits the
     * composing word (the first suggestion when auto-complete is on) and is then committed itself.
     * In all other cases the character is committed directly.
     */
    private void handleCharacter(int primaryCode, int[] keyCodes) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }

        if (isInputViewShown()) {
            if (mInputView.isShifted()) {
                // Character.toUpperCase works on code points; codes with no upper-case form come
                // back unchanged.
                primaryCode = Character.toUpperCase(primaryCode);
            }
        }
        if (mPredictionOn) {
            try {
                if (!isSymble && !isEmail) {
                    if (mComposing.length() > 0) {

                        if (!isEmail) {
                            showCandidateView();
                        } else {
                            hideCondidateView();
                        }
                    } else {
                        hideCondidateView();
                    }

                    if (isAlphabet(primaryCode)) {

                        mComposing.append((char) primaryCode);

                        try {
                            updatPredictions();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (mAutoCompletionOn) {

                            // Position 0 picks the first suggestion. A space is added after it
                            // only if an earlier suggestion tap left mAutoSpace set.
                            commitTyped(getCurrentInputConnection(), 0);
                            commitTextAsIs(primaryCode);


                        } else {

                            getCurrentInputConnection().commitText(mComposing, 1);
                            mComposing.setLength(0);
                            commitTextAsIs(primaryCode);
                        }
                    }
                } else {
                    commitTextAsIs(primaryCode);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        } else {
            commitTextAsIs(primaryCode);
        }


        // Email fields keep their shift state; elsewhere, automatic shift is recomputed after each
        // character.
        if (!isEmail) {
            updateShiftKeyState(getCurrentInputEditorInfo());
        }

    }

    /**
     * Character.toChars turns a code point above U+FFFF into a surrogate pair; for example,
     * 0x1F600 becomes two chars that are committed as one code point.
     */
    private void commitTextAsIs(int primaryCode) {
        getCurrentInputConnection().commitText(
                String.valueOf(Character.toChars(primaryCode)), 1);
    }

    /**
     * Plays the standard key-click effect at half volume; the argument is not used.
     */
    private void soundOnChars(char primaryCode) {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        am.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
    }

    /**
     * API 26 and later use the VibrationEffect form; older devices take the duration-only call.
     */
    private void vibrateOnChars(char primaryCode) {

        if (Build.VERSION.SDK_INT >= 26) {// Vibrate for 70 milliseconds
            vibrator.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(70);
        }

    }

    /**
     * Commits any composing word before hiding, so it is not lost, then closes the view's popups.
     */
    private void handleClose() {


        commitTyped(getCurrentInputConnection());
        requestHideSelf(0);
        mInputView.closing();
    }

    /**
     * Switches to the English family and saves lngCode 1. The chain of comparisons has empty
     * branches, so the showing layout doesn't affect the result: non-email fields get mEngKeyboard
     * and email fields get mEngKeyboardEmail. The button then offers the other language.
     */
    private void enableEnglish(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }

        if (mInputView == null) {
            return;
        }
        LatinKeyboard_st currentKeyboard = mInputView.getKeyboard();
        if (currentKeyboard == mUrduKeyboard) {

        } else if (currentKeyboard == mUrduKeyboardC) {

        } else if (currentKeyboard == urSymbolsKeyboard) {

        } else if (currentKeyboard == urSymbolsCKeyboard) {

        } else if (currentKeyboard == enSymbolsKeyboard) {

        } else if (currentKeyboard == enSymbolsCKeyboard) {

        } else if (currentKeyboard == emojiKeyboard) {

        } else if (currentKeyboard == ursymbols) {

        } else if (currentKeyboard == assending_order) {

        }

        if (!isEmail) {

            mInputView.setKeyboard(mEngKeyboard);
            setLanguageCode(1);
            lngCode = 1;
        } else {

            mInputView.setKeyboard(mEngKeyboardEmail);
            setLanguageCode(1);
            lngCode = 1;
        }
        btnSwitchLanguage.setText(R.string.label_arabic);
        urShift = false;
    }

    /**
     * Counterpart of enableEnglish: it shows mUrduKeyboard or mUrduKeyboardEmail and saves lngCode
     * 0, whatever layout was showing.
     */
    private void enableUrdu(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }

        if (mInputView == null) {
            return;
        }
        LatinKeyboard_st currentKeyboard = mInputView.getKeyboard();
        if (currentKeyboard == mEngKeyboard) {

        } else if (currentKeyboard == mEngKeyboardC) {

        } else if (currentKeyboard == mEngKeyboardShift) {

        } else if (currentKeyboard == enSymbolsKeyboard) {

        } else if (currentKeyboard == enSymbolsCKeyboard) {

        } else if (currentKeyboard == emojiKeyboard) {

        } else if (currentKeyboard == ursymbols) {

        } else if (currentKeyboard == mEngKeyboardCEmail) {

        } else if (currentKeyboard == mEngKeyboardEmail) {


        } else if (currentKeyboard == mUrduKeyboardEmail) {


        } else if (currentKeyboard == mUrduKeyboardCEmail) {


        } else if (currentKeyboard == mEngKeyboardShiftEmail) {

        } else if (currentKeyboard == assending_order) {

        }

        if (!isEmail) {

            mInputView.setKeyboard(mUrduKeyboard);
            setLanguageCode(0);
            lngCode = 0;
        } else {
            mInputView.setKeyboard(mUrduKeyboardEmail);
            setLanguageCode(0);
            lngCode = 0;
        }
        btnSwitchLanguage.setText(R.string.eng_ime);

    }

    /**
     * From urSymbolsKeyboard, urSymbolsCKeyboard or ursymbols, returns to the mUrdu* base layout
     * for the field. From any other layout, opens urSymbolsKeyboard, or keyPad in numeric fields.
     * Example: from mEngKeyboard, one press gives urSymbolsKeyboard and a second press gives
     * mUrduKeyboard, not English.
     */
    private void handleModeChange(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }

        if (mInputView == null) {
            return;
        }

        LatinKeyboard_st currentKeyboard = mInputView.getKeyboard();


        if (currentKeyboard == urSymbolsKeyboard || currentKeyboard == urSymbolsCKeyboard || currentKeyboard == ursymbols) {
            if (!isEmail) {


                currentKeyboard = mUrduKeyboard;
            } else {

                currentKeyboard = mUrduKeyboardEmail;

            }


        } else {


            if (isSymble) {
                currentKeyboard = keyPad;
            } else {
                currentKeyboard = urSymbolsKeyboard;
            }


        }
        // urSymbolsKeyboard is unshifted each time it is entered.
        if (currentKeyboard == urSymbolsKeyboard) {

            currentKeyboard.setShifted(false);
        }
        mInputView.setKeyboard(currentKeyboard);

        if (urShift) {
            urShift = false;
        }
    }

    /**
     * Opens the English symbol page, or the keypad in numeric fields.
     */
    private void handleEngSymbols(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }

        if (mInputView == null) {
            return;
        }

        if (isSymble) {
            mInputView.setKeyboard(keyPad);
        } else {
            mInputView.setKeyboard(enSymbolsKeyboard);
        }

    }

    /**
     * Opens the ursymbols page, or keyPad in numeric fields.
     */
    private void handleUrduSymbols(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }

        if (mInputView == null) {
            return;
        }

        if (isSymble) {
            mInputView.setKeyboard(keyPad);
        } else {
            mInputView.setKeyboard(ursymbols);
        }

    }

    /**
     * Shows the emoji key layout; the top-row emoji button opens the popup instead.
     */
    private void handleEmoji(int primaryCode) {
        if (mVibrate) {
            vibrateOnChars((char) primaryCode);
        }
        if (mSound) {
            soundOnChars((char) primaryCode);
        }

        if (mInputView == null) {
            return;
        }

        mInputView.setKeyboard(emojiKeyboard);
    }

    /**
     * Shows assending_order without sound or vibration.
     */
    private void handleAssending() {

        if (mInputView == null) {
            return;
        }
        mInputView.setKeyboard(assending_order);

    }

    /**
     * Saves the language synchronously. The write also notifies onSharedPreferenceChanged on this
     * service, which reloads every preference flag.
     */
    public void setLanguageCode(int languageCode) {
        editor = mSharedPreferences.edit();
        editor.putInt("INPUT_LANGUAGE", languageCode);
        editor.commit();
    }

    /**
     * Casts the code to a single char and searches for it in the separator string.
     */
    public boolean isWordSeparator(int code) {
        return mWordSeparators.contains(String.valueOf((char) code));
    }

    public boolean isSpecialSeparator(int code) {
        return mSpecialSeparators.contains(String.valueOf((char) code));
    }

    /**
     * Picks the first suggestion; swipeRight uses it.
     */
    public void pickDefaultCandidate() {
        pickSuggestionManually(0);
    }

    /**
     * With editor completions active and a valid index, the completion is committed and the strip
     * is rebuilt from suggestions. Otherwise mAutoSpace is set and commitTyped commits suggestion
     * index followed by a space. The two remaining branches do the same thing and together cover
     * every composing length.
     */
    public void pickSuggestionManually(int index) {

        if (mCompletionOn && mCompletions != null && index >= 0
                && index < mCompletions.length) {
            CompletionInfo ci = mCompletions[index];
            System.out.println("ci ->->->> " + ci);
            getCurrentInputConnection().commitCompletion(ci);


            if (adapter != null) {
                adapter.clear();
            }

            adapter = new Suggestion_Adapter(suggestions, this, background, textcolor);
            list_suggestion.setAdapter(adapter);
            updateShiftKeyState(getCurrentInputEditorInfo());
            return;
        }

        if (mComposing.length() > 0) {

            System.out.println("index " + index);
            mAutoSpace = "ADD_SPACE";
            commitTyped(getCurrentInputConnection(), index);
        } else if (mComposing.length() == 0) {
            System.out.println("index " + index);
            mAutoSpace = "ADD_SPACE";
            commitTyped(getCurrentInputConnection(), index);
        }
    }

    /**
     * Replaces the composing text in the editor; mComposing itself is not changed.
     */
    public void updateComposingTextFromUserCorrections(String userCorrectedWord) {
        if (userCorrectedWord != null) {
            getCurrentInputConnection().setComposingText(userCorrectedWord, 1);
        }
    }

    /**
     * Swiping right picks the default suggestion only when editor completions are active.
     */
    @Override
    public void swipeRight() {
        if (mCompletionOn) {
            pickDefaultCandidate();
        }
    }

    /**
     * Swiping left deletes like the backspace key.
     */
    @Override
    public void swipeLeft() {
        handleBackspace(Keyboard.KEYCODE_DELETE);
    }

    /**
     * Swiping down commits the composing word and closes the keyboard.
     */
    @Override
    public void swipeDown() {
        handleClose();
    }

    @Override
    public void swipeUp() {
    }

    /**
     * Function keys, Enter (10), space (32) and code 8204 show no preview. Other keys show one
     * only when the key-preview setting is on.
     */
    @Override
    public void onPress(int primaryCode) {
        if (primaryCode == Keyboard.KEYCODE_SHIFT
                || primaryCode == Keyboard.KEYCODE_MODE_CHANGE
                || primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH_SHIFT
                || primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH_BACK
                || primaryCode == LatinKeyboardView_st.KEYCODE_URDU
                || primaryCode == LatinKeyboardView_st.KEYCODE_THEMES
                || primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH
                || primaryCode == 10
                || primaryCode == 32
                || primaryCode == LatinKeyboardView_st.KEYCODE_CHANGE
                || primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH_SYMBOLS
                || primaryCode == LatinKeyboardView_st.KEYCODE_SETTING
                || primaryCode == 8204) {
            mInputView.setPreviewEnabled(false);
        } else {
            try{
                if (mPreview) {
                    mInputView.setPreviewEnabled(true);
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Preview is turned off on every release, so it appears only while a key is held.
     */
    @Override
    public void onRelease(int primaryCode) {
        mInputView.setPreviewEnabled(false);
    }

    /**
     * Reloads every flag whatever key changed, so any setting change can also hide the suggestions
     * again.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        loadPreferences(sharedPreferences);
        loadPreviewPreferences(sharedPreferences);
        loadAutocompletionPreferences(sharedPreferences);
        loadPredictionPreferences(sharedPreferences);
    }

    private void loadPredictionPreferences(
            SharedPreferences sharedPreferences) {
        // Example: a password field sets mFieldPredicts to false, so the result stays false even
        // with "prefPrediction" true, while a plain text field follows the setting (default true).
        // The parameter is not read; mSharedPreferences is used instead.
        mPredictionOn = mFieldPredicts && mSharedPreferences.getBoolean("prefPrediction", true);
        if (!mPredictionOn) {
            hideCondidateView();
        }
    }

    /**
     * The key is spelled "prefAutoComplate"; the settings screen must use the same spelling for
     * this flag to change.
     */
    private void loadAutocompletionPreferences(
            SharedPreferences sharedPreferences) {
        mAutoCompletionOn = mSharedPreferences.getBoolean("prefAutoComplate", false);
    }

    private void loadPreviewPreferences(SharedPreferences sharedPreferences) {

        mPreview = mSharedPreferences.getBoolean("prefKeyPreview", true);


    }

    /**
     * When the settings have never been saved, vibration defaults to off and sound to on.
     */
    private void loadPreferences(SharedPreferences sharedPreferences) {
        mVibrate = sharedPreferences.getBoolean("prefVibrate",
                false);
        mSound = mSharedPreferences.getBoolean("prefSound", true);
    }

    /**
     * Called with the row's position when a suggestion row is tapped. Editor completions are
     * committed when active. Unlike pickSuggestionManually, it then also commits the composing
     * word, as suggestions[position] followed by a space. With nothing composed, only the strip is
     * hidden.
     */
    public void settext(int position) {

        if (mCompletionOn && mCompletions != null && position >= 0
                && position < mCompletions.length) {
            CompletionInfo ci = mCompletions[position];
            System.out.println("ci ->->->> " + ci);
            getCurrentInputConnection().commitCompletion(ci);
            if (mCandidateView != null) {
                mCandidateView.clear();
            }
            updateShiftKeyState(getCurrentInputEditorInfo());
        }

        if (mComposing.length() > 0) {
            System.out.println("index " + position);
            mAutoSpace = "ADD_SPACE";
            commitTyped(getCurrentInputConnection(), position);
        } else if (mComposing.length() == 0) {
            System.out.println("index " + position);
            mAutoSpace = "ADD_SPACE";
            commitTyped(getCurrentInputConnection(), position);
        }
    }

    /**
     * Receives the result of the language-details broadcast sent by the mic button. It keeps the
     * reported preferred language and the supported languages in its own fields.
     */
    public class LanguageDetailsChecker extends BroadcastReceiver {
        private static final String TAG = "LanguageDetailsChecker";

        private List<String> supportedLanguages;
        private String languagePreference;

        public LanguageDetailsChecker() {
            supportedLanguages = new ArrayList<String>();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // getResultExtras(true) returns an empty Bundle instead of null when no extras were
            // set, so the key checks below cannot fail on a missing bundle.
            Bundle results = getResultExtras(true);
            if (results.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                languagePreference =
                        results.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
            }
            if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                supportedLanguages =
                        results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
            }

        }

    }

    /**
     * Adapter for the suggestion row. It keeps the list it is given rather than a copy, so add and
     * clear change the caller's list as well.
     */
    public class Suggestion_Adapter
            extends RecyclerView.Adapter {

        private List<String> mData;
        private Context context;
        private int txtcolor;
        Drawable color;

        public Suggestion_Adapter(List<String> mData,
                                  Context context, Drawable background, int txtcolor) {

            this.mData = mData;
            this.context = context;
            this.color = background;
            this.txtcolor = txtcolor;


        }


        /**
         * Holds one suggestion TextView; tapping it commits that row's word through settext.
         */
        public class DataViewHolder
                extends RecyclerView.ViewHolder {

            private TextView wordText;


            public DataViewHolder(View itemView) {
                super(itemView);
                wordText = (TextView) itemView
                        .findViewById(R.id.words);


                wordText.setOnClickListener(new View.OnClickListener() {

                    private static final String EXTRA_COUNTRY = "Clicked";

                    @Override
                    public void onClick(View v) {

                        Sugession_clicked = true;

                        // getLayoutPosition is the row's position as currently laid out, which
                        // matches the index into suggestions that settext commits.
                        settext(getLayoutPosition());


                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)

        {

            // Inflating with the parent and attachToRoot false gives the row its parent's layout
            // params, while RecyclerView does the attaching itself.
            View mainGroup = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_country, parent, false);
            return new DataViewHolder(mainGroup);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder parent, final int position) {
            if (parent instanceof DataViewHolder) {


                final DataViewHolder itemParent = (DataViewHolder) parent;
                // The text color follows the theme chosen when the adapter was built.
                itemParent.wordText.setTextColor(txtcolor);
                itemParent.wordText.setText(mData.get(position));


            }
        }


        public void updateReceiptsList(List<String> newReceipts, Context context, Drawable background, int txtcolor) {

            newReceipts.clear();
            this.mData = newReceipts;
            this.context = context;
            this.color = background;
            this.txtcolor = txtcolor;

            this.notifyDataSetChanged();
        }

        /**
         * The row count is the size of the held list, so clearing that list empties the strip.
         */
        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Appends to the held list, which is also the caller's list, then redraws every row.
         */
        public void add(List<String> mData) {

            this.mData.addAll(mData);
            this.notifyDataSetChanged();

        }

        /**
         * Empties the held list, which is also the list the adapter was built from, then redraws.
         */
        public void clear() {
            mData.clear();
            notifyDataSetChanged();
        }

    }


}
