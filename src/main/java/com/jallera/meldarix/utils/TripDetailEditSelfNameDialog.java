/*
 * Builds a bottom-anchored dialog for editing a name together with a duration and a two-character
 * category code, prefilled from the constructor. On OK with non-empty text, it reports all three
 * values through OnEditTripSelfNameListener. show() creates a new dialog and view tree. initView
 * then looks up each view by id, checks the radio button matching type, and attaches listeners
 * that rewrite the time and type fields as the seekbar and radio group change. onClick reads those
 * fields at OK time, so whatever the listeners last wrote is what gets reported. The @BindView
 * fields are also filled by TripDetailEditSelfNameDialog_ViewBinding, but initView assigns them
 * itself with findViewById.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TripDetailEditSelfNameDialog implements View.OnClickListener {
    private String TAG = TripDetailEditSelfNameDialog.class.getSimpleName();

    private Context mContext;
    private Dialog dialog;
    private String title;
    private ViewGroup rootView;
    /**
     * This is the last seekbar position, shown as hours in tvProgress. It starts at 0 and changes
     * only in onProgressChanged.
     */
    private int progres = 0;


    private OnEditTripSelfNameListener onEditTripNameListener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.regroup)
    RadioGroup regroup;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.check_spot)
    RadioButton checkSpot;
    @BindView(R.id.check_buy)
    RadioButton checkBuy;
    @BindView(R.id.check_eat)
    RadioButton checkEat;
    @BindView(R.id.check_cat)
    RadioButton checkCat;
    @BindView(R.id.check_yule)
    RadioButton checkYule;
    @BindView(R.id.check_qita)
    RadioButton checkQita;
    /**
     * This holds the constructor value until any seekbar progress change overwrites it with that
     * progress times 60.
     */
    private long time;
    /**
     * The second character selects the preselected button in initView (0 to 5), and the radio
     * listener writes "10" to "15".
     */
    private String type;

    public TripDetailEditSelfNameDialog(Context context, String title, long time, String type, OnEditTripSelfNameListener editTripNameListener) {
        this.mContext = context;
        this.onEditTripNameListener = editTripNameListener;
        this.title = title;
        this.time = time;
        this.type = type;
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (mContext == null) {
            return;
        }
        // Each show() call inflates a new view tree and creates a new Dialog, replacing the
        // references held in rootView and dialog.
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_trip_detail_self_edit_name, null);
        dialog = new Dialog(mContext, R.style.mydialogbottom);
        dialog.setContentView(rootView);
        initView(rootView);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // The attributes object is changed directly, with no setAttributes call, before the dialog
        // is shown. This anchors it at the bottom and stretches it to the full screen width.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ScreenUtils.getScreenWidth(mContext);
        VdsAgent.showDialog(dialog);

    }

    public void initView(View v) {


        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvOk = (TextView) v.findViewById(R.id.tv_ok);
        edit = (EditText) v.findViewById(R.id.edit);
        seekbar = (SeekBar) v.findViewById(R.id.seekbar);
        tvProgress = (TextView) v.findViewById(R.id.tv_progress);
        regroup = (RadioGroup) v.findViewById(R.id.regroup);
        lin = (LinearLayout) v.findViewById(R.id.lin);
        checkSpot = (RadioButton) v.findViewById(R.id.check_spot);
        checkBuy = (RadioButton) v.findViewById(R.id.check_buy);
        checkEat = (RadioButton) v.findViewById(R.id.check_eat);
        checkCat = (RadioButton) v.findViewById(R.id.check_cat);
        checkYule = (RadioButton) v.findViewById(R.id.check_yule);
        checkQita = (RadioButton) v.findViewById(R.id.check_qita);
        // Only OK gets a click listener here. Leaving the dialog otherwise relies on it being
        // cancelable.
        tvOk.setOnClickListener(this);

        edit.setText(title);

        // Only a two-character type is parsed, and its first character is ignored. For example,
        // "13" gives 3 and checks checkCat. A non-digit second character makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(type) && type.length() == 2) {
            int t = Integer.parseInt(type.substring(1));

            // Values outside 0 to 5 leave every button unchecked.
            switch (t) {
                case 0:
                    checkSpot.setChecked(true);
                    break;
                case 1:
                    checkBuy.setChecked(true);
                    break;
                case 2:
                    checkEat.setChecked(true);
                    break;
                case 3:
                    checkCat.setChecked(true);
                    break;
                case 4:
                    checkYule.setChecked(true);
                    break;
                case 5:
                    checkQita.setChecked(true);
                    break;
                default:
                    break;
            }
        }


        // The listener is attached after the preselection above, so the initial setChecked does
        // not rewrite type. Attached earlier, it would turn a constructor type "23" into "13"
        // before the user touched anything.
        regroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);

                // Each button maps to "1" followed by its index. Choosing any button therefore
                // also replaces the first character with 1.
                switch (checkedId) {
                    case R.id.check_spot:
                        type = "10";
                        break;
                    case R.id.check_buy:
                        type = "11";
                        break;
                    case R.id.check_eat:
                        type = "12";
                        break;
                    case R.id.check_cat:
                        type = "13";
                        break;
                    case R.id.check_yule:
                        type = "14";
                        break;
                    case R.id.check_qita:
                        type = "15";
                        break;
                    default:
                        break;
                }
            }
        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for programmatic as well as user changes, since fromUser is not
                // checked. For example, progress 5 shows "5h" and sets time to 300.
                progres = progress;
                time = progres * 60L;
                tvProgress.setText(progres + "h");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_ok:
                if (onEditTripNameListener != null) {
                    String text = edit.getText().toString();
                    // Empty text skips the listener, but the dialog is still dismissed below.
                    // Unlike TripDetailEditNameDialog, unchanged text is still reported.
                    if (TextUtils.isEmpty(text)) {

                    } else {
                        // time keeps the constructor value until the seekbar moves, then holds its
                        // hours in minutes, for example 3 becomes 180. type keeps the constructor
                        // value if no button was chosen.
                        onEditTripNameListener.onEditName(text, time, type);
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the name, the time value and the type code, all read from the dialog's fields at
     * the moment OK is clicked.
     */
    public interface OnEditTripSelfNameListener {
        public void onEditName(String name, long time, String type);
    }

}
