/*
 * Handles a chosen option string. "None" goes straight to the holder's callback. Any other choice
 * is first put through ActivityUtils.confirmSelection, and its SelectionConfirmedCallback passes
 * the choice on only if the answer is true.
 */
package app.dialogs;

import app.extensions.ActivityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortOptionCallback extends Lambda implements Function1 {
    public final ChoiceCallbackHolder owner;

    public final Object invoke(Object obj) {
        String choice = (String) obj;
        Intrinsics.checkNotNullParameter(choice, "it");
        // The comparison is exact and case-sensitive, so "none" goes through confirmation.
        if (Intrinsics.areEqual(choice, "None")) {
            this.owner.callback.invoke("None");
        } else {
            ActivityUtils.confirmSelection(this.owner.activity, choice, new SelectionConfirmedCallback(this.owner, choice));
        }
        return Unit.INSTANCE;
    }

    public SortOptionCallback(ChoiceCallbackHolder holder) {
        super(1);
        this.owner = holder;
    }
}
