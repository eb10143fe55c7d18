/*
 * Click handler for one row of SlideTimeAdapter. It parses the string at its fixed position in
 * times and passes the number to the adapter's listener through onTimeSelected.
 */
package app.gallery.media;

import kotlin.jvm.internal.Intrinsics;

public final class TimeClickListener implements android.view.View.OnClickListener {
    public final SlideTimeAdapter adapter;
    public final int position;

    public TimeClickListener(SlideTimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final android.view.View view) {
        final SlideTimeAdapter slideTimeAdapter = this.adapter;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(slideTimeAdapter, "this$0");
        final Object value = slideTimeAdapter.times.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "time_list[position]");
        // For the string "5" the listener gets 5. A non-numeric string throws
        // NumberFormatException.
        slideTimeAdapter.listener.onTimeSelected(Integer.parseInt((String) value));
    }
}
