/*
 * Shows a two-button confirm dialog whose title, message and click actions are set with chained
 * setters before it is first shown, and also holds eight process-wide boolean flags as static
 * fields. onCreate inflates the layout, copies title and message into the views and wires cancel
 * to cancelAction then dismiss, and confirm to confirmAction then a dismiss that depends on
 * dismissOnConfirm. The flags are plain statics with static read and write methods. FlagAccessor
 * and Companion are two views over those same fields, so a flag set through either one is seen by
 * both and by every dialog instance. The flags live in memory only and start false in each new
 * process.
 */
package ease.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ease.res.LayoutIds;
import ease.res.ThemeStyles;
import ease.res.ViewIds;
import kotlin.Unit;

/**
 * 确认弹窗（确认按钮+取消按钮）
 */
public final class ConfirmDialog extends Dialog {
    /**
     * 静态标志的访问入口，可统一重置全部标志
     */
    public static final class FlagAccessor {
        /**
         * Reached only through the marker constructor below, which the shared flags instance uses.
         */
        private FlagAccessor() {
        }

        public boolean isDeltaFlag() {
            return ConfirmDialog.readDeltaFlag();
        }

        public boolean isGammaFlag() {
            return ConfirmDialog.readGammaFlag();
        }

        public boolean isThetaFlag() {
            return ConfirmDialog.readThetaFlag();
        }

        public boolean isZetaFlag() {
            return ConfirmDialog.readZetaFlag();
        }

        public boolean isEtaFlag() {
            return ConfirmDialog.readEtaFlag();
        }

        public boolean isAlphaFlag() {
            return ConfirmDialog.readAlphaFlag();
        }

        public boolean isEpsilonFlag() {
            return ConfirmDialog.readEpsilonFlag();
        }

        public boolean isBetaFlag() {
            return ConfirmDialog.readBetaFlag();
        }

        /**
         * Clears all eight flags, including the ones Companion also exposes, so any shown-once
         * state kept there is lost as well.
         */
        public void resetAllFlags() {
            setAlphaFlag(false);
            setBetaFlag(false);
            setGammaFlag(false);
            setDeltaFlag(false);
            setEpsilonFlag(false);
            setZetaFlag(false);
            setEtaFlag(false);
            setThetaFlag(false);
        }

        public void setDeltaFlag(boolean value) {
            ConfirmDialog.writeDeltaFlag(value);
        }

        public void setGammaFlag(boolean value) {
            ConfirmDialog.writeGammaFlag(value);
        }

        public void setThetaFlag(boolean value) {
            ConfirmDialog.writeThetaFlag(value);
        }

        public void setZetaFlag(boolean value) {
            ConfirmDialog.writeZetaFlag(value);
        }

        public void setEtaFlag(boolean value) {
            ConfirmDialog.writeEtaFlag(value);
        }

        public void setAlphaFlag(boolean value) {
            ConfirmDialog.writeAlphaFlag(value);
        }

        public void setEpsilonFlag(boolean value) {
            ConfirmDialog.writeEpsilonFlag(value);
        }

        public void setBetaFlag(boolean value) {
            ConfirmDialog.writeBetaFlag(value);
        }

        // The app manager's and the APK manager's shown-once exit flags.
        public boolean getFlagN() {
            // Reads the same etaFlag as isEtaFlag, and setFlagN below writes it, so the two name
            // pairs always agree.
            return ConfirmDialog.readEtaFlag();
        }

        public void setFlagN(boolean value) {
            ConfirmDialog.writeEtaFlag(value);
        }

        /**
         * Backed by zetaFlag, the same field that isZetaFlag reads.
         */
        public boolean hasShownExitDialog() {
            return ConfirmDialog.readZetaFlag();
        }

        public void setShownExitDialog(boolean value) {
            ConfirmDialog.writeZetaFlag(value);
        }

        /**
         * The marker argument is ignored; this only calls the private constructor so the static
         * flags field can be built with null.
         */
        public FlagAccessor(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shown-once exit flags per screen, over the same static flags as FlagAccessor.
     */
    public static final class Companion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }

        public boolean isJunkDialogShown() {
            return readAlphaFlag();
        }

        public void setJunkDialogShown(boolean value) {
            writeAlphaFlag(value);
        }

        public boolean isBoostDialogShown() {
            return readBetaFlag();
        }

        public void setBoostDialogShown(boolean value) {
            writeBetaFlag(value);
        }

        public boolean isCoolerDialogShown() {
            return readGammaFlag();
        }

        public void setCoolerDialogShown(boolean value) {
            writeGammaFlag(value);
        }

        /**
         * isExitDialogShown and getExitDialogShown both read deltaFlag and always return the same
         * value.
         */
        public boolean isExitDialogShown() {
            return readDeltaFlag();
        }

        public boolean getExitDialogShown() {
            return readDeltaFlag();
        }

        public void setExitDialogShown(boolean value) {
            writeDeltaFlag(value);
        }

        public boolean hasShown() {
            return readEpsilonFlag();
        }

        public void setShown(boolean value) {
            writeEpsilonFlag(value);
        }
    }

    public static final Companion Companion = new Companion();

    private final Context context;
    /**
     * The defaults are the do-nothing NoopActionOne and NoopActionTwo, so a button with no action
     * set still dismisses without side effects.
     */
    private Function0<Unit> confirmAction;
    private Function0<Unit> cancelAction;
    private String title;
    private String message;
    /**
     * Set true in the constructor and not written anywhere else in this class, so a confirm click
     * always dismisses.
     */
    private boolean dismissOnConfirm;

    // 全局状态标志
    private static boolean alphaFlag;
    /**
     * Like alphaFlag, each of these is static: one value per process shared by all dialogs, not
     * one per instance.
     */
    private static boolean betaFlag;
    private static boolean gammaFlag;
    private static boolean deltaFlag;
    private static boolean epsilonFlag;
    private static boolean zetaFlag;
    private static boolean etaFlag;
    private static boolean thetaFlag;

    /**
     * Single shared accessor; it holds no state of its own, so any other instance would see the
     * same flags.
     */
    public static final FlagAccessor flags = new FlagAccessor(null);

    /**
     * onCreate casts the context to Activity for ImmersionBar, so it must be an Activity or
     * showing the dialog throws ClassCastException.
     */
    public ConfirmDialog(Context context) {
        super(context, ThemeStyles.dialogStyle);
        this.context = context;
        this.confirmAction = NoopActionOne.INSTANCE;
        this.cancelAction = NoopActionTwo.INSTANCE;
        this.dismissOnConfirm = true;
        // Title and message default to empty text, so an unset field shows a blank TextView.
        this.title = "";
        this.message = "";
    }

    public static final boolean readDeltaFlag() {
        return deltaFlag;
    }

    public static final boolean readGammaFlag() {
        return gammaFlag;
    }

    public static final boolean readThetaFlag() {
        return thetaFlag;
    }

    public static final boolean readZetaFlag() {
        return zetaFlag;
    }

    public static final boolean readEtaFlag() {
        return etaFlag;
    }

    public static final boolean readAlphaFlag() {
        return alphaFlag;
    }

    public static final boolean readEpsilonFlag() {
        return epsilonFlag;
    }

    public static final boolean readBetaFlag() {
        return betaFlag;
    }

    public static final void writeDeltaFlag(boolean value) {
        deltaFlag = value;
    }

    public static final void writeGammaFlag(boolean value) {
        gammaFlag = value;
    }

    public static final void writeThetaFlag(boolean value) {
        thetaFlag = value;
    }

    public static final void writeZetaFlag(boolean value) {
        zetaFlag = value;
    }

    public static final void writeEtaFlag(boolean value) {
        etaFlag = value;
    }

    public static final void writeAlphaFlag(boolean value) {
        alphaFlag = value;
    }

    public static final void writeEpsilonFlag(boolean value) {
        epsilonFlag = value;
    }

    public static final void writeBetaFlag(boolean value) {
        betaFlag = value;
    }

    /**
     * Runs the cancel action before dismissing, so the action still sees the dialog as showing.
     */
    private static void onCancelClick(ConfirmDialog dialog, View view) {
        dialog.cancelAction.invoke();
        dialog.dismiss();
    }

    private static void onConfirmClick(ConfirmDialog dialog, View view) {
        Function0<Unit> confirm = dialog.confirmAction;
        if (confirm != null) {
            confirm.invoke();
        }
        if (dialog.dismissOnConfirm) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so every findViewById below depends on this
        // coming first.
        setContentView(LayoutIds.dialogConfirm);
        // Applies ImmersionBar to this dialog's window against the host Activity.
        ImmersionBar iBar = ImmersionBar.with((Activity) context, this);
        iBar.init();
        // Title and message are read once here, on first creation; calling withTitle or
        // withMessage after that does not update the views.
        final ConfirmDialog dialog = this;
        ((Button) findViewById(ViewIds.btnCancel)).setOnClickListener(view -> onCancelClick(dialog, view));
        ((Button) findViewById(ViewIds.btnConfirm)).setOnClickListener(view -> onConfirmClick(dialog, view));
        ((TextView) findViewById(ViewIds.tvTitle)).setText(title);
        ((TextView) findViewById(ViewIds.tvContent)).setText(message);
    }

    public final ConfirmDialog withMessage(String text) {
        this.message = text;
        return this;
    }

    /**
     * Replaces any action set earlier, including one set through setCancelListener, since both
     * write cancelAction.
     */
    public final ConfirmDialog withCancelAction(Function0<Unit> listener) {
        this.cancelAction = listener;
        return this;
    }

    /**
     * The listener gets the cancel button, then the dialog is dismissed.
     */
    public final void setCancelListener(View.OnClickListener listener) {
        // Runs at click time, after onCreate, so findViewById finds the created button rather than
        // returning null.
        this.cancelAction = () -> {
            listener.onClick(findViewById(ViewIds.btnCancel));
            return Unit.INSTANCE;
        };
    }

    /**
     * Wraps the listener so it receives the confirm button; the dialog is then dismissed because
     * dismissOnConfirm is true.
     */
    public final void setConfirmListener(View.OnClickListener listener) {
        this.confirmAction = () -> {
            listener.onClick(findViewById(ViewIds.btnConfirm));
            return Unit.INSTANCE;
        };
    }

    /**
     * Like withMessage, returns this for chaining and must be called before the dialog is first
     * created.
     */
    public final ConfirmDialog withTitle(String title) {
        this.title = title;
        return this;
    }
}
