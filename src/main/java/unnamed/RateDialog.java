/*
 * Builds a dialog from dialog_rate with two buttons. One opens the store page for the running
 * app's own package through IntentUtils and then closes the dialog; the other only closes it.
 * show(boolean) decides whether back or an outside touch may dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorredor.volume.bassbosster.soundbooster.R;

/** Asks the user to rate the app on the store. */
public class RateDialog extends Dialog {
    public RateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openStorePage(getContext(), getContext().getPackageName());
                dismiss();
            }
        });
        findViewById(R.id.btn_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(boolean cancelable) {
        // Set before show() so that the flag already applies while this dialog is on screen.
        setCancelable(cancelable);
        show();
    }
}
