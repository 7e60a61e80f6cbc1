package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for the Lock9View pattern pad (that library is not served). Nine nodes
 * in a 3x3 grid, numbered 1 to 9 row by row. A touch path joins each node it passes over, once;
 * on release the callback gets the joined numbers in order (for example "1235"), and the pad
 * clears.
 */
public class Lock9View extends View {

    public interface CallBack {
        void onFinish(String password);
    }

    private static final int NODE_COLOR = 0xffb0bec5;
    private static final int JOINED_COLOR = 0xff4fc3f7;

    private final List<Integer> joined = new ArrayList<>();
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBack callBack;
    private float fingerX;
    private float fingerY;

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(JOINED_COLOR);
        linePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private float centerX(int node) {
        return getWidth() * (2 * ((node - 1) % 3) + 1) / 6f;
    }

    private float centerY(int node) {
        return getHeight() * (2 * ((node - 1) / 3) + 1) / 6f;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    /** The node whose circle holds the point, or 0. */
    private int nodeAt(float x, float y) {
        for (int node = 1; node <= 9; node++) {
            float dx = x - centerX(node);
            float dy = y - centerY(node);
            if (dx * dx + dy * dy <= radius() * radius() * 2.25f) {
                return node;
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int node = nodeAt(fingerX, fingerY);
                if (node != 0 && !joined.contains(node)) {
                    joined.add(node);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!joined.isEmpty()) {
                    StringBuilder password = new StringBuilder();
                    for (int n : joined) {
                        password.append(n);
                    }
                    joined.clear();
                    if (callBack != null) {
                        callBack.onFinish(password.toString());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                joined.clear();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < joined.size(); i++) {
            int from = joined.get(i - 1);
            int to = joined.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        if (!joined.isEmpty()) {
            int last = joined.get(joined.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint);
        }
        for (int node = 1; node <= 9; node++) {
            nodePaint.setColor(joined.contains(node) ? JOINED_COLOR : NODE_COLOR);
            canvas.drawCircle(centerX(node), centerY(node), radius(), nodePaint);
        }
    }
}
