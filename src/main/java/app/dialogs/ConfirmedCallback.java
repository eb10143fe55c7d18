/*
 * Passes a stored string to the holder's callback only when a yes/no confirmation answers true; a
 * false answer does nothing, and Unit is returned either way.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmedCallback extends Lambda implements Function1 {
    public final ChoiceCallbackHolder owner;
    public final String value;

    public final Object invoke(Object confirmed) {
        // The argument is cast and unboxed, so null or a non-Boolean argument throws.
        if (((Boolean) confirmed).booleanValue()) {
            this.owner.callback.invoke(this.value);
        }
        return Unit.INSTANCE;
    }

    public ConfirmedCallback(ChoiceCallbackHolder holder, String value) {
        super(1);
        this.owner = holder;
        this.value = value;
    }
}
