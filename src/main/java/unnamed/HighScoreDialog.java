/*
 * A dialog that, when first created, shows ScoreManager's best score in text_high_score and
 * dismisses on btn_close. show(boolean) sets cancelability before showing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorredor.volume.bassbosster.soundbooster.R;

/** Shows the best game score. */
public class HighScoreDialog extends Dialog {
    public HighScoreDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs once per instance, on the first show, so the score is read then and
        // is not refreshed when the same instance is shown again.
        setContentView(R.layout.dialog_high_score);
        ((TextView) findViewById(R.id.text_high_score))
                .setText(String.valueOf(ScoreManager.getInstance().getBestScore()));
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(boolean cancelable) {
        // False stops back presses and outside taps from closing the dialog, which leaves
        // btn_close to dismiss it.
        setCancelable(cancelable);
        show();
    }
}
