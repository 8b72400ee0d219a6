// Stand-in for the key-card reader/writer device (hardware, not to be had here): it takes each
// frame, keeps a copy of the last one per mode (1 write, 2 read/cancel) and answers success.
package app.card.protocol;

import app.codec.HexCodec;

public class CardDevice {
    static final byte[][] lastFrames = new byte[3][];

    static HexCodec sendFrame(byte command, byte[] key, byte mode, byte[] buffer) {
        lastFrames[mode] = buffer.clone();
        HexCodec result = new HexCodec();
        result.setValue(StatusCodes.STATUS_SUCCESS);
        result.setText(StatusCodes.MSG_SUCCESS);
        return result;
    }
}
