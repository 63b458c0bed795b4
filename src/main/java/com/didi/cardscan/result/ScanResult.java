/*
 * Holds one recognition result: the card number and the cropped frame image.
 */
package com.didi.cardscan.result;

import android.graphics.Bitmap;

public class ScanResult {

    /**
     * 卡号
     */
    public String cardNumber;

    /**
     * 裁剪后识别框的图片
     */
    public Bitmap image;
}
