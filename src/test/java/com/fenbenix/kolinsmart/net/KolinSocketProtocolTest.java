/*
 * Builds IoT socket frames with KolinSocketProtocol and reads them back with its decode. The tests
 * compare the command, sender, receiver and parameter bytes, and check that an altered frame or an
 * all-zero array decodes to null.
 */
package com.fenbenix.kolinsmart.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IoT socket frames that KolinService sends are read back by the decoder it uses for replies. */
@RunWith(RobolectricTestRunner.class)
public class KolinSocketProtocolTest {
    private static final byte[] CLIENT = "client0001".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] SERVER = "server0001".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void loginAndHeartbeatFramesDecode() {
        byte[] token = {1, 2, 3, 4, 5, 6};
        byte[] login = KolinSocketProtocol.getloginCmd(CLIENT, SERVER, token);
        // A login frame carrying a six-byte token is 42 bytes long and starts with 0xff.
        assertEquals(42, login.length);
        assertEquals((byte) 0xff, login[0]);
        assertEquals(34, login[4]);
        KolinSocketProtocolData data = KolinSocketProtocol.decode(login);
        assertArrayEquals(KolinSocketProtocol.cmd_login, data.getCmd());
        assertArrayEquals(CLIENT, data.getFrom());
        assertArrayEquals(SERVER, data.getTo());
        // The token comes back in the parameters after two leading bytes, 0 and 6.
        assertArrayEquals(new byte[]{0, 6, 1, 2, 3, 4, 5, 6}, data.getParm());

        KolinSocketProtocolData beat = KolinSocketProtocol.decode(KolinSocketProtocol.getHeartBeats());
        assertArrayEquals(KolinSocketProtocol.cmd_heartbeats, beat.getCmd());
        // A heartbeat decodes with an empty parameter array, not null.
        assertEquals(0, beat.getParm().length);
    }

    @Test
    public void decodeRefusesBrokenFrames() {
        byte[] frame = KolinSocketProtocol.getCmd(SERVER, KolinSocketProtocol.cmd_set, new byte[]{1, 0});
        // Flipping one bit in byte 29 of a valid frame is enough for decode to return null.
        frame[29] ^= 1;
        assertNull(KolinSocketProtocol.decode(frame));
        assertNull(KolinSocketProtocol.decode(new byte[33]));
    }
}
