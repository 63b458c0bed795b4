/*
 * Computes the recognition frame inside a preview as a centered rectangle. Fixed fractions of the
 * height are cut from the top and bottom, and fixed fractions of the width from the left and
 * right.
 */
package com.didi.cardscan;

import android.graphics.Rect;

/**
 * 识别框参数
 */
public class ScanFrame {

    private static final int PREVIEW_WIDTH = 640;

    private static final int PREVIEW_HEIGHT = 480;

    private static final int FRAME_WIDTH = 428;

    private static final int ROTATION_DEGREES = 270;

    private static float marginYRatio = 0;

    private static float marginXRatio = 0;

    /**
     * 根据屏幕/预览分辨率, 计算识别框位置
     */
    public static Rect computeFrame(int previewWidth, int previewHeight) {
        if (marginYRatio == 0 || marginXRatio == 0) {
            marginYRatio = 0.2890625F;
            marginXRatio = 0.054166667F;
        }

        Rect rect = new Rect();
        // Each margin is truncated: a 640 by 480 preview gives top and bottom margins of 138 and
        // left and right margins of 34, so the rect is left 34, top 138, right 606, bottom 342.
        int marginTop = (int) (marginYRatio * previewHeight);
        int marginBottom = (int) (marginYRatio * previewHeight);
        int marginLeft = (int) (marginXRatio * previewWidth);
        int marginRight = (int) (marginXRatio * previewWidth);

        rect.left = marginLeft;
        rect.top = marginTop;
        rect.right = previewWidth - marginRight;
        rect.bottom = previewHeight - marginBottom;
        return rect;
    }
}
