package app.gallery.callbacks

/** DeferredUiTask's names for the recovery grid's fast-scroller bubbles. */
typealias HorizontalScrollListener = RecoverHorizontalScrollCallback

typealias VerticalScrollListener = RecoverVerticalScrollCallback
