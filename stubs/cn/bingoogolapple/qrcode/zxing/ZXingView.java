// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing), written for this project: no camera; a decoded text handed in goes to the delegate.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZXingView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);
    }

    private Delegate delegate;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** No camera or flashlight here: these only mark the screen's steps. */
    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void startSpotAndShowRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
    }

    /** Hands in the text a scan decoded; the delegate receives it as the scan result. */
    public void onDecoded(String text) {
        if (delegate != null) delegate.onScanQRCodeSuccess(text);
    }
}
