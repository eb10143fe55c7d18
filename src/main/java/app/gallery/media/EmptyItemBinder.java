/*
 * A no-op item binder. The shared INSTANCE only checks its arguments and returns Unit, leaving the
 * row view unchanged.
 */
package app.gallery.media;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyItemBinder extends Lambda implements Function2 {
    public final static EmptyItemBinder INSTANCE = new EmptyItemBinder();

    public EmptyItemBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object itemView, Object layoutPosition) {
        View view = (View) itemView;
        ((Number) layoutPosition).intValue();
        // A null itemView throws here. A layoutPosition that is not a Number fails the cast just
        // above.
        Intrinsics.checkNotNullParameter(view, "itemView");
        return Unit.INSTANCE;
    }
}
