package ease.virusdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pithy.clean.expert.hw.R;

import ease.entity.AppInfoEntity;
import ease.model.VirusDetailItem;

/**
 * The detail dialog of a flagged app or file: icon, name, package, threat, category, description
 * and path. The uninstall button hands the dialog to the confirm listener; the close icon
 * dismisses it.
 */
public class VirusDialogBuilder {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

    public static class Builder {
        private final Context context;
        private VirusDetailItem item;
        private OnConfirmListener onConfirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItem(VirusDetailItem item) {
            this.item = item;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.onConfirmListener = listener;
            return this;
        }

        public Dialog create() {
            Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.virus_detail_dialog, null, false);
            AppInfoEntity info = item.appInfo;
            if (item.icon != null) {
                ((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
            }
            ((TextView) view.findViewById(R.id.tv_app_name)).setText(info.appName);
            ((TextView) view.findViewById(R.id.tv_pkg_name)).setText(info.packageName);
            ((TextView) view.findViewById(R.id.tv_virus_name)).setText(
                    info.threatName != null ? info.threatName : info.virusNameInCloud);
            ((TextView) view.findViewById(R.id.tv_virus_category)).setText(english(info.category));
            ((TextView) view.findViewById(R.id.tv_virus_desc)).setText(english(info.summary));
            ((TextView) view.findViewById(R.id.tv_virus_path)).setText(info.apkPath);
            view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
            view.findViewById(R.id.btn_uninstall).setOnClickListener(v -> {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(dialog);
                }
            });
            dialog.setContentView(view);
            return dialog;
        }

        /** The English one of a {Chinese, English} pair. */
        private static String english(String[] texts) {
            return texts == null || texts.length < 2 ? null : texts[1];
        }
    }
}
