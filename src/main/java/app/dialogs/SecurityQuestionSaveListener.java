/*
 * Checks and saves a backup security question and answer when the dialog's save button is pressed.
 * The chosen position and question text arrive through Ref holders that are shared with the code
 * that updates them. Position 0 means no question was chosen, and the answer needs at least 5
 * characters after trimming. On success both values go into the owner's SharedPreferences, and the
 * dialog closes before onDone runs.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.base.BaseActivity;
import app.helpers.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class SecurityQuestionSaveListener implements View.OnClickListener {
    public final Ref.IntRef selectedPos;
    public final SecurityQuestionDialog owner;
    public final EditText answerField;
    public final Ref.ObjectRef selectedQuestion;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(selectedPos, "$selectedPos");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(answerField, "$etSeqAns");
        Intrinsics.checkNotNullParameter(selectedQuestion, "$selectedSecQue");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");


        // Nothing is validated or saved further until a real question is chosen.
        boolean noQuestion = selectedPos.element == 0;
        BaseActivity activity = owner.activity;
        if (noQuestion) {
            Toast.makeText(activity, "Please select question", Toast.LENGTH_SHORT).show();
        } else {
            Editable text = answerField.getText();
            Intrinsics.checkNotNullExpressionValue(text, "etSeqAns.text");
            // An answer that is empty once trimmed counts as no answer.
            if (StringsKt.trim(text).length() == 0) {
                Toast.makeText(activity, "Please enter answer", Toast.LENGTH_SHORT).show();
            } else if (StringsKt.trim(answerField.getText()).length() < 5) {
                Toast.makeText(activity, "Please enter at least 5 character in answer", Toast.LENGTH_SHORT).show();
            } else {

                // The cast assumes the shared holder contains a String or null.
                String question = (String) selectedQuestion.element;
                AppConfig settings = owner.settings;
                SharedPreferences prefs = settings.prefs;
                // Anything that reads these values must use exactly these key strings.
                prefs.edit().putString("backup quesion", question).apply();
                // The answer is saved untrimmed, so surrounding spaces are stored even though the
                // length checks used the trimmed text.
                String answer = answerField.getText().toString();
                // Two separate apply calls commit the question and the answer independently.
                prefs.edit().putString("backup answer", answer).apply();
                dialog.dismiss();
                owner.onDone.invoke();
            }
        }
    }

    public SecurityQuestionSaveListener(Ref.IntRef selectedPos, SecurityQuestionDialog owner, EditText answerField, Ref.ObjectRef selectedQuestion, Dialog dialog) {
        this.selectedPos = selectedPos;
        this.owner = owner;
        this.answerField = answerField;
        this.selectedQuestion = selectedQuestion;
        this.dialog = dialog;
    }
}
