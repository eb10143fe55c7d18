package app.view;

import android.view.View;

/**
 * The base below level 22: a view's bounds are set through its public setters.
 */
public class TransitionBaseImpl {
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
