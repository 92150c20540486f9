/* Asks the image decoder for a software bitmap. */
package imagedecoder;

import android.graphics.ImageDecoder;

import app.pos.PosDeviceAdapter;

public final class DecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final PosDeviceAdapter adapter;

    public DecodeListener(PosDeviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Forces a software allocator, so the decoded bitmap sits in ordinary memory and can be
        // drawn on a Canvas or read by pixel, neither of which a hardware bitmap allows.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
